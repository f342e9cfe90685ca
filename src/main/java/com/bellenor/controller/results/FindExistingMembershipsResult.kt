/*
 * Wraps a list of ExistingMembership entries, each Serializable and marked @Keep so code shrinkers
 * leave it intact.
 */
package com.bellenor.controller.results

import androidx.annotation.Keep
import java.io.Serializable
import java.util.ArrayList

class FindExistingMembershipsResult(
    val existingMemberships: ArrayList<ExistingMembership>,
) {
    @Keep
    class ExistingMembership(
        val name: String? = null,
        val guardians: Array<String>?,
        val groupMembershipId: String?,
    ) : Serializable {
        /**
         * False for both a null and an empty guardians array.
         */
        fun hasGuardians(): Boolean = !guardians.isNullOrEmpty()

        companion object {
            private const val serialVersionUID = -7851996665561187150L
        }
    }
}
