/*
 * Carries the inputs of one of two composable field screens and renders it when Compose invokes it
 * with a BoxScope, a StartStopCallback, a Composer and a change int. The first constructor, for
 * the core member field editor, stores two flags, a State, a field type, a permission, a group
 * type and two MutableStates; the second, for address fields, stores an Address, two flags, a
 * List, three callbacks and a FocusRequester. Both fill the same six Object fields, and invoke
 * casts them back according to classId.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import com.bellenor.compose.screens.SignupGroupFlowEditAddressScreenKt;
import com.bellenor.compose.screens.groups.EditCoreMemberFieldScreenKt;
import com.bellenor.sdk.domain.model.group.Address;
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.MemberFieldPermission;
import com.bellenor.sdk.util.StartStopCallback;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class MemberFieldScreenLambda implements Function4 {
    /**
     * Set by whichever constructor runs rather than passed in: 0 for the member field editor, 1
     * for address fields.
     */
    public final int classId;
    /**
     * The shared Object fields change meaning with classId, so each is read back through the cast
     * that matches the constructor that wrote it.
     */
    public final Object model;
    public final boolean secondFlag;
    public final boolean firstFlag;
    public final Object details;
    public final Object permissionOrAction;
    public final Object groupTypeOrCallback;
    public final Object firstStateOrAction;
    public final Object secondStateOrFocus;

    /**
     * Used for classId 0; the parameter order mirrors editCoreMemberFieldContent, so swapping the
     * two booleans here would swap them in that call too.
     */
    public MemberFieldScreenLambda(boolean firstFlag, State state, boolean secondFlag, CoreMemberFieldDef.Type type, MemberFieldPermission memberFieldPermission, GroupType groupType, MutableState mutableState, MutableState mutableState2) {
        this.classId = 0;
        this.firstFlag = firstFlag;
        this.model = state;
        this.secondFlag = secondFlag;
        this.details = type;
        this.permissionOrAction = memberFieldPermission;
        this.groupTypeOrCallback = groupType;
        this.firstStateOrAction = mutableState;
        this.secondStateOrFocus = mutableState2;
    }

    /**
     * Used for classId 1; action, callback and secondAction land in permissionOrAction,
     * groupTypeOrCallback and firstStateOrAction, and the default case reads them back from those
     * same fields.
     */
    public MemberFieldScreenLambda(Address address, boolean firstFlag, List list, boolean secondFlag, Function0 action, Function1 callback, Function0 secondAction, FocusRequester focusRequester) {
        this.classId = 1;
        this.model = address;
        this.firstFlag = firstFlag;
        this.details = list;
        this.secondFlag = secondFlag;
        this.permissionOrAction = action;
        this.groupTypeOrCallback = callback;
        this.firstStateOrAction = secondAction;
        this.secondStateOrFocus = focusRequester;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object callback, Object composerArg, Object changedArg) {
        // Only ids 0 and 1 are ever stored, so the default branch is the address case; in both
        // branches the first two invoke arguments are cast to BoxScope and StartStopCallback and
        // appended after the captured fields.
        switch (this.classId) {
            case 0:
                State state = (State) this.model;
                CoreMemberFieldDef.Type type = (CoreMemberFieldDef.Type) this.details;
                MemberFieldPermission memberFieldPermission = (MemberFieldPermission) this.permissionOrAction;
                GroupType groupType = (GroupType) this.groupTypeOrCallback;
                MutableState mutableState = (MutableState) this.firstStateOrAction;
                MutableState mutableState2 = (MutableState) this.secondStateOrFocus;
                BoxScope boxScope = (BoxScope) scope;
                StartStopCallback startStopCallback = (StartStopCallback) callback;
                return EditCoreMemberFieldScreenKt.editCoreMemberFieldContent(this.firstFlag, state, this.secondFlag, type, memberFieldPermission, groupType, mutableState, mutableState2, boxScope, startStopCallback, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                Address address = (Address) this.model;
                List list = (List) this.details;
                Function0 action = (Function0) this.permissionOrAction;
                Function1 valueCallback = (Function1) this.groupTypeOrCallback;
                Function0 secondAction = (Function0) this.firstStateOrAction;
                FocusRequester focusRequester = (FocusRequester) this.secondStateOrFocus;
                BoxScope boxScope2 = (BoxScope) scope;
                StartStopCallback startStopCallback2 = (StartStopCallback) callback;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                return SignupGroupFlowEditAddressScreenKt.addressFieldsContent(address, this.firstFlag, list, this.secondFlag, action, valueCallback, secondAction, focusRequester, boxScope2, startStopCallback2, composer, changed);
        }
    }
}
