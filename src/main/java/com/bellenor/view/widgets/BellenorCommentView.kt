package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import com.bellenor.controller.loaders.SharedLoaders
import com.bellenor.controller.loaders.key.BellenorProfileKey
import com.bellenor.loader.DataTarget
import com.bellenor.model.entities.BellenorComment
import com.bellenor.model.pojo.MemberProfile

open class BellenorCommentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CommentView<BellenorComment?>(context, attrs, defStyleAttr) {
    /**
     * Returns false without loading when the profile gid is null or empty or the comment has no
     * bellenor gid. True means a load into target was started.
     */
    override fun loadMemberProfile(profileGid: String?, target: DataTarget<MemberProfile>): Boolean {
        if (!profileGid.isNullOrEmpty()) {
            val bellenorGid = comment?.bellenorGid
            if (bellenorGid != null) {
                // The key pairs the bellenor gid with the profile gid, so the profile is looked up
                // per bellenor.
                SharedLoaders.getBellenorMemberProfileLoader().load(BellenorProfileKey(bellenorGid, profileGid)).into(target)
                return true
            }
        }
        return false
    }
}
