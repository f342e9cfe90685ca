/*
 * Stores the registration username and password, both defaulting to an empty string.
 */
package com.bellenor.model.persist

object RegisterPreferences : Preferences("register") {
    var username: String by autoSave("")
    var password: String? by autoSave("")
}
