/*
 * Builds the tap intent for a campaign alert: a VIEW intent on the campaigns home URI, typed as
 * fr_campaign and carrying the shared notification-bar extras.
 */
package com.bellenor.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.bellenor.app.Intents

internal class CampaignNotification(
    context: Context,
    campaignId: String?
) : NotificationDelegate(
    context,
    "campaign",
    campaignId,
    false
) {
    override val contentIntent: Intent
        get() {
            // Example: campaignId "c1" gives HOME_URI?campaign_gid=c1, while a null or empty id
            // gives the bare HOME_URI.
            val uri: Uri = if (!TextUtils.isEmpty(entityId)) {
                Intents.Campaigns.HOME_URI.buildUpon()
                    .appendQueryParameter("campaign_gid", entityId)
                    .build()
            } else {
                Intents.Campaigns.HOME_URI
            }

            val intent = Intent(Intent.ACTION_VIEW)
            // setDataAndType is needed because setData and setType each clear the other's value.
            intent.setDataAndType(uri, "vnd.android.cursor.dir/com.bellenor.bellenor/fr_campaign")
            intent.putExtra("from_notification_bar", true)
            intent.putExtra("notification_swipe_type", alertKey)
            return intent
        }
}
