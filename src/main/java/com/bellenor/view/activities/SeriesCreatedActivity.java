/*
 * Confirmation screen shown after a repeating event series is created. Its OK button closes it.
 * start puts the optional first invite time into the intent. onCreate formats that time, when it
 * is present and positive, into the description text.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bellenor.bellenor.R;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.view.helper.TextHelper;

public class SeriesCreatedActivity extends BaseActivity {
    private void onOkClick(View view) {
        finish();
    }

    public static void start(Context context, Long firstInviteTime) {
        Intent intent = new Intent(context, SeriesCreatedActivity.class);
        // If an instance of this activity already exists in the task, CLEAR_TOP closes the
        // activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (firstInviteTime != null) {
            intent.putExtra("first_invite_time", (long) firstInviteTime);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is set, so this runs ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_created);
        // Without the extra, or with a value of 0 or less, the layout's own description text
        // stays.
        if (getIntent().hasExtra("first_invite_time")) {
            long firstInviteTime = getIntent().getLongExtra("first_invite_time", 0);
            if (firstInviteTime > 0) {
                String timeText = DatetimeFormatter.getDefault().formatDateAndTime(firstInviteTime, false);
                TextView description = findViewById(R.id.description);
                description.setText(TextHelper.getText(getResources(), R.string.repeating_event_composed_alert_description,
                        timeText));
            }
        }
        setOnClickListener(R.id.button_ok, view -> onOkClick(view));
    }
}
