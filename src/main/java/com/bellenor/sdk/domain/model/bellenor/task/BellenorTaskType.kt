package com.bellenor.sdk.domain.model.bellenor.task

enum class BellenorTaskType {
    ASSIGNED,

    OPEN,
    ;

    /**
     * Sends the constant name unchanged, so renaming a constant changes the protocol value.
     */
    fun toProtocolString(): String = name

    companion object {
        /** Falls back to [OPEN] for null, empty or unknown values. */
        @JvmStatic
        fun fromProtocolString(value: String?): BellenorTaskType =
            value?.takeIf { it.isNotEmpty() }
                ?.let { runCatching { valueOf(it) }.getOrNull() }
                ?: OPEN
    }
}
