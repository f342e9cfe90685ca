/*
 * Wraps one of two extended floating-action-button routines of an AbstractBellenorActivity as a
 * Runnable. The variant given at construction picks the routine: 0 calls invalidateExtendedFabNow,
 * and any other value calls runSetupExtendedFab. The activity stays reachable for as long as this
 * runnable is.
 */
package unnamed;

import com.bellenor.view.activities.AbstractBellenorActivity;

public final class ActivityRunnable implements Runnable {

    public final int variant;
    public final AbstractBellenorActivity activity;

    public ActivityRunnable(AbstractBellenorActivity abstractBellenorActivity, int i) {
        this.variant = i;
        this.activity = abstractBellenorActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AbstractBellenorActivity abstractBellenorActivity = this.activity;
        switch (this.variant) {
            case 0:
                AbstractBellenorActivity.invalidateExtendedFabNow(abstractBellenorActivity);
                return;
            default:
                AbstractBellenorActivity.runSetupExtendedFab(abstractBellenorActivity);
                return;
        }
    }
}
