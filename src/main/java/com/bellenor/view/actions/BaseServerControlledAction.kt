/*
 * Runs a server-controlled button: execute asks the subclass for a parameter Bundle and an
 * optional result launcher, then passes them with the button's effect to Promotion.navigate.
 */
package com.bellenor.view.actions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.model.pojo.ServerControlledButton
import com.bellenor.router.Promotion

abstract class BaseServerControlledAction(
    val context: Context,
    val button: ServerControlledButton
) : SyncAction {

    override fun execute() {
        val params = getParams(button)
        val activityResultLauncher = getActivityResultLauncher()
        Promotion.navigate(
            context,
            button.effect,
            params,
            activityResultLauncher
        )
    }

    /**
     * Defaults to no launcher; subclasses override it when they need to launch for a result.
     */
    @Suppress("RedundantNullableReturnType")
    open fun getActivityResultLauncher(): ActivityResultLauncher<Intent>? {
        return null
    }

    /**
     * Called on each execute; returning null passes no parameters.
     */
    abstract fun getParams(button: ServerControlledButton): Bundle?
}
