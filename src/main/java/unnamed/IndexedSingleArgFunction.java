/*
 * Bundles thirty one-argument callbacks behind one Function1 type, chosen by an integer fixed at
 * construction. invoke casts its argument to the type the chosen target expects and returns that
 * target's result. Those types include Result, String, CreationExtras, SemanticsPropertyReceiver
 * and AnimationScope, so a wrong argument type surfaces as a ClassCastException at the cast.
 * Targets include Stripe networking and UI helpers, Intercom survey components, Compose animation
 * and surface helpers, and subgroup, subscription and lineup code.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.material.SurfaceKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bellenor.model.ui.ResponderPlayer;
import com.bellenor.sdk.domain.model.payment.PaymentItem;
import com.bellenor.view.activities.SubgroupSettingsActivity;
import com.bellenor.view.activities.SubgroupsActivity;
import com.bellenor.view.activities.subscription.SubscriptionDetailActivity;
import com.bellenor.view.adapters.lineup.SubstituteAdapter;
import com.stripe.android.connect.webview.StripeConnectWebViewContainerViewModel;
import com.stripe.android.core.networking.StripeClientUserAgentHeaderFactory;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.networking.StripeApiRepository;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetStateKt;

import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class IndexedSingleArgFunction implements Function1 {
    /**
     * Values 0 to 28 select one case each; any other value, negatives included, runs
     * SuspendAnimationKt.b.
     */
    public final int index;

    public IndexedSingleArgFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            // Cases 0 to 5 each take a kotlin Result and call a different StripeApiRepository
            // member, so the number alone decides which member handles the result.
            case 0:
                return StripeApiRepository.d((Result) obj);
            case 1:
                return StripeApiRepository.o((Result) obj);
            case 2:
                return StripeApiRepository.a((Result) obj);
            case 3:
                return StripeApiRepository.m((Result) obj);
            case 4:
                return StripeApiRepository.c((Result) obj);
            case 5:
                return StripeApiRepository.b((Result) obj);
            case 6:
                return StripeBottomSheetStateKt.a((ModalBottomSheetValue) obj);
            case 7:
                return StripeClientUserAgentHeaderFactory.a((String) obj);
            case 8:
                return StripeConnectWebViewContainerViewModel.a((CreationExtras) obj);
            // Cases 9 and 10 pass a String to the activity methods createGroupViewModel and
            // createViewModel respectively.
            case 9:
                return SubgroupSettingsActivity.createGroupViewModel((String) obj);
            case 10:
                return SubgroupsActivity.createViewModel((String) obj);
            case 11:
                return SubscriptionDetailActivity.ignoreProductItem((PaymentItem) obj);
            // Cases 12 and 13 both take a ResponderPlayer but call separate SubstituteAdapter
            // checks, so swapping the two indices changes which check runs.
            case 12:
                return SubstituteAdapter.isNonEmptySubstitute((ResponderPlayer) obj);
            case 13:
                return SubstituteAdapter.isNotEmptyPlayer((ResponderPlayer) obj);
            case 14:
                return SuccessContentKt.m((String) obj);
            case 15:
                return SuccessContentKt.h((String) obj);
            // Cases 16 and 18 both take a SemanticsPropertyReceiver but call members of different
            // holders.
            case 16:
                return SuccessContentKt.A((SemanticsPropertyReceiver) obj);
            case 17:
                return SuccessContentKt.q((Integer) obj);
            case 18:
                return SurfaceKt.b((SemanticsPropertyReceiver) obj);
            case 19:
                return SurveyComponentKt.l((String) obj);
            case 20:
                return SurveyComponentKt.e((SurveyState.Content.SecondaryCta) obj);
            // Cases 19 to 24 all go to SurveyComponentKt, except 20, which takes a SecondaryCta.
            // Cases 21 and 23 take a CoroutineScope, and 19, 22 and 24 take a String.
            case 21:
                return SurveyComponentKt.j((CoroutineScope) obj);
            case 22:
                return SurveyComponentKt.i((String) obj);
            case 23:
                return SurveyComponentKt.f((CoroutineScope) obj);
            case 24:
                return SurveyComponentKt.c((String) obj);
            case 25:
                return SurveyCtaButtonComponentKt.f((SurveyState.Content.SecondaryCta) obj);
            case 26:
                return SurveyTopBarComponentKt.f((DrawScope) obj);
            // Cases 27, 28 and the default all take an AnimationScope and call different
            // SuspendAnimationKt members.
            case 27:
                return SuspendAnimationKt.f((AnimationScope) obj);
            case 28:
                return SuspendAnimationKt.i((AnimationScope) obj);
            default:
                return SuspendAnimationKt.b((AnimationScope) obj);
        }
    }
}
