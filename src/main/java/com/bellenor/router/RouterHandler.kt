/*
 * Contract for route handlers. Returning true marks the intent as handled, and Router adds it to
 * its returned count.
 */
package com.bellenor.router

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

interface RouterHandler {

    fun handle(context: Context, route: Route, intent: Intent, launcher: ActivityResultLauncher<Intent>?): Boolean

}
