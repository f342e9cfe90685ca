/*
 * Converts chat data from groups and domain models into results and legacy objects. A group's chat
 * age limit becomes an eligibility result, and promotions and their buttons are copied into new
 * legacy objects.
 */
package com.bellenor.sdk.mapper

import com.bellenor.model.entities.BaseGroup
import com.bellenor.model.pojo.InternalPromotion
import com.bellenor.model.pojo.ServerControlledButton
import com.bellenor.sdk.domain.model.chat.ChatAgeEligibility
import com.bellenor.sdk.domain.model.chat.ChatButton
import com.bellenor.sdk.domain.model.chat.ChatInternalPromo
import com.bellenor.sdk.domain.model.chat.RestrictedChatAgeEligibility
import com.bellenor.sdk.domain.model.chat.UnrestrictedChatAgeEligibility

/**
 * The checks run in order. A limit of zero or below is unrestricted. A positive limit with
 * canStartChat() false gives a restriction, so a limit of 16 gives
 * RestrictedChatAgeEligibility(16). A positive limit with canStartChat() true gives null.
 */
public fun BaseGroup.toChatAgeEligibility(): ChatAgeEligibility? = when {
    chatAgeLimit <= 0 -> UnrestrictedChatAgeEligibility
    !canStartChat() -> RestrictedChatAgeEligibility(chatAgeLimit)
    else -> null
}

// Bridge
public fun ChatInternalPromo.toLegacy(): InternalPromotion = InternalPromotion.Message().also {
    // The promotion id fills both id and promoId.
    it.id = id
    it.promoId = id
    it.image = imageUrl
    it.version = version
    it.senderName = senderName
    it.subtitle = subtitle
    it.subject = subject
    it.message = message
    // Each button is converted in order and collected into a new ArrayList.
    it.buttons = ArrayList(buttons.map { b -> b.toLegacy() })
}

public fun ChatButton.toLegacy(): ServerControlledButton = ServerControlledButton().apply {
    effect = this@toLegacy.effect
    text = this@toLegacy.text
    effect = this@toLegacy.effect
}
