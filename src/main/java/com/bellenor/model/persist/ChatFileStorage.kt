/*
 * Stores chat files as raw text in chat/files under the app's files directory, and returns each
 * file's content unchanged as its value.
 */
package com.bellenor.model.persist

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.utils.appContext
import java.io.File

@StabilityInferred(parameters = 0)
object ChatFileStorage : GeneralDirStorage<String>() {

	override val parser = DirStorage.Parser<String> { _, content ->
		content
	}

	override val dir: File by lazy {
		File(appContext().filesDir, "chat/files")
	}

	@JvmStatic
	fun getInstance(): ChatFileStorage = this

}
