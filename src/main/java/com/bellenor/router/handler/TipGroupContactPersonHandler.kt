/*
 * Sends a tip message to a group's contact person, loading the group from the intent inside a
 * main-thread coroutine on the scope obtained for the context. If the group allows chat, the tip
 * screen opens for anyone other than the contact person, who gets an error dialog instead. If the
 * group does not allow chat, an age-limit dialog is shown. Without a group, a group-picker screen
 * opens instead, carrying the same promotion params.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.router.Route
import com.bellenor.router.startActivity
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.view.activities.SendTipMessageActivity
import com.bellenor.view.activities.TipGroupContactPersonSelectGroupActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TipGroupContactPersonHandler : BaseCheckGroupRouterHandler() {

    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        requestActivityResultLauncher: ActivityResultLauncher<Intent>?
    ): Boolean {
        // The work runs asynchronously, so true is returned before the group is loaded and before
        // any screen or dialog appears.
        getScope(context).launch(Dispatchers.Main) {
            val promotionParams = intent.getStringExtra("promotion_params")
            val group = loadGroup(intent)
            if (group != null) {
                if (group.canStartChat()) {
                    // The current user cannot tip themselves, so a profile id that matches the
                    // contact person gets an error dialog.
                    if (Me.profileId == group.contactPersonId) {
                        displayErrorDialog(context, R.string.error_you_are_the_contact_person)
                    } else {
                        val sendTipActivityIntent = SendTipMessageActivity.createIntent(
                            context,
                            group.id,
                            group.contactPersonId,
                            promotionParams,
                            ChatMessageType.TEXT
                        )
                        sendTipActivityIntent.startActivity(
                            context,
                            requestActivityResultLauncher
                        )
                    }
                } else {
                    // When chatting is not allowed for the group, a dialog naming the group shows
                    // the age-limit text, and OK only dismisses it.
                    MaterialAlertDialogBuilder(context)
                        .setTitle(
                            R.string.chat_new_message_age_limit_empty_state_title
                        )
                        .setMessage(
                            context.getString(
                                R.string.chat_new_message_age_limit_empty_state_description,
                                group.name
                            )
                        )
                        .setPositiveButton(R.string.general_ok, null)
                        .show()
                }
            } else {
                // With no loaded group, the user picks a group instead, and the promotion params
                // are passed along.
                val sendTipActivityIntent =
                    TipGroupContactPersonSelectGroupActivity.createIntent(
                        context,
                        promotionParams
                    )
                sendTipActivityIntent.startActivity(context, requestActivityResultLauncher)
            }
        }

        return true
    }
}
