/*
 * Keeps six captured objects and a selector, so a screen callback or composable can later be
 * invoked through Function2 with two call-time arguments appended. The six object fields are
 * untyped slots whose meaning depends on the selector, because each case casts them to different
 * types and passes them in its own order. Selector 0 treats the call arguments as a
 * UiEditingPayoutAccount and a Boolean. Selectors 1, 2 and the default treat them as a Composer
 * and a boxed Integer.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.unit.Density;

import com.bellenor.compose.screens.AddPayoutAccountMissingInfoScreenKt;
import com.bellenor.compose.screens.AddPayoutAccountMissingInfoScreenKt$AddPayoutAccountMissingInfoScreen$startStopCallback$1$1;
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount;
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel;
import com.stripe.android.financialconnections.ui.components.ButtonKt;
import com.stripe.android.financialconnections.ui.components.FinancialConnectionsButton;
import com.stripe.android.paymentelement.embedded.form.FormActivityStateHelper;
import com.stripe.android.paymentelement.embedded.form.FormActivityUIKt;
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor;
import com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodConfirmInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda4 implements Function2 {
    /**
     * The slot names fit selector 1 only. Under other selectors the same slots hold other values;
     * for example, mutableState carries a Context for selector 0 and a Modifier for selector 2.
     */
    public final Object brush;
    public final Object density;
    public final Object function;
    public final Object mutableState;
    public final Object size;
    public final int selector;
    public final Object state;

    /**
     * Each argument lands in the slot of the same name, so a caller must place every value in the
     * slot that its selector's case reads. Note that mutableState comes before state here.
     */
    public ComposeLambda4(Object size, Object density, Object function, Object brush, Object mutableState, Object state, int selector) {
        this.selector = selector;
        this.size = size;
        this.density = density;
        this.function = function;
        this.brush = brush;
        this.mutableState = mutableState;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int selector = this.selector;
        Object state = this.state;
        Object brush = this.brush;
        Object mutableState = this.mutableState;
        Object function = this.function;
        Object density = this.density;
        Object size = this.size;
        switch (selector) {
            case 0:
                return AddPayoutAccountMissingInfoScreenKt.saveAccountChange((EditingPayoutAccountViewModel) size, (String) density, (AddPayoutAccountMissingInfoScreenKt$AddPayoutAccountMissingInfoScreen$startStopCallback$1$1) function, (Function0) brush, (Context) mutableState, (State) state, (UiEditingPayoutAccount) p1, (Boolean) p2);
            case 1:
                // The second argument is unboxed with intValue, so a null p2 throws
                // NullPointerException here and in the two branches below.
                return ButtonKt.d((FinancialConnectionsButton.Size) size, (Density) density, (Function3) function, (Brush) brush, (State) state, (MutableState) mutableState, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return ExposedDropdownMenuBoxScope.b((MutableTransitionState) size, (MutableState) density, (ScrollState) function, (ExposedDropdownMenuBoxScope) brush, (Modifier) mutableState, (Function3) state, (Composer) p1, ((Integer) p2).intValue());
            default:
                // The default branch reads mutableState as the Function1, then brush and state as
                // the two Function0 values. This matches where the selector 3 constructor stores
                // them.
                return FormActivityUIKt.i((FormActivityStateHelper.State) size, (DefaultVerticalModeFormInteractor) density, (SavedPaymentMethodConfirmInteractor.Factory) function, (Function1) mutableState, (Function0) brush, (Function0) state, (Composer) p1, ((Integer) p2).intValue());
        }
    }

    /**
     * Fixes selector 1 and takes typed parameters. Here state precedes mutableState, the opposite
     * of the general constructor, but each still goes to its like-named slot.
     */
    public ComposeLambda4(FinancialConnectionsButton.Size size, Density density, Function3 function3, Brush brush, State state, MutableState mutableState) {
        this.selector = 1;
        this.size = size;
        this.density = density;
        this.function = function3;
        this.brush = brush;
        this.mutableState = mutableState;
        this.state = state;
    }

    /**
     * Fixes selector 3, which reaches the default branch. The Function1 goes into mutableState,
     * firstAction into brush and secondAction into state.
     */
    public ComposeLambda4(FormActivityStateHelper.State state, DefaultVerticalModeFormInteractor defaultVerticalModeFormInteractor, SavedPaymentMethodConfirmInteractor.Factory factory, Function1 function1, Function0 firstAction, Function0 secondAction) {
        this.selector = 3;
        this.size = state;
        this.density = defaultVerticalModeFormInteractor;
        this.function = factory;
        this.mutableState = function1;
        this.brush = firstAction;
        this.state = secondAction;
    }
}
