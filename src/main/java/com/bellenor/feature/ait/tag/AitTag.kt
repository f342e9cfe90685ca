package com.bellenor.feature.ait.tag

import android.text.SpannableString

/**
 * A tag (@name) of a membership or profile in a text.
 */
interface AitTag {

    var onClickListener: OnClickListener?

    /**
     * False when the tagged person can't be tagged (shown disabled in the list).
     */
    val isEnable: Boolean

    val isPendingPerson: Boolean

    val aitGid: String

    /**
     * One of [com.bellenor.feature.ait.AitType]'s names.
     */
    val aitType: String

    val displayName: String

    val photoUri: String?

    val firstName: String?

    val lastName: String?

    val aitTagColor: Int

    val aitTagSpannableString: SpannableString

    fun copy(): AitTag

    interface OnClickListener {
        fun onClick(aitTag: AitTag)
    }
}
