/*
 * Lets the user pick hosts on the shared picker screen and add them to the bellenor named by the
 * "bellenor_gid" extra, which the companion's createIntent adds on top of the picker's own intent.
 * The extended button is enabled only while no modal progress runs and at least one host is
 * selected. Its click sends the selection through AddBellenorHostsUseCase, then returns RESULT_OK
 * and finishes on success, or shows an error toast and stays open on failure.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.usecase.bellenor.AddBellenorHostsUseCase
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

class AddBellenorHostsActivity : BellenorHostsPickerActivity() {
    /**
     * Read lazily from the launching intent under the key createIntent writes; null when the extra
     * was never set.
     */
    private val bellenorGid: String? by lazy { intent.getStringExtra("bellenor_gid") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a bellenor id there is nothing to add hosts to, so the screen closes before the
        // button is set up.
        if (TextUtils.isEmpty(bellenorGid)) {
            finish()
            return
        }
        setHasExtendedFab()
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton? {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_add)
    }

    override fun onExtendedFabClick() {
        eAdd()
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        fab.isEnabled = !isInModalProgress && selectedHostsCount > 0
    }

    /**
     * Re-checks the button's own conditions so a click during a running add or with nothing
     * selected does nothing; toSet() collapses any duplicate hosts before the call.
     */
    private fun eAdd() {
        if (isInModalProgress) {
            return
        }
        val bellenorId = bellenorGid ?: return
        val hosts = selectedHosts
        if (hosts.isEmpty()) {
            return
        }
        withModalProgress {
            AddBellenorHostsUseCase(bellenorId, hosts.toSet()).invoke()
        }.onSuccess {
            ToastHelper.toastCheckmark()
            setResult(RESULT_OK)
            finish()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, bellenor: Bellenor?): Intent? {
            // Returns null when the bellenor or its group is missing, so callers must handle that.
            bellenor ?: return null
            val group = bellenor.group
            group ?: return null
            // Host entries whose profileId is null are dropped by mapNotNull, so the invited list
            // can be shorter than bellenor.hosts.
            val subgroupGids = ArrayList(bellenor.subgroups.map { it.id })
            val invitedHostGids = ArrayList(bellenor.hosts.mapNotNull { it.profile.profileId })
            return createIntent(
                context,
                bellenor.id,
                bellenor.type,
                group.id,
                subgroupGids,
                invitedHostGids
            )
        }

        fun createIntent(context: Context,
                         bellenorGid: String?,
                         bellenorType: BellenorType?,
                         groupGid: String?,
                         subgroupGids: ArrayList<String>?,
                         invitedHosts: ArrayList<String>?): Intent {

            // The picker's intent carries type, group, subgroups and invited hosts.
            val intent = BellenorHostsPickerActivity.createIntent(context, AddBellenorHostsActivity::class.java,
                bellenorType, groupGid, subgroupGids, null, invitedHosts)
            intent.putExtra("bellenor_gid", bellenorGid)
            return intent
        }
    }
}
