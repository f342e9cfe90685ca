/*
 * Persists lastAccessedGroupActivity in preferences named gam_preferences through an autoSave
 * delegate.
 */
package com.bellenor.ad

import com.bellenor.model.persist.Preferences

object AdPreferences: Preferences("gam_preferences") {

    var lastAccessedGroupActivity by autoSave("")
}
