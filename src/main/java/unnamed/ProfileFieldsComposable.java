/*
 * Captures a Modifier, Group, Membership, field definition, click callback and two int flags, and
 * calls one of two ProfileFieldsViewKt functions once a Composer and an int arrive. Mode 0 calls
 * invokeCustomFieldItemViewRestart and any other mode calls invokeCustomFieldItemView, both with
 * identical arguments. The mode comes in as a constructor argument, so one class serves both
 * calls.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bellenor.compose.screens.membership.ProfileFieldsViewKt;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.domain.model.group.Membership;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileFieldsComposable implements Function2 {
  /**
   * changedFlags and changedFlags2 are fixed at construction and passed on just before the
   * Composer. They are separate from the int supplied on each invoke, which always goes last.
   */
  public final int changedFlags;
  public final int changedFlags2;
  public final CustomMemberFieldDef fieldDef;
  public final Group group;
  public final Membership membership;
  public final int mode;
  public final Modifier modifier;
  public final Function0 onClick;

  public ProfileFieldsComposable(Modifier modifier, Group group, Membership membership, CustomMemberFieldDef customMemberFieldDef, Function0 function0, int changedFlags, int changedFlags2, int mode) {
    this.mode = mode;
    this.modifier = modifier;
    this.group = group;
    this.membership = membership;
    this.fieldDef = customMemberFieldDef;
    this.onClick = function0;
    this.changedFlags = changedFlags;
    this.changedFlags2 = changedFlags2;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerArg, Object changedArg) {
    int mode = this.mode;
    switch (mode) {
      case 0:
        Composer composer = (Composer) composerArg;
        // The second argument must be a non-null Integer; otherwise unboxing or the cast fails
        // before either target runs.
        int intValue = ((Integer) changedArg).intValue();
        return ProfileFieldsViewKt.invokeCustomFieldItemViewRestart(this.modifier, this.group, this.membership, this.fieldDef, this.onClick, this.changedFlags, this.changedFlags2, composer, intValue);
      default:
        Composer composer2 = (Composer) composerArg;
        int intValue2 = ((Integer) changedArg).intValue();
        return ProfileFieldsViewKt.invokeCustomFieldItemView(this.modifier, this.group, this.membership, this.fieldDef, this.onClick, this.changedFlags, this.changedFlags2, composer2, intValue2);
    }
  }
}
