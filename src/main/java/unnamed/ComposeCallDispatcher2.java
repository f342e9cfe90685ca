/*
 * Holds two arguments and a case index so that one of thirty two-argument calls can be passed
 * around as a no-argument Kotlin function and run later. Targets include profile and series
 * repositories, onboarding and selection screens, list adapters, push handling and several library
 * helpers. invoke reads the three fields, casts each argument to what the chosen target takes and
 * returns the target's result. The field names do not fix the roles: some cases treat funcArg as a
 * repository, activity, list, throwable or string, and valueArg as a callback.
 */
package unnamed;

import android.content.Context;

import androidx.collection.MutableScatterSet;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.retain.RetainKt;
import androidx.compose.runtime.retain.RetainedValueHolder;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.ui.state.ToggleableState;
import androidx.window.area.SafeWindowAreaComponentProvider;
import androidx.window.reflection.ReflectionUtils;

import com.bellenor.compose.components.PermissionState;
import com.bellenor.compose.components.ReceiptListItemKt;
import com.bellenor.compose.components.SelectionTitleKt;
import com.bellenor.compose.components.selectmedia.SelectMediaLauncherKt;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.SelectCountryScreenKt;
import com.bellenor.compose.screens.SelectPayoutCountryScreenKt;
import com.bellenor.compose.screens.SetNewPasswordScreenKt;
import com.bellenor.compose.screens.ShareGroupLinkScreenKt;
import com.bellenor.compose.screens.membership.ProfileFieldsViewKt;
import com.bellenor.compose.screens.membership.ProfileGuardiansViewKt;
import com.bellenor.compose.screens.onboarding.SelectGroupActivityTypeScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;
import com.bellenor.compose.screens.onboarding.SelectOrganizationTypeScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfilePhotoScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileTimeZoneScreenKt;
import com.bellenor.model.pojo.Country;
import com.bellenor.sdk.data.network.model.profile.ApiContactPoint;
import com.bellenor.sdk.data.repository.ProfileRepositoryImpl;
import com.bellenor.sdk.data.repository.SeriesRepositoryImpl;
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef;
import com.bellenor.sdk.domain.model.group.Guardian;
import com.bellenor.sdk.domain.model.location.PlaceLocation;
import com.bellenor.sdk.domain.model.payment.PaymentReceipt;
import com.bellenor.sdk.domain.model.payout.PayoutCountry;
import com.bellenor.sdk.domain.model.push.PushType;
import com.bellenor.sdk.domain.push.PushManager;
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.view.activities.SelectLocationActivity;
import com.bellenor.view.adapters.SectionChoiceRecyclerAdapter;
import com.bellenor.view.adapters.SelectMemberFromEventResponseAdapter;
import com.bellenor.vm.OnboardingViewModel;
import com.stripe.android.ui.core.cardscan.CardScanLauncher;
import com.stripe.android.ui.core.elements.ScanCardButtonUIKt;

import java.lang.reflect.Method;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.serialization.SealedClassSerializer;

import org.koin.core.instance.ResolutionContext;
import org.koin.core.instance.ScopedInstanceFactory;

public final class ComposeCallDispatcher2 implements Function0 {
    /**
     * Picks the target. 0 to 28 are explicit, and every other value runs the share-link case at
     * default.
     */
    public final int caseIndex;
    /**
     * Type depends on caseIndex and is checked only by the cast in invoke.
     */
    public final Object valueArg;
    public final Object funcArg;

    /**
     * Fixes the index at 23, so this toggle state and callback reach onSelectionToggleClick with
     * the state first.
     */
    public ComposeCallDispatcher2(ToggleableState valueArg, Function1 funcArg) {
        this.caseIndex = 23;
        this.valueArg = valueArg;
        this.funcArg = funcArg;
    }

    /**
     * Takes funcArg before valueArg. Both are Object, so swapping them compiles, but invoke then
     * throws ClassCastException for any case whose two argument types differ.
     */
    public ComposeCallDispatcher2(Object funcArg, Object valueArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.funcArg = funcArg;
        this.valueArg = valueArg;
    }

    @Override
    public final Object invoke() {
        // Casting null succeeds in Java, so a null field is passed on to the target rather than
        // failing here.
        int caseIndex = this.caseIndex;
        Object valueArg = this.valueArg;
        Object funcArg = this.funcArg;
        // Most cases pass funcArg first. Cases 23 and 25 pass valueArg first, and case 9 passes
        // funcArg without a cast.
        switch(caseIndex) {
            case 0:
                return ProfileFieldsViewKt.invokeFieldTypeCallback(((Function1) funcArg), ((CoreMemberFieldDef.Type) valueArg));
            case 1:
                return ProfileGuardiansViewKt.onGuardianSelected(((Function1) funcArg), ((Guardian) valueArg));
            case 2:
                return ProfileRepositoryImpl.invokeRefreshContactPoints(((ProfileRepositoryImpl) funcArg), ((ArrayList) valueArg));
            case 3:
                return ProfileRepositoryImpl.invokeAddContactPoint(((ProfileRepositoryImpl) funcArg), ((ApiContactPoint) valueArg));
            case 4:
                return PushManager.describeNewPushToken(((PushType) funcArg), ((String) valueArg));
            case 5:
                return ReceiptListItemKt.invokeReceiptClick(((Function1) funcArg), ((PaymentReceipt) valueArg));
            case 6:
                return Recomposer.e(((MutableScatterSet) funcArg), ((ControlledComposition) valueArg));
            case 7:
                return ReflectionUtils.a(((Class) funcArg), ((Method) valueArg));
            case 8:
                return RetainKt.a(((RetainedValueHolder) funcArg), ((RetainedValuesStore) valueArg));
            case 9:
                return SafeWindowAreaComponentProvider.a(funcArg, ((SafeWindowAreaComponentProvider) valueArg));
            case 10:
                return ScanCardButtonUIKt.a(((CardScanLauncher) funcArg), ((Context) valueArg));
            case 11:
                return ScopedInstanceFactory.a(((ScopedInstanceFactory) funcArg), ((ResolutionContext) valueArg));
            case 12:
                // Here the String comes in funcArg and the serializer in valueArg, the reverse of
                // case 24's repository-then-String order.
                return SealedClassSerializer.c(((String) funcArg), ((SealedClassSerializer) valueArg));
            case 13:
                return SectionChoiceRecyclerAdapter.refreshStatesAll((SectionChoiceRecyclerAdapter) funcArg, (Function3) valueArg);
            case 14:
                return SelectCountryScreenKt.invokeCountrySelected(((Function1) funcArg), ((Country) valueArg));
            case 15:
                // Cases 15, 16 and 20 share one shape: a route object plus a Function0 callback,
                // each sent to its own screen's dismiss handler.
                return SelectGroupActivityTypeScreenKt.onCreateGroupDismissed((BellenorRoute.SelectGroupActivity) funcArg, (Function0) valueArg);
            case 16:
                return SelectGroupAgeScreenKt.onCreateGroupDismissed((BellenorRoute.SelectGroupAge) funcArg, (Function0) valueArg);
            case 17:
                return SelectLocationActivity.finishWithSavedLocation(((SelectLocationActivity) funcArg), ((PlaceLocation) valueArg));
            case 18:
                return SelectMediaLauncherKt.storePermissionState(((PermissionState) funcArg), ((MutableState) valueArg));
            case 19:
                // Case 19 is the only case that puts a list first: the ArrayList is in funcArg and
                // the adapter in valueArg.
                return SelectMemberFromEventResponseAdapter.notifyIfSearchEmpty((ArrayList) funcArg, (SelectMemberFromEventResponseAdapter) valueArg);
            case 20:
                return SelectOrganizationTypeScreenKt.onDismissClicked((BellenorRoute.SelectOrganizationType) funcArg, (Function0) valueArg);
            case 21:
                return SelectPayoutCountryScreenKt.invokeCountrySelected(((Function1) funcArg), ((PayoutCountry) valueArg));
            case 22:
                return SelectionManager_androidKt.f(((SelectionManager) funcArg), ((MutableState) valueArg));
            case 23:
                return SelectionTitleKt.onSelectionToggleClick(((ToggleableState) valueArg), ((Function1) funcArg));
            case 24:
                return SeriesRepositoryImpl.invokeSeriesCallback(((SeriesRepositoryImpl) funcArg), ((String) valueArg));
            case 25:
                // Case 25 keeps the Throwable in funcArg and the State in valueArg, and
                // onPasswordResetFailed takes the State first.
                return SetNewPasswordScreenKt.onPasswordResetFailed(((State) valueArg), ((Throwable) funcArg));
            case 26:
                // Cases 26 and 27 both take the onboarding view model first.
                // clearAvatarAndContinue takes a read-only State, while removeAvatar takes a
                // MutableState.
                return SetupProfilePhotoScreenKt.clearAvatarAndContinue((OnboardingViewModel) funcArg, (State) valueArg);
            case 27:
                return SetupProfilePhotoScreenKt.removeAvatar(((OnboardingViewModel) funcArg), ((MutableState) valueArg));
            case 28:
                return SetupProfileTimeZoneScreenKt.notifyTimeZoneSelected(((State) funcArg), ((MutableState) valueArg));
            default:
                // Covers every index outside 0 to 28, including out-of-range values given to the
                // general constructor. For example, index 29 runs disableGroupLink.
                return ShareGroupLinkScreenKt.disableGroupLink(((GroupViewModel) funcArg), ((StartStopCallback) valueArg));
        }
    }
}
