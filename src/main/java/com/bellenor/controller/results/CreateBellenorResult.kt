/*
 * A Serializable holder for a created bellenor's ids and creation flags; the fixed
 * serialVersionUID keeps serialized forms readable while the fields stay unchanged.
 */
package com.bellenor.controller.results

import java.io.Serializable

class CreateBellenorResult(
        val bellenorId: Long,
        val bellenorGid: String,
        val isFirstCreation: Boolean,
        val isAdhoc: Boolean,
        val isSelectiveInvite: Boolean
) : Serializable {
    companion object {
        private const val serialVersionUID = -3771453251605048966L
    }
}
