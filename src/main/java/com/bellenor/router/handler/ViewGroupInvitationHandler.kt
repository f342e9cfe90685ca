/*
 * Shows a group invitation named by a link's groupId query parameter. The invite is queried in a
 * coroutine, and a non-null result is shown in one of two ways depending on the context; a null
 * result shows nothing. handle returns true once the query is launched, before its result is
 * known.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.bellenor.router.Route
import com.bellenor.router.RouterHandler
import com.bellenor.sdk.domain.usecase.group.QueryGroupInviteUseCase
import com.bellenor.view.activities.ConfirmGroupInviteActivity
import com.bellenor.view.activities.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ViewGroupInvitationHandler : RouterHandler {
    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?,
    ): Boolean {
        val uri = intent.data ?: return false
        val groupId = uri.getQueryParameter("groupId")
        if (groupId.isNullOrEmpty()) return false

        // Inside MainActivity the invite is handed to its viewGroupInvitation, and the coroutine
        // is bound to that activity's lifecycle.
        if (context is MainActivity) {
            context.lifecycleScope.launch {
                val groupInvite = QueryGroupInviteUseCase(groupId).invoke()
                if (groupInvite != null) {
                    context.viewGroupInvitation(groupInvite)
                }
            }
        } else {
            // Any other context gets a coroutine in GlobalScope on the main dispatcher, which is
            // not tied to the context's lifecycle, and the invite opens ConfirmGroupInviteActivity
            // from that context.
            GlobalScope.launch(Dispatchers.Main) {
                val groupInvite = QueryGroupInviteUseCase(groupId).invoke()
                if (groupInvite != null) {
                    context.startActivity(ConfirmGroupInviteActivity.createIntent(context, groupInvite))
                }
            }
        }
        return true
    }
}
