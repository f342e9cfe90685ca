/*
 * Opens a profile screen when a tagged mention is tapped, but only after an overridable access
 * check. onClick calls checkHaveAccess first; on true it maps the tag's type string to PROFILE or
 * MEMBERSHIP and starts the matching activity, and any other type does nothing. On false it calls
 * onNoAccess.
 */
package com.bellenor.feature.ait.listener

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.bellenor.feature.ait.AitType
import com.bellenor.feature.ait.tag.AitTag
import com.bellenor.view.activities.ViewContactProfileActivity
import com.bellenor.view.activities.ViewMembershipProfileActivity

@StabilityInferred(parameters = 0)
open class BaseViewProfileTagClickListener(protected val context: Context) : AitTag.OnClickListener {
    /**
     * Read at click time and passed only to the contact profile intent; subclasses override it to
     * react when a group is assigned.
     */
    open var groupGid: String = ""

    override fun onClick(aitTag: AitTag) {
        if (checkHaveAccess(aitTag)) {
            when (AitType.fromProtocolString(aitTag.aitType)) {
                AitType.PROFILE -> context.startActivity(ViewContactProfileActivity.createIntent(context, aitTag.aitGid, groupGid))
                AitType.MEMBERSHIP -> context.startActivity(ViewMembershipProfileActivity.createIntent(context, aitTag.aitGid))
                else -> {
                }
            }
        } else {
            onNoAccess(aitTag)
        }
    }

    /**
     * The base class grants every tag, so onNoAccess runs only when a subclass narrows this.
     */
    protected open fun checkHaveAccess(tag: AitTag) = true

    protected open fun onNoAccess(tag: AitTag) = Unit
}
