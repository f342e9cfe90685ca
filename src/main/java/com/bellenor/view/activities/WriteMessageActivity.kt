/*
 * Lets the user type one message and send it to chosen profiles of a group, either as a single
 * group message or as separate copies per profile, then closes with RESULT_OK. Launch extras from
 * createIntent give the group id, profile ids, title and hint, and onCreate closes the screen at
 * once if the group id or the profile list is empty. Subclasses give the layout, turn the trimmed
 * text into a ChatMessage and may give a name for a new thread with several profiles. A tap on the
 * extended button runs eSend, which sends in lifecycleScope while isInModalProgress blocks repeat
 * sends.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.usecase.chat.NameChatThreadUseCase
import com.bellenor.sdk.domain.usecase.chat.SendChatMessageUseCase
import com.bellenor.sdk.ui.navigation.putStringListSmart
import com.bellenor.bellenor.R
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.ToastHelper
import java.util.ArrayList
import kotlinx.coroutines.launch

abstract class WriteMessageActivity : AbstractBellenorActivity() {
    /**
     * Read once, on first use. A missing extra becomes an empty string, which onCreate treats as
     * invalid.
     */
    private val groupGid: String by lazy { intent.getStringExtra(EXTRA_GROUP_GID).orEmpty() }
    /**
     * A missing list becomes empty, and onCreate then finishes the activity.
     */
    private val profileGids: List<String> by lazy { getStringList(EXTRA_PROFILE_GIDS).orEmpty() }
    private var messageEditor: EditText? = null

    /**
     * Passed to setContentView before any view lookup, so this layout must hold the message_editor
     * view.
     */
    abstract val contentViewResourceId: Int

    /**
     * Called once per send with the trimmed, non-empty editor text.
     */
    abstract fun createChatMessage(text: String): ChatMessage

    /**
     * Read only after a non-bulk send to more than one profile. Null or empty skips naming.
     */
    abstract val groupChatName: String?

    val isNameChatRequired: Boolean
        get() = intent.getBooleanExtra(EXTRA_NAME_CHAT, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentViewResourceId)
        initializeBaseViews(true, true)
        // With no group or no recipient there is nothing to send, so the screen closes before any
        // views are wired.
        if (groupGid.isEmpty() || profileGids.isEmpty()) {
            finish()
            return
        }
        messageEditor = findViewById(R.id.message_editor)
        // Each edit asks for the extended button to be refreshed, so its enabled state follows the
        // text.
        messageEditor?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                invalidateExtendedFab()
            }
        })
        val activityTitle = intent.getStringExtra(EXTRA_ACTIVITY_TITLE)
        // TextUtils.isEmpty treats null and "" alike, so the default title stays unless a
        // non-empty one was passed.
        if (!TextUtils.isEmpty(activityTitle)) {
            title = activityTitle
        }
        val placeholder = intent.getStringExtra(EXTRA_PLACEHOLDER)
        if (!TextUtils.isEmpty(placeholder)) {
            messageEditor?.hint = placeholder
        }
        // Subclass setup runs after the editor, title and hint are in place.
        onCreated(savedInstanceState)
        setHasExtendedFab()
    }

    open fun onCreated(savedInstanceState: Bundle?) {}

    override fun onExtendedFabClick() {
        eSend()
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // Enabled only when no send is running and the trimmed text is non-empty. Text of only
        // spaces counts as empty.
        fab.isEnabled = !isInModalProgress && !TextUtils.isEmpty(inputMessage)
    }

    private fun eSend() {
        // Stops a second send while one is still in flight.
        if (isInModalProgress) {
            return
        }
        // The trimmed text is copied before the coroutine starts, so edits made during the send
        // don't change what is sent.
        val inputMessage = inputMessage
        if (TextUtils.isEmpty(inputMessage)) {
            return
        }
        lifecycleScope.launch {
            // Stays true on success, because the activity finishes. Only the failure path resets
            // it.
            isInModalProgress = true
            try {
                if (intent.getBooleanExtra(EXTRA_BULK_MESSAGE, false)) {
                    // Bulk mode sends one copy per profile and never names a thread.
                    sendBulkMessage(groupGid, profileGids, inputMessage)
                } else {
                    // Only this path returns the sent message, and naming needs its threadId.
                    val message = sendGroupMessage(groupGid, profileGids, inputMessage)
                    // A message to several profiles may give the new thread a name; failures are ignored
                    if (profileGids.size > 1) {
                        val nameChatThread = groupChatName
                        if (nameChatThread?.isNotEmpty() == true) {
                            try {
                                NameChatThreadUseCase(message.threadId, nameChatThread)()
                            } catch (_: Exception) {
                            }
                        }
                    }
                }
                ToastHelper.toastCheckmark()
                // The result carries a copy of the launch intent, so the caller gets back the
                // extras it supplied.
                setResult(RESULT_OK, Intent(intent))
                finish()
            } catch (error: Throwable) {
                isInModalProgress = false
                Errors.showChatError(this@WriteMessageActivity, BellenorError.from(error))
            }
        }
    }

    /**
     * Trimmed editor text, or empty when there is no editor.
     */
    private val inputMessage: String
        get() = messageEditor?.text?.toString()?.trim().orEmpty()

    private suspend fun sendBulkMessage(groupGid: String, profileGids: List<String>, text: String) {
        val chatMessage = createChatMessage(text)
        // toSet removes duplicate ids, e.g. [a, b, a] sends to {a, b}.
        SendChatMessageUseCase.separate(groupGid, profileGids.toSet(), chatMessage).invoke()
    }

    private suspend fun sendGroupMessage(
        groupGid: String,
        profileGids: List<String>,
        inputMessage: String
    ): ChatMessage {
        val chatMessage = createChatMessage(inputMessage)
        // Returns the sent message from the use case, so the caller can read its threadId.
        return SendChatMessageUseCase.forGroup(groupGid, profileGids.toSet(), chatMessage).invoke()
    }

    companion object {
        const val EXTRA_GROUP_GID = "group_gid"
        const val EXTRA_PROFILE_GIDS = "profile_gids"
        const val EXTRA_ACTIVITY_TITLE = "activity_title"
        const val EXTRA_PLACEHOLDER = "placeholder"
        const val EXTRA_NAME_CHAT = "name_chat"
        const val EXTRA_BULK_MESSAGE = "bulk_message"

        /**
         * Sets neither EXTRA_NAME_CHAT nor EXTRA_BULK_MESSAGE, so both read as false unless the
         * caller adds them.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            clazz: Class<out WriteMessageActivity>,
            groupGid: String?,
            profileGids: ArrayList<String>?,
            activityTitle: String?,
            placeholder: String?
        ): Intent {
            val intent = Intent(context, clazz)
            intent.putExtra(EXTRA_GROUP_GID, groupGid)
            intent.putStringListSmart(EXTRA_PROFILE_GIDS, profileGids)
            intent.putExtra(EXTRA_ACTIVITY_TITLE, activityTitle)
            intent.putExtra(EXTRA_PLACEHOLDER, placeholder)
            return intent
        }
    }
}
