/*
 * Defers one of twenty-seven five-argument calls until invoke(), so one class can serve as a
 * no-argument callback for many unrelated call sites. The stored values stay untyped until
 * invoke() runs. There the chosen branch casts each value to the parameter type its target expects
 * and returns that call's result. The two typed constructors fix the index for branch 7 and for
 * the last branch. The general constructor takes any index, so a caller that picks one must supply
 * arguments whose classes suit that branch.
 */
package unnamed

import android.app.Activity
import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.BackdropValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController

import com.bellenor.compose.components.PermissionState
import com.bellenor.compose.components.onRequestPermissionsClick
import com.bellenor.compose.components.menus.launchRemove
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.screens.handleContactPointClick
import com.bellenor.compose.screens.onSaveContactPerson
import com.bellenor.compose.screens.resetAndRefocusAll
import com.bellenor.compose.screens.sendInvites
import com.bellenor.compose.screens.commitCustomFieldValue
import com.bellenor.compose.screens.membership.launchInCoroutine
import com.bellenor.compose.screens.onboarding.onBirthDateConfirmed
import com.bellenor.compose.screens.onboarding.onNextTapped
import com.bellenor.compose.screens.onboarding.submitCredentials
import com.bellenor.compose.screens.onboarding.submitProfileName
import com.bellenor.sdk.data.database.model.DbSubgroup
import com.bellenor.sdk.data.database.model.DbVideoBundle
import com.bellenor.sdk.data.repository.GroupRepositoryImpl
import com.bellenor.sdk.data.repository.PostRepositoryImpl
import com.bellenor.sdk.data.repository.BellenorRepositoryImpl
import com.bellenor.sdk.data.video.VideoUploadManager
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.NewSubgroup
import com.bellenor.sdk.domain.model.post.PostsFilter
import com.bellenor.sdk.domain.model.profile.ContactPoint
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorRequiredPayment
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.view.fragments.BellenorPageFragment
import com.bellenor.vm.CreateGroupViewModel
import com.bellenor.vm.ManageContactPointViewModel
import com.bellenor.vm.OnboardingViewModel
import com.stripe.android.link.LinkPaymentDetails
import com.stripe.android.link.confirmation.DefaultLinkConfirmationHandler
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.link.ui.LinkContentKt
import com.stripe.android.link.ui.wallet.WalletScreenKt
import com.stripe.android.link.ui.wallet.WalletUiState
import com.stripe.android.model.ConsumerPaymentDetails
import com.stripe.android.paymentelement.confirmation.ConfirmationDefinition
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler
import com.stripe.android.paymentelement.confirmation.ConfirmationMediator
import com.stripe.android.uicore.utils.StateFlowsKt

import java.util.ArrayList
import java.util.HashSet
import java.util.List
import java.util.Map
import java.util.Set

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

// Holds five captured arguments; caseIndex selects which call invoke() forwards them to.
class DispatchThunk : Function0<Any?> {
    /**
     * Each argN field is set once per constructor, and its number does not always match its
     * position in the forwarded call: branch 7 and the last branch pass arg4 ahead of others.
     */
    val arg1: Any?

    val arg2: Any?

    val arg3: Any?

    val arg4: Any?

    val arg5: Any?

    val caseIndex: Int

    /**
     * Index 26 lies past the last numbered branch, so invoke() takes the last branch; the
     * parameters are listed in that call's order (arg1, arg4, arg2, arg3, arg5), so callers pass
     * values in the order the wallet function takes them.
     */
    constructor(arg1: WalletUiState, arg4: Function1<*, *>, arg2: Function1<*, *>, arg3: CoroutineScope, arg5: Function1<*, *>) {
        this.caseIndex = 26
        this.arg1 = arg1
        this.arg4 = arg4
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg5 = arg5
    }

    /**
     * Fixes index 7; as with the wallet constructor, the parameter order arg1, arg2, arg4, arg3,
     * arg5 mirrors the order branch 7 uses, so arg4 reaches the third parameter of onNextTapped.
     */
    constructor(arg1: BellenorRoute.InputGroupName, arg2: CreateGroupViewModel, arg4: Function1<*, *>, arg3: MutableState<*>, arg5: MutableState<*>) {
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg4 = arg4
        this.arg3 = arg3
        this.arg5 = arg5
        this.caseIndex = 7
    }

    /**
     * Reads all six fields into locals, then evaluates exactly one branch and returns that call's
     * result as Any?, so a Unit-returning target yields Unit.
     */
    override fun invoke(): Any? {
        val caseIndex = this.caseIndex
        val arg5 = this.arg5
        val arg3 = this.arg3
        val arg2 = this.arg2
        val arg4 = this.arg4
        val arg1 = this.arg1
        // Casts are checked at run time only against the erased class: MutableState<*> or
        // Function1<String, Unit> accept any MutableState or Function1, while a value of the wrong
        // class throws ClassCastException here rather than at construction.
        return when (caseIndex) {
            0 -> BackdropScaffoldKt.l(arg1 as BackdropValue, arg2 as Density, arg3 as AnimationSpec<*>, arg4 as Function1<*, *>, arg5 as SnackbarHostState)
            1 -> resetAndRefocusAll(arg1 as FocusRequester, arg2 as SoftwareKeyboardController, arg3 as MutableState<*>, arg4 as MutableState<*>, arg5 as MutableState<*>)
            // arg5 is passed without a cast, so this branch performs no class check on that slot.
            2 -> ConfirmationMediator.a(arg1 as ConfirmationMediator, arg2 as ConfirmationHandler.Option, arg3 as ConfirmationHandler.Args, arg4 as ConfirmationDefinition.Action.Launch, arg5)
            // Branches 3 and 4 share the same types for their last three arguments and differ only
            // in the class cast for arg2.
            3 -> DefaultLinkConfirmationHandler.a(arg1 as DefaultLinkConfirmationHandler, arg2 as LinkPaymentDetails, arg3 as LinkAccount, arg4 as String, arg5 as String)
            4 -> DefaultLinkConfirmationHandler.b(arg1 as DefaultLinkConfirmationHandler, arg2 as ConsumerPaymentDetails.PaymentDetails, arg3 as LinkAccount, arg4 as String, arg5 as String)
            5 -> GroupRepositoryImpl.updateSubgroup(arg1 as GroupRepositoryImpl, arg2 as DbSubgroup, arg3 as NewSubgroup, arg4 as String, arg5 as String)
            6 -> GroupRepositoryImpl.updateGroupRole2(arg1 as GroupRepositoryImpl, arg2 as String, arg3 as String, arg4 as Set<*>, arg5 as String)
            7 -> onNextTapped(arg1 as BellenorRoute.InputGroupName, arg2 as CreateGroupViewModel, arg4 as Function1<*, *>, arg3 as MutableState<*>, arg5 as MutableState<*>)
            // The two String callbacks are cast with unchecked type arguments, so the cast
            // succeeds for any Function1.
            8 -> LinkContentKt.m(arg1 as Function3<*, *, *, *>, arg2 as CoroutineScope, arg3 as NavHostController, arg4 as Function1<String, Unit>, arg5 as Function1<String, Unit>)
            9 -> submitCredentials(arg1 as MutableState<*>, arg2 as MutableState<*>, arg3 as MutableState<*>, arg4 as MutableState<*>, arg5 as State<*>)
            10 -> NavigationDrawerKt.p(arg1 as DrawerState, arg2 as Density, arg3 as FiniteAnimationSpec<*>, arg4 as FiniteAnimationSpec<*>, arg5 as FiniteAnimationSpec<*>)
            // Array<String> is checked against the array's runtime class, so unlike the generic
            // casts, an Array<Any> holding only strings still throws ClassCastException.
            11 -> onRequestPermissionsClick(arg1 as PermissionState, arg2 as Array<String>, arg3 as Context, arg4 as Activity, arg5 as ManagedActivityResultLauncher<*, *>)
            12 -> onSaveContactPerson(arg1 as Group, arg2 as Function2<*, *, *>, arg3 as StartStopCallback, arg4 as MutableState<*>, arg5 as State<*>)
            13 -> handleContactPointClick(arg1 as ContactPoint, arg2 as ManageContactPointViewModel, arg3 as StartStopCallback, arg4 as State<*>, arg5 as MutableState<*>)
            // Unlike branches 5 and 6, the repository comes fourth here, after two strings and the
            // filter.
            14 -> PostRepositoryImpl.getPaymentPostPagingFlow2(arg1 as String, arg2 as String, arg3 as PostsFilter, arg4 as PostRepositoryImpl, arg5 as String)
            15 -> onBirthDateConfirmed(arg1 as OnboardingViewModel, arg2 as Function3<*, *, *, *>, arg3 as StartStopCallback, arg4 as MutableLongState, arg5 as MutableState<*>)
            16 -> submitProfileName(arg1 as OnboardingViewModel, arg2 as MutableState<*>, arg3 as MutableState<*>, arg4 as MutableState<*>, arg5 as State<*>)
            17 -> commitCustomFieldValue(arg1 as CustomMemberFieldDef, arg2 as SignupGroupFlowViewModel, arg3 as Function0<*>, arg4 as MutableLongState, arg5 as MutableState<*>)
            // arg1 must be a NoArgActionDispatcher from this package, and arg4 must be a
            // Ref.ObjectRef, whose element can be replaced by any code holding the same reference.
            18 -> BellenorPageFragment.onPaymentRequiredBellenor(arg1 as NoArgActionDispatcher, arg2 as BellenorPageFragment, arg3 as String, arg4 as Ref.ObjectRef<*>, arg5 as BellenorRequiredPayment)
            19 -> BellenorRepositoryImpl.dispatchSeriesRespondentsAdded(arg1 as List<*>, arg2 as BellenorRepositoryImpl, arg3 as Map<*, *>, arg4 as HashSet<*>, arg5 as BellenorResponseType)
            // Ref.BooleanRef in arg4 is a shared mutable box, so any write to its element is
            // visible to every holder of the same box.
            20 -> BellenorRepositoryImpl.dispatchBulkInviteGroupSponds(arg1 as HashSet<*>, arg2 as BellenorRepositoryImpl, arg3 as String, arg4 as Ref.BooleanRef, arg5 as HashSet<*>)
            21 -> launchRemove(arg1 as CoroutineScope, arg2 as StartStopCallback, arg3 as MutableState<*>, arg4 as Bellenor, arg5 as BellenorRespondent)
            // The combining function comes first, and each of the four StateFlow casts checks only
            // the StateFlow class, not the element type.
            22 -> StateFlowsKt.d(arg1 as Function4<*, *, *, *, *>, arg2 as StateFlow<*>, arg3 as StateFlow<*>, arg4 as StateFlow<*>, arg5 as StateFlow<*>)
            23 -> sendInvites(arg1 as SnapshotStateSet<*>, arg2 as GroupViewModel, arg3 as BellenorRoute.TipMembersStep3, arg4 as StartStopCallback, arg5 as State<*>)
            24 -> VideoUploadManager.upsertBundleAndUploads(arg1 as DbVideoBundle, arg2 as List<*>, arg3 as VideoUploadManager, arg4 as ArrayList<*>, arg5 as String)
            // Last numbered branch; any index not matched above, including negatives, goes to the
            // else branch below.
            25 -> launchInCoroutine(arg1 as CoroutineScope, arg2 as Context, arg3 as String, arg4 as String, arg5 as String)
            else -> WalletScreenKt.H(arg1 as WalletUiState, arg4 as Function1<String, Unit>, arg2 as Function1<String, Unit>, arg3 as CoroutineScope, arg5 as Function1<*, *>)
        }
    }

    /**
     * Accepts any index and untyped arguments; the classes are first checked when invoke() casts
     * them, so a mismatch surfaces then as ClassCastException.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
        this.arg5 = arg5
    }
}
