/*
 * Captures three values and a selector, and on invoke passes the values to the function in one of
 * thirty branches chosen by kind, returning whatever that function returns. The caller supplies
 * kind: values 0 to 28 each have their own case, and any other value falls through to the default
 * branch. Each target decides which of first, second and third it expects and in what order, and a
 * few branches do not pass the fields in declaration order. The values are stored as Object and
 * cast only when invoke runs, so a type mismatch surfaces then rather than at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScopeImpl;
import androidx.compose.foundation.lazy.LazyListItemProviderKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.DropUnlessLifecycleKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.bellenor.compose.nav.GroupNavGraphKt;
import com.bellenor.compose.nav.OnboardingGraphKt;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.EditGroupRoleScreenKt;
import com.bellenor.compose.screens.GroupPushSettingsDetailScreenKt;
import com.bellenor.compose.screens.GroupRoleAndPermissionScreenKt;
import com.bellenor.compose.screens.ManageMemberFieldsScreenKt;
import com.bellenor.compose.screens.MeScreenKt;
import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.db.schema.generated.tables.GroupRolesBaseTable;
import com.bellenor.db.schema.generated.tables.MembershipRoleRelationsBaseTable;
import com.bellenor.db.schema.type.DirtyEntityType;
import com.bellenor.model.dao.DirtyEntityDao;
import com.bellenor.model.dao.GroupRoleDao;
import com.bellenor.sdk.data.database.model.DbMembershipWithRelations;
import com.bellenor.sdk.data.datasource.fundraising.FrcHomeSectionSourceImpl;
import com.bellenor.sdk.data.network.model.group.ApiGroupRole;
import com.bellenor.sdk.data.repository.GroupRepositoryImpl;
import com.bellenor.sdk.data.repository.LineupRepositoryImpl;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.domain.model.group.GroupRole;
import com.bellenor.sdk.domain.model.group.MainGroupSummary;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.utils.ActionProgressContainer;
import com.bellenor.view.actions.DeleteBellenorTaskAction;
import com.bellenor.vm.MeViewModel;
import com.bellenor.vm.OnboardingViewModel;
import com.stripe.android.core.networking.DefaultStripeNetworkClient;
import com.stripe.android.core.networking.StripeRequest;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt;
import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor;
import com.stripe.android.paymentsheet.verticalmode.ManageScreenUIKt;

import java.io.File;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * No-argument lambda that forwards three captured values to one of several
 * functions, selected by {@code kind}.
 */
public final class DeferredActionInvoker implements Function0 {
    /**
     * Read on each invoke. Values 0 through 28 select an explicit case, and every other value,
     * including negatives, selects handleBackStackEntry.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind is the second parameter, placed between first and the remaining two values. Values are
     * stored without checks, so a null is accepted here and passed on unchanged to the selected
     * target.
     */
    public DeferredActionInvoker(final Object first, final int kind, final Object second, final Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Reached for any kind outside 0 to 28, passing a NavBackStackEntry, a NavController
            // and an Activity.
            default: {
                return OnboardingGraphKt.handleBackStackEntry((NavBackStackEntry)this.first, (NavController)this.second, (Activity)this.third);
            }
            case 28: {
                // The route in third must be of the ValidateCodeToRegister route type, or the cast
                // fails when invoke runs.
                return OnboardingGraphKt.navigateBackToCreateAccount((NavController)this.first, (OnboardingViewModel)this.second, (BellenorRoute.ValidateCodeToRegister)this.third);
            }
            case 27: {
                // Here third is passed before second, so the Function0 must be stored in third and
                // the CoroutineScope in second.
                return ModalBottomSheetKt.i((SheetState)this.first, (Function0)this.third, (CoroutineScope)this.second);
            }
            case 26: {
                return MeScreenKt.onPairSelected((Pair)this.first, (Function0)this.second, (MeViewModel)this.third);
            }
            case 25: {
                // Cases 25 and 1 both call a function named runWithProgress, but on different
                // classes with different argument types.
                return MeScreenKt.runWithProgress((MeViewModel)this.first, (StartStopCallback)this.second, (Context)this.third);
            }
            case 24: {
                return ManageScreenUIKt.c((State)this.first, (ManageScreenInteractor)this.second, (DisplayableSavedPaymentMethod)this.third);
            }
            case 23: {
                // The State object itself is captured in third, not a value read from it, so the
                // target gets the State instance.
                return ManageMemberFieldsScreenKt.openAddCustomField((Group)this.first, (String)this.second, (State)this.third);
            }
            case 22: {
                return LinkContentKt.p((CoroutineScope)this.first, (Function1)this.second, (Function1)this.third);
            }
            case 21: {
                // The repository call happens only when invoke runs, not when this object is
                // built. The instance in first is the one acted on.
                return LineupRepositoryImpl.replaceLineups((LineupRepositoryImpl)this.first, (String)this.second, (List)this.third);
            }
            case 20: {
                return LazyListItemProviderKt.b((State)this.first, (LazyListState)this.second, (LazyItemScopeImpl)this.third);
            }
            case 19: {
                return LazyLayoutPagerKt.e((State)this.first, (State)this.second, (Function0)this.third);
            }
            case 18: {
                // Cases 17 and 18 both call into InstitutionPickerScreenKt with unrelated argument
                // sets, so only the kind number tells them apart.
                return InstitutionPickerScreenKt.I((FocusManager)this.first, (Function1)this.second, (FinancialConnectionsInstitution)this.third);
            }
            case 17: {
                return InstitutionPickerScreenKt.J((CoroutineScope)this.first, (FocusRequester)this.second, (LazyListState)this.third);
            }
            case 16: {
                return InputAddressScreenKt.d((InputAddressViewModel)this.first, (State)this.second, (State)this.third);
            }
            case 15: {
                return GroupSettingsScreenKt.openPushSettings((MainGroupSummary)this.first, (Group)this.second, (State)this.third);
            }
            case 14: {
                return GroupSettingsScreenKt.enableGroupLink((Context)this.first, (Group)this.second, (State)this.third);
            }
            case 13: {
                return GroupRoleDao.matchMine((MembershipRoleRelationsBaseTable)this.first, (GroupRolesBaseTable)this.second, (String)this.third);
            }
            case 12: {
                return GroupRoleAndPermissionScreenKt.onAddAdministratorRoleClick((SnapshotStateList)this.first, (MutableState)this.second, (State)this.third);
            }
            case 11: {
                // Cases 9, 10 and 11 all target GroupRepositoryImpl with the repository in first
                // and a String in second. Only the type of the third value differs between them.
                return GroupRepositoryImpl.approveMembershipRequest2((GroupRepositoryImpl)this.first, (String)this.second, (DbMembershipWithRelations)this.third);
            }
            case 10: {
                return GroupRepositoryImpl.updateFieldsDef2((GroupRepositoryImpl)this.first, (String)this.second, (Function1)this.third);
            }
            case 9: {
                return GroupRepositoryImpl.saveGroupRole((GroupRepositoryImpl)this.first, (String)this.second, (ApiGroupRole)this.third);
            }
            case 8: {
                // Here third, a State, goes first and the two String fields follow, so first and
                // second must hold the String values.
                return GroupPushSettingsDetailScreenKt.onCommentsClicked((State)this.third, (String)this.first, (String)this.second);
            }
            case 7: {
                return GroupNavGraphKt.onGroupRolePermissionSaved((Activity)this.first, (NavController)this.second, (BellenorRoute.ViewGroupRolePermission)this.third);
            }
            case 6: {
                return FrcHomeSectionSourceImpl.runSaveLocalSections((FrcHomeSectionSourceImpl)this.first, (String)this.second, (List)this.third);
            }
            case 5: {
                return ExposedDropdownMenuKt.g((Function0)this.first, (String)this.second, (SoftwareKeyboardController)this.third);
            }
            case 4: {
                return EditGroupRoleScreenKt.invokeWithRole((GroupRole)this.first, (Function2)this.second, (StartStopCallback)this.third);
            }
            case 3: {
                // The value in second is a Lifecycle.State, not the Compose State type used by
                // other cases.
                return DropUnlessLifecycleKt.a((LifecycleOwner)this.first, (Lifecycle.State)this.second, (Function0)this.third);
            }
            case 2: {
                return DirtyEntityDao.matchCondition((DirtyEntityDao)this.first, (String)this.second, (DirtyEntityType)this.third);
            }
            case 1: {
                return DeleteBellenorTaskAction.runWithProgress((ActionProgressContainer)this.first, (Function1)this.second, (DeleteBellenorTaskAction)this.third);
            }
            case 0: {
                // Case 0 passes a network client, a request and a File. The return value of that
                // call is returned from invoke unchanged.
                return DefaultStripeNetworkClient.a((DefaultStripeNetworkClient)this.first, (StripeRequest)this.second, (File)this.third);
            }
        }
    }
}
