/*
 * Keeps notification settings keyed by gid, with one reserved gid for the global row. Reading the
 * global row creates and stores a default row when none exists. Saving from a ProfilePrivacy
 * writes the global settings under the reserved gid, then saves each group setting with the gid it
 * already has.
 */
package com.bellenor.model.dao

import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.NotificationSetting
import com.bellenor.model.orm.BaseSingleKeyDao
import com.bellenor.model.pojo.ProfilePrivacy
import com.bellenor.annotation.orm.AssertKeyColumns

@AssertKeyColumns(
    table = "group_notification_settings",
    keys = ["gid"]
)
class NotificationSettingsDao : BaseSingleKeyDao<NotificationSetting>(
    NotificationSetting::class.java, Tables.NotificationSettings::class.java
) {
    fun getGlobalSettings(): NotificationSetting {
        var result = get(GROUP_ID_GLOBAL_SETTING)
        if (result == null) {
            result = NotificationSetting().apply {
                gid = GROUP_ID_GLOBAL_SETTING
            }
            // The default is stored so later calls read this row instead of building a new one
            // each time.
            save(result)
        }
        return result
    }

    /**
     * Holds this DAO's lock, so two profile saves run one after the other; the other methods take
     * no lock.
     */
    @Synchronized
    fun saveFromProfilePrivacy(privacy: ProfilePrivacy) {
        saveGlobalSettings(privacy.globalPushSettings)
        // A null map is skipped; no group settings are written then.
        privacy.groupPushSettings?.values?.let {
            for (setting in it) {
                save(setting)
            }
        }
    }

    fun saveGlobalSettings(setting: NotificationSetting) {
        // Mutates the caller's object, so it always lands in the global row whatever gid it
        // carried.
        setting.gid = GROUP_ID_GLOBAL_SETTING
        save(setting)
    }

    companion object {
        const val GROUP_ID_GLOBAL_SETTING = "global_push_settings"
    }
}
