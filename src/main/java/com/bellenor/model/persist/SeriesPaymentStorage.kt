/*
 * Singleton directory storage of EventPayment records under payments/series in the app cache
 * directory, each value parsed by EventPayment.fromJson.
 */
package com.bellenor.model.persist

import com.bellenor.model.pojo.EventPayment
import com.bellenor.utils.appContext
import java.io.File

object SeriesPaymentStorage : GeneralDirStorage<EventPayment>() {
    @JvmStatic
    fun getInstance() = this

    override val dir: File by lazy {
        File(appContext().cacheDir, "payments/series")
    }

    override val parser: Parser<EventPayment> = Parser { _, value -> EventPayment.fromJson(value) }
}
