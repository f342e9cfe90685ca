package com.bellenor.loader.fetch

data class FetchResult<out DataType, RawType>(
    val data: DataType,
    val raw: RawType?,
) {

    companion object {

        /**
         * A null from the parser throws IllegalArgumentException with raw as the message, so data is never null.
         */
        inline fun <DataType, reified RawType> from(raw: RawType,
                                                    parser: (RawType) -> DataType?,
        ): FetchResult<DataType, RawType> {
            return parser(raw)?.let {
                FetchResult(it, raw)
            } ?: throw IllegalArgumentException(raw.toString())
        }

        /**
         * raw is always null here; null data throws IllegalArgumentException.
         */
        inline fun <reified DataType: Any> from(data: DataType?): FetchResult<DataType, Any?> {
            return if (data != null) {
                FetchResult(data, null)
            } else {
                throw IllegalArgumentException()
            }
        }

    }

}
