/*
 * Defers one of two static AndroidComposeView calls: selector 0 runs a with the stored view, and
 * any other selector runs b with it.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeViewRunnable implements Runnable {
    /**
     * Only 0 is singled out; every other value, negative or positive, reaches the second call.
     */
    public final int selector;
    public final AndroidComposeView view;

    public ComposeViewRunnable(AndroidComposeView androidComposeView, int selector) {
        this.selector = selector;
        this.view = androidComposeView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int selector = this.selector;
        AndroidComposeView view = this.view;
        switch (selector) {
            case 0:
                AndroidComposeView.a(view);
                return;
            default:
                AndroidComposeView.b(view);
                return;
        }
    }
}
