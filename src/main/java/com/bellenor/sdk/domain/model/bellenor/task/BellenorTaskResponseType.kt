package com.bellenor.sdk.domain.model.bellenor.task

enum class BellenorTaskResponseType {
    DECLINED,
    ACCEPTED,
    NOANSWER,
    UNANSWERED,
    ;

    /**
     * Sort key: a response-state flag in the high bits combined with the low 24 bits
     * of [index]. States other than ACCEPTED and DECLINED share the flag 0x04000000.
     */
    fun order(index: Int): Int {
        val stateOrder: Int = when (this) {
            ACCEPTED -> 0x08000000
            DECLINED -> 0x01000000
            else -> 0x04000000
        }
        // ACCEPTED at index 5 gives 0x08000005; the mask stops large indexes from spilling into
        // the flag bits.
        return stateOrder or (index and 0x00FFFFFF)
    }

    companion object {
        /**
         * UNANSWERED still counts as answerable; only null and NOANSWER do not.
         */
        fun answerable(type: BellenorTaskResponseType?): Boolean =
            type != null && type != NOANSWER
    }
}
