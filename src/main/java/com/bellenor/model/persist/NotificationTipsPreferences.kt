/*
 * Keeps tip state in the notification_tips preferences: whether group notification tips were
 * shown, and when the settings tip was last shown.
 */
package com.bellenor.model.persist

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.model.Self
import com.bellenor.utils.DateUtils

@StabilityInferred(parameters = 0)
object NotificationTipsPreferences : Preferences("notification_tips") {

    /**
     * The key embeds Self.profileGid as read when this object is initialized.
     */
    var groupNotificationTipsShown by autoSave(false, "${Self.profileGid}_tips_shown")

    private var groupNotificationSettingsTipsShownTime by autoSave(0L)

    fun saveGroupNotificationSettingsTipsShownTime() {
        groupNotificationSettingsTipsShownTime = System.currentTimeMillis()
    }

    /**
     * Shown when no time was recorded (0) or when more than DateUtils.YEAR_IN_MILLIS has passed
     * since it was.
     */
    fun shouldShowGroupNotificationSettingsTips(): Boolean = if (groupNotificationSettingsTipsShownTime == 0L) {
        true
    } else {
        System.currentTimeMillis() - groupNotificationSettingsTipsShownTime > DateUtils.YEAR_IN_MILLIS
    }
}
