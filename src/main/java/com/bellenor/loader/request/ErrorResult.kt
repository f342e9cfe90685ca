/*
 * Failed load outcome pairing nullable data with the throwable that ended it.
 */
package com.bellenor.loader.request

data class ErrorResult<DataType>(
    override val data: DataType?,
    val throwable: Throwable,
) : DataResult<DataType>()
