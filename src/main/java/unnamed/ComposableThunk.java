/*
 * Packages three different composable calls as one two-argument function. Each constructor stores
 * its arguments in shared fields and sets the variant itself. invoke then casts those fields back
 * to the types its target needs. The first argument is used as the Composer. The second is unboxed
 * from Integer and passed last, after the stored changed and defaults values. Several fields hold
 * different types depending on the variant, so a field can be read only together with the variant
 * that filled it.
 */
package unnamed;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.screens.SelectGroupChatAgeLimitScreenKt;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.stripe.android.link.ui.wallet.PaymentDetailsKt;
import com.stripe.android.ui.core.elements.menu.MenuKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableThunk implements Function2 {

    /**
     * The GroupViewModel constructor sets 2, the MutableTransitionState one sets 0 and the
     * RowScope one sets 1. invoke treats any value other than 0 or 1 as 2.
     */
    public final int variant;
    public final Object target;
    public final int param;
    public final Object secondary;
    /**
     * A Function1 for variants 0 and 2, but the second String for variant 1.
     */
    public final Object handler;
    /**
     * A Modifier for variants 0 and 1, but a Function0 callback for variant 2.
     */
    public final Object modifierOrCallback;
    /**
     * changed and defaults are passed through unchanged in this order, just before the Composer,
     * for every variant.
     */
    public final int changed;
    public final int defaults;

    /**
     * The argument order differs from the field order: param, changed and defaults come first, and
     * str lands in target.
     */
    public ComposableThunk(int param, int changed, int defaults, GroupViewModel groupViewModel, String str, Function0 function0, Function1 function1) {
        this.variant = 2;
        this.target = str;
        this.param = param;
        this.secondary = groupViewModel;
        this.handler = function1;
        this.modifierOrCallback = function0;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return MenuKt.f((MutableTransitionState) this.target, (MutableState) this.secondary, this.param, (Modifier) this.modifierOrCallback, (Function1) this.handler, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return PaymentDetailsKt.i((RowScope) this.target, (Modifier) this.modifierOrCallback, (String) this.secondary, (String) this.handler, this.param, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SelectGroupChatAgeLimitScreenKt.renderAgeLimitScreen((String) this.target, this.param, (GroupViewModel) this.secondary, (Function1) this.handler, (Function0) this.modifierOrCallback, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public ComposableThunk(MutableTransitionState mutableTransitionState, MutableState mutableState, int i, Modifier modifier, Function1 function1, int i2, int i3) {
        this.variant = 0;
        this.target = mutableTransitionState;
        this.secondary = mutableState;
        this.param = i;
        this.modifierOrCallback = modifier;
        this.handler = function1;
        this.changed = i2;
        this.defaults = i3;
    }

    public ComposableThunk(RowScope rowScope, Modifier modifier, String str, String str2, int i, int i2, int i3) {
        this.variant = 1;
        this.target = rowScope;
        this.modifierOrCallback = modifier;
        this.secondary = str;
        this.handler = str2;
        this.param = i;
        this.changed = i2;
        this.defaults = i3;
    }
}
