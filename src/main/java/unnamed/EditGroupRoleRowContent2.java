/*
 * Turns one of two switch-row composables from EditGroupRoleScreenKt into a three-argument content
 * lambda for a Row. The lambda receives the RowScope, Composer and changed flags at call time. A
 * boolean and two MutableState objects are captured when the instance is built and passed first to
 * the row that caseIndex selects. Index 0 selects manageMembersSwitchRow, and anything else
 * selects manageAdminsSwitchRow.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.EditGroupRoleScreenKt;

import kotlin.jvm.functions.Function3;

public final class EditGroupRoleRowContent2 implements Function3 {
public final int caseIndex;
public final boolean flag;
/**
 * The same MutableState objects the caller supplied are handed to the row. Any write made to them
 * through the row is seen by every other holder of those objects.
 */
public final MutableState selectedRole;
public final MutableState roleState;

public EditGroupRoleRowContent2(boolean flag, MutableState selectedRole, MutableState roleState, int caseIndex) {
this.caseIndex = caseIndex;
this.flag = flag;
this.selectedRole = selectedRole;
this.roleState = roleState;
}

@Override
public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
int caseIndex = this.caseIndex;
boolean flag = this.flag;
MutableState selectedRole = this.selectedRole;
MutableState roleState = this.roleState;
Object result;
switch(caseIndex) {
case 0: {
// The three runtime arguments are cast in the same order in both branches. A wrong type in any
// position throws ClassCastException before the row runs.
RowScope scope = (RowScope)scopeArg;
Composer composer = (Composer)composerArg;
int changed = (Integer)changedArg;
result = EditGroupRoleScreenKt.manageMembersSwitchRow(flag, selectedRole, roleState, scope, composer, changed);
break;
}
default: {
RowScope scope = (RowScope)scopeArg;
Composer composer = (Composer)composerArg;
int changed = (Integer)changedArg;
result = EditGroupRoleScreenKt.manageAdminsSwitchRow(flag, selectedRole, roleState, scope, composer, changed);
}
}

return result;
}
}
