package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.ActionCardViewKt;
import com.bellenor.compose.components.AdaptableIconKt;
import com.bellenor.compose.components.dialog.ActionDialogKt;
import com.bellenor.compose.screens.ActivitiesScreenKt;
import com.bellenor.compose.screens.AddEmailScreenKt;
import com.bellenor.compose.screens.AddPayoutAccountMissingInfoScreenKt;
import com.bellenor.compose.screens.onboarding.AcceptTermsScreenKt;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.accountupdate.AccountUpdateRequiredModalKt;
import com.stripe.android.financialconnections.features.attachpayment.AttachPaymentScreenKt;
import com.stripe.android.financialconnections.features.common.AccountItemKt;

import io.intercom.android.sdk.m5.components.AvatarGroupKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.conversation.ui.components.AnswerInfoDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.AskedAboutRowKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleCountComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt;
import io.intercom.android.sdk.survey.block.AttachmentBlockKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.AddFileButtonKt;
import io.intercom.android.sdk.views.compose.AttributeCollectorCardKt;

import kotlin.jvm.functions.Function2;

public final class ScreenComposeInvoker implements Function2 {
    public final int caseIndex;
    /**
     * Passed unchanged as the first parameter of every target; its meaning depends on the target
     * that caseIndex picks.
     */
    public final int argument;

    public ScreenComposeInvoker(int argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
                int i = this.caseIndex;
                Composer composer = (Composer) arg1;
                // arg2 is unboxed before the switch, so a non-Integer second argument fails with a
                // ClassCastException before any target runs.
                int changed = (int) arg2;
                int argument = this.argument;
                // Cases are ordered by the simple names of the imported classes, from
                // AcceptTermsScreenKt through AvatarGroupKt, with AvatarIconKt as the default.
                // Because the mapping is positional, inserting a target shifts every later index,
                // and any stored caseIndex would then reach a different function.
                switch (i) {
                               case 0: return AcceptTermsScreenKt.recomposeAcceptTermsScreen(argument, composer, changed);
               // Cases 0 and 1 share AcceptTermsScreenKt. Several later classes also appear more
               // than once under different functions, for example AttributeCollectorCardKt at 23
               // to 26, so the class alone does not identify a case.
               case 1: return AcceptTermsScreenKt.recomposeAcceptTermsContent(argument, composer, changed);
               case 2: return AccountItemKt.c(argument, composer, changed);
               case 3: return AccountPickerScreenKt.i(argument, composer, changed);
               case 4: return AccountUpdateRequiredModalKt.a(argument, composer, changed);
               case 5: return ActionCardViewKt.recomposeActionCardView(argument, composer, changed);
               case 6: return ActionDialogKt.recomposeActionDialog(argument, composer, changed);
               case 7: return ActivitiesScreenKt.recomposeActivitiesScreen(argument, composer, changed);
               case 8: return AdaptableIconKt.recomposeAdaptableIcon(argument, composer, changed);
               case 9: return AddEmailScreenKt.recomposeAddEmailScreen(argument, composer, changed);
               case 10: return AddFileButtonKt.b(argument, composer, changed);
               case 11: return AddPayoutAccountMissingInfoScreenKt.recomposeAddPayoutAccountMissingInfoScreen(argument, composer, changed);
               case 12: return AnswerInfoDialogKt.d(argument, composer, changed);
               case 13: return AnswerInfoDialogKt.b(argument, composer, changed);
               case 14: return ArticleCountComponentKt.b(argument, composer, changed);
               case 15: return ArticleCountComponentKt.a(argument, composer, changed);
               case 16: return ArticleResultRowComponentKt.c(argument, composer, changed);
               case 17: return ArticleRowComponentKt.e(argument, composer, changed);
               case 18: return ArticleRowComponentKt.b(argument, composer, changed);
               case 19: return AskedAboutRowKt.b(argument, composer, changed);
               case 20: return AttachPaymentScreenKt.d(argument, composer, changed);
               case 21: return AttachPaymentScreenKt.e(argument, composer, changed);
               case 22: return AttachmentBlockKt.e(argument, composer, changed);
               case 23: return AttributeCollectorCardKt.e(argument, composer, changed);
               case 24: return AttributeCollectorCardKt.a(argument, composer, changed);
               case 25: return AttributeCollectorCardKt.f(argument, composer, changed);
               case 26: return AttributeCollectorCardKt.d(argument, composer, changed);
               case 27: return AvatarGroupKt.c(argument, composer, changed);
               case 28: return AvatarGroupKt.b(argument, composer, changed);

            // Reached by 29 and by any negative or larger index, for example 40, so an
            // out-of-range caseIndex still runs AvatarIconKt.b rather than failing.
            default: return AvatarIconKt.b(argument, composer, changed);
        }
    }
}
