/*
 * Captures eight values for one of three composable sections and runs that section when called
 * with a receiver scope, a Composer and a changed value. The receiver is a BoxWithConstraintsScope
 * for variants 0 and 2 and a Modifier for variant 1. Each constructor fixes its own variant and
 * slot layout, and invoke casts the generic slots back to the types that variant's callee takes.
 * The action field is already typed as Function0, so only the Object slots need casts.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import com.bellenor.ad.AdvanceAd;
import com.bellenor.compose.screens.ActivitiesScreenKt;
import com.stripe.android.paymentsheet.PaymentOptionsItem;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposeSectionDispatcher implements Function3 {
  public final Object first;
  public final Object second;
  public final boolean firstFlag;
  public final Object third;
  public final boolean secondFlag;
  public final Function0 action;
  public final Object fourth;
  public final Object fifth;
  public final int variant;

  /**
   * Variant 0 keeps the list, ad, context, map and state in slot order, which is the order the
   * activity list renderer reads them.
   */
  public ComposeSectionDispatcher(List items, AdvanceAd ad, boolean firstFlag, Context context, boolean secondFlag, Function0 action, Map map, State state) {
    this.variant = 0;
    this.first = items;
    this.second = ad;
    this.firstFlag = firstFlag;
    this.third = context;
    this.secondFlag = secondFlag;
    this.action = action;
    this.fourth = map;
    this.fifth = state;
  }

  @Override
  public final Object invoke(Object receiver, Object composer, Object changed) {
    // Every constructor sets 0, 1 or 2, so the default branch is reached only by variant 2.
    switch(variant) {
      case 0:
        return ActivitiesScreenKt.renderActivityList((List)this.first, (AdvanceAd)this.second, this.firstFlag, (Context)this.third, this.secondFlag, this.action, (Map)this.fourth, (State)this.fifth, (BoxWithConstraintsScope)receiver, (Composer)composer, (int)changed);
      case 1:
        // Variant 1 reads the flag first, takes the two labels from first and third, and passes
        // the callbacks in action, fourth, fifth order. The receiver is used as the Modifier.
        return ClickableKt.c(this.firstFlag, (String)this.first, (Role)this.second, (String)this.third, this.action, (Function0)this.fourth, this.secondFlag, (Function0)this.fifth, (Modifier)receiver, (Composer)composer, (int)changed);
      default:
        // Variant 2 reads second (the list state) before first (the list), matching the swap made
        // in its constructor.
        return SavedPaymentMethodTabLayoutUIKt.s(this.firstFlag, (LazyListState)this.second, (List)this.first, this.secondFlag, (PaymentOptionsItem)this.third, this.action, (Function1)this.fourth, (Function1)this.fifth, (BoxWithConstraintsScope)receiver, (Composer)composer, (int)changed);
    }
  }

  public ComposeSectionDispatcher(boolean firstFlag, LazyListState listState, List items, boolean secondFlag, PaymentOptionsItem item, Function0 action, Function1 firstCallback, Function1 secondCallback) {
    this.variant = 2;
    this.firstFlag = firstFlag;
    this.second = listState;
    this.first = items;
    this.secondFlag = secondFlag;
    this.third = item;
    this.action = action;
    this.fourth = firstCallback;
    this.fifth = secondCallback;
  }

  /**
   * Stores secondLabel in third and thirdAction in fifth, so the two labels sit in first and
   * third.
   */
  public ComposeSectionDispatcher(boolean firstFlag, String firstLabel, Role role, Function0 action, Function0 secondAction, Function0 thirdAction, String secondLabel, boolean secondFlag) {
    this.variant = 1;
    this.firstFlag = firstFlag;
    this.first = firstLabel;
    this.second = role;
    this.third = secondLabel;
    this.action = action;
    this.fourth = secondAction;
    this.secondFlag = secondFlag;
    this.fifth = thirdAction;
  }
}
