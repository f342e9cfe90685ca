/*
 * Maps an Android Uri by turning it into a string and reusing the string mapper, so both input
 * types follow the same rules.
 */
package com.bellenor.app.coil

import android.net.Uri
import coil3.map.Mapper
import coil3.request.Options

class CoilBellenorUriMapper : Mapper<Uri, Any> {
    private val stringMapper = CoilBellenorUriStringMapper()

    @Suppress("RedundantNullableReturnType")
    override fun map(
        data: Uri,
        options: Options,
    ): Any? = stringMapper.map(data.toString(), options)
}
