/*
 * Reacts when the accessibility touch-exploration setting turns on or off for a view driven by a
 * hide-on-scroll behavior. Kind picks whether the behavior is the bottom-view variant or the
 * general one. The view and the new state z then go to that behavior's static helper.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final int kind;
    public final CoordinatorLayout.Behavior behavior;
    public final View view;

    public TouchExplorationListener(CoordinatorLayout.Behavior behavior, View view, int i) {
        this.kind = i;
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        int i = this.kind;
        View view = this.view;
        CoordinatorLayout.Behavior behavior = this.behavior;
        switch (i) {
            case 0:
                HideBottomViewOnScrollBehavior.a((HideBottomViewOnScrollBehavior)behavior, view, z);
                break;
            // Every kind except 0 requires the stored behavior to be a HideViewOnScrollBehavior,
            // or the cast throws.
            default:
                HideViewOnScrollBehavior.a((HideViewOnScrollBehavior)behavior, view, z);
                break;
        }
    }
}
