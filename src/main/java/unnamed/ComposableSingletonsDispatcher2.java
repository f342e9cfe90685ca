/*
 * Runs one of twenty-nine fixed composable bodies each time it is invoked with a Composer and an
 * Integer of change flags. The body is picked by an index stored at construction, and that index
 * is final, so one instance renders the same body on every call. invoke forwards both arguments
 * unchanged to a static member of one of the ComposableSingletons holder classes and returns that
 * member's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.ComposableSingletons$PermissionManagerViewKt;
import com.bellenor.compose.components.ComposableSingletons$PreferenceSwitchKt;
import com.bellenor.compose.components.item.ComposableSingletons$PersonItemViewKt;
import com.bellenor.compose.components.payout.ComposableSingletons$PayoutExtraOwnersViewKt;
import com.bellenor.compose.screens.ComposableSingletons$OwnedClubsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$OwnedMembershipsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$PaymentHistoryScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$PaymentReceiptDetailScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$PaymentSettingsScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$PickContactPersonScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$PickNewPrimaryEmailScreenKt;
import com.bellenor.compose.screens.ComposableSingletons$PostRecipientsDetailScreenKt;
import com.stripe.android.link.ui.wallet.ComposableSingletons$PaymentDetailsKt;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.ComposableSingletons$PollingScreenKt;
import com.stripe.android.paymentsheet.ui.ComposableSingletons$PaymentSheetTopBarKt;
import com.stripe.android.paymentsheet.verticalmode.ComposableSingletons$PaymentMethodRowButtonKt;

import kotlin.jvm.functions.Function2;

// Composable (Composer, Integer) lambda; caseIndex selects which singleton body runs.
public final class ComposableSingletonsDispatcher2 implements Function2 {
   /**
    * Set once by the constructor. Values 0 through 28 name specific bodies, and any other value,
    * including negatives, runs the PreferenceSwitch content.
    */
   public final int caseIndex;

   /**
    * The index is stored without a range check, so an out-of-range value is accepted here and only
    * takes effect in invoke, where it reaches the default branch.
    */
   public ComposableSingletonsDispatcher2(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   /**
    * The arguments are typed Object, as Function2 requires. The casts below throw
    * ClassCastException if they are not a Composer and an Integer. A null change-flags value
    * passes through as null, because it is never unboxed in this class.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      // Each case is a single forwarding call, so the cost of invoke does not depend on which body
      // is selected. Renumbering a case changes what every existing instance with that index
      // renders.
      switch (this.caseIndex) {
         case 0:
            return ComposableSingletons$OwnedClubsScreenKt.previewOwnedClubsScreen((Composer)composer, (Integer)changed);
         case 1:
            return ComposableSingletons$OwnedMembershipsScreenKt.previewOwnedMembershipsScreen((Composer)composer, (Integer)changed);
         case 2:
            return ComposableSingletons$PaymentDetailsKt.b((Composer)composer, (Integer)changed);
         case 3:
            return ComposableSingletons$PaymentHistoryScreenKt.previewPaymentHistoryScreen((Composer)composer, (Integer)changed);
         case 4:
            return ComposableSingletons$PaymentMethodRowButtonKt.e((Composer)composer, (Integer)changed);
         case 5:
            return ComposableSingletons$PaymentReceiptDetailScreenKt.previewPaymentReceiptDetailScreen((Composer)composer, (Integer)changed);
         // Indexes 6 and 7 both route to the PaymentSettingsScreen holder but to different
         // members, and indexes 8 and 9 do the same for PaymentSheetTopBar. Each index must
         // therefore be matched to its exact case, not just to its holder class.
         case 6:
            return ComposableSingletons$PaymentSettingsScreenKt.CheckCircleIconContent((Composer)composer, (Integer)changed);
         case 7:
            return ComposableSingletons$PaymentSettingsScreenKt.PaymentSettingsScreenPreview((Composer)composer, (Integer)changed);
         case 8:
            return ComposableSingletons$PaymentSheetTopBarKt.a((Composer)composer, (Integer)changed);
         case 9:
            return ComposableSingletons$PaymentSheetTopBarKt.c((Composer)composer, (Integer)changed);
         case 10:
            return ComposableSingletons$PayoutExtraOwnersViewKt.renderPreview((Composer)composer, (Integer)changed);
         case 11:
            return ComposableSingletons$PermissionManagerViewKt.permissionManagerViewContent((Composer)composer, (Integer)changed);
         case 12:
            return ComposableSingletons$PersonItemViewKt.renderPersonItemView((Composer)composer, (Integer)changed);
         case 13:
            return ComposableSingletons$PickContactPersonScreenKt.PickContactPersonScreenPreview((Composer)composer, (Integer)changed);
         case 14:
            return ComposableSingletons$PickNewPrimaryEmailScreenKt.PickNewPrimaryEmailScreenPreview((Composer)composer, (Integer)changed);
         // Indexes 15 to 20 all route into the PollingScreen holder, to six different members.
         // They appear in the order e, f, g, h, d, a, not in name order, so the member for a given
         // index has to be read from this table.
         case 15:
            return ComposableSingletons$PollingScreenKt.e((Composer)composer, (Integer)changed);
         case 16:
            return ComposableSingletons$PollingScreenKt.f((Composer)composer, (Integer)changed);
         case 17:
            return ComposableSingletons$PollingScreenKt.g((Composer)composer, (Integer)changed);
         case 18:
            return ComposableSingletons$PollingScreenKt.h((Composer)composer, (Integer)changed);
         case 19:
            return ComposableSingletons$PollingScreenKt.d((Composer)composer, (Integer)changed);
         case 20:
            return ComposableSingletons$PollingScreenKt.a((Composer)composer, (Integer)changed);
         case 21:
            return ComposableSingletons$PostRecipientsDetailScreenKt.recipientsTitleContent((Composer)composer, (Integer)changed);
         // Indexes 21 through 28 form a contiguous block for the PostRecipientsDetailScreen
         // holder, covering title, navigation icon, empty, divider, header, item icon, loading and
         // preview content.
         case 22:
            return ComposableSingletons$PostRecipientsDetailScreenKt.recipientsNavigationIcon((Composer)composer, (Integer)changed);
         case 23:
            return ComposableSingletons$PostRecipientsDetailScreenKt.recipientsEmptyContent((Composer)composer, (Integer)changed);
         case 24:
            return ComposableSingletons$PostRecipientsDetailScreenKt.recipientsDividerContent((Composer)composer, (Integer)changed);
         case 25:
            return ComposableSingletons$PostRecipientsDetailScreenKt.recipientsHeaderContent((Composer)composer, (Integer)changed);
         case 26:
            return ComposableSingletons$PostRecipientsDetailScreenKt.recipientsItemIcon((Composer)composer, (Integer)changed);
         case 27:
            return ComposableSingletons$PostRecipientsDetailScreenKt.recipientsLoadingContent((Composer)composer, (Integer)changed);
         case 28:
            return ComposableSingletons$PostRecipientsDetailScreenKt.recipientsDetailPreview((Composer)composer, (Integer)changed);
         // This branch catches every index outside 0 to 28. For example, both 29 and -1 render
         // preferenceSwitchContent.
         default:
            return ComposableSingletons$PreferenceSwitchKt.preferenceSwitchContent((Composer)composer, (Integer)changed);
      }
   }
}
