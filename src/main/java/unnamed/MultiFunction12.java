/*
 * Wraps thirty different one-argument handlers behind a single Function1 and chooses the handler
 * by the kind given at construction. Instances carry no other state, so each branch depends only
 * on the argument it receives and on the static code it calls. The argument is cast to the type
 * its branch expects, so an instance must only be invoked with values of that type.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.bellenor.compose.screens.ShareGroupLinkScreenKt;
import com.bellenor.compose.screens.ShareInfoWithEcbScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowBasicInfoScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowExtraInfoScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileBirthDateScreenKt;
import com.bellenor.view.fragments.ShareMatchResultsFragment;
import com.bellenor.view.widgets.BellenorDatePicker;
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.link.ui.signup.SignUpViewModel;
import com.stripe.android.model.ShippingMethod;
import com.stripe.android.view.ShippingMethodAdapter;

import io.intercom.android.sdk.survey.ui.questiontype.text.ShortTextQuestionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Single-argument lambda whose body is chosen by kind. */
public final class MultiFunction12 implements Function1 {
    /**
     * Must match the argument type the caller will pass. A mismatch throws ClassCastException in
     * invoke, not at construction.
     */
    public final int kind;

    public MultiFunction12(int i2) {
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 handles the birth date picker. Kinds 1 to 8 are share-link screen handlers,
        // mostly semantics setters. Kinds 9 and 10 handle a share error and shared text. Kinds 11
        // to 16 go to SharedPartnerAuthKt, 17 to 19 to the sheet helpers, 20 to the shipping
        // method adapter, 21 to a keyboard action, and 22 to 24 to the sign-up screen and its view
        // model.
        switch (this.kind) {
            case 0:
                return SetupProfileBirthDateScreenKt.updateBirthDatePicker((BellenorDatePicker) obj);
            case 1:
                return ShareGroupLinkScreenKt.onShareLinkEvent((Unit) obj);
            case 2:
                return ShareGroupLinkScreenKt.titleSemantics((SemanticsPropertyReceiver) obj);
            case 3:
                return ShareGroupLinkScreenKt.descriptionSemantics((SemanticsPropertyReceiver) obj);
            case 4:
                return ShareGroupLinkScreenKt.onShareLinkError((Throwable) obj);
            case 5:
                return ShareGroupLinkScreenKt.linkSemantics((SemanticsPropertyReceiver) obj);
            case 6:
                return ShareGroupLinkScreenKt.copyButtonSemantics((SemanticsPropertyReceiver) obj);
            case 7:
                return ShareGroupLinkScreenKt.shareButtonSemantics((SemanticsPropertyReceiver) obj);
            case 8:
                return ShareGroupLinkScreenKt.closeButtonSemantics((SemanticsPropertyReceiver) obj);
            case 9:
                return ShareInfoWithEcbScreenKt.onShareInfoError((Throwable) obj);
            case 10:
                return ShareMatchResultsFragment.onShareText((String) obj);
            case 11:
                return SharedPartnerAuthKt.p((SemanticsPropertyReceiver) obj);
            case 12:
                return SharedPartnerAuthKt.n((SemanticsPropertyReceiver) obj);
            case 13:
                return SharedPartnerAuthKt.B((String) obj);
            case 14:
                return SharedPartnerAuthKt.j((String) obj);
            case 15:
                return SharedPartnerAuthKt.s((String) obj);
            case 16:
                return SharedPartnerAuthKt.r((String) obj);
            case 17:
                return SheetDefaultsKt.b((SheetValue) obj);
            case 18:
                return SheetState.a((SheetValue) obj);
            case 19:
                return SheetState.e((SheetValue) obj);
            case 20:
                return ShippingMethodAdapter.a((ShippingMethod) obj);
            case 21:
                return ShortTextQuestionKt.f((KeyboardActionScope) obj);
            case 22:
                return SignUpScreenKt.j((SemanticsPropertyReceiver) obj);
            case 23:
                return SignUpViewModel.a((SignUpScreenState) obj);
            case 24:
                return SignUpViewModel.c((SignUpScreenState) obj);
            case 25:
                // Kinds 25 to 27 feed the basic-info signup screen its error, text and checkbox
                // events.
                return SignupGroupFlowBasicInfoScreenKt.onBasicInfoError((Throwable) obj);
            case 26:
                return SignupGroupFlowBasicInfoScreenKt.onBasicInfoTextChanged((String) obj);
            case 27:
                return SignupGroupFlowBasicInfoScreenKt.onBasicInfoCheckedChanged((Boolean) obj);
            case 28:
                return SignupGroupFlowExtraInfoScreenKt.onExtraInfoOptionSelected((Integer) obj);
            // Reached by 29 and by any value outside 0 to 28, so an unexpected kind is treated as
            // an extra-info checkbox change. The cast then fails unless the argument is a Boolean
            // or null.
            default:
                return SignupGroupFlowExtraInfoScreenKt.onExtraInfoCheckedChanged((Boolean) obj);
        }
    }
}
