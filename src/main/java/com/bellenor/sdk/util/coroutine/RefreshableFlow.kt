package com.bellenor.sdk.util.coroutine

import kotlinx.coroutines.flow.Flow

/** Interface for a [Flow] that can be [Refreshable.invalidate]d. */
interface RefreshableFlow<T> : Flow<T>, Refreshable
