/*
 * Migrates calendar settings from per-profile binary files whose fields are read with
 * DataInputStream in big-endian order. load opens one profile's file, reads the leading version
 * int and passes the stream to readSettings, which decodes every field strictly in file order. Any
 * read failure becomes null. hasLegacyFiles tells callers whether a migration is needed, and
 * deleteAll removes the files afterwards, so whatever is needed must be loaded before deleting.
 */
package com.bellenor.app.migration

import android.content.Context
import com.bellenor.sdk.domain.model.calendar.CalendarSettings
import com.bellenor.sdk.domain.model.calendar.CalendarSyncFilter
import com.bellenor.sdk.domain.model.calendar.GroupCalendarOverride
import com.bellenor.utils.Logger
import com.bellenor.utils.SysUtils
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Reads legacy calendar settings that were serialized into per-profile binary
 * files under `filesDir/calendar_settings/<profileId>`, and deletes those files.
 */
object CalendarSettingsCompat {

    private const val TAG = "CalendarSettingsCompat"
    private const val DIR_NAME = "calendar_settings"

    /** Legacy format version whose files start with the four sync filter flags. */
    private const val LEGACY_VERSION = 2

    private fun settingsDir(context: Context): File? {
        val filesDirectory = context.filesDir ?: return null
        return File(filesDirectory, DIR_NAME)
    }

    /**
     * The profile id is used directly as the file name inside the settings directory.
     */
    private fun settingsFile(context: Context, profileId: String): File? {
        val directory = settingsDir(context) ?: return null
        return File(directory, profileId)
    }

    /**
     * Whether the legacy `calendar_settings/` directory still contains any files.
     */
    fun hasLegacyFiles(context: Context): Boolean {
        val directory = settingsDir(context) ?: return false
        if (!directory.isDirectory) {
            return false
        }
        // list() returns null on an I/O error, which is treated the same as an empty directory.
        val children = directory.list()
        return children != null && children.isNotEmpty()
    }

    /**
     * Loads and parses a single legacy blob file, or returns `null` when the
     * profile id is empty or the file is absent or unreadable.
     */
    fun load(context: Context, profileId: String): CalendarSettings? {
        if (profileId.isEmpty()) {
            return null
        }
        val file = settingsFile(context, profileId) ?: return null
        if (!file.exists()) {
            return null
        }
        var dis: DataInputStream? = null
        return try {
            // The first int is the format version. Any Throwable, such as an EOFException from a
            // truncated file, is logged and turned into null, and the stream is closed in finally
            // either way.
            dis = DataInputStream(FileInputStream(file))
            readSettings(dis, dis.readInt())
        } catch (e: Throwable) {
            Logger.loge(TAG, "failed to read legacy CalendarSettings", e)
            null
        } finally {
            SysUtils.closeSilently(dis)
        }
    }

    @Throws(IOException::class)
    private fun readSettings(dis: DataInputStream, version: Int): CalendarSettings {
        val filterDirectInvitations: Boolean
        val filterGroupInvitations: Boolean
        val filterHiddenGroups: Boolean
        val filterNotGoing: Boolean
        // Only version 2 stores the four filter flags. For any other version no bytes are consumed
        // and the defaults apply, so the next read, calendarId, starts right after the version
        // int.
        if (version == LEGACY_VERSION) {
            filterDirectInvitations = dis.readBoolean()
            filterGroupInvitations = dis.readBoolean()
            filterHiddenGroups = dis.readBoolean()
            filterNotGoing = dis.readBoolean()
        } else {
            filterDirectInvitations = true
            filterGroupInvitations = true
            filterHiddenGroups = false
            filterNotGoing = false
        }

        // A negative stored value marks the field as unset, so a stored -1 gives a null calendar
        // id or null reminder minutes.
        val calendarId = dis.readInt().let { if (it < 0) null else it.toInt() }
        val reminderMinutes = dis.readLong().let { if (it < 0) null else it }
        val filter = CalendarSyncFilter(
            filterDirectInvitations,
            filterGroupInvitations,
            filterHiddenGroups,
            filterNotGoing,
        )

        val overrideCount = dis.readInt()
        // maxOf keeps the initial capacity at 1 or more when the count is zero or negative, and
        // repeat runs zero times for a negative count. File order is preserved; a repeated group
        // id keeps its first position but takes the last value.
        val perGroup = LinkedHashMap<String, GroupCalendarOverride>(maxOf(overrideCount, 1))
        repeat(overrideCount) {
            val groupId = dis.readUTF()
            // Unlike the top-level reminder, per-group and per-type reminders are kept as read,
            // including negative values.
            val reminder = dis.readLong()
            val exportAll = dis.readBoolean()
            val typeCount = dis.readInt()
            val reminderPerType = LinkedHashMap<String, Long>(maxOf(typeCount, 1))
            repeat(typeCount) {
                val eventTypeId = dis.readUTF()
                val typeReminder = dis.readLong()
                reminderPerType[eventTypeId] = typeReminder
            }
            perGroup[groupId] = GroupCalendarOverride(
                reminder,
                exportAll,
                reminderPerType,
            )
        }
        return CalendarSettings(
            calendarId,
            reminderMinutes,
            filter,
            perGroup,
        )
    }

    /** Deletes every legacy blob file and then the containing directory. */
    fun deleteAll(context: Context) {
        val directory = settingsDir(context) ?: return
        if (!directory.exists()) {
            return
        }
        try {
            // Only direct children are deleted and each result is ignored. directory.delete
            // succeeds only if the directory ends up empty.
            val files = directory.listFiles()
            if (files != null) {
                for (file in files) {
                    file.delete()
                }
            }
            directory.delete()
        } catch (ignored: Throwable) {
            // Best-effort cleanup.
        }
    }
}
