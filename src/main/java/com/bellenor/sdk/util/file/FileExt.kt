/*
 * Deletes a file, returning false instead of throwing when deletion fails.
 */
package com.bellenor.sdk.util.file

import java.io.File

fun File.deleteSilently() = try {
    delete()
} catch (_: Throwable) {
    false
}
