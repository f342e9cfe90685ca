/*
 * Wraps one of three no-argument actions on a captured report-post activity so it can be passed as
 * a Function0 and run later.
 */
package unnamed;

import com.bellenor.view.activities.ReportPostStep2Activity;

import kotlin.jvm.functions.Function0;

public final class ReportPostStep2ActionThunk implements Function0 {
    public final int variant;
    public final ReportPostStep2Activity activity;

    public ReportPostStep2ActionThunk(ReportPostStep2Activity reportPostStep2Activity, int i) {
        this.variant = i;
        this.activity = reportPostStep2Activity;
    }

    @Override
    public final Object invoke() {
        // 0 and 1 pick the first two actions; every other selector picks the third.
        switch (this.variant) {
            case 0:
                return ReportPostStep2Activity.firstAction(this.activity);
            case 1:
                return ReportPostStep2Activity.secondAction(this.activity);
            default:
                return ReportPostStep2Activity.thirdAction(this.activity);
        }
    }
}
