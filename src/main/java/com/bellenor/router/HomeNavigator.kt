/*
 * Opens the fundraising campaign home screen. It puts the campaign gid into a content URI, wraps
 * that URI in a view intent, and sends the intent to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so
 * any activities above that screen are finished first.
 */
package com.bellenor.router

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bellenor.view.activities.MainActivity

/**
 * Routes view intents through [MainActivity], clearing any activities above it.
 */
object HomeNavigator {

    private fun navigate(context: Context, postIntent: Intent) {
        // Copies the caller's intent so its action, data and type are kept while the component and
        // flags are replaced.
        val intent = Intent(postIntent)
        intent.component = ComponentName(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        context.startActivity(intent)
    }

    fun viewCampaign(context: Context, gid: String) {
        val uri = Uri.parse("content://com.bellenor.bellenor/fr_campaign/home")
            .buildUpon()
            .appendQueryParameter("campaign_gid", gid)
            .build()

        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "vnd.android.cursor.dir/com.bellenor.bellenor/fr_campaign")
        navigate(context, intent)
    }
}
