/*
 * Caches lists of campaign templates in the campaign/templates cache directory; each file's
 * content becomes a list through CampaignTemplate.fromJsonArray.
 */
package com.bellenor.model.persist

import com.bellenor.model.pojo.campaign.CampaignTemplate
import com.bellenor.utils.appContext
import java.io.File

object CampaignTemplatesStorage : GeneralDirStorage<List<CampaignTemplate>>() {

    @JvmStatic
    val instance = this

    override val dir: File by lazy {
        File(appContext().cacheDir, "campaign/templates")
    }

    override val parser = DirStorage.Parser { _, content ->
        CampaignTemplate.fromJsonArray(content)
    }
}
