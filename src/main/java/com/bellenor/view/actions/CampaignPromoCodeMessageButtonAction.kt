/*
 * Runs a server-controlled button's effect with no parameters and the default null result
 * launcher.
 */
package com.bellenor.view.actions

import android.content.Context
import android.os.Bundle
import com.bellenor.model.pojo.ServerControlledButton

class CampaignPromoCodeMessageButtonAction(
    context: Context,
    button: ServerControlledButton
) : BaseServerControlledAction(context, button) {

    override fun getParams(button: ServerControlledButton): Bundle? = null
}
