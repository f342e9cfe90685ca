/*
 * Packs up to three captured values and a kind number into one no-argument function, so navigation
 * steps, screen callbacks, repository dispatches and Compose runtime helpers can be stored and run
 * later through a single type. invoke reads the three slots once and then, for each of the 30
 * branches (kinds 0 to 28 plus a default), casts them to the parameter types of one static target
 * and returns that target's result. The slot that feeds each target parameter varies by kind,
 * though it is usually third, then first, then second. A constructor and its case must therefore
 * agree on both types and positions.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarValue;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.State;
import androidx.compose.runtime.changelist.OperationErrorContext;
import androidx.compose.runtime.changelist.OperationKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;

import com.bellenor.compose.components.selectmedia.SelectMediaLauncherKt;
import com.bellenor.compose.components.verifycode.PasswordValidationAlertKt;
import com.bellenor.compose.nav.OnboardingGraphKt;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.compose.screens.PrivacyAndTermsScreenKt;
import com.bellenor.compose.screens.ShareGroupLinkScreenKt;
import com.bellenor.compose.screens.ShareInfoWithEcbScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditCustomFieldScreenKt;
import com.bellenor.compose.screens.SignupGroupFlowEditDateOfBirthScreenKt;
import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileBirthDateScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileNameScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfilePhotoScreenKt;
import com.bellenor.compose.screens.onboarding.SetupProfileTimeZoneScreenKt;
import com.bellenor.sdk.data.database.model.DbClubPaymentWithRelations;
import com.bellenor.sdk.data.database.model.DbPaymentWithRelations;
import com.bellenor.sdk.data.database.model.DbProfile;
import com.bellenor.sdk.data.database.model.DbSeriesWithRelations;
import com.bellenor.sdk.data.repository.PostRepositoryImpl;
import com.bellenor.sdk.data.repository.ProfileRepositoryImpl;
import com.bellenor.sdk.data.repository.SeriesRepositoryImpl;
import com.bellenor.sdk.data.repository.BellenorRepositoryImpl;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.sdk.domain.model.post.PaymentPost;
import com.bellenor.sdk.domain.model.post.PollPost;
import com.bellenor.sdk.domain.model.profile.ContactPointType;
import com.bellenor.sdk.domain.model.profile.Profile;
import com.bellenor.sdk.domain.model.reaction.Reaction;
import com.bellenor.sdk.domain.model.bellenor.Bellenor;
import com.bellenor.sdk.ui.viewmodel.consent.EcbConsentViewModel;
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel;
import com.bellenor.sdk.util.StartStopCallback;
import com.bellenor.vm.CreateGroupViewModel;
import com.bellenor.vm.OnboardingViewModel;
import com.bellenor.vm.PrivacyAndTermsViewModel;
import com.stripe.android.shoppay.ShopPayActivity;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class RouteActionInvoker implements Function0<Object> {
    public final Object first;   // 含义取决于 kind
    public final int kind;       // action 的编号
    public final Object second;  // 含义取决于 kind
    public final Object third;   // 含义取决于 kind

    // 通用构造函数：三个参数的类型由 kind 决定
    public RouteActionInvoker(final Object third, final int kind, final Object first, final Object second) {
        // The parameter order third, kind, first, second matches the argument order most cases
        // use, where third is passed to the target first.
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    // 只在 kind = 1 的情况下使用的构造函数
    public RouteActionInvoker(final CreateGroupViewModel viewModel, final NavController nav, final BellenorRoute.SelectGroupAge age) {
        // Kind 1 reads first, second, third in that order, unlike most cases, so this constructor
        // fills the slots to suit that case.
        this.kind = 1;
        this.first = viewModel; // 创建群组流程的 ViewModel
        this.second = nav;      // 导航控制器
        this.third = age;       // 选择年龄的路由对象
    }

    // 只在 kind = 15 的情况下使用的构造函数
    public RouteActionInvoker(final Function3 function, final OnboardingViewModel viewModel, final StartStopCallback callback) {
        // Kind 15 passes first before third, so the function must go in first and the view model
        // in third; swapping them breaks the casts in that case.
        this.kind = 15;
        this.first = function;
        this.third = viewModel;
        this.second = callback;
    }

    // 统一的 invoke 入口：根据 kind 分发成不同的具体逻辑
    @Override
    public final Object invoke() {
        // The slots are read into locals once, and each case then uses these short names; the
        // fields are final, so the values are exactly what the constructor stored.
        final int kind = this.kind;
        final Object second = this.second;
        final Object first = this.first;
        final Object third = this.third;

        // No case checks types before casting, so wrong slot contents surface as
        // ClassCastException only when invoke runs, not when the invoker is built.
        switch (kind) {
            case 28:
                return BellenorRepositoryImpl.dispatchCommentReactionAdded((BellenorRepositoryImpl)third, (String)first, (Reaction)second);

            case 27:
                // Unlike kind 28, the repository sits in second here, with the List in third and
                // the HashSet in first.
                return BellenorRepositoryImpl.refreshDirtySponds2((List)third, (HashSet)first, (BellenorRepositoryImpl)second);

            case 26:
                return BellenorRepositoryImpl.dispatchRegisterBellenorAttendance((BellenorRepositoryImpl)third, (String)first, (Map)second);

            case 25:
                // Layout: a Function1 in third, the field definition in first, and the
                // MutableState it works with in second.
                return BellenorRecipientsDetailScreenKt.onCustomFieldSelected((Function1)third, (CustomMemberFieldDef)first, (MutableState)second);

            case 24:
                // Same Context and LifecycleOwner layout as kinds 4 and 5, with the domain object
                // in second.
                return BellenorRecipientsDetailScreenKt.bindScreenLifecycle((Context)third, (LifecycleOwner)first, (Bellenor)second);

            case 23:
                // The sign-up view model goes in third, a Function0 in first and a
                // MutableLongState in second.
                return SignupGroupFlowEditDateOfBirthScreenKt.onDateOfBirthSaved((SignupGroupFlowViewModel)third, (Function0)first, (MutableLongState)second);

            case 22:
                return SignupGroupFlowEditCustomFieldScreenKt.clearCustomField((SignupGroupFlowViewModel)third, (CustomMemberFieldDef)first, (Function0)second);

            case 21:
                // Layout: coroutine scope in third, bottom sheet state in first, and the activity
                // itself in second.
                return ShopPayActivity.o((CoroutineScope)third, (StripeBottomSheetState)first, (ShopPayActivity)second);

            case 20:
                // Expects a consent view model, a StartStopCallback and a read-only State, in that
                // slot order.
                return ShareInfoWithEcbScreenKt.consentToShareInfo((EcbConsentViewModel)third, (StartStopCallback)first, (State)second);

            case 19:
                return ShareGroupLinkScreenKt.shareViaChooser((Context)third, (Group)first, (String)second);

            case 18:
                // The onboarding view model is in third, followed by a MutableState in first and a
                // read-only State in second.
                return SetupProfileTimeZoneScreenKt.saveSelectedTimeZone((OnboardingViewModel)third, (MutableState)first, (State)second);

            case 17:
                // third and first are both MutableState, so their order cannot be checked by a
                // cast, only by position.
                return SetupProfilePhotoScreenKt.onContinueClicked((MutableState)third, (MutableState)first, (State)second);

            case 16:
                // All three slots are MutableState, so swapped values would not fail a cast; only
                // their positions keep them apart.
                return SetupProfileNameScreenKt.updateFormValid((MutableState)third, (MutableState)first, (MutableState)second);

            case 15:
                // This is the only case that passes first before third, and it pairs with the
                // three-argument kind 15 constructor.
                return SetupProfileBirthDateScreenKt.onConfirmBirthDate((Function3)first, (OnboardingViewModel)third, (StartStopCallback)second);

            case 14:
                return SeriesRepositoryImpl.upsertSeries((SeriesRepositoryImpl)third, (String)first, (DbSeriesWithRelations)second);

            case 13:
                // Takes a Context in third, the activity result launcher in first and a
                // MutableState in second.
                return SelectMediaLauncherKt.launchTakePhoto((Context)third, (ManagedActivityResultLauncher)first, (MutableState)second);

            case 12:
                // first and second are both cast to AnimationSpec, so they have to be stored in
                // the order the target expects.
                return SearchBarKt.v((SearchBarValue)third, (AnimationSpec)first, (AnimationSpec)second);

            case 11:
                // The database profile goes in first and the domain Profile in second, behind the
                // repository in third.
                return ProfileRepositoryImpl.invokeSaveProfile((ProfileRepositoryImpl)third, (DbProfile)first, (Profile)second);

            case 10:
                // The repository is in second, after an ArrayList and a Set, which is the same
                // shape as kind 27.
                return ProfileRepositoryImpl.invokeRefreshDirtyProfiles((ArrayList)third, (Set)first, (ProfileRepositoryImpl)second);

            case 9:
                // Here the repository is in first, while third holds the ContactPointType and
                // second a String.
                return ProfileRepositoryImpl.invokeVerifyContactPoint((ContactPointType)third, (ProfileRepositoryImpl)first, (String)second);

            case 8:
                return PrivacyAndTermsScreenKt.updateAdConsent((PrivacyAndTermsViewModel)third, (Context)first, (State)second);

            case 7:
                // Same slot layout as kind 6: repository in third, a String in first and a
                // database relation object in second.
                return PostRepositoryImpl.addPaymentRespondents2((PostRepositoryImpl)third, (String)first, (DbPaymentWithRelations)second);

            case 6:
                return PostRepositoryImpl.runValidateClubPayment((PostRepositoryImpl)third, (String)first, (DbClubPaymentWithRelations)second);

            case 5:
                // Kinds 4 and 5 share the Context and LifecycleOwner layout and differ only in the
                // post type held in second.
                return PostRecipientsDetailScreenKt.onPollRecipientsStart((Context)third, (LifecycleOwner)first, (PollPost)second);

            case 4:
                return PostRecipientsDetailScreenKt.paymentRecipientsLifecycleEffect((Context)third, (LifecycleOwner)first, (PaymentPost)second);

            case 3:
                // A Function0 in third, then two MutableState values that only their positions
                // tell apart.
                return PasswordValidationAlertKt.onConfirmPasswordAlert((Function0)third, (MutableState)first, (MutableState)second);

            case 2:
                // Calls a Compose runtime change-list helper with an Anchor, a SlotWriter and an
                // OperationErrorContext.
                return OperationKt.a((Anchor)third, (SlotWriter)first, (OperationErrorContext)second);

            case 1:
                // Reads first, second, third in order, matching the dedicated kind 1 constructor.
                return OnboardingGraphKt.navigateToCreateGroupAlmostDone((CreateGroupViewModel)first, (NavController)second, (BellenorRoute.SelectGroupAge)third);

            case 0:
                // Two view models and a NavController: the onboarding one in third, the
                // create-group one in first and the controller in second.
                return OnboardingGraphKt.navigateToCreateAccountForGroup((OnboardingViewModel)third, (CreateGroupViewModel)first, (NavController)second);

            default:
                // Every kind not matched above lands here, so its slots must then hold a Set, the
                // repository implementation and a String, or the casts throw ClassCastException.
                return BellenorRepositoryImpl.syncBellenorIds((Set)third, (BellenorRepositoryImpl)first, (String)second);
        }
    }
}
