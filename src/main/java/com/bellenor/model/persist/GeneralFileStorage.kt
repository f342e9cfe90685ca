/*
 * A concrete FileStorage built from a given file and parser; a non-null lockOverride replaces the
 * default per-instance lock.
 */
package com.bellenor.model.persist

import androidx.compose.runtime.internal.StabilityInferred
import java.io.File

@StabilityInferred(parameters = 0)
open class GeneralFileStorage<T : Any>(
        override val file: File,
        override val parser: FileStorage.Parser<T>,
        private val lockOverride: Any? = null
) : FileStorage<T>() {

    override val lock: Any
        get() = lockOverride ?: super.lock
}
