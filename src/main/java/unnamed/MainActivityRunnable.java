/*
 * Runs deferred work for the main activity as a Runnable. Index 0 runs the deferred startup, 1
 * resumes the postponed enter transition, and any other index runs the deferred refresh. The
 * activity reference is held for as long as the runnable is.
 */
package unnamed;

import com.bellenor.view.activities.MainActivity;

public final class MainActivityRunnable implements Runnable {
    public final int index;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                MainActivity.runDeferredStartup(this.activity);
                return;
            case 1:
                this.activity.supportStartPostponedEnterTransition();
                return;
            default:
                MainActivity.runDeferredRefresh(this.activity);
                return;
        }
    }
}
