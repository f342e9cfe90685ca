/*
 * Relays layout-change events to one of three widget types held as a plain Object, forwarding the
 * view and all eight new and old bounds unchanged.
 */
package unnamed;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationBarItemView;

/**
 * A simple change listener.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * Decides both the cast applied to target and the static helper that is called. If target's
     * type does not match its kind, a ClassCastException is thrown when the event fires.
     */
    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                               int oldBottom) {
        // Kind 0 expects a CarouselLayoutManager, kind 1 a NavigationBarItemView, and any other
        // kind a PlayerControlView.
        switch(this.kind){
            case 0: CarouselLayoutManager.b((CarouselLayoutManager) this.target, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom); return;
            case 1: NavigationBarItemView.a((NavigationBarItemView) this.target, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom); return;
            default: PlayerControlView.a((PlayerControlView) this.target, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom); return;
        }
    }

}
