/*
 * Reports whether the account is new; smsAuth is null when not supplied.
 */
package com.bellenor.controller.results

class ProfileRegistrationResult(val isNewAccount: Boolean, val smsAuth: SmsAuth? = null)
