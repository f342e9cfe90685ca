/*
 * Gives Java callers static access to the package-level API properties: each @JvmStatic method
 * returns the top-level property of the same name, so Java can call APIs.filesApi() directly.
 */
package com.bellenor.controller.api

import kotlin.jvm.JvmStatic

object APIs {
    /**
     * Nothing is cached here: filesApi and walletApi are getters that read ServiceCore on each
     * call, so every call returns what ServiceCore holds at that moment.
     */
    @JvmStatic fun filesApi(): FilesApi = com.bellenor.controller.api.filesApi
    @JvmStatic fun accountApi(): AccountApi = com.bellenor.controller.api.accountApi
    @JvmStatic fun bellenorApi(): BellenorApi = com.bellenor.controller.api.bellenorApi
    @JvmStatic fun bonusApi(): BonusApi = com.bellenor.controller.api.bonusApi
    @JvmStatic fun campaignApi(): CampaignApi = com.bellenor.controller.api.campaignApi
    @JvmStatic fun groupApi(): GroupApi = com.bellenor.controller.api.groupApi
    @JvmStatic fun postApi(): PostApi = com.bellenor.controller.api.postApi
    @JvmStatic fun profileApi(): ProfileApi = com.bellenor.controller.api.profileApi
    @JvmStatic fun seriesApi(): SeriesApi = com.bellenor.controller.api.seriesApi
    @JvmStatic fun utilityApi(): UtilityApi = com.bellenor.controller.api.utilityApi
    @JvmStatic fun walletApi(): WalletApi = com.bellenor.controller.api.walletApi
}
