/*
 * Packs the arguments of one of five Compose calls into a two-argument function that later
 * supplies only the Composer and an int. Each constructor fixes the kind from 0 to 4 and stores
 * its values in a shared set of fields, so a field's real type depends on the kind. invoke casts
 * the fields back in the order its target expects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.paymentsheet.ui.PromoBadgeKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabKt;
import com.stripe.android.uicore.elements.DropdownFieldController;
import com.stripe.android.uicore.elements.DropdownFieldUIKt;
import com.stripe.android.uicore.elements.menu.CheckboxKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentFunction2
implements Function2 {
    public final int kind;
    /**
     * Holds a Function1 for kind 0, a DropdownFieldController for kind 1, a Function0 for kinds 2
     * and 4, and a String for kind 3.
     */
    public final Object first;
    public final boolean enabled;
    /**
     * Holds a Modifier only for kinds 0, 1 and 3; kind 2 stores its second Function0 here and kind
     * 4 a String.
     */
    public final Object modifier;
    public final boolean checked;
    public final int startValue;
    public final int endValue;

    public ComposeContentFunction2(boolean bl, Function1 function1, Modifier modifier, boolean bl2, int n, int n2) {
        this.kind = 0;
        this.enabled = bl;
        this.first = function1;
        this.modifier = modifier;
        this.checked = bl2;
        this.startValue = n;
        this.endValue = n2;
    }

    public ComposeContentFunction2(DropdownFieldController dropdownFieldController, boolean bl, Modifier modifier, boolean bl2, int n, int n2) {
        this.kind = 1;
        this.first = dropdownFieldController;
        this.enabled = bl;
        this.modifier = modifier;
        this.checked = bl2;
        this.startValue = n;
        this.endValue = n2;
    }

    /**
     * Here the first int goes to startValue and the last to endValue, and the two Function0 values
     * go to first and modifier in that order.
     */
    public ComposeContentFunction2(boolean bl, boolean bl2, int n, Function0 function0, Function0 function02, int n2) {
        this.kind = 2;
        this.enabled = bl;
        this.checked = bl2;
        this.startValue = n;
        this.first = function0;
        this.modifier = function02;
        this.endValue = n2;
    }

    public ComposeContentFunction2(String string, Modifier modifier, boolean bl, boolean bl2, int n, int n2) {
        this.kind = 3;
        this.first = string;
        this.modifier = modifier;
        this.enabled = bl;
        this.checked = bl2;
        this.startValue = n;
        this.endValue = n2;
    }

    /**
     * Kind 4 has no numbered case, so invoke serves it from the default branch with
     * SavedPaymentMethodTabKt.g.
     */
    public ComposeContentFunction2(boolean bl, boolean bl2, Function0 function0, String string, int n, int n2) {
        this.kind = 4;
        this.enabled = bl;
        this.checked = bl2;
        this.first = function0;
        this.modifier = string;
        this.startValue = n;
        this.endValue = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each branch re-casts the shared fields to the types its own constructor stored, so a
        // field written by one constructor must only be read by its matching case. The second
        // argument is unboxed from Integer and must not be null.
        switch (this.kind) {
            default: {
                return SavedPaymentMethodTabKt.g(this.enabled, this.checked, (Function0)this.first, (String)this.modifier, this.startValue, this.endValue, (Composer)object, (int)((Integer)object2));
            }
            case 0: {
                return CheckboxKt.a(this.enabled, (Function1)this.first, (Modifier)this.modifier, this.checked, this.startValue, this.endValue, (Composer)object, (int)((Integer)object2));
            }
            case 1: {
                return DropdownFieldUIKt.k((DropdownFieldController)this.first, this.enabled, (Modifier)this.modifier, this.checked, this.startValue, this.endValue, (Composer)object, (int)((Integer)object2));
            }
            case 2: {
                return NetworkingLinkLoginWarmupScreenKt.l(this.enabled, this.checked, this.startValue, (Function0)this.first, (Function0)this.modifier, this.endValue, (Composer)object, (int)((Integer)object2));
            }
            case 3: {
                return PromoBadgeKt.d((String)this.first, (Modifier)this.modifier, this.enabled, this.checked, this.startValue, this.endValue, (Composer)object, (int)((Integer)object2));
            }
        }
    }
}
