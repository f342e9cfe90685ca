/*
 * Replays a composable call: it stores up to five arguments of any type plus an int of flags, and
 * when invoked with a Composer and the changed value it casts the stored slots to what the chosen
 * target expects and calls it. kind picks one of fifteen targets, 0 to 13 plus the default branch.
 * The five slots and the flags are final and are set once by one of two constructors, so every
 * invoke repeats the call with the same captured arguments. The only per-call inputs are the
 * Composer and the changed value.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.onboarding.OnboardingMethodScreenKt;
import com.bellenor.sdk.domain.model.post.PollPost;
import com.stripe.android.common.taptoadd.ui.TapToAddCardLayoutKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState;
import com.stripe.android.link.LinkAppearance;
import com.stripe.android.link.onramp.ui.OnrampKYCRefreshScreenKt;
import com.stripe.android.link.onramp.ui.VerifyKYCInfo;
import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.link.ui.wallet.WalletUiState;
import com.stripe.android.model.CardBrand;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;

import io.intercom.android.sdk.helpcenter.search.ArticleSearchState;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;
import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.post.PostActivityV2Kt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaDispatcher2 implements Function2 {
    public final int kind;
    /**
     * The five slots are typed Object and mean different things for each kind. A value stored with
     * the wrong type for its kind only fails later, as a ClassCastException inside invoke.
     */
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;
    public final Object fifth;
    /**
     * Passed to every target just before the Composer. It is separate from the changed value that
     * invoke receives, which is unboxed and passed last.
     */
    public final int changedFlags;

    /**
     * General constructor. Callers must put the arguments in the order the target for their kind
     * takes them, because invoke forwards first to fifth by position.
     */
    public ComposeLambdaDispatcher2(Object first, Object second, Object third, Object fourth, Object fifth, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }

    /**
     * Transition-only constructor: it forces kind 12. Its parameters come in the order the kind 12
     * branch uses them (transition, animation state, two untyped values, spec), so the state ends
     * up in fourth and the spec in fifth.
     */
    public ComposeLambdaDispatcher2(Transition first, Transition.TransitionAnimationState fourth, Object second, Object third, FiniteAnimationSpec fifth, int changedFlags) {
        this.kind = 12;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Every branch unboxes changedObject with intValue, so a null changed value throws
        // NullPointerException whatever the kind.
        switch (this.kind) {
            case 0:
                // Kind 0 casts only the first slot. The other four are passed as plain Objects, so
                // any values, including null, get through here.
                return ComposableLambdaImpl.n((ComposableLambdaImpl) this.first, this.second, this.third, this.fourth, this.fifth, this.changedFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 1:
                return FileActionSheetKt.d((Answer.MediaAnswer.MediaItem) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, this.changedFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 2:
                // The stored activity is passed to the static r as an ordinary first argument
                // instead of being the receiver.
                IntercomArticleSearchActivity intercomArticleSearchActivity = (IntercomArticleSearchActivity) this.first;
                return IntercomArticleSearchActivity.r(intercomArticleSearchActivity, (ArticleSearchState) this.second, (Function0) this.third, (Function1) this.fourth, (Function1) this.fifth, this.changedFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 3:
                Function2 firstContent = (Function2) this.first;
                Function2 secondContent = (Function2) this.second;
                Function2 thirdContent = (Function2) this.third;
                Function2 fourthContent = (Function2) this.fourth;
                // Kind 3 treats all five slots as Function2 content lambdas, taken in slot order.
                return ListItemKt.b(firstContent, secondContent, thirdContent, fourthContent, (Function2) this.fifth, this.changedFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 4:
                return NetworkingLinkSignupScreenKt.q((NetworkingLinkSignupState) this.first, (Function1) this.second, (Function1) this.third, (Function0) this.fourth, (Function0) this.fifth, this.changedFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 5:
                Function0 firstAction = (Function0) this.first;
                Function0 secondAction = (Function0) this.second;
                Function0 thirdAction = (Function0) this.third;
                Function0 fourthAction = (Function0) this.fourth;
                return OnboardingMethodScreenKt.rerunOnboardingMethodScreen(firstAction, secondAction, thirdAction, fourthAction, (Function0) this.fifth, this.changedFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 6:
                LinkAppearance.State state = (LinkAppearance.State) this.first;
                return OnrampKYCRefreshScreenKt.l(state, (VerifyKYCInfo) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, this.changedFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 7:
                PaddingValues paddingValues = (PaddingValues) this.first;
                Function3 firstSlot = (Function3) this.second;
                Modifier modifier = (Modifier) this.third;
                Function3 secondSlot = (Function3) this.fourth;
                // Kind 7 uses Function3 slots in second, fourth and fifth, with padding and a
                // Modifier in the other two.
                return PaymentMethodRowButtonKt.a(paddingValues, firstSlot, modifier, secondSlot, (Function3) this.fifth, this.changedFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 8:
                PaddingValues rowPadding = (PaddingValues) this.first;
                Function3 rowContent = (Function3) this.second;
                Modifier rowModifier = (Modifier) this.third;
                // Kind 8 differs from kind 7 only in the fourth slot: a FlatWithDisclosure row
                // style instead of a Function3, sent to j instead of a.
                return PaymentMethodRowButtonKt.j(rowPadding, rowContent, rowModifier, (PaymentSheet.Appearance.Embedded.RowStyle.FlatWithDisclosure) this.fourth, (Function3) this.fifth, this.changedFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 9:
                // The String casts on the third and fourth slots let null through, so what happens
                // with null text depends only on PostActivityV2Kt.b.
                return PostActivityV2Kt.b((Modifier) this.first, (Avatar) this.second, (String) this.third, (String) this.fourth, (Function0) this.fifth, this.changedFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 10:
                PollPost pollPost = (PollPost) this.first;
                // The List and Set are raw casts: the types of their elements are not checked
                // here.
                return PostRecipientsDetailScreenKt.rerunPollRecipientsContent(pollPost, (List) this.second, (Set) this.third, (Function1) this.fourth, (Function0) this.fifth, this.changedFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 11:
                ColumnScope columnScope = (ColumnScope) this.first;
                CardBrand cardBrand = (CardBrand) this.second;
                String firstText = (String) this.third;
                return TapToAddCardLayoutKt.a(columnScope, cardBrand, firstText, (String) this.fourth, (Function2) this.fifth, this.changedFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            case 12:
                Transition transition = (Transition) this.first;
                Transition.TransitionAnimationState transitionAnimationState = (Transition.TransitionAnimationState) this.fourth;
                FiniteAnimationSpec finiteAnimationSpec = (FiniteAnimationSpec) this.fifth;
                Composer composer = (Composer) composerObject;
                // second and third are forwarded without a cast because they carry the
                // transition's generic state type, which is unknown at this point.
                Object invoke = TransitionKt.b(transition, transitionAnimationState, this.second, this.third, finiteAnimationSpec, this.changedFlags, composer, ((Integer) changedObject).intValue());
                return invoke;
            case 13:
                return UpdatePaymentMethodUIKt.c((String) this.first, (String) this.second, (String) this.third, (String) this.fourth, (Modifier) this.fifth, this.changedFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
            // Kind 14 and any value outside 0 to 13 arrive here.
            default:
                return WalletScreenKt.d((WalletUiState) this.first, (Function1) this.second, (Function1) this.third, (Function0) this.fourth, (Function0) this.fifth, this.changedFlags, (Composer) composerObject, ((Integer) changedObject).intValue());
        }
    }
}
