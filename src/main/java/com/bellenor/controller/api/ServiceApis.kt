package com.bellenor.controller.api

import com.bellenor.controller.ServiceCore

/**
 * These are getters, so each read calls ServiceCore.getInstance() again rather than keeping a
 * reference.
 */
val retrofitApi get() = ServiceCore.getInstance().retrofitApi
val walletApi get() = ServiceCore.getInstance().walletApi
val filesApi get() = ServiceCore.getInstance().filesApi
val promotionApi get() = ServiceCore.getInstance().promotionApi
