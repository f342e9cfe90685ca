package com.bellenor.controller

import com.bellenor.controller.api.AccountApi
import com.bellenor.controller.api.ActivitiesApi
import com.bellenor.controller.api.BellenorApi
import com.bellenor.controller.api.BonusApi
import com.bellenor.controller.api.CampaignApi
import com.bellenor.controller.api.ChatApi
import com.bellenor.controller.api.FilesApi
import com.bellenor.controller.api.GroupApi
import com.bellenor.controller.api.PostApi
import com.bellenor.controller.api.ProfileApi
import com.bellenor.controller.api.PromotionApi
import com.bellenor.controller.api.RetrofitApi
import com.bellenor.controller.api.SeriesApi
import com.bellenor.controller.api.UtilityApi
import com.bellenor.controller.api.WalletApi
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.BellenorError
import com.bellenor.feature.media.controller.VideoUploadManager
import com.bellenor.feature.subscription.api.SubscriptionApi
import com.bellenor.feature.subscription.api.SubscriptionApiImpl
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.domain.session.SessionState
import com.bellenor.view.helper.ToastHelper
import kotlin.jvm.JvmStatic

object ServiceCore {

    /**
     * JvmStatic gives Java callers a static getter that returns this same object.
     */
    @JvmStatic
    val instance: ServiceCore
        get() = ServiceCore

    /**
     * Shared by the APIs below; any failure they pass here becomes an error toast.
     */
    private val defaultErrorListener = object : DefaultErrorListener {
        override fun onFailure(error: BellenorError) {
            ToastHelper.toastError(error)
        }
    }

    /**
     * One controller backs every API below, and sessionState and isServerOffline are read from it.
     */
    val controller = SessionController()

    val retrofitApi = RetrofitApi(SpondroidSdk.diContainer.httpClient)

    val promotionApi = PromotionApi(controller, defaultErrorListener)

    val filesApi = FilesApi(controller, defaultErrorListener)

    val walletApi = WalletApi(controller, defaultErrorListener)

    val accountApi = AccountApi(controller, defaultErrorListener)

    val activitiesApi = ActivitiesApi(controller, defaultErrorListener)

    val bellenorApi = BellenorApi(controller, defaultErrorListener)

    val bonusApi = BonusApi(controller, defaultErrorListener)

    val campaignApi = CampaignApi(controller, defaultErrorListener)

    val chatApi = ChatApi(controller, defaultErrorListener)

    val groupApi = GroupApi(controller, defaultErrorListener)

    val postApi = PostApi(controller, defaultErrorListener)

    val profileApi = ProfileApi(controller, defaultErrorListener)

    val seriesApi = SeriesApi(controller, defaultErrorListener)

    val utilityApi = UtilityApi(controller, defaultErrorListener)

    val subscriptionApi: SubscriptionApi = SubscriptionApiImpl(SpondroidSdk.diContainer.httpClient)

    val videoUploadManager: VideoUploadManager
        get() = VideoUploadManager

    val advertPromotionManager: AdvertPromotionManager
        get() = AdvertPromotionManager

    val sessionState: SessionState
        get() = controller.sessionState

    val isServerOffline: Boolean
        get() = controller.isServerOffline
}
