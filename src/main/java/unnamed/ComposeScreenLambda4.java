/*
 * Holds two captured objects and two int flags, and on each two-argument call forwards them, plus
 * the call's own two arguments, to one of thirty fixed Composer-taking functions from the app's
 * own screens, Stripe payment UI and Intercom UI. The constructor fixes the target through
 * caseIndex, and invoke only reads the final fields, so one instance can be called any number of
 * times and always routes to the same target with the same captured values. The first call
 * argument is cast to Composer and the second unboxed to int, and both always go last in every
 * target call. The target's return value is handed back unchanged.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import com.bellenor.compose.screens.ChangeProfileCountryScreenKt;
import com.bellenor.compose.screens.DeleteAccountConfirmScreenKt;
import com.bellenor.compose.screens.GroupNotificationSettingScreenKt;
import com.bellenor.compose.screens.OwnedClubsScreenKt;
import com.bellenor.compose.screens.PaymentSettingsScreenKt;
import com.bellenor.compose.screens.groups.ConfirmContactPointViewKt;
import com.bellenor.compose.screens.groups.GroupInviteItemViewKt;
import com.bellenor.model.ui.ClubMembership;
import com.bellenor.sdk.domain.model.group.GroupInvite;
import com.bellenor.sdk.domain.model.payout.PayoutAccount;
import com.bellenor.sdk.domain.model.profile.ContactPointGroupCount;
import com.bellenor.vm.DeleteAccountViewModel;
import com.bellenor.vm.PushSettingsViewModel;
import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;
import com.stripe.android.link.theme.ColorKt;
import com.stripe.android.link.ui.LinkLoadingScreenKt;
import com.stripe.android.link.ui.menu.LinkMenuItem;
import com.stripe.android.link.ui.menu.LinkMenuKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingViewModel;
import com.stripe.android.paymentsheet.ui.AddPaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.AddPaymentMethodKt;
import com.stripe.android.paymentsheet.ui.GooglePayButtonKt;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;
import com.stripe.android.ui.core.elements.AuBecsDebitMandateElementUIKt;
import com.stripe.android.ui.core.elements.AuBecsDebitMandateTextElement;
import com.stripe.android.ui.core.elements.MandateTextElement;
import com.stripe.android.ui.core.elements.MandateTextUIKt;
import com.stripe.android.uicore.SectionStyle;
import com.stripe.android.uicore.elements.SameAsShippingController;
import com.stripe.android.uicore.elements.SameAsShippingElementUIKt;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState;
import io.intercom.android.sdk.m5.conversation.ui.components.row.AskedAboutRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.ExpandedTeamPresenceLayoutKt;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsUiState;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionSummaryComponentKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.m5.notification.InAppNotificationCardKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.block.AttachmentBlockKt;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;
import io.intercom.android.sdk.survey.ui.components.LoadingComponentKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewBottomBarKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-invokes the composable selected by caseIndex with the captured arguments.
public final class ComposeScreenLambda4 implements Function2 {
    /**
     * Selects the target in invoke. Values 0 through 28 each have their own branch, and every
     * other value, negatives included, falls to the default branch that calls
     * SameAsShippingElementUIKt.b.
     */
    public final int caseIndex;
    /**
     * Cast per branch to the target's own parameter type, for example AddPaymentMethodInteractor
     * in case 0, String in case 13 or List in case 27. A value of the wrong type makes invoke
     * throw ClassCastException.
     */
    public final Object firstArg;
    /**
     * Usually cast to Modifier, but it is a Function0 in cases 4, 7, 9, 13, 14 and 25, a Function1
     * in cases 15, 22 and 27, a Function2 in case 6, and it is passed uncast as Object in case 23.
     */
    public final Object secondArg;
    /**
     * Forwarded right after the two captured objects in every branch except cases 23 and 27, where
     * it sits between them.
     */
    public final int changed;
    /**
     * In every branch it is forwarded right after the last captured object, just before the
     * Composer.
     */
    public final int changedNext;

    /**
     * Sets the same five fields as the other constructors, only with the parameters in a different
     * order. It is the only one that types secondArg as Modifier, so it fits only the branches
     * that cast secondArg to Modifier.
     */
    public ComposeScreenLambda4(final int changed, final int changedNext, final int caseIndex, final Modifier secondArg, final Object firstArg) {
        this.caseIndex = caseIndex;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    /**
     * The order firstArg, changed, secondArg, changedNext is the same order that cases 23 and 27
     * use for their target calls.
     */
    public ComposeScreenLambda4(final Object firstArg, final int changed, final Object secondArg, final int changedNext, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.changed = changed;
        this.secondArg = secondArg;
        this.changedNext = changedNext;
    }

    /**
     * Takes both captured objects before both flags. Which constructor built an instance makes no
     * difference to invoke; only the stored values matter.
     */
    public ComposeScreenLambda4(final Object firstArg, final Object secondArg, final int changed, final int changedNext, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // p0 must be a Composer and p1 an Integer, and the (int) cast unboxes p1, so a null p1
        // throws NullPointerException. The argument order also varies by branch: cases 1, 2, 12,
        // 16, 18 and 28 pass secondArg before firstArg.
        switch (this.caseIndex) {
            case 0: {
                // For example, an instance built with caseIndex 0 and then called as
                // invoke(composer, 7) runs AddPaymentMethodKt.b(firstArg, secondArg, changed,
                // changedNext, composer, 7).
                return AddPaymentMethodKt.b((AddPaymentMethodInteractor)this.firstArg, (Modifier)this.secondArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 1: {
                return AskedAboutRowKt.a((Modifier)this.secondArg, (Part)this.firstArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 2: {
                return AttachmentBlockKt.c((Modifier)this.secondArg, (BlockAttachment)this.firstArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 3: {
                return AuBecsDebitMandateElementUIKt.a((AuBecsDebitMandateTextElement)this.firstArg, (Modifier)this.secondArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 4: {
                // Both captured objects are Function0 here and neither is a Modifier, so this
                // branch needs an instance built with a constructor that takes secondArg as
                // Object.
                return ChangeProfileCountryScreenKt.showChangeProfileCountryScreen((Function0)this.firstArg, (Function0)this.secondArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 5: {
                return CollectionSummaryComponentKt.b((CollectionDetailsUiState.Content)this.firstArg, (Modifier)this.secondArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 6: {
                return ColorKt.a((SectionStyle)this.firstArg, (Function2)this.secondArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 7: {
                return ConfirmContactPointViewKt.updateConfirmContactPointView((ContactPointGroupCount)this.firstArg, (Function0)this.secondArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 8: {
                return CustomerSheetScreenKt.j((CustomerSheetViewState.UpdatePaymentMethod)this.firstArg, (Modifier)this.secondArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 9: {
                return DeleteAccountConfirmScreenKt.recomposeDeleteAccountConfirmScreen((DeleteAccountViewModel)this.firstArg, (Function0)this.secondArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 10: {
                return ErrorComponentKt.a((SurveyState.Error)this.firstArg, (Modifier)this.secondArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 11: {
                return ExpandedTeamPresenceLayoutKt.a((ExpandedTeamPresenceState)this.firstArg, (Modifier)this.secondArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 12: {
                return GooglePayButtonKt.c((Modifier)this.secondArg, (PrimaryButton.State)this.firstArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 13: {
                // Cases 13 and 14 call two different functions of GroupInviteItemViewKt. One takes
                // a String and the other a GroupInvite, and each also takes a Function0.
                return GroupInviteItemViewKt.rerunInvitationItemView((String)this.firstArg, (Function0)this.secondArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 14: {
                return GroupInviteItemViewKt.rerunGroupInviteItemView((GroupInvite)this.firstArg, (Function0)this.secondArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 15: {
                return GroupNotificationSettingScreenKt.recomposeGroupNotificationSettingScreen((PushSettingsViewModel)this.firstArg, (Function1)this.secondArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 16: {
                return HomeHeaderKt.d((Modifier)this.secondArg, (HomeUiState.Content.ContentHeader)this.firstArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 17: {
                return InAppNotificationCardKt.a((Conversation)this.firstArg, (Modifier)this.secondArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 18: {
                return LinkLoadingScreenKt.a((Modifier)this.secondArg, (Dp)this.firstArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 19: {
                return LinkMenuKt.c((LinkMenuItem)this.firstArg, (Modifier)this.secondArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 20: {
                return LoadingComponentKt.a((SurveyState.Loading)this.firstArg, (Modifier)this.secondArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 21: {
                return MandateTextUIKt.a((MandateTextElement)this.firstArg, (Modifier)this.secondArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 22: {
                return OwnedClubsScreenKt.recomposeOwnedClubItem((ClubMembership)this.firstArg, (Function1)this.secondArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 23: {
                // Unlike the other branches, the target is a static method on a Compose foundation
                // class. It receives the item provider itself, with secondArg passed through as a
                // plain Object.
                return PagerLazyLayoutItemProvider.b((PagerLazyLayoutItemProvider)this.firstArg, this.changed, this.secondArg, this.changedNext, (Composer)p0, (int)p1);
            }
            case 24: {
                return PaymentMethodVerticalLayoutUIKt.f((PaymentMethodVerticalLayoutInteractor)this.firstArg, (Modifier)this.secondArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 25: {
                return PaymentSettingsScreenKt.PayoutAccountItemViewUpdate((PayoutAccount)this.firstArg, (Function0)this.secondArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 26: {
                return PollingScreenKt.a((PollingViewModel)this.firstArg, (Modifier)this.secondArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            case 27: {
                // firstArg is cast to the raw List type, so the element types are not checked at
                // this point.
                return PreviewBottomBarKt.c((List)this.firstArg, this.changed, (Function1)this.secondArg, this.changedNext, (Composer)p0, (int)p1);
            }
            case 28: {
                return PreviewUriKt.a((Modifier)this.secondArg, (Uri)this.firstArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
            default: {
                // Reached for caseIndex 29 and for every value outside 0 through 28.
                return SameAsShippingElementUIKt.b((SameAsShippingController)this.firstArg, (Modifier)this.secondArg, this.changed, this.changedNext, (Composer)p0, (int)p1);
            }
        }
    }
}
