/*
 * Event of type BELLENOR_TASK_RESPONDED for one bellenor and task, holding Behalf records in
 * insertion order; producers call addBehalf, consumers read by index below getBehalfCount.
 */
package com.bellenor.controller.events.sponds

import com.bellenor.db.schema.type.ResponderType
import com.bellenor.db.schema.type.BellenorTaskResponseType
import com.bellenor.sdk.domain.eventbus.Event

class BellenorTaskRespondedEvent(bellenorGid: String, val taskGid: String) : BaseSingleBellenorEvent(Event.EventType.BELLENOR_TASK_RESPONDED, bellenorGid) {

    private val behalfList = ArrayList<Behalf>()

    fun addBehalf(behalf: Behalf) {
        behalfList.add(behalf)
    }

    /**
     * Indexes follow insertion order; an index outside 0 until getBehalfCount() throws
     * IndexOutOfBoundsException.
     */
    fun getBehalf(index: Int): Behalf {
        return behalfList[index]
    }

    fun getBehalfCount(): Int {
        return behalfList.size
    }

    data class Behalf(
        val responderGid: String,
        val responderType: ResponderType,
        val responseType: BellenorTaskResponseType,
        val isSelf: Boolean
    )
}
