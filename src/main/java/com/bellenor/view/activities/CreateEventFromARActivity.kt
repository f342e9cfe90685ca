/*
 * Turns an availability request into a new event draft and opens this compose screen on it.
 * createIntent clones the source and turns the copy into an auto-accepting event with no deadline,
 * responses, behalf-ofs or comments. It links the copy to the source's gid and passes it as large
 * data. The activity then shows the heading as a fixed subtitle.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.app.AppConfig
import com.bellenor.model.entities.Bellenor
import com.bellenor.model.entities.BellenorHost
import com.bellenor.model.entities.BellenorProfileRecipient
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.ui.navigation.putLargeData

class CreateEventFromARActivity : ComposeBellenorActivity() {
    companion object {
        fun createIntent(context: Context, bellenor: Bellenor, selectedMemberGids: ArrayList<String>?, selectedProfiles: ArrayList<BellenorProfileRecipient>?, hosts: ArrayList<BellenorHost>?): Intent {
            // Outside production builds, a source that is not an availability request throws at
            // once. Production builds let it through, but then no request id is linked below.
            if (!AppConfig.PRODUCTION && bellenor.getType() !== BellenorType.AVAILABILITY) {
                throw IllegalArgumentException("only availability request is allowed")
            }
            val intent = Intent(context, CreateEventFromARActivity::class.java)
            // The clone is edited so the caller's bellenor stays unchanged.
            val newBellenor: Bellenor = bellenor.clone() as Bellenor
            newBellenor.recipientMemberGids = selectedMemberGids
            newBellenor.profileRecipients = selectedProfiles
            newBellenor.setHosts(hosts)
            // forcibly turn the type to EVENT
            newBellenor.setType(BellenorType.EVENT)
            // Clearing these fields means the new event starts with none of the request's
            // deadline, answers, behalf-ofs or comments.
            newBellenor.setAutoAccept(true)
            newBellenor.setDeadlineTimestamp(null)
            newBellenor.setResponses(null)
            newBellenor.setBehalfOfs(null)
            newBellenor.setComments(null)

            // change the gid and id
            newBellenor.setId(0L)
            newBellenor.setGid("")

            // The type is read from the original, because the copy was already switched to EVENT
            // above.
            if (bellenor.getType() === BellenorType.AVAILABILITY) {
                newBellenor.setAvailabilityRequestId(bellenor.getGid())
            }

            intent.putLargeData("serializable_bellenor", newBellenor)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSubtitle(bellenor.heading)
    }

    /**
     * Left empty so that this hook does not replace the heading set in onCreate.
     */
    override fun updateSubtitle() {
        // do nothing
    }
}
