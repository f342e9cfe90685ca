/*
 * Function0 that holds one Function0 action and, when invoked, passes it to one of thirty static
 * helpers, returning whatever that helper returns. The helpers are spread across Compose material
 * components, app screens, chat repositories and payment and messaging UI libraries. The index set
 * at construction fixes the target for the object's lifetime, so one class covers many call sites
 * that each need a no-argument callback wrapping another callback.
 */
package unnamed;

import androidx.compose.material.DrawerKt;
import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;

import com.bellenor.compose.screens.ActivitiesScreenKt;
import com.bellenor.compose.screens.CreateSubgroupPickAdminScreenKt;
import com.bellenor.compose.screens.EditGroupRoleScreenKt;
import com.bellenor.compose.screens.groups.GroupsScreenKt;
import com.bellenor.sdk.data.repository.ChatEligibilityRepositoryImpl;
import com.bellenor.sdk.data.repository.ChatThreadRepositoryImpl;
import com.stripe.android.paymentsheet.addresselement.AutocompleteAppearanceContext;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.paymentsheet.addresselement.ComposableSingletons$AutocompleteScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;
import com.stripe.android.paymentsheet.ui.GooglePayButtonKt;
import com.stripe.android.uicore.elements.AddressTextFieldUIKt;
import com.stripe.android.uicore.elements.DropdownFieldUIKt;

import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.conversation.ui.components.AnswerInfoDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.HeaderMenuItemRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;

import kotlin.jvm.functions.Function0;

public final class ForwardingFunction0
implements Function0 {
    /**
     * Set once in the constructor and final, so a given instance always dispatches to the same
     * helper.
     */
    public final int index;
    /**
     * Passed unchanged to the selected helper; this class never invokes it directly.
     */
    public final Function0 action;

    /**
     * Takes the action first and the index second.
     */
    public ForwardingFunction0(Function0 function0, int n) {
        this.index = n;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // Index 0 falls through to ActivitiesScreenKt.invokeCallback after the switch, and 1
        // through 28 each have their own case. Any other value, for example 29 or a negative
        // number, takes the default and calls HomeHeaderKt.b.
        switch (this.index) {
            default: {
                return HomeHeaderKt.b(this.action);
            }
            case 28: {
                return HeaderMenuItemRowKt.d(this.action);
            }
            case 27: {
                return GroupsScreenKt.invokeSecondaryAction(this.action);
            }
            case 26: {
                // Cases 26 and 27 send the action to two different GroupsScreenKt methods, so the
                // index, not the action, decides which of them runs.
                return GroupsScreenKt.invokePrimaryAction(this.action);
            }
            case 25: {
                return GooglePayButtonKt.i(this.action);
            }
            case 24: {
                return GifGridKt.e(this.action);
            }
            case 23: {
                return FileUploadErrorComponentKt.e(this.action);
            }
            case 22: {
                return ExposedDropdownMenu_androidKt.g(this.action);
            }
            case 21: {
                return EditGroupRoleScreenKt.invokeCallback(this.action);
            }
            case 20: {
                return DropdownFieldUIKt.j(this.action);
            }
            case 19: {
                return DrawerKt.l(this.action);
            }
            case 18: {
                return DrawerKt.C(this.action);
            }
            case 17: {
                return DefaultTwoRowsTopAppBarOverride.c(this.action);
            }
            case 16: {
                return DefaultTwoRowsTopAppBarOverride.i(this.action);
            }
            case 15: {
                // Cases 15, 16 and 17 likewise all target DefaultTwoRowsTopAppBarOverride and
                // differ only in the helper called.
                return DefaultTwoRowsTopAppBarOverride.f(this.action);
            }
            case 14: {
                return CvcRecollectionScreenKt.r(this.action);
            }
            case 13: {
                return CvcRecollectionScreenKt.i(this.action);
            }
            case 12: {
                return CreateSubgroupPickAdminScreenKt.invokeCallback(this.action);
            }
            case 11: {
                return ConversationItemKt.g(this.action);
            }
            case 10: {
                return ComposableSingletons$AutocompleteScreenKt.b(this.action);
            }
            case 9: {
                return ChatThreadRepositoryImpl.createMemberSource(this.action);
            }
            case 8: {
                return ChatThreadRepositoryImpl.createMessageSource(this.action);
            }
            case 7: {
                return ChatThreadRepositoryImpl.createThreadSource(this.action);
            }
            case 6: {
                // Cases 6 to 9 route the action to chat repository methods rather than to screen
                // or component code.
                return ChatEligibilityRepositoryImpl.createEligibilitySource(this.action);
            }
            case 5: {
                return AutocompleteScreenKt.j(this.action);
            }
            case 4: {
                return AutocompleteAppearanceContext.PaymentElement.c(this.action);
            }
            case 3: {
                return AutocompleteAppearanceContext.Link.g(this.action);
            }
            case 2: {
                return AnswerInfoDialogKt.c(this.action);
            }
            case 1: {
                return AddressTextFieldUIKt.c(this.action);
            }
            case 0: 
        }
        return ActivitiesScreenKt.invokeCallback(this.action);
    }
}
