/*
 * Holds one object and two booleans so one Function1 type can serve five unrelated callbacks:
 * selection-handle semantics, a choice adapter item update, a CodecsKt step fed one Byte,
 * tab-layout semantics and swipe-to-dismiss anchor setup. The three constructors fill the same
 * fields and differ only in parameter order. invoke casts target to the type its branch needs.
 */
package unnamed;

import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.IntSize;

import com.bellenor.view.adapters.ChoiceRecyclerAdapter;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;

import io.ktor.http.CodecsKt;

import kotlin.jvm.functions.Function1;

public final class SemanticsSwitchInvoker implements Function1 {
    public final int selector;
    public final Object target;
    public final boolean enabled;
    public final boolean reversed;

    /**
     * Target-first form; the selector the caller passes decides how invoke later casts target.
     */
    public SemanticsSwitchInvoker(Object target, boolean enabled, boolean reversed, int selector) {
        this.selector = selector;
        this.target = target;
        this.enabled = enabled;
        this.reversed = reversed;
    }

    /**
     * Fixes selector 1, so target must be the Function1 that ChoiceRecyclerAdapter.updateItem
     * receives.
     */
    public SemanticsSwitchInvoker(boolean enabled, boolean reversed, Function1 target) {
        this.selector = 1;
        this.enabled = enabled;
        this.reversed = reversed;
        this.target = target;
    }

    /**
     * Fills the same state as the first constructor, only with enabled first, so the order matters
     * only at the call site.
     */
    public SemanticsSwitchInvoker(boolean enabled, Object target, boolean reversed, int selector) {
        this.selector = selector;
        this.enabled = enabled;
        this.target = target;
        this.reversed = reversed;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.selector) {
            case 0:
                return AndroidSelectionHandles_androidKt.h((OffsetProvider) this.target, this.enabled, this.reversed, (SemanticsPropertyReceiver) argument);
            case 1:
                return ChoiceRecyclerAdapter.updateItem(this.enabled, this.reversed, (Function1) this.target, (ChoiceRecyclerAdapter.ItemWrapper) argument);
            case 2:
                // The argument is a boxed Byte and target is a StringBuilder, with enabled and
                // reversed placed around it in the call.
                return CodecsKt.b(this.enabled, (StringBuilder) this.target, this.reversed, (Byte) argument);
            case 3:
                return SavedPaymentMethodTabLayoutUIKt.g(this.enabled, (String) this.target, this.reversed, (SemanticsPropertyReceiver) argument);
            // Any selector outside 0 to 3 reaches SwipeToDismissBoxKt.b, which expects target to
            // hold an IntSize.
            default:
                return SwipeToDismissBoxKt.b((IntSize) this.target, this.enabled, this.reversed, (DraggableAnchorsConfig) argument);
        }
    }
}
