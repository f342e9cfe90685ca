package com.bellenor.sdk.domain.model.push

/**
 * Push token created by a push provider (FCM, HMS)
 */
@JvmInline
public value class PushToken(public val value: String)
