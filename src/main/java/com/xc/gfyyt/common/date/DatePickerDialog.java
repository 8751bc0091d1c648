/*
 * A date picker with a header of month, day, year and weekday above a ViewAnimator that
 * cross-fades between a month list and a year list. The lists talk back through
 * DatePickerController: they read the shared calendar and range, and they call onDaySelected or
 * onYearSelected, which update the calendar, notify registered listeners and refresh the header.
 * Callers run initialize first, because createView hands its price list to the lists, and then
 * attach the view that createView returns. The confirm button reports the date to the
 * OnDateSetListener and finishes the hosting Activity, so the context must be an Activity.
 */
package com.xc.gfyyt.common.date;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.gfyyt.R;
import com.xc.gfyyt.common.ViewUtils;
import com.xc.gfyyt.vo.PriceResult;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

@SuppressLint("NewApi")
public class DatePickerDialog extends LinearLayout implements View.OnClickListener, DatePickerController {

    /**
     * Static default-locale formatters for the four-digit year and the two-digit day of month.
     */
    private static SimpleDateFormat YEAR_FORMAT = new SimpleDateFormat("yyyy", Locale.getDefault());
    private static SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("dd", Locale.getDefault());

    private OnDateSetListener onDateSetListener;
    private Context context;

    private TextView monthText;
    private TextView dayText;
    private TextView yearText;
    private LinearLayout dayToggle;
    private AccessibleDateAnimator dateAnimator;
    private MonthListView monthList;
    private YearListView yearList;
    private Button confirmButton;

    private Vibrator vibrator;

    /*
     * Accessibility strings
     */
    private String yearDescription;
    private String dayDescription;
    private String dayCaption;
    private String yearCaption;
    private long lastVibrateTime;

    private boolean vibrateEnabled;
    private boolean closeOnSingleTapDay;

    private DateFormatSymbols symbols = new DateFormatSymbols();
    /**
     * The single selected date, read by the header, by both lists through getSelectedDay and by
     * the final result.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Kept in a set, so a listener added twice is notified only once.
     */
    private HashSet<OnDayChangedListener> listeners = new HashSet<OnDayChangedListener>();
    /**
     * Only the first pulse animation gets a 500 ms start delay.
     */
    private boolean firstRun = true;
    /**
     * -1 means no list has been shown yet.
     */
    private int currentView = -1;

    private TextView weekdayLabel;
    private List<PriceResult> priceList;
    private boolean showPriceHint;
    /**
     * The first day of the week (using the constants from {@link Calendar}).
     */
    private int firstDayOfWeek;

    /**
     * The last year (inclusive) to be displayed in the year selection list.
     */
    private int maxYear;

    /**
     * The first year (inclusive) to be displayed in the year selection list.
     */
    private int minYear;

    /**
     * All three constructors set the same defaults: the locale's first day of week, years 1902 to
     * 2037, and vibration on.
     */
    public DatePickerDialog(Context context) {
        super(context);
        firstDayOfWeek = calendar.getFirstDayOfWeek();
        maxYear = 2037;
        minYear = 1902;
        vibrateEnabled = true;
        this.context = context;
    }

    public DatePickerDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        firstDayOfWeek = calendar.getFirstDayOfWeek();
        maxYear = 2037;
        minYear = 1902;
        vibrateEnabled = true;
        this.context = context;
    }

    public DatePickerDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        firstDayOfWeek = calendar.getFirstDayOfWeek();
        maxYear = 2037;
        minYear = 1902;
        vibrateEnabled = true;
        this.context = context;
    }

    public void setVibrate(boolean value) {
        vibrateEnabled = value;
    }

    private void setCurrentView(final int viewIndex) {
        switchView(viewIndex, false);
    }

    /**
     * Index 0 shows the month list and 1 the year list; other values do nothing. The list is
     * refreshed and its header part pulses on every call. The selection state and the displayed
     * child change only when the index differs from currentView or force is true.
     */
    private void switchView(final int viewIndex, boolean force) {
        final long millis = calendar.getTimeInMillis();
        ObjectAnimator pulseAnimator;
        String description;
        switch (viewIndex) {
        case 0: // is Dayview
            pulseAnimator = ViewUtils.createPulseAnimator(dayToggle, 0.9f, 1.05f);
            if (firstRun) {
                pulseAnimator.setStartDelay(500);
                firstRun = false;
            }
            monthList.onDateChanged();
            if (currentView != viewIndex || force) {
                dayToggle.setSelected(true);
                yearText.setSelected(false);
                dateAnimator.setDisplayedChild(0);
                currentView = viewIndex;
            }
            pulseAnimator.start();
            // Describe the currently shown date for accessibility.
            description = DateUtils.formatDateTime(context, millis,
                    DateUtils.FORMAT_SHOW_DATE);
            dateAnimator.setContentDescription(dayDescription + ": " + description);
            ViewUtils.announceText(dateAnimator, dayCaption);
            break;

        case 1: // is Yearview
            pulseAnimator = ViewUtils.createPulseAnimator(yearText, 0.85f, 1.1f);
            if (firstRun) {
                pulseAnimator.setStartDelay(500);
                firstRun = false;
            }

            yearList.onDateChanged();
            if (currentView != viewIndex || force) {
                dayToggle.setSelected(false);
                yearText.setSelected(true);
                dateAnimator.setDisplayedChild(1);
                currentView = viewIndex;
            }
            pulseAnimator.start();
            description = YEAR_FORMAT.format(millis);
            dateAnimator.setContentDescription(yearDescription + ": " + description);
            ViewUtils.announceText(dateAnimator, yearCaption);
            break;
        }

    }

    /**
     * Updates all the views that are used.
     */
    private void updateDisplay(boolean announce) {
        // weekdayLabel is null until createView, so the weekday is skipped before then. The other
        // views have no such check, so this method must run after createView. getWeekdays is
        // indexed by Calendar.SUNDAY..SATURDAY, which are 1..7.
        if (weekdayLabel != null) {
            calendar.setFirstDayOfWeek(firstDayOfWeek);
            weekdayLabel.setText(symbols.getWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)]
                    .toUpperCase(Locale.getDefault()));
        }

        // Calendar months are zero-based, so MONTH 0 is shown as "1月".
        monthText.setText(String.valueOf(calendar.get(Calendar.MONTH) + 1) + "月");
        dayText.setText(DAY_FORMAT.format(calendar.getTime()));
        yearText.setText(YEAR_FORMAT.format(calendar.getTime()));

        // Accessibility.
        long millis = calendar.getTimeInMillis();
        dateAnimator.setDateMillis(millis);
        // FORMAT_NO_YEAR gives the toggle a month-and-day description; the full date with the year
        // is announced only when announce is true.
        int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR;
        String monthAndDayText = DateUtils.formatDateTime(context, millis, flags);
        dayToggle.setContentDescription(monthAndDayText);
        if (announce) {
            flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR;
            String fullDateText = DateUtils.formatDateTime(context, millis, flags);
            ViewUtils.announceText(dateAnimator, fullDateText);
        }
    }

    /**
     * Each listener's onChanged runs in HashSet order, which is unspecified.
     */
    private void notifyDateChanged() {
        Iterator<OnDayChangedListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            OnDayChangedListener listener = iterator.next();
            listener.onChanged();
        }
    }

    @Override
    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    @Override
    public int getMaxYear() {
        return maxYear;
    }

    @Override
    public int getMinYear() {
        return minYear;
    }

    @Override
    public SelectedDay getSelectedDay() {
        // Built fresh from the calendar on each call.
        return new SelectedDay(calendar);
    }

    /**
     * Accepts years 1902 to 2037 inclusive and a zero-based month, which is written straight into
     * Calendar. A non-empty price list overrides all three values with its first sell date, and
     * that date is not range-checked. This method turns vibration off, so call setVibrate(true)
     * afterwards to turn it back on.
     */
    public final void initialize(OnDateSetListener callBack, int year,
            int monthOfYear, int dayOfMonth, List<PriceResult> prices, boolean isScenc) {
        this.priceList = prices;
        this.showPriceHint = isScenc;

        // Check to see if the year is in the correct range
        if (year > 2037) {
            throw new IllegalArgumentException("year end must < 2037");
        } else if (year < 1902) {
            throw new IllegalArgumentException("year end must > 1902");
        }

        this.onDateSetListener = callBack;
        // Start from the first sell date when prices are given
        if (prices != null && prices.size() != 0) {
            // Takes the first ten characters as yyyy-MM-dd and subtracts one from the month to
            // make it zero-based.
            String[] split = prices.get(0).getSell_date().substring(0, 10).split("-");
            calendar.set(Calendar.YEAR, Integer.parseInt(split[0]));
            calendar.set(Calendar.MONTH, Integer.parseInt(split[1]) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(split[2]));
        } else {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        }

        this.vibrateEnabled = false;

    }

    @Override
    public void onClick(View v) {
        vibrate();
        final int id = v.getId();
        // The year label opens the year list and the month/day row opens the month list; every
        // click tries to vibrate first.
        if (id == R.id.date_picker_year) {
            setCurrentView(1);
        } else if (id == R.id.date_picker_month_and_day) {
            setCurrentView(0);
        }
    }

    /**
     * Create the picker view. The view will include an OK button.
     *
     * @return Layout for the date picker.
     */
    public final View createView() {
        // Inflated with no parent, so the caller must attach the returned view. The vibrator is
        // looked up here, so vibrate does nothing before this call.
        View view = LayoutInflater.from(context).inflate(R.layout.date_picker_alert, null);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // Week day header
        weekdayLabel = (TextView) view.findViewById(R.id.date_picker_header);

        // Month/day row
        dayToggle = (LinearLayout) view.findViewById(R.id.date_picker_month_and_day);
        dayToggle.setOnClickListener(this);
        monthText = (TextView) view.findViewById(R.id.date_picker_month);
        dayText = (TextView) view.findViewById(R.id.date_picker_day);

        // Year label
        yearText = (TextView) view.findViewById(R.id.date_picker_year);
        yearText.setOnClickListener(this);

        // Both lists get this picker as their controller, plus the prices and the flag set by
        // initialize.
        monthList = new MonthListView((Activity)context, this,priceList,showPriceHint);
        yearList = new YearListView((Activity)context, this,priceList,showPriceHint);

        Resources res = getResources();
        dayDescription = res.getString(R.string.day_picker_description);
        dayCaption = res.getString(R.string.select_day);
        yearDescription = res.getString(R.string.year_picker_description);
        yearCaption = res.getString(R.string.select_year);

        dateAnimator = (AccessibleDateAnimator) view.findViewById(R.id.animator);
        dateAnimator.addView(monthList);
        dateAnimator.addView(yearList);
        dateAnimator.setDateMillis(calendar.getTimeInMillis());
        // Switching between the two lists fades in and out over 300 ms.
        AlphaAnimation inAlphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        inAlphaAnimation.setDuration(300);
        dateAnimator.setInAnimation(inAlphaAnimation);
        AlphaAnimation outAlphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        outAlphaAnimation.setDuration(300);
        dateAnimator.setOutAnimation(outAlphaAnimation);

        confirmButton = (Button) view.findViewById(R.id.done);
        // Any non-null price list, even an empty one, changes the button text.
        if(priceList!=null){
            confirmButton.setText("确定（红色表示可选时间）");
        }
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithResult();
            }
        });

        // Initialize TextViews
        updateDisplay(false);

        // Shows the month list; the header text was filled just before, without an announcement.
        switchView(0,true);
        return view;
    }

    /**
     * Reports the month zero-based, as Calendar holds it, then finishes the Activity even when no
     * listener is set.
     */
    final void finishWithResult() {
        vibrate();
        if (onDateSetListener != null) {
            onDateSetListener.onDateSet(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        ((Activity)context).finish();
    }

    /**
     * Listeners are notified before the header updates, and the announcement reads the new full
     * date. With closeOnSingleTapDay set, the picker finishes at once.
     */
    @Override
    public final void onDaySelected(final int year, final int month, final int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        notifyDateChanged();
        updateDisplay(true);

        if (closeOnSingleTapDay) {
            finishWithResult();
        }

    }

    @Override
    public final void onYearSelected(final int year) {
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int daysInMonth = ViewUtils.daysInMonth(month, year);
        // The day is clamped before the year changes, so a lenient Calendar cannot roll into the
        // next month. For example, if daysInMonth returns 28 for day 29 of February in the new
        // year, the day becomes 28.
        if (day > daysInMonth) {
            calendar.set(Calendar.DAY_OF_MONTH, daysInMonth);
        }
        calendar.set(Calendar.YEAR, year);
        notifyDateChanged();
        // Returns to the month list after a year is picked.
        switchView(0,false);
        updateDisplay(true);
    }

    @Override
    public final void addOnDayChangedListener(final OnDayChangedListener listener) {
        listeners.add(listener);
    }

    /**
     * The values 1..7 are Calendar.SUNDAY..SATURDAY; the month list is refreshed only if
     * createView has already built it.
     */
    public void setFirstDayOfWeek(final int firstDayOfWeek) {
        if (firstDayOfWeek <= 0 || firstDayOfWeek > 7) {
            throw new IllegalArgumentException(
                    "Value must be between Calendar.SUNDAY and " + "Calendar.SATURDAY");
        }

        this.firstDayOfWeek = firstDayOfWeek;
        if (monthList != null) {
            monthList.refresh();
        }
    }

    public void setOnDateSetListener(OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    /**
     * Sets the range from 2014 to next year, so that today's prices can be picked. initialize()
     * still checks against 1902..2037.
     */
    public final void setYearRange() {
        // The minimum is fixed at 2014; the maximum is the current year plus one, read each time
        // this runs.
        this.minYear = 2014;
        this.maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        if (this.monthList != null) {
            this.monthList.refresh();
        }
    }

    /**
     * Vibrates for 5 ms at most once per 125 ms. For example, ticks at 0, 100 and 130 ms vibrate
     * at 0 and 130.
     */
    @Override
    public final void vibrate() {
        if (vibrator != null && vibrateEnabled) {
            final long now = SystemClock.uptimeMillis();

            // We want to try to vibrate each individual tick discretely.
            if (now - lastVibrateTime >= 125) {
                vibrator.vibrate(5);
                lastVibrateTime = now;
            }
        }
    }

    /**
     * When true, tapping a day confirms and finishes without the button.
     */
    public void setCloseOnSingleTapDay(boolean closeOnSingleTapDay) {
        this.closeOnSingleTapDay = closeOnSingleTapDay;
    }
}
