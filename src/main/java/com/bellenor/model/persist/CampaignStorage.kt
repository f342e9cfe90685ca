/*
 * Caches campaign details as files under campaign/details in the app cache, each file's text
 * parsed by Campaign.fromJson.
 */
package com.bellenor.model.persist

import com.bellenor.model.pojo.campaign.Campaign
import com.bellenor.utils.appContext
import java.io.File

object CampaignStorage : GeneralDirStorage<Campaign>() {

    @JvmStatic
    val instance = this

    override val dir: File by lazy {
        File(appContext().cacheDir, "campaign/details")
    }

    override val parser = DirStorage.Parser { _, content ->
        Campaign.fromJson(content)
    }


}
