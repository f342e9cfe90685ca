/*
 * Lets the user pick how long before a calendar event its alert fires, in minutes, with -1 meaning
 * no alert. A caller starts it through createIntent with the current value. onCreate reads that
 * value, gathers the ten check icons in a fixed order, and wires each row to a handler that passes
 * a fixed minute count. updateView then checks the icon for the value. Picking a value different
 * from the current one sends it back as the result under EXTRA_ALERT_MINUTES and closes the
 * screen.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

import java.util.ArrayList;

public class SelectCalendarAlertActivity extends AbstractBellenorActivity {

    /**
     * The same key carries the value into the screen and back out in the result intent.
     */
    public static final String EXTRA_ALERT_MINUTES = "alert_minutes";

    /**
     * These constants are indexes into checkIcons, so they must match the order in which onCreate
     * adds the icons.
     */
    private final int CHECK_ICON_NONE = 0;
    private final int CHECK_ICON_TIME_OF_EVENT = 1;
    private final int CHECK_ICON_5_MINUTES = 2;
    private final int CHECK_ICON_10_MINUTES = 3;
    private final int CHECK_ICON_30_MINUTES = 4;
    private final int CHECK_ICON_1_HOUR = 5;
    private final int CHECK_ICON_2_HOURS = 6;
    private final int CHECK_ICON_1_DAY = 7;
    private final int CHECK_ICON_2_DAYS = 8;
    private final int CHECK_ICON_1_WEEK = 9;

    private final ArrayList<RadioView> checkIcons = new ArrayList<>();
    /**
     * -1 means no alert, and it is also the fallback when the starting intent has no value.
     */
    private int alertMinutes = -1;

    public static Intent createIntent(Context context, int alertMinutes) {
        Intent intent = new Intent(context, SelectCalendarAlertActivity.class);
        intent.putExtra(EXTRA_ALERT_MINUTES, alertMinutes);
        return intent;
    }

    public void on10MinutesClick(View view) {
        onAlertMinutesPicked(10);
    }

    public void on1DayClick(View view) {
        // 1440 is 24 * 60, the same bound updateView uses for the 1 day option.
        onAlertMinutesPicked(1440);
    }

    public void on1HourClick(View view) {
        onAlertMinutesPicked(60);
    }

    public void on1WeekClick(View view) {
        // 10080 is 7 * 24 * 60.
        onAlertMinutesPicked(10080);
    }

    public void on2DaysClick(View view) {
        onAlertMinutesPicked(2880);
    }

    public void on2HoursClick(View view) {
        onAlertMinutesPicked(120);
    }

    public void on30MinutesClick(View view) {
        onAlertMinutesPicked(30);
    }

    public void on5MinutesClick(View view) {
        onAlertMinutesPicked(5);
    }

    public void onNoneClick(View view) {
        onAlertMinutesPicked(-1);
    }

    public void onTimeOfEventClick(View view) {
        onAlertMinutesPicked(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_calendar_alert);
        initializeBaseViews(true);

        Intent intent = getIntent();
        alertMinutes = intent.getIntExtra(EXTRA_ALERT_MINUTES, -1);
        // The order of these adds must match the CHECK_ICON constants, because updateView compares
        // each list index with the chosen position.
        checkIcons.add((RadioView) findViewById(R.id.check_icon_none));
        checkIcons.add((RadioView) findViewById(R.id.check_time_of_event));
        checkIcons.add((RadioView) findViewById(R.id.check_5_minutes));
        checkIcons.add((RadioView) findViewById(R.id.check_10_minutes));
        checkIcons.add((RadioView) findViewById(R.id.check_30_minutes));
        checkIcons.add((RadioView) findViewById(R.id.check_1_hour));
        checkIcons.add((RadioView) findViewById(R.id.check_2_hours));
        checkIcons.add((RadioView) findViewById(R.id.check_1_day));
        checkIcons.add((RadioView) findViewById(R.id.check_2_days));
        checkIcons.add((RadioView) findViewById(R.id.check_1_week));

        setOnClickListener(R.id.alert_none, v -> onNoneClick(v));
        setOnClickListener(R.id.alert_time_of_event, v -> onTimeOfEventClick(v));
        setOnClickListener(R.id.alert_5_minutes, v -> on5MinutesClick(v));
        setOnClickListener(R.id.alert_10_minutes, v -> on10MinutesClick(v));
        setOnClickListener(R.id.alert_30_minutes, v -> on30MinutesClick(v));
        setOnClickListener(R.id.alert_1_hour, v -> on1HourClick(v));
        setOnClickListener(R.id.alert_2_hours, v -> on2HoursClick(v));
        setOnClickListener(R.id.alert_1_day, v -> on1DayClick(v));
        setOnClickListener(R.id.alert_2_days, v -> on2DaysClick(v));
        setOnClickListener(R.id.alert_1_week, v -> on1WeekClick(v));
        // This runs only after the icons are in the list, so the initial value shows as checked.
        updateView();
    }

    private void onAlertMinutesPicked(int alertMinutes) {
        // Tapping the option that is already set does nothing and leaves the screen open with no
        // result; for example, opening with 30 and tapping 30 minutes.
        if (this.alertMinutes != alertMinutes) {
            this.alertMinutes = alertMinutes;
            updateView();
            // Copying the starting intent returns the caller's other extras unchanged, and only
            // the minutes extra is replaced.
            Intent returnIntent = new Intent(getIntent());
            returnIntent.putExtra(EXTRA_ALERT_MINUTES, alertMinutes);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    // Checks the smallest option that is at least the current alert time
    private void updateView() {
        int pos;
        if (alertMinutes < 0) {
            pos = CHECK_ICON_NONE;
        } else if (alertMinutes == 0) {
            pos = CHECK_ICON_TIME_OF_EVENT;
        } else if (alertMinutes <= 5) {
            pos = CHECK_ICON_5_MINUTES;
        } else if (alertMinutes <= 10) {
            pos = CHECK_ICON_10_MINUTES;
        } else if (alertMinutes <= 30) {
            pos = CHECK_ICON_30_MINUTES;
        } else if (alertMinutes <= 60) {
            pos = CHECK_ICON_1_HOUR;
        } else if (alertMinutes <= 120) {
            pos = CHECK_ICON_2_HOURS;
        } else if (alertMinutes <= 24 * 60) {
            pos = CHECK_ICON_1_DAY;
        } else if (alertMinutes <= 2 * 24 * 60) {
            pos = CHECK_ICON_2_DAYS;
        } else {
            pos = CHECK_ICON_1_WEEK;
        }

        // pos is always between 0 and 9 and the list holds ten icons, so exactly one icon ends up
        // checked.
        int count = checkIcons.size();
        for (int i = 0; i < count; i++) {
            RadioView icon = checkIcons.get(i);
            icon.setChecked(pos == i);
        }
    }
}
