/*
 * Plain holder, kept by @Keep for reflective mapping, listing a member's group-contact flag, the
 * members they guard, and the bellenors and series they solely host.
 */
package com.bellenor.model.pojo

import androidx.annotation.Keep

@Keep
class GroupLeaveInfo {
	var groupId: String? = null

	var memberId: String? = null

	var groupContact = false

	var guardianOfMembers: Array<GuardianOfMember>? = null

	var soleHostSponds: Array<SoleHostBellenor>? = null

	var soleHostSeries: Array<SoleHostSeries>? = null

	@Keep
	class GuardianOfMember {
		var memberId: String? = null

		/**
		 * Applies to this one guarded member only.
		 */
		var soleGuardian = false
	}

	@Keep
	class SoleHostBellenor {
		var bellenorId: String? = null

		var bellenorName: String? = null
	}

	@Keep
	class SoleHostSeries {
		var seriesId: String? = null

		var bellenorId: String? = null

		var bellenorName: String? = null
	}
}
