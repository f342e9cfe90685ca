/*
 * Runnable that applies one of four static operations to a ContentLoadingProgressBar. The index
 * given at construction chooses the operation, so one class can stand for several of the bar's
 * actions.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarRunnable implements Runnable {
    public final int caseIndex;
    public final ContentLoadingProgressBar bar;

    public ProgressBarRunnable(ContentLoadingProgressBar bar, int caseIndex) {
        this.caseIndex = caseIndex;
        this.bar = bar;
    }

    @Override
    public final void run() {
        int caseIndex = this.caseIndex;
        ContentLoadingProgressBar bar = this.bar;
        // Index 0 calls d and index 1 calls c, so the letters run in reverse order. Index 2 calls
        // a, and 3 or any unmatched value reaches b.
        switch (caseIndex) {
            case 0:
                ContentLoadingProgressBar.d(bar);
                return;
            case 1:
                ContentLoadingProgressBar.c(bar);
                return;
            case 2:
                ContentLoadingProgressBar.a(bar);
                return;
            default:
                ContentLoadingProgressBar.b(bar);
        }
    }
}
