/*
 * Holds the app-wide SessionController and the APIs built on it, and exposes the singleton
 * managers through instance getters for Java callers. The promotion, files and wallet APIs share
 * the controller and a listener that shows errors as toasts. The Retrofit API takes the SDK's HTTP
 * client instead.
 */
package com.bellenor.controller

import com.bellenor.controller.api.FilesApi
import com.bellenor.controller.api.PromotionApi
import com.bellenor.controller.api.RetrofitApi
import com.bellenor.controller.api.WalletApi
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.BellenorError
import com.bellenor.feature.media.controller.VideoUploadManager
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.domain.session.SessionState
import com.bellenor.view.helper.ToastHelper
import kotlin.jvm.JvmStatic

object ServiceCore {

    @JvmStatic
    val instance: ServiceCore
        get() = ServiceCore

    /**
     * Shared by the promotion, files and wallet APIs and the accessors beside the other APIs; any
     * failure they pass here becomes an error toast.
     */
    internal val defaultErrorListener = object : DefaultErrorListener {
        override fun onFailure(error: BellenorError) {
            ToastHelper.toastError(error)
        }
    }

    /**
     * Object properties start in declaration order, so the controller and the error listener must
     * stay above the APIs that take them; otherwise the APIs would receive null.
     */
    val controller = SessionController()

    val retrofitApi = RetrofitApi(SpondroidSdk.diContainer.httpClient)

    val promotionApi = PromotionApi(controller, defaultErrorListener)

    val filesApi = FilesApi(controller, defaultErrorListener)

    val walletApi = WalletApi(controller, defaultErrorListener)

    val videoUploadManager: VideoUploadManager
        get() = VideoUploadManager

    val advertPromotionManager: AdvertPromotionManager
        get() = AdvertPromotionManager

    /**
     * Read through the controller on each access, so these values are never cached here.
     */
    val sessionState: SessionState
        get() = controller.sessionState

    val isServerOffline: Boolean
        get() = controller.isServerOffline
}
