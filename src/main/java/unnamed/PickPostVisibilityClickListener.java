/*
 * Routes clicks from three views to static handlers on PickPostVisibilityActivity, passing along
 * the captured activity and the clicked view; kind picks the handler.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.PickPostVisibilityActivity;

public final class PickPostVisibilityClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final PickPostVisibilityActivity activity;

    public /* synthetic */ PickPostVisibilityClickListener(PickPostVisibilityActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PickPostVisibilityActivity pickPostVisibilityActivity = this.activity;
        // 0 goes to dispatchAllClick and 1 to dispatchMembersClick. Any other value, not just 2,
        // lands on dispatchAdultsClick.
        switch (this.kind) {
            case 0:
                PickPostVisibilityActivity.dispatchAllClick(pickPostVisibilityActivity, view);
                return;
            case 1:
                PickPostVisibilityActivity.dispatchMembersClick(pickPostVisibilityActivity, view);
                return;
            default:
                PickPostVisibilityActivity.dispatchAdultsClick(pickPostVisibilityActivity, view);
                return;
        }
    }
}
