/*
 * Persists one value in a file through the given encode and decode functions. Read or decode
 * failures give null, null deletes the file, and write failures are ignored.
 */
package com.bellenor.model.persist

import androidx.compose.runtime.internal.StabilityInferred
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

@StabilityInferred(parameters = 0)
class PersistentObject<T : Any>(
    private val file: File,
    private val encode: (T) -> String,
    private val decode: (String) -> T
) {
    private val mkdirNeeded = AtomicBoolean(true)

    fun getValue(): T? = runCatching {
        decode(file.readText())
    }.getOrNull()

    fun setValue(value: T?) {
        runCatching {
            if (value == null) {
                file.delete()
            } else {
                // Parent directories are created only on the first non-null write and are not
                // recreated later.
                if (mkdirNeeded.compareAndSet(true, false)) {
                    file.parentFile?.mkdirs()
                }
                file.writeText(encode(value))
            }
        }
    }
}
