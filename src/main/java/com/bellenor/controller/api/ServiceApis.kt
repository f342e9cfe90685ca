package com.bellenor.controller.api

import com.bellenor.controller.ServiceCore

/**
 * These are getters, so each read calls ServiceCore again rather than keeping a
 * reference.
 */
val retrofitApi get() = ServiceCore.retrofitApi
val walletApi get() = ServiceCore.walletApi
val filesApi get() = ServiceCore.filesApi
val promotionApi get() = ServiceCore.promotionApi
val accountApi get() = ServiceCore.accountApi
val activitiesApi get() = ServiceCore.activitiesApi
val bellenorApi get() = ServiceCore.bellenorApi
val bonusApi get() = ServiceCore.bonusApi
val campaignApi get() = ServiceCore.campaignApi
val chatApi get() = ServiceCore.chatApi
val groupApi get() = ServiceCore.groupApi
val postApi get() = ServiceCore.postApi
val profileApi get() = ServiceCore.profileApi
val seriesApi get() = ServiceCore.seriesApi
val utilityApi get() = ServiceCore.utilityApi
val subscriptionApi get() = ServiceCore.subscriptionApi
