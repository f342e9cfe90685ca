/*
 * Shared logger tagged "advert-core" for this ad package's diagnostics.
 */
package com.bellenor.ad

import com.bellenor.utils.Logger

internal object AdCoreLogger : Logger("advert-core")
