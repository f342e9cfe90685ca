/*
 * Lets the user pick hosts and returns the picked IDs to the caller. createIntent hands this class
 * to the shared picker base, which builds the launch intent. A back press goes through eDone,
 * which copies the launch intent, stores the inherited selectedHosts under "selected_hosts" and
 * finishes. getResultProfileIds reads that same key back.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.ui.navigation.getStringListSmart
import com.bellenor.sdk.ui.navigation.putStringListSmart

class SelectBellenorHostsActivity : BellenorHostsPickerActivity() {

    companion object {

        @JvmStatic
        fun createIntent(
            context: Context,
            bellenorType: BellenorType?,
            groupGid: String?,
            subgroupGids: ArrayList<String>?,
            selectedHosts: ArrayList<String>?,
            invitedHosts: ArrayList<String>?,
        ): Intent =
            BellenorHostsPickerActivity.createIntent(
                context, SelectBellenorHostsActivity::class.java,
                bellenorType, groupGid, subgroupGids, selectedHosts, invitedHosts
            )

        /**
         * A missing list gives an empty set, and repeated IDs collapse into one entry.
         */
        fun getResultProfileIds(data: Intent): Set<String> =
            data.getStringListSmart("selected_hosts")?.toSet() ?: emptySet()
    }

    private fun eDone() {
        val contactIds = selectedHosts

        // With nothing selected no result is set, so the caller gets Android's default cancelled
        // result.
        if (contactIds.isNotEmpty()) {
            val result = Intent(intent)
            result.putStringListSmart("selected_hosts", contactIds)
            setResult(RESULT_OK, result)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This callback replaces the default back handling, so eDone has to call finish itself.
        onBackPressedDispatcher.addCallback { eDone() }
    }
}
