/*
 * Holds an opcode, a receiver and three more values so that a call can be given to anything
 * accepting a Runnable and made later. run switches on the opcode, casts the four stored values to
 * the chosen call's parameter types and discards what the call returns. When the second
 * constructor argument is statically a String, overload resolution prefers the secondary
 * constructor, which stores the string in arg1 rather than in receiver. Every branch that reads a
 * String reads it from arg1. Any opcode above 9 or below 0 runs ScreenshotUtils.a.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.media.AudioTrack
import android.os.Handler
import android.text.Editable
import android.view.View
import android.view.Window
import android.widget.EditText

import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.work.Configuration
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId

import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.bellenor.model.pojo.GroupFile
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.util.file.ShareableFile
import com.bellenor.view.activities.CreateGroupFileActivity
import com.bellenor.view.fragments.GroupResourcesFragment
import com.bellenor.view.menus.InviteBellenorPopupMenu
import com.vanniktech.emoji.internal.EmojiSearchPopup
import com.vanniktech.emoji.traits.SearchInPlaceTrait
import com.vanniktech.emoji.traits.`SearchInPlaceTrait$install$watcher$1`

import io.sentry.ILogger
import io.sentry.IScopes
import io.sentry.SentryOptions
import io.sentry.android.core.BuildInfoProvider
import io.sentry.android.core.EnvelopeFileObserverIntegration
import io.sentry.android.core.ScreenshotEventProcessor
import io.sentry.android.core.internal.util.FirstDrawDoneListener
import io.sentry.android.core.internal.util.ScreenshotUtils

import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref

/** Runs one of several deferred calls, chosen by [opcode]. */
class DispatchRunnable(
    @JvmField val opcode: Int,
    @JvmField val receiver: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
) : Runnable {

    // The string argument comes second here but is stored as arg1.
    constructor(
        opcode: Int,
        arg1: String?,
        receiver: Any?,
        arg2: Any?,
        arg3: Any?,
    ) : this(opcode, receiver, arg1, arg2, arg3)

    /**
     * Casts happen only here, when run executes. run has no try block, so a wrongly typed value
     * throws on whichever thread runs this object.
     */
    override fun run() {
        when (opcode) {
            // The string stays second, the same place the secondary constructor takes it.
            0 -> CreateGroupFileActivity.showUploadProgress(
                receiver as CreateGroupFileActivity,
                arg1 as String,
                arg2 as Ref.ObjectRef<*>,
                arg3 as Ref.ObjectRef<*>,
            )
            // receiver holds an AudioTrack here, not a DefaultAudioSink. The field name does not
            // tell which class's function is called.
            1 -> DefaultAudioSink.c(
                receiver as AudioTrack,
                arg1 as AudioSink.Listener,
                arg2 as Handler,
                arg3 as AudioSink.AudioTrackConfig,
            )
            2 -> DefaultScheduler.b(
                receiver as DefaultScheduler,
                arg1 as TransportContext,
                arg2 as TransportScheduleCallback,
                arg3 as EventInternal,
            )
            // The string from arg1 is passed last, after the objects from arg2 and arg3, so the
            // stored order and the call order differ.
            3 -> GroupResourcesFragment.showDownloadProgressForShare(
                receiver as GroupResourcesFragment,
                arg2 as GroupFile,
                arg3 as ShareableFile,
                arg1 as String,
            )
            // arg1 and arg2 are both cast to Bellenor, so swapping them still passes the casts. Their
            // order is checked only by the caller.
            4 -> InviteBellenorPopupMenu.showWithoutDeadlineCheck(
                receiver as Context,
                arg1 as Bellenor,
                arg2 as Bellenor,
                arg3 as View,
            )
            // This cast checks only that receiver is a List; the element types are not verified.
            5 -> Schedulers.b(
                receiver as List<*>,
                arg1 as WorkGenerationalId,
                arg2 as Configuration,
                arg3 as WorkDatabase,
            )
            6 -> `SearchInPlaceTrait$install$watcher$1`.a(
                receiver as Editable,
                arg1 as EmojiSearchPopup,
                arg2 as SearchInPlaceTrait,
                arg3 as EditText,
            )
            // As in opcode 3, the string from arg1 moves to the last position of the call.
            7 -> EnvelopeFileObserverIntegration.a(
                receiver as EnvelopeFileObserverIntegration,
                arg2 as IScopes,
                arg3 as SentryOptions,
                arg1 as String,
            )
            // arg1 is checked only as an AtomicReference of any type. The final branch needs the
            // same CountDownLatch type in arg3.
            8 -> ScreenshotEventProcessor.b(
                receiver as ScreenshotEventProcessor,
                arg1 as AtomicReference<*>,
                arg2 as Activity,
                arg3 as java.util.concurrent.CountDownLatch,
            )
            // arg2 only has to be a Runnable, so another DispatchRunnable can be stored there and
            // passed on.
            9 -> FirstDrawDoneListener.b(
                receiver as Window,
                arg1 as Window.Callback,
                arg2 as Runnable,
                arg3 as BuildInfoProvider,
            )
            else -> ScreenshotUtils.a(
                receiver as View,
                arg1 as Canvas,
                arg2 as ILogger,
                arg3 as java.util.concurrent.CountDownLatch,
            )
        }
    }
}
