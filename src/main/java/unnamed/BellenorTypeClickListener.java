/*
 * Routes a click on one of the type choices to a static handler on the activity. The mode fixed at
 * construction picks the handler: 0 goes to onEventTypeClick, 1 to onRecurringTypeClick and any
 * other value to onPollTypeClick. The activity and the clicked view are passed through unchanged.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.CreateEventFlowSelectBellenorTypeActivity;

public final class BellenorTypeClickListener implements View.OnClickListener {

    public final int mode;
    public final CreateEventFlowSelectBellenorTypeActivity activity;

    public BellenorTypeClickListener(CreateEventFlowSelectBellenorTypeActivity createEventFlowSelectBellenorTypeActivity, int mode) {
        this.mode = mode;
        this.activity = createEventFlowSelectBellenorTypeActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        CreateEventFlowSelectBellenorTypeActivity createEventFlowSelectBellenorTypeActivity = this.activity;
        switch (mode) {
            default: {
                CreateEventFlowSelectBellenorTypeActivity.onPollTypeClick(createEventFlowSelectBellenorTypeActivity, view);
                return;
            }
            case 1: {
                CreateEventFlowSelectBellenorTypeActivity.onRecurringTypeClick(createEventFlowSelectBellenorTypeActivity, view);
                return;
            }
            // Case 0 has an empty body, so control leaves the switch and reaches onEventTypeClick
            // below; no other mode gets there.
            case 0: 
        }
        CreateEventFlowSelectBellenorTypeActivity.onEventTypeClick(createEventFlowSelectBellenorTypeActivity, view);
    }
}
