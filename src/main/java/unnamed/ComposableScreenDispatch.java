/*
 * Forwards a Composer and an Integer to one of thirty targets chosen by a case number fixed at
 * construction, and returns the target's result. Both arguments are cast once, ahead of the
 * switch, because every target takes the same pair. The case number alone decides which target
 * runs, and it never changes after construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.calendar.ComposableSingletons$DayItemKt;
import com.bellenor.compose.screens.ComposableSingletons$CreatePayoutAccountFlow1ScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$CreatePayoutAccountFlow2ScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$CreateSubgroupPickAdminScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$DeleteAccountConfirmScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$DeleteAccountScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$DeleteGroupConfirmationScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$EditCustomMemberFieldScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$EditGroupDescriptionScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$EditGroupNameScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$EditGroupRoleScreenKt;
import com.bellenor.compose.screens.groups.ComposableSingletons$EditCoreMemberFieldScreenKt;
import com.bellenor.compose.screens.onboarding.ComposableSingletons$CreateGroupAlmostDoneScreenKt;
import com.bellenor.compose.widgets.ComposableSingletons$DiscoverBannerKt;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.ComposableSingletons$CvcRecollectionScreenKt;
import com.stripe.android.paymentsheet.ui.ComposableSingletons$DefaultPaymentMethodLabelKt;

import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2, so invoke receives Objects, and the only type check is the pair of
 * casts at the top of invoke.
 */
public final class ComposableScreenDispatch implements Function2 {
    /**
     * The values 0 to 28 select a dedicated branch. Every other value, whether negative or too
     * large, runs the default branch.
     */
    public final int caseId;

    public ComposableScreenDispatch(int i) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before any case is chosen, so passing something other than a Composer
        // fails with ClassCastException whatever the case number. A null passes the cast and is
        // handed on as null.
        Composer composer = (Composer) obj;
        // This value is named changed and is forwarded as it is to every target; it is never read
        // or altered here.
        Integer changed = (Integer) obj2;
        // Several targets share a class and differ only in the member called. For example, cases
        // 1, 2 and 3 all call ComposableSingletons$CreatePayoutAccountFlow1ScreenKt, in the order
        // b, d, c, so the case numbering cannot be inferred from the member names.
        switch (this.caseId) {
            case 0:
                return ComposableSingletons$CreateGroupAlmostDoneScreenKt.b(composer, changed);
            case 1:
                return ComposableSingletons$CreatePayoutAccountFlow1ScreenKt.b(composer, changed);
            case 2:
                return ComposableSingletons$CreatePayoutAccountFlow1ScreenKt.d(composer, changed);
            case 3:
                return ComposableSingletons$CreatePayoutAccountFlow1ScreenKt.c(composer, changed);
            case 4:
                return ComposableSingletons$CreatePayoutAccountFlow2ScreenKt.d(composer, changed);
            case 5:
                return ComposableSingletons$CreatePayoutAccountFlow2ScreenKt.c(composer, changed);
            case 6:
                return ComposableSingletons$CreatePayoutAccountFlow2ScreenKt.a(composer, changed);
            case 7:
                return ComposableSingletons$CreatePayoutAccountFlow3ScreenKt.c(composer, changed);
            case 8:
                return ComposableSingletons$CreateSubgroupPickAdminScreenKt.a(composer, changed);
            case 9:
                return ComposableSingletons$CreateSubgroupPickAdminScreenKt.d(composer, changed);
            case 10:
                return ComposableSingletons$CreateSubgroupPickAdminScreenKt.c(composer, changed);
            case 11:
                return ComposableSingletons$CvcRecollectionScreenKt.c(composer, changed);
            case 12:
                return ComposableSingletons$CvcRecollectionScreenKt.a(composer, changed);
            case 13:
                return ComposableSingletons$DayItemKt.a(composer, changed);
            case 14:
                return ComposableSingletons$DefaultPaymentMethodLabelKt.a(composer, changed);
            case 15:
                return ComposableSingletons$DeleteAccountConfirmScreenKt.b(composer, changed);
            case 16:
                return ComposableSingletons$DeleteAccountConfirmScreenKt.a(composer, changed);
            case 17:
                return ComposableSingletons$DeleteAccountScreenKt.a(composer, changed);
            case 18:
                return ComposableSingletons$DeleteGroupConfirmationScreenKt.c(composer, changed);
            case 19:
                return ComposableSingletons$DiscoverBannerKt.b(composer, changed);
            case 20:
                return ComposableSingletons$DiscoverBannerKt.a(composer, changed);
            case 21:
                return ComposableSingletons$EditCoreMemberFieldScreenKt.a(composer, changed);
            case 22:
                return ComposableSingletons$EditCustomMemberFieldScreenKt.a(composer, changed);
            case 23:
                return ComposableSingletons$EditCustomMemberFieldScreenKt.c(composer, changed);
            case 24:
                return ComposableSingletons$EditCustomMemberFieldScreenKt.b(composer, changed);
            case 25:
                return ComposableSingletons$EditGroupDescriptionScreenKt.a(composer, changed);
            case 26:
                return ComposableSingletons$EditGroupNameScreenKt.b(composer, changed);
            case 27:
                return ComposableSingletons$EditGroupNameScreenKt.a(composer, changed);
            case 28:
                return ComposableSingletons$EditGroupRoleScreenKt.b(composer, changed);
            // Case 29 and any out-of-range number reach this branch. For example, a caseId of 30
            // and a caseId of -5 both run ComposableSingletons$EditGroupRoleScreenKt.a.
            default:
                return ComposableSingletons$EditGroupRoleScreenKt.a(composer, changed);
        }
    }
}
