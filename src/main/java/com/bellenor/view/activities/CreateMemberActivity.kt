/*
 * Creation variant of the shared member form. It reports creating mode and has no membership gid,
 * and it starts from a fresh editable membership marked as a member. When the group loads, that
 * group's subgroup is preselected unless subgroups were overridden. Backing out before the
 * add-email alert sets a cancel result carrying a flag for the caller. createIntent packs the
 * group gid, the subgroup gid and the initial guardians flag.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bellenor.model.entities.Group
import com.bellenor.model.entities.Subgroup
import com.bellenor.sdk.domain.model.group.EditableMembership
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.bellenor.R
import kotlin.jvm.JvmStatic
import unnamed.PathAndIntentHelpers

/**
 * Activity Class for Create Group Member.
 */
class CreateMemberActivity : ComposeMemberActivity() {
  override fun getContentViewResId(): Int = R.layout.activity_create_member

  /**
   * No membership exists yet, so there is no gid to edit.
   */
  override fun getMembershipGid(): String? = null

  override fun isCreating(): Boolean = true

  /**
   * && binds tighter than ||, so CHILDREN always shows the note, and MIXED shows it only while
   * guardians are visible.
   */
  override fun isChildPhoneEmailNoteVisible(groupType: GroupType): Boolean =
    groupType == GroupType.CHILDREN || groupType == GroupType.MIXED && isGuardiansVisible

  override fun onGroupLoaded(groupFacade: Group.Facade) {
    super.onGroupLoaded(groupFacade)
    val subgroup: Subgroup? = groupFacade.subgroup
    // Preselects only when the group has a subgroup and the user has not already overridden the
    // subgroup choice.
    if (subgroup != null && !isSubgroupsOverride) {
      updateSubgroups(setOf(subgroup))
    }
  }

  override fun startEdit(): EditableMembership = EditableMembership().apply { isMember = true }

  override fun onBackInvoked() {
    // The cancel result is set before delegating to the base back handling, and only when the
    // add-email alert has not been shown.
    if (!isNeedToAddEmailAlerted) setResult(RESULT_CANCELED, Intent().putExtra(EXTRA_SHOULD_ALERT_CANCEL_ADDING_MEMBER, true))
    super.onBackInvoked()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    findViewById<View>(R.id.button_select_from_contacts).run {
      setOnClickListener { clicked -> eSelectFromContact(clicked) }
      // The select-from-contacts button is hidden when the form starts with guardians.
      visibility = if (isInitialWithGuardians) View.GONE else View.VISIBLE
    }
  }

  companion object {
    /**
     * Result extra telling the caller to alert about the cancelled member addition.
     */
    const val EXTRA_SHOULD_ALERT_CANCEL_ADDING_MEMBER = "should_alert_cancel_adding_member"

    @JvmStatic
    fun createIntent(context: Context, groupGid: String?, subgroupGid: String?, withGuardians: Boolean): Intent =
      PathAndIntentHelpers.checkedIntentWithExtra(context, context, CreateMemberActivity::class.java, "group_gid", groupGid)
        .putExtra("subgroup_gid", subgroupGid)
        .putExtra("initial_with_guardians", withGuardians)
  }
}
