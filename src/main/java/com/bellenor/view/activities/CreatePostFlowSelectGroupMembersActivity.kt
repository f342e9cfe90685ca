/*
 * Member-selection step of the post-creation flow, with guardians excluded from the list. The
 * title shows the selection count or, when nothing is selected, the kind of post being made. For
 * payment posts, the next button opens the payment editor with the group, the subgroups and the
 * selected members, and passes along the flow's extras. When that editor returns OK, this screen
 * hands the same result and data back to its caller and finishes.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.poll.PollType
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.bellenor.R
import com.bellenor.view.activities.flows.CreatePostFlow
import com.bellenor.view.helper.ActivityAnimation
import kotlin.jvm.JvmStatic

class CreatePostFlowSelectGroupMembersActivity : SelectGroupRecipientsActivity() {

  /**
   * Read from the intent in onCreated; null before that.
   */
  private var postType: PostType? = null

  private lateinit var launcher: ActivityResultLauncher<Intent>

  override fun isGuardiansExcluded(): Boolean = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registered in onCreate, because launchers must be registered before the activity starts. A
    // non-OK result leaves this screen open for another selection.
    launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      if (it.resultCode == RESULT_OK) {
        setResult(RESULT_OK, it.data)
        finish()
      }
    }
  }

  override fun onCreated(savedInstanceState: Bundle?) {
    super.onCreated(savedInstanceState)
    postType = CreatePostFlow.getPostType(intent)
    setHasExtendedFab()
  }

  override fun onSetTitle(selectedCount: Int) {
    // The count is appended in parentheses, so three selected members show the selected label
    // followed by "(3)".
    if (selectedCount > 0) {
      title = "${getString(R.string.general_selected)} ($selectedCount)"
    } else if (postType == PostType.POLL) {
      // Any poll type other than TIME gets the text-poll title.
      if (CreatePostFlow.getPollType(intent) == PollType.TIME) {
        setTitle(R.string.create_time_poll_navigation_title)
      } else {
        setTitle(R.string.create_text_poll_navigation_title)
      }
    } else if (postType == PostType.PAYMENT) {
      setTitle(R.string.create_payment_request_navigation_title)
    } else {
      setTitle(R.string.create_post_navigation_title)
    }
  }

  override fun onCreateExtendedFab(): ExtendedFloatingActionButton =
    inflateExtendedFab(R.layout.efab_next)

  override fun onExtendedFabClick() {
    eNext()
  }

  private fun eNext() {
    if (postType == PostType.PAYMENT) {
      // groupGid is forced non-null here and throws if it is missing.
      val intent = PaymentPostEditActivity.createIntentToCreate(this, groupGid!!, subgroupGids?.toSet(), getSelectedMemberGids())
      // Copies the flow state from this screen's intent into the next one.
      CreatePostFlow.inherit(this, intent)
      ActivityAnimation.startFlowActivity(this, launcher, intent)
    }
  }

  companion object {
    @JvmStatic
    fun createIntent(context: Context?, groupGid: String?, subgroupGids: Set<String>?): Intent = SelectGroupRecipientsActivity.createIntent(context, CreatePostFlowSelectGroupMembersActivity::class.java, groupGid, subgroupGids?.let { ArrayList(it) })
  }
}
