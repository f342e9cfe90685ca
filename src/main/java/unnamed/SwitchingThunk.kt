/*
 * Wraps calls to many different four-argument functions as no-argument functions. An instance
 * stores an integer kind and four values, and invoke casts the values and calls the target chosen
 * by kind, returning its result. Four secondary constructors accept arguments in an order that
 * differs from the stored fields. Several branches then read the fields out of order, so each
 * target still receives them in the caller's order. Nothing is mutated here, so an instance can be
 * invoked repeatedly. The suppression silences the generic casts, which are checked only against
 * the erased class.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.InfiniteTransitionKt
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.BottomSheetScaffoldKt
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.DrawerKt
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalBottomSheetKt
import androidx.compose.material3.NavigationDrawerKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.SwipeToDismissBoxKt
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.BasicTooltipKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.ChangeList
import androidx.compose.ui.unit.Density
import androidx.lifecycle.ViewModel
import androidx.navigationevent.NavigationEventInfo
import androidx.navigationevent.compose.NavigationEventState
import androidx.navigationevent.compose.RememberNavigationEventStateKt
import androidx.work.ForegroundInfo
import androidx.work.impl.utils.WorkForegroundUpdater

import com.otaliastudios.transcoder.common.TrackType
import com.otaliastudios.transcoder.internal.pipeline.PipelinesKt
import com.otaliastudios.transcoder.sink.DataSink
import com.otaliastudios.transcoder.source.DataSource
import com.otaliastudios.transcoder.time.TimeInterpolator
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView
import com.bellenor.compose.screens.confirmDeleteRole
import com.bellenor.compose.screens.disableTwoFactor
import com.bellenor.compose.screens.onPushSettingsItemClick
import com.bellenor.compose.screens.removePhoneNumber
import com.bellenor.compose.screens.selectNoLimit
import com.bellenor.compose.screens.groups.openCalendarSettings
import com.bellenor.compose.screens.onboarding.registerEmail
import com.bellenor.compose.screens.verify.VerifyCodePageState
import com.bellenor.compose.screens.verify.handleNoteAction
import com.bellenor.sdk.data.database.model.DbPostWithRelations
import com.bellenor.sdk.data.database.model.DbBellenorChildrenEntities
import com.bellenor.sdk.data.database.model.DbBellenorWithRelations
import com.bellenor.sdk.data.network.model.bellenor.ApiBellenor
import com.bellenor.sdk.data.repository.GroupRepositoryImpl
import com.bellenor.sdk.data.repository.PostRepositoryImpl
import com.bellenor.sdk.data.repository.BellenorRepositoryImpl
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupRole
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.MemberFieldPermission
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.time.format.FormatStyle
import com.bellenor.sdk.util.time.format.NativeDateTimeFormatter
import com.bellenor.vm.CreateGroupViewModel
import com.bellenor.vm.FloatingWidgetViewModel
import com.bellenor.vm.GroupPushSettingsSummary
import com.bellenor.vm.ManageContactPointViewModel
import com.bellenor.vm.TfaViewModel
import com.stripe.android.uicore.utils.StateFlowsKt

import java.util.UUID

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * No-argument lambda that forwards its four captured values to the function
 * selected by [kind].
 */
class SwitchingThunk(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
) : () -> Any? {
    /**
     * Fixes kind 27 and stores action first and pageState second. The kind 27 branch swaps them
     * back, so the target receives (pageState, action, context, state).
     */
    constructor(
        pageState: VerifyCodePageState,
        action: Function0<*>,
        context: Context,
        state: State<*>,
    ) : this(27, action, pageState, context, state)

    /**
     * Stores state as the third field and mutableState as the fourth. Kinds 3 and 16 read
     * fourthArg before thirdArg, which restores the caller's order; for kind 16 the call becomes
     * (viewModel, callback, mutableState, state). Kind 3 casts both fields to
     * MutableState<Boolean>, so for that kind the State given here must also be a MutableState, or
     * the cast throws.
     */
    constructor(
        viewModel: ViewModel,
        callback: StartStopCallback,
        mutableState: MutableState<*>,
        state: State<*>,
        kind: Int,
    ) : this(kind, viewModel, callback, state, mutableState)

    /**
     * Moves the function into firstArg, while the other three values keep their order. Kinds 13
     * and 22 pass firstArg last, so a function given here becomes the final argument of those
     * targets. Kinds 0, 8 and 25 pass it first.
     */
    constructor(
        secondArg: Any?,
        thirdArg: Any?,
        function: Function0<*>,
        fourthArg: Any?,
        kind: Int,
    ) : this(kind, function, secondArg, thirdArg, fourthArg)

    /**
     * Fixes kind 24, with the function in firstArg and the repository in fourthArg. The kind 24
     * branch passes them as (list, list, function, repository), matching this parameter order.
     */
    constructor(
        secondArg: ArrayList<*>,
        thirdArg: ArrayList<*>,
        function: Function0<*>,
        repository: BellenorRepositoryImpl,
    ) : this(24, function, secondArg, thirdArg, repository)

    /**
     * Dispatches on kind. Any value outside 0 to 27 reaches the else branch, which expects a
     * WorkForegroundUpdater, a UUID, a ForegroundInfo and a Context. Casts happen at call time, so
     * a wrong class, or null cast to a non-null type, throws when the thunk is invoked, not when
     * it is constructed.
     */
    override fun invoke(): Any? = when (kind) {
        // The MutableState<Boolean> is passed as the holder, not a snapshot of its value.
        0 -> BasicTooltipKt.a(
            firstArg as Function0<Unit>,
            secondArg as TooltipState,
            thirdArg as CoroutineScope,
            fourthArg as MutableState<Boolean>,
        )

        // Kinds 1, 4, 15 and 26 all take a Density second. The Function1 and AnimationSpec swap
        // places between kind 1 and kind 4, so the stored field order must follow the branch, not
        // a shared pattern.
        1 -> BottomSheetScaffoldKt.p(
            firstArg as BottomSheetValue,
            secondArg as Density,
            thirdArg as AnimationSpec<Float>,
            fourthArg as Function1<BottomSheetValue, Boolean>,
        )

        // The composer is passed as an explicit first argument.
        2 -> ComposerImpl.d(
            firstArg as ComposerImpl,
            secondArg as ChangeList,
            thirdArg as SlotReader,
            fourthArg as MovableContentStateReference,
        )

        3 -> removePhoneNumber(
            firstArg as ManageContactPointViewModel,
            secondArg as StartStopCallback,
            fourthArg as MutableState<Boolean>,
            thirdArg as MutableState<Boolean>,
        )

        4 -> DrawerKt.t(
            firstArg as BottomDrawerValue,
            secondArg as Density,
            thirdArg as Function1<BottomDrawerValue, Boolean>,
            fourthArg as AnimationSpec<Float>,
        )

        // firstArg is cast to Boolean, so it must hold a boxed Boolean; null makes the cast throw.
        5 -> confirmDeleteRole(
            firstArg as Boolean,
            secondArg as GroupRole,
            thirdArg as Function2<Any?, Any?, Unit>,
            fourthArg as StartStopCallback,
        )

        // The String is a plain captured value, identical for every invocation.
        6 -> disableTwoFactor(
            firstArg as TfaViewModel,
            secondArg as StartStopCallback,
            thirdArg as String,
            fourthArg as State<Boolean>,
        )

        // The same three Ref.BooleanRef holders are handed over on every call, so flags changed
        // during one call are seen by the next and by the code that created them.
        7 -> FloatingWidgetViewModel.widgetMergeMessage(
            firstArg as ArrayList<Any?>,
            secondArg as Ref.BooleanRef,
            thirdArg as Ref.BooleanRef,
            fourthArg as Ref.BooleanRef,
        )

        8 -> onPushSettingsItemClick(
            firstArg as Function3<Any?, Any?, Any?, Unit>,
            secondArg as String,
            thirdArg as GroupPushSettingsSummary,
            fourthArg as GroupPushSettingsSummary.Item,
        )

        9 -> GroupRepositoryImpl.changeMemberFieldDef2(
            firstArg as GroupRepositoryImpl,
            secondArg as String,
            thirdArg as CoreMemberFieldDef.Type,
            fourthArg as MemberFieldPermission,
        )

        // The Pair is checked only as a Pair; its element types are not verified by this cast.
        10 -> openCalendarSettings(
            firstArg as MainGroupSummary,
            secondArg as Group,
            thirdArg as Pair<Any?, Any?>,
            fourthArg as State<Boolean>,
        )

        // firstArg and thirdArg are passed uncast as Any?. Only the state and the spec are
        // checked, and only by their erased class.
        11 -> InfiniteTransitionKt.a(
            firstArg,
            secondArg as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>,
            thirdArg,
            fourthArg as InfiniteRepeatableSpec<Any?>,
        )

        12 -> LegacyYouTubePlayerView.b(
            firstArg as LegacyYouTubePlayerView,
            secondArg as IFramePlayerOptions,
            thirdArg as String,
            fourthArg as YouTubePlayerListener,
        )

        // Starts with secondArg and ends with firstArg, so the Function0 stored first becomes the
        // target's last argument.
        13 -> ModalBottomSheetKt.b(
            secondArg as SheetState,
            thirdArg as CoroutineScope,
            fourthArg as Animatable<Float, AnimationVector1D>,
            firstArg as Function0<Unit>,
        )

        // The formatter instance is passed last, after the two FormatStyle values and the String.
        14 -> NativeDateTimeFormatter.computeName(
            firstArg as FormatStyle,
            secondArg as FormatStyle,
            thirdArg as String,
            fourthArg as NativeDateTimeFormatter,
        )

        15 -> NavigationDrawerKt.d(
            firstArg as DrawerState,
            secondArg as Density,
            thirdArg as FiniteAnimationSpec<Float>,
            fourthArg as FiniteAnimationSpec<Float>,
        )

        // Uses the same field swap as kind 3, but the last argument is cast only to
        // State<Boolean>, so a read-only State is accepted here.
        16 -> registerEmail(
            firstArg as CreateGroupViewModel,
            secondArg as StartStopCallback,
            fourthArg as MutableState<Boolean>,
            thirdArg as State<Boolean>,
        )

        17 -> PipelinesKt.b(
            firstArg as DataSource,
            secondArg as TrackType,
            thirdArg as TimeInterpolator,
            fourthArg as DataSink,
        )

        18 -> PostRepositoryImpl.runValidatePayment(
            firstArg as PostRepositoryImpl,
            secondArg as String,
            thirdArg as String,
            fourthArg as DbPostWithRelations,
        )

        // The two List<NavigationEventInfo> casts check only for a List; element types are not
        // verified.
        19 -> RememberNavigationEventStateKt.a(
            firstArg as NavigationEventState<NavigationEventInfo>,
            secondArg as NavigationEventInfo,
            thirdArg as List<NavigationEventInfo>,
            fourthArg as List<NavigationEventInfo>,
        )

        // Unlike kinds 3 and 16, the fields go through in stored order: State<Int> third,
        // MutableIntState fourth.
        20 -> selectNoLimit(
            firstArg as GroupViewModel,
            secondArg as StartStopCallback,
            thirdArg as State<Int>,
            fourthArg as MutableIntState,
        )

        // The repository sits third here, whereas kinds 22, 23 and 24 pass it first, second and
        // fourth.
        21 -> BellenorRepositoryImpl.dispatchUpdatePaymentDetails(
            firstArg as EventPaymentDetails,
            secondArg as ApiBellenor,
            thirdArg as BellenorRepositoryImpl,
            fourthArg as String,
        )

        // Passes secondArg through fourthArg in order, then firstArg, cast as a Function0<Unit>,
        // last.
        22 -> BellenorRepositoryImpl.saveBellenorChildren(
            secondArg as BellenorRepositoryImpl,
            thirdArg as DbBellenorWithRelations,
            fourthArg as DbBellenorChildrenEntities,
            firstArg as Function0<Unit>,
        )

        // The Ref.IntRef is the same holder on every call, so any number written into it persists
        // across invocations and stays visible to its creator.
        23 -> BellenorRepositoryImpl.processBellenorBatch(
            firstArg as ArrayList<Any?>,
            secondArg as BellenorRepositoryImpl,
            thirdArg as HashMap<Any?, Any?>,
            fourthArg as Ref.IntRef,
        )

        24 -> BellenorRepositoryImpl.saveApiSponds2(
            secondArg as ArrayList<Any?>,
            thirdArg as ArrayList<Any?>,
            firstArg as Function0<Unit>,
            fourthArg as BellenorRepositoryImpl,
        )

        // The three StateFlow values are passed as flow objects, not their current values,
        // together with a Function3 given first.
        25 -> StateFlowsKt.g(
            firstArg as Function3<Any?, Any?, Any?, Any?>,
            secondArg as StateFlow<Any?>,
            thirdArg as StateFlow<Any?>,
            fourthArg as StateFlow<Any?>,
        )

        26 -> SwipeToDismissBoxKt.h(
            firstArg as SwipeToDismissBoxValue,
            secondArg as Density,
            thirdArg as Function1<SwipeToDismissBoxValue, Boolean>,
            fourthArg as Function1<Float, Float>,
        )

        27 -> handleNoteAction(
            secondArg as VerifyCodePageState,
            firstArg as Function0<Unit>,
            thirdArg as Context,
            fourthArg as State<Boolean>,
        )

        else -> WorkForegroundUpdater.a(
            firstArg as WorkForegroundUpdater,
            secondArg as UUID,
            thirdArg as ForegroundInfo,
            fourthArg as Context,
        )
    }
}
