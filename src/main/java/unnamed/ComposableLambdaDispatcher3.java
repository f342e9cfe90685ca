/*
 * Packs seven different targets behind one Function2 class. Each instance holds a receiver object,
 * an int that is passed on unchanged, and a variant number. When invoke is called with a Composer
 * and an Integer, it casts the receiver to the type the chosen target expects and forwards all
 * four values to that static function. The receiver's runtime type must therefore match the
 * variant, or the cast throws ClassCastException when invoke runs rather than at construction.
 */
package unnamed;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.verify.VerifyCodeHeaderKt;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.stripe.android.financialconnections.domain.ConfirmVerification;
import com.stripe.android.financialconnections.features.common.VerificationSectionKt;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenKt;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenViewModel;
import com.stripe.android.link.ui.verification.VerificationBodyKt;
import com.stripe.android.link.ui.verification.VerificationScreenKt;
import com.stripe.android.link.ui.verification.VerificationViewModel;
import com.stripe.android.model.ConsentUi;

import kotlin.jvm.functions.Function2;

public final class ComposableLambdaDispatcher3 implements Function2 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final Object receiver;
    /**
     * Passed through as the second argument of every target; this class never reads or changes it.
     */
    public final int changedFlags;

    public ComposableLambdaDispatcher3(Object obj, int i, int i2) {
        this.variant = i2;
        this.receiver = obj;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Function2 contract is untyped, so the first argument is cast to Composer and the
        // second is unboxed; a null or non-Integer second argument throws before any target runs.
        Composer applier = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return TextLinkScope.m((TextLinkScope) this.receiver, this.changedFlags, applier, intValue);
            case 1:
                return ToggleableAppBarItem.b((ToggleableAppBarItem) this.receiver, this.changedFlags, applier, intValue);
            case 2:
                return UpdateCardScreenKt.f((UpdateCardScreenViewModel) this.receiver, this.changedFlags, applier, intValue);
            case 3:
                return VerificationBodyKt.c((ConsentUi.ConsentSection) this.receiver, this.changedFlags, applier, intValue);
            case 4:
                return VerificationScreenKt.b((VerificationViewModel) this.receiver, this.changedFlags, applier, intValue);
            case 5:
                return VerificationSectionKt.a((ConfirmVerification.OTPError) this.receiver, this.changedFlags, applier, intValue);
            // Variant 6 and every value outside 0 to 5 reach this branch, so the receiver must
            // then be a UserIdentifier.
            default:
                return VerifyCodeHeaderKt.recomposeGeneralVerifyCodeHeader((UserIdentifier) this.receiver, this.changedFlags, applier, intValue);
        }
    }
}
