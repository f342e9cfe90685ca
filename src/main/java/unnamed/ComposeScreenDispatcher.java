/*
 * Packs seven captured values and a branch index into one Function1, so a single class can serve
 * as the callback for the calendar settings list, registration errors, payout submit results, the
 * group role list, permission request setup, membership approval and a NavHostKt helper. invoke
 * casts the stored values back to the types its chosen target needs and passes its own argument as
 * that target's last parameter, returning the target's result. The typed constructors fix the
 * index and put each argument in the slot its branch reads, while the generic one leaves both to
 * the caller.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.collection.MutableObjectFloatMap;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.NavHostKt;

import com.bellenor.app.Permissions;
import com.bellenor.app.permission.PermissionRequest;
import com.bellenor.calendar.CalendarViewModel;
import com.bellenor.compose.screens.CalendarSettingsScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt$CreatePayoutAccountFlow3Screen$startStopCallback$1$1;
import com.bellenor.compose.screens.GroupRoleAndPermissionScreenKt;
import com.bellenor.compose.screens.membership.ViewMemberRequestProfileScreenKt;
import com.bellenor.compose.screens.onboarding.CreateAccountStep1ScreenKt;
import com.bellenor.sdk.domain.model.auth.RegistrationRequest;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.domain.model.group.MembershipRequest;
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.MembershipRequestsViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeScreenDispatcher implements Function1 {
    // Selects which target function the captured values are passed to.
    public final int index;
    /**
     * Field names are slot labels only; branch 2, for example, finds a String in viewModel and a
     * Context in state3.
     */
    public final Object callback;
    public final Object target;
    public final Object state2;
    public final Object state1;
    public final Object navigator;
    public final Object viewModel;
    public final Object state3;

    /**
     * This is the only constructor here that can produce indexes 1, 3 and 5, so the caller must
     * pass values in the order and types that branch casts them to, or invoke throws
     * ClassCastException.
     */
    public ComposeScreenDispatcher(Object callback, Object target, Object state2, Object state1, Object navigator, Object viewModel, Object state3, int n) {
        this.index = n;
        this.callback = callback;
        this.target = target;
        this.state2 = state2;
        this.state1 = state1;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.state3 = state3;
    }

    /**
     * Fixes index 2. The String lands in viewModel, the Context in state3, the third State in
     * state1 and the last in navigator, because those are the slots branch 2 reads them from.
     */
    public ComposeScreenDispatcher(EditingPayoutAccountViewModel editingPayoutAccountViewModel, CreatePayoutAccountFlow3ScreenKt$CreatePayoutAccountFlow3Screen$startStopCallback$1$1 startStopCallback, String string, State state2, Context context, State state3, State state4) {
        this.index = 2;
        this.callback = editingPayoutAccountViewModel;
        this.target = startStopCallback;
        this.viewModel = string;
        this.state2 = state2;
        this.state3 = context;
        this.state1 = state3;
        this.navigator = state4;
    }

    /**
     * Fixes index 6, which has no case and so reaches the default onApproveClick call. The view
     * model goes into navigator and the result launcher into viewModel to match that call's reads.
     */
    public ComposeScreenDispatcher(MembershipRequest membershipRequest, CoroutineScope coroutineScope, MembershipRequestsViewModel membershipRequestsViewModel, State state2, ManagedActivityResultLauncher managedActivityResultLauncher, Context context, State state3) {
        this.index = 6;
        this.callback = membershipRequest;
        this.target = coroutineScope;
        this.navigator = membershipRequestsViewModel;
        this.state2 = state2;
        this.viewModel = managedActivityResultLauncher;
        this.state3 = context;
        this.state1 = state3;
    }

    /**
     * Fixes index 4. The float map goes into state1 and the three functions into callback, target
     * and viewModel, matching branch 4's argument order.
     */
    public ComposeScreenDispatcher(MutableObjectFloatMap objectFloatMap, ComposeNavigator composeNavigator, Function1 function1, Function1 function2, Function1 function3, State state, MutableState mutableState) {
        this.index = 4;
        this.state1 = objectFloatMap;
        this.navigator = composeNavigator;
        this.callback = function1;
        this.target = function2;
        this.viewModel = function3;
        this.state2 = state;
        this.state3 = mutableState;
    }

    /**
     * Fixes index 0. The second State goes to navigator and the Function2 to state3, where branch
     * 0 looks for them.
     */
    public ComposeScreenDispatcher(Function1 function1, State state, Function1 function2, State state1, CalendarViewModel calendarViewModel, State state2, Function2 function3) {
        this.index = 0;
        this.callback = function1;
        this.state2 = state;
        this.target = function2;
        this.state1 = state1;
        this.viewModel = calendarViewModel;
        this.navigator = state2;
        this.state3 = function3;
    }

    @Override
    public final Object invoke(Object input) {
        Object callback = this.callback;
        Object target = this.target;
        Object state2 = this.state2;
        Object state1 = this.state1;
        Object navigator = this.navigator;
        Object viewModel = this.viewModel;
        Object state3 = this.state3;
        switch (this.index) {
            case 5: {
                return Permissions.configurePermissionRequest((String[])callback, (Runnable)target, (String)state2, (FragmentActivity)state1, (String)navigator, (Runnable)viewModel, (Runnable)state3, (PermissionRequest.Builder)input);
            }
            case 4: {
                return NavHostKt.d((MutableObjectFloatMap)state1, (ComposeNavigator)navigator, (Function1)callback, (Function1)target, (Function1)viewModel, (State)state2, (MutableState)state3, (AnimatedContentTransitionScope)input);
            }
            case 3: {
                return GroupRoleAndPermissionScreenKt.roleListContent((SnapshotStateList)callback, (Group)target, (State)state2, (State)state1, (MutableState)navigator, (MutableState)viewModel, (MutableState)state3, (LazyListScope)input);
            }
            case 2: {
                return CreatePayoutAccountFlow3ScreenKt.handleSubmitResult((EditingPayoutAccountViewModel)callback, (CreatePayoutAccountFlow3ScreenKt$CreatePayoutAccountFlow3Screen$startStopCallback$1$1)target, (String)viewModel, (State)state2, (Context)state3, (State)state1, (State)navigator, (Boolean)input);
            }
            case 1: {
                return CreateAccountStep1ScreenKt.onRegistrationError((Context)callback, (RegistrationRequest)target, (State)state2, (MutableState)state1, (MutableState)navigator, (MutableState)viewModel, (MutableState)state3, (Throwable)input);
            }
            case 0: {
                return CalendarSettingsScreenKt.settingsListContent((Function1)callback, (State)state2, (Function1)target, (State)state1, (CalendarViewModel)viewModel, (State)navigator, (Function2)state3, (LazyListScope)input);
            }
        }
        // Any index without a case reaches this call, including the 6 set by the membership
        // constructor.
        return ViewMemberRequestProfileScreenKt.onApproveClick((MembershipRequest)callback, (CoroutineScope)target, (MembershipRequestsViewModel)navigator, (State)state2, (ManagedActivityResultLauncher)viewModel, (Context)state3, (State)state1, (StartStopCallback)input);
    }
}
