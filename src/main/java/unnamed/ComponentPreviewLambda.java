/*
 * Packs thirty composable entry points, from the app's own compose packages and from bundled
 * Intercom and Stripe components, behind one Function2 so a caller can hand Compose a content
 * lambda that carries nothing but an int of flags. invoke casts its first argument to Composer and
 * unboxes the second as an Integer, then calls the target picked by classId with the captured
 * flags followed by those two values. Every target shares the shape (int, Composer, int), which is
 * what lets one class serve them all.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.CallingCodeEditorKt;
import com.bellenor.compose.components.calendar.CalendarViewKt;
import com.bellenor.compose.components.item.BaseListItemKt;
import com.bellenor.compose.screens.BindPhoneNumberScreenKt;
import com.bellenor.compose.screens.CalendarSettingsScreenKt;
import com.bellenor.compose.screens.CelebrationScreenKt;
import com.bellenor.compose.screens.verify.BaseVerifyCodeScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationFormKt;

import io.intercom.android.sdk.m5.components.AvatarTriangleGroupKt;
import io.intercom.android.sdk.m5.components.BotAndHumansFacePileKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.BottomBarButtonComponentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BigTicketCardKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BubbleMessageRowKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.BrowseAllHelpTopicsComponentKt;
import io.intercom.android.sdk.views.compose.BooleanAttributeCollectorKt;

import kotlin.jvm.functions.Function2;

public final class ComponentPreviewLambda implements Function2 {
    public final int classId;
    /**
     * Captured once at construction and passed as the first argument to whichever target runs; it
     * is separate from the change int supplied at invoke time.
     */
    public final int changedFlags;

    public ComponentPreviewLambda(int changedFlags, int classId) {
        this.classId = classId;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.classId) {
            case 0:
                // Ids 0 to 3 all go to AvatarIconKt, through i, l, n and k in that order, so the
                // id order does not follow the method names.
                return AvatarIconKt.i(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return AvatarIconKt.l(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return AvatarIconKt.n(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return AvatarIconKt.k(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                // Ids 4 to 6 target AvatarTriangleGroupKt in the order c, a, d.
                return AvatarTriangleGroupKt.c(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return AvatarTriangleGroupKt.a(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return AvatarTriangleGroupKt.d(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                // Id 7 is the only Stripe target; 8 and 9 call named content functions in the
                // app's list item and verify code files.
                return BacsMandateConfirmationFormKt.h(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                return BaseListItemKt.baseListItemContent(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                return BaseVerifyCodeScreenKt.verifyCodeScreenContent(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 10:
                // Ids 10 and 11 reach BigTicketCardKt as b then a; 12 is the phone binding screen
                // content.
                return BigTicketCardKt.b(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 11:
                return BigTicketCardKt.a(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 12:
                return BindPhoneNumberScreenKt.bindPhoneNumberScreenContent(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 13:
                // Ids 13 to 16 map to BooleanAttributeCollectorKt via j, e, c and g, and 17 and 18
                // to BotAndHumansFacePileKt via e and b.
                return BooleanAttributeCollectorKt.j(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 14:
                return BooleanAttributeCollectorKt.e(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 15:
                return BooleanAttributeCollectorKt.c(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 16:
                return BooleanAttributeCollectorKt.g(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 17:
                return BotAndHumansFacePileKt.e(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 18:
                return BotAndHumansFacePileKt.b(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 19:
                // Ids 19 to 21 target BottomBarButtonComponentKt via g, e and a; 22 and 23 go to
                // BrowseAllHelpTopicsComponentKt via d and e; 24 to BubbleMessageRowKt.c.
                return BottomBarButtonComponentKt.g(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 20:
                return BottomBarButtonComponentKt.e(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 21:
                return BottomBarButtonComponentKt.a(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 22:
                return BrowseAllHelpTopicsComponentKt.d(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 23:
                return BrowseAllHelpTopicsComponentKt.e(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 24:
                return BubbleMessageRowKt.c(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 25:
                // Ids 25 and 26 are the screen and item content of the calendar settings file, 27
                // the calendar view and 28 the calling code editor.
                return CalendarSettingsScreenKt.calendarSettingsScreenContent(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 26:
                return CalendarSettingsScreenKt.calendarSettingsItemContent(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 27:
                return CalendarViewKt.calendarViewContent(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            case 28:
                return CallingCodeEditorKt.callingCodeEditorContent(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            // Reached by id 29 and by any id outside 0 to 28, so an unexpected id renders
            // celebration content rather than throwing.
            default:
                return CelebrationScreenKt.celebrationScreenContent(this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
