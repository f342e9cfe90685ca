/*
 * Sealed interface for an edited email request whose implementations must supply both the
 * EditedRequest and JsonConvertible contracts.
 */
package com.bellenor.sdk.domain.model.fundraising

import com.bellenor.sdk.domain.model.EditedRequest
import com.bellenor.sdk.util.json.JsonConvertible

sealed interface EditedThanksEmail : EditedRequest, JsonConvertible {

    val headerUrl: String
    val groupName: String
    val title: String
    val message: String
}
