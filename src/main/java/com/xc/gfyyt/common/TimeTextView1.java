/*
 * Renders a flash-sale countdown as an optional day count followed by hh:mm:ss, ticking down once
 * per second on the UI thread. updateTimes parses the current, begin and end times, chooses the
 * sale state and loads the time fields and the label. run then either draws a fixed label (in mode
 * 1, or in mode 2 once the sale has ended) or decrements the fields and reposts itself each second
 * until all reach zero, when the SnappStateListener is told which state finished. refreshFromTotal
 * reloads the fields with the whole begin-to-end span. layoutType places the label either at the
 * start of one row or above the row.
 */
package com.xc.gfyyt.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.AppUtils;

import java.util.Date;

/*****************************************
 * 倒计时控件，显示格式 xx:xx:xx
 * */

public class TimeTextView1 extends LinearLayout implements Runnable {

    /**
     * 秒杀状态
     * */
    public enum SnappState {
        /**还未开始*/
        NOT_BEGIN,

        /**正在进行中*/
        IS_DOING,

        /**已经结束*/
        END;
    }

    /**
     * Begin-time text saved by updateTimes; when days is positive, mode 1 shows its characters 5
     * to 9 as the date.
     */
    private String timeText;
    private String message;
    private float textSize;
    private int textColor;

    /**
     * Set true on each active tick and false when the countdown stops or when mode 1 draws its
     * fixed label; run itself never reads it.
     */
    private boolean running = false;

    /**
     * After each load or tick, seconds and minutes stay within 0 to 59 and hours within 0 to 23,
     * while days has no upper limit.
     */
    private long days, hours, minutes, seconds;
    private Context context;

    /**
     * 模式：1：只显示一次固定时间，2：倒计时
     */
    private int mode = 2;

    /**
     * 显示布局方式 ：1：一行显示，2：多行显示
     */

    private int layoutType = 1;

    // 开始到结束的总毫秒数
    private long totalDiffMillis;

    /**
     * Notified once per countdown, when it reaches zero; it may be null.
     */
    private SnappStateListener listener;

    /**
     * Null until updateTimes or setCurrentState sets it, and run treats null like an active
     * countdown because it checks only for END.
     */
    private SnappState currentState;

    // 秒杀时间界面的控件
    private TextView messageView, dayView, hourView, minuteView, secondView,
            dayUnitView, firstColonView, secondColonView, tailView;

    private LinearLayout container;

    public TimeTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // The attributes are read before initViews because building the child views applies
        // textSize, textColor, message and layoutType; indexes 0 to 3 are positions within
        // MTimeTextView.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MTimeTextView);
        // The dimension arrives in pixels and is divided by scaledDensity because
        // setTextSize(float) expects sp; the 15sp default at scaledDensity 3 is 45 px, which gives
        // back 15.
        textSize = typedArray.getDimension(0, 15 * context.getResources().getDisplayMetrics().scaledDensity) / context.getResources().getDisplayMetrics().scaledDensity;
        textColor = typedArray.getColor(1, 0xFF666666);
        message = typedArray.getString(3);
        // Defaults to the single-row layout, and only the values 1 and 2 make initViews add any
        // views.
        layoutType = typedArray.getInt(2, 1);
        initViews();

        typedArray.recycle();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 获取当前的秒杀状态
     */
    public SnappState getCurrentState() {
        return currentState;
    }

    public void setCurrentState(SnappState currentState) {
        this.currentState = currentState;
    }

    public SnappStateListener getListener() {
        return listener;
    }

    public void setListener(SnappStateListener listener) {
        this.listener = listener;
    }

    /**
     * Skips the styled attributes, so textSize and textColor stay 0, message stays null and
     * layoutType stays 1.
     */
    public TimeTextView1(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Like the one-argument constructor, attrs and defStyle are passed only to the superclass.
     */
    public TimeTextView1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);

        // Holds the digit row; in layout 1 it also holds the message, and in layout 2 the message
        // sits above it in this vertical layout.
        container = new LinearLayout(context);

        messageView = new TextView(context);
        dayView = new TextView(context);
        hourView = new TextView(context);
        minuteView = new TextView(context);
        secondView = new TextView(context);
        dayUnitView = new TextView(context);
        firstColonView = new TextView(context);
        secondColonView = new TextView(context);
        tailView = new TextView(context);

        // A single params object is shared by every child view, so changing it changes all of
        // them.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        messageView.setLayoutParams(layoutParams);
        container.setLayoutParams(layoutParams);
        dayView.setLayoutParams(layoutParams);
        hourView.setLayoutParams(layoutParams);
        minuteView.setLayoutParams(layoutParams);
        secondView.setLayoutParams(layoutParams);
        dayUnitView.setLayoutParams(layoutParams);
        firstColonView.setLayoutParams(layoutParams);
        secondColonView.setLayoutParams(layoutParams);
        tailView.setLayoutParams(layoutParams);

        dayView.setBackgroundResource(R.drawable.backgroundtime);
        hourView.setBackgroundResource(R.drawable.backgroundtime);
        minuteView.setBackgroundResource(R.drawable.backgroundtime);
        secondView.setBackgroundResource(R.drawable.backgroundtime);

        // A null or empty message hides the message view until a non-empty message is set.
        setMessage(message);

        dayUnitView.setText("天");
        dayUnitView.setPadding(5, 0, 5, 0);

        firstColonView.setText(":");
        firstColonView.setPadding(5, 0, 5, 0);
        secondColonView.setText(":");
        secondColonView.setPadding(5, 0, 5, 0);

        tailView.setText("");
        tailView.setPadding(5, 0, 0, 0);

        messageView.setPadding(0, 0, 5, 0);

        messageView.setTextColor(textColor);
        dayUnitView.setTextColor(textColor);
        firstColonView.setTextColor(textColor);
        secondColonView.setTextColor(textColor);
        tailView.setTextColor(textColor);

        messageView.setTextSize(textSize);
        dayView.setTextSize(textSize);
        hourView.setTextSize(textSize);
        minuteView.setTextSize(textSize);
        secondView.setTextSize(textSize);
        dayUnitView.setTextSize(textSize);
        firstColonView.setTextSize(textSize);
        secondColonView.setTextSize(textSize);
        tailView.setTextSize(textSize);

        dayView.getPaint().setFakeBoldText(true);
        hourView.getPaint().setFakeBoldText(true);
        minuteView.getPaint().setFakeBoldText(true);
        secondView.getPaint().setFakeBoldText(true);

        dayView.setTextColor(Color.WHITE);
        hourView.setTextColor(Color.WHITE);
        minuteView.setTextColor(Color.WHITE);
        secondView.setTextColor(Color.WHITE);

        // The day views start hidden in both layouts, and updateTimes or run shows them once days
        // is positive.
        if (layoutType == 1) {
            container.setOrientation(LinearLayout.HORIZONTAL);
            container.addView(messageView, 0);
            container.addView(dayView, 1);
            container.addView(dayUnitView, 2);
            container.addView(hourView, 3);
            container.addView(firstColonView, 4);
            container.addView(minuteView, 5);
            container.addView(secondColonView, 6);
            container.addView(secondView, 7);
            container.addView(tailView, 8);

            dayView.setVisibility(View.GONE);
            dayUnitView.setVisibility(View.GONE);

            this.addView(container, 0);
        } else if (layoutType == 2) {
            container.setOrientation(LinearLayout.HORIZONTAL);

            container.addView(dayView, 0);
            container.addView(dayUnitView, 1);
            container.addView(hourView, 2);
            container.addView(firstColonView, 3);
            container.addView(minuteView, 4);
            container.addView(secondColonView, 5);
            container.addView(secondView, 6);
            container.addView(tailView, 7);

            dayView.setVisibility(View.GONE);
            dayUnitView.setVisibility(View.GONE);

            this.addView(messageView, 0);
            this.addView(container, 1);
        }

    }

    /**
     * 更新时间状态
     *
     * @param nowTime   系统当前时间
     * @param beginTime 开始时间
     * @param endTime   结束时间
     * @return 正在进行中且 ApplicationWeekend.isVip() 为真时返回 true
     */
    public final boolean updateTimes(String nowTime, String beginTime, String endTime) {
        boolean flag = false;
        this.timeText = beginTime;

        // The differences below are in milliseconds: a negative diffMillis means begin is still
        // ahead, and a positive diffMillis1 means end has passed.
        Date parse = AppUtils.parseDateTime(nowTime);
        Date parse1 = AppUtils.parseDateTime(beginTime);
        Date parse2 = AppUtils.parseDateTime(endTime);

        // 秒杀开始和现在时间的差
        long diffMillis = parse.getTime() - parse1.getTime();
        // 秒杀结束和现在的时间差
        long diffMillis1 = parse.getTime() - parse2.getTime();
        // 秒杀的差
        totalDiffMillis = parse2.getTime() - parse1.getTime();

        // days counts whole days until begin when begin is after now, and is reset to 0 otherwise.
        if (parse1.after(parse)) {
            // Counts whole days only; begin 1 day 2 h 3 min 4 s ahead is 93784000 ms, which gives
            // days 1, and the branch below then gives hours 2, minutes 3 and seconds 4.
            days = (parse1.getTime() - parse.getTime()) / 86400000L;
        } else {
            days = 0;
        }

        // The branches are tested in order, so a begin one day or more away wins over the plain
        // not-started case; when now equals end exactly, no branch matches and the fields, state
        // and message keep their previous values.
        if (days > 0) // 离下一轮秒杀开始最大时间大于一天
        {
            dayView.setVisibility(View.VISIBLE);
            dayUnitView.setVisibility(View.VISIBLE);

            long diff = parse1.getTime() - parse.getTime();
            seconds = (diff / 1000) % 60;
            minutes = (diff / (60 * 1000)) % 60;
            hours = (diff / (60 * 60 * 1000)) % 24;

            message = "还有";
            currentState = SnappState.NOT_BEGIN;

        } else if (diffMillis < 0) // 还未开始
        {
            long abs = Math.abs(diffMillis);
            seconds = (abs / 1000) % 60;
            minutes = (abs / (60 * 1000)) % 60;
            hours = (abs / (60 * 60 * 1000)) % 24;

            message = "还有";
            currentState = SnappState.NOT_BEGIN;

        } else if (diffMillis1 > 0) // 已经结束
        {
            // These values are loaded but never counted down, because run shows the fixed 10:00:00
            // label for END.
            seconds = 10;
            minutes = 0;
            hours = 0;

            message = "开抢";
            currentState = SnappState.END;

        } else if (diffMillis >= 0 && diffMillis1 < 0) // 正在进行中
        {
            // 时间处理
            long abs = Math.abs(diffMillis1);
            // Here days counts the whole days left until end, so 30 hours left gives days 1 and
            // hours 6.
            days = abs / 86400000L;
            seconds = (abs / 1000) % 60;
            minutes = (abs / (60 * 1000)) % 60;
            hours = (abs / (60 * 60 * 1000)) % 24;

            message = "剩余";
            currentState = SnappState.IS_DOING;

            // Only this in-progress branch can return true.
            if (ApplicationWeekend.isVip())
                flag = true;
            else
                flag = false;
        }

        setMessage(message);

        return flag;
    }

    public void setMessage(String message) {
        this.message = message;

        // A null or empty message hides the label instead of leaving a blank space.
        if (this.message == null || "".equals(this.message)) {
            messageView.setVisibility(View.GONE);

        } else {
            messageView.setText(this.message);
            messageView.setVisibility(View.VISIBLE);
        }

    }

    public final boolean isRunning() {
        return running;
    }

    /**
     * Only stores the flag and neither starts nor stops run.
     */
    public void setRun(boolean run) {
        running = run;
    }

    /**
     * Reloads the fields from the begin-to-end span saved by updateTimes, e.g. 5400000 ms gives
     * days 0, hours 1, minutes 30 and seconds 0; nothing is redrawn until run.
     */
    public final void refreshFromTotal() {
        days = totalDiffMillis / 86400000;
        seconds = (totalDiffMillis / 1000) % 60;
        minutes = (totalDiffMillis / (60 * 1000)) % 60;
        hours = (totalDiffMillis / (60 * 60 * 1000)) % 24;

        // 设置消息提示
        setMessage("剩余");
    }

    @Override
    public void run() {
        // Mode 1 draws a fixed label once and does not repost itself.
        if (mode == 1) // 只重置一次
        {
            // 设置消息提示
            if (layoutType == 1) {
                setMessage("开抢");
            } else if (layoutType == 2) {
                setMessage("下轮开始时间");
            }

            // 设置天数
            if (days > 0) {
                // Throws if timeText is shorter than 10 characters; the day views keep whatever
                // visibility updateTimes gave them.
                dayView.setText(timeText.substring(5, 10));
                dayUnitView.setText("日");
            }

            // 设置小时数
            hourView.setText(padTwoDigits(10));

            // 设置分钟数
            minuteView.setText(padTwoDigits(0));

            // 设置秒数
            secondView.setText(padTwoDigits(0));

            running = false;

        } else if (mode == 2) {
            // An ended sale shows the same fixed 10:00:00 label and ends the chain without
            // changing running.
            if (currentState == SnappState.END) {
                // 设置消息提示
                if (layoutType == 1) {
                    setMessage("开抢");
                } else if (layoutType == 2) {
                    setMessage("下轮开始时间");
                }

                dayView.setVisibility(View.GONE);
                dayUnitView.setVisibility(View.GONE);

                hourView.setText(padTwoDigits(10));
                minuteView.setText(padTwoDigits(0));
                secondView.setText(padTwoDigits(0));
            } else {
                running = true;
                // Each borrow cascades upward, so 1 day 00:00:00 becomes 23:59:59 with days 0.
                seconds--;
                if (seconds < 0) {
                    minutes--;
                    seconds = 59;
                    if (minutes < 0) {
                        hours--;
                        minutes = 59;
                        if (hours < 0) {
                            // 天数不为0，那么就减一天，再将小时数设定23小时
                            hours = 23;
                            if (days > 0)
                                days--;
                        }
                    }
                }

                // 天数大于0时显示天数
                if (days > 0) {
                    dayView.setText(padTwoDigits(days));

                    if (dayView.getVisibility() == View.GONE) {
                        dayView.setVisibility(View.VISIBLE);
                        dayUnitView.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (dayView.getVisibility() == View.VISIBLE) {
                        dayView.setVisibility(View.GONE);
                        dayUnitView.setVisibility(View.GONE);
                    }
                }

                // 设置小时数
                hourView.setText(padTwoDigits(hours));

                // 设置分钟数
                minuteView.setText(padTwoDigits(minutes));

                // 设置秒数
                secondView.setText(padTwoDigits(seconds));

                // The stop test comes after the decrement, so a countdown loaded at 00:00:05 stops
                // after five ticks and then reports the state it was counting, which run never
                // changes.
                if ((days) == 0 && (hours) == 0 && (minutes) == 0 && (seconds) == 0) {
                    running = false;
                    if (listener != null)
                        listener.onStateChanged(currentState);

                } else {
                    // Every call that does not stop reposts itself, so each separate post or
                    // direct call of this Runnable runs its own one-second chain.
                    postDelayed(this, 1000);
                }
            }
        }
    }

    /**
     * Pads single digits with a leading zero: 7 gives 07, while 12 stays 12.
     */
    private static String padTwoDigits(long number) {
        if (number < 10)
            return "0" + number;
        else
            return String.valueOf(number);
    }
}
