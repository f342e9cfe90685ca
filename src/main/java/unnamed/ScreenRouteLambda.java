/*
 * Defers one of thirty calls, each taking a single captured int plus a Composer and an int from
 * the caller. The caller picks the target by passing caseIndex to the constructor. invoke casts p1
 * to a Composer and unboxes p2, then forwards value, the Composer and the int to the matching
 * static method and returns its result. Indices 0 through 28 have their own branches, and every
 * other index goes to PaymentHistoryScreenKt.f.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.OwnedClubMembershipsScreenKt;
import com.bellenor.compose.screens.OwnedClubsScreenKt;
import com.bellenor.compose.screens.OwnedMembershipsScreenKt;
import com.bellenor.compose.screens.PaymentHistoryScreenKt;
import com.bellenor.compose.screens.onboarding.NewGroupsDisabledScreenKt;
import com.bellenor.compose.screens.onboarding.OnboardingMethodScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.link.onramp.ui.OnrampKYCRefreshScreenKt;
import com.stripe.android.link.ui.oauth.OAuthConsentScreenKt;
import com.stripe.android.link.ui.wallet.PaymentDetailsKt;
import com.stripe.android.uicore.elements.OTPElementUIKt;

import io.intercom.android.sdk.m5.conversation.ui.components.row.NewMessagesRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.NoteCardRowKt;
import io.intercom.android.sdk.m5.home.ui.components.NewConversationCardKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.OtherOptionKt;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingCellKt;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingQuestionKt;

import kotlin.jvm.functions.Function2;

/**
 * One class serves many targets, so the numbering of cases here must stay aligned with the
 * caseIndex each creator passes. Renumbering a case silently redirects every instance built with
 * that number.
 */
public final class ScreenRouteLambda implements Function2 {
    public final int caseIndex;
    /**
     * Forwarded unchanged as the first argument of every target, so its meaning depends on the
     * selected case.
     */
    public final int value;

    /**
     * No range check is done here. An out-of-range caseIndex is accepted and later picks the
     * default branch.
     */
    public ScreenRouteLambda(int value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) p1;
        // p2 is unboxed before the switch, so a null p2 throws NullPointerException before any
        // target is chosen.
        int intValue = ((Integer) p2).intValue();
        int value = this.value;
        switch (caseIndex) {
            case 0:
                return NetworkingLinkLoginWarmupScreenKt.m(value, composer, intValue);
            case 1:
                return NetworkingLinkSignupScreenKt.n(value, composer, intValue);
            case 2:
                return NetworkingLinkVerificationScreenKt.f(value, composer, intValue);
            case 3:
                return NetworkingSaveToLinkVerificationScreenKt.i(value, composer, intValue);
            // Cases 4 to 7 all call NewConversationCardKt but different methods (d, f, e, a), so
            // neighbouring indices are not interchangeable.
            case 4:
                return NewConversationCardKt.d(value, composer, intValue);
            case 5:
                return NewConversationCardKt.f(value, composer, intValue);
            case 6:
                return NewConversationCardKt.e(value, composer, intValue);
            case 7:
                return NewConversationCardKt.a(value, composer, intValue);
            case 8:
                return NewGroupsDisabledScreenKt.f(value, composer, intValue);
            case 9:
                return NewMessagesRowKt.b(value, composer, intValue);
            case 10:
                return NoteCardRowKt.b(value, composer, intValue);
            // Cases 11 to 13 and 14 to 16 likewise each cover three methods of one class, listed
            // in non-alphabetical order.
            case 11:
                return NumericRatingCellKt.b(value, composer, intValue);
            case 12:
                return NumericRatingCellKt.d(value, composer, intValue);
            case 13:
                return NumericRatingCellKt.c(value, composer, intValue);
            case 14:
                return NumericRatingQuestionKt.g(value, composer, intValue);
            case 15:
                return NumericRatingQuestionKt.c(value, composer, intValue);
            case 16:
                return NumericRatingQuestionKt.f(value, composer, intValue);
            case 17:
                return OAuthConsentScreenKt.a(value, composer, intValue);
            // Cases 18 and 19 call two different methods of OTPElementUIKt.
            case 18:
                return OTPElementUIKt.i(value, composer, intValue);
            case 19:
                return OTPElementUIKt.j(value, composer, intValue);
            case 20:
                return OnboardingMethodScreenKt.g(value, composer, intValue);
            case 21:
                return OnrampKYCRefreshScreenKt.j(value, composer, intValue);
            case 22:
                return OtherOptionKt.a(value, composer, intValue);
            case 23:
                return OwnedClubMembershipsScreenKt.f(value, composer, intValue);
            case 24:
                return OwnedClubsScreenKt.b(value, composer, intValue);
            case 25:
                return OwnedMembershipsScreenKt.i(value, composer, intValue);
            // Cases 26 to 28 call three methods of PaymentDetailsKt, in the order q, d, h.
            case 26:
                return PaymentDetailsKt.q(value, composer, intValue);
            case 27:
                return PaymentDetailsKt.d(value, composer, intValue);
            case 28:
                return PaymentDetailsKt.h(value, composer, intValue);
            // A caseIndex of 29, 100 or -1 reaches this branch alike.
            default:
                return PaymentHistoryScreenKt.f(value, composer, intValue);
        }
    }
}
