/*
 * Task response kinds, with a packed rank-plus-index sort key and lookup by ordinal.
 */
package com.bellenor.db.schema.type

enum class BellenorTaskResponseType {
    DECLINED, ACCEPTED, NOANSWER, UNANSWERED;


    fun order(index: Int): Int {
        val order = when (this) {
            ACCEPTED -> 0x08000000
            DECLINED -> 0x01000000
            else -> 0x04000000
        }
        // ACCEPTED ranks 0x08, DECLINED 0x01 and others 0x04, so ACCEPTED with index 7 gives
        // 0x08000007.
        return order or (index and 0xFFFFFF)
    }

    companion object {
        private val values = BellenorTaskResponseType.values()

        fun answerable(type: BellenorTaskResponseType?): Boolean {
            return type != null && type !== NOANSWER
        }

        @JvmStatic
        fun fromInt(value: Int) = values[value]
    }
}
