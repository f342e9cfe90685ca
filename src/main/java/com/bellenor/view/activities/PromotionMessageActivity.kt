/*
 * Shows one promotion message from a chat thread. The thread id comes from the intent, the thread
 * overview is loaded in a coroutine, and the last message's content must be a ChatInternalPromo.
 * That promo fills the header views, the web body and one button per ChatButton; the message is
 * then marked read and its exposure is reported. Button clicks run PromotionButtonAction with
 * finishSelfLauncher, and an OK result from the screen it starts closes this one. A missing id, a
 * failed load or a last message that is not a promo all finish the activity.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.chat.ChatButton
import com.bellenor.sdk.domain.model.chat.ChatInternalPromo
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatThreadOverview
import com.bellenor.sdk.domain.usecase.chat.GetChatReadRecorderUseCase
import com.bellenor.sdk.domain.usecase.chat.RetrieveChatThreadOverviewUseCase
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityPromotionMessageBinding
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.view.actions.PromotionButtonAction
import kotlinx.coroutines.launch

class PromotionMessageActivity : WebPageActivity() {

    companion object {
        /**
         * The same key is written by createIntent and read in onCreate, so both must keep using
         * this constant.
         */
        private const val EXTRA_CHAT_THREAD_ID = "chat_thread_id"

        @JvmStatic
        fun createIntent(context: Context, threadId: String) =
            Intent(context, PromotionMessageActivity::class.java).also {
                it.putExtra(EXTRA_CHAT_THREAD_ID, threadId)
            }

    }

    private lateinit var binding: ActivityPromotionMessageBinding
    private lateinit var finishSelfLauncher: ActivityResultLauncher<Intent>

    private val imageLoader: ImageLoader by lazy {
        ImageLoader.from(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPromotionMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews(true, false)

        val chatThreadId: String? = intent.getStringExtra(EXTRA_CHAT_THREAD_ID)
        // A null or empty id finishes at once, so no load starts and finishSelfLauncher is never
        // registered.
        if (chatThreadId.isNullOrEmpty()) {
            finish()
        } else {
            lifecycleScope.launch {
                // The load runs inside withSimpleProgress, and its result is then split into the
                // success and failure paths below.
                val result = withSimpleProgress {
                    RetrieveChatThreadOverviewUseCase(chatThreadId).invoke()
                }
                result.onSuccess { chatThread -> onThreadOverviewLoaded(chatThread) }
                    .onFailure { error -> finishOnError(error) }
            }

            // Close this screen once a started button action reports success
            finishSelfLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    finish()
                }
            }
        }
    }

    /**
     * The error itself is not used: every load failure just closes the screen.
     */
    private fun finishOnError(@Suppress("UNUSED_PARAMETER") error: Throwable) {
        finish()
    }

    private fun onThreadOverviewLoaded(chatThread: ChatThreadOverview) {
        val chatMessage = chatThread.lastMessage
        // The safe cast yields null when the content is any other message type, and that case
        // closes the screen like a missing message.
        val promoMessage = chatMessage?.content as? ChatInternalPromo
        if (chatMessage == null || promoMessage == null) {
            finish()
        } else {
            onChatThreadLoaded(chatThread, chatMessage, promoMessage)
        }
    }

    private fun onChatThreadLoaded(chatThread: ChatThreadOverview, chatMessage: ChatMessage, promoMessage: ChatInternalPromo) {
        imageLoader.forBitmap().load(promoMessage.imageUrl).into(binding.logo)

        // An empty sender name counts as missing, so senderName "" on a thread named "Club" gives
        // the title "Club".
        val title = promoMessage.senderName?.takeIf(String::isNotEmpty) ?: chatThread.name
        val subtitle = promoMessage.subtitle
        this.setTitle(title)
        this.setSubtitle(subtitle)
        binding.name.text = title
        binding.subtitle.text = subtitle
        binding.subject.text = promoMessage.subject
        binding.time.text = DatetimeFormatter.getDefault().formatShort(chatMessage.timestamp.toEpochMilliseconds(), false)

        // The video callbacks look up the fullscreen and coordinator views by id, so both ids must
        // exist in the inflated layout.
        initializeWebView(binding.body, object : WebPageActivity.VideoSupport {
            override fun getVideoRootView(): ViewGroup {
                return findViewById(R.id.fullscreen)
            }

            override fun getNonVideoRootView(): View {
                return findViewById(R.id.coordinator)
            }
        })
        loadWebBody(promoMessage.message)

        // Buttons are added in list order, and each is styled from the primary or secondary layout
        // according to isPrimary.
        for (chatButton in promoMessage.buttons) {
            val buttonLayoutId: Int = if (chatButton.isPrimary) R.layout.button_primary else R.layout.button_secondary
            (layoutInflater.inflate(buttonLayoutId, binding.buttons, false) as Button).also { button ->
                button.text = chatButton.text
                button.setOnClickListener { view -> onButtonClicked(chatButton, promoMessage, view) }
                binding.buttons.addView(button)
            }
        }

        // The message is marked read by its thread id and message number only once the promo has
        // loaded and its views are filled.
        GetChatReadRecorderUseCase().invoke().markMessageAsRead(chatMessage.threadId, chatMessage.msgNum)

        BellenorAnalytics.getInstance().promotionExposure(promoMessage.id, promoMessage.subject)
    }

    /**
     * The view argument is ignored. The action gets finishSelfLauncher so that a successful result
     * can close this screen.
     */
    private fun onButtonClicked(chatButton: ChatButton, promoMessage: ChatInternalPromo, @Suppress("UNUSED_PARAMETER") view: View) {
        PromotionButtonAction(this, chatButton, promoMessage, finishSelfLauncher).execute()
    }

}
