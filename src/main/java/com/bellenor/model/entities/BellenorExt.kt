/*
 * Match confirmation shows only for an uncancelled home match the owner holds.
 */
package com.bellenor.model.entities

import com.bellenor.model.pojo.MatchInfo

fun BaseBellenor.isMatchConfirmationVisible(): Boolean =
    matchInfo?.matchType == MatchInfo.Type.HOME && isOwner && !isCancelled
