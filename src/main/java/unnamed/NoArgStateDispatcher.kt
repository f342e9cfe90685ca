/*
 * Holds two arguments and a selector and replays one fixed call each time the no-argument function
 * is invoked. The primary constructor stores the arguments as given, while the secondary one takes
 * a State and a ScrollableState and swaps them so they line up with the branches that pass second
 * before first. Invoke casts the stored values to the types its branch expects and returns that
 * call's result unchanged.
 */
package unnamed

import android.content.Context
import android.view.Window

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderKt
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.LazyLayoutPagerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.paging.PagingSource

import coil.decode.ImageDecoderDecoder

import com.bellenor.compose.nav.MeSettingsGraphKt
import com.bellenor.compose.nav.OnboardingGraphKt
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.compose.screens.MeScreenKt
import com.bellenor.compose.screens.onboarding.InputGroupNameScreenKt
import com.bellenor.paging.LimitOffsetPagingSource
import com.bellenor.sdk.data.repository.LineupRepositoryImpl
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.utils.IntercomHelper
import com.bellenor.view.actions.LeaveGroupAction
import com.bellenor.vm.MeViewModel
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt
import com.stripe.android.financialconnections.presentation.Async
import com.stripe.android.link.ui.menu.LinkMenuItem
import com.stripe.android.link.ui.menu.LinkMenuKt
import com.stripe.android.paymentsheet.navigation.NavigationHandler

import io.intercom.android.sdk.m5.conversation.ui.components.MessageListKt
import io.intercom.android.sdk.m5.home.ui.HomeScreenKt
import io.intercom.android.sdk.models.PoweredBy
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.content.OutgoingContent

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonNamesMapKt

/** Runs one of several two-argument actions, chosen by [variant], with [first] and [second]. */
class NoArgStateDispatcher : Function0<Any?> {
    /**
     * Branch selector: 0 through 28 are explicit, and any other value, including negatives, runs
     * the final else branch.
     */
    @JvmField val variant: Int
    /**
     * Declared before first but set from the constructor's second parameter; field order has no
     * effect on which value each branch receives.
     */
    @JvmField val second: Any?
    @JvmField val first: Any?

    constructor(first: Any?, second: Any?, variant: Int) {
        this.variant = variant
        this.first = first
        this.second = second
    }

    /**
     * Nullable casts let null arguments through, but a non-null value of the wrong class throws
     * ClassCastException at this point rather than when the dispatcher was built.
     */
    override fun invoke(): Any? {
        val variant = this.variant
        val second = this.second
        val first = this.first
        return when (variant) {
            0 -> HomeScreenKt.d(first as Window?, second as State<*>?)
            1 -> HomeScreenKt.b(first as PoweredBy?, second as Context?)
            2 -> ImageDecoderDecoder.a(first as ImageDecoderDecoder?, second as Ref.BooleanRef?)
            3 -> InputGroupNameScreenKt.onCloseTapped(first as BellenorRoute.InputGroupName?, second as Function0<*>?)
            // Only the Map type is checked, not its key or value types.
            4 -> IntercomHelper.Client.Default.formatEventMessageAction(first as String?, second as Map<*, *>?)
            5 -> JsonNamesMapKt.a(first as SerialDescriptor?, second as Json?)
            6 -> JsonNamesMapKt.b(first as SerialDescriptor?, second as JsonNamingStrategy?)
            // Branches 7, 8 and 10 read second as the State and first as the scrolling state.
            // Example: NoArgStateDispatcher(state, gridState, 7) through the secondary constructor
            // stores first = gridState and second = state, so this call receives (state,
            // gridState) in its declared order.
            7 -> LazyGridItemProviderKt.b(second as State<*>?, first as LazyGridState?)
            8 -> LazyLayoutPagerKt.c(second as State<*>?, first as PagerState?)
            9 -> LazySaveableStateHolderKt.a(first as SaveableStateRegistry?, second as SaveableStateHolder?)
            10 -> LazyStaggeredGridItemProviderKt.a(second as State<*>?, first as LazyStaggeredGridState?)
            // The BooleanRef is shared by reference, so any write to its element during this call
            // is visible to every holder of that ref.
            11 -> LeaveGroupAction.onLeaveClickAction(first as Ref.BooleanRef?, second as LeaveGroupAction?)
            12 -> LimitOffsetPagingSource.initialLoadFrom(first as LimitOffsetPagingSource<*>?, second as PagingSource.LoadParams<*>?)
            13 -> LineupRepositoryImpl.replaceLineupFormationsAction(first as LineupRepositoryImpl?, second as List<*>?)
            14 -> LinkAccountPickerScreenKt.g(first as Async<*>?, second as Function0<*>?)
            15 -> LinkMenuKt.a(first as Function1<*, *>?, second as LinkMenuItem?)
            16 -> MeScreenKt.registerStartStopCallback(first as MeViewModel?, second as StartStopCallback?)
            17 -> MeSettingsGraphKt.navigateToCreatePayoutAccountFlow2(first as NavController?, second as BellenorRoute.CreatePayoutAccountFlow2?)
            18 -> MeSettingsGraphKt.navigateToCreatePayoutAccountFlow1(first as NavController?, second as BellenorRoute.CreatePayoutAccountFlow1?)
            // Unlike 17 and 18, the route comes first and the NavController second here.
            19 -> MeSettingsGraphKt.navigateToValidateCodeToBindPhone(first as BellenorRoute.ValidateCodeToBindPhone?, second as NavController?)
            20 -> MediaPickerButtonKt.c(first as Function0<*>?, second as ManagedActivityResultLauncher<*, *>?)
            21 -> MessageListKt.e(first as CoroutineScope?, second as ScrollState?)
            22 -> NavController.NavControllerNavigatorState.a(first as NavController.NavControllerNavigatorState?, second as NavBackStackEntry?)
            23 -> NavigationDrawerKt.c(first as DrawerState?, second as MutableFloatState?)
            24 -> NavigationDrawerKt.x(first as DrawerValue?, second as Function1<*, *>?)
            // second is passed without a cast, so any value, null included, reaches this call.
            25 -> NavigationHandler.c(first as NavigationHandler<*>?, second)
            26 -> NextFrameEndCallbackQueue.a(first as NextFrameEndCallbackQueue?, second as Function0<*>?)
            27 -> ObjectSerializer.b(first as String?, second as ObjectSerializer<*>?)
            28 -> OkHttpEngineKt.b(first as CoroutineContext?, second as OutgoingContent.WriteChannelContent?)
            else -> OnboardingGraphKt.navigateToSetupProfileBirthDateAction(first as NavController?, second as BellenorRoute.SetupProfileTimeZone?)
        }
    }

    /**
     * Reverses its arguments: state becomes second and scrollableState becomes first, matching
     * branches 7, 8 and 10. Passing the same two values to the primary constructor unswapped would
     * make those casts throw, unless each object implements both types, since the State would then
     * be cast to a grid or pager state.
     */
    constructor(state: State<*>?, scrollableState: ScrollableState?, variant: Int) : this(scrollableState, state, variant)
}
