/*
 * Screen for writing one chat message and sending it to a set of profile gids within a group.
 * onCreate fills the editor, hint and titles from Intent extras and keeps each listed gid for
 * which Me.test is false. If the group gid or that set is empty, it finishes at once. The extended
 * FAB is enabled only while the trimmed text is non-blank and no modal progress is showing.
 * Tapping it sends inside withModalProgress. On success it runs an optional SyncAction, shows a
 * checkmark toast and finishes with RESULT_OK; on failure it shows a chat error. The group-chat
 * extra chooses between separate messages, an existing group thread, and the group itself.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.chat.FindChatThreadUseCase
import com.bellenor.sdk.domain.usecase.chat.SendChatMessageUseCase
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.bellenor.R
import com.bellenor.view.actions.SyncAction
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.ToastHelper
import unnamed.PathAndIntentHelpers

class SendTipMessageActivity : AbstractComposeActivity() {

    /**
     * A missing extra becomes an empty string, which makes onCreate finish the activity.
     */
    private val groupGid: String by lazy { intent.getStringExtra(EXTRA_GROUP_GID).orEmpty() }
    /**
     * A set, so a gid listed twice receives the message once.
     */
    private val profileGids = HashSet<String>()
    private var messageType: ChatMessageType? = null

    private lateinit var editText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_send_tip_message)
        initializeBaseViews()

        editText = findViewById(R.id.message_editor)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Fires for the prefill at setText too, which is why onCreate resets the change flag
            // to false afterwards.
            override fun afterTextChanged(s: Editable) {
                setHasChanges(true)
                invalidateExtendedFab()
            }
        })

        intent.getStringExtra(EXTRA_MESSAGE)?.let { editText.setText(it) }
        intent.getStringExtra(EXTRA_HINT)?.let { editText.setHint(it) }

        intent.getStringExtra(EXTRA_TITLE)?.let { title = it }
        intent.getStringExtra(EXTRA_SUBTITLE)?.let { setSubtitle(it) }

        if (intent.hasExtra(EXTRA_MESSAGE_TYPE)) {
            // valueOf throws for a name that is not a ChatMessageType constant. createIntent
            // stores messageType.name, so values written there parse back.
            messageType = ChatMessageType.valueOf(intent.getStringExtra(EXTRA_MESSAGE_TYPE)!!)
        }

        // Runs after the prefilled text, so an untouched prefilled message does not count as a
        // change.
        setHasChanges(false)

        setHasExtendedFab()

        getStringList(EXTRA_PROFILE_GIDS)?.forEach { gid ->
            if (!Me.test(gid)) {
                profileGids.add(gid)
            }
        }

        if (groupGid.isEmpty() || profileGids.isEmpty()) {
            finish()
        }
    }

    override fun onExtendedFabClick() {
        eSend()
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // trim with it <= ' ' strips spaces and control characters from both ends, so text such as
        // "  \n" leaves the FAB disabled.
        fab.isEnabled = !isInModalProgress && !TextUtils.isEmpty(editText.text.toString().trim { it <= ' ' })
    }

    private fun eSend() {
        val message = editText.text.toString().trim { it <= ' ' }
        // Same trim as the FAB check. Blank text sends nothing, even if the click arrives while
        // the FAB state is stale.
        if (message.isEmpty()) {
            return
        }

        // Read before sending so finishAfterSend receives it. A missing entry gives null, and no
        // action runs.
        val syncAction = getLargeData(EXTRA_USAGE_ACTION) as SyncAction?

        withModalProgress { sendMessage(message) }
            .onSuccess { finishAfterSend(syncAction) }
            .onFailure { showSendError(it) }
    }

    private suspend fun sendMessage(message: String) {
        // Falls back to a plain text type when no message type extra was given.
        val actualMessage = ChatMessage.createForSend(Me.profileId, messageType ?: ChatMessageType.TEXT, message)
        if (!intent.getBooleanExtra(EXTRA_GROUP_CHAT, false)) {
            // Used when the group-chat extra is false or absent.
            SendChatMessageUseCase.separate(groupGid, profileGids, actualMessage).invoke()
        } else {
            // A failed thread lookup falls back to sending to the group
            val thread = runCatching { FindChatThreadUseCase.forGroup(groupGid, profileGids).invoke() }.getOrNull()
            // Reached both when the lookup returns null and when it throws.
            if (thread == null) {
                SendChatMessageUseCase.forGroup(groupGid, profileGids, actualMessage).invoke()
            } else {
                SendChatMessageUseCase.forThread(thread.id, actualMessage).invoke()
            }
        }
    }

    private fun finishAfterSend(syncAction: SyncAction?) {
        // The optional action runs before the result is set and the activity closes.
        syncAction?.execute()

        ToastHelper.toastCheckmark()

        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun showSendError(error: Throwable) {
        Errors.showChatError(this, BellenorError.from(error))
    }

    companion object {
        const val EXTRA_GROUP_GID = "group_gid"
        const val EXTRA_PROFILE_GIDS = "profile_gids"
        const val EXTRA_MESSAGE = "message"
        const val EXTRA_HINT = "hint"
        const val EXTRA_MESSAGE_TYPE = "message_type"
        const val EXTRA_TITLE = "title"
        const val EXTRA_SUBTITLE = "subtitle"
        const val EXTRA_GROUP_CHAT = "group_chat"
        const val EXTRA_USAGE_ACTION = "usage_action"

        @JvmStatic
        fun createIntent(
            context: Context?,
            groupGid: String?,
            profileGid: String,
            message: String?,
            messageType: ChatMessageType?
        ): Intent {
            // Wraps the single gid in a one-element list and delegates to the list overload.
            return createIntent(context, groupGid, arrayListOf(profileGid), message, messageType)
        }

        @JvmStatic
        fun createIntent(
            context: Context?,
            groupGid: String?,
            profileGids: ArrayList<String>?,
            message: String?,
            messageType: ChatMessageType?
        ): Intent {
            val intent = PathAndIntentHelpers.intentWithExtra(context, SendTipMessageActivity::class.java, EXTRA_GROUP_GID, groupGid)
            // Read back under the same key by getStringList in onCreate.
            intent.putStringListSmart(EXTRA_PROFILE_GIDS, profileGids)
            intent.putExtra(EXTRA_MESSAGE, message)
            // A null type is left out of the Intent, so onCreate leaves messageType null and
            // sending uses TEXT. Title, subtitle, hint, group-chat flag and usage action are not
            // set here, and onCreate treats their absence as defaults.
            if (messageType != null) {
                intent.putExtra(EXTRA_MESSAGE_TYPE, messageType.name)
            }
            return intent
        }
    }

}
