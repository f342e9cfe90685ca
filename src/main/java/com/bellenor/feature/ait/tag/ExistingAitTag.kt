/*
 * Describes a tag known only by an id, a name and an AitType, with no photo or name parts. The
 * bold flag switches both the span styling and the colour the span is given.
 */
package com.bellenor.feature.ait.tag

import com.bellenor.feature.ait.AitType
import com.bellenor.bellenor.R
import com.bellenor.utils.idToColor
import com.bellenor.view.widgets.AitSpan

/**
 * A clickable atTag.
 */
class ExistingAitTag(
    val gid: String,
    val name: String,
    val type: AitType,
    val bold: Boolean = false
) : BaseAitTag() {

    override val isPendingPerson: Boolean
        get() = false

    override fun getSpans(): Array<Any> = arrayOf(AitSpan("@$displayName", aitTagColor, bold))

    /**
     * With bold set, the colour comes from the onMyMessage theme entry; otherwise the base brand
     * colour is kept.
     */
    override val aitTagColor: Int
        get() = if (bold) R.color.md_theme_extended_onMyMessage.idToColor() else super.aitTagColor

    override val aitGid: String
        get() = gid
    override val aitType: String
        get() = type.toString()
    override val displayName: String
        get() = name
    override val photoUri: String?
        get() = null
    override val firstName: String?
        get() = null
    override val lastName: String?
        get() = null

    override fun copy(): AitTag {
        return ExistingAitTag(gid, name, type, bold)
    }
}
