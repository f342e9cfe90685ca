@file:JvmName("AuthInfoKt")

package com.bellenor.sdk.domain.model.auth

/**
 * Utility functions for AuthInfo classes.
 * This file contains extension functions for AuthInfo-related classes.
 */

/**
 * Extension functions for TempAuthInfo classes
 */
internal fun TempAuthInfo?.isNullOrEmpty() = this == null || isEmpty()

/**
 * Extension functions for CoreAuthInfo classes
 */
internal fun CoreAuthInfo?.isNullOrEmpty() = this == null || isEmpty()

/**
 * Extension functions for ChatAuthInfo classes
 */
internal fun ChatAuthInfo?.isNullOrEmpty() = this == null || isEmpty()
