/*
 * Lets the user choose whether a group's contact info is shown or hidden, in one of two modes set
 * by the launching intent. With a group GID, the choice is saved through ChangeGroupUseCase and
 * the header title is hidden. In that mode GroupViewModel also keeps the subtitle on the group
 * name and closes the screen when the group is null or not visible. Without a GID nothing is
 * saved, and the choice is only handed back to the caller as the activity result. In both modes a
 * successful pick ends in finishWithResult, whose result carries the chosen flag.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.usecase.group.ChangeGroupUseCase
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.viewModelWithKey
import com.bellenor.bellenor.databinding.ActivityGroupOverallContactInfoSettingsBinding
import com.bellenor.view.helper.ToastHelper

class GroupOverallContactInfoSettingsActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityGroupOverallContactInfoSettingsBinding

    private val groupGid: String by lazy { intent.getStringExtra("group_gid") ?: "" }

    private val viewModel by viewModelWithKey({ groupGid }) { GroupViewModel(it) }

    private fun finishWithResult(contactInfoHidden: Boolean) {
        // Copying the launching intent means the result also carries its other extras, such as
        // group_gid, with only the contact-info flag replaced.
        val data = Intent(intent).apply {
            putExtra(EXTRA_CONTACT_INFO_HIDDEN, contactInfoHidden)
        }
        setResult(RESULT_OK, data)
        finish()
    }

    private fun onGroupUpdated(group: Group) {
        setSubtitle(group.name)
    }

    private fun onInvisibleOptionClick() {
        // Tapping the option that is already checked does nothing, so no repeat request is sent.
        if (!binding.optionInvisibleCheckIcon.isChecked) {
            pickOption(true)
        }
    }

    private fun onOptionPicked(contactInfoHidden: Boolean) {
        finishWithResult(contactInfoHidden)
    }

    private fun onVisibleOptionClick() {
        if (!binding.optionVisibleCheckIcon.isChecked) {
            pickOption(false)
        }
    }

    private fun pickOption(contactInfoHidden: Boolean) {
        // The radio state moves to the new choice before the request finishes. For example,
        // picking hidden checks the invisible icon, and if the request fails,
        // updateRadioState(false) checks the visible one again.
        updateRadioState(contactInfoHidden)
        if (TextUtils.isEmpty(groupGid)) {
            onOptionPicked(contactInfoHidden)
        } else {
            withSimpleProgress { ChangeGroupUseCase.changeContactInfoHidden(groupGid, contactInfoHidden).invoke() }
                .onSuccess {
                    ToastHelper.toastCheckmark()
                    // The group observer may already have closed the screen, so in that case the
                    // result is not set.
                    if (!isFinishing) {
                        finishWithResult(contactInfoHidden)
                    }
                }
                .onFailure {
                    ToastHelper.toastError(it)
                    // If the screen is already finishing, the radio state is not reset after the
                    // failure.
                    if (!isFinishing) {
                        updateRadioState(!contactInfoHidden)
                    }
                }
        }
    }

    /**
     * A null argument unchecks both icons; true checks only the invisible icon, and false checks
     * only the visible one.
     */
    private fun updateRadioState(contactInfoHidden: Boolean?) {
        binding.optionVisibleCheckIcon.isChecked = (contactInfoHidden != null && !contactInfoHidden)
        binding.optionInvisibleCheckIcon.isChecked = (contactInfoHidden != null && contactInfoHidden)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGroupOverallContactInfoSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)

        binding.optionVisible.setOnClickListener {
            onVisibleOptionClick()
        }
        binding.optionInvisible.setOnClickListener {
            onInvisibleOptionClick()
        }

        // Tie to the group if a group GID is available; otherwise the picked option is only returned as the result.
        if (groupGid.isNotEmpty()) {
            binding.headerTitle.visibility = View.GONE
            viewModel.observeGroup(this) { group ->
                if (group == null || !group.isVisible) {
                    finish()
                } else {
                    onGroupUpdated(group)
                }
            }
        }

        if (intent.hasExtra(EXTRA_CONTACT_INFO_HIDDEN)) {
            // The false default never applies here, because hasExtra was checked first and
            // createIntent always writes this extra.
            updateRadioState(intent.getBooleanExtra(EXTRA_CONTACT_INFO_HIDDEN, false))
        }
    }

    companion object {
        private const val EXTRA_CONTACT_INFO_HIDDEN = "contact_info_hidden"

        @JvmStatic
        fun createIntent(context: Context, groupGid: String?, contactInfoHidden: Boolean): Intent {
            return Intent(context, GroupOverallContactInfoSettingsActivity::class.java).apply {
                putExtra("group_gid", groupGid)
                putExtra(EXTRA_CONTACT_INFO_HIDDEN, contactInfoHidden)
            }
        }
    }

}
