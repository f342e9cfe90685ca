/*
 * Comment view for post comments that fetches author profiles in the scope of a group. The group
 * gid must be set with setGroupGid before profiles are requested; without it, no loading is done
 * here.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import com.bellenor.controller.loaders.SharedLoaders
import com.bellenor.controller.loaders.key.GroupProfileKey
import com.bellenor.loader.DataTarget
import com.bellenor.model.entities.PostComment
import com.bellenor.model.pojo.MemberProfile

open class PostCommentView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : CommentView<PostComment>(context, attrs, defStyleAttr) {

  private var groupGid: String? = null

  fun setGroupGid(groupGid: String?) {
    this.groupGid = groupGid
  }

  /**
   * Returns true only when both the profile gid and the group gid are non-empty; it then starts a
   * group-member profile load into the target. Otherwise it returns false without loading
   * anything.
   */
  override fun loadMemberProfile(profileGid: String?, target: DataTarget<MemberProfile>): Boolean {
    var handled = false
    if (!profileGid.isNullOrEmpty()) {
      if (!TextUtils.isEmpty(groupGid)) {
        SharedLoaders.getGroupMemberProfileLoader().load(GroupProfileKey(groupGid, profileGid))
          .into(target)
        handled = true
      }
    }
    return handled
  }
}
