/*
 * Lets thirty different composable functions be replayed through one Function2 class. Each of them
 * takes an int, a Composer and a changed int. An instance stores a fixed kind and flags. Each
 * invoke unboxes the per-call int, casts the first argument to Composer, and forwards flags,
 * composer and that int to the function picked by kind. Cases are listed from 28 down to 0, but
 * Java switch matching does not depend on order, so the listing has no effect on which branch
 * runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.calendar.DayItemKt;
import com.bellenor.compose.screens.CreateChatStep1ScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow1ScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow2ScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.compose.screens.CreateSubgroupPickAdminScreenKt;
import com.bellenor.compose.screens.DeleteAccountConfirmScreenKt;
import com.bellenor.compose.screens.DeleteAccountScreenKt;
import com.bellenor.compose.screens.DeleteGroupConfirmationScreenKt;
import com.bellenor.compose.screens.onboarding.CreateAccountStep1ScreenKt;
import com.bellenor.compose.screens.onboarding.CreateGroupAlmostDoneScreenKt;
import com.bellenor.compose.widgets.DiscoverBannerKt;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;
import com.stripe.android.paymentsheet.ui.DefaultPaymentMethodLabelKt;

import io.intercom.android.sdk.m5.conversation.ui.ConversationLoadingScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.DayDividerKt;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.dropdown.DropDownQuestionKt;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketCardKt;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketContentScreenKt;

import kotlin.jvm.functions.Function2;

/** Runs one of several composable restart functions, chosen by {@code kind}. */
public final class ScreenComposableDispatcher3 implements Function2 {
    /**
     * Values 0 through 28 have their own cases. Anything else, for example 29 or -1, reaches
     * default and calls DropDownQuestionKt.d.
     */
    public final int kind;
    /**
     * Forwarded unchanged as the first argument of every target. Nothing else reads it.
     */
    public final int flags;

    /**
     * Returns the target's result as is. In each branch changedObject is unboxed before
     * composerObject is cast. A null second argument therefore throws NullPointerException before
     * a wrong first argument is ever checked.
     */
    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        switch (this.kind) {
            // Kinds 28 and 27 and the default cover three distinct DropDownQuestionKt functions,
            // b, c and d. A kind beyond 28 still calls a dropdown function rather than failing.
            case 28: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return DropDownQuestionKt.b(flags, (Composer)composerObject, changed);
            } case 27: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return DropDownQuestionKt.c(flags, (Composer)composerObject, changed);
            } case 26: {
                // 26 and 25 pick two different DiscoverBannerKt functions. Swapping the numbers
                // swaps which one runs, with no compile-time check.
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return DiscoverBannerKt.discoverBannerPreviewContent(flags, (Composer)composerObject, changed);
            } case 25: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return DiscoverBannerKt.discoverBannerPreviewDarkContent(flags, (Composer)composerObject, changed);
            } case 24: {
                // Kinds 24, 23 and 22 each call a function in a different class, so each of these
                // numbers maps to exactly one class.
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return DeleteGroupConfirmationScreenKt.previewDeleteGroupConfirmationScreen(flags, (Composer)composerObject, changed);
            } case 23: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return DeleteAccountScreenKt.deleteAccountScreenPreviewWrapper(flags, (Composer)composerObject, changed);
            } case 22: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return DeleteAccountConfirmScreenKt.previewContent(flags, (Composer)composerObject, changed);
            } case 21: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return DefaultPaymentMethodLabelKt.b(flags, (Composer)composerObject, changed);
            } case 20: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return DayItemKt.recomposePreviewDayItem(flags, (Composer)composerObject, changed);
            } case 19: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return DayDividerKt.a(flags, (Composer)composerObject, changed);
            } case 18: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return DatePickerQuestionKt.h(flags, (Composer)composerObject, changed);
            } case 17: {
                // 17 and 16 call CvcRecollectionScreenKt.f and .k respectively. The letter names
                // carry no order, so the kind number is the only record of which is which.
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return CvcRecollectionScreenKt.f(flags, (Composer)composerObject, changed);
            } case 16: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return CvcRecollectionScreenKt.k(flags, (Composer)composerObject, changed);
            } case 15: {
                // Kinds 15 down to 12 all go to CreateTicketContentScreenKt, to g, f, e and a in
                // that order. Kinds 11 and 10 go to CreateTicketCardKt.c and .b.
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return CreateTicketContentScreenKt.g(flags, (Composer)composerObject, changed);
            } case 14: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return CreateTicketContentScreenKt.f(flags, (Composer)composerObject, changed);
            } case 13: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return CreateTicketContentScreenKt.e(flags, (Composer)composerObject, changed);
            } case 12: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return CreateTicketContentScreenKt.a(flags, (Composer)composerObject, changed);
            } case 11: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return CreateTicketCardKt.c(flags, (Composer)composerObject, changed);
            } case 10: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return CreateTicketCardKt.b(flags, (Composer)composerObject, changed);
            } case 9: {
                // Kinds 9 through 3 each call one function of a different class. A new target
                // needs an unused number and one new case, since a duplicate case label does not
                // compile.
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return CreateSubgroupPickAdminScreenKt.previewCreateSubgroupFirstStepScreen(flags, (Composer)composerObject, changed);
            } case 8: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return CreatePayoutAccountFlow3ScreenKt.PreviewRecompose(flags, (Composer)composerObject, changed);
            } case 7: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return CreatePayoutAccountFlow2ScreenKt.renderPreview(flags, (Composer)composerObject, changed);
            } case 6: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return CreatePayoutAccountFlow1ScreenKt.PreviewContent(flags, (Composer)composerObject, changed);
            } case 5: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return CreateGroupAlmostDoneScreenKt.previewCreateGroupAlmostDoneScreen(flags, (Composer)composerObject, changed);
            } case 4: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return CreateChatStep1ScreenKt.previewCreateChatStep1Screen(flags, (Composer)composerObject, changed);
            } case 3: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return CreateAccountStep1ScreenKt.PreviewScreen(flags, (Composer)composerObject, changed);
            } case 2: {
                // 2 and 1 both target ConversationScreenKt, A and Z respectively, while 0 targets
                // ConversationLoadingScreenKt.b.
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return ConversationScreenKt.A(flags, (Composer)composerObject, changed);
            } case 1: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return ConversationScreenKt.Z(flags, (Composer)composerObject, changed);
            } case 0: {
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return ConversationLoadingScreenKt.b(flags, (Composer)composerObject, changed);
            } default: {
                // Reached for kind 29 and for any value outside 0 to 28. For example, new
                // ScreenComposableDispatcher3(0, 40) calls DropDownQuestionKt.d(0, composer,
                // changed).
                final int flags = this.flags;
                final int changed = ((Integer)changedObject).intValue();
                return DropDownQuestionKt.d(flags, (Composer)composerObject, changed);
            }
        }
    }

    /**
     * Takes flags first and kind second. For example, new ScreenComposableDispatcher3(1, 0) stores
     * flags 1 and kind 0, which selects ConversationLoadingScreenKt.b.
     */
    public ScreenComposableDispatcher3(final int flags, final int kind) {
        this.kind = kind;
        this.flags = flags;
    }
}
