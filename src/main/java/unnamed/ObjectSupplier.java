/*
 * Pairs one untyped target object with a variant number. When invoked with no arguments, it casts
 * the target to the type the chosen branch needs and returns the result of one static call. Thirty
 * branches cover payment-sheet, saved-state, scrolling, search, transition, session, slider,
 * snapshot and app-screen helpers. Variants 0 to 28 each pick one branch, and any other value
 * falls to BellenorCommentThreadViewModel.initRootComment. Because target is typed Object, the
 * constructor accepts anything, and a mismatched target fails only at invoke.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.foundation.gestures.Scrollable2DNode;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.platform.style.ShaderBrushSpan;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandlesProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.room.SharedSQLiteStatement;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.SetNewPasswordScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupActivityTypeScreenKt;
import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;
import com.bellenor.controller.business.SessionController;
import com.bellenor.db.schema.Schema;
import com.bellenor.sdk.data.session.SessionDataMaintainerImpl;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.session.SessionPhase;
import com.bellenor.sdk.ui.viewmodel.bellenor.BellenorCommentThreadViewModel;
import com.bellenor.view.activities.SelectGroupMembersToAddActivity;
import com.bellenor.view.activities.SendTipMessageActivity;
import com.bellenor.view.activities.BellenorAttendanceHistoryFilterActivity;
import com.bellenor.vm.SelectCountryViewModel;
import com.stripe.android.analytics.SessionSavedStateHandler;
import com.stripe.android.core.storage.SharedPreferencesStorage;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabLayoutUIKt;
import com.stripe.android.paymentsheet.ui.SelectSavedPaymentMethodsInteractor;
import com.stripe.android.shoppay.ShopPayViewModel;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptorImpl;

import org.koin.core.scope.Scope;

public final class ObjectSupplier implements Function0 {
    public final int variant;
    /**
     * Its runtime type must match the cast in the branch for variant. For example, variant 10
     * needs a SelectCountryViewModel, variant 17 a SessionPhase and variant 27 a Bundle.
     */
    public final Object target;

    public ObjectSupplier(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The number carries no meaning beyond selecting a branch, and callers construct instances
        // with fixed numbers. Renumbering an existing case therefore changes what those callers
        // run.
        switch (this.variant) {
            case 0:
                return SavedPaymentMethodMutator.f((SavedPaymentMethodMutator) this.target);
            case 1:
                return SavedPaymentMethodTabLayoutUIKt.a((SelectSavedPaymentMethodsInteractor) this.target);
            case 2:
                return SavedStateHandlesProvider.a((ViewModelStoreOwner) this.target);
            case 3:
                return ((SavedStateRegistryController.Companion) null).a((SavedStateRegistryOwner) this.target);
            case 4:
                return Schema.Table.resolveAnnotation((Schema.Table) this.target);
            case 5:
                return Scope.a((Scope) this.target);
            case 6:
                return Scrollable2DNode.b((Scrollable2DNode) this.target);
            case 7:
                return SearchBarKt.x((PredictiveBackState) this.target);
            case 8:
                return SearchBarState.a((SearchBarState) this.target);
            case 9:
                return SeekableTransitionState.a((SeekableTransitionState) this.target);
            case 10:
                return SelectCountryViewModel.buildCountriesFlow((SelectCountryViewModel) this.target);
            case 11:
                // Branches 11 and 12 take plain values, a route and a GroupType, rather than the
                // object that owns the method being called.
                return SelectGroupActivityTypeScreenKt.createSelectedActivityState((BellenorRoute.SelectGroupActivity) this.target);
            case 12:
                return SelectGroupAgeScreenKt.createGroupTypeState((GroupType) this.target);
            case 13:
                return SelectGroupMembersToAddActivity.readSubgroupGid((SelectGroupMembersToAddActivity) this.target);
            case 14:
                return SendTipMessageActivity.readGroupGid((SendTipMessageActivity) this.target);
            case 15:
                return SerialDescriptorImpl.a((SerialDescriptorImpl) this.target);
            case 16:
                return SessionController.workScopeOf((SessionController) this.target);
            case 17:
                // Here the target is a SessionPhase value handed to a method on
                // SessionDataMaintainerImpl, not an instance of that class.
                return SessionDataMaintainerImpl.phaseMessage((SessionPhase) this.target);
            case 18:
                return SessionSavedStateHandler.a((SavedStateHandle) this.target);
            case 19:
                // The target is a FocusRequester, so this branch needs the requester itself rather
                // than a screen or view model.
                return SetNewPasswordScreenKt.requestPasswordFocus((FocusRequester) this.target);
            case 20:
                return ShaderBrushSpan.a((ShaderBrushSpan) this.target);
            case 21:
                return SharedPreferencesStorage.a((SharedPreferencesStorage) this.target);
            case 22:
                return SharedSQLiteStatement.a((SharedSQLiteStatement) this.target);
            case 23:
                return SheetState.b((SheetState) this.target);
            case 24:
                return ShopPayViewModel.b((ShopPayViewModel) this.target);
            case 25:
                return SliderState.a((SliderState) this.target);
            case 26:
                return SnapshotStateObserver.a((SnapshotStateObserver) this.target);
            case 27:
                // A Bundle is the expected target here, unlike the surrounding branches, which
                // take activities or view models.
                return BellenorAnalytics.registerProfileMessage((Bundle) this.target);
            case 28:
                return BellenorAttendanceHistoryFilterActivity.buildViewModelKey((BellenorAttendanceHistoryFilterActivity) this.target);
            default:
                // Reached for any variant outside 0 to 28, including negative numbers. An
                // out-of-range variant is therefore not rejected and throws only if the target is
                // not a BellenorCommentThreadViewModel.
                return BellenorCommentThreadViewModel.initRootComment((BellenorCommentThreadViewModel) this.target);
        }
    }
}
