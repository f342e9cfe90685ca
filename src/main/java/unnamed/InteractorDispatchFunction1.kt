/*
 * Holds two captured values and a selector and acts as a one-argument function: invoke casts the
 * captured values and the single call argument to the types the chosen branch needs and returns
 * that target's result. The call argument varies by branch, from database connections and effect
 * scopes to navigation option builders and picked media. Navigation branches capture a
 * NavController together with a BellenorRoute subtype, and a wrong pairing of selector and values
 * throws at the cast.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.d
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.j
import androidx.compose.material3.SheetState
import androidx.compose.material3.r
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.r
import androidx.navigation.compose.x
import androidx.sqlite.SQLiteConnection
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.nav.finishAfterGroupCreated
import com.bellenor.compose.nav.navigateAfterProfilePhoto
import com.bellenor.compose.nav.onPayoutScheduleSelected
import com.bellenor.compose.nav.onResetPwdTfaVerified
import com.bellenor.compose.nav.onResetTokenReceived
import com.bellenor.compose.nav.onTfaEnableDisableVerified
import com.bellenor.compose.screens.invokeWithKey
import com.bellenor.compose.screens.onMediaPicked
import com.bellenor.sdk.LineupDao_Impl
import com.bellenor.sdk.MatchConfirmationRequestDao_Impl
import com.bellenor.sdk.data.database.model.DbLineupFormation
import com.bellenor.sdk.data.database.model.DbMatchConfirmationRequest
import com.bellenor.sdk.domain.model.auth.ExpiableToken
import com.bellenor.sdk.domain.model.payout.PayoutSchedule
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.view.adapters.groupmember.MemberRequestAdapter
import com.bellenor.view.popup.ListPopupMenu
import com.bellenor.vm.MeViewModel
import com.stripe.android.ConfirmStripeIntentParamsFactory
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerViewModel
import com.stripe.android.financialconnections.ui.theme.c
import com.stripe.android.link.LinkControllerInteractor
import com.stripe.android.link.LinkLaunchMode
import com.stripe.android.link.injection.LinkComponent
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentelement.confirmation.PaymentMethodConfirmationOption
import com.stripe.android.paymentelement.confirmation.intent.IntentFirstConfirmationInterceptor
import com.stripe.android.payments.DefaultReturnUrl
import com.stripe.android.payments.core.injection.NextActionHandlerModule
import com.stripe.android.uicore.navigation.a
import com.stripe.android.view.AuthActivityStarterHost
import dagger.Lazy
import io.intercom.android.sdk.m5.conversation.states.ContentRow
import io.intercom.android.sdk.m5.conversation.ui.components.g
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.choice.f
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.mp.KoinPlatform
import android.view.View

/**
 * One-argument function that forwards its two captured arguments and the invocation
 * argument to one of several targets, chosen by [selector].
 */
class InteractorDispatchFunction1(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val selector: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        // Selectors 0 through 28 are listed; any other value, negative ones included, reaches the
        // group-age branch at the end.
        return when (selector) {
            // Selectors 0 and 1 call the same interceptor with the same factory argument,
            // differing only in whether the captured option is the Saved or the New subtype.
            0 -> IntentFirstConfirmationInterceptor.b(
                firstArg as PaymentMethodConfirmationOption.Saved,
                secondArg as IntentFirstConfirmationInterceptor,
                input as ConfirmStripeIntentParamsFactory
            )
            1 -> IntentFirstConfirmationInterceptor.a(
                firstArg as PaymentMethodConfirmationOption.New,
                secondArg as IntentFirstConfirmationInterceptor,
                input as ConfirmStripeIntentParamsFactory
            )
            // Selectors 2, 25 and 26 all receive a DisposableEffectScope as their argument, each
            // with different captured values.
            2 -> a(firstArg as View, secondArg as MutableState<*>, input as DisposableEffectScope)
            // Captures a logging Level and a list; the call argument is the KoinApplication.
            3 -> KoinPlatform.a(firstArg as Level, secondArg as List<*>, input as KoinApplication)
            4 -> c(
                firstArg as Function1<*, *>,
                secondArg as Function2<*, *, *>,
                input as LazyListScope
            )
            // The call argument is an Int, so a null or a boxed non-Int value throws at the cast.
            5 -> d(firstArg as LazyGridMeasuredLineProvider, secondArg as LazyGridMeasuredItemProvider, input as Int)
            // Receives a Map; only its being a Map is checked, not its key or value types.
            6 -> LazySaveableStateHolder.Companion.a(firstArg as SaveableStateRegistry, secondArg as SaveableStateHolder, input as Map<*, *>)
            // Selectors 7 and 12 both run a DAO call on the SQLiteConnection given as argument;
            // here the captured array holds the formations.
            7 -> LineupDao_Impl.runUpsertFormation(
                firstArg as LineupDao_Impl,
                secondArg as Array<DbLineupFormation>,
                input as SQLiteConnection
            )
            // Receives the current LinkAccountPickerState, with a Payload and a list captured.
            8 -> LinkAccountPickerViewModel.c(firstArg as LinkAccountPickerState.Payload, secondArg as List<*>, input as LinkAccountPickerState)
            // Selectors 9 and 10 both take a LinkControllerInteractor.State as argument, with a
            // component and metadata here and a String and launch mode for 10.
            9 -> LinkControllerInteractor.o(
                firstArg as LinkComponent,
                secondArg as PaymentMethodMetadata,
                input as LinkControllerInteractor.State
            )
            10 -> LinkControllerInteractor.l(firstArg as String, secondArg as LinkLaunchMode, input as LinkControllerInteractor.State)
            // The argument is passed uncast, so any item type reaches the menu; the same holds for
            // selectors 13, 16 and 18.
            11 -> ListPopupMenu.onItemSelected(firstArg as ListPopupMenu, secondArg as Function1<*, *>, input)
            12 -> MatchConfirmationRequestDao_Impl.executeUpsert(
                firstArg as MatchConfirmationRequestDao_Impl,
                secondArg as DbMatchConfirmationRequest,
                input as SQLiteConnection
            )
            13 -> invokeWithKey(firstArg as Function2<*, *, *>, secondArg as String, input)
            // Receives the picked MediaInfo, with the view model and a StartStopCallback captured.
            14 -> onMediaPicked(
                firstArg as MeViewModel,
                secondArg as StartStopCallback,
                input as MediaInfo
            )
            // Receives the chosen PayoutSchedule; the NavController is captured second, after the
            // view model.
            15 -> onPayoutScheduleSelected(
                firstArg as EditingPayoutAccountViewModel,
                secondArg as NavController,
                input as PayoutSchedule
            )
            // The route type must match the branch exactly. Selectors 16, 17, 18 and 28 each
            // expect a different BellenorRoute subtype.
            16 -> onResetPwdTfaVerified(firstArg as NavController, secondArg as BellenorRoute.VerifyTfaToResetPwd, input)
            // The argument must be an ExpiableToken, unlike the uncast arguments of selectors 16
            // and 18.
            17 -> onResetTokenReceived(
                firstArg as NavController,
                secondArg as BellenorRoute.ValidateCodeToResetPwd,
                input as ExpiableToken
            )
            18 -> onTfaEnableDisableVerified(firstArg as NavController, secondArg as BellenorRoute.VerifyTfaEnableDisable, input)
            // The captured ObjectRef is a shared box, so a value the target stores in it stays
            // visible to later calls on this instance.
            19 -> MemberRequestAdapter.updateRequestList(
                firstArg as MemberRequestAdapter,
                secondArg as Ref.ObjectRef<*>,
                input as ArrayList<*>
            )
            // Captures a function and a FinAnswerRow; the argument must be a List.
            20 -> g(
                firstArg as Function2<*, *, *>,
                secondArg as ContentRow.FinAnswerRow,
                input as List<*>
            )
            // Captures a SheetState and an Animatable and receives a GraphicsLayerScope.
            21 -> r(
                firstArg as SheetState,
                secondArg as Animatable<*, *>,
                input as GraphicsLayerScope
            )
            // Captures the sheet state and a CoroutineScope and receives a
            // SemanticsPropertyReceiver.
            22 -> j(firstArg as ModalBottomSheetState, secondArg as CoroutineScope, input as SemanticsPropertyReceiver)
            // The argument must be a String, with the Answer and a Function1 captured.
            23 -> f(firstArg as Answer, secondArg as Function1<*, *>, input as String)
            // The destination is captured first and the controller second, opposite to selectors
            // 16, 17, 18 and 28.
            24 -> NavController.c(firstArg as NavDestination, secondArg as NavController, input as NavOptionsBuilder)
            25 -> r(firstArg as State<*>, secondArg as ComposeNavigator, input as DisposableEffectScope)
            26 -> x(firstArg as NavHostController, secondArg as LifecycleOwner, input as DisposableEffectScope)
            // The only branch whose captured cast allows null, for the Lazy value; every other
            // captured value must be non-null.
            27 -> NextActionHandlerModule.Companion.b(firstArg as Lazy<*>?, secondArg as DefaultReturnUrl, input as AuthActivityStarterHost)
            // Receives a non-null Boolean; the else branch after it captures the route first and
            // the NavController second.
            28 -> navigateAfterProfilePhoto(
                firstArg as NavController,
                secondArg as BellenorRoute.SetupProfilePhoto,
                input as Boolean
            )
            else -> finishAfterGroupCreated(
                firstArg as BellenorRoute.SelectGroupAge,
                secondArg as NavController,
                input as String
            )
        }
    }
}
