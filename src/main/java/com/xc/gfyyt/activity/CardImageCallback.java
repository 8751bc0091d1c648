/*
 * Handles the reply to a member-card image request. It parses the JSON into a RestResult and takes
 * the Base64 text after the first comma. It then decodes that text into a Bitmap and shows it in
 * the activity's cardImage before the base handler runs.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;

final class CardImageCallback extends HttpResponseHandler {
    final MemberCardActivity activity;

    CardImageCallback(MemberCardActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        RestResult<Object> result =
                (RestResult<Object>) JsonHelper.fromJson(content,
                        new ImageResultTypeToken(this).getType());
        if (result.isSucceed()) {
            String data = (String) result.getData();
            // Only the text after the first comma is kept, so a prefix such as
            // "data:image/png;base64," is dropped. With no comma, indexOf returns -1 and the whole
            // string is decoded.
            String input = data.substring(data.indexOf(",") + 1, data.length());
            byte[] bitmapArray = org.springframework.util.Base64Utils.decodeFromString(input);
            Bitmap bitmap =
                    BitmapFactory.decodeByteArray(bitmapArray, 0,
                            bitmapArray.length);
            activity.cardImage.setImageBitmap(bitmap);
        }
        // The base handler runs whether or not the result succeeded.
        super.onSuccess(statusCode, content);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }
}
