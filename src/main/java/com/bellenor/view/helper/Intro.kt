/*
 * Stores and reads, in the default shared preferences, the intro version seen under a
 * caller-chosen key; getSeenVersion returns 0 when unset.
 */
package com.bellenor.view.helper

import android.content.Context
import androidx.preference.PreferenceManager

object Intro {
  @JvmStatic
  fun setSeenVersion(
    context: Context,
    key: String,
    version: Int,
  ) {
    PreferenceManager.getDefaultSharedPreferences(context)
      .edit()
      .putInt(key, version)
      .apply()
  }

  fun getSeenVersion(
    context: Context,
    key: String,
  ): Int =
    PreferenceManager.getDefaultSharedPreferences(context)
      .getInt(key, 0)
}
