/*
 * Casts a captured target and one call argument to the types that one of many static functions
 * expects, then calls it, with the integer kind choosing which function. The constructor sets
 * target and kind once, and invoke supplies the argument on each call. Each branch pairs one
 * target type with one argument type, so an instance only works if its target matches the cast in
 * the branch its kind selects. Whatever the chosen function returns becomes the lambda's result,
 * so a handler that returns Unit yields Unit.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.LifecycleOwner

import coil3.transform.Transformation

import com.bellenor.controller.engine.HttpTimeout
import com.bellenor.model.entities.GroupRole
import com.bellenor.model.pojo.InternalPromotion
import com.bellenor.model.track.Resource
import com.bellenor.sdk.domain.model.fundraising.FundraisingAvailability
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.MemberFieldPermission
import com.bellenor.sdk.ui.model.UiPlainPostItem
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.eventbus.EventBusEvent
import com.bellenor.sdk.util.file.ShareableFile
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.utils.ImageSaver
import com.bellenor.view.activities.GroupMembersActivity
import com.bellenor.view.fragments.GroupFolderResourcesFragment
import com.bellenor.view.fragments.HomeFailedPlainPostsFragment
import com.bellenor.view.fragments.HomeBellenorPagingFragment
import com.bellenor.view.fragments.fundraising.FundraisingFragment
import com.bellenor.vm.GroupFolderViewModel
import com.stripe.android.financialconnections.FinancialConnectionsSheetState
import com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentState
import com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentViewModel
import com.stripe.hcaptcha.HCaptcha
import com.stripe.hcaptcha.HCaptchaException

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.request.HttpRequestBuilder

import java.io.OutputStream
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

import okio.ForwardingFileSystem
import okio.Path

/**
 * Shared one-argument lambda that forwards its captured [target] and the argument
 * to one of several handlers, selected by [kind].
 */
class ActionDispatcher : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke. Every value from 0 through 28 has its own case, and any other
     * value, such as 29 or -1, goes to the bitmap-writing branch.
     */
    @JvmField val kind: Int
    /**
     * Captured once and reused on every call. Its runtime class must match the cast in the branch
     * its kind selects, or invoke throws a ClassCastException before any handler runs.
     */
    @JvmField val target: Any?

    constructor(target: Any?, kind: Int) {
        // Both fields are val, so one instance always routes to the same handler with the same
        // target; a different pairing needs a new instance.
        this.kind = kind
        this.target = target
    }

    /**
     * The generic casts below, such as MutableVector<Function1<...>> or
     * List<MemberFieldPermission>, check only the outer class at runtime. A wrong element type
     * passes here and fails later, inside the handler.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Each kind matches exactly one case, so the order of the cases has no effect on which
        // handler runs, and they are not sorted by kind.
        return when (kind) {
            // This GroupViewModel is the com.bellenor.vm class. Kind 13 casts to the imported SDK
            // GroupViewModel, a different type, so the two kinds are not interchangeable.
            14 -> com.bellenor.vm.GroupViewModel.loadGroup(
                target as com.bellenor.vm.GroupViewModel,
                arg as String,
            )
            // Kind 8 passes the argument on as a String, so a null or non-String argument throws
            // at the cast.
            8 -> com.bellenor.vm.GroupFolderViewModel.resolveGroupLiveData(
                target as GroupFolderViewModel,
                arg as String,
            )
            // Kind 1 pairs a vector of placement callbacks with the PlacementScope handed in as
            // the argument.
            1 -> androidx.compose.foundation.layout.e(
                target as MutableVector<Function1<Placeable.PlacementScope, Unit>>,
                arg as Placeable.PlacementScope,
            )
            26 -> androidx.compose.material3.a(
                target as ColorProducer,
                arg as CacheDrawScope,
            )
            // Kinds 26 and 27 both take a draw scope as the argument and differ only in target: a
            // ColorProducer for 26 and a GraphicsLayer for 27.
            27 -> androidx.compose.material3.c(
                target as GraphicsLayer,
                arg as ContentDrawScope,
            )
            // Kind 0 captures a Uri as its target and takes the sheet state as the call argument.
            0 -> com.stripe.android.financialconnections.FinancialConnectionsSheetViewModel.a(
                target as Uri,
                arg as FinancialConnectionsSheetState,
            )
            25 -> com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentViewModel.c(
                target as IDConsentContentViewModel,
                arg as IDConsentContentState.Payload,
            )
            16 -> com.bellenor.view.fragments.HomeFailedPlainPostsFragment.handlePostClick(
                target as HomeFailedPlainPostsFragment,
                arg as UiPlainPostItem,
            )
            17 -> com.bellenor.view.fragments.HomeBellenorPagingFragment.handlePromotionDismiss(
                target as HomeBellenorPagingFragment,
                arg as InternalPromotion.Advert,
            )
            // Kinds 5, 18, 21, 22, 23 and 24 all take a Throwable as the argument, so only the
            // target type tells them apart.
            5 -> kotlinx.coroutines.future.a(
                target as CompletableFuture<Any>,
                arg as Throwable,
            )
            // Kinds 22, 23 and 24 call the same function name with a DisposableHandle, an
            // HttpRequestBuilder or a Job. The cast type picks the overload, so changing a cast
            // changes which function runs.
            22 -> io.ktor.client.plugins.b(
                target as DisposableHandle,
                arg as Throwable,
            )
            18 -> io.ktor.client.HttpClient.a(
                target as HttpClient,
                arg as Throwable,
            )
            23 -> io.ktor.client.plugins.b(
                target as HttpRequestBuilder,
                arg as Throwable
            )
            21 -> io.ktor.client.a(
                target as HttpClientEngine,
                arg as Throwable
            )
            // Kind 20 is the only branch whose argument is an HttpClient; its target is a plugin
            // typed HttpClientPlugin<Unit, HttpClient>.
            20 -> HttpClientConfig.b(
                target as HttpClientPlugin<Unit, HttpClient>,
                arg as HttpClient
            )
            // This HttpClient is the com.bellenor.controller.engine class, not the Ktor client used
            // by kind 18.
            19 -> com.bellenor.controller.engine.HttpClient.applyTimeout(
                target as HttpTimeout,
                arg as HttpTimeoutConfig
            )
            24 -> io.ktor.client.plugins.b(
                target as Job,
                arg as Throwable
            )
            13 -> com.bellenor.compose.screens.groups.clearWelcomeMessage(
                target as GroupViewModel,
                arg as StartStopCallback,
            )
            12 -> com.bellenor.sdk.data.repository.GroupRepositoryImpl.hasCoreFieldPermission(
                target as MemberFieldPermission,
                arg as CoreMemberFieldDef,
            )
            11 -> com.bellenor.sdk.data.repository.GroupRepositoryImpl.createMemberFieldDef2(
                target as CustomMemberFieldDef,
                arg as List<MemberFieldPermission>,
            )
            3 -> com.bellenor.utils.FragmentViewBindingDelegate.addLifecycleObserver(
                target as FragmentViewBindingDelegate<*>,
                arg as LifecycleOwner,
            )
            // Kind 28 captures a Ref.IntRef, a mutable int box, so any change the handler makes to
            // it is seen by every holder of the same Ref.
            28 -> coil3.request.a(
                target as Ref.IntRef,
                arg as Transformation,
            )
            15 -> com.stripe.hcaptcha.HCaptcha.c(
                target as HCaptcha,
                arg as HCaptchaException,
            )
            // Kind 10 captures an AtomicReference, so a value the handler stores there is seen by
            // other holders of that reference on later calls and on other threads.
            10 -> com.bellenor.sdk.data.repository.GroupRepositoryImpl.observeMembership2(
                target as AtomicReference<Any?>,
                arg as EventBusEvent<String>,
            )
            6 -> com.bellenor.sdk.data.database.GroupDbStoreImpl.hasPermissionFilter(
                target as GroupPermission,
                arg as GroupRole,
            )
            9 -> com.bellenor.view.activities.GroupMembersActivity.shareExportedFile(
                target as GroupMembersActivity,
                arg as ShareableFile,
            )
            4 -> com.bellenor.view.fragments.fundraising.FundraisingFragment.onFundraisingAvailability(
                target as FundraisingFragment,
                arg as FundraisingAvailability,
            )
            7 -> com.bellenor.view.fragments.GroupFolderResourcesFragment.onFolderResourceChanged(
                target as GroupFolderResourcesFragment,
                arg as Resource,
            )
            // Kind 2 is the last explicit case. The fallthrough after it casts the target to
            // Bitmap and the argument to OutputStream, so an unknown kind with other types throws
            // a ClassCastException rather than being ignored.
            2 -> okio.ForwardingFileSystem.a(
                target as ForwardingFileSystem,
                arg as Path,
            )
            else -> ImageSaver.writeBitmap(
                target as Bitmap,
                arg as OutputStream,
            )
        }
    }
}
