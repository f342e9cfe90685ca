/*
 * Lets the user pick how many days before a repeating event's start an invitation is sent (same
 * day up to 14 days) and at what time of day, by editing an InviteTime received in the intent.
 * onCreate builds one checkable row per day count and sets up a 24-hour TimePicker. Row clicks and
 * picker changes write into the shared inviteTime, then refresh the row checks, the time text and
 * the invitation note. The note appears only for weekly repeats and names the computed send
 * moment. Leaving by back or by the home button puts the edited inviteTime into the result intent
 * first.
 */
package com.bellenor.view.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bellenor.model.UserSession;
import com.bellenor.model.pojo.InviteTime;
import com.bellenor.model.providers.types.RepeatInterval;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.utils.Logger;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.widgets.RadioView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class RepeatSendTimeActivity extends BaseActivity implements TimePicker.OnTimeChangedListener, View.OnClickListener {
    /**
     * Each method that starts a show or hide first cancels and clears both of these. A non-null
     * hideAnimation means the picker is in the middle of collapsing.
     */
    private Animation showAnimation;
    private Animation hideAnimation;

    /**
     * Event start in epoch millis, taken from the intent. It is 0 when the extra is absent, and in
     * that case the note stays hidden.
     */
    private long startTimestamp;
    private RepeatInterval repeatInterval;

    private LinearLayout repeatItemsContainer;

    private TextView inviteNoteView;

    private DayOption[] dayOptions;

    private TextView timeOfDayText;
    private TimePicker timePicker;

    private DateFormat dateFormat;

    private InviteTime inviteTime;
    /**
     * Reused only to turn the note's millis into a Date for formatting, in the session time zone.
     */
    private Calendar calendar = new GregorianCalendar(UserSession.getTimeZone(), Locale.getDefault());

    /**
     * One selectable row: its clickable view, its check indicator, its label, and the day count it
     * stands for, where 0 means the same day.
     */
    private static class DayOption {
        private View itemView;

        private RadioView checkIcon;
        private TextView labelText;

        private int daysBefore;
    }

    /**
     * Resetting the fields to null matters because onTimeOfDayClick and both end listeners test
     * them to decide whether an animation is still current.
     */
    private void cancelAnimations() {
        if (showAnimation != null) {
            showAnimation.cancel();
            showAnimation = null;
        }
        if (hideAnimation != null) {
            hideAnimation.cancel();
            hideAnimation = null;
        }
    }

    private void hideTimePicker(boolean animate) {
        cancelAnimations();
        if (animate) {
            AnimationSet set = new AnimationSet(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(500);
            // Scales Y from full height to zero while X stays at 1. Combined with the fade, the
            // picker collapses over 500 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f);
            scaleAnimation.setDuration(500);
            set.addAnimation(alphaAnimation);
            set.addAnimation(scaleAnimation);
            set.setInterpolator(new DecelerateInterpolator());
            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hides the view only if this hide is still current. If a show cleared the
                    // field in the meantime, the picker stays visible.
                    if (hideAnimation != null) {
                        timePicker.setVisibility(View.GONE);
                        hideAnimation = null;
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            hideAnimation = set;
            timePicker.startAnimation(set);
        } else {
            timePicker.setVisibility(View.GONE);
        }
    }

    /**
     * Target of the time-of-day row's click lambda. It forwards to the public handler.
     */
    private void onTimeOfDayClickInternal(View view) {
        onTimeOfDayClick(view);
    }

    /**
     * Stores the chosen advance, then refreshes the row checks and the note, because the note
     * depends on the day count.
     */
    private void selectDaysBefore(int daysBefore) {
        inviteTime.setDaysBefore(daysBefore);
        updateDayChecks();
        updateInviteNote();
    }

    private void returnInviteTime() {
        // Copies the launching intent, so its extras travel back together with the updated
        // invite_time.
        Intent intent = new Intent(getIntent());
        intent.putExtra("invite_time", inviteTime);
        setResult(RESULT_OK, intent);
    }

    private void showTimePicker(boolean animate) {
        cancelAnimations();
        // Made visible before any animation starts, so the grow-in is drawn. With animate false it
        // simply appears.
        timePicker.setVisibility(View.VISIBLE);
        if (animate) {
            AnimationSet set = new AnimationSet(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(500);
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f);
            scaleAnimation.setDuration(500);
            set.addAnimation(alphaAnimation);
            set.addAnimation(scaleAnimation);
            set.setInterpolator(new DecelerateInterpolator());
            showAnimation = set;
            set.setAnimationListener(new Animation.AnimationListener() {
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
            timePicker.startAnimation(showAnimation);
        }
    }

    private void updateDayChecks() {
        for (DayOption option : dayOptions) {
            // Checks exactly the row whose day count equals the stored value. A stored value
            // outside 0..14 leaves every row unchecked.
            option.checkIcon.setChecked(option.daysBefore == inviteTime.getDaysBefore());
        }
    }

    /**
     * For weekly repeats, getAdvanceMillis must return a value strictly between 0 and
     * startTimestamp, and the shown moment is startTimestamp minus that value. Example: start
     * 1,000,000,000 and advance 259,200,000 give 740,800,000, formatted as weekday plus time. Any
     * other result, or any non-weekly interval, hides the note.
     */
    private void updateInviteNote() {
        long inviteTimeValue = 0;
        if (repeatInterval == RepeatInterval.WEEKLY) {
            inviteTimeValue = inviteTime.getAdvanceMillis(startTimestamp);
            if (inviteTimeValue > 0 && inviteTimeValue < startTimestamp) {
                inviteTimeValue = startTimestamp - inviteTimeValue;
            } else {
                inviteTimeValue = 0;
            }
        }
        if (inviteTimeValue > 0) {
            inviteNoteView.setVisibility(View.VISIBLE);
            calendar.setTimeInMillis(inviteTimeValue);
            String dateText = dateFormat.format(calendar.getTime());
            inviteNoteView.setText(TextHelper.getText(getResources(), R.string.compose_repeating_event_invitation_note, dateText));
        } else {
            inviteNoteView.setVisibility(View.GONE);
        }
    }

    private void updateTimeOfDayText() {
        timeOfDayText.setText(inviteTime.getTimeText());
    }

    @Override
    public void onBackPressed() {
        // Sets the result before super, because the default back handling finishes the activity.
        returnInviteTime();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Matches the clicked view by identity against each row's itemView.
        for (DayOption option : dayOptions) {
            if (option.itemView == view) {
                selectDaysBefore(option.daysBefore);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeat_send_time);

        showHomeAsUp(true);
        // Builds a pattern of the weekday, an optional clock prefix, a space and the locale's time
        // pattern. A ":" prefix is appended bare. Any other non-empty prefix is wrapped in single
        // quotes so SimpleDateFormat treats it as literal text; prefix x gives EEEE 'x' followed
        // by the time pattern.
        String clockPrefix = getString(R.string.time_clock_prefix).toLowerCase(Locale.US);
        StringBuilder sb = new StringBuilder("EEEE");
        if (!TextUtils.isEmpty(clockPrefix)) {
            if (":".equals(clockPrefix)) {
                sb.append(clockPrefix);
            } else {
                sb.append(" '");
                sb.append(clockPrefix);
                sb.append("'");
            }
        }
        sb.append(" ");
        sb.append(DatetimeFormatter.getTimePattern(this));
        dateFormat = new SimpleDateFormat(sb.toString(), Locale.getDefault());
        dateFormat.setTimeZone(UserSession.getTimeZone());
        // A missing or unknown repeat_interval makes valueOf throw. The exception is logged and
        // WEEKLY is used instead.
        try {
            repeatInterval = RepeatInterval.valueOf(getIntent().getStringExtra("repeat_interval"));
        } catch (Exception e) {
            repeatInterval = RepeatInterval.WEEKLY;
            Logger.logException(e);
        }
        startTimestamp = getIntent().getLongExtra("start_timestamp", 0);
        inviteTime = (InviteTime) getIntent().getSerializableExtra("invite_time");
        // Builds a default InviteTime when the caller passed none.
        if (inviteTime == null) {
            inviteTime = new InviteTime(3, 17, 0);
        }
        // Day counts 0 through 14 in ascending order, one row each.
        ArrayList<Integer> items = new ArrayList<>(15);
        items.add(0);
        for (int i = 1; i <= 14; i++) {
            items.add(i);
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        repeatItemsContainer = findViewById(R.id.repeat_items);
        inviteNoteView = findViewById(R.id.invite_note);
        setOnClickListener(R.id.time_of_day, view -> onTimeOfDayClickInternal(view));

        int n = items.size();
        dayOptions = new DayOption[n];
        for (int i = 0; i < n; i++) {
            // Inflated with the container as the layout parent, then attached explicitly by
            // addView.
            View itemView = inflater.inflate(R.layout.days_in_advance_list_item, repeatItemsContainer, false);
            repeatItemsContainer.addView(itemView);
            DayOption option = new DayOption();
            option.itemView = itemView;
            option.checkIcon = itemView.findViewById(R.id.check_icon);
            option.labelText = itemView.findViewById(R.id.text);
            option.daysBefore = items.get(i);
            dayOptions[i] = option;
            String label;
            // A count of 0 gets the same-day label. Other counts use the plural resource, with the
            // count serving as both the quantity and the format argument.
            if (option.daysBefore <= 0) {
                label = getString(R.string.general_same_day);
            } else {
                Resources resources = getResources();
                label = resources.getQuantityString(
                        R.plurals.general_time_interval_days_before, option.daysBefore, option.daysBefore);
            }
            option.labelText.setText(label);
            itemView.setOnClickListener(this);
        }

        timeOfDayText = findViewById(R.id.time_of_day_text);
        timePicker = findViewById(R.id.time_picker);
        // Starts collapsed. Hour and minute are seeded before the change listener is attached, so
        // seeding does not call onTimeChanged.
        timePicker.setVisibility(View.GONE);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(inviteTime.getHour());
        timePicker.setCurrentMinute(inviteTime.getMinute());
        timePicker.setOnTimeChangedListener(this);
        // Keeps focus from reaching the picker's child views.
        timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);

        // Renders the initial state from inviteTime once all views exist.
        updateDayChecks();
        updateTimeOfDayText();
        updateInviteNote();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button behaves like back: it sets the result, then finishes.
        if (item.getItemId() == android.R.id.home) {
            returnInviteTime();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        inviteTime.setHour(hourOfDay);
        inviteTime.setMinute(minute);
        updateTimeOfDayText();
        updateInviteNote();
    }

    public void onTimeOfDayClick(View view) {
        // A picker that is visible but collapsing counts as hidden, so a click during a hide opens
        // it again.
        if (timePicker.getVisibility() == View.VISIBLE && hideAnimation == null) {
            hideTimePicker(true);
        } else {
            showTimePicker(true);
        }
    }
}
