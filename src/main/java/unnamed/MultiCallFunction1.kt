/*
 * Adapts many unrelated one-argument calls to a single Function1 type. The constructor fixes a
 * captured target and an integer selector. Each invoke picks the branch for that selector, casts
 * target and the argument to the types that branch needs, and returns whatever the called function
 * returns. Selectors 0 through 28 each have their own branch, and any other value falls through to
 * the last one. Both fields are read-only, so one instance always routes to the same call. Whoever
 * creates it must pair the selector with a target of the matching type, because a wrong pairing
 * only shows up as a failed cast when invoke runs.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.a
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.modifier.b
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.material.DismissState
import androidx.compose.material.SwipeableState
import androidx.compose.material.c
import androidx.compose.material3.WideNavigationRailStateImpl
import androidx.compose.material3.WideNavigationRailValue
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.sqlite.SQLiteConnection
import com.google.android.gms.tasks.CancellationTokenSource
import com.bellenor.compose.screens.membership.updateAvatarFromMedia
import com.bellenor.compose.screens.refreshAfterIntent
import com.bellenor.feature.media.ui.ViewVideoFragment
import com.bellenor.feature.media.ui.launcher.TakePhotoLauncher
import com.bellenor.model.track.TrackingLiveData
import com.bellenor.model.track.TrackingResourceLiveData
import com.bellenor.sdk.VideoBundleDao_Impl
import com.bellenor.sdk.data.database.model.DbVideoBundle
import com.bellenor.sdk.data.database.model.DbVideoUpload
import com.bellenor.sdk.data.video.VideoBundleListener
import com.bellenor.sdk.data.video.VideoUploadJob
import com.bellenor.sdk.data.video.VideoUploadManager
import com.bellenor.sdk.domain.model.payment.PaymentInstalment
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import com.bellenor.sdk.domain.model.video.VideoUploadState
import com.bellenor.sdk.ui.viewmodel.group.MembershipViewModel
import com.bellenor.sdk.ui.viewmodel.payout.PrivatePayoutAccountViewModel
import com.bellenor.sdk.util.media.MediaInfo
import com.bellenor.view.activities.SubgroupSettingsActivity
import com.bellenor.view.activities.ViewMatchConfirmationRecipientActivity
import com.bellenor.view.activities.subscription.SubscriptionHistoryActivity
import com.bellenor.view.fragments.ViewLineupFragment
import com.bellenor.view.fragments.subscription.SubscriptionListFragment
import com.bellenor.view.widgets.lineup.LineupPlayerView
import com.stripe.android.StripePaymentController
import com.stripe.android.common.taptoadd.TapToAddActivity
import com.stripe.android.common.taptoadd.ui.TapToAddNavigator
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor
import com.stripe.android.paymentsheet.ui.WalletButtonsContent
import com.stripe.android.paymentsheet.ui.v
import com.stripe.android.view.AuthActivityStarterHost
import io.ktor.client.plugins.cache.storage.CachedResponseData
import io.ktor.client.plugins.cache.storage.UnlimitedStorage
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlinx.atomicfu.locks.ThreadParker
import kotlinx.coroutines.tasks.c
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.TripleSerializer

// Forwards the single argument, together with the captured target, to the call chosen by selector.
class MultiCallFunction1(
    val target: Any?,
    val selector: Int,
) : Function1<Any?, Any?> {
    /**
     * In every branch the cast on target is evaluated before the cast on p1, because arguments are
     * evaluated left to right, so a wrong target fails first. A null p1 fails any branch that
     * casts it to a non-null type. For example, selector 29 or -1 reaches the else branch and
     * needs an AnimationSpec target and a WideNavigationRailValue argument.
     */
    override fun invoke(p1: Any?): Any? =
        when (selector) {
            0 -> StripePaymentController.b(target as StripePaymentController, p1 as AuthActivityStarterHost)
            1 -> SubgroupSettingsActivity.handleMediaPicked(target as SubgroupSettingsActivity, p1 as MediaInfo)
            2 -> SubscriptionHistoryActivity.openInstalmentDetail(target as SubscriptionHistoryActivity, p1 as PaymentInstalment)
            3 -> SubscriptionListFragment.onSubscriptionClicked(target as SubscriptionListFragment, p1 as PaymentSubscription)
            4 -> c(target as DismissState, p1 as Density)
            // p1 must already be a boxed Float; a Double or Int fails the cast instead of being
            // converted, and the same holds for branch 11.
            5 -> SwipeableState.c(target as SwipeableState<*>, p1 as Float)
            6 -> TakePhotoLauncher.createCaptureIntent(target as TakePhotoLauncher, p1 as Uri)
            7 -> TapToAddActivity.u(target as TapToAddActivity, p1 as TapToAddNavigator.Action)
            8 -> c(target as CancellationTokenSource, p1 as Throwable)
            // Only the Function1 part of this cast is checked at run time, because the type
            // parameters are erased, so a lambda with a different receiver type still passes here.
            9 -> b(target as TextContextMenuBuilderScope, p1 as Function1<TextContextMenuBuilderScope, Unit>)
            10 -> TextFieldCoreModifierNode.a(target as TextFieldCoreModifierNode, p1 as LayoutCoordinates)
            11 -> a(target as TextFieldScrollerPosition, p1 as Float)
            12 -> ThreadParker.a(target as ThreadParker, p1 as Thread)
            // p1 is handed over without any cast, so any value, null included, reaches the helper;
            // branch 14 does the same.
            13 -> TrackingLiveData.postHelperValue(target as TrackingLiveData<*>, p1)
            14 -> TrackingResourceLiveData.postHelperData(target as TrackingResourceLiveData<*>, p1)
            15 -> TripleSerializer.a(target as TripleSerializer<*, *, *>, p1 as ClassSerialDescriptorBuilder)
            16 -> TypeReference.a(target as TypeReference, p1 as KTypeProjection)
            // The list's element type is not checked by this star-projected cast, so a list of any
            // elements passes.
            17 -> USBankAccountFormViewModel.c(target as USBankAccountFormViewModel, p1 as List<*>)
            // Here target must itself be a Map rather than an UnlimitedStorage instance.
            18 -> UnlimitedStorage.a(target as Map<*, *>, p1 as CachedResponseData)
            19 -> v(target as UpdatePaymentMethodInteractor, p1 as Boolean)
            20 -> VideoBundleDao_Impl.getAllBundles(target as VideoBundleDao_Impl, p1 as SQLiteConnection)
            // In this branch and the next, target holds a data value (an upload state or a bundle)
            // rather than an instance of the class that owns the called function.
            21 -> VideoUploadJob.applyState(target as VideoUploadState, p1 as DbVideoUpload)
            22 -> VideoUploadManager.notifyBundleStarted(target as DbVideoBundle, p1 as VideoBundleListener)
            23 -> ViewLineupFragment.onPlayerViewClicked(target as ViewLineupFragment, p1 as LineupPlayerView)
            // p1 must be Unit, so this branch fits a callback that carries no data; any other
            // value fails the cast.
            24 -> ViewMatchConfirmationRecipientActivity.onRemoveSucceeded(target as ViewMatchConfirmationRecipientActivity, p1 as Unit)
            25 -> updateAvatarFromMedia(target as MembershipViewModel, p1 as MediaInfo)
            26 -> refreshAfterIntent(target as PrivatePayoutAccountViewModel, p1 as Intent)
            27 -> ViewVideoFragment.setProgressVisible(target as ViewVideoFragment, p1 as Boolean)
            28 -> WalletButtonsContent.g(target as WalletButtonsContent, p1 as DisposableEffectScope)
            else -> WideNavigationRailStateImpl.Companion.b(
                target as AnimationSpec<WideNavigationRailValue>,
                p1 as WideNavigationRailValue,
            )
        }
}
