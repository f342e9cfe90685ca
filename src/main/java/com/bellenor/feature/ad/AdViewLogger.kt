package com.bellenor.feature.ad

import com.bellenor.utils.Logger

/**
 * Logger tagged "advert-view" for messages about shown adverts.
 */
internal object AdViewLogger : Logger("advert-view")
