package com.bellenor.compose.nav

import com.bellenor.compose.components.alert.VerificationType
import kotlinx.serialization.Serializable

@Serializable
sealed interface MeRoute {

  /**
   * authToken has no default, so decoding requires it even when null; later fields may be omitted.
   */
  @Serializable
  data class ValidateCode(
      val verificationType: VerificationType,
      val identifier: String,
      val authToken: String?,
      val tfaPhoneNumber: String? = null,
      val enterFromGroup: Boolean = false,
      val enterFromLogin: Boolean = false
  ): MeRoute

  @Serializable
  data class TfaChangedDialog(val enabled: Boolean)
}
