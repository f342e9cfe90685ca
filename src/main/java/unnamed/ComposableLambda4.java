/*
 * Captures the arguments of one of four composable calls and replays them when invoked with a
 * Composer and an Integer. Each constructor fixes a variant: 0 for BasicTooltipKt, 1 for
 * IconButtonKt, 2 for SharedPartnerAuthKt and 3 for the edit-name screen. Every constructor stores
 * its values into the same shared slots, but the slot order differs from one constructor to the
 * next. invoke casts the slots back to the types its branch expects, then appends the Composer and
 * the unboxed integer.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import com.bellenor.compose.screens.SignupGroupFlowEditNameScreenKt;
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ComposableLambda4 implements Function2 {
    public final int variant;
    /**
     * Every variant reuses first through fourth, callback and action, each with a different
     * meaning. A variant's constructor and its branch in invoke must agree on which value goes
     * where, or the casts fail.
     */
    public final Object first;
    public final Function0 callback;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Function action;
    /**
     * This int is captured at construction and passed to the target just before the Composer. It
     * is kept separate from the integer supplied at invoke time.
     */
    public final int changed;

    /**
     * Variant 0: second holds the TooltipState, third the CoroutineScope and fourth the
     * MutableState. action must be a Function2 to survive the cast in invoke.
     */
    public ComposableLambda4(PopupPositionProvider popupPositionProvider, TooltipState tooltipState, Function0 callback, CoroutineScope coroutineScope, boolean flag, MutableState mutableState, Function2 action, int changed) {
        this.variant = 0;
        this.first = popupPositionProvider;
        this.second = tooltipState;
        this.callback = callback;
        this.third = coroutineScope;
        this.flag = flag;
        this.fourth = mutableState;
        this.action = action;
        this.changed = changed;
    }

    /**
     * Variant 2: second holds a Function0, third and fourth hold Function1 handlers, and action
     * holds a Function0. invoke casts them back in that same order.
     */
    public ComposableLambda4(SharedPartnerAuthState sharedPartnerAuthState, Function0 callback, Function0 secondCallback, Function1 firstHandler, Function1 secondHandler, Function0 action, boolean flag, int changed) {
        this.variant = 2;
        this.first = sharedPartnerAuthState;
        this.callback = callback;
        this.second = secondCallback;
        this.third = firstHandler;
        this.fourth = secondHandler;
        this.action = action;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Variant 1: second holds the Shape, third the IconButtonColors and fourth the
     * MutableInteractionSource.
     */
    public ComposableLambda4(Modifier modifier, Function0 callback, boolean flag, Shape shape, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, Function2 action, int changed) {
        this.variant = 1;
        this.first = modifier;
        this.callback = callback;
        this.flag = flag;
        this.second = shape;
        this.third = iconButtonColors;
        this.fourth = mutableInteractionSource;
        this.action = action;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer. A null obj2 throws on unboxing
        // before any target runs.
        switch (this.variant) {
            case 0:
                return BasicTooltipKt.b((PopupPositionProvider) this.first, (TooltipState) this.second, this.callback, (CoroutineScope) this.third, this.flag, (MutableState) this.fourth, (Function2) this.action, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return IconButtonKt.e((Modifier) this.first, this.callback, this.flag, (Shape) this.second, (IconButtonColors) this.third, (MutableInteractionSource) this.fourth, (Function2) this.action, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return SharedPartnerAuthKt.a((SharedPartnerAuthState) this.first, this.callback, (Function0) this.second, (Function1) this.third, (Function1) this.fourth, (Function0) this.action, this.flag, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // The default branch serves variant 3 and any unknown code. It passes callback
                // before action, matching the order of the constructor's last two function
                // parameters.
                return SignupGroupFlowEditNameScreenKt.renderEditNameContent((String) this.first, (String) this.second, this.flag, (Function1) this.third, (Function1) this.fourth, this.callback, (Function0) this.action, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Variant 3: first and second hold the two strings, and third and fourth hold the Function1
     * handlers.
     */
    public ComposableLambda4(String firstText, String secondText, boolean flag, Function1 firstHandler, Function1 secondHandler, Function0 callback, Function0 action, int changed) {
        this.variant = 3;
        this.first = firstText;
        this.second = secondText;
        this.flag = flag;
        this.third = firstHandler;
        this.fourth = secondHandler;
        this.callback = callback;
        this.action = action;
        this.changed = changed;
    }
}
