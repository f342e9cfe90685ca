/*
 * Packs a kind number and an int into a two-argument Compose function, so one class can restart
 * any of thirty composable entry points. These come from app screens and from Stripe, Intercom and
 * AndroidX components. Each call casts the first argument to a Composer and unboxes the second to
 * an int. It then passes the stored changed value, the Composer and that int to the target picked
 * by kind. Kinds 0 to 28 each have a case, and every other value, including 29, reaches
 * SelectCalendarScreenKt.previewSelectedCalendarScreen. The only state is the two final ints, so
 * repeated calls on one instance reach the same target with the same stored value.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.button.SecondaryButtonKt;
import com.bellenor.compose.screens.PushNotificationsScreenKt;
import com.bellenor.compose.screens.RecommendScreenKt;
import com.bellenor.compose.screens.SelectCalendarAlertScreenKt;
import com.bellenor.compose.screens.SelectCalendarScreenKt;
import com.bellenor.compose.screens.membership.ProfileFieldsViewKt;
import com.bellenor.compose.screens.membership.ProfileGuardiansViewKt;
import com.stripe.android.financialconnections.features.reset.ResetScreenKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodRowButtonKt;

import io.intercom.android.sdk.helpcenter.articles.ReactionsComponentKt;
import io.intercom.android.sdk.m5.components.SearchBrowseCardKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.QuickRepliesKt;
import io.intercom.android.sdk.survey.ui.components.QuestionHeaderComponentKt;
import io.intercom.android.sdk.tickets.RecentTicketsCardKt;
import io.intercom.android.sdk.ui.component.PulsatingBoxKt;

import kotlin.jvm.functions.Function2;

public final class ComposeScreenContent3 implements Function2 {
    /**
     * Chooses the target in invoke. The constructor does not check it, so an out-of-range value
     * runs the default branch instead of failing.
     */
    public final int kind;
    /**
     * Passed unchanged as the first argument of every target, ahead of the Composer and the flags
     * supplied at call time.
     */
    public final int changed;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Cases follow the alphabetical order of the target class names, from ProfileFieldsView to
        // SelectCalendarScreen. Inserting a target in the middle would renumber every later case,
        // and callers that pass the old numbers would then reach a different target.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)p1;
                // Every case repeats this cast and unboxing. Whatever the kind, a null p2 throws
                // NullPointerException before the target runs.
                int flags = (Integer)p2;
                return ProfileFieldsViewKt.invokeProfileFieldsViewPreview(this.changed, composer, flags);
            }
            case 1: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return ProfileGuardiansViewKt.invokeProfileGuardiansViewPreview(this.changed, composer, flags);
            }
            case 2: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return PulsatingBoxKt.b(this.changed, composer, flags);
            }
            case 3: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return PushNotificationsScreenKt.previewRestart(this.changed, composer, flags);
            }
            case 4: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                // Kinds 4 and 5 reach two different functions of QuestionHeaderComponentKt, a then
                // b. Swapping the numbers would swap which one is composed.
                return QuestionHeaderComponentKt.a(this.changed, composer, flags);
            }
            case 5: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return QuestionHeaderComponentKt.b(this.changed, composer, flags);
            }
            case 6: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return QuickRepliesKt.e(this.changed, composer, flags);
            }
            case 7: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                // Kinds 7, 8 and 9 all target ReactionsComponentKt, in the letter order d, c, f
                // rather than alphabetically. Each number must stay paired with its letter as
                // written.
                return ReactionsComponentKt.d(this.changed, composer, flags);
            }
            case 8: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return ReactionsComponentKt.c(this.changed, composer, flags);
            }
            case 9: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return ReactionsComponentKt.f(this.changed, composer, flags);
            }
            case 10: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return RecentTicketsCardKt.a(this.changed, composer, flags);
            }
            case 11: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return RecommendScreenKt.recommendScreenPreviewUpdate(this.changed, composer, flags);
            }
            case 12: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return ReportDrawnKt.d(this.changed, composer, flags);
            }
            case 13: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                // Kinds 13 and 14 both target ResetScreenKt, in the order d then c.
                return ResetScreenKt.d(this.changed, composer, flags);
            }
            case 14: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return ResetScreenKt.c(this.changed, composer, flags);
            }
            case 15: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                // Kinds 15 to 21 all go to Stripe payment sheet components: two to the row button,
                // three to the tab and two to the tab layout.
                return SavedPaymentMethodRowButtonKt.b(this.changed, composer, flags);
            }
            case 16: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return SavedPaymentMethodRowButtonKt.d(this.changed, composer, flags);
            }
            case 17: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return SavedPaymentMethodTabKt.b(this.changed, composer, flags);
            }
            case 18: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return SavedPaymentMethodTabKt.h(this.changed, composer, flags);
            }
            case 19: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return SavedPaymentMethodTabKt.c(this.changed, composer, flags);
            }
            case 20: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return SavedPaymentMethodTabLayoutUIKt.t(this.changed, composer, flags);
            }
            case 21: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return SavedPaymentMethodTabLayoutUIKt.b(this.changed, composer, flags);
            }
            case 22: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                // Kinds 22 to 25 all target SearchBrowseCardKt, in the order d, a, c, e.
                return SearchBrowseCardKt.d(this.changed, composer, flags);
            }
            case 23: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return SearchBrowseCardKt.a(this.changed, composer, flags);
            }
            case 24: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return SearchBrowseCardKt.c(this.changed, composer, flags);
            }
            case 25: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return SearchBrowseCardKt.e(this.changed, composer, flags);
            }
            case 26: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                // Kind 26 goes to the app's own SecondaryButtonKt. Kind 27 goes to the Stripe link
                // class of the same simple name, which is why that call is written fully
                // qualified.
                return SecondaryButtonKt.invokeSecondaryButtonPreview(this.changed, composer, flags);
            }
            case 27: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return com.stripe.android.link.ui.SecondaryButtonKt.c(this.changed, composer, flags);
            }
            case 28: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return SelectCalendarAlertScreenKt.previewRecompose(this.changed, composer, flags);
            }
            // Reached by kind 29 and by any value outside 0 to 28, negatives included.
            default: {
                Composer composer = (Composer)p1;
                int flags = (Integer)p2;
                return SelectCalendarScreenKt.previewSelectedCalendarScreen(this.changed, composer, flags);
            }
        }
    }

    public ComposeScreenContent3(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }
}
