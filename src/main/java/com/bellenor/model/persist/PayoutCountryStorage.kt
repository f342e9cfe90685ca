/*
 * Stores payout countries in a file under the app cache directory and gives FileStorage a parser
 * from JSON to an ArrayList of PayoutCountry.
 */
package com.bellenor.model.persist

import com.google.gson.reflect.TypeToken
import com.bellenor.model.pojo.PayoutCountry
import com.bellenor.utils.JsonUtils
import com.bellenor.utils.appContext
import java.io.File

object PayoutCountryStorage : FileStorage<ArrayList<PayoutCountry>>() {

    private val cacheFile by lazy { File(appContext().cacheDir, "payout_countries") }
    override val parser = Parser { json -> parseCountries(json) }

    private fun parseCountries(json: String): ArrayList<PayoutCountry> {
        // The anonymous TypeToken keeps the element type, so Gson builds PayoutCountry objects
        // instead of generic maps.
        return JsonUtils.gson().fromJson(json, object : TypeToken<ArrayList<PayoutCountry>>() {}.type)
    }

    override val file: File get() = cacheFile
}
