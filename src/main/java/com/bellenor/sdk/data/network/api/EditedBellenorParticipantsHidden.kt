package com.bellenor.sdk.data.network.api

import com.bellenor.sdk.domain.model.bellenor.EditedBellenor

/**
 * Read as EditedBellenorParticipantsHidden[bellenor]; returns participantsHidden exactly as stored.
 */
private object EditedBellenorParticipantsHidden {

    operator fun get(bellenor: EditedBellenor) = bellenor.participantsHidden
}
