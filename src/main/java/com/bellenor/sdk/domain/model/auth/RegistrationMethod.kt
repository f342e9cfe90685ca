/*
 * Names the two ways a registration can be made: phone or email.
 */
package com.bellenor.sdk.domain.model.auth

enum class RegistrationMethod {
    PHONE,
    EMAIL
}
