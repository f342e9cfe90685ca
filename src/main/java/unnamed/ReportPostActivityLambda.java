/*
 * Binds a ReportPostStep1Activity to a no-argument Kotlin function that runs one of the activity
 * class's two static callbacks on it.
 */
package unnamed;

import com.bellenor.view.activities.ReportPostStep1Activity;

import kotlin.jvm.functions.Function0;

public final class ReportPostActivityLambda implements Function0 {
    public final int mode;
    public final ReportPostStep1Activity activity;

    public ReportPostActivityLambda(ReportPostStep1Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Mode 0 runs firstActivityCallback, and every other value runs secondActivityCallback.
        switch (this.mode) {
            case 0: {
                return ReportPostStep1Activity.firstActivityCallback(this.activity);
            }
        }
        return ReportPostStep1Activity.secondActivityCallback(this.activity);
    }
}
