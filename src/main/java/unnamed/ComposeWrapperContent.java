/*
 * Compose content callback that stores three untyped arguments, one boolean flag and an int
 * changed. On invoke it casts them and forwards them, with the Composer and the unboxed flags it
 * receives, to one of thirteen composable functions chosen by variant. Variants 0 to 11 name
 * functions for address autocomplete, card details, checkbox, mandate and link forms, customer
 * sheet, exit modal, invite menu, primary button, receipt list, calendar alert and sign-up. Any
 * other value reaches TimePickerKt.q. The four constructors differ only in parameter order and all
 * fill the same fields, so callers must follow the order of the overload they call.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.state.ToggleableState;

import com.bellenor.compose.components.ReceiptListItemKt;
import com.bellenor.compose.components.menus.InviteBellenorMenuKt;
import com.bellenor.compose.screens.SelectCalendarAlertScreenKt;
import com.bellenor.sdk.domain.model.payment.PaymentReceipt;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.sdk.ui.viewmodel.currency.CurrencyViewModel;
import com.stripe.android.core.utils.UserFacingLogger;
import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;
import com.stripe.android.financialconnections.features.exit.ExitModalKt;
import com.stripe.android.financialconnections.ui.TextResource;
import com.stripe.android.link.ui.PrimaryButtonKt;
import com.stripe.android.link.ui.PrimaryButtonState;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.lpmfoundations.paymentmethod.definitions.CombinedLinkMandateElement;
import com.stripe.android.lpmfoundations.paymentmethod.link.LinkFormElement;
import com.stripe.android.paymentsheet.addresselement.AutocompleteAppearanceContext;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.paymentsheet.addresselement.AutocompleteViewModel;
import com.stripe.android.paymentsheet.ui.CardBrandChoice;
import com.stripe.android.paymentsheet.ui.CardDetailsUIKt;
import com.stripe.android.uicore.elements.IdentifierSpec;

import java.util.List;
import java.util.Set;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapperContent implements Function2 {
    /**
     * Chooses the target in invoke; nothing checks it against the types actually stored in first,
     * second and third.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed through to every target, but in different positions: first for variants 1, 2 and 11,
     * second for 3, 5, 7 and 10, third for 6, 8 and 9, and fourth for 0, 4 and the default.
     */
    public final boolean flag;
    /**
     * Passed unchanged as the argument just before the Composer in every branch.
     */
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        // Casts happen only here, so an instance built with the wrong variant constructs without
        // error but throws ClassCastException when invoked; null values pass the casts unchanged,
        // while a null changedFlags fails on unboxing.
        switch (this.variant) {
            case 0:
                // third is cast to Integer, not unboxed, so a null third reaches
                // AutocompleteScreenKt.h as null.
                return AutocompleteScreenKt.h((AutocompleteViewModel) this.first, (AutocompleteAppearanceContext) this.second, (Integer) this.third, this.flag, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            case 1:
                return CardDetailsUIKt.m(this.flag, (CardBrandChoice) this.first, (List) this.second, (Function1) this.third, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            case 2:
                return CheckboxKt.d(this.flag, (ToggleableState) this.first, (Modifier) this.second, (CheckboxColors) this.third, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            case 3:
                // Variants 3 and 7 share one argument order: the element itself first, then flag,
                // a Set and an IdentifierSpec.
                return CombinedLinkMandateElement.a((CombinedLinkMandateElement) this.first, this.flag, (Set) this.second, (IdentifierSpec) this.third, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            case 4:
                return CustomerSheetScreenKt.e((CustomerSheetViewState.AddPaymentMethod) this.first, (Function1) this.second, (UserFacingLogger) this.third, this.flag, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            case 5:
                return ExitModalKt.b((TextResource) this.first, this.flag, (Function0) this.second, (Function0) this.third, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            case 6:
                // Both first and second are cast to Bellenor here.
                return InviteBellenorMenuKt.menuItemRecompose((Bellenor) this.first, (Bellenor) this.second, this.flag, (Function0) this.third, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            case 7:
                return LinkFormElement.a((LinkFormElement) this.first, this.flag, (Set) this.second, (IdentifierSpec) this.third, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            case 8:
                return PrimaryButtonKt.b((BoxScope) this.first, (PrimaryButtonState) this.second, this.flag, (Function0) this.third, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            case 9:
                return ReceiptListItemKt.rerenderReceiptListItem((PaymentReceipt) this.first, (CurrencyViewModel) this.second, this.flag, (Function1) this.third, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            case 10:
                // Variant 10 expects Strings in both first and second, with flag between them in
                // the call.
                return SelectCalendarAlertScreenKt.itemViewRecompose((String) this.first, this.flag, (String) this.second, (Function0) this.third, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            case 11:
                return SignUpScreenKt.A(this.flag, (SignUpScreenState) this.first, (Function0) this.second, (SoftwareKeyboardController) this.third, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
            // Any variant not listed above, such as 12 or -1, arrives here and expects a Modifier,
            // an AnalogTimePickerState and TimePickerColors.
            default:
                return TimePickerKt.q((Modifier) this.first, (AnalogTimePickerState) this.second, (TimePickerColors) this.third, this.flag, this.changed, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }

    public ComposeWrapperContent(Object first, Object second, Object third, boolean flag, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Takes a kotlin Function in fourth position, after flag, and stores it in third; invoke later
     * casts it to Function0 or Function1 depending on variant.
     */
    public ComposeWrapperContent(Object first, Object second, boolean flag, Function function, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = function;
        this.changed = changed;
    }

    /**
     * Takes flag in second position; otherwise it fills the same fields as the other constructors.
     */
    public ComposeWrapperContent(Object first, boolean flag, Object second, Object third, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Takes flag first, matching the call order used in variants 1, 2 and 11.
     */
    public ComposeWrapperContent(boolean flag, Object first, Object second, Object third, int changed, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }
}
