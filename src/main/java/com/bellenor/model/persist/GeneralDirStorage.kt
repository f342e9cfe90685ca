/*
 * Builds each child of a DirStorage as a GeneralFileStorage on the directory's shared lock,
 * passing the filename along with the content to the directory's parser.
 */
package com.bellenor.model.persist

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
abstract class GeneralDirStorage<V : Any> : DirStorage<V, GeneralFileStorage<V>>() {

    companion object {
        private fun <V : Any> parseContent(storage: GeneralDirStorage<V>, filename: String, content: String) =
            storage.parser.parse(filename, content)
    }

    override fun createFileStorage(filename: String, lock: Any) =
        GeneralFileStorage(file(filename), { content -> parseContent(this, filename, content) }, lock)
}
