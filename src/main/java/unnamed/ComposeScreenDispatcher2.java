/*
 * Packs the arguments of six different composable calls into four generic object slots, two
 * booleans and a changed-flags int, then replays the chosen call when invoked with a Composer and
 * a changed value. Each constructor fixes the variant and decides which argument goes in which
 * slot, and invoke reverses that mapping with casts, so a constructor and its switch case must
 * stay in step. The slots are not read in numeric order: several cases read third before second,
 * or pass fourth ahead of the flags.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material.SwitchColors;
import androidx.compose.material.SwitchKt;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.groups.EditCoreMemberFieldScreenKt;
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.MemberFieldPermission;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerScreenKt;
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState;
import com.stripe.android.financialconnections.model.OauthPrepane;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.uicore.elements.SelectorKt;
import com.stripe.android.uicore.elements.TextFieldIcon;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenDispatcher2 implements Function2 {
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
  public final boolean firstFlag;
  public final boolean secondFlag;
  public final int changedFlags;
  public final int variant;

  /**
   * With this general constructor the caller picks the variant. It must be one whose case reads a
   * Function1 from second and a Function0 from third, which fits variants 0 and 2. The types of
   * first and fourth must then match that case's callee, for example a String and a Set for
   * variant 0.
   */
  public ComposeScreenDispatcher2(Object first, Function1 second, boolean firstFlag, boolean secondFlag, Function0 third, Object fourth, int changedFlags, int variant) {
    this.variant = variant;
    this.first = first;
    this.second = second;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
    this.third = third;
    this.fourth = fourth;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    // Any value above 4, and any negative, reaches the default branch, which the BoxScope
    // constructor selects with variant 5.
    switch(variant) {
      case 0:
        return AccountPickerScreenKt.d((String)this.first, (Function1)this.second, firstFlag, secondFlag, (Function0)this.third, (Set)this.fourth, changedFlags, (Composer)composer, (int)changed);
      case 1:
        // Variant 1 passes fourth (the permission) before the two flags and third (the action)
        // after them, matching the slots its constructor filled.
        return EditCoreMemberFieldScreenKt.renderEditCoreMemberField((CoreMemberFieldDef.Type)this.first, (GroupType)this.second, (MemberFieldPermission)this.fourth, firstFlag, secondFlag, (Function0)this.third, changedFlags, (Composer)composer, (int)changed);
      case 2:
        return NetworkingLinkSignupScreenKt.b((NetworkingLinkSignupState.Payload)this.first, (Function1)this.second, firstFlag, secondFlag, (Function0)this.third, (Function0)this.fourth, changedFlags, (Composer)composer, (int)changed);
      case 3:
        // Variant 3 reads the List from third ahead of the Function1 in second, so here third
        // holds a List rather than an action.
        return SelectorKt.c((TextFieldIcon.Selector.Item)this.first, (List)this.third, (Function1)this.second, firstFlag, (ResolvableString)this.fourth, secondFlag, changedFlags, (Composer)composer, (int)changed);
      case 4:
        // Variant 4 passes third first and first second, so the firstAction its constructor stored
        // in third becomes the callee's leading Function0.
        return SharedPartnerAuthKt.F((Function0)this.third, (Function0)this.first, (Async)this.second, (OauthPrepane)this.fourth, firstFlag, secondFlag, changedFlags, (Composer)composer, (int)changed);
      default:
        return SwitchKt.a((BoxScope)this.first, firstFlag, secondFlag, (SwitchColors)this.second, (Function0)this.third, (InteractionSource)this.fourth, changedFlags, (Composer)composer, (int)changed);
    }
  }

  /**
   * Fixes variant 5, so invoke takes the default branch. Here second carries SwitchColors rather
   * than the Function1 the general constructor puts there.
   */
  public ComposeScreenDispatcher2(BoxScope scope, boolean firstFlag, boolean secondFlag, SwitchColors colors, Function0 action, InteractionSource interactionSource, int changedFlags) {
    this.variant = 5;
    this.first = scope;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
    this.second = colors;
    this.third = action;
    this.fourth = interactionSource;
    this.changedFlags = changedFlags;
  }

  /**
   * Fixes variant 1, with the permission stored in fourth and the action in third, the slots case
   * 1 reads them from. Because every field is final, this constructor has to assign all four
   * slots.
   */
  public ComposeScreenDispatcher2(CoreMemberFieldDef.Type type, GroupType groupType, MemberFieldPermission permission, boolean firstFlag, boolean secondFlag, Function0 action, int changedFlags) {
    this.variant = 1;
    this.first = type;
    this.second = groupType;
    this.fourth = permission;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
    this.third = action;
    this.changedFlags = changedFlags;
  }

  /**
   * Fixes variant 3 and stores the item list in third, the slot other variants use for an action,
   * so only case 3 may read third as a List.
   */
  public ComposeScreenDispatcher2(TextFieldIcon.Selector.Item item, List items, Function1 onSelect, boolean firstFlag, ResolvableString label, boolean secondFlag, int changedFlags) {
    this.variant = 3;
    this.first = item;
    this.third = items;
    this.second = onSelect;
    this.firstFlag = firstFlag;
    this.fourth = label;
    this.secondFlag = secondFlag;
    this.changedFlags = changedFlags;
  }

  /**
   * Fixes variant 4, with the two actions swapped into third and first, the same order case 4
   * reads them back in.
   */
  public ComposeScreenDispatcher2(Function0 firstAction, Function0 secondAction, Async state, OauthPrepane prepane, boolean firstFlag, boolean secondFlag, int changedFlags) {
    this.variant = 4;
    this.third = firstAction;
    this.first = secondAction;
    this.second = state;
    this.fourth = prepane;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
    this.changedFlags = changedFlags;
  }
}
