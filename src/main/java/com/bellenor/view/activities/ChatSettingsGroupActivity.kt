/*
 * Settings screen for a group chat that lets a participant rename the thread, add people, remove
 * people through each participant's option menu, and leave. onCreate registers two activity-result
 * launchers and binds the three rows. It then hides them until thread data arrives. Thread updates
 * and group updates both lead to updateAccessibility, which decides which rows are visible and
 * whether participant options are offered. Renaming, removing and leaving each confirm through a
 * dialog, then call the settings view model with a progress indicator and toast the outcome. A
 * successful leave also finishes the screen.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.PreferenceManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.sdk.domain.model.chat.ChatThreadDetail
import com.bellenor.sdk.domain.model.chat.CommunityType
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.profile.Profile
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.utils.StringUtils
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.helper.Confirmations
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.ChatParticipantsView
import com.bellenor.view.widgets.PreferenceView

class ChatSettingsGroupActivity : ChatSettingsActivity() {

    /**
     * Receives the text-input screen's result; only an OK result that carries data leads to a
     * rename.
     */
    private lateinit var inputNameLauncher: ActivityResultLauncher<Intent>

    /**
     * Launches the add-people screen; an OK result calls onShowAllParticipants.
     */
    private lateinit var addPeopleLauncher: ActivityResultLauncher<Intent>

    private lateinit var nameView: PreferenceView

    private lateinit var addParticipantsView: View

    private lateinit var leaveButton: View

    /**
     * The last group passed to onGroupUpdated, kept so that later thread updates can reuse it in
     * updateAccessibility.
     */
    private var group: Group? = null

    override val contentViewResourceId get() = R.layout.activity_chat_settings_group

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launchers are registered in onCreate because the Activity Result API requires
        // registration before the activity is started; registering later throws.
        inputNameLauncher = registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    nameChatGroup(data.getStringExtra("text"))
                }
            }
        }
        addPeopleLauncher = registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                onShowAllParticipants()
            }
        }
        nameView = findViewById<View>(R.id.group_chat_name) as PreferenceView
        addParticipantsView = findViewById(R.id.settings_add_participants)
        leaveButton = findViewById(R.id.settings_leave_group_chat)
        nameView.setOnClickListener { eNameGroupChat() }
        addParticipantsView.setOnClickListener { eAddParticipants() }
        leaveButton.setOnClickListener { eLeaveGroupChat() }
        // With a null thread and group, enabled stays false, so the name, add and leave rows start
        // hidden and participant options are cleared.
        updateAccessibility(null, null)
    }

    override fun onChatThreadUpdated(chatThread: ChatThreadDetail) {
        super.onChatThreadUpdated(chatThread)
        nameView.setTitle(chatThread.name)
        updateParticipantsView(chatThread)
        // Uses the stored group, which is still null if no group update has arrived yet.
        updateAccessibility(chatThread, group)
    }

    override fun onGroupUpdated(group: Group?) {
        super.onGroupUpdated(group)
        this.group = group
        // Here chatThread is the base class's current thread, which may still be null.
        updateAccessibility(chatThread, group)
    }

    private val optionClickListener = ChatParticipantsView.OnItemOptionClickListener { profile ->
        onProfileOptionClick(profile)
    }

    private fun eAddParticipants() {
        val chatThread = chatThread
        if (chatThread == null) {
            return
        }
        // A thread without a community cannot take new people, so the deprecation alert is shown
        // instead.
        if (chatThread.community == null) {
            DialogUtils.showAlertDialog(this, R.string.add_people_to_group_chat_deprecation_title, R.string.add_people_to_group_chat_deprecation_description)
            return
        }
        // The limit applies to the current count: a thread with 99 participants can still open the
        // picker, while 100 or more gets the too-many dialog.
        if (chatThread.participants.size < 100) {
            val callback = Runnable {
                val intent = ChatAddGroupPeopleActivity.createIntent(this, chatThread)
                addPeopleLauncher.launch(intent)
            }
            // Once the user has opted out of the info dialog, the picker opens directly.
            if (isDoNotShowAddChatMemberInfo) {
                callback.run()
                return
            }
            showAddPeopleInfoDialog(callback)
            return
        }
        Confirmations.showTooManyGroupChatParticipantsDialog(this)
    }

    private fun eConfirmAndRemovePerson(profile: Profile) {
        val title = getString(R.string.chat_remove_person_title, StringUtils.notNull(profile.displayName))
        val description = getString(R.string.chat_remove_person_description)
        // Only the confirm Runnable calls onRemovePersonConfirmed, with this profile's id.
        DialogUtils.queryDangerousConfirm(
            this, title, description,
            getString(R.string.chat_remove_person),
            getString(R.string.general_action_cancel), Runnable { onRemovePersonConfirmed(profile.id) }, null
        )
    }

    private fun eLeaveGroupChat() {
        // Leaving is confirmed first; onLeaveChatConfirmed finishes the screen only on success.
        DialogUtils.queryDangerousConfirm(
            this, getString(R.string.chat_leave_group),
            getString(R.string.chat_leave_group_description),
            getString(R.string.general_yes),
            getString(R.string.general_action_cancel), Runnable { onLeaveChatConfirmed() }, null
        )
    }

    private fun eNameGroupChat() {
        val chatThread = chatThread
        if (chatThread == null) {
            return
        }
        // Passes the current thread name to the text-input screen; the entered text returns
        // through inputNameLauncher to nameChatGroup.
        inputNameLauncher.launch(
            TextInputDialogActivity.createIntent(
                this,
                getString(R.string.chat_name_group), null, chatThread.name, false
            )
        )
    }

    /**
     * Read on each access from the default shared preferences; it is false when the key was never
     * written, so the info dialog shows by default.
     */
    private val isDoNotShowAddChatMemberInfo: Boolean
        get() {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            return sharedPreferences.getBoolean("do_not_show_add_chat_member_info", false)
        }

    private fun nameChatGroup(name: String?) {
        // Null or empty input sends nothing, and so does an unchanged name, e.g. renaming "Team"
        // to "Team".
        if (!name.isNullOrEmpty()) {
            val chatThread = chatThread
            val oldName = chatThread?.name
            if (name != oldName) {
                val threadId = threadId
                // Without a thread id, nothing is sent and no toast appears.
                if (threadId != null) {
                    settingsViewModel
                        .nameThread(threadId, name, simpleProgress)
                        .onSuccess { ToastHelper.toastCheckmark(this) }
                        .onFailure { error -> ToastHelper.toastError(error) }
                }
            }
        }
    }

    private fun onLeaveChatConfirmed() {
        val threadId = threadId
        if (threadId == null) {
            return
        }
        settingsViewModel.leaveThread(threadId, simpleProgress)
            .onSuccess {
                ToastHelper.toastCheckmark(this)
                // finish runs only on success, so a failed leave keeps the screen open with an
                // error toast.
                finish()
            }
            .onFailure { error -> ToastHelper.toastError(error) }
    }

    private fun onProfileOptionClick(profile: Profile) {
        // The menu has a single entry, so index 0 is the only choice, and it leads to the removal
        // confirmation.
        val options = arrayOf<CharSequence?>(getString(R.string.chat_remove_person))
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle(profile.displayName)
        builder.setItems(options) { dialog, which ->
            dialog.dismiss()
            if (which == 0) {
                eConfirmAndRemovePerson(profile)
            }
        }
        builder.show()
    }

    private fun onRemovePersonConfirmed(profileId: String) {
        val threadId = threadId
        if (threadId == null) {
            return
        }
        // Runs only with a thread id; success and failure each show a toast.
        settingsViewModel.removeParticipant(threadId, profileId, simpleProgress)
            .onSuccess { ToastHelper.toastCheckmark(this) }
            .onFailure { error -> ToastHelper.toastError(error) }
    }

    /**
     * apply writes asynchronously; isDoNotShowAddChatMemberInfo reads the same key.
     */
    private fun setDoNotShowAddChatMemberInfo(doNotShow: Boolean) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = sharedPreferences.edit()
        editor.putBoolean("do_not_show_add_chat_member_info", doNotShow)
        editor.apply()
    }

    private fun showAddPeopleInfoDialog(callback: Runnable) {
        val options = arrayOf(
            OptionDialog.Option.primary(
                getString(R.string.general_do_not_show_this_again)
            ), OptionDialog.Option.secondary(getString(R.string.general_ok))
        )
        val title = getString(R.string.chat_details_add_people_info_title)
        val description = getString(R.string.chat_details_add_people_info_description)
        val dialog = OptionDialog(
            this, title, description, options,
            object : DialogInterface.OnClickListener {

                // Either choice runs the callback and opens the picker; only which 0, the first
                // option, also stores the opt-out.
                override fun onClick(di: DialogInterface, which: Int) {
                    if (which == 0) {
                        setDoNotShowAddChatMemberInfo(true)
                    }
                    callback.run()
                }
            })
        dialog.show()
    }

    private fun updateAccessibility(chatThread: ChatThreadDetail?, group: Group?) {
        val community = chatThread?.community
        val type = community?.type
        // People can't be added to a Coaches Corner chat.
        if (type === CommunityType.COACHES_CORNER) {
            addParticipantsView.visibility = View.GONE
            nameView.visibility = View.VISIBLE
            leaveButton.visibility = View.VISIBLE
            val participantsView = participantsView
            participantsView?.setOnOptionClickListener(optionClickListener)
            return
        }
        var enabled = false
        // Rows are enabled only for a current participant, and then only when the thread has no
        // group id or its group is loaded and visible. For example, a thread with a groupId whose
        // group is still null keeps the rows hidden until onGroupUpdated supplies the group.
        if (chatThread != null && chatThread.participants.isParticipant(Me.profileId)) {
            val groupId = chatThread.groupId
            enabled = groupId.isNullOrEmpty() || group != null && group.isVisible
        }
        nameView.visibility = if (enabled) View.VISIBLE else View.GONE
        addParticipantsView.visibility = if (enabled) View.VISIBLE else View.GONE
        leaveButton.visibility = if (enabled) View.VISIBLE else View.GONE
        val participantsView = participantsView
        // Clearing the listener when disabled removes the remove-person menu.
        participantsView?.setOnOptionClickListener(if (enabled) optionClickListener else null)
    }

    companion object {

        private const val PREF_DO_NOT_SHOW_ADD_CHAT_MEMBER_INFO = "do_not_show_add_chat_member_info"

        fun createIntent(context: Context, threadGid: String, threadName: CharSequence?): Intent {
            val intent = Intent(context, ChatSettingsGroupActivity::class.java)
            intent.putExtra("chat_thread_gid", threadGid)
            intent.putExtra("chat_thread_name", threadName)
            return intent
        }
    }
}
