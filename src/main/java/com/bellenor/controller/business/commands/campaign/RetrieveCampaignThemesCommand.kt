/*
 * Fetches the themes of one campaign template, optionally sending a start date, and returns them
 * parsed without storing them.
 */
package com.bellenor.controller.business.commands.campaign

import android.text.TextUtils
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.SessionWork
import com.bellenor.model.pojo.campaign.CampaignTheme

class RetrieveCampaignThemesCommand(
    controller: SessionController,
    private val templateId: String,
    private val startDate: String?,
) : CoroutineCommand<ArrayList<CampaignTheme>>(controller), SessionWork.Lightweight {

    override suspend fun execute(): ArrayList<CampaignTheme> {
        val httpGet = httpGet("GetCampaignThemes", "frc/v1/campaigns/templates/$templateId/themes")
        // A null or empty startDate leaves the parameter off entirely rather than sending an empty
        // value.
        if (!TextUtils.isEmpty(startDate)) httpGet.param("startDate", startDate)
        val response = send(httpGet)
        return CampaignTheme.fromJsonArray(response.json())
    }
}
