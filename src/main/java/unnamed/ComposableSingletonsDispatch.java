/*
 * Routes one two-argument call to one of thirty static functions, picked by an int fixed at
 * construction. Every case except variant 0 treats the arguments as a Composer and a boxed Integer
 * and forwards them to a function of a screen's or component's singletons holder class. Variant 0
 * instead takes a String and a coroutine context element. The instance stores only the variant,
 * and each target's result is returned unchanged.
 */
package unnamed;

import androidx.compose.material.ComposableSingletons$BottomSheetScaffoldKt;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.ComposableSingletons$ActionCardViewKt;
import com.bellenor.compose.components.ComposableSingletons$AdaptableIconKt;
import com.bellenor.compose.components.dialog.ComposableSingletons$ActionDialogKt;
import com.bellenor.compose.components.item.ComposableSingletons$BaseListItemKt;
import com.bellenor.compose.screens.ComposableSingletons$ActivitiesScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$AddEmailScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$AddPayoutAccountMissingInfoScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$BindPhoneNumberScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$AcceptTermsScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$BaseVerifyCodeScreenKt;
import com.stripe.android.financialconnections.features.accountupdate.ComposableSingletons$AccountUpdateRequiredModalKt;
import com.stripe.android.financialconnections.features.attachpayment.ComposableSingletons$AttachPaymentScreenKt;
import com.stripe.android.financialconnections.features.common.ComposableSingletons$AccountItemKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.ComposableSingletons$BacsMandateConfirmationFormKt;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsDispatch implements Function2 {
    /**
     * Values 0 to 28 map to their own cases, and any other value, negative or above 28, falls to
     * the default branch.
     */
    public final int variant;

    /**
     * The instance keeps no other state, so this argument is its whole configuration.
     */
    public ComposableSingletonsDispatch(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts happen inside each case, so wrong argument types fail with ClassCastException only
        // when that case runs. A null second argument fails on intValue with NullPointerException.
        switch (this.variant) {
            case 0:
                // This is the only case with a different shape: obj must be a String and obj2 a
                // CoroutineContext.Element, so callers of this variant cannot pass Compose
                // arguments.
                return CombinedContext.b((String) obj, (CoroutineContext.Element) obj2);
            case 1:
                // Variants 1 and 2 both target the accept-terms holder. Callers choose the target
                // by number alone, so the numbering must stay stable.
                return ComposableSingletons$AcceptTermsScreenKt.acceptTermsScreenVariantOne((Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ComposableSingletons$AcceptTermsScreenKt.acceptTermsScreenVariantTwo((Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ComposableSingletons$AccountItemKt.d((Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return ComposableSingletons$AccountItemKt.b((Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ComposableSingletons$AccountUpdateRequiredModalKt.c((Composer) obj, ((Integer) obj2).intValue());
            case 6:
                // Neighbouring numbers on the same holder, such as 6 to 8 here, pick separate
                // functions of that holder with identical arguments.
                return ComposableSingletons$ActionCardViewKt.actionCardIcon((Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return ComposableSingletons$ActionCardViewKt.actionCardTitle((Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return ComposableSingletons$ActionCardViewKt.actionCardPreview((Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return ComposableSingletons$ActionDialogKt.composeContent((Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return ComposableSingletons$ActivitiesScreenKt.activitiesEmptyContent((Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return ComposableSingletons$ActivitiesScreenKt.activitiesScreenPreview((Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return ComposableSingletons$AdaptableIconKt.adaptableIconPreview((Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return ComposableSingletons$AddEmailScreenKt.addEmailTitle((Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return ComposableSingletons$AddEmailScreenKt.addEmailScreenPreview((Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return ComposableSingletons$AddPayoutAccountMissingInfoScreenKt.missingInfoScreenPreview((Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return ComposableSingletons$AttachPaymentScreenKt.d((Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return ComposableSingletons$BacsMandateConfirmationFormKt.b((Composer) obj, ((Integer) obj2).intValue());
            case 18:
                // Cases 18 to 20 share the list-item holder, 21 to 25 the verify-code holder and
                // 26 to 28 the phone-binding holder.
                return ComposableSingletons$BaseListItemKt.renderShareIcon((Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return ComposableSingletons$BaseListItemKt.renderGroupNameItem((Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return ComposableSingletons$BaseListItemKt.renderForwardArrowItem((Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return ComposableSingletons$BaseVerifyCodeScreenKt.emptyComposable((Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return ComposableSingletons$BaseVerifyCodeScreenKt.emptyTfaContent((Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return ComposableSingletons$BaseVerifyCodeScreenKt.placeholderText((Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return ComposableSingletons$BaseVerifyCodeScreenKt.tfaVerifyCodeHeader((Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return ComposableSingletons$BaseVerifyCodeScreenKt.baseVerifyCodePreview((Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return ComposableSingletons$BindPhoneNumberScreenKt.bindPhoneTitle((Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return ComposableSingletons$BindPhoneNumberScreenKt.bindPhoneDescription((Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return ComposableSingletons$BindPhoneNumberScreenKt.bindPhoneScreenPreview((Composer) obj, ((Integer) obj2).intValue());
            // Any variant outside 0 to 28, for example 29 or -1, lands here and calls the bottom
            // sheet scaffold holder, so an out-of-range number reaches this target instead of
            // raising an error.
            default:
                return ComposableSingletons$BottomSheetScaffoldKt.a((Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
