/*
 * Shows two options for a group's default event visibility, all or invitees, and saves the one
 * tapped. A tap first checks that option's icon through setVisibility, then sends the change
 * through ChangeGroupUseCase inside a progress wrapper. Success shows a checkmark toast and closes
 * the screen. The group GID comes from the launching intent, and the screen closes at once when it
 * is missing or empty.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.bellenor.db.schema.type.EventVisibility
import com.bellenor.sdk.domain.usecase.group.ChangeGroupUseCase
import com.bellenor.sdk.mapper.toDomain
import com.bellenor.bellenor.databinding.ActivityGroupDefaultEventVisibilityBinding
import com.bellenor.view.helper.ToastHelper

class GroupDefaultEventVisibilityActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityGroupDefaultEventVisibilityBinding

    private val groupGid: String by lazy { intent.getStringExtra("group_gid") ?: "" }

    private fun changeVisibility(visibility: EventVisibility) {
        // The database enum is turned into the domain enum by constant name, so both enums must
        // declare the same names or valueOf throws.
        withSimpleProgress { ChangeGroupUseCase.changeEventVisibility(groupGid, com.bellenor.sdk.domain.model.group.EventVisibility.valueOf(visibility.name)).invoke() }
            .onSuccess {
                ToastHelper.toastCheckmark()
                finish()
            }
            .onFailure { ToastHelper.toastError(it) }
    }

    private fun onAllOptionClick() {
        val visibility = EventVisibility.ALL
        setVisibility(visibility)
        changeVisibility(visibility)
    }

    private fun onInviteesOptionClick() {
        val visibility = EventVisibility.INVITEES
        setVisibility(visibility)
        changeVisibility(visibility)
    }

    /**
     * Exactly one icon ends up checked for either value; for example, INVITEES checks the invitees
     * icon and unchecks the all icon.
     */
    private fun setVisibility(visibility: EventVisibility) {
        binding.optionInviteesCheckIcon.isChecked = (visibility == EventVisibility.INVITEES)
        binding.optionAllCheckIcon.isChecked = (visibility == EventVisibility.ALL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGroupDefaultEventVisibilityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)

        // This check runs before the click listeners are set, so without a GID no option can ever
        // send a change.
        if (TextUtils.isEmpty(groupGid)) {
            finish()
            return
        }

        binding.optionInvitees.setOnClickListener {
            onInviteesOptionClick()
        }
        binding.optionAll.setOnClickListener {
            onAllOptionClick()
        }

        // The extra only presets the icons, and nothing is sent until the user taps an option.
        if (intent.hasExtra(EXTRA_VISIBILITY)) {
            setVisibility(intent.getSerializableExtra(EXTRA_VISIBILITY) as EventVisibility)
        }
    }

    companion object {
        private const val EXTRA_VISIBILITY = "visibility"

        @JvmStatic
        fun createIntent(context: Context, groupGid: String?, visibility: EventVisibility?): Intent {
            return Intent(context, GroupDefaultEventVisibilityActivity::class.java).apply {
                putExtra("group_gid", groupGid)
                // A null visibility adds no extra, so onCreate leaves the icons as the layout has
                // them.
                visibility?.let { putExtra(EXTRA_VISIBILITY, it) }
            }
        }
    }

}
