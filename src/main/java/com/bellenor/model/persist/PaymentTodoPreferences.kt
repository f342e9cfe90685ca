/*
 * Tracks payment flags in the payment_todo preferences: a hidden flag under "hidden_"+id and an
 * inactive-mark time under "inactive_time_"+id, plus the last clean time and an active flag. A
 * payment counts as active again once more than three days pass after its mark.
 */
package com.bellenor.model.persist

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object PaymentTodoPreferences : Preferences("payment_todo") {

    private fun cleanExceptIds(ids: Set<String>) {
        for (id in ids) {
            remove(id)
        }
        setLong(LAST_CLEAN_TIMESTAMP, System.currentTimeMillis())
    }

    private fun markPaymentsAsInactive(paymentIds: List<String>, currentTime: Long) {
        for (paymentId in paymentIds) {
            setLong(PREFIX_INACTIVE_TIME + paymentId, currentTime)
        }
    }

    /**
     * Removes every key not belonging to the given payments and keeps the two bookkeeping keys.
     * Example: keys {hidden_a, inactive_time_b, hidden_c, active} with ids [a, b] leave only
     * hidden_c to remove.
     */
    fun cleanExcept(paymentIds: Collection<String>) {
        val keys = keys.toMutableSet().apply {
            remove(LAST_CLEAN_TIMESTAMP)
            remove(ACTIVE)
        }
        for (id in paymentIds) {
            keys.remove(PREFIX_HIDDEN + id)
            keys.remove(PREFIX_INACTIVE_TIME + id)
        }
        if (keys.isNotEmpty()) {
            bulkEdit { cleanExceptIds(keys) }
        } else {
            setLong(LAST_CLEAN_TIMESTAMP, System.currentTimeMillis())
        }
    }

    fun setPaymentHidden(paymentId: String, hidden: Boolean) {
        setBoolean(PREFIX_HIDDEN + paymentId, hidden)
    }

    @JvmStatic
    fun isPaymentHidden(paymentId: String) = getBoolean(PREFIX_HIDDEN + paymentId, false)

    fun isPaymentActive(paymentId: String): Boolean {
        val hiddenTimestamp = getLong(PREFIX_INACTIVE_TIME + paymentId, 0L)
        // With no stored mark the timestamp is 0, so the payment reads as active.
        return System.currentTimeMillis() - hiddenTimestamp > THREE_DAYS
    }

    fun markPaymentAsInactive(paymentIds: List<String>) {
        if (paymentIds.isEmpty()) {
            return
        }
        val currentTimeStamp = System.currentTimeMillis()
        // A single id is written directly; several share one bulkEdit with the same timestamp.
        if (paymentIds.size == 1) {
            setLong(PREFIX_INACTIVE_TIME + paymentIds[0], currentTimeStamp)
        } else {
            bulkEdit { markPaymentsAsInactive(paymentIds, currentTimeStamp) }
        }
    }

    var lastCleanTimestamp by autoSave(0L, LAST_CLEAN_TIMESTAMP)

    var isActive by autoSave(false, ACTIVE)

    private const val LAST_CLEAN_TIMESTAMP = "last_time_clean_preference"

    private const val PREFIX_HIDDEN = "hidden_"

    private const val PREFIX_INACTIVE_TIME = "inactive_time_"

    private const val ACTIVE = "active"

    /**
     * 259,200,000 ms.
     */
    private const val THREE_DAYS = 3L * 24L * 60L * 60L * 1000L
}
