package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorInviteTime[bellenor]; returns inviteTime unchanged, nulls included.
 */
private object EditedBellenorInviteTime {

    operator fun get(bellenor: EditedBellenor) = bellenor.inviteTime
}
