/*
 * Gives DirStorage.save the file name and text content for each value.
 */
package com.bellenor.model.persist

interface FileEncoder<V> {

	fun getFileName(value: V): String

	fun getFileContent(value: V): String
}
