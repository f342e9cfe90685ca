/*
 * Runnable bound to a LegacyPlayerControlView: kind 0 calls the static LegacyPlayerControlView.a
 * on the view, and any other kind hides the view and returns before that call.
 */
package unnamed;

import androidx.media3.ui.LegacyPlayerControlView;

public final class PlayerControlRunnable
implements Runnable {
    public final int kind;
    public final LegacyPlayerControlView view;

    public PlayerControlRunnable(LegacyPlayerControlView legacyPlayerControlView, int n) {
        this.kind = n;
        this.view = legacyPlayerControlView;
    }

    @Override
    public final void run() {
        int n = this.kind;
        LegacyPlayerControlView legacyPlayerControlView = this.view;
        switch (n) {
            default: {
                legacyPlayerControlView.hide();
                return;
            }
            case 0: 
        }
        LegacyPlayerControlView.a(legacyPlayerControlView);
    }
}
