/*
 * Successful load outcome with non-null data and the DataSource it came from.
 */
package com.bellenor.loader.request

import com.bellenor.loader.DataSource

data class SuccessResult<DataType : Any>(
    override val data: DataType,
    val dataSource: DataSource,
) : DataResult<DataType>()
