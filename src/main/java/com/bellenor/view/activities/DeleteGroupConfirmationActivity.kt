/*
 * Confirms the deletion of a group or a subgroup. It reads the group id, an optional subgroup id
 * and a name from the intent, and finishes at once if the group id is empty. The delete button is
 * enabled only while all five acknowledgement switches are on. Tapping it shows an alert, and
 * confirming runs the deletion under withSimpleProgress: DeleteGroupUseCase for a main group, or
 * removeSubgroup when a subgroup id is present. It then finishes with RESULT_OK or shows an error
 * toast, and for a main group a highlight callback in the description finishes with RESULT_LEAVE
 * instead.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import com.bellenor.controller.api.APIs
import com.bellenor.sdk.domain.usecase.group.DeleteGroupUseCase
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityDeleteGroupConfirmationBinding
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.ToastHelper

class DeleteGroupConfirmationActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityDeleteGroupConfirmationBinding
    private var groupGid: String? = null
    /**
     * A null or empty value puts the screen in main-group mode for the texts and for the deletion
     * call.
     */
    private var subgroupGid: String? = null
    private var groupName: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteGroupConfirmationBinding.inflate(layoutInflater)
        val contentView = binding.root
        setContentView(contentView)
        initializeBaseViews(true, false)
        groupGid = intent.getStringExtra("group_gid")
        // isEmpty covers both null and "", so nothing below runs without a group id.
        if (TextUtils.isEmpty(groupGid)) {
            finish()
            return
        }

        subgroupGid = intent.getStringExtra("subgroup_gid")
        groupName = intent.getStringExtra("group_name")

        binding.buttonDelete.setOnClickListener { eDeleteGroup() }
        binding.title.text = getString(R.string.group_delete_title, (groupName))

        if (TextUtils.isEmpty(subgroupGid)) {
            TextHelper.setHighlightText(binding.subtitle, R.string.group_delete_description) { _ ->
                setResult(RESULT_LEAVE)
                finish()
            }
            binding.buttonDelete.setText(R.string.group_delete_main_group)
        } else {
            binding.subtitle.setText(R.string.subgroup_delete_description)
            binding.buttonDelete.setText(R.string.group_delete_subgroup)
        }

        // One listener serves all switches; it ignores its arguments and recomputes from every
        // switch.
        val listener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            updateButtonStatus()
        }
        binding.switchDeleteAllMembers.setOnCheckedChangeListener(listener)
        binding.switchDeleteAllEvents.setOnCheckedChangeListener(listener)
        binding.switchDeleteAllPosts.setOnCheckedChangeListener(listener)
        binding.switchDeleteAllPolls.setOnCheckedChangeListener(listener)
        binding.switchDeleteAllPayments.setOnCheckedChangeListener(listener)

        // Sets the starting state, because the listeners fire only on later changes.
        updateButtonStatus()
    }

    private fun eDeleteGroup() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.group_extra_confirm_delete_title)
        builder.setMessage(getString(R.string.group_extra_confirm_delete_description, groupName))
        builder.setPositiveButton(R.string.group_delete_group) { _, _ -> deleteGroupDirectly() }
        // A null listener just dismisses the dialog, so nothing is deleted.
        builder.setNegativeButton(R.string.general_action_cancel, null)
        builder.show()
    }

    private fun deleteGroupDirectly() {
        withSimpleProgress {
            if (TextUtils.isEmpty(subgroupGid)) {
                // groupGid is non-empty here because onCreate returns before wiring the button
                // otherwise.
                DeleteGroupUseCase(groupGid!!)()
            } else {
                // Subgroup removal uses only the subgroup id; groupGid is not sent.
                APIs.groupApi().removeSubgroup(subgroupGid!!)
            }
        }.onSuccess { 
            ToastHelper.toastCheckmark()
            // Skips setting a result if the activity is already closing.
            if (!isFinishing) {
                setResult(RESULT_OK)
                finish()
            }
        }.onFailure { error ->
            ToastHelper.toastError(error)
        }
    }

    private fun updateButtonStatus() {
        // For example, four switches on with payments off leaves the button disabled.
        binding.buttonDelete.isEnabled =
            binding.switchDeleteAllMembers.isChecked && binding.switchDeleteAllEvents.isChecked
                    && binding.switchDeleteAllPosts.isChecked && binding.switchDeleteAllPolls.isChecked
                    && binding.switchDeleteAllPayments.isChecked
    }

    companion object {
        /**
         * Differs from RESULT_OK (-1) and RESULT_CANCELED (0), so callers can branch on it.
         */
        const val RESULT_LEAVE = 2

        @JvmStatic
        fun createIntent(context: Context, groupGid: String?, subgroupGid: String?, groupName: String?): Intent {
            val intent = Intent(context, DeleteGroupConfirmationActivity::class.java)
            intent.putExtra("group_gid", groupGid)
            intent.putExtra("subgroup_gid", subgroupGid)
            intent.putExtra("group_name", groupName)
            return intent
        }
    }
}
