/*
 * Serializable sealed base for authentication info types such as ChatAuthInfo.
 */
package com.bellenor.sdk.domain.model.auth

import kotlinx.serialization.Serializable

@Serializable
public sealed class AuthInfo
