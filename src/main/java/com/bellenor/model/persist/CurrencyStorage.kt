/*
 * Keeps Currency objects as JSON files in a "currencies" folder under the app's files directory,
 * decoding each file's content with Gson.
 */
package com.bellenor.model.persist

import com.bellenor.model.pojo.Currency
import com.bellenor.utils.appContext
import com.bellenor.utils.JsonUtils
import java.io.File

object CurrencyStorage : GeneralDirStorage<Currency>() {
    /**
     * Lazy, so appContext() runs on first access, not when the object initializes.
     */
    override val dir: File by lazy {
        File(appContext().filesDir, "currencies")
    }

    // Drops currencies that fail validation
    override val parser: Parser<Currency> = Parser<Currency> { _, content ->
        val currency = JsonUtils.gson().fromJson(content, Currency::class.java)
        if (currency.validate()) currency else null
    }
}
