/*
 * Single shared Logger tagged "post-paging", visible across the module because it is internal.
 */
package com.bellenor.sdk.data.paging.post

import com.bellenor.sdk.util.Logger

internal val postPagingLogger = Logger("post-paging")
