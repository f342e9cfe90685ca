/*
 * Turns one layout adjustment on a ComposeEventTitleView into a Runnable so it can be passed to
 * APIs that take one. Kind 0 adjusts the teams layout height, and every other kind applies editor
 * padding to the same view.
 */
package unnamed;

import com.bellenor.view.widgets.ComposeEventTitleView;

public final class TitleViewRunnable implements Runnable {
    // Selects which layout adjustment runs
    public final int kind;

    public final ComposeEventTitleView view;

    public TitleViewRunnable(ComposeEventTitleView view, int flag) {
        this.kind = flag;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ComposeEventTitleView.adjustTeamsLayoutHeight(this.view);
                return;
            }
            default: {
                ComposeEventTitleView.applyEditorPadding(this.view);
                return;
            }
        }
    }

}
