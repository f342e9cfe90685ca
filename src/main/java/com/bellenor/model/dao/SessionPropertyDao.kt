/*
 * Keeps named string values in the session properties table, one row per name, with helpers that
 * read and write booleans and longs. Reads go through get, which looks up the row by name; writes
 * go through the synchronized string save, which creates, updates or deletes that row, so a null
 * value means the row is absent.
 */
package com.bellenor.model.dao

import android.text.TextUtils
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.SessionProperty
import com.bellenor.model.orm.BaseDao

class SessionPropertyDao : BaseDao<SessionProperty>(SessionProperty::class.java, Tables.SessionProperties::class.java) {

    /**
     * Deleting is saving null, so this also returns true when no row exists.
     */
    fun delete(name: String): Boolean {
        return save(name, null as String?)
    }

    operator fun get(name: String): SessionProperty? {
        return query().selection(SELECTION).selectionArgs(arrayOf(name)).executeAsOne()
    }

    fun getBoolean(name: String): Boolean {
        return getBooleanValue(get(name))
    }

    fun getLong(name: String): Long? {
        return getLongValue(get(name))
    }

    fun getString(name: String): String? {
        return get(name)?.value
    }

    /**
     * Synchronized on this instance so the read-then-write below cannot interleave with another
     * save call.
     */
    @Synchronized
    fun save(name: String, value: String?): Boolean {
        val property = get(name)
        return when {
            property == null -> when (value) {
                // No row and nothing to store, so there is nothing to do and this counts as
                // success.
                null -> true
                else -> create(SessionProperty().apply {
                    this.name = name
                    this.value = value
                })
            }
            value == null -> delete(property)
            else -> {
                property.value = value
                update(property)
            }
        }
    }

    fun save(name: String, value: Boolean): Boolean {
        // Saving false deletes the row instead of storing "false", and getBoolean still reads a
        // missing row as false.
        return save(name, when (value) {
            true -> value.toString()
            else -> null
        })
    }

    fun save(name: String, value: Long?): Boolean {
        return save(name, value?.toString())
    }

    val isGroupInvitesSynced: Boolean
        get() = getBoolean("isGroupInvitesSynced")

    val isGroupsSynced: Boolean
        get() = getBoolean("isGroupsSynced")

    fun setGroupInvitesSynced(isSynced: Boolean) {
        save("isGroupInvitesSynced", isSynced)
    }

    fun setGroupsSynced(isSynced: Boolean) {
        save("isGroupsSynced", isSynced)
    }

    private fun getBooleanValue(property: SessionProperty?): Boolean {
        return (property?.value?.let { value -> when {
            TextUtils.isEmpty(value) -> null
            else -> value.toBoolean()
        } }) ?: false
    }

    /**
     * Missing, empty or unparsable text gives null: "42" gives 42, while "12a" gives null.
     */
    private fun getLongValue(property: SessionProperty?): Long? {
        return property?.value?.let { value -> when {
            value.isEmpty() -> null
            else -> try {
                value.toLong()
            } catch (x : Exception) {
                null
            }
        } }
    }

    companion object {

        private const val SELECTION = "name=?"

    }

}
