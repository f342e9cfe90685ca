/*
 * Holds a MemberFieldPermission and three Compose states so that a zero-argument callback can
 * later call one of two EditCoreMemberFieldScreenKt handlers. Selector 0 calls
 * onPermissionSelected and any other value calls onPermissionConfirmed. Both receive the same four
 * values in the same order.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bellenor.compose.screens.groups.EditCoreMemberFieldScreenKt;
import com.bellenor.sdk.domain.model.group.MemberFieldPermission;

import kotlin.jvm.functions.Function0;

public final class EditMemberFieldScreenSupplier implements Function0 {

 public final int selector;

 public final MutableState state;

 public final MutableState state2;

 public final State state3;

 public final MemberFieldPermission permission;

 /**
  * The constructor takes the two mutable states before the read-only State, which matches the
  * order in which invoke later passes them to the handlers.
  */
 public EditMemberFieldScreenSupplier(MemberFieldPermission fieldType, MutableState mutableState, MutableState mutableState2, State state, int selector) {
  this.selector = selector;
  this.permission = fieldType;
  this.state = mutableState;
  this.state2 = mutableState2;
  this.state3 = state;
 }

 @Override
 public final Object invoke() {
  int i = this.selector;
  MutableState mutableState = this.state;
  State state = this.state3;
  MutableState mutableState2 = this.state2;
  MemberFieldPermission memberFieldPermissionFieldType = this.permission;
  switch (i) {
   case 0:
    return EditCoreMemberFieldScreenKt.onPermissionSelected(memberFieldPermissionFieldType, mutableState, mutableState2, state);
   default:
    return EditCoreMemberFieldScreenKt.onPermissionConfirmed(memberFieldPermissionFieldType, mutableState, mutableState2, state);
  }
 }
}
