package com.bellenor.notification.formatter

/**
 * The formatters here return an empty string instead of throwing on unusable arguments.
 */
interface NotificationArgFormatter {

    /**
     * Format notification arguments for displaying.
     */
    fun format(): String
}
