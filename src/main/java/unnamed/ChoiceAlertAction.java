/*
 * Adapts one of two static calls into a one-argument Kotlin function that carries a captured flag
 * and callback. Which call runs depends only on the constructor used, since each constructor fixes
 * its own kind.
 */
package unnamed;

import com.bellenor.compose.components.verifycode.SendVerifyCodeAlertKt;
import com.bellenor.view.adapters.ChoiceRecyclerAdapter;

import kotlin.jvm.functions.Function1;

public final class ChoiceAlertAction implements Function1 {
    public final int kind;
    public final boolean checked;
    public final Function1 callback;

    /**
     * Putting the boolean first sets kind 0, which routes invoke to the recycler adapter's
     * selection change.
     */
    public ChoiceAlertAction(boolean checked, Function1 callback) {
        this.kind = 0;
        this.checked = checked;
        this.callback = callback;
    }

    /**
     * Putting the callback first sets kind 1; only the argument order tells the two constructors
     * apart, so swapping the arguments changes which call runs.
     */
    public ChoiceAlertAction(Function1 callback, boolean checked) {
        this.kind = 1;
        this.callback = callback;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object receiver) {
        int kind = this.kind;
        boolean checked = this.checked;
        Function1 callback = this.callback;
        // The receiver's cast depends on kind: an ItemWrapper for 0 and an Integer otherwise, and
        // a receiver of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                return ChoiceRecyclerAdapter.changeSelectionWithPredicate(checked, callback, (ChoiceRecyclerAdapter.ItemWrapper) receiver);
            default:
                return SendVerifyCodeAlertKt.selectTabOnFirstOption((Integer) receiver, checked, callback);
        }
    }
}
