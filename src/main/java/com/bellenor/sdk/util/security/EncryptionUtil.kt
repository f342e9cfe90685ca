/*
 * XORs the UTF-8 bytes of the text with the key bytes repeated in turn and Base64-encodes them;
 * DecryptionUtil with the same key reverses this.
 */
package com.bellenor.sdk.util.security

import android.util.Base64

internal object EncryptionUtil {

  fun xorEncrypt(data: String, xorKey: String): String {
    val key = xorKey.toByteArray()
    val content = data.toByteArray()
    val result = ByteArray(content.size)
    for (i in content.indices) {
      result[i] = (content[i].toInt() xor key[i % key.size].toInt()).toByte()
    }
    // DEFAULT adds newlines to long output, and Base64.decode with DEFAULT accepts them.
    return Base64.encodeToString(result, Base64.DEFAULT)
  }
}
