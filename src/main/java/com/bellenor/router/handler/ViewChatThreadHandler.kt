/*
 * Opens the chat screen for the thread named by a link's gid query parameter. handle checks the
 * link, then loads the thread overview on the IO dispatcher inside the activity's lifecycleScope
 * and, back on the main thread, passes it to launchChatThread, which picks the screen by thread
 * type. handle returns true as soon as the load is started, so true means only that the link was
 * accepted, not that a screen opened.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.sdk.domain.model.chat.ChatThreadOverview
import com.bellenor.sdk.domain.model.chat.ChatThreadType
import com.bellenor.sdk.domain.usecase.chat.RetrieveChatThreadOverviewUseCase
import com.bellenor.view.activities.ChatMessagingActivity
import com.bellenor.view.activities.ClubMessageActivity
import com.bellenor.view.activities.PromotionMessageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ViewChatThreadHandler : RouterHandler {
    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?,
    ): Boolean {
        val uri = intent.data ?: return false
        // lifecycleScope below needs a LifecycleOwner, so any context that is not a
        // FragmentActivity gets false and nothing is loaded.
        if (context !is FragmentActivity) return false
        val gid = uri.getQueryParameter("gid")
        if (gid.isNullOrEmpty()) return false

        // The coroutine is bound to the activity's lifecycle, so it is cancelled if the activity
        // is destroyed before the load finishes.
        context.lifecycleScope.launch {
            val chatThread = withContext(Dispatchers.IO) {
                // Any failure while loading the thread means nothing is opened
                try {
                    RetrieveChatThreadOverviewUseCase(gid).invoke()
                } catch (e: Throwable) {
                    null
                }
            }
            if (chatThread != null) {
                launchChatThread(context, chatThread)
            }
        }
        return true
    }

    private fun launchChatThread(
        context: Context,
        chatThread: ChatThreadOverview,
    ) {
        // Club and internal promo threads open only when they already have a last message; with
        // none, nothing starts. Every other type goes to ChatMessagingActivity whether or not it
        // has messages.
        when (chatThread.type) {
            ChatThreadType.CLUB -> {
                if (chatThread.lastMessage != null) {
                    context.startActivity(ClubMessageActivity.createIntent(context, chatThread.id))
                }
            }
            ChatThreadType.INTERNAL_PROMO -> {
                if (chatThread.lastMessage != null) {
                    context.startActivity(PromotionMessageActivity.createIntent(context, chatThread.id))
                }
            }
            else -> {
                ChatMessagingActivity.launch(
                    context, chatThread.id
                )
            }
        }
    }
}
