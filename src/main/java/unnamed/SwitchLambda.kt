/*
 * Bundles four captured values and a case number into one one-argument function object, so many
 * unrelated call sites share a single class. Each constructor writes its parameters into fieldA to
 * fieldD in its own order. invoke reads those fields back in the order each target expects and
 * casts each one to that target's parameter type. So each constructor's slot mapping must match
 * the casts in the branch it is used with. A mismatch shows up only as a ClassCastException when
 * the function is invoked, not at construction. caseId never changes after construction.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.JvmAnnotatedString_jvmKt
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.unit.Density
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.internal.NavControllerImpl
import androidx.sqlite.SQLiteConnection

import com.bellenor.compose.nav.MeSettingsGraphKt
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.screens.CreateChatStep1ScreenKt
import com.bellenor.compose.screens.CreateSubgroupPickAdminScreenKt
import com.bellenor.compose.screens.EnterGroupCodeScreenKt
import com.bellenor.compose.screens.GlobalNotificationSettingScreenKt
import com.bellenor.compose.screens.GroupCalendarSettingsScreenKt
import com.bellenor.compose.screens.GroupPushSettingsDetailScreenKt
import com.bellenor.compose.screens.groups.GroupSettingsScreenKt
import com.bellenor.compose.screens.onboarding.LoginScreenKt
import com.bellenor.model.ui.GroupCalendarSettings
import com.bellenor.sdk.GroupDao_Impl
import com.bellenor.sdk.LineupDao_Impl
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.lineup.LineupVisibility
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.model.profile.PushSettings
import com.bellenor.sdk.ui.model.UiGroupSummaryItem
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.vm.GroupPushSettingsViewModel
import com.bellenor.vm.PushSettingsViewModel
import com.stripe.android.ConfirmStripeIntentParamsFactory
import com.stripe.android.financialconnections.features.consent.ConsentScreenKt
import com.stripe.android.financialconnections.features.consent.ConsentState
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState
import com.stripe.android.financialconnections.presentation.Async
import com.stripe.android.financialconnections.ui.TextResource
import com.stripe.android.link.LinkConfiguration
import com.stripe.android.link.LinkControllerInteractor
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.link.verification.DefaultLinkInlineInteractor
import com.stripe.android.link.verification.LinkInlineState
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.AndroidVerificationObject
import com.stripe.android.paymentelement.confirmation.intent.ConfirmationTokenConfirmationInterceptor
import com.stripe.android.paymentsheet.CustomerStateHolder
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel

import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt
import io.intercom.android.sdk.ui.component.MediaPickerButtonCTAStyle
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * Function object that forwards its argument, together with four captured values,
 * to the call selected by [caseId].
 */
class SwitchLambda : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke. Values 0 to 28 pick a named branch, and any other value falls
     * to the final else branch.
     */
    @JvmField val caseId: Int
    /**
     * These four slots have no fixed meaning. The type each one must hold depends on caseId, as
     * the casts in invoke show. For example, case 14 needs fieldA and fieldC to be Strings, fieldB
     * a Collection and fieldD the GroupDao_Impl instance.
     */
    @JvmField val fieldA: Any?
    @JvmField val fieldC: Any?
    @JvmField val fieldB: Any?
    @JvmField val fieldD: Any?

    override fun invoke(argument: Any?): Any? = when (caseId) {
        // Cases 0 and 1 share one slot layout: functions in fieldA and fieldC and a Function0 in
        // fieldB. They differ only in the class called and in what fieldD must hold: an
        // AnimationSpec for case 0 and a Function0 for case 1.
        0 -> AnchoredDraggableState.Companion.b(
            fieldA as Function1<*, *>, fieldB as Function0<*>, fieldD as AnimationSpec<*>, fieldC as Function1<*, *>, argument
        )
        1 -> androidx.compose.material3.internal.AnchoredDraggableState.Companion.b(
            fieldA as Function1<*, *>, fieldB as Function0<*>, fieldD as Function0<*>, fieldC as Function1<*, *>, argument
        )
        // Each field is unpacked into a typed local first, so the BackdropValue argument can lead
        // the parameter list, followed by density, spec, function and state.
        2 -> {
            val density = fieldC as Density
            val spec = fieldD as AnimationSpec<*>
            val function = fieldA as Function1<*, *>
            val state = fieldB as SnackbarHostState
            BackdropScaffoldState.Companion.b(argument as BackdropValue, density, spec, function, state)
        }
        // Here the argument must be an ActivityResult, fieldB a String and fieldD a MutableState;
        // any other type fails its cast.
        3 -> CameraInputButtonKt.g(
            fieldA as Function1<*, *>, fieldC as Context, fieldB as String, fieldD as MutableState<*>, argument as ActivityResult
        )
        4 -> ConfirmationTokenConfirmationInterceptor.a(
            fieldA as String, fieldC as String, fieldB as AndroidVerificationObject,
            fieldD as ConfirmationTokenConfirmationInterceptor, argument as ConfirmStripeIntentParamsFactory
        )
        // This is the only branch whose call lists fieldC first, then fieldB, fieldA and fieldD.
        // That matches where the ConsentState.Payload constructor puts its parameters.
        5 -> ConsentScreenKt.e(
            fieldC as ConsentState.Payload, fieldB as TextResource.Text, fieldA as Function1<*, *>, fieldD as List<*>,
            argument as LazyListScope
        )
        6 -> CoreTextFieldKt.k(
            fieldA as LegacyTextFieldState, fieldC as TextInputService, fieldB as TextFieldValue, fieldD as ImeOptions,
            argument as DisposableEffectScope
        )
        7 -> CreateChatStep1ScreenKt.onGroupItemSelected(
            fieldA as Activity, fieldC as BellenorRoute.CreateChatStep1, fieldB as Context,
            fieldD as ManagedActivityResultLauncher<*, *>, argument as UiGroupSummaryItem
        )
        // fieldA holds a Ref.LongRef, a mutable holder. The target reads and writes the same
        // holder that the code creating this object keeps, not a copy of its value.
        8 -> CreateSubgroupPickAdminScreenKt.onAdminSheetAction(
            fieldA as Ref.LongRef, fieldC as CoroutineScope, fieldB as SheetState, fieldD as MutableState<*>,
            argument as Context
        )
        9 -> DefaultLinkInlineInteractor.h(
            fieldA as DefaultLinkInlineInteractor, fieldC as LinkAccount, fieldB as LinkConfiguration,
            fieldD as PaymentMethodMetadata, argument as LinkInlineState
        )
        10 -> DefaultPaymentMethodVerticalLayoutInteractor.Companion.c(
            fieldA as BaseSheetViewModel, fieldC as PaymentMethodMetadata, fieldB as CustomerStateHolder,
            fieldD as BankFormInteractor, argument as String
        )
        // The argument is cast to Int, so it must be a boxed Integer; null or a Long fails the
        // cast.
        11 -> EnterGroupCodeScreenKt.onGroupCodeResult(
            fieldA as String, fieldC as MutableState<*>, fieldB as MutableState<*>, fieldD as MutableState<*>, argument as Int
        )
        12 -> GlobalNotificationSettingScreenKt.onPushSettingsUpdate(
            fieldA as PushSettingsViewModel, fieldC as StartStopCallback, fieldB as State<*>, fieldD as MutableState<*>,
            argument as PushSettings
        )
        13 -> GroupCalendarSettingsScreenKt.calendarSettingsItems(
            fieldA as GroupCalendarSettings, fieldC as List<*>, fieldB as State<*>, fieldD as State<*>,
            argument as LazyListScope
        )
        // Cases 14 and 20 have the same shape: two Strings, then a set of values, then the DAO
        // instance, with an SQLiteConnection as the argument. The set of values is a Collection
        // here and an Array of LineupVisibility in case 20.
        14 -> GroupDao_Impl.performGroupQuery(
            fieldA as String, fieldC as String, fieldB as Collection<*>, fieldD as GroupDao_Impl,
            argument as SQLiteConnection
        )
        // The toggle's new state arrives as a boxed Boolean; null fails the cast.
        15 -> GroupPushSettingsDetailScreenKt.onPushSettingToggle(
            fieldA as GroupPushSettingsViewModel, fieldC as String, fieldB as String, fieldD as StartStopCallback,
            argument as Boolean
        )
        16 -> GroupSettingsScreenKt.onGroupSettingToggle(
            fieldA as Activity, fieldC as Group, fieldB as List<*>, fieldD as Profile, argument as Boolean
        )
        17 -> HelpCenterScreenKt.e(
            fieldA as HelpCenterViewModel, fieldC as List<*>, fieldB as NavHostController, fieldD as Context,
            argument as NavGraphBuilder
        )
        18 -> JvmAnnotatedString_jvmKt.a(
            fieldA as Ref.ObjectRef<*>, fieldC as Function3<*, *, *, *>, fieldB as AnnotatedString, fieldD as Map<*, *>,
            argument as List<*>
        )
        19 -> LazyLayoutKt.e(
            fieldA as LazyLayoutPrefetchState, fieldC as LazyLayoutItemContentFactory, fieldB as SubcomposeLayoutState,
            fieldD as PrefetchScheduler, argument as DisposableEffectScope
        )
        20 -> LineupDao_Impl.performLineupQuery(
            fieldA as String, fieldC as String, fieldB as Array<LineupVisibility>, fieldD as LineupDao_Impl,
            argument as SQLiteConnection
        )
        // This branch passes fieldC and fieldD, both Async values, before the Function1 in fieldA
        // and the Function0 in fieldB. That ordering fits the constructor taking first, second,
        // function, third.
        21 -> LinkAccountPickerScreenKt.q(
            fieldC as Async<*>, fieldD as Async<*>, fieldA as Function1<*, *>, fieldB as Function0<*>,
            argument as LazyListScope
        )
        22 -> LinkControllerInteractor.k(
            fieldA as LinkControllerInteractor, fieldC as String, fieldB as Function2<*, *, *>,
            fieldD as ActivityResultLauncher<*>, argument as LinkConfiguration
        )
        23 -> LoginScreenKt.onLoginFailure(
            fieldA as UserIdentifier, fieldC as State<*>, fieldB as MutableState<*>, fieldD as MutableState<*>,
            argument as Throwable
        )
        24 -> MeSettingsGraphKt.onPayoutAccountCreated(
            fieldA as AnimatedContentScope, fieldC as BellenorRoute.CreatePayoutAccountFlow3, fieldB as NavController,
            fieldD as Context, argument as PayoutAccount
        )
        25 -> MediaPickerButtonKt.d(
            fieldC as CoroutineScope, fieldA as Function1<*, *>, fieldB as ManagedActivityResultLauncher<*, *>,
            fieldD as MediaPickerButtonCTAStyle, argument as List<*>
        )
        // Built by the FloatRef constructor below. The FloatRef in fieldC is a shared mutable
        // holder, like the LongRef in case 8.
        26 -> MouseWheelScrollingLogic.a(
            fieldC as Ref.FloatRef, fieldB as MouseWheelScrollingLogic, fieldD as NestedScrollScope,
            fieldA as Function1<*, *>, argument as AnimationScope<*, *>
        )
        // fieldA holds a Ref.BooleanRef, a mutable holder shared with whoever built this object.
        27 -> NavControllerImpl.b(
            fieldA as Ref.BooleanRef, fieldC as NavControllerImpl, fieldB as NavDestination, fieldD as Bundle,
            argument as NavBackStackEntry
        )
        // Case 28 and the else branch below use the same slot layout. They differ only in the
        // payload type cast from fieldC and the screen function called. So any unknown caseId
        // reaches the save-to-link branch, whose casts then decide whether the call succeeds.
        28 -> NetworkingLinkVerificationScreenKt.k(
            fieldA as Async<*>, fieldC as NetworkingLinkVerificationState.Payload, fieldB as FocusRequester,
            fieldD as MutableState<*>, argument as LazyListScope
        )
        else -> NetworkingSaveToLinkVerificationScreenKt.h(
            fieldA as Async<*>, fieldC as NetworkingSaveToLinkVerificationState.Payload, fieldB as FocusRequester,
            fieldD as MutableState<*>, argument as LazyListScope
        )
    }

    /**
     * Fixes case 26. scrollDelta goes to fieldC and callback to fieldA because the case 26 call
     * reads those two slots in that order.
     */
    constructor(scrollDelta: Ref.FloatRef, logic: MouseWheelScrollingLogic, scope: NestedScrollScope, callback: Function1<*, *>) {
        this.caseId = 26
        this.fieldC = scrollDelta
        this.fieldB = logic
        this.fieldD = scope
        this.fieldA = callback
    }

    /**
     * Fixes case 5, with payload in fieldC, text in fieldB, callback in fieldA and items in
     * fieldD, the slots that branch reads.
     */
    constructor(payload: ConsentState.Payload, text: TextResource.Text, callback: Function1<*, *>, items: List<*>) {
        this.caseId = 5
        this.fieldC = payload
        this.fieldB = text
        this.fieldA = callback
        this.fieldD = items
    }

    /**
     * Takes caseId on trust; nothing checks it against this layout. This layout puts first in
     * fieldC, second in fieldD, function in fieldA and third in fieldB. Cases 2, 3 and 21 read a
     * Function1 from fieldA in this arrangement. For case 2, first is the Density, second the
     * AnimationSpec and third the SnackbarHostState.
     */
    constructor(first: Any?, second: Any?, function: Function1<*, *>, third: Any?, caseId: Int) {
        this.caseId = caseId
        this.fieldC = first
        this.fieldD = second
        this.fieldA = function
        this.fieldB = third
    }

    /**
     * This layout matches cases 0 and 1: function goes to fieldA, producer to fieldB, value to
     * fieldD and callback to fieldC. caseId is stored unchecked, so passing a case that reads
     * other types fails only in invoke.
     */
    constructor(function: Function1<*, *>, producer: Function0<*>, value: Any?, callback: Function1<*, *>, caseId: Int) {
        this.caseId = caseId
        this.fieldA = function
        this.fieldB = producer
        this.fieldD = value
        this.fieldC = callback
    }

    /**
     * Stores first through fourth in fieldA, fieldC, fieldB, fieldD order. That is the order in
     * which every branch from case 6 to case 20 lists the fields in its call, and so do cases 4,
     * 22 to 24, 27, 28 and else. For case 14, first and second are the two Strings, third the
     * collection and fourth the DAO.
     */
    constructor(caseId: Int, first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.caseId = caseId
        this.fieldA = first
        this.fieldC = second
        this.fieldB = third
        this.fieldD = fourth
    }

    /**
     * Fixes case 25. scope goes to fieldC because that branch passes fieldC as the first argument,
     * ahead of the callback in fieldA, the launcher in fieldB and the style in fieldD.
     */
    constructor(scope: CoroutineScope, callback: Function1<*, *>, launcher: ManagedActivityResultLauncher<*, *>, style: MediaPickerButtonCTAStyle) {
        this.caseId = 25
        this.fieldC = scope
        this.fieldA = callback
        this.fieldB = launcher
        this.fieldD = style
    }

}
