/*
 * Distinguishes email from phone entries in ContactPoint's type field.
 */
package com.bellenor.sdk.domain.model.profile

enum class ContactPointType {
    EMAIL,
    PHONE,
}
