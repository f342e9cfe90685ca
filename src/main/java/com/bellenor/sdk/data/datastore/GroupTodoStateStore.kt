/*
 * Keeps the state of a group checklist in preferences named "group_todo": a starting group id and
 * timestamp, plus one boolean flag per step. Each property reads and writes its own key.
 */
package com.bellenor.sdk.data.datastore

import android.content.Context
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.util.persist.ConfigPreferences
import org.koin.core.component.inject

object GroupTodoStateStore : ConfigPreferences<GroupTodoStateStore>("group_todo") {

    private const val ACTIVE = "active"

    /**
     * Koin's inject is lazy, so this resolves on first preference access.
     */
    override val context: Context by SdkKoin.inject()

    /**
     * Reads as "" and 0L below until a value is written.
     */
    var initialGroupId by preference(defaultValue = "", key = "initial_group_id")

    var initialTimestamp by preference(defaultValue = 0L, key = "initial_timestamp")

    // Null when no value has been stored yet
    val isActive: Boolean?
        get() = if (contains(key = ACTIVE)) getBoolean(name = ACTIVE, defValue = true) else null

    var isClub by preference(defaultValue = false, key = "club")

    var isSubgroupCreated by preference(defaultValue = false, key = "subgroup_created")

    var isEventCreated by preference(defaultValue = false, key = "event_created")

    var isAdminInvited by preference(defaultValue = false, key = "admin_invited")

    var isAdminApproved by preference(defaultValue = false, key = "admin_approved")

    var isMemberInvited by preference(defaultValue = false, key = "member_invited")

    var isMemberApproved by preference(defaultValue = false, key = "member_approved")

    var isCompleted by preference(defaultValue = false, key = "completed")

    /**
     * A null argument deletes the key so isActive reads null again, while true or false is stored
     * and read back as is.
     */
    fun setActive(active: Boolean?) {
        if (active == null) remove(name = ACTIVE)
        else setBoolean(name = ACTIVE, value = active)
    }

}
