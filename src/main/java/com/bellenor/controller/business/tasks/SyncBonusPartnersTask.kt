/*
 * Refreshes the stored list of bonus partners when the saved copy is considered stale. It saves
 * the raw response text and then broadcasts a change event. Otherwise it only logs.
 */
package com.bellenor.controller.business.tasks

import android.text.TextUtils
import com.bellenor.Runtime
import com.bellenor.controller.business.CompatCoroutineTask
import com.bellenor.controller.events.fundraising.bonus.BonusPartnersChangedEvent
import com.bellenor.model.persist.BonusPartnerStorage
import com.bellenor.utils.Logger
import com.bellenor.utils.SysUtils

class SyncBonusPartnersTask : CompatCoroutineTask() {

    /**
     * A sync is needed when the saved timestamp is in the future or more than 10000 ms older than
     * server time. For example, with a saved time of 1,000,000, a current time of 1,015,000 syncs,
     * but 1,008,000 does not.
     */
    private fun checkSyncRequired(): Boolean {
        val timestamp = BonusPartnerStorage.getInstance().lastSaveTimestamp
        val current = Runtime.serverTimeMillis()
        return (timestamp > current) || (timestamp < current - 10000L)
    }

    override suspend fun execute() {
        if (checkSyncRequired()) {
            val requestBuilder = httpGet("GetBonusPartners", "core/v1/bonus/partners")
            val country = "NOR"
            // The country is a non-empty constant, so countryCode is always sent.
            if (!TextUtils.isEmpty(country)) {
                requestBuilder.param("countryCode", country)
            }
            requestBuilder.param("locale", SysUtils.getLocale())
            val response = send(requestBuilder)
            BonusPartnerStorage.getInstance().save(response.text())
            dispatchEvent(BonusPartnersChangedEvent())
        } else if (Logger.isEnabled()) {
            logi("sync is not required, ignore syncing")
        }
    }
}
