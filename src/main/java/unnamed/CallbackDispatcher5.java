/*
 * Adapts a single fixed call to the Function1 interface, so one class can stand in for thirty
 * different one-argument callbacks. These callbacks span group role, group settings, signup DAO,
 * task template, view-model and group list code. The int given to the constructor is stored once
 * and read on each invoke to pick the target static method. The incoming Object is cast to the
 * type that target expects, and the target's return value is handed back unchanged. Callers must
 * pair each variant with an argument of the matching type, because nothing checks the pairing
 * until the cast runs.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.GroupRoleAndPermissionScreenKt;
import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.compose.screens.groups.GroupsScreenKt;
import com.bellenor.compose.screens.membership.GroupsInCommonScreenKt;
import com.bellenor.model.entities.GroupSummary;
import com.bellenor.sdk.GroupSignupDao_Impl;
import com.bellenor.sdk.domain.model.auth.Token;
import com.bellenor.sdk.domain.model.group.GroupInvite;
import com.bellenor.sdk.domain.model.group.GroupRole;
import com.bellenor.sdk.domain.model.profile.ContactPointGroupCount;
import com.bellenor.sdk.domain.model.bellenor.task.TaskTemplate;
import com.bellenor.sdk.ui.model.UiMainGroupSummaryItem;
import com.bellenor.sdk.ui.viewmodel.group.GroupRolesViewModel;
import com.bellenor.sdk.ui.viewmodel.group.GroupSummaryWithFieldsDefViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.view.fragments.GroupBellenorPagingFragment;
import com.bellenor.view.fragments.GroupTaskTemplatesFragment;
import com.bellenor.view.fragments.GroupsFragment;
import com.bellenor.vm.GroupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared single-argument callback; the variant selects which body runs.
public final class CallbackDispatcher5 implements Function1 {

    /**
     * Fixed at construction and never reassigned. Values 0 through 28 each pick their own case.
     * Any other int, including negatives and 29 and up, lands on the default branch, so an
     * out-of-range variant calls GroupsScreenKt.n instead of throwing.
     */
    public final int variant;

    public CallbackDispatcher5(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each branch casts obj before the call. A wrong type for the chosen variant throws
        // ClassCastException, for example variant 4 given a Unit. A null passes every cast here
        // and goes on to the target.
        switch (this.variant) {
            case 0:
                return GroupRoleAndPermissionScreenKt.b((GroupRole) obj);
            case 1:
                return GroupRolesViewModel.Companion.a((String) obj);
            case 2:
                // Unit and Throwable branches here and at 9 and 10 share a file with the String
                // and BellenorRoute ones. The variant alone decides which type is expected.
                return GroupSettingsScreenKt.D((Unit) obj);
            case 3:
                return GroupSettingsScreenKt.Y((Throwable) obj);
            case 4:
                return GroupSettingsScreenKt.l((String) obj);
            case 5:
                return GroupSettingsScreenKt.k((String) obj);
            case 6:
                return GroupSettingsScreenKt.n((BellenorRoute) obj);
            case 7:
                return GroupSettingsScreenKt.i((BellenorRoute) obj);
            case 8:
                return GroupSettingsScreenKt.C((StartStopCallback) obj);
            case 9:
                return GroupSettingsScreenKt.O((Unit) obj);
            case 10:
                return GroupSettingsScreenKt.x((Throwable) obj);
            case 11:
                // Cases 11 to 13 expect a SQLiteConnection argument, unlike the UI-typed cases
                // around them, and return whatever the DAO method returns.
                return GroupSignupDao_Impl.e((SQLiteConnection) obj);
            case 12:
                return GroupSignupDao_Impl.b((SQLiteConnection) obj);
            case 13:
                return GroupSignupDao_Impl.c((SQLiteConnection) obj);
            case 14:
                return GroupBellenorPagingFragment.t((String) obj);
            case 15:
                return GroupSummaryWithFieldsDefViewModel.Companion.a((String) obj);
            case 16:
                return GroupTaskTemplatesFragment.l((String) obj);
            case 17:
                return GroupTaskTemplatesFragment.n((Throwable) obj);
            case 18:
                return GroupTaskTemplatesFragment.m((TaskTemplate) obj);
            case 19:
                return GroupViewModel.b((String) obj);
            case 20:
                return GroupViewModel.d((String) obj);
            case 21:
                // Written fully qualified because the short name GroupViewModel already refers to
                // the imported com.bellenor.vm class used by cases 19 and 20.
                return com.bellenor.sdk.ui.viewmodel.group.GroupViewModel.Companion.a((String) obj);
            case 22:
                return GroupsFragment.r((Token) obj);
            case 23:
                return GroupsInCommonScreenKt.i((GroupSummary) obj);
            case 24:
                return GroupsScreenKt.F((UiMainGroupSummaryItem) obj);
            case 25:
                // Cases 25, 26 and the default all expect a LazyGridItemSpanScope. Of the three,
                // only the default is reached by variants outside 0 to 28.
                return GroupsScreenKt.f((LazyGridItemSpanScope) obj);
            case 26:
                return GroupsScreenKt.g((LazyGridItemSpanScope) obj);
            case 27:
                return GroupsScreenKt.r((ContactPointGroupCount) obj);
            case 28:
                return GroupsScreenKt.v((GroupInvite) obj);
            default:
                return GroupsScreenKt.n((LazyGridItemSpanScope) obj);
        }
    }
}
