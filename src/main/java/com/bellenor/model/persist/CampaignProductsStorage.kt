/*
 * Caches campaign products as files under campaign/products in the app cache, each parsed by
 * CampaignProducts.fromJson; instance gives Java code a static getter for the object.
 */
package com.bellenor.model.persist

import com.bellenor.model.pojo.campaign.CampaignProducts
import com.bellenor.utils.appContext
import java.io.File

object CampaignProductsStorage : GeneralDirStorage<CampaignProducts>() {

    @JvmStatic
    val instance = this

    override val dir: File by lazy {
        File(appContext().cacheDir, "campaign/products")
    }

    override val parser = DirStorage.Parser { _, content ->
        CampaignProducts.fromJson(content)
    }
}
