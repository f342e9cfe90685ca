/*
 * Zero-argument supplier that returns one of 30 values chosen by the id. Most branches return a
 * callback or state object from a sign-up screen, a preview or a UI element. Two branches return a
 * boolean from SinksJvmKt, boxed on return, and any unmatched id creates a Size.
 */
package unnamed;

import com.bellenor.compose.screens.SignupGroupFlowBasicInfoScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditAddressScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowExtraInfoScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowStartScreenKt;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupLookupViewModel;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.ui.core.elements.SimpleTextSpec;
import com.stripe.android.uicore.elements.SingleChoiceDropdownUIKt;

import kotlin.jvm.functions.Function0;

import kotlinx.io.SinksJvmKt;

public final class SignupScreenSupplier
implements Function0 {
    public final int id;

    public SignupScreenSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Set only by ids 27 and 28, which break out of the switch instead of returning. Every
        // other case returns directly, so the flag is read only after one of those two
        // assignments.
        boolean flag;
        switch (this.id) {
            // Ids 0 to 3 return the results of one-letter statics on the Stripe sign-up screen,
            // unchanged.
            case 0: {
                return SignUpScreenKt.s();
            }
            case 1: {
                return SignUpScreenKt.d();
            }
            case 2: {
                return SignUpScreenKt.g();
            }
            case 3: {
                return SignUpScreenKt.u();
            }
            // Ids 4 to 9 supply no-op preview callbacks for the basic-info screen.
            case 4: {
                return SignupGroupFlowBasicInfoScreenKt.previewNoOpDismiss();
            }
            case 5: {
                return SignupGroupFlowBasicInfoScreenKt.previewNoOpCancel();
            }
            case 6: {
                return SignupGroupFlowBasicInfoScreenKt.previewNoOpSave();
            }
            case 7: {
                return SignupGroupFlowBasicInfoScreenKt.previewNoOpReset();
            }
            case 8: {
                return SignupGroupFlowBasicInfoScreenKt.previewNoOpCallback();
            }
            case 9: {
                return SignupGroupFlowBasicInfoScreenKt.previewNoOpClick();
            }
            // Unlike its neighbours, id 10 creates a state holder instead of a no-op callback.
            case 10: {
                return SignupGroupFlowBasicInfoScreenKt.createSignupFlagState();
            }
            // The ids do not follow the callback names: 11 is the third, 12 the fourth, 13 the
            // second and 14 the first.
            case 11: {
                return SignupGroupFlowEditAddressScreenKt.noOpThirdCallback();
            }
            case 12: {
                return SignupGroupFlowEditAddressScreenKt.noOpFourthCallback();
            }
            case 13: {
                return SignupGroupFlowEditAddressScreenKt.noOpSecondCallback();
            }
            case 14: {
                return SignupGroupFlowEditAddressScreenKt.noOpFirstCallback();
            }
            case 15: {
                return SignupGroupFlowExtraInfoScreenKt.previewNoOpAction();
            }
            case 16: {
                return SignupGroupFlowExtraInfoScreenKt.previewNoOpDismissAction();
            }
            case 17: {
                return SignupGroupFlowExtraInfoScreenKt.previewNoOpConfirmAction();
            }
            case 18: {
                return SignupGroupFlowStartScreenKt.doNothing();
            }
            case 19: {
                return SignupGroupFlowStartScreenKt.noOpOnClick();
            }
            case 20: {
                return SignupGroupFlowStartScreenKt.noOpOnBack();
            }
            case 21: {
                return SignupGroupFlowStartScreenKt.noOpOnContentClick();
            }
            case 22: {
                return SignupGroupFlowStartScreenKt.noOpOnRetry();
            }
            // Builds the group-info flow through a static on the lookup view model, so no
            // view-model instance is needed.
            case 23: {
                return SignupGroupLookupViewModel.createGroupInfoFlow();
            }
            case 24: {
                return SimpleTextSpec.d();
            }
            case 25: {
                return SimpleTextSpec.c();
            }
            case 26: {
                return SingleChoiceDropdownUIKt.e();
            }
            // The boolean results of ids 27 and 28 are autoboxed to Boolean by the shared return
            // below.
            case 27: {
                flag = SinksJvmKt.a();
                break;
            }
            case 28: {
                flag = SinksJvmKt.b();
                break;
            }
            // Any id outside 0 to 28 creates a Size from the same-package class, so a bad id
            // yields a Size and not an error.
            default: {
                return Size.create();
            }
        }
        return flag;
    }
}
