/*
 * Keeps locally recorded responses for each bellenor id, keyed by recipient id, and rewrites
 * matching respondents' response types in apply. Accepts can be confirmed or held as waiting
 * depending on maxJoin. Declines carry the stored message. All outer methods are synchronized on
 * the instance, and the nested BellenorResponding objects are reached only through them. Because
 * linkedMapOf keeps insertion order, getFirstResponding yields the oldest response still held.
 */
package com.bellenor.sdk.data.cache

import com.bellenor.sdk.data.database.model.DbBellenorRespondent
import com.bellenor.sdk.domain.model.bellenor.BellenorResponseType

class BellenorResponseCache {
    private val bellenorMap = mutableMapOf<String, BellenorResponding>()

    @Synchronized
    fun apply(
        bellenorId: String,
        respondents: List<DbBellenorRespondent>,
        maxJoin: Int?,
    ): List<DbBellenorRespondent> {
        val responding = bellenorMap[bellenorId] ?: return respondents
        // If there is nothing stored for this bellenor or no recipient matches, the same list
        // instance is returned.
        if (respondents.isEmpty() || respondents.none { responding.get(it.recipientId) != null }) return respondents

        // This count includes rows whose stored type reports isAccepted, unless a local decline is
        // stored for them. Rows with no local entry count, because null is not false. Example:
        // with maxJoin 2, A is accepted with no entry, B is accepted with a local accept, and C is
        // pending with a local accept. The count is 2, so C becomes ACCEPTED_WAITING.
        val acceptedWithoutResponding = respondents.count { it.responseType.isAccepted && responding.get(it.recipientId)?.accepted != false }
        // A null, zero or negative maxJoin never puts anyone into waiting.
        val waitingForResponder = maxJoin != null && maxJoin > 0 && acceptedWithoutResponding >= maxJoin
        return respondents.map { respondent ->
            val item = responding.get(respondent.recipientId) ?: return@map respondent
            if (item.accepted) {
                when (respondent.responseType) {
                    // An unconfirmed accept is promoted to confirmed whatever the capacity count
                    // is.
                    BellenorResponseType.ACCEPTED_UNCONFIRMED -> {
                        respondent.copy(
                            responseType = BellenorResponseType.ACCEPTED_CONFIRMED,
                        )
                    }

                    // Rows already confirmed or waiting keep their current state and object.
                    BellenorResponseType.ACCEPTED_CONFIRMED,
                    BellenorResponseType.ACCEPTED_WAITING,
                    -> {
                        respondent
                    }

                    else -> {
                        // Any other type, for example a declined row that was accepted locally,
                        // moves to waiting or confirmed depending on capacity.
                        respondent.copy(
                            responseType =
                                if (waitingForResponder) {
                                    BellenorResponseType.ACCEPTED_WAITING
                                } else {
                                    BellenorResponseType.ACCEPTED_CONFIRMED
                                },
                        )
                    }
                }
            } else {
                // A row already declined keeps its own declineMessage. Otherwise the local message
                // replaces it, even when that message is null.
                if (respondent.responseType == BellenorResponseType.DECLINED) {
                    respondent
                } else {
                    respondent.copy(
                        responseType = BellenorResponseType.DECLINED,
                        declineMessage = item.message,
                    )
                }
            }
        }
    }

    @Synchronized
    fun clearResponding(bellenorId: String) {
        bellenorMap.remove(bellenorId)
    }

    @Synchronized
    fun getFirstResponding(bellenorId: String): Responding? = bellenorMap[bellenorId]?.firstOrNull()

    @Synchronized
    fun getResponding(
        bellenorId: String,
        recipientId: String,
    ): Responding? = bellenorMap[bellenorId]?.get(recipientId)

    @Synchronized
    fun putResponding(
        bellenorId: String,
        responding: Responding,
    ) {
        val bellenorResponding = bellenorMap.getOrPut(bellenorId) { BellenorResponding() }
        bellenorResponding.put(responding)
    }

    @Synchronized
    fun removeResponding(
        bellenorId: String,
        recipientId: String,
    ) {
        // The emptied BellenorResponding stays in the map. Afterwards apply returns its input
        // unchanged and getFirstResponding returns null.
        bellenorMap[bellenorId]?.remove(recipientId)
    }

    data class Responding(val recipientId: String, val accepted: Boolean, val message: String?)

    class BellenorResponding {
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
