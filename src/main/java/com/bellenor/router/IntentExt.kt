/*
 * Two small Intent helpers: one reads a query parameter only when the intent's URI matches a
 * target, and the other starts the intent through a result launcher when one is given.
 */
package com.bellenor.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher

fun Intent.parseParameter(targetUri: Uri, parameter: String): String? {
    val uri = data ?: return null
    val shouldHandle = "$uri".contains("$targetUri")
    if (shouldHandle) {
        return uri.getQueryParameter(parameter)
    }
    return null
}

fun Intent.startActivity(context: Context, launcher: ActivityResultLauncher<Intent>?) {
    if (launcher != null) {
        launcher.launch(this)
    } else {
        context.startActivity(this)
    }
}
