/*
 * Wraps a call on an OverlayPresenter for a given ViewGroup in a Runnable, so it runs only when
 * whatever holds the Runnable executes it. Kind 0 calls OverlayPresenter.d and any other value
 * calls OverlayPresenter.a, with the same two captured objects.
 */
package unnamed;

import android.view.ViewGroup;

import io.intercom.android.sdk.overlay.OverlayPresenter;

public final class OverlayPresenterRunnable implements Runnable {
    public final int kind;
    public final OverlayPresenter presenter;
    public final ViewGroup group;

    public OverlayPresenterRunnable(OverlayPresenter overlayPresenter, ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.presenter = overlayPresenter;
        this.group = viewGroup;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                OverlayPresenter.a(this.presenter, this.group);
                return;
            }
            case 0: 
        }
        OverlayPresenter.d(this.presenter, this.group);
    }
}
