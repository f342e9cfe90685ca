/*
 * Bundles three captured values with a type code so that one Function1 can stand in for any of
 * thirty callbacks across navigation graphs, lazy list content, lifecycle and LiveData disposable
 * effects, staggered grid placement, database access and permission handling. invoke casts the
 * captured values and its single argument to the types the chosen target expects, and returns
 * whatever that target returns. Three constructors fill the same final fields in different
 * parameter orders, so the slot a value lands in depends on which constructor built the instance.
 * The type code must match values of the right types, or the casts fail when invoke runs.
 */
package unnamed;

// Invokes one of many callbacks, chosen by type, with three captured values and the argument.
public final class NavigationCallback2 implements kotlin.jvm.functions.Function1 {
    /**
     * Codes 0 to 28 each have their own case; 29, or any value outside that range, reaches the
     * default.
     */
    public final int type;
    /**
     * The three slots are typed Object because their meaning changes per case; for instance, first
     * is a NavController in case 19 but a CreateGroupViewModel in case 20.
     */
    public final java.lang.Object first;
    public final java.lang.Object second;
    public final java.lang.Object third;

    /**
     * This overload always sets type 5 and takes the State first even though it is stored in
     * third, so a caller writes (state, first callback, second callback), and case 5 later passes
     * them in the order State, first, second.
     */
    public NavigationCallback2(androidx.compose.runtime.State third, kotlin.jvm.functions.Function1 first, kotlin.jvm.functions.Function1 second) {
        this.type = 5;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    // The boolean only tells this overload apart from the others.
    public NavigationCallback2(java.lang.Object first, java.lang.Object third, java.lang.Object second, boolean overloadMarker, int type) {
        this.type = type;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final java.lang.Object invoke(java.lang.Object argument) {
        int type = this.type;
        java.lang.Object third = this.third;
        java.lang.Object second = this.second;
        java.lang.Object first = this.first;
        // Worked example: an instance built by the three-argument constructor has type 5, so
        // invoke ends in HelpCenterCollectionDetailsScreenKt.c with the State, the two Function1
        // values and the argument cast to LazyListScope.
        switch (type) {
            case 0:
                return com.bellenor.compose.screens.EnterGroupCodeScreenKt.f((androidx.compose.ui.platform.SoftwareKeyboardController) first, (java.lang.String) second, (androidx.compose.runtime.State) third, (com.bellenor.sdk.domain.model.group.SharedGroupInfo) argument);
            case 1:
                return com.stripe.android.financialconnections.features.common.ErrorContentKt.j((kotlin.jvm.functions.Function2) first, (java.lang.String) second, (java.lang.String) third, (androidx.compose.foundation.lazy.LazyListScope) argument);
            case 2:
                return com.bellenor.compose.nav.GroupNavGraphKt.c((com.bellenor.compose.nav.BellenorRoute.CreateSubgroup) first, (android.app.Activity) second, (androidx.navigation.NavController) third, (com.bellenor.sdk.domain.model.group.Subgroup) argument);
            case 3:
                // Cases 3, 17, 25 and 26 pass third before second, so a caller building one of
                // these must still put each value in the slot its field name gives, not in call
                // order.
                return com.bellenor.compose.screens.GroupPushSettingsOverviewScreenKt.l((com.bellenor.vm.GroupPushSettingsSummary) first, (kotlin.jvm.functions.Function3) third, (java.lang.String) second, (androidx.compose.foundation.lazy.LazyListScope) argument);
            case 4:
                return com.bellenor.view.fragments.GroupResourcesFragment.q((com.bellenor.view.fragments.GroupResourcesFragment) first, (com.bellenor.sdk.util.file.ShareableFile) second, (com.bellenor.model.pojo.GroupFile) third, (kotlin.Unit) argument);
            case 5:
                return io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionDetailsScreenKt.c((androidx.compose.runtime.State) third, (kotlin.jvm.functions.Function1) first, (kotlin.jvm.functions.Function1) second, (androidx.compose.foundation.lazy.LazyListScope) argument);
            case 6:
                // Here the argument is cast to String, and the captured OutgoingContent comes
                // first, followed by two Function1 values.
                return io.ktor.client.plugins.cache.HttpCacheKt.a((io.ktor.http.content.OutgoingContent) first, (kotlin.jvm.functions.Function1) second, (kotlin.jvm.functions.Function1) third, (java.lang.String) argument);
            case 7:
                return com.stripe.android.paymentelement.confirmation.intent.IntentConfirmationModule.b((com.stripe.android.payments.paymentlauncher.StripePaymentLauncherAssistedFactory) first, (java.lang.Integer) second, (javax.inject.Provider) third, (androidx.activity.result.ActivityResultLauncher) argument);
            case 8:
                // Cases 8 and 9 target the same staggered grid file but swap the types of first
                // and second: case 8 holds the List in first and the measure context in second,
                // case 9 the reverse, and case 9 needs an ArrayList rather than any List.
                return androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt.a((java.util.List) first, (androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext) second, (androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope) third, (androidx.compose.ui.layout.Placeable.PlacementScope) argument);
            case 9:
                return androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt.c((androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext) first, (java.util.ArrayList) second, (androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope) third, (androidx.compose.ui.layout.Placeable.PlacementScope) argument);
            case 10:
                // Cases 10 to 14 all take a DisposableEffectScope argument, and all except 13 hold
                // a LifecycleOwner in first.
                return androidx.lifecycle.compose.LifecycleEffectKt.o((androidx.lifecycle.LifecycleOwner) first, (androidx.lifecycle.Lifecycle.Event) second, (androidx.compose.runtime.State) third, (androidx.compose.runtime.DisposableEffectScope) argument);
            case 11:
                return androidx.lifecycle.compose.LifecycleEffectKt.p((androidx.lifecycle.LifecycleOwner) first, (androidx.lifecycle.compose.LifecycleStartStopEffectScope) second, (kotlin.jvm.functions.Function1) third, (androidx.compose.runtime.DisposableEffectScope) argument);
            case 12:
                return androidx.lifecycle.compose.LifecycleEffectKt.l((androidx.lifecycle.LifecycleOwner) first, (androidx.lifecycle.compose.LifecycleResumePauseEffectScope) second, (kotlin.jvm.functions.Function1) third, (androidx.compose.runtime.DisposableEffectScope) argument);
            case 13:
                return androidx.compose.runtime.livedata.LiveDataAdapterKt.b((androidx.lifecycle.LiveData) first, (androidx.lifecycle.LifecycleOwner) second, (androidx.compose.runtime.MutableState) third, (androidx.compose.runtime.DisposableEffectScope) argument);
            case 14:
                return com.bellenor.view.widgets.MainNavigationBarKt.m((androidx.lifecycle.LifecycleOwner) first, (com.bellenor.vm.BadgeViewModel) second, (androidx.compose.runtime.State) third, (androidx.compose.runtime.DisposableEffectScope) argument);
            case 15:
                return com.bellenor.compose.screens.ManageMemberFieldsScreenKt.q((com.bellenor.sdk.domain.model.group.Group) first, (java.lang.String) second, (androidx.compose.runtime.State) third, (com.bellenor.sdk.domain.model.group.CustomMemberFieldDef) argument);
            case 16:
                return androidx.compose.material3.ModalBottomSheetKt.h((kotlinx.coroutines.CoroutineScope) first, (androidx.compose.material3.SheetState) second, (kotlin.jvm.functions.Function0) third, (java.lang.Float) argument);
            case 17:
                return io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt.a((io.intercom.android.sdk.survey.ui.models.Answer) first, (kotlin.jvm.functions.Function1) third, (java.lang.String) second, (java.lang.String) argument);
            case 18:
                return androidx.navigation.Navigator.b((androidx.navigation.Navigator) first, (androidx.navigation.NavOptions) second, (androidx.navigation.Navigator.Extras) third, (androidx.navigation.NavBackStackEntry) argument);
            case 19:
                // Cases 19 to 23 all target the onboarding graph; 19 and 22 take a NavController
                // first and an OnboardingViewModel second, while 20, 21 and 23 take a
                // CreateGroupViewModel first and a NavController second.
                return com.bellenor.compose.nav.OnboardingGraphKt.q0((androidx.navigation.NavController) first, (com.bellenor.vm.OnboardingViewModel) second, (com.bellenor.compose.nav.BellenorRoute.ValidateCodeToRegister) third, (com.bellenor.sdk.domain.model.auth.RegistrationResult) argument);
            case 20:
                return com.bellenor.compose.nav.OnboardingGraphKt.d0((com.bellenor.vm.CreateGroupViewModel) first, (androidx.navigation.NavController) second, (com.bellenor.compose.nav.BellenorRoute.InputGroupName) third, (java.lang.String) argument);
            case 21:
                return com.bellenor.compose.nav.OnboardingGraphKt.U((com.bellenor.vm.CreateGroupViewModel) first, (androidx.navigation.NavController) second, (com.bellenor.compose.nav.BellenorRoute.SelectOrganizationType) third, (com.bellenor.sdk.domain.model.group.OrganizationType) argument);
            case 22:
                // The argument is passed uncast, so this case alone puts no type requirement on
                // it.
                return com.bellenor.compose.nav.OnboardingGraphKt.h0((androidx.navigation.NavController) first, (com.bellenor.vm.OnboardingViewModel) second, (com.bellenor.compose.nav.BellenorRoute.VerifyTfaToRegister) third, argument);
            case 23:
                return com.bellenor.compose.nav.OnboardingGraphKt.S((com.bellenor.vm.CreateGroupViewModel) first, (androidx.navigation.NavController) second, (com.bellenor.compose.nav.BellenorRoute.SelectGroupActivity) third, (java.lang.String) argument);
            case 24:
                return androidx.compose.material3.OutlinedTextFieldKt.d((kotlin.jvm.functions.Function0) first, (androidx.compose.foundation.layout.PaddingValues) second, (androidx.compose.ui.Alignment.Horizontal) third, (androidx.compose.ui.graphics.drawscope.ContentDrawScope) argument);
            case 25:
                return com.bellenor.sdk.PendingActionDao_Impl.c((com.bellenor.sdk.PendingActionDao_Impl) first, (com.bellenor.sdk.data.model.PendingActionType) third, (java.lang.String) second, (androidx.sqlite.SQLiteConnection) argument);
            case 26:
                return com.bellenor.compose.components.PermissionStateKt.f((com.bellenor.compose.components.PermissionState) first, (androidx.compose.runtime.State) third, (androidx.compose.runtime.State) second, (java.util.Map) argument);
            case 27:
                return com.bellenor.app.Permissions.t((androidx.fragment.app.FragmentActivity) first, (java.lang.String) second, (java.lang.Runnable) third, (com.bellenor.app.permission.PermissionRequest) argument);
            case 28:
                return com.bellenor.compose.screens.PickContactPersonScreenKt.i((java.util.List) first, (java.lang.String) second, (androidx.compose.runtime.MutableState) third, (androidx.compose.foundation.lazy.LazyListScope) argument);
            // The default also catches any code above 28 or below 0, so a wrong code throws a
            // ClassCastException only when non-null values do not fit these casts, and otherwise
            // calls this target.
            default:
                return com.bellenor.compose.screens.PickNewPrimaryEmailScreenKt.n((com.bellenor.vm.ManageContactPointViewModel) first, (com.bellenor.sdk.util.StartStopCallback) second, (androidx.compose.runtime.MutableState) third, (java.lang.Integer) argument);
        }
    }

    /**
     * Here the type code is the second parameter, and the other values keep field order: first,
     * second, third.
     */
    public NavigationCallback2(java.lang.Object first, int type, java.lang.Object second, java.lang.Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
