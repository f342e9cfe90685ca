package com.bellenor.view.activities

import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.model.bellenor.EditedBellenor
import com.bellenor.sdk.domain.model.profile.ProfileReference

/**
 * Recipient step of the flows that create or clone a bellenor: the selection is written into the
 * bellenor that the next step edits.
 */
abstract class BellenorSelectGroupRecipientsActivity : SelectGroupRecipientsActivity() {

    fun fillBellenor(bellenor: EditableBellenor) {
        bellenor.groupId = groupGid
        bellenor.recipients = EditedBellenor.Recipients(
            subgroupIds = subgroupGids.orEmpty().toSet(),
            memberIds = selectedMemberGids.orEmpty(),
            guardians = selectedGuardians.orEmpty().map { ProfileReference(it.profileGid, it.phoneNumber, it.email) },
        )
    }
}
