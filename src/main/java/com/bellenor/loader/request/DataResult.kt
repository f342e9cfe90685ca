/*
 * Sealed load outcome whose data may be null, depending on the subclass.
 */
package com.bellenor.loader.request

sealed class DataResult<DataType> {
    abstract val data: DataType?
}
