/*
 * Sends the locally queued responses for one task to the server as PUT requests, one after
 * another, each started from the previous request's callback. onExecute reads the head of the
 * queue for taskGid. After each successful request the returned bellenor JSON is saved and the
 * responder is recorded, then the entry is either resent in its newer form or removed before the
 * queue is read again. finish runs when the queue is empty or a request fails: it clears the
 * task's queue, on success refreshes the upcoming flag and applies memory changes, dispatches
 * events and then notifies the callback. The companion runs each command through a sync executor
 * keyed by Key.
 */
package com.bellenor.controller.business.commands.bellenor

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.bellenor.controller.CompletionCallback
import com.bellenor.controller.CompletionListener
import com.bellenor.controller.business.BaseCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonBellenor
import com.bellenor.controller.business.processes.SaveSpondsProcess
import com.bellenor.controller.engine.AsyncHttpSender
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.events.sponds.BellenorChangedEvent
import com.bellenor.controller.events.sponds.BellenorTaskRespondedEvent
import com.bellenor.controller.events.sponds.BellenorTaskRespondingErrorEvent
import com.bellenor.model.BellenorFilter
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Bellenor
import com.bellenor.model.memory.BellenorTaskResponseChanges
import com.bellenor.utils.DateUtils

/**
 * Pushes the queued task responses for one bellenor task to the server one at a time, until the queue
 * for taskGid is empty or a request fails.
 */
class PushBellenorTaskResponseCommand private constructor(
    controller: SessionController,
    private val bellenorGid: String,
    private val taskGid: String
) : BaseCommand<Void>(controller) {
    /**
     * Resolved on first use from the DAO's shared memoryChanges, so entries added or edited
     * elsewhere while a request is in flight are seen by the next read.
     */
    private val responseChanges: BellenorTaskResponseChanges by lazy { DaoManager.bellenorDao.memoryChanges.taskResponseChanges }

    /**
     * 已成功发送响应的 responder gid 集合。
     */
    private val respondedResponderSet = HashSet<String>()

    override fun onExecute() {
        postChanges()
    }

    /**
     * Always re-reads the head of the queue instead of iterating a snapshot, so entries added or
     * removed during a request are picked up; a null or empty list ends the command as a success.
     */
    private fun postChanges() {
        val responding = responseChanges.getRespondingList(taskGid)
        if (responding.isNullOrEmpty()) {
            // 没有任务了，结束流程执行，回调成功
            finish(null)
        } else {
            // 逐条发送任务响应
            postChanges(responding[0])
        }
    }

    /**
     * Only one request is in flight per command, because the next step starts from inside the
     * callback.
     */
    private fun postChanges(responding: BellenorTaskResponseChanges.Responding) {
        enqueue(buildRequest(responding), object : AsyncHttpSender.HttpCallback {
            override fun onFailure(error: BellenorError) {
                // 发送失败，结束并回调错误。
                finish(error)
            }

            override fun onResponse(response: HttpResponse) {
                // The responder is recorded as soon as the server answers, whatever saveResponse
                // then does with the body.
                respondedResponderSet.add(responding.responderGid)

                // 发送成功，保存服务器响应。
                saveResponse(response.json())

                val nextResponding =
                    responseChanges.getResponding(taskGid, responding.responderGid)
                // Compared with equals: if the entry for this responder was changed from accepted
                // to declined while the PUT ran, the stored entry differs, so it is sent again
                // instead of being removed; an equal entry means nothing changed and it is
                // dropped.
                if (nextResponding != null && nextResponding != responding) {
                    // 发送期间响应已被更新，发送最新的响应。
                    postChanges(nextResponding)
                } else {
                    // 删除已发送的响应，并继续发送下一条。
                    responseChanges.removeResponding(taskGid, responding.responderGid)
                    postChanges()
                }
            }
        })
    }

    /**
     * Example: a declined entry with message "Away" gives
     * {"accepted":false,"declineMessage":"Away"}; an accepted entry gives {"accepted":true} and
     * any message is left out.
     */
    private fun buildRequest(responding: BellenorTaskResponseChanges.Responding): HttpRequest {
        val responderGid = responding.responderGid
        val accepted = responding.isAccepted()
        val declineMessage = responding.message
        val body = JsonObject()
        body.addProperty("accepted", responding.isAccepted())
        if (!accepted && declineMessage != null) {
            body.addProperty("declineMessage", declineMessage)
        }
        return httpPut(
            "RespondTask",
            "/core/v1/sponds/" + bellenorGid + "/tasks/" + taskGid + "/assignments/" + responderGid
        )
            .body(body)
            .build()
    }

    /**
     * The parsed entity is only checked for null; smartSaveBellenor receives the raw JSON.
     */
    private fun saveResponse(json: JsonElement) {
        val bellenor = JsonBellenor.toEntity(json)
        // The dirty mark is cleared only when the parsed bellenor was actually saved.
        if (bellenor != null && SaveSpondsProcess.smartSaveBellenor(json)) {
            DaoManager.bellenorDao.clearDirtyMark(bellenorGid)
        }
    }

    private fun finish(error: BellenorError?) {
        // Runs first on both paths, before any DAO update or event.
        responseChanges.clearResponding(taskGid)
        if (error == null) {
            val bellenor = DaoManager.bellenorDao[bellenorGid, -513]
            if (bellenor != null) {
                // Checks whether the bellenor passes the UPCOMING filter from the start of today;
                // syncedUpcoming and the stored flag are written only when that result differs.
                val upcoming = BellenorFilter.UPCOMING.filter(bellenor, DateUtils.startOfToday(), false)
                if (bellenor.syncedUpcoming != upcoming) {
                    bellenor.syncedUpcoming = upcoming
                    DaoManager.bellenorDao.markAsUpcoming(bellenorGid, upcoming)
                }
                DaoManager.bellenorDao.applyMemoryChanges(bellenor)
                dispatchRespondedEvent(bellenor)
            }
        } else {
            dispatchEvent(BellenorTaskRespondingErrorEvent(bellenorGid, taskGid, error))
        }
        // BellenorChangedEvent is sent on both paths, after the success or error event.
        dispatchEvent(BellenorChangedEvent(bellenorGid))

        // The callback fires after every event has been dispatched, so listeners see the events
        // before completion.
        if (error == null) notifySuccess()
        else notifyFailure(error)
    }

    /**
     * No event is sent when no request succeeded in this run, or when the task is missing or has
     * no responses. The event lists only responses whose responder got a successful PUT.
     */
    private fun dispatchRespondedEvent(bellenor: Bellenor) {
        if (!respondedResponderSet.isEmpty()) {
            // 有发送响应请求
            val task = bellenor.getTask(taskGid)
            val responses = task?.responses
            if (responses.isNullOrEmpty()) return

            // Each behalf entry records whether its responder is among the bellenor's behalfOfs.
            val behalfGids = bellenor.behalfOfs?.mapNotNull { it.responderGid } ?: emptyList()
            val event = BellenorTaskRespondedEvent(bellenorGid, taskGid)
            responses.forEach {
                if (respondedResponderSet.contains(it.responderGid)) {
                    event.addBehalf(
                        BellenorTaskRespondedEvent.Behalf(
                            it.responderGid, it.responderType, it.type,
                            behalfGids.contains(it.responderGid)
                        )
                    )
                }
            }
            dispatchEvent(event)
        }
    }

    /**
     * As a data class it compares by both gids, so commands for the same bellenor and task share
     * one executor key.
     */
    data class Key(val bellenorGid: String, val taskGid: String)

    companion object {
        /**
         * 同步执行响应任务请求。同一个 bellenorGid/taskGid 同一时间只有一个操作。
         *
         * @param bellenorGid Bellenor 编号
         * @param taskGid 任务 gid
         * @param listener 监听器
         */
        fun execute(
            controller: SessionController,
            bellenorGid: String,
            taskGid: String,
            listener: CompletionListener?
        ) {
            // The executor is keyed by bellenor and task, so pushes for the same pair do not overlap;
            // listener success is reported as onCompleted(null).
            controller.workExecutor.getSyncExecutor(
                    PushBellenorTaskResponseCommand::class.java
                ).execute(
                    Key(bellenorGid, taskGid),
                    if (listener == null) null else object : CompletionCallback<Void> {
                        override fun onFailure(error: BellenorError) {
                            listener.onCompleted(error)
                        }

                        override fun onSuccess(result: Void?) {
                            listener.onCompleted(null)
                        }
                    },
                    { PushBellenorTaskResponseCommand(controller, bellenorGid, taskGid) })
        }
    }
}
