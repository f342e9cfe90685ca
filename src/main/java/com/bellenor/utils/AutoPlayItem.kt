/*
 * Exposes the view measured for visibility and the flag AutoPlayHelper toggles.
 */
package com.bellenor.utils

import android.view.View

interface AutoPlayItem {

    val playerView: View

    var isActive: Boolean
}
