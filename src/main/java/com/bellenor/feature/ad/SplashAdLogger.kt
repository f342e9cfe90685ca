/*
 * Shared logger object for splash advert messages, tagged "advert-splash".
 */
package com.bellenor.feature.ad

import com.bellenor.utils.Logger

internal object SplashAdLogger : Logger("advert-splash")
