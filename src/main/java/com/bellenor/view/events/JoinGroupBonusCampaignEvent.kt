/*
 * Custom event of type JOIN_GROUP_BONUS_CAMPAIGN that carries a group gid.
 */
package com.bellenor.view.events

import com.bellenor.controller.events.CustomEvent

class JoinGroupBonusCampaignEvent(val groupGid: String)
    : CustomEvent(CustomEvent.CustomType.JOIN_GROUP_BONUS_CAMPAIGN)
