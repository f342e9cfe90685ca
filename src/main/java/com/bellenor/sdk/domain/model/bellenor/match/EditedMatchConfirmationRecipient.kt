/*
 * An edited match confirmation recipient: nullable contact fields, a required role, and JSON
 * conversion as an edited request.
 */
package com.bellenor.sdk.domain.model.bellenor.match

import com.bellenor.sdk.domain.model.EditedRequest
import com.bellenor.sdk.util.json.JsonConvertible

interface EditedMatchConfirmationRecipient : EditedRequest, JsonConvertible {
  val firstName: String?
  val lastName: String?
  val emailAddress: String?
  val phoneNumber: String?
  val role: MatchConfirmationRecipient.Role
}
