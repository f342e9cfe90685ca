/*
 * Holds the arguments of one of three composable calls and replays it as a two-argument function
 * of a Composer and an Int. Each of the three constructors fixes classId and fills the same six
 * fields, so a field's meaning depends on which constructor ran: $displayEdit holds a
 * BadgeViewModel, a Color or a PhoneNumberController, and $modifier holds a Function1 or a
 * Modifier. invoke casts those two fields back to the type its constructor stored and passes the
 * other values through in each target's own argument order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.bellenor.view.widgets.MainNavigationBarKt;
import com.bellenor.vm.BadgeViewModel;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabKt;
import com.stripe.android.uicore.elements.PhoneNumberController;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda3 implements Function2 {
    public final int classId;
    public final int $index;
    public final boolean $canEdit;
    /**
     * Shared Object slot; each constructor sets the classId whose cast in invoke matches what it
     * stored here.
     */
    public final Object $displayEdit;
    public final Object $modifier;
    public final int $$changed;
    public final int $$default;

    /**
     * Sets classId 0; badgeCount is stored in $index, and the last two ints land in $$changed and
     * $$default and are passed in those positions.
     */
    public ComposableContentLambda3(int badgeCount, boolean isAdminOrManager, BadgeViewModel viewModel, Function1 onNavigationItemSelected, int labelSwipeOffset, int labelSwipePadding) {
        this.classId = 0;
        this.$index = badgeCount;
        this.$canEdit = isAdminOrManager;
        this.$displayEdit = viewModel;
        this.$modifier = onNavigationItemSelected;
        this.$$changed = labelSwipeOffset;
        this.$$default = labelSwipePadding;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        switch (this.classId) {
            case 0:
                // The Function1 read from $modifier is the navigation callback, not a Modifier.
                return MainNavigationBarKt.invokeNavigationBarContent(this.$index, this.$canEdit, (BadgeViewModel) this.$displayEdit, (Function1) this.$modifier, this.$$changed, this.$$default, (Composer) p, ((Integer) p2).intValue());
            case 1:
                // Passes $canEdit before $index, the reverse of case 0's order.
                return SavedPaymentMethodTabKt.l(this.$canEdit, this.$index, (Color) this.$displayEdit, (Modifier) this.$modifier, this.$$changed, this.$$default, (Composer) p, ((Integer) p2).intValue());
            default:
                // Here $index comes third, after the phone controller.
                return USBankAccountFormKt.k(this.$canEdit, (PhoneNumberController) this.$displayEdit, this.$index, (Modifier) this.$modifier, this.$$changed, this.$$default, (Composer) p, ((Integer) p2).intValue());
        }
    }

    /**
     * Sets classId 2; parameters arrive in the same order USBankAccountFormKt.k takes them in
     * invoke.
     */
    public ComposableContentLambda3(boolean enabled, PhoneNumberController phoneNumberController, int index, Modifier modifier, int changed, int defaults) {
        this.classId = 2;
        this.$canEdit = enabled;
        this.$displayEdit = phoneNumberController;
        this.$index = index;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * Sets classId 1; the Color is kept in the Object slot $displayEdit because that slot is
     * shared with the other two constructors.
     */
    public ComposableContentLambda3(boolean displayEdit, int index, Color onEditIconTint, Modifier modifier, int changed, int defaults) {
        this.classId = 1;
        this.$canEdit = displayEdit;
        this.$index = index;
        this.$displayEdit = onEditIconTint;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }
}
