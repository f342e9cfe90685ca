/*
 * Maps a null or empty string to null and any other string to a Token.
 */
@file:JvmName("TokenKt")

package com.bellenor.sdk.domain.model.auth

fun String?.toToken() = if (isNullOrEmpty()) null else Token(this)
