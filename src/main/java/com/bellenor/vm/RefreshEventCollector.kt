package com.bellenor.vm

import com.bellenor.sdk.domain.eventbus.CampaignChangedEvent
import com.bellenor.sdk.domain.eventbus.CampaignCreatedEvent
import com.bellenor.sdk.domain.eventbus.CampaignDeletedEvent
import com.bellenor.sdk.domain.eventbus.CampaignStartedEvent
import com.bellenor.sdk.domain.eventbus.CampaignStoppedEvent
import com.bellenor.sdk.domain.eventbus.CampaignTodoChangedEvent
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.eventbus.GroupDeletedEvent
import com.bellenor.sdk.domain.eventbus.GroupTodoChangedEvent
import com.bellenor.sdk.domain.eventbus.GroupsSyncFinishedEvent
import com.bellenor.sdk.domain.eventbus.PaymentTodoChangedEvent
import com.bellenor.sdk.domain.eventbus.PostChangedEvent
import com.bellenor.sdk.domain.eventbus.PostCreatedEvent
import com.bellenor.sdk.domain.eventbus.PostDeletedEvent
import com.bellenor.sdk.domain.eventbus.UnansweredPaymentsSyncedEvent
import com.bellenor.sdk.util.eventbus.EventBusEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Triggers the enabled floating widget refreshes for the event bus events that affect them.
 */
internal class RefreshEventCollector(
    private val viewModel: FloatingWidgetViewModel
) : FlowCollector<EventBusEvent> {
    /**
     * The checks are independent ifs rather than an else chain, so every block is evaluated for
     * each event. Events matching no listed type do nothing, because the when expressions have no
     * else branch.
     */
    override suspend fun emit(value: EventBusEvent) {
        if (viewModel.isCampaignEnabled) {
            when (value) {
                is CampaignChangedEvent, is CampaignCreatedEvent, is CampaignDeletedEvent, is CampaignStartedEvent, is CampaignStoppedEvent, is CampaignTodoChangedEvent -> {
                    viewModel.logger.info {
                        describeCampaignTodoRefresh(value)
                    }
                    viewModel.refreshCampaignTrigger.trigger()
                }
            }
        }
        if (viewModel.isPaymentEnabled) {
            when (value) {
                is PostDeletedEvent, is PostChangedEvent, is PostCreatedEvent, is UnansweredPaymentsSyncedEvent, is PaymentTodoChangedEvent -> {
                    viewModel.logger.info {
                        describePaymentTodoRefresh(value)
                    }
                    viewModel.refreshPaymentTrigger.trigger()
                }
            }
        }
        if (viewModel.isGroupEnabled) {
            when (value) {
                is GroupTodoChangedEvent, is GroupChangedEvent -> {
                    viewModel.logger.info {
                        describeGroupTodoRefresh(value)
                    }
                    viewModel.refreshGroupTrigger.trigger()
                }
            }
        }
        // This block is entered regardless of the flags. With all kinds disabled, a
        // GroupsSyncFinishedEvent is still logged but fires nothing. With campaign and group
        // enabled, it fires those two triggers and skips payment.
        when (value) {
            is GroupDeletedEvent, is GroupsSyncFinishedEvent -> {
                viewModel.logger.info { describeRefresh(value) }

                if (viewModel.isCampaignEnabled) {
                    viewModel.refreshCampaignTrigger.trigger()
                }
                if (viewModel.isPaymentEnabled) {
                    viewModel.refreshPaymentTrigger.trigger()
                }
                if (viewModel.isGroupEnabled) {
                    viewModel.refreshGroupTrigger.trigger()
                }
            }
        }
    }

    companion object {
        private fun describeCampaignTodoRefresh(value: EventBusEvent): String {
            return "refresh campaign todo by " + value.javaClass.simpleName + "..."
        }

        private fun describePaymentTodoRefresh(value: EventBusEvent): String {
            return "refresh payment todo by " + value.javaClass.simpleName + "..."
        }

        private fun describeGroupTodoRefresh(value: EventBusEvent): String {
            return "refresh group todo by " + value.javaClass.simpleName + "..."
        }

        private fun describeRefresh(value: EventBusEvent): String {
            return "refresh by " + value.javaClass.simpleName + "..."
        }
    }
}
