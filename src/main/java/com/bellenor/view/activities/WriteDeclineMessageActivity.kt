/*
 * Lets the user decline a bellenor with a typed message, possibly on behalf of another respondent.
 * Callers build the launch intent with createIntent, which packs a ChatBellenor, the recipient
 * gid, an optional on-behalf name and the AR flag as extras. onCreate reads these extras back,
 * picks titles and hints by the AR flag, and binds the bellenor preview. Each text change
 * re-evaluates the extended FAB, and tapping it sends the decline and returns RESULT_OK on
 * success.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.chat.ChatBellenor
import com.bellenor.sdk.domain.model.bellenor.EventRespondSource
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.usecase.bellenor.RespondToBellenorUseCase
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.BellenorChatItemView
import unnamed.PathAndIntentHelpers

class WriteDeclineMessageActivity : AbstractBellenorActivity() {

    private lateinit var messageEditor: EditText
    /**
     * Read from the intent on first access in onCreate; a missing extra falls back to an empty
     * string, which the check in onCreate rejects.
     */
    private val behalfGid: String by lazy { intent.getStringExtra(EXTRA_BEHALF_GID) ?: "" }

    /**
     * Null until onCreate reads it from the intent; eSend checks it again before sending.
     */
    private var bellenor: ChatBellenor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write_decline_message)
        initializeBaseViews(true, true)
        bellenor = intent.getParcelableExtra(EXTRA_CHAT_BELLENOR)
        // Both a recipient gid and a bellenor are required; without either the screen closes at once.
        if (behalfGid.isEmpty() || bellenor == null) {
            finish()
            return
        }

        val isFromAR = intent.getBooleanExtra(EXTRA_IS_FROM_AR, false)
        if (isFromAR) {
            // Update title
            title = getString(R.string.ar_decline_message_navigation_title)
        }
        val chatBellenorItemView = findViewById<BellenorChatItemView>(R.id.bellenor)
        messageEditor = findViewById(R.id.message_editor)
        val messageInputLayout = findViewById<TextInputLayout>(R.id.message_input)
        if (isFromAR) {
            messageInputLayout.setHint(R.string.ar_decline_message_placeholder)
        } else {
            messageInputLayout.setHint(R.string.bellenor_decline_message_placeholder)
        }
        val behalfName = intent.getStringExtra(EXTRA_BEHALF_NAME)
        // Only a non-empty name swaps the placeholder set above for a per-person hint; with a null
        // or empty name the plain placeholder stays.
        if (behalfName.isNullOrEmpty().not()) {
            val hint = if (isFromAR) {
                getString(R.string.ar_decline_message_placeholder_on_behalf, behalfName)
            } else {
                getString(R.string.bellenor_decline_message_placeholder_on_behalf, behalfName)
            }
            UiHelper.setTextInputLayoutHint(messageEditor, hint)
        }
        messageEditor.addTextChangedListener(
            object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                // Invalidating the FAB makes onPrepareExtendedFab run again, so the button's
                // enabled state follows the typed text.
                override fun afterTextChanged(s: Editable) {
                    invalidateExtendedFab()
                }
            }
        )
        chatBellenorItemView.bind(bellenor)

        setHasExtendedFab()
    }

    override fun onExtendedFabClick() {
        eSend()
    }

    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        // Blank input such as three spaces trims to an empty string and keeps the button disabled;
        // it is also disabled while a modal progress is running.
        fab.isEnabled = isInModalProgress.not() && getInputMessage().isNotEmpty()
    }

    private fun eSend() {
        // These guards repeat the FAB's conditions, so no request is sent without a bellenor or
        // with blank text.
        val bellenor = bellenor ?: return
        val message = getInputMessage()
        if (message.isEmpty()) return

        // The use case runs inside withModalProgress, and its outcome feeds the onSuccess and
        // onFailure branches below.
        withModalProgress {
            RespondToBellenorUseCase(
                EventRespondSource.DECLINE_WITH_MESSAGE,
                bellenor.id,
                behalfGid,
                false,
                message
            ).invoke()
        }.onSuccess {
            setResult(Activity.RESULT_OK)
            finish()
        }.onFailure {
            // On failure the screen stays open with the text intact, so the user can tap send
            // again.
            ToastHelper.toastError(it)
        }
    }

    private fun getInputMessage(): String {
        // The predicate strips every leading and trailing character at or below a space, control
        // characters included; for example, "\t no \n" becomes "no".
        return messageEditor.text.toString().trim { it <= ' ' }
    }

    companion object {

        const val EXTRA_BEHALF_GID = "behalf_gid"
        const val EXTRA_BEHALF_NAME = "behalf_name"
        const val EXTRA_CHAT_BELLENOR = "chat_bellenor"
        const val EXTRA_IS_FROM_AR = "isFromAR"

        fun createIntent(context: Context?, bellenor: Bellenor?, behalfGid: String?): Intent {
            val chatBellenor: ChatBellenor?
            val behalfName: String?
            val isFromAR: Boolean
            if (bellenor != null) {
                chatBellenor = ChatBellenor(
                    bellenor.id,
                    bellenor.heading,
                    bellenor.beginTime,
                    bellenor.group?.name.orEmpty()
                )
                // The first respondent whose recipientId equals behalfGid supplies the name; if
                // there is no match, behalfName is null and the default placeholder is shown.
                behalfName = bellenor.respondents.find { it.recipientId == behalfGid }?.let {
                    // No on-behalf name when declining for oneself
                    if (it.isSelf) null
                    else it.displayName
                }
                // The AR flag comes from isAvailability and selects the AR title and hint texts in
                // onCreate.
                isFromAR = bellenor.isAvailability()
            } else {
                chatBellenor = null
                behalfName = null
                isFromAR = false
            }
            // With a null bellenor this intent carries no chat bellenor, and onCreate then finishes
            // straight away.
            return createIntent(context, behalfGid, behalfName, chatBellenor, isFromAR)
        }

        fun createIntent(
            context: Context?,
            behalfGid: String?,
            behalfName: String?,
            bellenor: ChatBellenor?,
            isFromAR: Boolean
        ): Intent {
            // The helper stores the gid extra, and the other three extras are added to the same
            // intent; null name or bellenor values are read back as null.
            return PathAndIntentHelpers.intentWithExtra(context, WriteDeclineMessageActivity::class.java, EXTRA_BEHALF_GID, behalfGid).apply {
                putExtra(EXTRA_BEHALF_NAME, behalfName)
                putExtra(EXTRA_CHAT_BELLENOR, bellenor)
                putExtra(EXTRA_IS_FROM_AR, isFromAR)
            }
        }
    }
}
