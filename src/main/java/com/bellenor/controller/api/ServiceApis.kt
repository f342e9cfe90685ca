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
