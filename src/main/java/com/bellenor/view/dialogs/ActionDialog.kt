package com.bellenor.view.dialogs

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * An alert with a title, a message and action buttons, in the app's Material dialog style.
 */
object ActionDialog {

    class Builder(context: Context) : MaterialAlertDialogBuilder(context)
}
