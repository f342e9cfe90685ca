/*
 * Enumerates seven change kinds: four deletions, then profile and group changes.
 */
package com.bellenor.db.schema.type

enum class UnsolvedChangeType {
	GUARDIAN_DELETED,

	MEMBERSHIP_DELETED,
	SUBGROUP_DELETED,
	SUBGROUP_MEMBERSHIP_RELATION_DELETED,

	GUARDIAN_PROFILE_CHANGED,
	MEMBERSHIP_PROFILE_CHANGED,
	GROUP_CHANGED,
}
