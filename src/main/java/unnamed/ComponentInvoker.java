/*
 * Wraps twenty-six composable calls that share one parameter shape, a Modifier plus two int
 * values, behind the two-argument Function2 that Compose calls with a Composer and an Integer. The
 * opcode and the three values are captured once at construction. Each invoke unboxes the Integer
 * and passes all five values to the chosen target in the same order. The target's return value is
 * handed straight back.
 */
package unnamed;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.components.dialog.SimpleProgressDialogKt;
import com.stripe.android.common.ui.LoadingIndicatorKt;
import com.stripe.android.financialconnections.features.common.LoadingContentKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.ui.components.DragHandleKt;
import com.stripe.android.link.ui.LinkDividerKt;
import com.stripe.android.link.ui.inline.LinkOptionalInlineSignupKt;
import com.stripe.android.paymentsheet.ui.PrimaryButtonNewKt;
import com.stripe.android.paymentsheet.ui.SelectedBadgeKt;
import com.stripe.android.paymentsheet.ui.WalletsDividerKt;
import com.stripe.android.ui.core.elements.AffirmElementUIKt;

import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.components.IntercomChevronKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.conversation.ui.ConversationLoadingScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BubbleMessageRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.NewMessagesRowKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterEmptyScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.BrowseAllHelpTopicsComponentKt;
import io.intercom.android.sdk.tickets.TicketDetailContentKt;
import io.intercom.android.sdk.tickets.TicketDetailsLoadingScreenKt;
import io.intercom.android.sdk.tickets.list.ui.TicketsLoadingScreenKt;
import io.intercom.android.sdk.ui.component.IntercomDividerKt;

import kotlin.jvm.functions.Function2;

// Shared composable lambda; the opcode selects which composable is called.
public final class ComponentInvoker implements Function2 {
    public final int opcode;
    public final Modifier modifier;
    /**
     * Passed to every target as the second argument, right after the modifier and ahead of
     * defaults.
     */
    public final int changed;
    /**
     * Passed as the third argument, before the Composer, to every target.
     */
    public final int defaults;

    /**
     * Takes the opcode last. The three captured values are stored unchanged and reused on every
     * invoke.
     */
    public ComponentInvoker(Modifier modifier, int changed, int defaults, int opcode) {
        this.opcode = opcode;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        // The switch reads this local copy of the opcode.
        int opcode = this.opcode;
        Composer composer = (Composer) composerObject;
        // Unboxing needs a non-null Integer: null throws NullPointerException, and any other type
        // throws ClassCastException.
        int intValue = (Integer) flagsObject;
        // Every branch passes the captured values and the call-time ones in one fixed order:
        // modifier, changed, defaults, composer, intValue.
        switch (opcode) {
            case 0:
                return AffirmElementUIKt.a(modifier, changed, defaults, composer, intValue);
            case 1:
                return AndroidCursorHandle_androidKt.e(modifier, changed, defaults, composer, intValue);
            case 2:
                return AvatarIconKt.a(modifier, changed, defaults, composer, intValue);
            case 3:
                return BrowseAllHelpTopicsComponentKt.a(modifier, changed, defaults, composer, intValue);
            // Opcodes 3 and 4 reach two different functions of BrowseAllHelpTopicsComponentKt with
            // identical arguments.
            case 4:
                return BrowseAllHelpTopicsComponentKt.b(modifier, changed, defaults, composer, intValue);
            case 5:
                return BubbleMessageRowKt.e(modifier, changed, defaults, composer, intValue);
            case 6:
                return ConversationItemKt.d(modifier, changed, defaults, composer, intValue);
            case 7:
                return ConversationLoadingScreenKt.a(modifier, changed, defaults, composer, intValue);
            case 8:
                return DragHandleKt.a(modifier, changed, defaults, composer, intValue);
            case 9:
                return HelpCenterEmptyScreenKt.a(modifier, changed, defaults, composer, intValue);
            case 10:
                return HelpCenterLoadingScreenKt.a(modifier, changed, defaults, composer, intValue);
            case 11:
                return InstitutionPickerScreenKt.m(modifier, changed, defaults, composer, intValue);
            case 12:
                return IntercomChevronKt.a(modifier, changed, defaults, composer, intValue);
            case 13:
                return IntercomDividerKt.a(modifier, changed, defaults, composer, intValue);
            case 14:
                return LinkDividerKt.a(modifier, changed, defaults, composer, intValue);
            case 15:
                return LinkOptionalInlineSignupKt.k(modifier, changed, defaults, composer, intValue);
            case 16:
                return LoadingContentKt.a(modifier, changed, defaults, composer, intValue);
            case 17:
                return LoadingIndicatorKt.b(modifier, changed, defaults, composer, intValue);
            case 18:
                return NewMessagesRowKt.a(modifier, changed, defaults, composer, intValue);
            case 19:
                return PrimaryButtonNewKt.b(modifier, changed, defaults, composer, intValue);
            case 20:
                return SelectedBadgeKt.a(modifier, changed, defaults, composer, intValue);
            case 21:
                return SimpleProgressDialogKt.callSimpleProgressDialog(modifier, changed, defaults, composer, intValue);
            case 22:
                return TicketDetailContentKt.b(modifier, changed, defaults, composer, intValue);
            case 23:
                return TicketDetailsLoadingScreenKt.b(modifier, changed, defaults, composer, intValue);
            case 24:
                return TicketsLoadingScreenKt.a(modifier, changed, defaults, composer, intValue);
            // Opcodes outside 0 to 24 all reach WalletsDividerKt.b, so an out-of-range value draws
            // this target instead of failing.
            default:
                return WalletsDividerKt.b(modifier, changed, defaults, composer, intValue);
        }
    }
}
