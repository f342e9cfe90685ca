/*
 * Serves two buttons of ReportPostStep1Activity with one View.OnClickListener. onClick passes the
 * activity and the clicked view to openStep2Flow when the kind is 0, and to openStep3Flow for any
 * other kind, negatives included.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.ReportPostStep1Activity;

public final class ReportPostClickListener implements View.OnClickListener {

    // Click listener over the report activity; the kind picks the handler.
    public final int kind;
    public final ReportPostStep1Activity activity;

    public ReportPostClickListener(ReportPostStep1Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ReportPostStep1Activity.openStep2Flow(activity, view);
                return;
            default:
                ReportPostStep1Activity.openStep3Flow(activity, view);
                return;
        }
    }
}
