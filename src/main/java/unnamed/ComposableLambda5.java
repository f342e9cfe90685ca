/*
 * Captures the arguments of one of six composable calls so the Compose runtime can run it later
 * with a Composer and an int of flags. Each constructor stores its values into four Object slots,
 * one boolean and one int, and sets kind. invoke then switches on kind and casts the slots back to
 * the chosen target's parameter types. The constructors for the tooltip, payment row, time picker
 * and currency row fix kind to 0, 3, 5 and 1. The general constructor takes kind from its caller,
 * and it is the only way to reach kinds 2 and 4.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import com.bellenor.compose.screens.SignupGroupFlowExistingMembersScreenKt;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel;
import com.stripe.android.financialconnections.features.error.ErrorScreenKt;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.verticalmode.CurrencyOption;
import com.stripe.android.paymentsheet.verticalmode.CurrencySelectorOptions;
import com.stripe.android.paymentsheet.verticalmode.CurrencySelectorToggleKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class ComposableLambda5 implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    /**
     * Passed just before the Composer in every branch.
     */
    public final int changed;

    public ComposableLambda5(PopupPositionProvider popupPositionProvider, BasicTooltipState basicTooltipState, CoroutineScope coroutineScope, boolean flag, Function2 fourth, int changed) {
        this.kind = 0;
        this.first = popupPositionProvider;
        this.second = basicTooltipState;
        this.third = coroutineScope;
        this.flag = flag;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * The three strings fill first, second and third, and the appearance object goes into fourth,
     * in the order the kind 3 call reads them.
     */
    public ComposableLambda5(String first, String second, boolean flag, String third, PaymentSheet.Appearance.Embedded embedded, int changed) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = embedded;
        this.changed = changed;
    }

    /**
     * flag comes first in this parameter list and is also passed first to TimePickerKt.u, while
     * the shape is stored in first.
     */
    public ComposableLambda5(boolean flag, Shape shape, Function0 second, TimePickerColors timePickerColors, Function3 fourth, int changed) {
        this.kind = 5;
        this.flag = flag;
        this.first = shape;
        this.second = second;
        this.third = timePickerColors;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * The only constructor with a caller-supplied kind. first stays an Object so it can carry a
     * Throwable for kind 2 or a view model for kind 4. A wrong type here is only caught when
     * invoke runs the casts.
     */
    public ComposableLambda5(Object first, boolean flag, Function second, Function third, Function fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    public ComposableLambda5(RowScope rowScope, CurrencyOption currencyOption, CurrencySelectorOptions currencySelectorOptions, Function1 fourth, boolean flag, int changed) {
        this.kind = 1;
        this.first = rowScope;
        this.second = currencyOption;
        this.third = currencySelectorOptions;
        this.fourth = fourth;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                return BasicTooltipKt.f((PopupPositionProvider) this.first, (BasicTooltipState) this.second, (CoroutineScope) this.third, this.flag, (Function2) this.fourth, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                return CurrencySelectorToggleKt.c((RowScope) this.first, (CurrencyOption) this.second, (CurrencySelectorOptions) this.third, (Function1) this.fourth, this.flag, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 2:
                // Kind 2 reads first as a Throwable, so the general constructor must be given one.
                // It reads second and third as Function0 and fourth as Function1.
                return ErrorScreenKt.a((Throwable) this.first, this.flag, (Function0) this.second, (Function0) this.third, (Function1) this.fourth, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 3:
                return PaymentMethodRowButtonKt.s((String) this.first, (String) this.second, this.flag, (String) this.third, (PaymentSheet.Appearance.Embedded) this.fourth, this.changed, (Composer) composer, ((Integer) flags).intValue());
            case 4:
                // Kind 4 reuses the same slots with a different layout: second and third as
                // Function1 and fourth as Function0.
                return SignupGroupFlowExistingMembersScreenKt.existingMembersScreen((SignupGroupFlowViewModel) this.first, this.flag, (Function1) this.second, (Function1) this.third, (Function0) this.fourth, this.changed, (Composer) composer, ((Integer) flags).intValue());
            // Any kind not matched above lands here, including 5 and any larger value given to the
            // general constructor, and is run as the time picker call.
            default:
                return TimePickerKt.u(this.flag, (Shape) this.first, (Function0) this.second, (TimePickerColors) this.third, (Function3) this.fourth, this.changed, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
