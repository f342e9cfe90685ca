/*
 * Opens a respondent's profile screen in ComposeHostActivity, using the route from toRoute. A null
 * route starts nothing.
 */
package com.bellenor.view.actions

import android.content.Context
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.view.activities.ComposeHostActivity

class ViewProfileAction(
  val context: Context,
  val item: BellenorRespondent,
  val groupId: String? = null,
  val isGroupEmbedded: Boolean = false
) {
  fun execute() {
    item.toRoute(groupId, isGroupEmbedded)?.let { route -> ComposeHostActivity.start(context, route) }
  }
}
