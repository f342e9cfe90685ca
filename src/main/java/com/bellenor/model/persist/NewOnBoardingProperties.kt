/*
 * Two on-boarding flags, both false until set, kept through autoSave.
 */
package com.bellenor.model.persist

object NewOnBoardingProperties : Preferences("new_on_boarding") {
    var initialized: Boolean by autoSave(false)
    var isNewFlowEnabled: Boolean by autoSave(false)
}
