/*
 * Keeps locally recorded host answers, keyed by bellenor id and then profile id, and overlays them
 * onto host lists passed to apply as ACCEPTED or DECLINED. Each method is synchronized on the
 * instance, so they share one lock over the nested map. Both map levels are insertion-ordered,
 * which decides the entry getFirstAnswering returns.
 */
package com.bellenor.sdk.data.cache

import com.bellenor.sdk.data.database.model.DbBellenorHost
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType

class BellenorHostAnswerCache {
    private val bellenorMap = mutableMapOf<String, MutableMap<String, Boolean>>()

    @Synchronized
    fun apply(
        bellenorId: String,
        hosts: List<DbBellenorHost>,
    ): List<DbBellenorHost> {
        // With no entry for this bellenor, or no host matching a stored profile, the input list is
        // returned as is and no copy is built.
        val map = bellenorMap[bellenorId] ?: return hosts
        if (hosts.isEmpty() || hosts.none { map.containsKey(it.profileId) }) return hosts

        return hosts.map { host ->
            val answering = map[host.profileId] ?: return@map host
            val answerType =
                if (answering) BellenorHostAnswerType.ACCEPTED else BellenorHostAnswerType.DECLINED
            // Hosts whose type already matches are reused as the same object. For example, a
            // stored true against a host already ACCEPTED is left untouched.
            if (host.answerType == answerType) return@map host
            host.copy(answerType = answerType)
        }
    }

    @Synchronized
    fun clearAnswering(bellenorId: String) {
        bellenorMap.remove(bellenorId)
    }

    @Synchronized
    fun getFirstAnswering(bellenorId: String): Pair<String, Boolean>? =
        bellenorMap[bellenorId]?.entries?.firstOrNull()?.let { it.key to it.value }

    @Synchronized
    fun isAnsweringAsAccepted(
        bellenorId: String,
        profileId: String,
    ): Boolean? = bellenorMap[bellenorId]?.get(profileId)

    @Synchronized
    fun putAnswering(
        bellenorId: String,
        profileId: String,
        accepted: Boolean,
    ) {
        val map = bellenorMap.getOrPut(bellenorId) { mutableMapOf() }
        map[profileId] = accepted
    }

    @Synchronized
    fun removeAnswering(
        bellenorId: String,
        profileId: String,
    ) {
        bellenorMap[bellenorId]?.remove(profileId)
        // Dropping the emptied inner map makes later apply calls return early and makes
        // getFirstAnswering return null.
        if (bellenorMap[bellenorId].isNullOrEmpty()) {
            bellenorMap.remove(bellenorId)
        }
    }
}
