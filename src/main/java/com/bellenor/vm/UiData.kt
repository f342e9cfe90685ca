/*
 * Holds a bellenor with its responses grouped into four lists: attending, waitlisted, awaiting a
 * reply and declined. Each list defaults to null and can be reassigned later.
 */
package com.bellenor.vm

import com.bellenor.model.entities.Bellenor
import com.bellenor.model.entities.BellenorResponse

data class UiData(
    val bellenor: Bellenor?,
    var attendList: List<BellenorResponse>? = null, // 参与
    var waitingList: List<BellenorResponse>? = null, // 等待候补
    var unansweredList: List<BellenorResponse>? = null, // 等待回复
    var declinedList: List<BellenorResponse>? = null // 不参与
)
