/*
 * Lets one Function1 object stand in for thirty different targets. invoke reads branch, casts
 * first, second and the call-time argument to the types that branch needs, and returns the
 * target's result unchanged. Nothing is checked when the object is built. If the branch and the
 * captured types don't match, the error appears only when invoke runs, as a failed cast. Every
 * field is a val, so the object holds no mutable state of its own and can be invoked any number of
 * times.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.BorderModifierNode
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier
import androidx.compose.foundation.text.ContentResolverForSecureTextField
import androidx.compose.foundation.text.`BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1`
import androidx.compose.foundation.text.v
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.C
import androidx.compose.material.z
import androidx.compose.material3.SheetState
import androidx.compose.material3.TooltipState
import androidx.compose.material3.i
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.spatial.RelativeLayoutBounds
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.viewinterop.f
import androidx.fragment.app.Fragment
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bellenor.app.permission.PermissionRequest
import com.bellenor.feature.media.ui.launcher.AbstractTakeMediaLauncher
import com.bellenor.sdk.data.database.dao.AdFrequencyRecordDao_Impl
import com.bellenor.sdk.data.database.dao.CalendarSyncRecordDao_Impl
import com.bellenor.sdk.data.database.dao.CampaignDao_Impl
import com.bellenor.sdk.data.database.dao.CampaignTemplateDao_Impl
import com.bellenor.sdk.data.database.dao.CampaignThemeDao_Impl
import com.bellenor.sdk.data.database.model.DbAdFrequencyRecord
import com.bellenor.sdk.data.database.model.DbCalendarSyncRecord
import com.bellenor.sdk.data.database.model.DbCampaign
import com.bellenor.sdk.data.database.model.DbCampaignTemplate
import com.bellenor.sdk.data.database.model.DbCampaignTheme
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep2Activity
import com.bellenor.view.activities.fundraising.campaign.CampaignPageActivity
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerViewModel
import com.stripe.android.financialconnections.model.PartnerAccount
import com.stripe.android.paymentsheet.forms.FormFieldValues
import com.stripe.android.paymentsheet.ui.AddPaymentMethodInteractor
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeadersBuilder
import io.ktor.util.b
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import java.io.File
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** One-argument callback that forwards its two captured values to the lambda body selected by [branch]. */
class CallbackSwitch1(
    val first: Any?,
    val second: Any?,
    val branch: Int,
) : Function1<Any?, Any?> {
    /**
     * Only branch chooses the target, and arg is not inspected before its cast. arg's runtime type
     * must match what the chosen branch expects, or the cast fails at this point.
     */
    override fun invoke(arg: Any?): Any? {
        // Branches 0 through 28 are matched exactly. Any other number falls to the else branch,
        // including negatives and 29 and up. For example, branch = 42 runs
        // CampaignThemeDao_Impl.runUpsert.
        return when (branch) {
            0 -> {
                // The nullable cast lets arg be null here, and a non-null arg must be a Throwable.
                AbstractClickableNode.c(
                    first as MutableInteractionSource,
                    second as PressInteraction.Cancel,
                    arg as Throwable?,
                )
            }

            1 -> {
                // The Function1<File, Unit> cast checks only that second is a Function1. Its
                // parameter types are erased at runtime, so a function of another signature is not
                // caught here.
                AbstractTakeMediaLauncher.configurePermissionRequest(
                    first as AbstractTakeMediaLauncher,
                    second as Function1<File, Unit>,
                    arg as PermissionRequest.Builder,
                )
            }

            2 -> {
                AccountPickerViewModel.e(
                    first as AccountPickerViewModel,
                    second as PartnerAccount,
                    arg as AccountPickerState,
                )
            }

            3 -> {
                // The DAO and the record are fixed when the callback is built, and only the
                // SQLiteConnection arrives at call time. One instance can therefore run against
                // whatever connection the caller supplies.
                AdFrequencyRecordDao_Impl.upsertRecordOnConnection(
                    first as AdFrequencyRecordDao_Impl,
                    second as DbAdFrequencyRecord,
                    arg as SQLiteConnection,
                )
            }

            4 -> {
                // Only the State interface is checked at runtime; the Boolean? content type is not
                // verified by this cast.
                com.stripe.android.paymentsheet.ui.e(
                    first as AddPaymentMethodInteractor,
                    second as State<Boolean?>,
                    arg as FormFieldValues,
                )
            }

            5 -> {
                // The Function3 cast likewise checks only the function arity, and arg must be a
                // non-null Context.
                f(
                    first as Fragment,
                    second as Function3<View, Bundle?, Fragment, Unit>,
                    arg as Context,
                )
            }

            6 -> {
                // first is a plain String and second an array, with the database supplied per
                // call. An Array<String> also passes the Array<Any?> cast, because on the JVM a
                // String[] is an instance of Object[].
                AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.f(
                    first as String,
                    second as Array<Any?>,
                    arg as SupportSQLiteDatabase,
                )
            }

            7 -> {
                // The nullable cast accepts a null arg.
                AwaitFirstLayoutModifier.Node.a(
                    first as AwaitFirstLayoutModifier.Node,
                    second as AwaitFirstLayoutModifier,
                    arg as RelativeLayoutBounds?,
                )
            }

            8 -> {
                // first and second are cast into locals before arg, so a mismatch in the captured
                // values is reported before a mismatch in arg.
                val placeable = first as Placeable
                // Only ArrayList is checked at runtime; the Placeable element type is not.
                val placeables = second as ArrayList<Placeable>
                // In this branch the call-time PlacementScope leads the argument list, ahead of
                // the captured values.
                C(
                    arg as Placeable.PlacementScope,
                    placeable,
                    placeables,
                )
            }

            9 -> {
                // Branches 9 and 16 share one shape: a Material state object plus a
                // CoroutineScope, with a SemanticsPropertyReceiver at call time. Here the
                // BackdropScaffoldState must be non-null.
                z(
                    first as BackdropScaffoldState,
                    second as CoroutineScope,
                    arg as SemanticsPropertyReceiver,
                )
            }

            10 -> {
                androidx.compose.foundation.text.a(
                    first as ContentResolverForSecureTextField,
                    second as `BasicSecureTextField_androidKt$platformAllowsRevealLastTyped$settingsObserver$1$1`,
                    arg as DisposableEffectScope,
                )
            }

            11 -> {
                // first is a TextFieldValue fixed at construction, and arg is a second
                // TextFieldValue supplied on each call, so the target receives both.
                v(
                    first as TextFieldValue,
                    second as Function1<TextFieldValue, Unit>,
                    arg as TextFieldValue,
                )
            }

            12 -> {
                androidx.compose.material3.internal.e(
                    first as CoroutineScope,
                    second as TooltipState,
                    arg as FocusState,
                )
            }

            13 -> {
                // The tokens and the request builder are fixed at construction, and the
                // HeadersBuilder passed at call time is the only per-call input.
                BearerAuthProvider.a(
                    first as BearerTokens,
                    second as HttpRequestBuilder,
                    arg as HeadersBuilder,
                )
            }

            14 -> {
                // Branches 14 and 15 share the Brush and ContentDrawScope slots and differ only in
                // the shape captured as first. Here it is a Path; in branch 15 it is an
                // Outline.Generic, which goes to a different BorderModifierNode method.
                BorderModifierNode.a(
                    first as Path,
                    second as Brush,
                    arg as ContentDrawScope,
                )
            }

            15 -> {
                BorderModifierNode.e(
                    first as Outline.Generic,
                    second as Brush,
                    arg as ContentDrawScope,
                )
            }

            16 -> {
                // The nullable cast lets first be null, unlike the BackdropScaffoldState in branch
                // 9.
                androidx.compose.material.m(
                    first as BottomSheetState?,
                    second as CoroutineScope,
                    arg as SemanticsPropertyReceiver,
                )
            }

            17 -> {
                // A null arg is accepted. A non-null arg must be a boxed Float, so an Integer or a
                // Double fails the cast.
                i(
                    first as CoroutineScope,
                    second as SheetState,
                    arg as Float?,
                )
            }

            18 -> {
                // As in branch 0, a null Throwable is accepted.
                BringIntoViewRequestPriorityQueue.a(
                    first as BringIntoViewRequestPriorityQueue,
                    second as ContentInViewNode.Request,
                    arg as Throwable?,
                )
            }

            19 -> {
                // Branches 19 and 21 call the same name io.ktor.util.a. Overload resolution uses
                // the static types given by the casts, so this call takes an IntRef, a
                // WritableByteChannel and a ByteBuffer. The IntRef is a mutable box, so changes
                // made through it are seen by whoever holds the same box.
                io.ktor.util.a(
                    first as Ref.IntRef,
                    second as WritableByteChannel,
                    arg as ByteBuffer,
                )
            }

            20 -> {
                // first may be null, and the Function1<ByteReadChannel, Unit> cast checks only
                // that second is a Function1.
                io.ktor.client.plugins.websocket.m(
                    first as Int?,
                    second as Function1<ByteReadChannel, Unit>,
                    arg as HttpRequestBuilder,
                )
            }

            21 -> {
                // This resolves to the overload taking two ByteWriteChannel values and a nullable
                // Throwable, which is distinct from the one in branch 19.
                io.ktor.util.a(
                    first as ByteWriteChannel,
                    second as ByteWriteChannel,
                    arg as Throwable?,
                )
            }

            22 -> {
                // Both captured channels must be ByteChannel instances, and a null arg is accepted
                // as the Throwable.
                b(
                    first as ByteChannel,
                    second as ByteChannel,
                    arg as Throwable?,
                )
            }

            23 -> {
                // This has the same shape as branch 3: a captured DAO and record, with the
                // SQLiteConnection as the only call-time input.
                CalendarSyncRecordDao_Impl.upsertInTransaction(
                    first as CalendarSyncRecordDao_Impl,
                    second as DbCalendarSyncRecord,
                    arg as SQLiteConnection,
                )
            }

            24 -> {
                // second must be a non-null String, while arg may be null.
                CampaignCreateFlowStep2Activity.createCampaignFailure(
                    first as CampaignCreateFlowStep2Activity,
                    second as String,
                    arg as Throwable?,
                )
            }

            25 -> {
                // The List<DbCampaign> cast checks only that second is a List. Element types are
                // not verified until the elements are used.
                CampaignDao_Impl.upsertCampaignList(
                    first as CampaignDao_Impl,
                    second as List<DbCampaign>,
                    arg as SQLiteConnection,
                )
            }

            26 -> {
                CampaignDao_Impl.upsertCampaignInConnection(
                    first as CampaignDao_Impl,
                    second as DbCampaign,
                    arg as SQLiteConnection,
                )
            }

            27 -> {
                // arg must be a non-null String here, so a null argument makes the cast fail
                // before showQRCodeScreen is reached.
                CampaignPageActivity.showQRCodeScreen(
                    first as CampaignPageActivity,
                    second as Campaign.SalesInfo,
                    arg as String,
                )
            }

            28 -> {
                // Branches 3, 23, 25, 26, 28 and the else branch all capture a DAO and its data up
                // front and take the SQLiteConnection per call.
                CampaignTemplateDao_Impl.runUpsert(
                    first as CampaignTemplateDao_Impl,
                    second as DbCampaignTemplate,
                    arg as SQLiteConnection,
                )
            }

            else -> {
                // This runs for every branch value outside 0..28. A mistyped branch number lands
                // here and fails at the CampaignThemeDao_Impl cast unless first happens to be that
                // type.
                CampaignThemeDao_Impl.runUpsert(
                    first as CampaignThemeDao_Impl,
                    second as DbCampaignTheme,
                    arg as SQLiteConnection,
                )
            }
        }
    }
}
