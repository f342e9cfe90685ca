/*
 * Keeps locally recorded task responses, keyed by task id and then recipient id, and overlays them
 * as ACCEPTED or DECLINED onto task lists. Every public method is synchronized on the instance.
 * applyToTasks hands each task's respondents to applyToRespondents and copies only the tasks whose
 * respondent list came back as a different instance. Insertion order inside TaskResponding decides
 * what getFirstResponding returns.
 */
package com.bellenor.sdk.data.cache

import com.bellenor.sdk.data.database.model.DbBellenorTaskRespondent
import com.bellenor.sdk.data.database.model.DbBellenorTaskWithRelations
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskResponseType

class BellenorTaskResponseCache {
    private val taskMap = mutableMapOf<String, TaskResponding>()

    @Synchronized
    fun applyToTasks(
        tasks: List<DbBellenorTaskWithRelations>,
    ): List<DbBellenorTaskWithRelations> {
        var changed = false
        val newList = tasks.map { task ->
            val responding = taskMap[task.task.id] ?: return@map task
            val newRespondents = applyToRespondents(responding, task.respondents)
            // The identity check passes only when applyToRespondents took its early return. Once
            // any recipient has an entry, map builds a new list even if every element is
            // unchanged, so that task is copied.
            if (newRespondents === task.respondents) return@map task
            changed = true
            task.copy(respondents = newRespondents)
        }
        // When no task changed, the caller gets back the exact list it passed in.
        return if (changed) newList else tasks
    }

    private fun applyToRespondents(
        tr: TaskResponding,
        respondents: List<DbBellenorTaskRespondent>,
    ): List<DbBellenorTaskRespondent> {
        // Returning the same instance here is what lets the identity check in applyToTasks skip
        // the copy.
        if (respondents.isEmpty() || respondents.none { tr.get(it.recipientId) != null }) return respondents

        return respondents.map { respondent ->
            val responding = tr.get(respondent.recipientId) ?: return@map respondent
            if (responding.accepted) {
                // Unlike BellenorResponseCache, accepts carry no capacity check and have a single
                // ACCEPTED outcome.
                if (respondent.responseType != BellenorTaskResponseType.ACCEPTED) {
                    respondent.copy(responseType = BellenorTaskResponseType.ACCEPTED)
                } else {
                    respondent
                }
            } else {
                if (respondent.responseType != BellenorTaskResponseType.DECLINED) {
                    // The local message, possibly null, overwrites answerMessage only when the row
                    // was not already DECLINED.
                    respondent.copy(responseType = BellenorTaskResponseType.DECLINED, answerMessage = responding.message)
                } else {
                    respondent
                }
            }
        }
    }

    @Synchronized
    fun clearResponding(taskId: String) {
        taskMap.remove(taskId)
    }

    @Synchronized
    fun getFirstResponding(taskId: String): Responding? = taskMap[taskId]?.firstOrNull()

    @Synchronized
    fun getResponding(
        taskId: String,
        recipientId: String,
    ): Responding? = taskMap[taskId]?.get(recipientId)

    @Synchronized
    fun putResponding(
        taskId: String,
        responding: Responding,
    ) {
        val tr = taskMap.getOrPut(taskId) { TaskResponding() }
        tr.put(responding)
    }

    @Synchronized
    fun removeResponding(
        taskId: String,
        recipientId: String,
    ) {
        // The task's emptied TaskResponding is kept in the map. Afterwards applyToTasks leaves
        // that task as it is.
        taskMap[taskId]?.remove(recipientId)
    }

    data class Responding(val recipientId: String, val accepted: Boolean, val message: String?)

    /**
     * Overwriting a recipient with put keeps its first insertion position, so firstOrNull returns
     * the earliest recipient still held.
     */
    class TaskResponding {
        private val respondingMap = linkedMapOf<String, Responding>()

        fun put(responding: Responding) {
            respondingMap[responding.recipientId] = responding
        }

        fun remove(recipientId: String) {
            respondingMap.remove(recipientId)
        }

        fun get(recipientId: String): Responding? = respondingMap[recipientId]

        fun firstOrNull(): Responding? = respondingMap.values.firstOrNull()
    }
}
