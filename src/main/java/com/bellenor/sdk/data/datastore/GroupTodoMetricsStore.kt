package com.bellenor.sdk.data.datastore

import android.content.Context
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.util.persist.ConfigPreferences
import org.koin.core.component.inject

/**
 * Metrics data to track group TODO progress.
 */
internal object GroupTodoMetricsStore : ConfigPreferences<GroupTodoMetricsStore>("group_todo_metrics") {
    /**
     * Injected lazily from SdkKoin, so Koin must be started before any preference is touched.
     */
    override val context: Context by SdkKoin.inject()

    var initialGroupId: String by preference("", "initial_group_id")
    var initialTimestamp: Long by preference(0L, "initial_timestamp")
    var isEventCreated: Boolean by preference(false, "event_created")
    var isAdminInvited: Boolean by preference(false, "admin_invited")
    var isAdminApproved: Boolean by preference(false, "admin_approved")
    var isMemberInvited: Boolean by preference(false, "member_invited")
    var isMemberApproved: Boolean by preference(false, "member_approved")
    var isCompleted: Boolean by preference(false, "completed")

    /** Tri-state value: null when it has never been set. */
    fun isActive(): Boolean? = ACTIVE.takeIf { contains(ACTIVE) }?.let { getBoolean(ACTIVE, true) }

    /**
     * Passing null removes the key, so isActive reports null again rather than false.
     */
    fun setActive(value: Boolean?) =
        value?.let {
            setBoolean(ACTIVE, it)
        } ?: remove(ACTIVE)

    private const val ACTIVE= "active"
}
