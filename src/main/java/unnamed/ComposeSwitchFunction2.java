/*
 * Replays one of eleven static calls, chosen by kind, from a captured subject, a captured extra
 * and a boolean flag plus the two invoke arguments. Most kinds treat p1 as a Composer and p2 as an
 * Integer, but kind 7 treats them as a String and a List. Four constructors fill the same three
 * slots: one fixes kind 6, and the others take kind from the caller. So the caller must pair each
 * kind with values of the types its branch casts to.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavHostController;

import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;
import com.stripe.android.financialconnections.features.common.VerificationSectionKt;
import com.stripe.android.financialconnections.ui.CompositionLocalKt;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;
import com.stripe.android.ui.core.elements.BsbElement;
import com.stripe.android.ui.core.elements.BsbElementUIKt;
import com.stripe.android.ui.core.elements.CvcElement;
import com.stripe.android.ui.core.elements.SimpleDialogElementUIKt;
import com.stripe.android.uicore.elements.AddressController;
import com.stripe.android.uicore.elements.IdentifierSpec;
import com.stripe.android.uicore.elements.OTPElement;
import com.stripe.android.uicore.elements.TextFieldController;

import io.ktor.util.StringValuesBuilder;
import io.ktor.util.StringValuesKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ComposeSwitchFunction2 implements Function2 {

    /**
     * Values 0 to 9 have their own branch, and 10 or any other value reaches the default branch.
     */
    public final int kind;

    /**
     * subject and extra have no fixed type and each branch casts them, so a mismatch shows up as a
     * ClassCastException only when invoke runs.
     */
    public final Object subject;

    public final boolean flag;

    public final Object extra;

    /**
     * Fixed to kind 6: the action lands in extra and the text in subject, which is where case 6
     * reads them back.
     */
    public ComposeSwitchFunction2(String text, boolean flag, Function0 action) {
        this.kind = 6;
        this.extra = action;
        this.subject = text;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Object extra = this.extra;
        Object subject = this.subject;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                return AutocompleteScreenKt.f((Function4) subject, flag, (Function0) extra, (Composer) p1, (Integer) p2);
            case 1:
                return BsbElementUIKt.a((BsbElement) subject, flag, (IdentifierSpec) extra, (Composer) p1, (Integer) p2);
            case 2:
                return CompositionLocalKt.a((NavHostController) subject, flag, (Function2) extra, (Composer) p1,
                        (Integer) p2);
            case 3:
                // Here subject is cast to Function1 and extra to Function0. The last constructor
                // stores its action in extra and the other function in subject, which fits this
                // layout.
                return CreatePayoutAccountFlow3ScreenKt.recomposePayoutAccountSection(flag, (Function0) extra,
                        (Function1) subject, (Composer) p1, (Integer) p2);
            case 4:
                return SavedPaymentMethodTabLayoutUIKt.i((CvcElement) subject, flag, (FocusRequester) extra,
                        (Composer) p1, (Integer) p2);
            case 5:
                return SelectGroupAgeScreenKt.recomposeGroupAgeContent(flag, (Function0) extra, (Function0) subject,
                        (Composer) p1, (Integer) p2);
            case 6:
                return SimpleDialogElementUIKt.c((Function0) extra, (String) subject, flag, (Composer) p1,
                        (Integer) p2);
            case 7:
                // p1 and p2 are cast to String and List here rather than Composer and Integer, so
                // this kind must be invoked with a name and a list of values.
                return StringValuesKt.b(flag, (StringValuesBuilder) subject, (Function2) extra, (String) p1,
                        (List) p2);
            case 8:
                return USBankAccountFormKt.i((TextFieldController) subject, flag, (IdentifierSpec) extra,
                        (Composer) p1, (Integer) p2);
            case 9:
                return USBankAccountFormKt.o(flag, (AddressController) subject, (IdentifierSpec) extra,
                        (Composer) p1, (Integer) p2);
            // Also reached by any kind outside 0 to 9. flag comes first, then the OTP element from
            // subject and the focus requester from extra.
            default:
                return VerificationSectionKt.d(flag, (OTPElement) subject, (FocusRequester) extra, (Composer) p1,
                        (Integer) p2);
        }
    }

    /**
     * Fills the same slots as the next constructor with only the parameter order swapped, and the
     * caller supplies kind.
     */
    public ComposeSwitchFunction2(Object subject, boolean flag, Object extra, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.flag = flag;
        this.extra = extra;
    }

    public ComposeSwitchFunction2(boolean flag, Object subject, Object extra, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.subject = subject;
        this.extra = extra;
    }

    /**
     * Stores action in extra and other in subject, the reverse of the parameter order, to match
     * the layout cases 3 and 5 read.
     */
    public ComposeSwitchFunction2(boolean flag, Function0 action, Function other, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.extra = action;
        this.subject = other;
    }
}
