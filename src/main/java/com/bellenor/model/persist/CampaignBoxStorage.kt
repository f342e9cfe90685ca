/*
 * Caches lists of campaign tab items as files in campaign/campaign_box under the app cache; each
 * file's content is parsed as JSON and converted with toEntityArray.
 */
package com.bellenor.model.persist

import com.google.gson.JsonParser
import com.bellenor.model.pojo.CampaignTabItem
import com.bellenor.utils.appContext
import java.io.File

object CampaignBoxStorage : GeneralDirStorage<List<CampaignTabItem>>() {
    override val dir: File by lazy {
        File(appContext().cacheDir, "campaign/campaign_box")
    }

    override val parser = DirStorage.Parser { _, content ->
        CampaignTabItem.toEntityArray(JsonParser.parseString(content))
    }

}
