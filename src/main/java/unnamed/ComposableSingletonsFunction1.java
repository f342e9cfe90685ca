/*
 * Supplies one-argument lambdas for Compose UI code, covering both app screens and the bundled
 * payment library screens, from a single class. Each instance stores a variant number. invoke
 * casts its untyped argument to the type the chosen body expects and returns what that body
 * returns. The cast happens at invoke time, so an argument of the wrong type fails there with a
 * ClassCastException, not at construction.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.bellenor.compose.components.ComposableSingletons$CallingCodeEditorKt;
import com.bellenor.compose.components.ComposableSingletons$ComposeCustomMemberFieldsViewKt;
import com.bellenor.compose.components.ComposableSingletons$ComposeMemberFieldsViewKt;
import com.bellenor.compose.components.ComposableSingletons$EditableAvatarViewKt;
import com.bellenor.compose.components.ComposableSingletons$GroupCodeEditorKt;
import com.bellenor.compose.components.calendar.ComposableSingletons$CalendarViewKt;
import com.bellenor.compose.components.calendar.ComposableSingletons$DayItemKt;
import com.bellenor.compose.components.dialog.CommonDialogKt;
import com.bellenor.compose.components.dialog.CommonMenuDialogKt;
import com.bellenor.compose.components.dialog.CommonOptionDialogKt;
import com.bellenor.compose.components.dialog.ComposableSingletons$CommonOptionDialogKt;
import com.bellenor.compose.screens.ComposableSingletons$DeleteGroupConfirmationScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$LicensesScreenKt;
import com.bellenor.compose.screens.verify.ComposableSingletons$BaseVerifyCodeScreenKt;
import com.bellenor.sdk.domain.model.group.Address;
import com.bellenor.view.widgets.ComposableSingletons$MainNavigationBarKt;
import com.stripe.android.financialconnections.features.attachpayment.ComposableSingletons$AttachPaymentScreenKt;
import com.stripe.android.financialconnections.features.common.ComposableSingletons$AccountItemKt;
import com.stripe.android.financialconnections.model.PartnerAccount;
import com.stripe.android.financialconnections.ui.theme.ComposableSingletons$LayoutKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationViewAction;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.ComposableSingletons$BacsMandateConfirmationFormKt;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.ComposableSingletons$CvcRecollectionScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionViewAction;
import com.stripe.android.paymentsheet.ui.CommonTextFieldKt;

import java.time.LocalDate;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 is used without type arguments, so parameter and result are both Object, and the
 * per-branch casts in invoke are the only type check.
 */
public final class ComposableSingletonsFunction1 implements Function1 {
    // Selects which of the bundled lambda bodies this instance runs.
    public final int variant;

    public ComposableSingletonsFunction1(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variants 1, 22 and 23 pass the argument on uncast, so they accept any object, while
        // every other branch casts first. A reference cast of null succeeds in Java, so a null
        // argument reaches the body on every branch.
        switch (this.variant) {
            case 0:
                // Cases 0 and 3 take the SemanticsPropertyReceiver that Compose supplies to a
                // semantics block.
                return CommonDialogKt.enableTestTagsAsResourceId((SemanticsPropertyReceiver) obj);
            case 1:
                return CommonMenuDialogKt.stringOf(obj);
            case 2:
                return CommonMenuDialogKt.pairFirst((Pair) obj);
            case 3:
                return CommonOptionDialogKt.invokeTestTagSemantics((SemanticsPropertyReceiver) obj);
            case 4:
                return CommonTextFieldKt.c((String) obj);
            case 5:
                // Variants 5 to 10 all take a partner account and reach six single-letter members
                // of the account item holder, in the order g, c, f, e, h, a.
                return ComposableSingletons$AccountItemKt.g((PartnerAccount) obj);
            case 6:
                return ComposableSingletons$AccountItemKt.c((PartnerAccount) obj);
            case 7:
                return ComposableSingletons$AccountItemKt.f((PartnerAccount) obj);
            case 8:
                return ComposableSingletons$AccountItemKt.e((PartnerAccount) obj);
            case 9:
                return ComposableSingletons$AccountItemKt.h((PartnerAccount) obj);
            case 10:
                return ComposableSingletons$AccountItemKt.a((PartnerAccount) obj);
            case 11:
                // Variant 11 is the only branch whose argument is a Throwable.
                return ComposableSingletons$AttachPaymentScreenKt.c((Throwable) obj);
            case 12:
                return ComposableSingletons$BacsMandateConfirmationFormKt.a((BacsMandateConfirmationViewAction) obj);
            case 13:
                return ComposableSingletons$BaseVerifyCodeScreenKt.noopUnitCallback((Unit) obj);
            case 14:
                // Variants 14 and 20 both take a LocalDate but go to different holders, the
                // calendar view and the day item, so they cannot be swapped.
                return ComposableSingletons$CalendarViewKt.emptyDateAction((LocalDate) obj);
            case 15:
                return ComposableSingletons$CallingCodeEditorKt.onCallingCodeChange((String) obj);
            case 16:
                return ComposableSingletons$CommonOptionDialogKt.ignoreIndex((Integer) obj);
            case 17:
                return ComposableSingletons$ComposeCustomMemberFieldsViewKt.textChangeNoop((String) obj);
            case 18:
                return ComposableSingletons$ComposeMemberFieldsViewKt.addressChange((Address) obj);
            case 19:
                return ComposableSingletons$CvcRecollectionScreenKt.b((CvcRecollectionViewAction) obj);
            case 20:
                return ComposableSingletons$DayItemKt.emptyDateAction((LocalDate) obj);
            case 21:
                return ComposableSingletons$DeleteGroupConfirmationScreenKt.emptyCheckedChange((Boolean) obj);
            case 22:
                return ComposableSingletons$EditableAvatarViewKt.onAvatarUrlChanged(obj);
            case 23:
                return ComposableSingletons$EditableAvatarViewKt.onAvatarChanged(obj);
            case 24:
                return ComposableSingletons$GroupCodeEditorKt.onCodeChanged((String) obj);
            case 25:
                return ComposableSingletons$GroupCodeEditorKt.onCodeSubmitted((String) obj);
            case 26:
                return ComposableSingletons$LayoutKt.d((LazyListScope) obj);
            case 27:
                // Triple is cast without type arguments, so the component types of the license
                // entry are not checked here.
                return ComposableSingletons$LicensesScreenKt.onLicenseSelected((Triple) obj);
            case 28:
                return ComposableSingletons$MainNavigationBarKt.ignoreFirstNavigationBarSelection((Integer) obj);
            // The default serves 29 and any unlisted value, and it still casts to Integer. A
            // non-integer argument paired with a bad variant therefore throws.
            default:
                return ComposableSingletons$MainNavigationBarKt.ignoreSecondNavigationBarSelection((Integer) obj);
        }
    }
}
