package com.bellenor.controller.business.commands.campaign

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.model.persist.CampaignBoxStorage
import com.bellenor.model.persist.GeneralFileStorage
import com.bellenor.model.pojo.CampaignTabItem

/**
 * Command that retrieves the campaign box data.
 *
 * @constructor Create the command.
 *
 * @param controller        The owner of this command.
 * @param countryCode       The country code.
 * @param callBeforeSave    Optionally executed before saving to persistent storage.
 */
class RetrieveCampaignBoxCommand(
    controller: SessionController,
    private val countryCode: String,
    private val callBeforeSave: (() -> Unit)? = null
) : CoroutineCommand<List<CampaignTabItem>>(controller) {

    override suspend fun execute(): List<CampaignTabItem> {
        val response = this.send(this.httpGet(
            "RetrieveCampaignBox",
            "/frc/v1/campaigns/home/${this.countryCode}"
        )) as HttpResponse

        // This runs only after a successful request and just before the file is written.
        this.callBeforeSave?.invoke()
        (CampaignBoxStorage.child(this.countryCode) as GeneralFileStorage).save(response.text())
        // The result is read back from storage, not parsed from the response. It is empty if
        // nothing loads.
        return CampaignBoxStorage.loadValue(this.countryCode) ?: listOf()
    }
}
