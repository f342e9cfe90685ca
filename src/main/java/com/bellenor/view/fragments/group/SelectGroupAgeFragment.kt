/*
 * Lets the user choose a group's age type (children, adults or mixed), either while creating a
 * group or while editing an existing one, with isCrateGroupFlow deciding which. Tapping an age row
 * stores the choice in selectedAge and calls save() right away, so there is no separate confirm
 * step. In the create flow, cacheGroup copies the choice into the shared viewModel group and
 * nextFlow moves on to the group detail page. In the edit flow, postToBackend sends the new type
 * to the server and finishes with it as the result.
 */
package com.bellenor.view.fragments.group

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.bellenor.app.BellenorAnalytics
import com.bellenor.db.schema.type.GroupType
import com.bellenor.sdk.domain.usecase.group.ChangeGroupUseCase
import com.bellenor.sdk.mapper.toDomain
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.FragmentSelectGroupAgeBinding
import com.bellenor.utils.FragmentViewBindingDelegate
import com.bellenor.utils.nextFlow
import com.bellenor.view.activities.flows.CreateGroupFlow
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.ToastHelper

open class SelectGroupAgeFragment : BaseComposeGroupFragment(R.layout.fragment_select_group_age) {
  /**
   * Null until an age is passed in or tapped; while null, cacheGroup and postToBackend both do
   * nothing.
   */
  private var selectedAge: GroupType? = null
  private val binding by FragmentViewBindingDelegate(FragmentSelectGroupAgeBinding::class.java, this)

  override fun getToolbarTitle(isCrateGroupFlow: Boolean): Int? {
    return if (isCrateGroupFlow) {
      R.string.create_group_nav_title
    } else {
      R.string.create_group_choose_age_group
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The safe cast gives null when the argument is missing or not a GroupType, so editing then
    // starts with no checkmark shown.
    selectedAge = arguments?.getSerializable(EXTRA_SELECTED_AGE) as? GroupType
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.headerTitle.isVisible = isCrateGroupFlow
    binding.ageChildren.setOnClickListener { onAgeSelected(GroupType.CHILDREN) }
    binding.ageAdults.setOnClickListener { onAgeSelected(GroupType.ADULTS) }
    binding.ageMixed.setOnClickListener { onAgeSelected(GroupType.MIXED) }
    // The same three image views serve both modes: they are all visible when creating, but show
    // only the current age's checkmark when editing.
    if (isCrateGroupFlow) {
      binding.a1.isVisible = true
      binding.a2.isVisible = true
      binding.a3.isVisible = true
    } else {
      // When editing, only the current age group shows a checkmark
      setCheckedIcon(binding.a1)
      setCheckedIcon(binding.a2)
      setCheckedIcon(binding.a3)
      // For example, selectedAge ADULTS shows a2 only, and a null selectedAge hides all three.
      binding.a1.isVisible = selectedAge === GroupType.CHILDREN
      binding.a2.isVisible = selectedAge === GroupType.ADULTS
      binding.a3.isVisible = selectedAge === GroupType.MIXED
    }
    TextHelper.setHighlightText(binding.ageNote, R.string.group_age_group_note) {
      // The ID string is passed to HelpCenter as it stands to open that help article.
      HelpCenter.openArticleInBrowser(requireContext(), "gif3o0jfam")
    }
    BellenorAnalytics.getInstance()
        .showCreateGroupChooseAgeGroup(isEmailAsPrimary, CreateGroupFlow.getEntrance(intent))
  }

  /**
   * The parameter shadows the field, so the assignment needs this.
   */
  private fun onAgeSelected(selectedAge: GroupType) {
    this.selectedAge = selectedAge
    save()
  }

  private fun setCheckedIcon(icon: ImageView) {
    icon.setImageResource(R.drawable.baseline_check_black_18)
    icon.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.bellenor_cyan))
  }

  /**
   * Returning false when nothing is chosen tells the caller that the group was not updated.
   */
  override fun cacheGroup(): Boolean {
    if (selectedAge == null) {
      return false
    }
    viewModel.updateGroup { it.type = selectedAge }
    return true
  }

  override fun postToBackend() {
    // With no age selected, nothing is sent.
    val newType = selectedAge ?: return
    withSimpleProgress {
          // groupGid must be non-null here because !! throws otherwise, so the edit path needs a
          // fragment created with a group gid. The trailing () runs the call that changeType
          // returns, inside the progress wrapper.
          ChangeGroupUseCase.changeType(groupGid!!, newType.toDomain())()
        }
        .onSuccess {
          ToastHelper.toastCheckmark()
          // The result uses the same key as the arguments, so a caller reads the new type back
          // with EXTRA_SELECTED_AGE.
          finishWithResult(bundleOf(EXTRA_SELECTED_AGE to newType))
        }
        .onFailure { ToastHelper.toastError(it) }
  }

  override fun nextFlow() {
    nextFlow(CreateGroupFlowGroupDetailFragment.newInstance())
  }

  companion object {
    /**
     * Key used both for the fragment argument and for the result bundle.
     */
    const val EXTRA_SELECTED_AGE = "selected_age"

    @JvmStatic
    fun newInstance(groupGid: String? = null, type: GroupType? = null): SelectGroupAgeFragment {
      val fragment = SelectGroupAgeFragment()
      // Both values may be null. For example, newInstance() with no arguments suits creation, and
      // newInstance(gid, GroupType.MIXED) opens edit mode with only a3 checked.
      fragment.arguments =
          bundleOf("group_gid" to groupGid, EXTRA_SELECTED_AGE to type)
      return fragment
    }
  }
}
