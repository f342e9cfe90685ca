/*
 * Holds the captured arguments for one of three scoped composable content functions. When invoked
 * with a scope, a Composer and change flags, it passes them to the matching static function. Each
 * constructor hard-codes caseIndex to 0, 1 or 2 and stores its parameters in the shared Object
 * fields, so what a field holds depends on which constructor ran. invoke casts each field back to
 * the type its constructor stored, so each constructor and its matching case must keep the same
 * field-to-parameter mapping.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bellenor.compose.screens.ViewPayoutAccountScreenKt;
import com.bellenor.sdk.domain.model.payout.PayoutAccount;
import com.bellenor.view.widgets.MainNavigationBarKt;
import com.bellenor.vm.BadgeViewModel;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Scoped composable content; each constructor fixes caseIndex and the captured values it needs.
public final class ScopedContentDispatcher implements Function3 {
   /**
    * These slots are shared across cases. In case 0, primaryArg, callback, labelText and
    * hostContext all hold State values. In case 1 they hold three Strings and an embedded
    * appearance. In case 2 they hold a PayoutAccount, a Function2, a String and a Context.
    */
   public final Object primaryArg;
   public final Object callback;
   public final Object labelText;
   public final Object hostContext;
   public final Object holder;
   public final Object stateOne;
   public final Object extra;
   /**
    * enabled and visible are the only primitive captures and are passed to every target. In case
    * 2, primaryArg sits between them in the argument order.
    */
   public final boolean enabled;
   public final boolean visible;
   /**
    * Only the constructors set this field, so it is always 0, 1 or 2.
    */
   public final int caseIndex;

   /**
    * Used for the navigation bar row. holder stores a Function1, extra stores a BadgeViewModel,
    * and stateOne stores a State.
    */
   public ScopedContentDispatcher(boolean enabled, boolean visible, State stateOne, Function1 holder, BadgeViewModel extra, State primaryArg, State callback, State labelText, State hostContext) {
      this.caseIndex = 0;
      this.enabled = enabled;
      this.visible = visible;
      this.stateOne = stateOne;
      this.holder = holder;
      this.extra = extra;
      this.primaryArg = primaryArg;
      this.callback = callback;
      this.labelText = labelText;
      this.hostContext = hostContext;
   }

   /**
    * Used for the payment method row. stateOne and extra hold Function3 values, and holder holds a
    * String.
    */
   public ScopedContentDispatcher(boolean enabled, boolean visible, Function3 stateOne, String primaryArg, String callback, String labelText, PaymentSheet.Appearance.Embedded hostContext, String holder, Function3 extra) {
      this.caseIndex = 1;
      this.enabled = enabled;
      this.visible = visible;
      this.stateOne = stateOne;
      this.primaryArg = primaryArg;
      this.callback = callback;
      this.labelText = labelText;
      this.hostContext = hostContext;
      this.holder = holder;
      this.extra = extra;
   }

   /**
    * Used for the payout account rows. holder holds a MutableState, and extra holds a Long that is
    * handed on still boxed.
    */
   public ScopedContentDispatcher(boolean enabled, PayoutAccount primaryArg, boolean visible, Function2 callback, String labelText, Context hostContext, MutableState holder, State stateOne, Long extra) {
      this.caseIndex = 2;
      this.enabled = enabled;
      this.primaryArg = primaryArg;
      this.visible = visible;
      this.callback = callback;
      this.labelText = labelText;
      this.hostContext = hostContext;
      this.holder = holder;
      this.stateOne = stateOne;
      this.extra = extra;
   }

   /**
    * changed is unboxed with intValue in every case, so a null value throws NullPointerException.
    */
   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      switch (this.caseIndex) {
         case 0:
            return MainNavigationBarKt.invokeNavigationBarItemsRow(this.enabled, this.visible, (State)this.stateOne, (Function1)this.holder, (BadgeViewModel)this.extra, (State)this.primaryArg, (State)this.callback, (State)this.labelText, (State)this.hostContext, (RowScope)scope, (Composer)composer, ((Integer)changed).intValue());
         case 1:
            // Case 1 reads its first argument as a Boolean and unboxes it instead of treating it
            // as a layout scope. Callers of this variant must therefore pass a Boolean there.
            return PaymentMethodRowButtonKt.o(this.enabled, this.visible, (Function3)this.stateOne, (String)this.primaryArg, (String)this.callback, (String)this.labelText, (PaymentSheet.Appearance.Embedded)this.hostContext, (String)this.holder, (Function3)this.extra, ((Boolean)scope).booleanValue(), (Composer)composer, ((Integer)changed).intValue());
         default:
            // This is the default branch, but only the third constructor sets index 2, so only
            // those instances reach it. Its scope must be a ColumnScope.
            return ViewPayoutAccountScreenKt.renderAccountValueRows(this.enabled, (PayoutAccount)this.primaryArg, this.visible, (Function2)this.callback, (String)this.labelText, (Context)this.hostContext, (MutableState)this.holder, (State)this.stateOne, (Long)this.extra, (ColumnScope)scope, (Composer)composer, ((Integer)changed).intValue());
      }
   }
}
