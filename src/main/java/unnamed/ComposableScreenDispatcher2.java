/*
 * One Function2 class that stands in for thirty composable lambdas spread over the com.bellenor
 * components and screens and the Stripe and Intercom SDKs. Each instance captures only a variant
 * and the changed value. When invoked with a Composer and boxed update flags, the switch picks one
 * static function and passes all three on. Whatever that function yields is handed back untyped.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.ComposeCustomMemberFieldsViewKt;
import com.bellenor.compose.components.ComposeMemberFieldsViewKt;
import com.bellenor.compose.components.ContactButtonKt;
import com.bellenor.compose.components.button.CommonExtendedFloatingButtonKt;
import com.bellenor.compose.components.dialog.CommonDatePickerDialogKt;
import com.bellenor.compose.components.dialog.CommonDialogKt;
import com.bellenor.compose.components.dialog.CommonMenuDialogKt;
import com.bellenor.compose.components.dialog.CommonOptionDialogKt;
import com.bellenor.compose.components.item.ContactPointViewKt;
import com.bellenor.compose.components.verifycode.CommonSendVerificationCodeDialogKt;
import com.bellenor.compose.screens.CommentPushNotificationsScreenKt;
import com.bellenor.compose.screens.ContactInformationScreenKt;
import com.bellenor.compose.screens.groups.ConfirmContactPointViewKt;
import com.stripe.android.financialconnections.features.consent.ConsentScreenKt;
import com.stripe.android.financialconnections.ui.theme.ColorKt;

import io.intercom.android.sdk.m5.components.ConversationEndedCardKt;
import io.intercom.android.sdk.m5.components.ConversationHistoryCardKt;
import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.conversation.ui.ConversationErrorScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ConversationBottomBarKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionSummaryComponentKt;

import kotlin.jvm.functions.Function2;

public final class ComposableScreenDispatcher2 implements Function2 {
    /**
     * Selects the target function. Values 0 to 28 map to the explicit cases, and every other int,
     * negative included, goes to the default.
     */
    public final int variant;
    /**
     * Passed unchanged as the first argument to whichever function is chosen, so one captured
     * value serves every variant. The second int, updateFlags, comes from the caller on each
     * invocation instead.
     */
    public final int changed;

    public ComposableScreenDispatcher2(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object updateFlags) {
        Object result;
        // Every branch casts composer to Composer and unboxes updateFlags from Integer. A
        // non-Composer first argument throws ClassCastException, and a null second argument throws
        // NullPointerException, before the target function runs.
        switch (this.variant) {
            // Variants 0, 1, 12, 13 and 17 upward call into Stripe and Intercom SDK files.
            // Variants 2 to 11 and 14 to 16 call into the com.bellenor packages.
            case 0:
                result = CollectionSummaryComponentKt.a(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 1:
                result = ColorKt.a(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 2:
                result = CommentPushNotificationsScreenKt.recompose(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 3:
                result = CommonDatePickerDialogKt.recompose(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 4:
                result = CommonDialogKt.recompose(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 5:
                result = CommonExtendedFloatingButtonKt.recompose(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 6:
                result = CommonMenuDialogKt.recompose(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 7:
                result = CommonOptionDialogKt.recompose(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 8:
                result = CommonSendVerificationCodeDialogKt.recompose(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 9:
                result = ComposeCustomMemberFieldsViewKt.recompose(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 10:
                result = ComposeMemberFieldsViewKt.recompose(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 11:
                result = ConfirmContactPointViewKt.recompose(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            // Consecutive variants can target different functions in the same file, as 12 and 13
            // do in ConsentScreenKt. The case number, not the file, decides which function runs.
            case 12:
                result = ConsentScreenKt.m(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 13:
                result = ConsentScreenKt.h(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 14:
                result = ContactButtonKt.recompose(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 15:
                result = ContactInformationScreenKt.recompose(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 16:
                result = ContactPointViewKt.recompose(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 17:
                result = ConversationBottomBarKt.e(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 18:
                result = ConversationBottomBarKt.c(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 19:
                result = ConversationEndedCardKt.e(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            // ConversationEndedCardKt alone backs variants 19 to 22, called in the order e, a, d,
            // b rather than alphabetically. Reordering these cases by name would swap their
            // targets for existing callers.
            case 20:
                result = ConversationEndedCardKt.a(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 21:
                result = ConversationEndedCardKt.d(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 22:
                result = ConversationEndedCardKt.b(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 23:
                result = ConversationErrorScreenKt.a(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 24:
                result = ConversationHistoryCardKt.b(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 25:
                result = ConversationHistoryCardKt.c(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 26:
                result = ConversationItemKt.e(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 27:
                result = ConversationItemKt.f(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            case 28:
                result = ConversationItemKt.a(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
            // Reached by 29 and by any out-of-range variant, so a bad number calls
            // ConversationItemKt.h instead of failing.
            default:
                result = ConversationItemKt.h(this.changed, (Composer) composer, ((Integer) updateFlags).intValue());
                return result;
        }
    }
}
