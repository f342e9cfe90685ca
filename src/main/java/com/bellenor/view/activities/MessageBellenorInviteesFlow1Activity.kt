/*
 * Opens the first step of a flow for messaging the invitees of one item, named by the bellenor_gid
 * extra, and closes when that extra is absent. When the base flow asks for the next step, it
 * records an analytics event and passes the same id and the separate flag on to
 * MessageBellenorInviteesFlow2Activity.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred

import com.bellenor.app.BellenorAnalytics

import unnamed.PathAndIntentHelpers

@StabilityInferred(parameters = 0)
class MessageBellenorInviteesFlow1Activity : MessageInviteesFlow1Activity() {
    /**
     * Read from the launching intent once, on first use. createIntent stores the value under this
     * same key.
     */
    private val bellenorGid: String? by lazy {
        intent.getStringExtra("bellenor_gid")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // TextUtils.isEmpty treats a null and an empty bellenor_gid alike, and either one closes the
        // screen.
        if (TextUtils.isEmpty(bellenorGid)) {
            finish()
        }
    }

    override fun createNextIntent(separate: Boolean): Intent? {
        BellenorAnalytics.getInstance().pressedChatFromEvent(separate)
        return MessageBellenorInviteesFlow2Activity.createIntent(this, bellenorGid, separate)
    }

    companion object {
        fun createIntent(context: Context, bellenorGid: String?): Intent {
            return PathAndIntentHelpers.checkedIntentWithExtra(context, context, MessageBellenorInviteesFlow1Activity::class.java, "bellenor_gid", bellenorGid)
        }
    }
}
