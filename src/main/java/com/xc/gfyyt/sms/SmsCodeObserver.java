/*
 * Watches the SMS content provider. On each change it reads the newest message from
 * ApiConfig.smsNumber received in the last ten minutes, extracts a 4- or 6-digit code and passes
 * it to the listener. The caller registers it with a ContentResolver, and onChange runs on the
 * thread of the handler given to the constructor.
 */
package com.xc.gfyyt.sms;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.xc.gfyyt.ApiConfig;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SmsCodeObserver extends ContentObserver {
    public static final Uri SMS_URI = Uri.parse("content://sms/");
    private Context context;
    private SmsCodeListener listener;

    public SmsCodeObserver(Handler handler, SmsCodeListener listener, Context context) {
        super(handler);
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        ContentResolver cr = this.context.getContentResolver();
        String[] projection = new String[]{"body"};
        // 600000 ms is ten minutes, so only messages newer than now minus ten minutes qualify.
        String where = " address = '" + ApiConfig.smsNumber + "' AND date >  " + (System.currentTimeMillis() - 600000L);
        // Sorting by date descending puts the newest message first, and only that first row is
        // read.
        Cursor cursor = cr.query(SMS_URI, projection, where, null, "date desc");
        if (cursor != null && cursor.moveToNext()) {
            String body = cursor.getString(cursor.getColumnIndex("body"));
            String code = null;
            if (!TextUtils.isEmpty(body)) {
                Matcher matcher = Pattern.compile(CODE_PATTERN).matcher(body);
                if (matcher.find()) {
                    code = matcher.group();
                }
            }
            // The listener is called even when nothing matched, in which case it receives null.
            if (listener != null) {
                listener.onCodeReceived(code);
            }
        }
        // The cursor is closed whether or not a row was read.
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Matches a run of exactly six or four digits, with no digit before or after it; find()
     * takes the first match in the body.
     */
    private final String CODE_PATTERN = "(?<!\\d)(?:\\d{6}|\\d{4})(?!\\d)";
}
