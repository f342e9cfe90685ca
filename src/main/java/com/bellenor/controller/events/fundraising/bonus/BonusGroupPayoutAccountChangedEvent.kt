/*
 * An event reporting that the payout account changed for the group given by groupGid.
 */
package com.bellenor.controller.events.fundraising.bonus

import com.bellenor.sdk.domain.eventbus.Event

class BonusGroupPayoutAccountChangedEvent(val groupGid: String) :
    Event(Event.EventType.BONUS_GROUP_PAYOUT_ACCOUNT_CHANGED) {
}
