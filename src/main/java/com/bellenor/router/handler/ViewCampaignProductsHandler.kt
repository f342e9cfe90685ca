/*
 * Starts the screen that shows a campaign template's products or prizes, picked by the template's
 * type. The template is read from the large-data extra. Without it, the request is routed again
 * through Router as a create_campaign intent of type promotion, using the same launcher. Each type
 * builds its own intent, and every built intent then gets the template and the group_gid extra
 * attached before it is started.
 */
package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.Router
import com.bellenor.router.RouterHandler
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.model.fundraising.CampaignType
import com.bellenor.sdk.ui.navigation.getLargeData
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.view.activities.fundraising.campaign.CampaignPickPrizeActivity
import com.bellenor.view.activities.fundraising.campaign.CampaignPrizesActivity
import com.bellenor.view.activities.fundraising.campaign.CampaignProductsActivity
import com.bellenor.view.activities.fundraising.campaign.CampaignSuperDrawPrizesActivity

class ViewCampaignProductsHandler : RouterHandler {
    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?
    ): Boolean {
        val template = intent.getLargeData<CampaignTemplate>("serializable_campaign_template")
        // Once the request is handed to Router, true is returned no matter what that route does.
        if (template == null) {
            Router.route(
                context,
                Intent("create_campaign").apply { type = "promotion" },
                launcher
            )
            return true
        }
        val groupGid = intent.getStringExtra("group_gid")
        val i = when (template.type) {
            CampaignType.PRODUCT -> {
                Intent(context, CampaignProductsActivity::class.java).apply {
                    putExtra("can_create_campaign", true)
                    putExtra("template_id", template.id)
                    putExtra("currency", template.currency)
                    val productInfo = template.productInfo
                    if (productInfo != null) {
                        putExtra("icon_url", productInfo.icon)
                    }
                }
            }

            CampaignType.SPOT_THE_BALL -> {
                // No template is passed here; this screen gets it only through the large data
                // attached after the when block.
                CampaignPickPrizeActivity.createIntent(context, null, true, false, true)
            }

            CampaignType.RAFFLE -> {
                // A null template id is sent as an empty string; the icon comes from raffleInfo
                // here and from scratchCardInfo in the scratch card branch.
                CampaignPrizesActivity.createIntent(
                    context,
                    template.id ?: "",
                    template.raffleInfo?.icon,
                    true
                )
            }

            CampaignType.SCRATCH_CARD -> {
                CampaignPrizesActivity.createIntent(
                    context,
                    template.id ?: "",
                    template.scratchCardInfo?.icon,
                    true
                )
            }

            CampaignType.SUPER_DRAW -> {
                // The template is passed to createIntent and is also put again as large data
                // below.
                CampaignSuperDrawPrizesActivity.createIntent(context, template, true)
            }

            else -> null
        }
        // Types outside the five handled ones give null, so nothing starts and true is still
        // returned.
        if (i != null) {
            i.putLargeData("serializable_campaign_template", template)
            // groupGid is put as read from the incoming intent, so it may be null.
            i.putExtra("group_gid", groupGid)
            context.startActivity(i)
        }
        return true
    }
}
