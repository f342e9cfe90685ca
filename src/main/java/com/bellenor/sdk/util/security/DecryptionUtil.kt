/*
 * Decodes Base64, then XORs each byte with the key bytes repeated in turn and returns the result
 * as UTF-8 text.
 */
package com.bellenor.sdk.util.security

import android.util.Base64

internal object DecryptionUtil {

  fun xorDecrypt(data: String, xorKey: String): String {
    val key = xorKey.toByteArray()
    val content = Base64.decode(data, Base64.DEFAULT)
    val result = ByteArray(content.size)
    for (i in content.indices) {
      // The key index wraps, so with a 3-byte key, content bytes 0..3 use key bytes 0, 1, 2, 0.
      result[i] = (content[i].toInt() xor key[i % key.size].toInt()).toByte()
    }
    return String(result)
  }
}
