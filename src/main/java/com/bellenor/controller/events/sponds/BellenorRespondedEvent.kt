/*
 * Signals responses to one bellenor, noting their source and a list of per-responder entries.
 * Callers fill the list with addBehalf after construction. They then read it by index below
 * behalfCount or search it by response type.
 */
package com.bellenor.controller.events.sponds

import com.bellenor.db.schema.type.ResponderType
import com.bellenor.db.schema.type.BellenorResponseType
import com.bellenor.model.pojo.RespondEventFrom
import com.bellenor.sdk.domain.eventbus.Event

class BellenorRespondedEvent(bellenorGid: String, val from: RespondEventFrom) : BaseSingleBellenorEvent(Event.EventType.BELLENOR_RESPONDED, bellenorGid) {
    private val behalfList: MutableList<Behalf> = ArrayList()
    fun addBehalf(behalf: Behalf) {
        behalfList.add(behalf)
    }

    /**
     * Compares response types by identity and returns the first match in insertion order, or null
     * when none matches.
     */
    fun findBehalf(responseType: BellenorResponseType): Behalf? {
        for (behalf in behalfList) {
            if (behalf.responseType === responseType) {
                return behalf
            }
        }
        return null
    }

    /**
     * Throws IndexOutOfBoundsException unless 0 <= index < behalfCount.
     */
    fun getBehalf(index: Int): Behalf {
        return behalfList[index]
    }

    val behalfCount: Int
        get() = behalfList.size

    data class Behalf(
            val displayName: String,
            val responderGid: String,
            val responderType: ResponderType,
            val responseType: BellenorResponseType,
            val orderIndex: Int,
            val isSelf: Boolean
    )

}
