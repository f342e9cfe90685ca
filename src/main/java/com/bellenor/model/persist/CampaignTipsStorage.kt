/*
 * Caches lists of campaign tips in the campaign/tips cache directory, turning each file's content
 * into a list with CampaignTip.fromJsonArray.
 */
package com.bellenor.model.persist

import com.bellenor.model.pojo.campaign.CampaignTip
import com.bellenor.utils.appContext
import java.io.File

object CampaignTipsStorage : GeneralDirStorage<List<CampaignTip>>() {

    @JvmStatic
    val instance = this

    override val dir: File by lazy {
        File(appContext().cacheDir, "campaign/tips")
    }

    override val parser = DirStorage.Parser { _, content ->
        CampaignTip.fromJsonArray(content)
    }
}
