/*
 * Reuses the gender selection screen to change one member's gender. start packs the group and
 * member ids into the intent, and the extended save button calls eSave. eSave sends the selected
 * gender through UpdateMemberGenderUseCase under modal progress, closing the screen on success.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.domain.model.Gender
import com.bellenor.sdk.domain.usecase.group.UpdateMemberGenderUseCase
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper

class EditMemberGenderActivity : SelectGenderActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, membership: Membership, gender: Gender?) {
            val intent = createIntent(context, EditMemberGenderActivity::class.java, gender)
            intent.putExtra("membership_gid", membership.gid)
            intent.putExtra("group_gid", membership.groupGid)
            context.startActivity(intent)
        }
    }

    /**
     * A missing extra becomes an empty id rather than null.
     */
    private val groupGid: String by lazy { intent.getStringExtra("group_gid") ?: "" }
    private val memberGid: String by lazy { intent.getStringExtra("membership_gid") ?: "" }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton =
        inflateExtendedFab(R.id.content_root_view, R.layout.efab_save)

    override fun onExtendedFabClick() = eSave()

    private fun eSave() {
        // Taps are ignored while a save is running, so the update is not sent twice.
        if (isInModalProgress) return
        // Nothing is sent until a gender has been selected.
        val gender = this.gender ?: return
        withModalProgress {
            UpdateMemberGenderUseCase(groupGid, memberGid, gender).invoke()
        }.onSuccess {
            ToastHelper.toastCheckmark()
            finish()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

}
