/*
 * Settings screen for a direct-message thread. Tapping the show-profile row finds the other
 * participant in the current chat thread and opens that profile in the Compose host, together with
 * the current group gid. Nothing opens when the thread or its participants are missing, or when
 * every participant is the current user.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import kotlin.jvm.JvmStatic

class ChatSettingsDmActivity : ChatSettingsActivity() {

    override val contentViewResourceId get() = R.layout.activity_chat_settings_dm

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnClickListener(R.id.settings_show_profile, View.OnClickListener { eShowProfile() })
    }

    private fun eShowProfile() {
        val profileId = peerProfileId
        // A null or empty id ends here with no navigation, for example in a thread whose only
        // participant is the current user.
        if (!profileId.isNullOrEmpty()) {
            val route = BellenorRoute.ViewIProfile(profileId, groupGid)
            ComposeHostActivity.start(this, route)
        }
    }

    // The first participant that is not the current user.
    private val peerProfileId: String?
        get() {
            val chatThread = chatThread
            val participants = if (chatThread != null) chatThread.participants else null
            if (participants != null) {
                for (profile in participants.allProfiles) {
                    if (!Me.test(profile.id)) {
                        return profile.id
                    }
                }
            }
            return null
        }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, threadGid: String?, threadName: CharSequence?): Intent {
            val intent = Intent(context, ChatSettingsDmActivity::class.java)
            // Both extras are put even when their values are null.
            intent.putExtra("chat_thread_gid", threadGid)
            intent.putExtra("chat_thread_name", threadName)
            return intent
        }
    }
}
