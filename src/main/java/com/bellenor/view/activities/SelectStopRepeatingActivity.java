/*
 * Lets the user choose when a repetition stops: never, or on a date from a DatePicker. A positive
 * EXTRA_LAST_START_TIMESTAMP opens in date mode at that date. Otherwise the screen opens in never
 * mode, with the picker set to the first start timestamp or a default. Choosing an option moves
 * the radio marks and shows or hides the picker container, with an animation when the user taps.
 * Pressing back stores the result in EXTRA_LAST_START_TIMESTAMP: 0 for never, or the picked date's
 * millis.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.DatePicker;

import com.bellenor.sdk.domain.session.Me;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DateUtils;
import com.bellenor.view.widgets.RadioView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class SelectStopRepeatingActivity extends AbstractBellenorActivity implements DatePicker.OnDateChangedListener {

    public static final String EXTRA_LAST_START_TIMESTAMP = "last_start_timestamp";
    public static final String EXTRA_FIRST_START_TIMESTAMP = "first_start_timestamp";

    public static Intent createIntent(Context context, long lastStartTimestamp, long firstStartTimestamp) {
        Intent intent = new Intent(context, SelectStopRepeatingActivity.class);
        intent.putExtra(EXTRA_LAST_START_TIMESTAMP, lastStartTimestamp);
        intent.putExtra(EXTRA_FIRST_START_TIMESTAMP, firstStartTimestamp);
        return intent;
    }

    /**
     * Uses the session's time zone from Me, so the date taken from a timestamp and turned back
     * into millis is in the user's zone rather than the device's.
     */
    private Calendar calendar = new GregorianCalendar(Me.getTimeZone(), Locale.getDefault());
    /**
     * Kept in step with the picker by onDateChanged; monthOfYear is 0-based, as in Calendar.
     */
    private int year, monthOfYear, dayOfMonth;

    private boolean never;
    private RadioView neverIconView, dateIconView;
    private View datePickerContainerView;
    private DatePicker datePicker;

    /**
     * Each is non-null only while it runs, which is what isAnimating checks.
     */
    private Animation showAnimation, hideAnimation;

    private void handleNeverClick(final View v) {
        onNeverClick(v);
    }

    private void handleDateClick(final View v) {
        onDateClick(v);
    }

    /**
     * Cancels any running animation and drops its reference. The hide listener hides the container
     * only while hideAnimation is still set, so a replaced hide does not hide it afterwards.
     */
    private void clearAnimation() {
        if (showAnimation != null) {
            showAnimation.cancel();
            showAnimation = null;
        }
        if (hideAnimation != null) {
            hideAnimation.cancel();
            hideAnimation = null;
        }
    }

    /**
     * The container is made visible before the animation starts so the fade-in can be seen. Over
     * 500 ms it fades from 0 to 1 and scales its height from 0 to 1. The default pivot is the
     * top-left corner, so it grows downward from the top edge.
     */
    private void showDatePicker(boolean animate) {
        clearAnimation();

        datePickerContainerView.setVisibility(View.VISIBLE);

        if (animate) {
            AnimationSet set = new AnimationSet(true);

            Animation alpha = new AlphaAnimation(0.f, 1.f);
            alpha.setDuration(500);

            Animation scale = new ScaleAnimation(1.f, 1.f, 0, 1.f);
            scale.setDuration(500);

            alpha.setInterpolator(new DecelerateInterpolator());

            set.addAnimation(alpha);
            set.addAnimation(scale);
            set.setInterpolator(new DecelerateInterpolator());

            showAnimation = set;
            showAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (showAnimation != null) {
                        showAnimation = null;
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            datePickerContainerView.startAnimation(showAnimation);
        }

    }

    /**
     * The reverse of showDatePicker. The container stays visible while the animation runs and
     * becomes GONE only in onAnimationEnd. Without an animation it becomes GONE at once.
     */
    private void hideDatePicker(boolean animate) {
        clearAnimation();

        if (animate) {
            AnimationSet set = new AnimationSet(true);

            Animation alpha = new AlphaAnimation(1.f, 0.f);
            alpha.setDuration(500);

            Animation scale = new ScaleAnimation(1.f, 1.f, 1.f, 0);
            scale.setDuration(500);

            set.addAnimation(alpha);
            set.addAnimation(scale);

            set.setInterpolator(new DecelerateInterpolator());

            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (hideAnimation != null) {
                        datePickerContainerView.setVisibility(View.GONE);
                        hideAnimation = null;
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            hideAnimation = set;
            datePickerContainerView.startAnimation(hideAnimation);
        } else {
            datePickerContainerView.setVisibility(View.GONE);
        }
    }

    private boolean isAnimating() {
        return showAnimation != null || hideAnimation != null;
    }

    /**
     * Show or hide is called only when the visible state must change or an animation is running.
     * For example, tapping the date option mid-hide finds the container still VISIBLE, but
     * isAnimating is true, so showDatePicker cancels the hide and reverses it.
     */
    private void setNever(boolean never, boolean animate) {
        this.never = never;
        neverIconView.setChecked(never);
        dateIconView.setChecked(!never);
        if (never) {
            if (datePickerContainerView.getVisibility() == View.VISIBLE || isAnimating()) {
                hideDatePicker(animate);
            }
        } else {
            if (datePickerContainerView.getVisibility() != View.VISIBLE || isAnimating()) {
                showDatePicker(animate);
            }
        }
    }

    /**
     * calendar.set replaces only year, month and day, so the time of day from the timestamp loaded
     * in onCreate is kept. A stored time of 09:30 on day 3, moved to day 10, gives 09:30 on day
     * 10.
     */
    private void setResult() {
        long timestamp = 0L;
        if (!never) {
            calendar.set(year, monthOfYear, dayOfMonth);
            timestamp = calendar.getTimeInMillis();
        }
        // The result copies the launching Intent and only overwrites EXTRA_LAST_START_TIMESTAMP;
        // the first start timestamp comes back unchanged.
        Intent result = new Intent(getIntent());
        result.putExtra(EXTRA_LAST_START_TIMESTAMP, timestamp);
        setResult(RESULT_OK, result);
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super finishes the activity, or it would not reach the
        // caller.
        setResult();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_stop_repeating);
        initializeBaseViews(true);

        neverIconView = (RadioView) findViewById(R.id.check_icon_never);
        dateIconView = (RadioView) findViewById(R.id.check_icon_date);
        datePickerContainerView = findViewById(R.id.date_picker_container);
        datePicker = (DatePicker) findViewById(R.id.date_picker);

        setOnClickListener(R.id.option_never, this::handleNeverClick);
        setOnClickListener(R.id.option_on_date, this::handleDateClick);

        Intent intent = getIntent();
        long timestamp = intent.getLongExtra(EXTRA_LAST_START_TIMESTAMP, 0L);
        // A positive last start timestamp means a stop date already exists, so the screen opens in
        // date mode with the picker shown without animation.
        if (timestamp > 0L) {
            setNever(false, false);
        } else {
            setNever(true, false);
            // In never mode the picker is still set, to the first start or a default date, so
            // switching to date mode shows a date that makes sense.
            timestamp = intent.getLongExtra(EXTRA_FIRST_START_TIMESTAMP, 0L);
            if (timestamp <= 0L) {
                timestamp = DateUtils.defaultTimestamp(System.currentTimeMillis());
            }
        }
        // The same timestamp also fixes the calendar's time of day, which setResult keeps.
        calendar.setTimeInMillis(timestamp);
        year = calendar.get(Calendar.YEAR);
        monthOfYear = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        datePicker.init(year, monthOfYear, dayOfMonth, this);
        // Keeps the picker's child views from taking focus.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.monthOfYear = monthOfYear;
        this.dayOfMonth = dayOfMonth;
    }

    public void onDateClick(View v) {
        setNever(false, true);
    }

    public void onNeverClick(View v) {
        setNever(true, true);
    }

}
