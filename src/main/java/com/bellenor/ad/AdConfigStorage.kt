/*
 * Persists the list of ad zone configurations as a single file under the app cache directory. When
 * reading, the stored JSON is parsed with the shared Gson instance into a small wrapper object,
 * and that object's zones list is returned.
 */
package com.bellenor.ad

import androidx.annotation.Keep
import com.bellenor.model.persist.FileStorage
import com.bellenor.utils.JsonUtils
import com.bellenor.utils.appContext
import java.io.File

internal object AdConfigStorage : FileStorage<List<AdZoneConfig>>() {

    /**
     * Lazy, so appContext() is not touched until the file is first needed.
     */
    override val file: File by lazy {
        File(appContext().cacheDir, "advert/config")
    }

    override val parser: Parser<List<AdZoneConfig>> = Parser { json ->
        JsonUtils.gson().fromJson(json, JsonZones::class.java).zones
    }

    @Keep
    private class JsonZones {

        var zones: ArrayList<AdZoneConfig>? = null
    }
}
