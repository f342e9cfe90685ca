/*
 * Wraps utility commands for feedback, usage tracking, location lookup and ad impressions. Each
 * method builds one command with the shared SessionController and hands it to CoreApi's schedule.
 * Suspend methods return the command's result; callback methods return a CancelHandle.
 */
package com.bellenor.controller.api

import com.bellenor.controller.ServiceCore
import com.bellenor.controller.CancelHandle
import com.bellenor.controller.DefaultErrorListener
import com.bellenor.controller.UiCompletionCallback
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.SearchLocationCommand
import com.bellenor.controller.business.commands.utility.PostFeedbackTextCommand
import com.bellenor.controller.business.commands.utility.PostUsageCommand
import com.bellenor.controller.business.commands.utility.RetrieveLocationCommand
import com.bellenor.controller.business.commands.utility.SendAdImpressionsCommand
import com.bellenor.model.ILocation
import com.bellenor.model.pojo.SimpleLocation

class UtilityApi(controller: SessionController, defaultErrorListener: DefaultErrorListener?) :
    CoreApi(controller, defaultErrorListener) {

    suspend fun postFeedbackText(text: String) {
        schedule(PostFeedbackTextCommand(controller, text))
    }

    /**
     * The callback overload of postUsage builds PostUsageCommand without a group; the suspend
     * overload below adds groupGid.
     */
    fun postUsage(type: String, action: String?, callback: UiCompletionCallback<Unit>?): CancelHandle {
        return schedule(PostUsageCommand(controller, type, action), callback)
    }

    suspend fun retrieveLocation(sessionToken: String, placeId: String): ILocation {
        // Both tokens are forwarded unchanged, and the result is typed only as the ILocation
        // interface.
        return schedule(RetrieveLocationCommand(controller, sessionToken, placeId))
    }

    suspend fun searchLocation(
        hasLocationAccess: Boolean,
        sessionToken: String,
        keyword: String
    ): List<SimpleLocation> {
        // hasLocationAccess is passed through so the command can vary the search by permission
        // state.
        return schedule(SearchLocationCommand(controller, hasLocationAccess, sessionToken, keyword))
    }

    fun sendAdImpressions(adId: String?, callback: UiCompletionCallback<Unit>?): CancelHandle {
        // A null adId is sent as an empty string, so the command never receives null.
        return schedule(SendAdImpressionsCommand(controller, adId ?: ""), callback)
    }

    suspend fun postUsage(type: String, action: String?, groupGid: String?) {
        schedule(PostUsageCommand(controller, type, action, groupGid))
    }
}

/** The app's one UtilityApi, on ServiceCore's controller; made on first use. */
val utilityApi: UtilityApi by lazy { UtilityApi(ServiceCore.controller, ServiceCore.defaultErrorListener) }
