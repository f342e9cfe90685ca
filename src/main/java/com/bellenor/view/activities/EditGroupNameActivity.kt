/*
 * Lets the user rename a group, or a subgroup when a subgroup gid is supplied, and saves the new
 * name before closing. createIntent packs the gids and names. onCreate loads the name matching the
 * mode, puts the cursor at its end and, for a subgroup, shows a shortened group name as a prefix.
 * The watcher refreshes the button, whose enabled state follows onPrepareExtendedFab. A click runs
 * eSave, which validates the name, skips unchanged names and calls the group or subgroup change
 * under modal progress.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.usecase.group.ChangeGroupUseCase
import com.bellenor.sdk.domain.usecase.group.ChangeSubgroupUseCase
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityEditGroupNameBinding
import com.bellenor.utils.NameUtils
import com.bellenor.utils.StringUtils
import com.bellenor.view.helper.ToastHelper

@StabilityInferred(parameters = 0)
class EditGroupNameActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityEditGroupNameBinding

    /**
     * Set in onCreate. If it is empty the activity finishes right away.
     */
    private lateinit var groupGid: String
    private var subgroupGid: String? = null
    /**
     * The name shown when the screen opens. eSave compares the input against it to avoid sending
     * an unchanged name.
     */
    private var originalName: String? = null

    /**
     * Trimmed, so leading and trailing spaces never count toward emptiness, validation or the
     * unchanged check.
     */
    private val inputName: String get() = binding.nameEditor.text.toString().trim()

    /**
     * Subgroup mode depends only on a non-empty subgroup gid. The subgroup name extra does not
     * affect it.
     */
    private val isSubgroup get() = !TextUtils.isEmpty(subgroupGid)

    private fun eSave() {
        // Ignores clicks while a change is already in progress.
        if (isInModalProgress) return
        val input = inputName

        // VALIDATE
        if (TextUtils.isEmpty(input)) return else {
            // Subgroup and group names go through separate validators. A failed check returns and
            // leaves the screen open.
            if (isSubgroup) {
                if (!NameUtils.validateSubgroupName(this, input)) return
            } else {
                if (!NameUtils.validateGroupName(this, input)) return
            }
        }

        // An unchanged name closes the screen without setting a result, so the caller receives the
        // default RESULT_CANCELED and no request is sent.
        if (StringUtils.equals(input, originalName)) {
            finish()
            return
        }

        withModalProgress {
            // This repeats the isSubgroup check, which guarantees subgroupGid is non-null on this
            // branch.
            if (!subgroupGid.isNullOrEmpty()) {
                ChangeSubgroupUseCase.changeName(groupGid, subgroupGid!!, input).invoke()
            } else {
                ChangeGroupUseCase.changeName(groupGid, input).invoke()
            }
        }.onSuccess {
            ToastHelper.toastCheckmark()
            // Only RESULT_OK is returned, without the new name, so the caller has to read the name
            // again itself.
            this@EditGroupNameActivity.setResult(Activity.RESULT_OK)
            finish()
        }.onFailure { ToastHelper.toastError(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditGroupNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)

        // The early return skips the rest of setup, so the editor stays empty and no button is set
        // up.
        groupGid = intent.getStringExtra("group_gid") ?: ""
        if (groupGid.isEmpty()) {
            finish()
            return
        }
        subgroupGid = intent.getStringExtra("subgroup_gid")
        val groupName = intent.getStringExtra("group_name")
        val subgroupName = intent.getStringExtra(EXTRA_SUBGROUP_NAME)
        val isSubgroup = isSubgroup
        originalName = if (isSubgroup) subgroupName else groupName
        binding.nameEditor.setText(originalName)
        // Places the cursor after the loaded name so typing appends to it.
        if (binding.nameEditor.length() > 0) {
            binding.nameEditor.setSelection(binding.nameEditor.length())
        }
        binding.nameEditor.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    invalidateExtendedFab()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }
            },
        )

        if (isSubgroup && !groupName.isNullOrEmpty()) {
            val prefix =
                StringBuilder().apply {
                    // Long group names are cut to keep the prefix short. A 20-character name
                    // becomes its first 13 characters plus "...", 16 in all, while names of 16 or
                    // fewer characters are kept whole. " - " is then appended.
                    if (groupName.length > 16) {
                        append(groupName.substring(0, 13))
                        append("...")
                    } else {
                        append(groupName)
                    }
                    append(" - ")
                }
            // The prefix is shown by the input layout and is not part of the editor text, so
            // inputName and originalName cover only the subgroup name.
            binding.nameInput.prefixText = prefix.toString()
        }

        setHasExtendedFab()
    }

    override fun onCreateExtendedFab() = inflateExtendedFab(R.id.content_root_view, R.layout.efab_done)

    override fun onExtendedFabClick() = eSave()

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        fab.isEnabled = !isInModalProgress && !TextUtils.isEmpty(inputName)
    }

    companion object {
        private const val EXTRA_SUBGROUP_NAME = "subgroup_name"

        /**
         * Passes null subgroup values, so the activity runs in group mode.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            groupGid: String?,
            groupName: String?,
        ) = createIntent(context, groupGid, groupName, null, null)

        @JvmStatic
        fun createIntent(
            context: Context,
            groupGid: String?,
            groupName: String?,
            subgroupGid: String?,
            subgroupName: String?,
        ): Intent {
            val intent = Intent(context, EditGroupNameActivity::class.java)
            intent.putExtra("group_gid", groupGid)
            intent.putExtra("group_name", groupName)
            // A null subgroupGid reads back as null in onCreate, which selects group mode.
            intent.putExtra("subgroup_gid", subgroupGid)
            intent.putExtra(EXTRA_SUBGROUP_NAME, subgroupName)
            return intent
        }
    }
}
