package com.bellenor.utils

import java.math.BigInteger
import java.security.MessageDigest

/**
 * Names a cached file after its key: the key's MD5 digest as a base-36 number.
 */
class Md5FileNameGenerator {
    fun generate(key: String): String =
        BigInteger(1, MessageDigest.getInstance("MD5").digest(key.toByteArray())).toString(36)
}
