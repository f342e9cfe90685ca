/*
 * Packs the captures of several composable lambdas into one Function3. Each constructor stores a
 * kind, one boolean and five Object slots; the kind is fixed by the constructor or given by the
 * caller. invoke switches on the kind, casts the slots and its three arguments back to the types
 * that target expects, and forwards them in that target's argument order. A constructor and its
 * case must stay in step: a slot stored under one type is cast back to that type, and a mismatch
 * shows up only as a ClassCastException when invoke runs, not at construction.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.semantics.Role;

import com.bellenor.compose.components.InlineAlertColors;
import com.bellenor.compose.components.InlineAlertKt;
import com.bellenor.compose.components.InlineAlertType;
import com.bellenor.compose.screens.CreateSubgroupPickAdminScreenKt;
import com.bellenor.compose.screens.groups.EditCoreMemberFieldScreenKt;
import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.MainGroupSummary;
import com.bellenor.sdk.domain.model.group.MemberFieldPermission;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.PushSettingsGroupStatus;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.components.MultipleEventsCutterKt;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.uicore.elements.TextFieldController;

import java.util.List;

import kotlin.Function;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// One class for several composable lambdas; the kind picks the target and how the captures are passed on.
// Any kind above 6 goes to NetworkingLinkSignupScreenKt.z.
public final class ComposeLambdaDispatch implements Function3 {
    /**
     * Each dedicated constructor sets a fixed value (1, 2, 4, 5, 6 or 7), and the general
     * constructor takes it from the caller. Values 0 and 3 can therefore only come from that
     * general constructor. invoke reads it on every call.
     */
    public final int kind;
    /**
     * Every case passes it on, but its place in the call differs by kind: first for kinds 0, 2 and
     * 3, third for 6, fourth for 1, 4 and the default, and fifth for 5.
     */
    public final boolean condition;
    /**
     * The slots are typed Object so one class can hold any kind's captures. What a slot holds
     * depends on the kind: ref0 is a List for kind 0, a Group for kind 4 and a Context for kind 2.
     * A slot read without its kind has no usable type.
     */
    public final Object ref0;
    public final Object ref1;
    public final Object ref2;
    public final Object ref3;
    public final Object ref4;

    /**
     * Kind 6 constructor. Its parameters follow MultipleEventsCutterKt.d's leading arguments. The
     * Modifier, Composer and flags that the call also needs arrive later through invoke.
     */
    public ComposeLambdaDispatch(MutableInteractionSource ref0, Indication ref1, boolean condition, String ref2,
            Role ref3, Function0 ref4) {
        this.kind = 6;
        this.ref0 = ref0;
        this.ref1 = ref1;
        this.condition = condition;
        this.ref2 = ref2;
        this.ref3 = ref3;
        this.ref4 = ref4;
    }

    @Override
    public final Object invoke(Object i1, Object i2, Object i3) {
        // For most kinds i2 is a Composer and i3 an Integer unboxed to int, so a null i3 throws
        // NullPointerException. Kind 2 differs: its three arguments are a StartStopCallback, a
        // NewSubgroup.Builder and a List.
        switch (kind) {
            case 0: // AutocompleteScreenKt
                List cad = (List) ref0;
                TextFieldController controller = (TextFieldController) ref1;
                State text = (State) ref2;
                // ref3 stays a boxed Integer and is passed as one, while i3 below is unboxed.
                Integer i = (Integer) ref3;
                Function1 onQueryChange = (Function1) ref4;
                PaddingValues tfv = (PaddingValues) i1;
                androidx.compose.runtime.Composer composableLambda = (androidx.compose.runtime.Composer) i2;
                int flag = (Integer) i3;
                return AutocompleteScreenKt.m(condition, cad, controller, text, i, onQueryChange, tfv, composableLambda, flag);
            case 1: // ContextMenuScope.a
                Function2 function2 = (Function2) ref0;
                ContextMenuScope contextMenuScope = (ContextMenuScope) ref1;
                Modifier modifier = (Modifier) ref2;
                Function3 function3 = (Function3) ref3;
                Function0 function0 = (Function0) ref4;
                ContextMenuColors colors = (ContextMenuColors) i1;
                androidx.compose.runtime.Composer content = (androidx.compose.runtime.Composer) i2;
                int flag1 = (Integer) i3;
                return ContextMenuScope.a(function2, contextMenuScope, modifier, condition, function3, function0, colors, content, flag1);
            case 2: // CreateSubgroupPickAdminScreenKt.submitNewSubgroup
                android.content.Context context = (android.content.Context) ref0;
                String groupIdText = (String) ref1;
                ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) ref3;
                GroupViewModel groupVm = (GroupViewModel) ref4;
                // ref2 is read after ref3 and ref4 because submitNewSubgroup takes the State last
                // among the captures. This matches the parameter order of the kind-2 constructor.
                State submitting = (State) ref2;
                StartStopCallback callback = (StartStopCallback) i1;
                com.bellenor.sdk.domain.model.group.NewSubgroup.Builder builder = (com.bellenor.sdk.domain.model.group.NewSubgroup.Builder) i2;
                List infoMessages = (List) i3;
                return CreateSubgroupPickAdminScreenKt.submitNewSubgroup(condition, context, groupIdText, launcher, groupVm, submitting, callback, builder, infoMessages);
            case 3: // EditCoreMemberFieldScreenKt.editCoreMemberFieldContent
                MutableState valueState = (MutableState) ref0;
                MemberFieldPermission permission = (MemberFieldPermission) ref1;
                State groupState = (State) ref2;
                GroupType groupType = (GroupType) ref3;
                Function2 validator = (Function2) ref4;
                StartStopCallback saveCb = (StartStopCallback) i1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) i2;
                int flag3 = (Integer) i3;
                return EditCoreMemberFieldScreenKt.editCoreMemberFieldContent(condition, valueState, permission, groupState, groupType, validator, saveCb, composer, flag3);
            case 4: // GroupSettingsScreenKt.groupInfoSection
                Group group = (Group) ref0;
                State groupState2 = (State) ref2;
                Pair subTab = (Pair) ref1;
                MainGroupSummary mainGroupSummary = (MainGroupSummary) ref3;
                PushSettingsGroupStatus pushStatus = (PushSettingsGroupStatus) ref4;
                ColumnScope columnScope = (ColumnScope) i1;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) i2;
                int flag4 = (Integer) i3;
                return GroupSettingsScreenKt.groupInfoSection(group, groupState2, subTab, condition, mainGroupSummary, pushStatus, columnScope, composer4, flag4);
            case 5: // InlineAlertKt.renderIconAndAction
                InlineAlertColors colors2 = (InlineAlertColors) ref1;
                InlineAlertType alertType = (InlineAlertType) ref2;
                Function3 actionLambda = (Function3) ref3;
                Function0 onActionClick = (Function0) ref4;
                ColumnScope alertScope = (ColumnScope) i1;
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) i2;
                int flag5 = (Integer) i3;
                // ref0 is forwarded without a cast, so whatever object the kind-5 constructor
                // received reaches renderIconAndAction as is.
                return InlineAlertKt.renderIconAndAction(ref0, colors2, alertType, actionLambda, condition, onActionClick, alertScope, composer5, flag5);
            case 6: // MultipleEventsCutterKt.d
                MutableInteractionSource interactionSource = (MutableInteractionSource) ref0;
                Indication indication = (Indication) ref1;
                String description = (String) ref2;
                Role role = (Role) ref3;
                Function0 onClick = (Function0) ref4;
                androidx.compose.ui.Modifier modifier6 = (androidx.compose.ui.Modifier) i1;
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) i2;
                int flag6 = (Integer) i3;
                return MultipleEventsCutterKt.d(interactionSource, indication, condition, description, role, onClick, modifier6, composer6, flag6);
            // Negative kinds also land here, and only the general constructor can produce them.
            default: // NetworkingLinkSignupScreenKt.z
                NetworkingLinkSignupState.Payload payload = (NetworkingLinkSignupState.Payload) ref0;
                Function1 viewEffect = (Function1) ref4;
                Async asyncState = (Async) ref1;
                androidx.compose.ui.focus.FocusRequester emailFr = (androidx.compose.ui.focus.FocusRequester) ref2;
                androidx.compose.ui.focus.FocusRequester phoneFr = (androidx.compose.ui.focus.FocusRequester) ref3;
                ColumnScope column = (ColumnScope) i1;
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) i2;
                int flag7 = (Integer) i3;
                return NetworkingLinkSignupScreenKt.z(payload, viewEffect, asyncState, condition, emailFr, phoneFr, column, composer7, flag7);
        }
    }

    /**
     * Kind 4 constructor. Its parameters follow groupInfoSection's order (ref0, ref2, ref1, …), so
     * slots 1 and 2 are swapped here. Case 4 puts ref2 second and ref1 third, which restores this
     * order in the call.
     */
    public ComposeLambdaDispatch(Group ref0, State ref2, Pair ref1, boolean condition, MainGroupSummary ref3,
            PushSettingsGroupStatus ref4) {
        this.kind = 4;
        this.ref0 = ref0;
        this.ref2 = ref2;
        this.ref1 = ref1;
        this.condition = condition;
        this.ref3 = ref3;
        this.ref4 = ref4;
    }

    /**
     * Kind 7 constructor, built the same way. ref4 comes second because
     * NetworkingLinkSignupScreenKt.z takes that Function1 right after the payload, and the default
     * case puts it back in that place.
     */
    public ComposeLambdaDispatch(NetworkingLinkSignupState.Payload ref0, Function1 ref4, Async ref1, boolean condition,
            FocusRequester ref2, FocusRequester ref3) {
        this.kind = 7;
        this.ref0 = ref0;
        this.ref4 = ref4;
        this.ref1 = ref1;
        this.condition = condition;
        this.ref2 = ref2;
        this.ref3 = ref3;
    }

    public ComposeLambdaDispatch(Object ref0, InlineAlertColors ref1, InlineAlertType ref2, Function3 ref3,
            boolean condition, Function0 ref4) {
        this.kind = 5;
        this.ref0 = ref0;
        this.ref1 = ref1;
        this.ref2 = ref2;
        this.ref3 = ref3;
        this.condition = condition;
        this.ref4 = ref4;
    }

    public ComposeLambdaDispatch(Function2 ref0, ContextMenuScope ref1, Modifier ref2, boolean condition,
            Function3 ref3, Function0 ref4) {
        this.kind = 1;
        this.ref0 = ref0;
        this.ref1 = ref1;
        this.ref2 = ref2;
        this.condition = condition;
        this.ref3 = ref3;
        this.ref4 = ref4;
    }

    /**
     * Kind 2 constructor. condition comes first and ref2 last, matching the leading arguments of
     * submitNewSubgroup.
     */
    public ComposeLambdaDispatch(boolean condition, Context ref0, String ref1, ManagedActivityResultLauncher ref3,
            GroupViewModel ref4, State ref2) {
        this.kind = 2;
        this.condition = condition;
        this.ref0 = ref0;
        this.ref1 = ref1;
        this.ref3 = ref3;
        this.ref4 = ref4;
        this.ref2 = ref2;
    }

    /**
     * The only constructor that can make kinds 0 and 3, or any value outside the fixed ones. ref2
     * is declared State and ref4 Function, which fit the State cast both cases make and the
     * Function1 or Function2 cast of ref4.
     */
    public ComposeLambdaDispatch(boolean condition, Object ref0, Object ref1, State ref2, Object ref3,
            Function ref4, int kind) {
        this.kind = kind;
        this.condition = condition;
        this.ref0 = ref0;
        this.ref1 = ref1;
        this.ref2 = ref2;
        this.ref3 = ref3;
        this.ref4 = ref4;
    }
}
