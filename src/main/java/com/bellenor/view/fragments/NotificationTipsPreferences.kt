/*
 * Stores whether group notification tips were shown, one flag per profile.
 */
package com.bellenor.view.fragments

import com.bellenor.model.Self
import com.bellenor.model.persist.Preferences

internal object NotificationTipsPreferences : Preferences("notification_tips") {
    /**
     * Defaults to false; the key string is built once, when the object initializes.
     */
    var groupNotificationTipsShown: Boolean by autoSave(false, "${Self.profileGid}_tips_shown")
}
