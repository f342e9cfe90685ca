/*
 * Asks the server which fundraising features the profile may use and mirrors the three flags into
 * FundraisingPreferences. A changed event is dispatched only when at least one stored flag differs
 * from the response. The workflow is told of success after the flags are handled, and of failure
 * on a network error or an unreadable body.
 */
package com.bellenor.controller.business.tasks

import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.WorkflowTask
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.Session
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.events.fundraising.FundraisingAvailabilityChangedEvent
import com.bellenor.model.persist.FundraisingPreferences
import com.bellenor.model.pojo.FundraisingAvailability

class RetrieveFundraisingAvailabilityTask(controller: SessionController) : WorkflowTask(controller) {

    override fun onExecute() {
        // Runs through the callback: a transport error is forwarded unchanged, and a response is
        // parsed inside onResponse.
        deliverRequest(httpGet("GetFundraisingAvailability", "core/v1/profile/fundraising").build(), object : Session.RequestCallback {
            override fun onFailure(error: BellenorError) {
                notifyFailure(error)
            }

            override fun onResponse(response: HttpResponse) {
                try {
                    val json = response.json().asJsonObject
                    // A missing key counts as false, so a response without these fields turns each
                    // feature off.
                    val cashback = json.get("cashback")?.asBoolean ?: false
                    val campaigns = json.get("campaigns")?.asBoolean ?: false
                    val campaignsAvailable = json.get("campaignsAvailable")?.asBoolean ?: false
                    val prefs = FundraisingPreferences
                    // Each differing flag is written back; one change is enough to raise the
                    // event.
                    var notify = false
                    if (prefs.isBonusVisible != cashback) {
                        prefs.isBonusVisible = cashback
                        notify = true
                    }
                    if (prefs.isCampaignVisible != campaigns) {
                        prefs.isCampaignVisible = campaigns
                        notify = true
                    }
                    if (prefs.isCampaignCreatable != campaignsAvailable) {
                        prefs.isCampaignCreatable = campaignsAvailable
                        notify = true
                    }
                    if (notify) {
                        // The event carries all three values from the response, not only the ones
                        // that changed.
                        val event = FundraisingAvailabilityChangedEvent(FundraisingAvailability(cashback, campaigns, campaignsAvailable))
                        dispatchEvent(event)
                    }
                    notifySuccess()
                } catch (e: Throwable) {
                    loge("invalid json", e)
                    notifyFailure(BellenorError.unknown())
                }

            }
        })
    }
}
