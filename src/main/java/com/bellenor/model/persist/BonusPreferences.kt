/*
 * Holds two boolean bonus flags persisted through autoSave, both starting false.
 */
package com.bellenor.model.persist

object BonusPreferences : Preferences("bonus_properties") {
    var isRegisterNewCards by autoSave(false)
    var chooseGroupAfterRegister by autoSave(false)
}
