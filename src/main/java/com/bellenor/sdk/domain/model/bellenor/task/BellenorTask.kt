/*
 * Models a task and decides whether it can still be taken.
 */
package com.bellenor.sdk.domain.model.bellenor.task

data class BellenorTask(
    val id: String,
    val bellenorId: String,
    val name: String,
    val taskType: BellenorTaskType,
    val description: String? = null,
    val adultsOnly: Boolean = false,
    val limitCount: Int = 0,
    val remainingCount: Int = 0,
    val respondents: List<BellenorTaskRespondent> = emptyList(),
) {
    /**
     * A limitCount below 1 means no limit. An OPEN task with limit 0 and remaining 0 is takeable;
     * one with limit 5 and remaining 0 is not.
     */
    fun isOpenToTake(): Boolean = taskType == BellenorTaskType.OPEN && (remainingCount > 0 || limitCount < 1) // Infinite
}
