/*
 * Lists the recipient kinds a respondent reports through recipientType.
 */
package com.bellenor.sdk.domain.model.bellenor

enum class BellenorRecipientType { MEMBERSHIP, GUARDIAN, ADHOC }
