/*
 * Builds an intent for SendTipMessageActivity addressed to a group's contact person and hands it
 * to the callback. The contact's display name comes from their membership in the group or, when
 * there is none, from their profile. It goes into the intent as the subtitle. A missing or empty
 * activity, group id or contact id ends execute without calling the callback. The optional usage
 * action is attached under "usage_action".
 */
package com.bellenor.view.actions

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Membership
import com.bellenor.model.entities.Profile
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.bellenor.R
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.activities.SendTipMessageActivity

class TipGroupContactPersonAction @JvmOverloads constructor(
  private val activity: FragmentActivity?,
  private val groupGid: String?,
  private val contactPersonGid: String?,
  private val message: String,
  private val type: ChatMessageType,
  private val usage: SyncAction? = null
) : AsyncAction<Intent> {
  private fun onNameLoaded(name: String?, callback: AsyncAction.Callback<Intent>) {
    val intent = SendTipMessageActivity.createIntent(activity, groupGid, contactPersonGid ?: "", message, type)
    // activity!! holds because execute returns before any load when activity is null.
    intent.putExtra("title", activity!!.getString(R.string.general_send_message))
    if (name != null) {
      intent.putExtra("subtitle", name)
    }
    if (usage != null) {
      intent.putLargeData("usage_action", usage)
    }
    callback.onFinished(intent)
  }

  override fun execute(callback: AsyncAction.Callback<Intent>) {
    activity ?: return
    groupGid ?: return
    if (groupGid.isEmpty()) return
    contactPersonGid ?: return
    if (contactPersonGid.isEmpty()) return

    (activity as? AbstractBellenorActivity)?.isInModalProgress = true

    DaoManager.membershipDao
      .getByGroupProfile(groupGid, contactPersonGid)
      .referencesMask(2)
      .executeAsOne(activity) { membership: Membership? ->
        (activity as? AbstractBellenorActivity)?.isInModalProgress = false
        if (membership != null) {
          onNameLoaded(membership.displayName, callback)
        } else {
          DaoManager.profileDao
            .query(contactPersonGid)
            .executeAsOne(activity) { profile: Profile? ->
              onNameLoaded(profile?.displayName, callback)
            }
        }
      }
  }
}
