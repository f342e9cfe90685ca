/*
 * Stores up to four object arguments, one boolean, two int flag words and a selector, then
 * forwards them to one of 24 composable functions when invoke(composer, changed) runs. The targets
 * come from app screens and components, Compose material, material3 and foundation, the Stripe
 * payment sheet and the Intercom UI library. Construction only records values, and no cast or
 * check happens until invoke; there, switchId picks the target and each generic slot is cast to
 * the parameter type that target expects at that position. Seven of the fourteen constructor
 * overloads fix switchId themselves, and the other seven take it as their last argument. All
 * fields are final, so every invoke replays the same captured arguments with whatever composer and
 * changed value the caller supplies.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.state.ToggleableState;

import com.bellenor.compose.components.EditableAvatarViewKt;
import com.bellenor.compose.components.GroupAvatarKt;
import com.bellenor.compose.components.MemberBasicInfoKt;
import com.bellenor.compose.components.PermissionManagerViewKt;
import com.bellenor.compose.components.calendar.CalendarViewKt;
import com.bellenor.compose.components.verifycode.SendVerifyCodeAlertKt;
import com.bellenor.compose.components.verifycode.VerificationType;
import com.bellenor.compose.screens.CreateChatStep1ScreenKt;
import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt;
import com.bellenor.compose.screens.GroupRoleAndPermissionScreenKt;
import com.bellenor.compose.screens.PaymentHistoryScreenKt;
import com.bellenor.compose.screens.ViewSubgroupsScreenKt;
import com.bellenor.compose.screens.membership.ProfileBasicInfoViewKt;
import com.bellenor.compose.screens.verify.VerifyPhoneNumberScreenKt;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.sdk.domain.model.auth.UserIdentifier;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.ui.viewmodel.currency.CurrencyViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupMemberFieldViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupSummaryWithFieldsDefViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.vm.VerifyPhoneViewModel;
import com.stripe.android.core.utils.UserFacingLogger;
import com.stripe.android.customersheet.CustomerSheetViewState;
import com.stripe.android.customersheet.ui.CustomerSheetScreenKt;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;
import com.stripe.android.paymentsheet.ui.PaymentMethodFormKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.uicore.image.StripeImageLoader;

import io.intercom.android.sdk.survey.block.BlockRenderData;
import io.intercom.android.sdk.survey.block.SuffixText;
import io.intercom.android.sdk.survey.block.TextBlockKt;
import io.intercom.android.sdk.ui.component.IntercomCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;

import java.time.LocalDate;
import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;

import kotlinx.coroutines.flow.Flow;

// Re-invokes one of several composables with its captured arguments; switchId selects which.
public final class ComposeCallWrapper implements Function2 {
   /**
    * Read only by the switch in invoke. Values 0 through 22 each have their own case, and any
    * other value, including negatives and 23 or above, falls to the default branch that calls
    * ViewSubgroupsScreenKt.q.
    */
   public final int switchId;
   /**
    * Generic slot whose real type depends on switchId. It holds a LocalDate for case 0, a
    * ToggleableState for cases 1 and 2, a String for cases 3 and 6, a List for cases 4 and 11, and
    * a GroupViewModel for the default branch.
    */
   public final Object firstArg;
   /**
    * Generic slot that holds a callback in most cases. It holds a ContextMenuColors for case 3, a
    * Color for case 10, IconButtonColors for case 12, a FormArguments for case 17, and a String
    * for cases 15, 19 and 22.
    */
   public final Object secondArg;
   /**
    * Only some cases cast this slot to Modifier, despite its name. Others cast it to a List (4,
    * 16), a String (6, default), a Group (11), a Flow (15), a String array (18), a ColumnScope
    * (19), a VerificationType (20) or a VerifyPhoneViewModel (22).
    */
   public final Object modifier;
   /**
    * Forwarded unchanged in every branch, but its position in the target's parameter list varies:
    * first in cases 4 and 11, second in cases 0, 3, 5, 6, 8, 9, 14 and default, and fifth in cases
    * 18, 19 and 21.
    */
   public final boolean enabled;
   /**
    * Generic slot cast per case. Cases 1 and 2 read it differently: case 1 expects a
    * MutableInteractionSource here, while case 2 expects material3 CheckboxColors.
    */
   public final Object thirdArg;
   /**
    * Generic slot cast per case. In case 1 it must be material CheckboxColors, and in case 2 it
    * must be a MutableInteractionSource, the reverse of thirdArg.
    */
   public final Object fourthArg;
   /**
    * This class never reads or alters this value; every branch passes it as the first of the two
    * ints that precede the composer.
    */
   public final int changedFlags;
   /**
    * Passed through untouched as the int directly before the composer in every branch.
    */
   public final int defaultFlags;

   /**
    * Slot order matches how cases 1 and 2 read them: state, callback, modifier, enabled, then two
    * objects. The caller must put the interaction source and the colors into thirdArg and
    * fourthArg in the order the chosen switchId expects. A mismatch shows up as a
    * ClassCastException only when invoke runs, not here.
    */
   public ComposeCallWrapper(
      ToggleableState firstArg,
      Function0 secondArg,
      Modifier modifier,
      boolean enabled,
      Object thirdArg,
      Object fourthArg,
      int changedFlags,
      int defaultFlags,
      int switchId
   ) {
      // Stored without any range check; an unexpected value is not rejected and simply reaches the
      // default branch later.
      this.switchId = switchId;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.modifier = modifier;
      this.enabled = enabled;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Fixes switchId to 5. The parameter order is the exact argument order case 5 uses for
    * CustomerSheetScreenKt.b, so this overload needs no selector argument.
    */
   public ComposeCallWrapper(
      CustomerSheetViewState firstArg,
      boolean enabled,
      Modifier modifier,
      Function1 secondArg,
      Function1 thirdArg,
      UserFacingLogger fourthArg,
      int changedFlags,
      int defaultFlags
   ) {
      this.switchId = 5;
      this.firstArg = firstArg;
      this.enabled = enabled;
      this.modifier = modifier;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Slot order matches cases 10 and 12: first object, Modifier, enabled, then three objects
    * passed in secondArg, thirdArg, fourthArg order. Both targets take a Modifier second, which is
    * why only that parameter is typed.
    */
   public ComposeCallWrapper(
      Object firstArg, Modifier modifier, boolean enabled, Object secondArg, Object thirdArg, Object fourthArg, int changedFlags, int defaultFlags, int switchId
   ) {
      this.switchId = switchId;
      this.firstArg = firstArg;
      this.modifier = modifier;
      this.enabled = enabled;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Fixes switchId to 7. The Function3 is stored in thirdArg and the Function1 in secondArg. Case
    * 7 reads thirdArg before secondArg, so EditableAvatarViewKt.b still receives the Function3
    * fourth and the Function1 fifth, the same order this constructor takes them.
    */
   public ComposeCallWrapper(
      Object firstArg,
      Modifier modifier,
      boolean enabled,
      Function3 thirdArg,
      Function1 secondArg,
      Function0 fourthArg,
      int changedFlags,
      int defaultFlags
   ) {
      this.switchId = 7;
      this.firstArg = firstArg;
      this.modifier = modifier;
      this.enabled = enabled;
      this.thirdArg = thirdArg;
      this.secondArg = secondArg;
      this.fourthArg = fourthArg;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Slot order matches cases 19 and 21: modifier slot first, three objects, then enabled, then
    * the last object. Case 19 casts the first slot to ColumnScope and case 21 casts it to
    * Modifier, so it is typed Object here.
    */
   public ComposeCallWrapper(
      Object modifier,
      Object firstArg,
      Object secondArg,
      Object thirdArg,
      boolean enabled,
      Object fourthArg,
      int changedFlags,
      int defaultFlags,
      int switchId
   ) {
      this.switchId = switchId;
      this.modifier = modifier;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.enabled = enabled;
      this.fourthArg = fourthArg;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Slot order matches cases 0, 6, 14 and the default branch: modifier slot, enabled, then four
    * objects. For example, for switchId 14 a caller passes a Modifier, a boolean and four
    * MutableState values, and invoke hands them to MemberBasicInfoKt.c in that same sequence.
    */
   public ComposeCallWrapper(
      Object modifier,
      boolean enabled,
      Object firstArg,
      Object secondArg,
      Object thirdArg,
      Object fourthArg,
      int changedFlags,
      int defaultFlags,
      int switchId
   ) {
      this.switchId = switchId;
      this.modifier = modifier;
      this.enabled = enabled;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Slot order matches cases 8 and 9, which differ only in whether firstArg is the material3 or
    * the material ExposedDropdownMenuBoxScope. The ScrollState is stored in fourthArg but is
    * passed fifth, ahead of the Function3 kept in thirdArg.
    */
   public ComposeCallWrapper(
      Object firstArg,
      boolean enabled,
      Function0 secondArg,
      Modifier modifier,
      ScrollState fourthArg,
      Function3 thirdArg,
      int changedFlags,
      int defaultFlags,
      int switchId
   ) {
      this.switchId = switchId;
      this.firstArg = firstArg;
      this.enabled = enabled;
      this.secondArg = secondArg;
      this.modifier = modifier;
      this.fourthArg = fourthArg;
      this.thirdArg = thirdArg;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Slot order matches cases 15, 16 and 20: modifier slot, first object, enabled, two objects,
    * then a function. The last parameter only admits a Function, but each case narrows it further
    * with a cast: Function1 for 15 and 20, Function2 for 16.
    */
   public ComposeCallWrapper(
      Object modifier, Object firstArg, boolean enabled, Object secondArg, Object thirdArg, Function fourthArg, int changedFlags, int defaultFlags, int switchId
   ) {
      this.switchId = switchId;
      this.modifier = modifier;
      this.firstArg = firstArg;
      this.enabled = enabled;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Fixes switchId to 17. The target takes its Modifier last, and this constructor takes
    * parameters in that same call order.
    */
   public ComposeCallWrapper(
      String firstArg,
      FormArguments secondArg,
      boolean enabled,
      Function1 thirdArg,
      List fourthArg,
      Modifier modifier,
      int changedFlags,
      int defaultFlags
   ) {
      this.switchId = 17;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.enabled = enabled;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Fixes switchId to 3. Each parameter lands in the slot that case 3 reads at the same position
    * when calling ContextMenuUiKt.h.
    */
   public ComposeCallWrapper(
      String firstArg,
      boolean enabled,
      ContextMenuColors secondArg,
      Modifier modifier,
      Function3 thirdArg,
      Function0 fourthArg,
      int changedFlags,
      int defaultFlags
   ) {
      this.switchId = 3;
      this.firstArg = firstArg;
      this.enabled = enabled;
      this.secondArg = secondArg;
      this.modifier = modifier;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Fixes switchId to 13. The MutableInteractionSource goes to fourthArg and the Function3 to
    * thirdArg, matching case 13, which passes them as the fifth and sixth arguments.
    */
   public ComposeCallWrapper(
      Function0 firstArg,
      Modifier modifier,
      boolean enabled,
      IntercomCardStyle.Style secondArg,
      MutableInteractionSource fourthArg,
      Function3 thirdArg,
      int changedFlags,
      int defaultFlags
   ) {
      this.switchId = 13;
      this.firstArg = firstArg;
      this.modifier = modifier;
      this.enabled = enabled;
      this.secondArg = secondArg;
      this.fourthArg = fourthArg;
      this.thirdArg = thirdArg;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Slot order matches cases 4 and 11, both of which put enabled first. The modifier slot becomes
    * a List in case 4 and a Group in case 11. firstArg is typed List, which both cases expect.
    */
   public ComposeCallWrapper(
      boolean enabled,
      Object modifier,
      List firstArg,
      Function secondArg,
      Function thirdArg,
      Function0 fourthArg,
      int changedFlags,
      int defaultFlags,
      int switchId
   ) {
      // Overload choice depends on the declared parameter types and the boolean's position. A
      // caller's static argument types must fit exactly one of these layouts, or the call does not
      // compile.
      this.switchId = switchId;
      this.enabled = enabled;
      this.modifier = modifier;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Fixes switchId to 22. The view model travels in the modifier slot and comes out as the first
    * argument of VerifyPhoneNumberScreenKt.e.
    */
   public ComposeCallWrapper(
      VerifyPhoneViewModel modifier,
      UserIdentifier firstArg,
      String secondArg,
      boolean enabled,
      Function0 thirdArg,
      Function0 fourthArg,
      int changedFlags,
      int defaultFlags
   ) {
      this.switchId = 22;
      this.modifier = modifier;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.enabled = enabled;
      this.thirdArg = thirdArg;
      this.fourthArg = fourthArg;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Fixes switchId to 18. The Function0 lands in fourthArg and the Function3 in thirdArg. Case 18
    * passes fourthArg fourth and thirdArg sixth, after enabled, so the target sees this
    * constructor's order.
    */
   public ComposeCallWrapper(
      String[] modifier,
      String firstArg,
      Function1 secondArg,
      Function0 fourthArg,
      boolean enabled,
      Function3 thirdArg,
      int changedFlags,
      int defaultFlags
   ) {
      this.switchId = 18;
      this.modifier = modifier;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.fourthArg = fourthArg;
      this.enabled = enabled;
      this.thirdArg = thirdArg;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Invoked with a composer and a changed value. Casts the first to Composer and the second to
    * Integer, and appends both after the two stored ints in every branch. The return value is
    * whatever the selected target returns.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      // Each case casts the generic slots to that target's types. If the captured values don't fit
      // the current switchId, a ClassCastException is thrown here, at the first failing cast.
      switch (this.switchId) {
         // The modifier slot is used as a Modifier, followed by enabled and a LocalDate. Three
         // callbacks of arity four, three and six come from secondArg, thirdArg and fourthArg.
         case 0:
            return CalendarViewKt.d(
               (Modifier)this.modifier,
               this.enabled,
               (LocalDate)this.firstArg,
               (Function4)this.secondArg,
               (Function3)this.thirdArg,
               (Function6)this.fourthArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         case 1:
            // Material Checkbox variant: the interaction source comes from thirdArg and the colors
            // from fourthArg.
            return CheckboxKt.c(
               (ToggleableState)this.firstArg,
               (Function0)this.secondArg,
               (Modifier)this.modifier,
               this.enabled,
               (MutableInteractionSource)this.thirdArg,
               (CheckboxColors)this.fourthArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         case 2:
            // Material3 variant, written fully qualified because material CheckboxColors is
            // already imported. Its colors come from thirdArg and its interaction source from
            // fourthArg, the reverse of case 1.
            return androidx.compose.material3.CheckboxKt.b(
               (ToggleableState)this.firstArg,
               (Function0)this.secondArg,
               (Modifier)this.modifier,
               this.enabled,
               (androidx.compose.material3.CheckboxColors)this.thirdArg,
               (MutableInteractionSource)this.fourthArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         case 3:
            return ContextMenuUiKt.h(
               (String)this.firstArg,
               this.enabled,
               (ContextMenuColors)this.secondArg,
               (Modifier)this.modifier,
               (Function3)this.thirdArg,
               (Function0)this.fourthArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         case 4:
            // Both the modifier slot and firstArg are cast to List here, so this case never
            // receives a Modifier.
            return CreateChatStep1ScreenKt.m(
               this.enabled,
               (List)this.modifier,
               (List)this.firstArg,
               (Function0)this.secondArg,
               (Function1)this.thirdArg,
               (Function0)this.fourthArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         case 5:
            return CustomerSheetScreenKt.b(
               (CustomerSheetViewState)this.firstArg,
               this.enabled,
               (Modifier)this.modifier,
               (Function1)this.secondArg,
               (Function1)this.thirdArg,
               (UserFacingLogger)this.fourthArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         case 6:
            // The modifier slot carries a String and firstArg a second String, ahead of the two
            // view models and a Function0.
            return EditCustomMemberFieldScreenKt.I(
               (String)this.modifier,
               this.enabled,
               (String)this.firstArg,
               (GroupSummaryWithFieldsDefViewModel)this.secondArg,
               (GroupMemberFieldViewModel)this.thirdArg,
               (Function0)this.fourthArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         case 7:
            // firstArg is forwarded without a cast, so any object type stored there reaches the
            // target unchanged.
            return EditableAvatarViewKt.b(
               this.firstArg,
               (Modifier)this.modifier,
               this.enabled,
               (Function3)this.thirdArg,
               (Function1)this.secondArg,
               (Function0)this.fourthArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         case 8:
            // Material3 scope type; the same slot layout as case 9.
            return ExposedDropdownMenuBoxScope.a(
               (ExposedDropdownMenuBoxScope)this.firstArg,
               this.enabled,
               (Function0)this.secondArg,
               (Modifier)this.modifier,
               (ScrollState)this.fourthArg,
               (Function3)this.thirdArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         case 9:
            // Material scope type, written fully qualified because the material3
            // ExposedDropdownMenuBoxScope is the imported one.
            return androidx.compose.material.ExposedDropdownMenuBoxScope.a(
               (androidx.compose.material.ExposedDropdownMenuBoxScope)this.firstArg,
               this.enabled,
               (Function0)this.secondArg,
               (Modifier)this.modifier,
               (ScrollState)this.fourthArg,
               (Function3)this.thirdArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         case 10:
            // firstArg is passed uncast. Color, ColorFilter and Painter come from the next three
            // slots in order.
            return GroupAvatarKt.b(
               this.firstArg,
               (Modifier)this.modifier,
               this.enabled,
               (Color)this.secondArg,
               (ColorFilter)this.thirdArg,
               (Painter)this.fourthArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         case 11:
            // enabled leads, then a Group from the modifier slot and a List from firstArg,
            // followed by Function1, Function2 and Function0 callbacks.
            return GroupRoleAndPermissionScreenKt.i(
               this.enabled,
               (Group)this.modifier,
               (List)this.firstArg,
               (Function1)this.secondArg,
               (Function2)this.thirdArg,
               (Function0)this.fourthArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         case 12:
            return IconButtonKt.d(
               (Function0)this.firstArg,
               (Modifier)this.modifier,
               this.enabled,
               (IconButtonColors)this.secondArg,
               (MutableInteractionSource)this.thirdArg,
               (Function2)this.fourthArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         case 13:
            // The Intercom card reads fourthArg before thirdArg, which is why the fixed-id
            // constructor stores them crosswise.
            return IntercomCardKt.a(
               (Function0)this.firstArg,
               (Modifier)this.modifier,
               this.enabled,
               (IntercomCardStyle.Style)this.secondArg,
               (MutableInteractionSource)this.fourthArg,
               (Function3)this.thirdArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         case 14:
            // All four object slots must hold MutableState values; a non-state object in any of
            // them fails its cast here.
            return MemberBasicInfoKt.c(
               (Modifier)this.modifier,
               this.enabled,
               (MutableState)this.firstArg,
               (MutableState)this.secondArg,
               (MutableState)this.thirdArg,
               (MutableState)this.fourthArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         case 15:
            // The modifier slot carries a Flow, and enabled sits third, after the
            // CurrencyViewModel.
            return PaymentHistoryScreenKt.q(
               (Flow)this.modifier,
               (CurrencyViewModel)this.firstArg,
               this.enabled,
               (String)this.secondArg,
               (String)this.thirdArg,
               (Function1)this.fourthArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         case 16:
            // Stripe embedded layout: the modifier slot carries a List and firstArg a Selection.
            // The function slot must be a Function2 even though the constructor only requires
            // Function.
            return PaymentMethodEmbeddedLayoutUIKt.t(
               (List)this.modifier,
               (PaymentMethodVerticalLayoutInteractor.Selection)this.firstArg,
               this.enabled,
               (StripeImageLoader)this.secondArg,
               (PaymentSheet.Appearance.Embedded)this.thirdArg,
               (Function2)this.fourthArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         case 17:
            // The Modifier is passed last, after the List taken from fourthArg.
            return PaymentMethodFormKt.a(
               (String)this.firstArg,
               (FormArguments)this.secondArg,
               this.enabled,
               (Function1)this.thirdArg,
               (List)this.fourthArg,
               (Modifier)this.modifier,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         case 18:
            // enabled is passed fifth, between the Function0 from fourthArg and the Function3 from
            // thirdArg.
            return PermissionManagerViewKt.b(
               (String[])this.modifier,
               (String)this.firstArg,
               (Function1)this.secondArg,
               (Function0)this.fourthArg,
               this.enabled,
               (Function3)this.thirdArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         case 19:
            // The modifier slot must hold a ColumnScope, and firstArg is passed uncast.
            return ProfileBasicInfoViewKt.a(
               (ColumnScope)this.modifier,
               this.firstArg,
               (String)this.secondArg,
               (String)this.thirdArg,
               this.enabled,
               (Color)this.fourthArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         case 20:
            // The first slot must be a VerificationType, and enabled is third. A Function1, a
            // Function0 and another Function1 follow.
            return SendVerifyCodeAlertKt.e(
               (VerificationType)this.modifier,
               (BellenorError)this.firstArg,
               this.enabled,
               (Function1)this.secondArg,
               (Function0)this.thirdArg,
               (Function1)this.fourthArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         case 21:
            // enabled is passed fifth, after the Function1 from thirdArg and before the Function1
            // from fourthArg.
            return TextBlockKt.j(
               (Modifier)this.modifier,
               (BlockRenderData)this.firstArg,
               (SuffixText)this.secondArg,
               (Function1)this.thirdArg,
               this.enabled,
               (Function1)this.fourthArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         case 22:
            // Both trailing callbacks are Function0, taken from thirdArg and then fourthArg.
            return VerifyPhoneNumberScreenKt.e(
               (VerifyPhoneViewModel)this.modifier,
               (UserIdentifier)this.firstArg,
               (String)this.secondArg,
               this.enabled,
               (Function0)this.thirdArg,
               (Function0)this.fourthArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
         // Reached for switchId 23 and for any other value without its own case. The modifier slot
         // must therefore hold a String, or this cast fails.
         default:
            return ViewSubgroupsScreenKt.q(
               (String)this.modifier,
               this.enabled,
               (GroupViewModel)this.firstArg,
               (Function2)this.secondArg,
               (Function1)this.thirdArg,
               (Function0)this.fourthArg,
               this.changedFlags,
               this.defaultFlags,
               (Composer)composer,
               (Integer)changed
            );
      }
   }
}
