/*
 * Exposes series operations (hosts, respondents, creation, deletion, subgroup invites, muting,
 * splitting, retrieval and payment) by wrapping each call in a command object bound to the session
 * controller and passing it to CoreApi's schedule. Two calling styles coexist: suspending
 * functions that return the command's result directly, and callback functions that return a
 * CancelHandle. Some methods turn a null gid into an empty string and a null collection into an
 * empty list before building the command, while others pass nulls through unchanged. A lazily
 * built shared instance is declared at the end.
 */
package com.bellenor.controller.api

import com.bellenor.controller.ServiceCore
import com.bellenor.controller.CancelHandle
import com.bellenor.controller.DefaultErrorListener
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.series.AddSeriesHostsCommand
import com.bellenor.controller.business.commands.series.AddSeriesRespondentsCommand
import com.bellenor.controller.business.commands.series.CreateSeriesCommand
import com.bellenor.controller.business.commands.series.DeleteSeriesCommand
import com.bellenor.controller.business.commands.series.InviteSubgroupsToSeriesCommand
import com.bellenor.controller.business.commands.series.MuteSeriesCommand
import com.bellenor.controller.business.commands.series.RemoveSeriesHostsCommand
import com.bellenor.controller.business.commands.series.RemoveSeriesRespondentsCommand
import com.bellenor.controller.business.commands.series.RetrieveSeriesCommand
import com.bellenor.controller.business.commands.series.RetrieveSeriesPaymentCommand
import com.bellenor.controller.business.commands.series.SplitSeriesCommand
import com.bellenor.controller.results.CreateSeriesResult
import com.bellenor.model.entities.Series
import com.bellenor.model.pojo.EventPayment

/**
 * Series API.
 */
class SeriesApi(
    controller: SessionController,
    defaultErrorListener: DefaultErrorListener?
) : CoreApi(controller, defaultErrorListener) {
    
    /**
     * Add hosts to a series occurrence.
     */
    suspend fun addSeriesHosts(
        seriesGid: String?,
        ordinal: Int,
        profileGids: Collection<String>?
    ) {
        // Nulls in seriesGid and profileGids reach the command unchanged, unlike
        // removeSeriesHosts, which substitutes an empty string and an empty list.
        schedule(
            AddSeriesHostsCommand(controller, seriesGid, ordinal, profileGids)
        )
    }
    
    /**
     * Add respondents to a series occurrence.
     */
    suspend fun addSeriesRespondents(
        seriesGid: String?,
        ordinal: Int,
        memberGids: Collection<String>?
    ) {
        // As with addSeriesHosts, nullable arguments are forwarded as they are, with no
        // defaulting.
        schedule(
            AddSeriesRespondentsCommand(controller, seriesGid, ordinal, memberGids)
        )
    }
    
    /**
     * Create a series.
     */
    fun createSeries(
        series: Series,
        respondents: Collection<String>?,
        callback: UiCompletionCallback<CreateSeriesResult>?
    ): CancelHandle {
        // The callback may be null; the CancelHandle that schedule returns is handed back as it
        // is.
        return schedule(
            CreateSeriesCommand(controller, series, respondents),
            callback
        )
    }
    
    /**
     * Delete a series.
     */
    fun deleteSeries(
        seriesGid: String?,
        fromOrdinal: Int,
        quiet: Boolean,
        reason: String?,
        callback: UiCompletionCallback<Void?>?
    ): CancelHandle {
        // fromOrdinal, quiet and reason are forwarded without checks, so the command decides what
        // they mean.
        return schedule(
            DeleteSeriesCommand(controller, seriesGid, fromOrdinal, quiet, reason),
            callback
        )
    }
    
    /**
     * Invite subgroups to a series occurrence.
     */
    suspend fun inviteSubgroupsToSeries(
        seriesGid: String?,
        ordinal: Int,
        subgroupGids: Collection<String>?,
        memberGids: Collection<String>?
    ) {
        // A null seriesGid becomes an empty string and null subgroupGids an empty list, but
        // memberGids stays nullable when passed to the command.
        schedule(
            InviteSubgroupsToSeriesCommand(controller, seriesGid ?: "", ordinal, subgroupGids ?: emptyList(), memberGids)
        )
    }
    
    /**
     * Mute a series.
     */
    suspend fun muteSeries(
        bellenorGid: String,
        muted: Boolean
    ): Void? {
        // Wraps the private callback-based overload so the suspending form is the only public way
        // to mute; bellenorGid is passed through as that overload's seriesGid.
        return asCoroutine { callback ->
            muteSeries(bellenorGid, muted, callback)
        }
    }
    
    /**
     * Remove a host from a series occurrence.
     */
    fun removeSeriesHost(
        seriesGid: String?,
        ordinal: Int,
        profileGid: String,
        callback: UiCompletionCallback<Void?>?
    ): CancelHandle? {
        // Convenience form for one host: profileGid is wrapped in a one-element list and handed to
        // removeSeriesHosts, so it gets the same null-gid defaulting.
        return removeSeriesHosts(seriesGid, ordinal, listOf(profileGid), callback)
    }
    
    /**
     * Remove hosts from a series occurrence.
     */
    fun removeSeriesHosts(
        seriesGid: String?,
        ordinal: Int,
        profileGids: Collection<String>?,
        callback: UiCompletionCallback<Void?>?
    ): CancelHandle {
        // A null seriesGid becomes an empty string and null profileGids an empty list, so the
        // command always receives non-null arguments.
        return schedule(
            RemoveSeriesHostsCommand(controller, seriesGid ?: "", ordinal, profileGids ?: emptyList()),
            callback
        )
    }
    
    /**
     * Remove respondents from a series occurrence.
     */
    fun removeSeriesRespondents(
        seriesGid: String?,
        ordinal: Int,
        memberGids: Collection<String>?,
        callback: UiCompletionCallback<Void?>?
    ): CancelHandle {
        // The same defaulting as removeSeriesHosts applies here: the empty string for a null gid
        // and the empty list for null memberGids.
        return schedule(
            RemoveSeriesRespondentsCommand(controller, seriesGid ?: "", ordinal, memberGids ?: emptyList()),
            callback
        )
    }
    
    /**
     * Retrieve series payment.
     */
    suspend fun retrievePayment(
        seriesGid: String,
        callBeforeSave: (() -> Unit)? = null
    ): EventPayment? {
        // callBeforeSave defaults to null and goes to the command untouched; the payment comes
        // back as schedule's result.
        return schedule(
            RetrieveSeriesPaymentCommand(controller, seriesGid, callBeforeSave)
        )
    }
    
    /**
     * Retrieve a series.
     */
    suspend fun retrieveSeries(
        seriesGid: String?,
        caller: Any?,
        callBeforeSave: (() -> Unit)?
    ): Series {
        // Unlike the other methods, this command is built without the controller and run through
        // execute below rather than schedule, so it runs in the calling coroutine.
        val command = RetrieveSeriesCommand(seriesGid ?: "", false)
        // The lambda calls callBeforeSave only if it is set, so a null hook becomes a no-op
        // instead of a null argument.
        command.setBeforeSaveCallback { callBeforeSave?.invoke() }
        // The caller is attached as the event source before execution, so events raised by the
        // command can carry it.
        command.eventSource = caller
        return command.execute()
    }
    
    /**
     * Retrieve a series.
     */
    fun retrieveSeries(
        seriesGid: String?,
        caller: Any?,
        callback: UiCompletionCallback<Series>?
    ): CancelHandle {
        // The callback overload sets no before-save hook and only attaches the caller before
        // scheduling.
        val command = RetrieveSeriesCommand(seriesGid ?: "", false)
        command.eventSource = caller
        return schedule(
            command,
            callback
        )
    }
    
    /**
     * Split a series.
     */
    fun splitSeries(
        series: Series,
        ordinal: Int,
        clearResponse: Boolean,
        notifyRecipients: Boolean,
        callback: UiCompletionCallback<Series>?
    ): CancelHandle {
        // The Series object, the split ordinal and both flags go to the command as given; the
        // callback receives a Series.
        return schedule(
            SplitSeriesCommand(controller, series, ordinal, clearResponse, notifyRecipients),
            callback
        )
    }
    
    /**
     * Mute a series (internal).
     */
    private fun muteSeries(
        seriesGid: String,
        muted: Boolean,
        callback: UiCompletionCallback<Void?>?
    ): CancelHandle {
        // Private overload; within this class, only the suspending muteSeries calls it, adapting
        // it through asCoroutine.
        return schedule(
            MuteSeriesCommand(controller, seriesGid, muted),
            callback
        )
    }
}

/** The app's one SeriesApi, on ServiceCore's controller; made on first use. */
val seriesApi: SeriesApi by lazy { SeriesApi(ServiceCore.controller, ServiceCore.defaultErrorListener) }
