/*
 * Wraps a ReportPostStep3Activity as a Function0 that calls one of two static methods on it and
 * returns the result.
 */
package unnamed;

import com.bellenor.view.activities.ReportPostStep3Activity;

import kotlin.jvm.functions.Function0;

public final class ReportPostStep3Action
implements Function0 {
    public final int kind;
    public final ReportPostStep3Activity activity;

    public ReportPostStep3Action(ReportPostStep3Activity reportPostStep3Activity, int n) {
        this.kind = n;
        this.activity = reportPostStep3Activity;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        ReportPostStep3Activity reportPostStep3Activity = this.activity;
        // Kind 0 falls out of the switch to invokeFirst; any other kind, such as 1, takes the
        // default invokeSecond.
        switch (n) {
            default: {
                return ReportPostStep3Activity.invokeSecond(reportPostStep3Activity);
            }
            case 0: 
        }
        return ReportPostStep3Activity.invokeFirst(reportPostStep3Activity);
    }
}
