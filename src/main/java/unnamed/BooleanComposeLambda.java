/*
 * Packs two booleans, one payload object and a kind code, and when invoked with two arguments
 * forwards them all to one of seven static functions picked by that code. For most kinds the two
 * invoke arguments are cast to a Composer and an Integer change mask. Kinds 3 and 6 (the default)
 * cast them to IntSize and Constraints instead, so the caller must pass arguments that match the
 * kind chosen at construction. Only the first constructor fixes the kind; the other two take it
 * explicitly.
 */
package unnamed;

import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.IntSize;

import com.bellenor.compose.components.ComposeMemberFieldsViewKt;
import com.bellenor.sdk.domain.model.group.Address;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryScreenKt;
import com.stripe.android.financialconnections.ui.components.TopAppBarKt;
import com.stripe.android.financialconnections.ui.theme.LayoutKt;
import com.stripe.android.financialconnections.ui.theme.Theme;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanComposeLambda implements Function2 {
    public final int kind;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final Object value;

    /**
     * Always sets kind 4, so the value must be a String to satisfy the cast in case 4 of invoke.
     */
    public BooleanComposeLambda(boolean flag1, String value, boolean flag2) {
        this.kind = 4;
        this.flagOne = flag1;
        this.value = value;
        this.flagTwo = flag2;
    }

    /**
     * Differs from the next constructor only in where value sits among the parameters; both fill
     * the same four fields.
     */
    public BooleanComposeLambda(Object value, boolean flag1, boolean flag2, int kind) {
        this.kind = kind;
        this.value = value;
        this.flagOne = flag1;
        this.flagTwo = flag2;
    }

    public BooleanComposeLambda(boolean flag1, boolean flag2, Object value, int kind) {
        this.kind = kind;
        this.flagOne = flag1;
        this.flagTwo = flag2;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Fields are copied to locals, then each branch passes them in its own target's parameter
        // order: kind 0 puts the value first, while kind 2 puts the two flags first.
        int kind = this.kind;
        Object value = this.value;
        boolean flag2 = this.flagTwo;
        boolean flag1 = this.flagOne;
        // A code outside 0..5 is not rejected; it falls to the default branch and its IntSize and
        // Constraints casts, so a wrong argument type fails there with ClassCastException.
        switch (kind) {
            case 0:
                return ComposeMemberFieldsViewKt.o((Address.Component) value, flag1, flag2, (Composer) composer, (Integer) changed);
            case 1:
                return LayoutKt.b((Function2) value, flag1, flag2, (Composer) composer, (Integer) changed);
            case 2:
                return ManualEntryScreenKt.e(flag1, flag2, (Function0) value, (Composer) composer, (Integer) changed);
            case 3:
                // The value must be a SwipeToDismissBoxState, and the invoke arguments are layout
                // sizes rather than a composer and mask.
                return SwipeToDismissBoxKt.c((SwipeToDismissBoxState) value, flag1, flag2, (IntSize) composer, (Constraints) changed);
            case 4:
                return TextFieldUIKt.s(flag1, (String) value, flag2, (Composer) composer, (Integer) changed);
            case 5:
                return TopAppBarKt.h(flag1, flag2, (Theme) value, (Composer) composer, (Integer) changed);
            default:
                return WideNavigationRailKt.j(flag1, flag2, (ModalWideNavigationRailState) value, (IntSize) composer, (Constraints) changed);
        }
    }
}
