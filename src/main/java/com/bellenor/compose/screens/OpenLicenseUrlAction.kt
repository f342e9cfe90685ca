/*
 * Wraps a license triple and a context as a no-argument callback that opens a link.
 */
package com.bellenor.compose.screens

import android.content.Context
import com.bellenor.view.helper.IntentHelper

internal class OpenLicenseUrlAction(private val item: Triple<String, String, String>, private val context: Context) : () -> Unit {

  override fun invoke() {
    openLink()
  }

  private fun openLink() {
    // With an empty third string, invoking does nothing.
    if (item.third.isNotEmpty()) {
      IntentHelper.openInBrowser(context, item.third)
    }
  }
}
