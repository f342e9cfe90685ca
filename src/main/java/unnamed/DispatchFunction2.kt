/*
 * Holds two captured values and a selector and acts as a two-argument function: invoke casts the
 * captured values and both call arguments to the types the chosen branch needs and returns that
 * target's result. Most branches receive a Composer and an Int as call arguments, the parameter
 * shape of a Compose content lambda, while others take domain values such as lists, flags or view
 * state. Each instance only works with the argument types its selector expects; any mismatch
 * throws at the cast.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.g
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.f
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.f
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.d
import androidx.compose.material.g
import androidx.compose.material.k
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.b
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.navigation.NavBackStackEntry
import com.otaliastudios.transcoder.internal.thumbnails.DefaultThumbnailsEngine
import com.bellenor.compose.components.renderDropDownIcon
import com.bellenor.compose.screens.buildSectionHeader
import com.bellenor.compose.screens.checkRoleInUse
import com.bellenor.compose.screens.commitAccountChange
import com.bellenor.compose.screens.onAccountSelected
import com.bellenor.compose.screens.passwordErrorMessage
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.group.GroupRole
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount
import com.bellenor.sdk.ui.viewmodel.group.GroupRolesViewModel
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.view.activities.ChatMessagingActivity
import com.bellenor.vm.fundraising.campaign.CampaignClickViewModel
import com.stripe.android.customersheet.CustomerSheetViewState
import com.stripe.android.customersheet.ui.a
import com.stripe.android.customersheet.ui.c
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import com.stripe.android.financialconnections.features.common.s
import com.stripe.android.financialconnections.launcher.FinancialConnectionsSheetNativeActivityArgs
import com.stripe.android.financialconnections.navigation.Destination
import com.stripe.android.financialconnections.navigation.b
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedContentHelper
import com.stripe.android.paymentsheet.addresselement.n
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionInteractor
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.h
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor
import com.stripe.android.uicore.elements.AddressElement
import com.stripe.android.uicore.elements.TextFieldController
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.StateFlow

/**
 * Two-argument function that forwards its captured arguments and the invocation arguments
 * to one of several targets, chosen by [selector].
 */
class DispatchFunction2(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val selector: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Casts to non-null types such as Int, Float or Boolean throw when the argument is null, so
     * callers must pass real values for those branches.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Selectors 0 through 28 are listed; any other value, negative ones included, reaches the
        // embedded-form branch at the end.
        return when (selector) {
            // Takes a list and a flag from the caller, with the element and a map captured.
            0 -> AddressElement.f(
                firstArg as AddressElement,
                secondArg as Map<*, *>,
                first as List<*>,
                second as Boolean
            )
            // The captured FloatRef is a mutable box, so whatever the target writes into it stays
            // visible to later calls on this instance and to its other holders.
            1 -> f(
                firstArg as AnchoredDragScope,
                secondArg as Ref.FloatRef,
                first as Float,
                second as Float
            )
            // Captures a FocusRequester and a TextFieldController; the Composer and Int come from
            // the caller.
            2 -> n(
                firstArg as FocusRequester,
                secondArg as TextFieldController,
                first as Composer,
                second as Int
            )
            3 -> g(firstArg as String, secondArg as Function2<*, *, *>, first as Composer, second as Int)
            4 -> k(
                firstArg as WindowInsets,
                secondArg as Function3<*, *, *, *>,
                first as Composer,
                second as Int
            )
            // Unlike selector 4, the three-argument function is the first captured value here and
            // the scaffold state the second.
            5 -> d(firstArg as Function3<*, *, *, *>, secondArg as BottomSheetScaffoldState, first as Composer, second as Int)
            // The only branch called with a measure scope and Constraints instead of a Composer
            // and Int.
            6 -> c(firstArg as MeasurePolicy, secondArg as Function3<*, *, *, *>, first as SubcomposeMeasureScope, second as Constraints)
            7 -> renderDropDownIcon(firstArg as Function0<*>, secondArg as MutableIntState, first as Composer, second as Int)
            // Both call arguments are domain values, the click mode and the Campaign, with the
            // activity and a String captured.
            8 -> ChatMessagingActivity.onCampaignClickHandled(
                firstArg as ChatMessagingActivity,
                secondArg as String,
                first as CampaignClickViewModel.Mode,
                second as Campaign
            )
            // The captured IntRef and array are shared boxes, so changes the target makes to them
            // persist between calls; the first call argument must be Unit.
            9 -> CombinedContext.a(firstArg as Array<CoroutineContext?>, secondArg as Ref.IntRef, first as Unit, second as CoroutineContext.Element)
            // The second captured value is passed without a cast, so any object, null included, is
            // accepted here.
            10 -> ComposerImpl.c(firstArg as MovableContent<*>, secondArg, first as Composer, second as Int)
            // The Int is cast from the first call argument while the second is passed uncast, so
            // only the first is type-checked here.
            11 -> b(
                firstArg as RememberManager,
                secondArg as SlotWriter,
                first as Int,
                second
            )
            12 -> buildSectionHeader(
                firstArg as Function0<*>,
                secondArg as Function1<*, *>,
                first as Composer,
                second as Int
            )
            // Selectors 13 and 14 share the view model and call argument types and differ in the
            // captured callback: a Function0 here, a Function1 for selector 14.
            13 -> onAccountSelected(
                firstArg as EditingPayoutAccountViewModel,
                secondArg as Function0<*>,
                first as UiEditingPayoutAccount,
                second as Boolean
            )
            14 -> commitAccountChange(
                firstArg as EditingPayoutAccountViewModel,
                secondArg as Function1<*, *>,
                first as UiEditingPayoutAccount,
                second as Boolean
            )
            // Selector 16 captures the AddPaymentMethod subtype, while this branch accepts any
            // CustomerSheetViewState.
            15 -> c(firstArg as CustomerSheetViewState, secondArg as Function1<*, *>, first as Composer, second as Int)
            16 -> a(
                firstArg as CustomerSheetViewState.AddPaymentMethod,
                secondArg as Function1<*, *>,
                first as Composer,
                second as Int
            )
            // Selectors 17 and 18 both capture a State, paired with the activity here and with the
            // interactor for 18.
            17 -> CvcRecollectionActivity.r(
                firstArg as CvcRecollectionActivity,
                secondArg as State<*>,
                first as Composer,
                second as Int
            )
            18 -> h(
                firstArg as CvcRecollectionInteractor,
                secondArg as State<*>,
                first as Composer,
                second as Int
            )
            // Receives two lists from the caller, with the helper and a StateFlow captured.
            19 -> DefaultEmbeddedContentHelper.c(
                firstArg as DefaultEmbeddedContentHelper,
                secondArg as StateFlow<*>,
                first as List<*>,
                second as List<*>
            )
            20 -> f(
                firstArg as TextContextMenuDataProvider,
                secondArg as TextContextMenuSession,
                first as Composer,
                second as Int
            )
            // Receives a Long and a Bitmap, with a list and the engine captured.
            21 -> DefaultThumbnailsEngine.d(firstArg as List<*>, secondArg as DefaultThumbnailsEngine, first as Long, second as Bitmap)
            // The two MutableState values are shared objects, not copies, so any change the target
            // makes is seen by their other holders.
            22 -> passwordErrorMessage(
                firstArg as MutableState<*>,
                secondArg as MutableState<*>,
                first as Composer,
                second as Int
            )
            23 -> b(firstArg as Destination, secondArg as NavBackStackEntry, first as Composer, second as Int)
            // Receives the role and a StartStopCallback from the caller, with the roles view model
            // and a MutableState captured.
            24 -> checkRoleInUse(
                firstArg as GroupRolesViewModel,
                secondArg as MutableState<*>,
                first as GroupRole,
                second as StartStopCallback
            )
            // Both captured values must be Pair instances; their component types are not checked
            // by the cast.
            25 -> s(
                firstArg as Pair<*, *>,
                secondArg as Pair<*, *>,
                first as Composer,
                second as Int
            )
            // Selectors 26 and 27 capture the activity second, after the sheet state or the launch
            // args.
            26 -> FinancialConnectionsSheetActivity.v(
                firstArg as StripeBottomSheetState,
                secondArg as FinancialConnectionsSheetActivity,
                first as Composer,
                second as Int
            )
            27 -> FinancialConnectionsSheetNativeActivity.r(
                firstArg as FinancialConnectionsSheetNativeActivityArgs,
                secondArg as FinancialConnectionsSheetNativeActivity,
                first as Composer,
                second as Int
            )
            // Captures two two-argument functions; the cast checks only that each is a Function2,
            // not its parameter types.
            28 -> g(firstArg as Function2<*, *, *>, secondArg as Function2<*, *, *>, first as Composer, second as Int)
            else -> com.stripe.android.paymentelement.embedded.form.d(
                firstArg as DefaultVerticalModeFormInteractor,
                secondArg as Function0<*>,
                first as Composer,
                second as Int
            )
        }
    }
}
