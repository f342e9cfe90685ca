/*
 * Keeps the campaigns overview in one cache file, parsed from its text with
 * CampaignsOverview.fromJson.
 */
package com.bellenor.model.persist

import com.bellenor.model.pojo.campaign.CampaignsOverview
import com.bellenor.utils.appContext
import java.io.File

object CampaignsOverviewStorage : FileStorage<CampaignsOverview>() {

    override val file: File by lazy {
        File(appContext().cacheDir, "campaigns_overview")
    }

    override val parser = FileStorage.Parser { CampaignsOverview.fromJson(it) }

}
