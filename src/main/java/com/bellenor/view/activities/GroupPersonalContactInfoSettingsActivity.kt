/*
 * Lets the user choose whether their contact information is visible within one group, using a
 * two-option screen. The starting state comes from intent extras written by createIntent. The
 * group view model then keeps the subtitle and contact-person flag current, and it closes the
 * screen if the group is gone or not visible. A choice updates the checkmarks at once and calls
 * the group API under a progress indicator. On success it returns the new value as RESULT_OK; on
 * failure it reverts the checkmarks.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.controller.api.APIs
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.sdk.ui.viewmodel.viewModelWithKey
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityGroupPersonalContactInfoSettingsBinding
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.helper.ToastHelper

class GroupPersonalContactInfoSettingsActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivityGroupPersonalContactInfoSettingsBinding

    /**
     * A missing extra becomes an empty gid, which onCreate treats as invalid and finishes on.
     */
    private val groupGid: String by lazy { intent.getStringExtra("group_gid") ?: "" }

    private var shareContactInfo: Boolean = false
    private var isContactPerson: Boolean = false

    // One view model per group, keyed by the group gid
    private val viewModel: GroupViewModel by viewModelWithKey({ groupGid }) { GroupViewModel(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupPersonalContactInfoSettingsBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        initializeBaseViews(true)

        // Returning here means the view model, which is keyed on the gid, is never reached with an
        // empty key.
        if (groupGid.isEmpty()) {
            finish()
            return
        }

        binding.optionVisible.setOnClickListener { onVisibleOptionClick() }
        binding.optionInvisible.setOnClickListener { onInvisibleOptionClick() }

        // These extras give the initial state before the group loads; onGroupUpdated may later
        // replace isContactPerson.
        isContactPerson = intent.getBooleanExtra(EXTRA_IS_CONTACT_PERSON, false)
        setSubtitle(intent.getStringExtra("group_name"))
        setShareContactInfo(intent.getBooleanExtra(EXTRA_SHARE_CONTACT_INFO, false))

        viewModel.observeGroup(this, { onGroupUpdated(it) })
    }

    private fun onVisibleOptionClick() {
        // Clicking the option that is already selected does nothing, so no redundant request is
        // sent.
        if (!shareContactInfo) {
            eShareContactInfo(true)
        }
    }

    private fun onInvisibleOptionClick() {
        if (this.shareContactInfo) {
            // For the group's contact person, hiding is blocked: only an explanatory dialog is
            // shown and no request is sent.
            if (isContactPerson) {
                OptionDialog.Builder(this)
                    .title(R.string.group_settings_hide_contact_information_contact_person_error_title)
                    .message(R.string.group_settings_hide_contact_information_contact_person_error_description)
                    .primaryOption(R.string.general_ok).show()
                return
            }
            eShareContactInfo(false)
        }
    }

    private fun setShareContactInfo(shareContactInfo: Boolean) {
        this.shareContactInfo = shareContactInfo
        binding.optionVisibleCheckIcon.isChecked = shareContactInfo
        binding.optionInvisibleCheckIcon.isChecked = !shareContactInfo
    }

    private fun onGroupUpdated(group: Group?) {
        if (group == null || !group.isVisible) {
            finish()
        } else {
            setSubtitle(group.name)
            // This replaces the flag that was read from the intent extra.
            isContactPerson = Me.test(group.contactPersonId)
        }
    }

    private fun finishWithResult(shareContactInfo: Boolean) {
        // Copying the launching intent keeps the gid, name and contact-person extras in the
        // result, with only share_contact_info overwritten.
        val result = Intent(getIntent())
        result.putExtra(EXTRA_SHARE_CONTACT_INFO, shareContactInfo)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private fun eShareContactInfo(share: Boolean) {
        if (groupGid.isNotEmpty()) {
            // The checkmarks change before the request completes: choosing visible shows visible
            // at once, and a failure flips it back to invisible.
            setShareContactInfo(share)
            withSimpleProgress {
                APIs.groupApi().shareContactInfoInGroup(groupGid, share)
            }
                .onSuccess {
                    ToastHelper.toastCheckmark()
                    // The screen may already be closing, for example after a group update, so it
                    // is not finished a second time.
                    if (!isFinishing) {
                        finishWithResult(share)
                    }
                }
                .onFailure { throwable: Throwable ->
                    ToastHelper.toastError(throwable)
                    if (!isFinishing) {
                        setShareContactInfo(!share)
                    }
                }
        }
    }

    companion object {
        private const val EXTRA_SHARE_CONTACT_INFO = "share_contact_info"
        private const val EXTRA_IS_CONTACT_PERSON = "is_contact_person"

        /**
         * Lets Java callers use createIntent as a static method.
         */
        @JvmStatic
        fun createIntent(
            context: Context, groupGid: String?, groupName: String?,
            shareContactInfo: Boolean, isContactPerson: Boolean
        ): Intent {
            return Intent(context, GroupPersonalContactInfoSettingsActivity::class.java)
                .putExtra("group_gid", groupGid)
                .putExtra("group_name", groupName)
                .putExtra(EXTRA_SHARE_CONTACT_INFO, shareContactInfo)
                .putExtra(EXTRA_IS_CONTACT_PERSON, isContactPerson)
        }
    }
}
