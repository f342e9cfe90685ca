/*
 * Holds off a single call that takes a target object and an int, to be run later as a Runnable.
 * Kind picks one of six static methods, and the target is cast to that method's type only when
 * run() executes.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.bellenor.view.activities.GroupDetailsActivity;
import com.bellenor.view.activities.PollPostEditActivity;
import com.bellenor.view.adapters.spondpage.comment.BellenorCommentFooterAdapter;
import com.usercentrics.sdk.ui.secondLayer.component.adapters.UCSecondLayerTabsPagerAdapter;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    /**
     * Typed only as Object, so a target that does not match kind fails with ClassCastException
     * when run, not at construction.
     */
    public final Object target;
    public final int value;

    /**
     * The order is target, then value, then kind, so new SwitchRunnable(activity, 2, 0) calls
     * GroupDetailsActivity.switchToPage with 2.
     */
    public SwitchRunnable(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        Object target = this.target;
        switch (kind) {
            case 0:
                GroupDetailsActivity.switchToPage((GroupDetailsActivity) target, value);
                return;
            case 1:
                PollPostEditActivity.scrollByOptionHeight((PollPostEditActivity) target, value);
                return;
            case 2:
                ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) target, value);
                return;
            case 3:
                SideSheetBehavior.b((SideSheetBehavior) target, value);
                return;
            case 4:
                BellenorCommentFooterAdapter.scrollToPositionSmoothly((BellenorCommentFooterAdapter) target, value);
                return;
            // Kind 5 and any other value outside 0 to 4 land here, so the target must then be a
            // RecyclerView.
            default:
                UCSecondLayerTabsPagerAdapter.b((RecyclerView) target, value);
                return;
        }
    }
}
