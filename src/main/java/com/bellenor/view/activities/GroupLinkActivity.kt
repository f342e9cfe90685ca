/*
 * Shows a group's signup link and the code taken from the link's last path segment, and lets the
 * user share, copy, preview or disable that link. The share title, URL, message and subject that
 * ShareLinkActivity asks for are all read from the group currently held in the group field.
 * onCreate finishes at once when no gid was passed. Otherwise it shows a progress state and
 * subscribes to the view model. Every group update passes through updateGroup, which either closes
 * the screen or stores the group and refreshes the subtitle, code and disable section.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.usecase.group.DisableGroupLinkUseCase
import com.bellenor.sdk.ui.viewmodel.group.GroupViewModel
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityGroupLinkBinding
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.ToastHelper

class GroupLinkActivity : ShareLinkActivity() {

    companion object {

        /**
         * Both extras may be null. A null gid is later read as an empty string, which makes
         * onCreate finish the activity.
         */
        @JvmStatic
        fun createIntent(context: Context, groupGid: String?, entrance: String): Intent {
            val intent = Intent(context, GroupLinkActivity::class.java)
            intent.putExtra("group_gid", groupGid)
            intent.putExtra("entrance", entrance)
            return intent
        }

    }

    /**
     * The property is lazy because the activity's intent is not yet available while the object is
     * being constructed. A missing extra becomes an empty string.
     */
    private val groupGid: String by lazy {
        intent.getStringExtra("group_gid") ?: ""
    }

    private val entrance: String? by lazy {
        intent.getStringExtra("entrance")
    }

    // View model stored under a key made of its class name and the group gid
    private val viewModel: GroupViewModel by lazy {
        val store = viewModelStore
        val key = groupGid
        val canonicalName = GroupViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The factory ignores modelClass and always builds a GroupViewModel for this gid. Because
        // the key includes the gid, a recreated activity for the same group reuses the stored
        // instance, while another gid in the same store gets its own.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = GroupViewModel(key) as T
        }
        ViewModelProvider(store, factory).get("$canonicalName:$key", GroupViewModel::class.java)
    }

    /**
     * Stays null until the first valid update arrives. updateGroup relies on that null to know
     * when to leave the progress state.
     */
    private var group: Group? = null

    private lateinit var binding: ActivityGroupLinkBinding

    /**
     * The code is the last path segment of the signup URL, so a URL ending in "/join/ABC123" gives
     * "ABC123". It is null when there is no group or the URL is empty.
     */
    private val groupCode: String?
        get() {
            val signupUrl = group?.signupUrl
            if (signupUrl.isNullOrEmpty()) {
                return null
            }
            return Uri.parse(signupUrl).lastPathSegment
        }

    override val shareChooserTitle: CharSequence
        get() = getString(R.string.share_group_link_section_title)

    override val shareUrl: String?
        get() = group?.signupUrl

    override val shareMessage: String
        get() {
            // Missing values become empty strings, so the formatted text never contains "null".
            val groupName = group?.name ?: ""
            val shareUrl = shareUrl ?: ""
            return getString(R.string.group_link_default_text, groupName, shareUrl)
        }

    override val shareSubject: String?
        get() = group?.name

    override fun onClick(view: View) {
        // Base handling runs first. Only the six share buttons map to an analytics name, and any
        // other view logs nothing.
        super.onClick(view)
        val targetSurface =
            when (view.id) {
                R.id.share_with_facebook -> "facebook"
                R.id.share_with_messenger -> "messenger"
                R.id.share_with_whatsapp -> "whats_app"
                R.id.share_with_email -> "email"
                R.id.share_with_sms -> "sms"
                R.id.share_with_more_options -> "more"
                else -> null
            }

        if (targetSurface != null) {
            BellenorAnalytics.getInstance().pressShareGroupCodeViaLink(targetSurface)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGroupLinkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews()

        // Nothing to show without a group
        if (groupGid.isEmpty()) {
            finish()
            return
        }

        setupApps()

        // INVISIBLE hides the note but keeps its layout space.
        binding.disableGroupLinkNote.visibility = View.INVISIBLE
        binding.copyLinkWithCode.setOnClickListener { eCopyGroupLink() }
        binding.copyCode.setOnClickListener { eCopyGroupCode() }
        binding.previewLink.setOnClickListener { ePreviewGroupLink() }
        binding.disableGroupLinkAction.setOnClickListener { eDisableGroupLink() }

        TextHelper.setHighlightText(binding.groupLinkNote, R.string.group_link_note) {
            HelpCenter.openArticleInBrowser(this, "qmojhzkjop")
        }

        // The content stays hidden until updateGroup receives the first usable group.
        setInProgress(true)

        viewModel.observeGroup(this) { updateGroup(it) }

        BellenorAnalytics.getInstance().enterShareGroupLink(entrance)
    }

    private fun setInProgress(inProgress: Boolean) {
        binding.progress.visibility = if (inProgress) View.VISIBLE else View.GONE
        binding.contentRootView.visibility = if (inProgress) View.GONE else View.VISIBLE
    }

    private fun updateGroup(group: Group?) {
        // This check applies to every update, not only the first, so a group that later becomes
        // hidden or loses its link also closes the screen.
        if (group == null || !group.isVisible || group.signupUrl.isNullOrEmpty()) {
            finish()
            return
        }

        // Only the first valid update switches from progress to content. Later updates just
        // refresh the fields.
        if (this.group == null) {
            setInProgress(false)
        }

        // This must come before the groupCode read below, because groupCode derives from this
        // field and not from the parameter.
        this.group = group

        setSubtitle(group.name)
        binding.groupCode.text = groupCode
        binding.disableGroupLinkSection.visibility =
            if (group.canManageSettings) View.VISIBLE else View.GONE
    }

    private fun eCopyGroupLink() {
        val title = getString(R.string.group_link_section_title)
        val text = shareUrl
        copy(title, text)
        BellenorAnalytics.getInstance().pressCopyGroupLinkWithCode()
    }

    private fun eCopyGroupCode() {
        val title = getString(R.string.group_code)
        val text = groupCode
        copy(title, text)
        BellenorAnalytics.getInstance().pressCopyGroupCode()
    }

    private fun ePreviewGroupLink() {
        val url = shareUrl
        preview(url)
        BellenorAnalytics.getInstance().pressPreviewGroupLink(entrance)
    }

    private fun eDisableGroupLink() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.disable_group_link_confirmation_title)
        builder.setMessage(R.string.disable_group_link_confirmation_description)
        // Only the positive button disables the link. Cancel just dismisses the dialog.
        builder.setPositiveButton(R.string.disable_group_link_confirmation_confirm_action) { _: DialogInterface?,
                                                                                            _: Int ->
            disableGroupLinkDirectly()
        }
        builder.setNegativeButton(R.string.general_action_cancel, null)
        builder.show()
    }

    private fun disableGroupLinkDirectly() {
        // On success a checkmark toast is shown and the screen closes. On failure an error toast
        // is shown and the screen stays open.
        withSimpleProgress { DisableGroupLinkUseCase(groupGid)() }
            .onSuccess {
                ToastHelper.toastCheckmark()
                finish()
            }
            .onFailure {
                ToastHelper.toastError(it)
            }
    }

}
