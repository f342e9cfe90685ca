/*
 * Turns a one-argument callback into a no-argument function by binding it to one of thirty helpers
 * chosen by mode. The helpers span payment forms, customer-sheet, member-field editing, media
 * input, parser, retained-effect and search-bar code. Each invoke passes only the stored callback
 * and returns whatever the chosen helper returns. The mode is final, so the helper chosen at
 * construction cannot change.
 */
package unnamed;

import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.retain.RetainedEffectKt;

import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;

import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;
import io.ktor.http.parsing.ParserDslKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenCallbackAdapter
implements Function0 {
    public final int mode;
    public final Function1 callback;

    /**
     * Mode values 0 to 28 select a named case. 29 or any other value, negative values included,
     * selects SearchBarKt.A.
     */
    public ScreenCallbackAdapter(Function1 function1, int n) {
        this.mode = n;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // Modes 0 and 1 target the BACS mandate confirmation form.
            case 0: {
                return BacsMandateConfirmationFormKt.e(this.callback);
            }
            case 1: {
                return BacsMandateConfirmationFormKt.b(this.callback);
            }
            // Modes 2 to 8 all target CustomerSheetScreenKt, each calling a different helper.
            case 2: {
                return CustomerSheetScreenKt.q(this.callback);
            }
            case 3: {
                return CustomerSheetScreenKt.h(this.callback);
            }
            case 4: {
                return CustomerSheetScreenKt.n(this.callback);
            }
            case 5: {
                return CustomerSheetScreenKt.k(this.callback);
            }
            case 6: {
                return CustomerSheetScreenKt.p(this.callback);
            }
            case 7: {
                return CustomerSheetScreenKt.d(this.callback);
            }
            case 8: {
                return CustomerSheetScreenKt.s(this.callback);
            }
            // Modes 9 and 10 target the CVC recollection screen.
            case 9: {
                return CvcRecollectionScreenKt.e(this.callback);
            }
            case 10: {
                return CvcRecollectionScreenKt.p(this.callback);
            }
            // Modes 11 to 15 map, in order, to the custom member field editor's back, save,
            // delete, add-option and dialog-dismiss handlers.
            case 11: {
                return EditCustomMemberFieldScreenKt.onBackClicked(this.callback);
            }
            case 12: {
                return EditCustomMemberFieldScreenKt.onSaveClicked(this.callback);
            }
            case 13: {
                return EditCustomMemberFieldScreenKt.onDeleteClicked(this.callback);
            }
            case 14: {
                return EditCustomMemberFieldScreenKt.onAddOptionClicked(this.callback);
            }
            case 15: {
                return EditCustomMemberFieldScreenKt.onDialogDismissed(this.callback);
            }
            case 16: {
                // Mode 16 is the only dropdown-menu target, and mode 17 the only
                // institution-picker target.
                return ExposedDropdownMenuKt.f(this.callback);
            }
            case 17: {
                return InstitutionPickerScreenKt.z(this.callback);
            }
            // Modes 18 to 21 all target MediaInputSheetContentKt.
            case 18: {
                return MediaInputSheetContentKt.g(this.callback);
            }
            case 19: {
                return MediaInputSheetContentKt.c(this.callback);
            }
            case 20: {
                return MediaInputSheetContentKt.l(this.callback);
            }
            case 21: {
                return MediaInputSheetContentKt.k(this.callback);
            }
            case 22: {
                return ParserDslKt.a(this.callback);
            }
            // Modes 23 to 26 target RetainedEffectKt in the order c, b, d, a, not alphabetically,
            // so check the case before changing a mode number.
            case 23: {
                return RetainedEffectKt.c(this.callback);
            }
            case 24: {
                return RetainedEffectKt.b(this.callback);
            }
            case 25: {
                return RetainedEffectKt.d(this.callback);
            }
            case 26: {
                return RetainedEffectKt.a(this.callback);
            }
            // Modes 27 and 28 target SavedPaymentMethodTabLayoutUIKt.
            case 27: {
                return SavedPaymentMethodTabLayoutUIKt.w(this.callback);
            }
            case 28: {
                return SavedPaymentMethodTabLayoutUIKt.k(this.callback);
            }
            // Catches mode 29 and every value not matched above, so an out-of-range mode calls
            // this helper rather than throwing.
            default: {
                return SearchBarKt.A(this.callback);
            }
        }
    }
}
