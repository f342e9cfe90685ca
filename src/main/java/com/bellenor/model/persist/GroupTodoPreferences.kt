/*
 * Stores a group to-do flow's state in "group_todo" preferences: an initial group id and
 * timestamp, a series of step flags, and a tri-state active flag handled by hand.
 */
package com.bellenor.model.persist

object GroupTodoPreferences : Preferences("group_todo") {

	var initialGroupId by autoSave("", "initial_group_id")

	var initialTimestamp by autoSave(0L, "initial_timestamp")

	var isEventCreated by autoSave(false, "event_created")

	var isAdminInvited by autoSave(false, "admin_invited")

	var isAdminApproved by autoSave(false, "admin_approved")

	/**
	 * `null` when no value is stored; setting `null` removes the stored value.
	 */
	var isActive: Boolean?
		get() {
			// The true default is never used, since getBoolean runs only after contains confirms
			// the key.
			return if (contains("active")) getBoolean("active", true) else null
		}
		set(value) {
			if (null == value) {
				remove("active")
			} else {
				setBoolean("active", value)
			}
		}

	var isMemberInvited by autoSave(false, "member_invited")

	var isMemberApproved by autoSave(false, "member_approved")

	var isCompleted by autoSave(false, "completed")
}
