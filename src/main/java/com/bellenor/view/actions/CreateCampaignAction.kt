/*
 * Starts the campaign creation flow and picks the screen based on whether a template and a group
 * are known. The overloads that take an ActionProgressContainer first turn templateId into a
 * template by loading the templates for countryCode. They then hand off to execute(template),
 * which opens the menu screen, routes an implicit intent for the group, or opens top-level group
 * selection.
 */
package com.bellenor.view.actions

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Router
import com.bellenor.router.startActivity
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.fundraising.ObserveCampaignTemplatesUseCase
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.utils.ActionProgressContainer
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowSelectTopLevelGroupActivity
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateMenusActivity
import kotlinx.coroutines.flow.first
import java.util.Locale

class CreateCampaignAction(
    private val context: Context,
    private val templateId: String?,
    private val groupGid: String?,
    private val entrance: String,
    private val countryCode: String = Me.iso3CountryCode ?: "",
    private val launcher: ActivityResultLauncher<Intent>? = null
) {

    fun execute(template: CampaignTemplate?) {
        when {
            // Without a template, the user chooses from the menu screen, and groupGid is passed
            // along.
            template == null -> {
                val intent = CampaignCreateMenusActivity.createIntent(context, groupGid)
                intent.startActivity(context, launcher)
            }

            // With a known group, an implicit intent with action create_campaign and type
            // promotion goes to Router instead of naming an activity. The template travels with it
            // through putLargeData.
            !groupGid.isNullOrEmpty() -> {
                val intent = Intent(
                    "CREATE_CAMPAIGN".lowercase(Locale.ROOT)
                )
                intent.type = "promotion"
                intent.putExtra("group_gid", groupGid)
                intent.putLargeData(
                    "serializable_campaign_template", template
                )
                Router.route(context, intent, launcher, "")
            }

            else -> {
                val intent = CampaignCreateFlowSelectTopLevelGroupActivity.createIntent(
                    context, template, countryCode
                )
                intent.startActivity(context, launcher)
            }
        }
    }

     fun execute(apc: ActionProgressContainer) {
        when {
            // A null or empty templateId skips loading and opens the menu screen.
            templateId.isNullOrEmpty() -> execute(null)

            else -> apc.withSimpleProgress {
                // Only the first emission of the template flow is used. If no template matches
                // templateId, or loading fails, execute(null) falls back to the menu screen.
                ObserveCampaignTemplatesUseCase(countryCode)()
                    .first()
            }.onSuccess { templates ->
                execute(templates.firstOrNull { it.id == templateId })
            }.onFailure {
                execute(null)
            }
        }
    }

    /**
     * Uses the template the caller already has; otherwise it looks the template up by templateId.
     */
    fun execute(apc: ActionProgressContainer, template: CampaignTemplate?) {
        when {
            (template != null) -> execute(template)
            else -> execute(apc)
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers call CreateCampaignAction.forProducts directly. The entrance
         * is fixed, and countryCode keeps its default of the user's ISO3 code, or empty when that
         * is unknown.
         */
        @JvmStatic
        fun forProducts(
            context: Context,
            templateId: String?,
            groupGid: String?,
            launcher: ActivityResultLauncher<Intent>? = null
        ) =
            CreateCampaignAction(
                context,
                templateId,
                groupGid,
                "Products view create button",
                launcher = launcher
            )
    }
}
