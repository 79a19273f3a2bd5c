/*
 * A date picker view that inflates year, month and day wheels, three labels and a confirm button,
 * and starts on today's date. Selections are kept as indices: the year index is the year minus
 * 1900, the month index is 0-based into data_months, and the day index is the day minus one. A
 * year or month change rebuilds the day wheel for that month's length and clamps the day. Every
 * change refreshes the labels and reports a "/"-joined date to the listener, while confirm reports
 * the full formats. toggle slides this view and a given view by this view's height through one
 * shared animator, and the animator flips isShown when the slide ends.
 */
package com.selriro.ewallet.view.custom.view.datepicker;

import ae.uaewallet.android.R;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * @desc date picker pop window
 */

public class DatePickerPopWin extends LinearLayout {

    @BindView(R.id.btn_confirm)
    public Button mConfirmBtn;

    public View rootView;
    @BindView(R.id.main_wheel_right)
    WheelPicker yearWheelView;
    @BindView(R.id.main_wheel_center)
    WheelPicker monthWheelView;
    @BindView(R.id.main_wheel_left)
    WheelPicker dayWheelView;

    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_year)
    TextView tvYear;

    /**
     * Used only for the length of the selected month. After setupDayWheel it stays on day 1, while
     * its year and month follow the wheels.
     */
    Calendar calendar;
    /**
     * years runs from 1900 to the current year, months holds the data_months strings, and days is
     * cleared and refilled for each month.
     */
    List<String> months, days, years;


    private OnDateSelectedListener listener;
    private ValueAnimator slideAnimator;
    private int selectedYearIndex = 0;
    private int selectedMonthIndex = 0;
    private int selectedDayIndex = 0;

    /**
     * Starts true, so the first toggle slides the view out.
     */
    private boolean isShown = true;
    private boolean isPendingShow = false;

    public DatePickerPopWin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public DatePickerPopWin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DatePickerPopWin(Context context) {
        super(context);
        init();
    }

    /**
     * Pads to two digits, so 7 gives "07" and 12 stays "12".
     */
    public static String padTwoDigits(int num) {
        return num < 10 ? "0" + num : String.valueOf(num);
    }

    /**
     * @param day   day
     * @param month month
     * @param year  year
     * @return dd-MMM-yyyy format
     */
    private String formatDate(int day, int month, int year) {
        // The calendar starts at the current moment, so the time of day carries over and only
        // year, month and day are replaced. month is 0-based here, so day 5 with month 0 prints
        // "05-JAN-" followed by the year.
        GregorianCalendar cal = new GregorianCalendar();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        // Locale.ENGLISH keeps the month abbreviation in English whatever the device language is.
        SimpleDateFormat dt = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        return dt.format(cal.getTime()).toUpperCase();
    }

    /**
     * @param day   day
     * @param month month
     * @param year  year
     * @param sep   sep
     * @return combine date with separator
     */
    private String formatDateWithSeparator(int day, int month, int year, String sep) {
        StringBuffer sb = new StringBuffer();
        sb.append(padTwoDigits(day)).append(sep);
        // With "-" the month indexes the months list, so callers pass it 0-based; with any other
        // separator it is printed as a number, so callers pass it 1-based. The year is not padded.
        if (sep.equals("-"))
            sb.append(months.get(month));
        else
            sb.append(padTwoDigits(month));
        sb.append(sep).append(String.valueOf(year));
        return sb.toString();
    }

    /**
     * slide from startY To endY
     *
     * @param view
     */
    private void slideIn(final View view) {
        // Moves from one full height below back to rest. If the view has not been laid out yet,
        // getHeight() is 0 and nothing visibly moves.
        slideAnimator.setFloatValues(getHeight(), 0);
        // A new update listener is added on every slide; onAnimationEnd clears them, so only the
        // current slide's listener runs.
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                DatePickerPopWin.this.setTranslationY(value);
                view.setTranslationY(value);
            }
        });

        slideAnimator.addListener(animatorListener);
        slideAnimator.start();
    }

    /**
     * slide from endY To startY
     *
     * @param view
     */
    private void slideOut(final View view) {
        // Mirror of slideIn: moves from rest down by the view's height.
        slideAnimator.setFloatValues(0, getHeight());
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (Float) valueAnimator.getAnimatedValue();
                DatePickerPopWin.this.setTranslationY(value);
                view.setTranslationY(value);
            }
        });

        slideAnimator.addListener(animatorListener);
        slideAnimator.start();
    }

    /**
     * Animator.AnimatorListener
     */
    Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Clearing here lets each slide add animatorListener and its update listener again
            // without either firing twice.
            animator.removeAllListeners();
            ((ValueAnimator) animator).removeAllUpdateListeners();
            // toggle only starts a slide while the animator is idle, so each completed slide flips
            // the flag exactly once.
            DatePickerPopWin.this.isShown = !isShown;
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };


    /**
     * setupViews must come first because updateDisplay reads the bound labels and the months list.
     * The single animator is then built once and reused for every slide.
     */
    private void init() {
        setupViews();
        updateDisplay();
        slideAnimator = new ValueAnimator();
        slideAnimator.setDuration(300);
        slideAnimator.setInterpolator(new DecelerateInterpolator());
    }

    private void setupViews() {
        // Inflating with this as root attaches the layout to this view, and ButterKnife then binds
        // the fields from it before any wheel is filled.
        rootView = inflate(getContext(), R.layout.view_date_picker, this);
        ButterKnife.bind(this, rootView);
        // The calendar has to exist before the wheel setups, which all read it. The day setup
        // comes last because it moves the calendar to day 1.
        initCalendar();
        setupYearWheel();
        setupMonthWheel();
        setupDayWheel();
        setupWheelListeners();
    }

    private void setupYearWheel() {
        years = new ArrayList<>();
        // Includes the current year, so the starting index, current year minus 1900, selects the
        // last entry.
        for (int i = 1900; i <= calendar.get(Calendar.YEAR); i++) {
            years.add(String.valueOf(i));
        }
        selectedYearIndex = calendar.get(Calendar.YEAR) - 1900;
        yearWheelView.setData(years);
        yearWheelView.setSelectedItemPosition(selectedYearIndex);
        yearWheelView.setContentDescription(getContext().getString(R.string.description_selected_year, selectedYearIndex + 1900));
    }

    private void setupMonthWheel() {
        months = new ArrayList<>();
        // Calendar.MONTH is 0-based and is used directly as a position in data_months, so that
        // array needs its months in calendar order.
        selectedMonthIndex = calendar.get(Calendar.MONTH);
        months.addAll(Arrays.asList(getContext().getResources().getStringArray(R.array.data_months)));
        monthWheelView.setData(months);
        monthWheelView.setSelectedItemPosition(selectedMonthIndex);
        monthWheelView.setContentDescription(getContext().getString(R.string.description_selected_month, months.get(selectedMonthIndex)));
    }

    private void setupDayWheel() {
        days = new ArrayList<>();
        // DATE is 1-based, so the 15th becomes index 14.
        selectedDayIndex = calendar.get(Calendar.DATE) - 1;
        // The day wheel keeps the day from here on. The calendar stays on the 1st, so a month or
        // year change never rolls it into the next month.
        calendar.set(Calendar.DATE, 1);
        updateDayWheel();
        dayWheelView.setContentDescription(getContext().getString(R.string.description_selected_day, selectedDayIndex + 1));
    }

    /**
     * Rebuilds the day list for the calendar's current month and year. February in a leap year
     * gives 29 entries, so a held index of 30 (the 31st) is clamped to 28 (the 29th).
     */
    private void updateDayWheel() {
        days.clear();
        for (int i = 0; i < calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            days.add(String.valueOf(i + 1));
        }
        dayWheelView.setData(days);
        int currentMaxIndex = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - 1;
        selectedDayIndex = selectedDayIndex <= currentMaxIndex ? selectedDayIndex : currentMaxIndex;
        dayWheelView.setSelectedItemPosition(selectedDayIndex);
    }

    private void setupWheelListeners() {
        yearWheelView.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object data, int position) {
                // The year is set before the day wheel is rebuilt, so February gets 28 or 29 days
                // to match the new year.
                selectedYearIndex = position;
                int selectedYear = selectedYearIndex + 1900;
                calendar.set(Calendar.YEAR, selectedYear);
                updateDayWheel();
                updateDisplay();
                yearWheelView.setContentDescription(getContext().getString(R.string.description_selected_year, selectedYear));
            }
        });
        monthWheelView.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object data, int position) {
                selectedMonthIndex = position;
                // The calendar stays on day 1, so setting any month cannot roll it into the next
                // one.
                calendar.set(Calendar.MONTH, selectedMonthIndex);
                updateDayWheel();
                updateDisplay();
                monthWheelView.setContentDescription(getContext().getString(R.string.description_selected_month, months.get(selectedMonthIndex)));
            }
        });
        dayWheelView.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker wheelPicker, Object data, int position) {
                // A day change does not touch the calendar, because the month length does not
                // depend on it.
                selectedDayIndex = position;
                updateDisplay();
                dayWheelView.setContentDescription(getContext().getString(R.string.description_selected_day, selectedDayIndex + 1));
            }
        });
    }

    private void updateDisplay() {
        // The listener gets a 1-based month with "/", so day index 4 and month index 1 give
        // "05/02/" followed by the year.
        tvYear.setText(String.valueOf(selectedYearIndex + 1900));
        tvMonth.setText(months.get(selectedMonthIndex));
        tvDay.setText(String.valueOf(selectedDayIndex + 1));
        if (listener != null)
            listener.onDateChanged(formatDateWithSeparator(selectedDayIndex + 1, selectedMonthIndex + 1, selectedYearIndex + 1900, "/"));
    }

    public void initCalendar() {
        // Resets to now in the default locale. The wheel setups read year, month and day from this
        // value.
        calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTime(new Date());
    }

    /**
     * toggle to disappear / appear
     *
     * @param view target view to toggle
     */
    public void toggle(final View view) {
        // Calls made while a slide is running are ignored. A shown view slides out and a hidden
        // one slides in.
        if (!isShown && !slideAnimator.isRunning()) {
            slideIn(view);
        } else if (!slideAnimator.isRunning()) {
            slideOut(view);
        }
    }

    /**
     * enable the confirm button
     */
    public void enableConfirm() {
        // Only the clickable flag changes; the button's enabled state and appearance stay as they
        // are.
        mConfirmBtn.setClickable(true);
    }

    /**
     * disable the confirm button
     */
    public void disableConfirm() {
        mConfirmBtn.setClickable(false);
    }

    /**
     * The flag flips only when a slide finishes, so during a slide this still reports the state
     * before it.
     */
    public boolean getIsShown() {
        return isShown;
    }

    /**
     * passes the selected date to the listener
     *
     * @param view confirmButton
     */
    @OnClick(R.id.btn_confirm)
    public void onClickConfirm(View view) {
        // The listener's month argument is 1-based, but both formatters get the 0-based index: the
        // "-" form looks it up in months, and formatDate hands it to Calendar.MONTH.
        if (listener != null) {
            int year = selectedYearIndex + 1900;
            int month = selectedMonthIndex + 1;
            int day = selectedDayIndex + 1;

            String date = formatDateWithSeparator(day, selectedMonthIndex, year, "-");
            String formattedDate = formatDate(day, selectedMonthIndex, year);
            listener.onDateSelected(year, month, day, date, formattedDate);
        }
    }

    /**
     * The updateDisplay call made during construction runs before any listener exists, so the
     * first onDateChanged comes from the first wheel change.
     */
    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnDateSelectedListener {

        /**
         * datePassApiFormat joins the day, the data_months name and the year with "-";
         * datePassesToDisplay is uppercase English dd-MMM-yyyy.
         */
        void onDateSelected(int year, int month, int day, String datePassApiFormat, String datePassesToDisplay);
        /**
         * Called on every wheel change with the day, the 1-based month and the year joined by "/",
         * each of the first two padded to two digits.
         */
        void onDateChanged(String date);
    }
}
