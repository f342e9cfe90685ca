/*
 * Event of type BONUS_SOURCE_CREATED that spreads any number of source gids into
 * BaseBonusSourceEvent.
 */
package com.bellenor.controller.events.fundraising.bonus

import com.bellenor.sdk.domain.eventbus.Event

class BonusSourceCreatedEvent(vararg sourceGid: String) : BaseBonusSourceEvent(Event.EventType.BONUS_SOURCE_CREATED, *sourceGid)
