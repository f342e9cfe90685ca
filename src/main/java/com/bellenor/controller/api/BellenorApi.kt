/*
 * Facade over the bellenor commands: each call wraps its arguments and the session controller into
 * one command and hands it to CoreApi's schedule. Two calling styles sit side by side. Methods
 * that take a UiCompletionCallback return a CancelHandle at once and report the outcome through
 * the callback. Suspend methods wait for the command and return its result, or drop it where the
 * return type is Unit. pullSyncedSponds is the exception: it goes to SyncManager and builds no
 * command.
 */
package com.bellenor.controller.api

import com.bellenor.controller.ServiceCore
import com.bellenor.controller.CancelHandle
import com.bellenor.controller.DefaultErrorListener
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.bellenor.AddBellenorRecipientsCommand
import com.bellenor.controller.business.commands.bellenor.AddBellenorTaskCommand
import com.bellenor.controller.business.commands.bellenor.CreateBellenorCommand
import com.bellenor.controller.business.commands.bellenor.EditBellenorCommentCommand
import com.bellenor.controller.business.commands.bellenor.RemoveBellenorRecipientCommand
import com.bellenor.controller.business.commands.bellenor.RetrieveARChildEventsCommand
import com.bellenor.controller.business.commands.bellenor.RetrieveBellenorCommand
import com.bellenor.controller.business.commands.bellenor.RetrieveBellenorPaymentCommand
import com.bellenor.controller.business.commands.bellenor.RetrieveBellenorPaymentReceiptsCommand
import com.bellenor.controller.business.commands.bellenor.RetrieveBellenorSeenDetailCommand
import com.bellenor.controller.business.commands.bellenor.UpdateBellenorCommand
import com.bellenor.controller.business.commands.bellenor.UpdateBellenorPaymentCommand
import com.bellenor.controller.business.commands.bellenor.UpdateBellenorTaskCommand
import com.bellenor.controller.business.commands.nag.GenerateNagLinkCommand
import com.bellenor.controller.business.commands.nag.SendBellenorNagCommand
import com.bellenor.controller.results.CreateBellenorResult
import com.bellenor.feature.match.MatchScoreRequest
import com.bellenor.feature.match.UpdateMatchScoreCommand
import com.bellenor.model.entities.Bellenor
import com.bellenor.model.entities.BellenorPaymentReceipt
import com.bellenor.model.entities.BellenorTask
import com.bellenor.model.pojo.EventPayment
import com.bellenor.model.pojo.ProfileIdentity
import com.bellenor.model.pojo.SeenDetail
import com.bellenor.sdk.domain.model.mention.Mention
import com.bellenor.sdk.domain.sync.SyncManager

/**
 * Entry point for bellenor operations. Each method builds one command and passes it to schedule.
 */
class BellenorApi(
    controller: SessionController,
    defaultErrorListener: DefaultErrorListener?,
) : CoreApi(controller, defaultErrorListener) {

    /**
     * Every recipient collection is nullable and passed through unchanged, so the command decides
     * what null or empty means. The callback defaults to null, in which case the caller gets only
     * the CancelHandle.
     */
    fun addBellenorRecipients(
        bellenorGid: String,
        groupGid: String,
        subgroupGids: Collection<String>?,
        memberGids: Collection<String>?,
        guardians: Collection<ProfileIdentity>?,
        profiles: Collection<ProfileIdentity>?,
        callback: UiCompletionCallback<Bellenor?>? = null,
    ): CancelHandle = schedule(
        AddBellenorRecipientsCommand(controller, bellenorGid, groupGid, subgroupGids, memberGids, guardians, profiles),
        callback
    )

    /**
     * Returns the command's String result as it is, null included.
     */
    suspend fun addBellenorTask(bellenorGid: String, task: BellenorTask): String? =
        schedule(AddBellenorTaskCommand(controller, bellenorGid, task))

    /**
     * Unlike addBellenorRecipients, the callback has no default value, though it may still be
     * null.
     */
    fun createBellenor(bellenor: Bellenor, callback: UiCompletionCallback<CreateBellenorResult?>?): CancelHandle =
        schedule(CreateBellenorCommand(controller, bellenor), callback)

    /**
     * The command's result is discarded; the call still suspends until schedule returns.
     */
    suspend fun editBellenorComment(bellenorGid: String, commentGid: String, text: String, mentions: List<Mention>?) {
        schedule(EditBellenorCommentCommand(controller, bellenorGid, commentGid, text, mentions))
    }

    /**
     * The command is built by GenerateNagLinkCommand's bellenor factory rather than by a
     * constructor.
     */
    fun generateBellenorNagLink(bellenorGid: String, callback: UiCompletionCallback<String?>?): CancelHandle =
        schedule(GenerateNagLinkCommand.createForBellenor(controller, bellenorGid), callback)

    /**
     * Bypasses schedule, so there is no CancelHandle and no result. The call returns after
     * triggering the named sync work in SyncManager.
     */
    fun pullSyncedSponds() {
        SyncManager.trigger("SyncUpcomingSponds")
    }

    fun removeBellenorRecipient(bellenorGid: String, recipientGid: String, callback: UiCompletionCallback<Void?>?): CancelHandle =
        schedule(RemoveBellenorRecipientCommand(controller, bellenorGid, recipientGid), callback)

    /**
     * callBeforeSave goes to the command unchanged, and the command decides when it runs. The two
     * flags are forwarded in the given order.
     */
    suspend fun retrieveARChildEvents(
        bellenorGid: String,
        includeComments: Boolean,
        addProfileInfo: Boolean,
        callBeforeSave: (() -> Unit)? = null,
    ): ArrayList<Bellenor>? = schedule(RetrieveARChildEventsCommand(controller, bellenorGid, includeComments, addProfileInfo, callBeforeSave))

    /**
     * The loader id, when given, becomes the event source of the command's events.
     */
    suspend fun retrieveBellenor(bellenorGid: String, afterPullCall: (() -> Unit)? = null, loaderId: Any? = null): Bellenor? =
        schedule(RetrieveBellenorCommand(controller, loaderId, bellenorGid, afterPullCall))

    /**
     * Unlike the other retrieve calls, the result type here is non-null.
     */
    suspend fun retrieveBellenorSeenDetail(bellenorGid: String, callBeforeSave: (() -> Unit)? = null): SeenDetail =
        schedule(RetrieveBellenorSeenDetailCommand(controller, bellenorGid, callBeforeSave))

    suspend fun retrievePayment(bellenorGid: String, callBeforeSave: (() -> Unit)? = null): EventPayment? =
        schedule(RetrieveBellenorPaymentCommand(controller, bellenorGid, callBeforeSave))

    /**
     * Returns a non-null list, unlike the nullable value of retrievePayment.
     */
    suspend fun retrievePaymentReceipts(bellenorGid: String, callBeforeSave: (() -> Unit)? = null): ArrayList<BellenorPaymentReceipt> =
        schedule(RetrieveBellenorPaymentReceiptsCommand(controller, bellenorGid, callBeforeSave))

    /**
     * Every argument except tasksOnly is nullable and forwarded as it is.
     */
    suspend fun sendBellenorNag(bellenorGid: String?, text: String?, recipientGids: List<String>?, tasksOnly: Boolean) {
        schedule(SendBellenorNagCommand(controller, bellenorGid, text, recipientGids, tasksOnly))
    }

    /**
     * Both flags go straight to the command; the callback receives no value, only success or
     * failure.
     */
    fun updateBellenor(
        bellenor: Bellenor,
        clearResponses: Boolean,
        notifyRecipients: Boolean,
        callback: UiCompletionCallback<Void?>?,
    ): CancelHandle = schedule(UpdateBellenorCommand(controller, bellenor, clearResponses, notifyRecipients), callback)

    /**
     * A null payment is forwarded to the command as it is.
     */
    suspend fun updateBellenorPayment(bellenorGid: String, payment: EventPayment?) {
        schedule(UpdateBellenorPaymentCommand(controller, bellenorGid, payment))
    }

    /**
     * As in updateBellenorPayment, the command's result is discarded.
     */
    suspend fun updateBellenorTask(bellenorGid: String, task: BellenorTask) {
        schedule(UpdateBellenorTaskCommand(controller, bellenorGid, task))
    }

    /**
     * Returns the Bellenor produced by the command, typed as non-null.
     */
    suspend fun updateMatchScore(bellenorGid: String, request: MatchScoreRequest): Bellenor =
        schedule(UpdateMatchScoreCommand(controller, bellenorGid, request))
}

/** The app's one BellenorApi, on ServiceCore's controller; made on first use. */
val bellenorApi: BellenorApi by lazy { BellenorApi(ServiceCore.controller, ServiceCore.defaultErrorListener) }
