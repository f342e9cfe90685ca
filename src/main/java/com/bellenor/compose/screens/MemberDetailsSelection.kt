/*
 * Identifies the selected member detail: none, birth date, address, or a custom field by id.
 */
package com.bellenor.compose.screens

sealed interface MemberDetailsSelection {
  data object None : MemberDetailsSelection

  data object BirthDate : MemberDetailsSelection

  data object AddressDetail : MemberDetailsSelection

  data class CustomField(
    val fieldId: String,
  ) : MemberDetailsSelection
}
