/*
 * Holds two values kept in the "user_behaviors" preference set.
 */
package com.bellenor.model.persist

internal object UserBehaviorPreferences: Preferences("user_behaviors") {

    var isCancelAddingMembershipAlerted by autoSave(false)

    var groupTodoGuideFeedback by autoSave("")
}
