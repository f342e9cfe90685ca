package com.bellenor.model.persist

/**
 * Preference cache for storing the hidden state of payment widgets
 */
object PaymentWidgetPreferences : Preferences("PaymentWidget") {

    private const val LAST_TIME_CLEAN_PREFERENCE = "last_time_clean_preference"

    /**
     * Widget time keys are this prefix joined directly to the payment id, with no separator.
     */
    private const val PREFIX_WIDGET_TIME = "widget_time"
    private const val LAST_TIME_WIDGET_IN_FULL_SCREEN = "lastTimeWidgetDisplayedAsFullScreen"


    /**
     * Date of last preferences clean up
     */
    var lastCleanTime: Long by autoSave(0L, LAST_TIME_CLEAN_PREFERENCE)

    /**
     * Whether a widget was last displayed as full screen
     */
    var lastTimeWidgetDisplayedAsFullScreen: Boolean by autoSave(false, LAST_TIME_WIDGET_IN_FULL_SCREEN)

    /**
     * 259200000 ms is 3 × 24 × 60 × 60 × 1000, i.e. three days.
     */
    private const val THREE_DAYS = 259200000

    /**
     * Check if the payment widget is hidden
     *
     * @param paymentId the payment id
     * @return true if hidden
     */
    @JvmStatic
    fun isWidgetHidden(paymentId: String): Boolean {
        // Ids that were never stored read as not hidden.
        return getBoolean(paymentId, false)
    }

    /**
     * Remove all stored entries except those belonging to the given payment ids.
     *
     */
    fun clearExceptId(vararg paymentId: String) {
        // Get all keys
        val keySet = keys.toMutableSet()

        // Ignore preferences stored in this class
        keySet.remove(LAST_TIME_CLEAN_PREFERENCE)
        // Without these removals, cleanup would also reset lastCleanTime and the full-screen flag.
        keySet.remove(LAST_TIME_WIDGET_IN_FULL_SCREEN)

        // for except Ids, not going to remove.
        for (exceptId in paymentId) {
            // The hidden state is stored under the bare payment id.
            keySet.remove(exceptId)

            // Keep the widget time as well
            keySet.remove(PREFIX_WIDGET_TIME + exceptId)
        }

        // Edit all the items.
        bulkEdit {
            val iterator = keySet.iterator()
            while (iterator.hasNext()) {
                val key = iterator.next()

                // Remove the key
                remove(key)
            }
        }
    }

    /**
     * Check if the widget has been shown during the last three days by checking the stored widget time.
     */
    fun needToShowWidgetFullScreen(paymentId: String): Boolean {
        val lastTimeWidgetDisplayedAsFullScreen = getLong(PREFIX_WIDGET_TIME + paymentId, -1)

        // A missing time reads as -1, so a widget never shown is always due; exactly three days
        // does not count.
        return System.currentTimeMillis() - lastTimeWidgetDisplayedAsFullScreen > THREE_DAYS
    }

    /**
     * Set the widget hidden state
     *
     * @param paymentId the payment id
     * @param hidden    true if the widget should be hidden
     */
    fun setWidgetHidden(paymentId: String, hidden: Boolean) {
        setBoolean(paymentId, hidden)
    }

    /**
     * Set the last time a particular widget was shown in full screen (full screen showing widget).
     * @param paymentId The widget Id's to set the time for.
     */
    fun setWidgetShownInFullScreenTime(vararg paymentId: String) {
        bulkEdit {
            for (id in paymentId) {
                setLong(PREFIX_WIDGET_TIME + id, System.currentTimeMillis())
            }
        }
    }

}
