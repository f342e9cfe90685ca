/*
 * Shows a group invite passed in the launching intent and lets the user accept it, decline it, or
 * first set a missing birth date. createIntent stores the invite as an extra; onCreate reads it
 * back, binds the views, shows the birth date section only when the stored date is invalid, then
 * initViews fills in the group details, roles and contact-info options. The dateOfBirth field is
 * state shared by the birth-date flow and eJoin: it is replaced only after UpdateMyBirthdayUseCase
 * succeeds, and joining stays blocked until it is valid. Accept and decline each run a use case
 * under a progress indicator and finish the activity on success.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.app.glide.ImageLoader
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.domain.model.group.GroupInvite
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.group.AcceptGroupInviteUseCase
import com.bellenor.sdk.domain.usecase.group.DeclineGroupInviteUseCase
import com.bellenor.sdk.domain.usecase.profile.UpdateMyBirthdayUseCase
import com.bellenor.sdk.mapper.toLegacy
import com.bellenor.bellenor.R
import com.bellenor.utils.DateOfBirth
import com.bellenor.utils.EcbUtil
import com.bellenor.view.dialogs.DatePickerDialog
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.PreferenceView

class ConfirmGroupInviteActivity : AbstractBellenorActivity() {
  companion object {
    const val EXTRA_INVITE = "invite"

    @JvmStatic
    fun createIntent(
      context: Context,
      invite: GroupInvite,
    ): Intent {
      return Intent(context, ConfirmGroupInviteActivity::class.java).apply {
        putExtra(EXTRA_INVITE, invite)
      }
    }
  }

  private val imageLoader by lazy { ImageLoader.from(this) }
  private lateinit var invite: GroupInvite
  private lateinit var groupImageView: ImageView
  private lateinit var groupNameView: TextView
  private lateinit var groupDescView: TextView
  private lateinit var rolesRootView: View
  private lateinit var rolesView: LinearLayout
  private lateinit var personalContactInfoView: View
  private lateinit var overallContactInfoView: View
  private lateinit var hideContactInfoSwitch: SwitchCompat
  private lateinit var contactPersonView: TextView
  private lateinit var birthDateButton: View
  private lateinit var birthDateInfoView: PreferenceView
  private lateinit var btnNext: Button
  /**
   * Starts from Me.dateOfBirth; eJoin checks it before accepting, and onBirthDateSet replaces it.
   */
  private lateinit var dateOfBirth: DateOfBirth

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_confirm_group_invite)
    initializeBaseViews(true, false)

    // Without the extra the activity finishes and returns early, so no view field is assigned and
    // initViews never runs against an unset invite.
    invite = intent.getParcelableExtra<GroupInvite>(EXTRA_INVITE) ?: run {
      finish()
      return
    }
    groupImageView = findViewById(R.id.group_image)
    groupNameView = findViewById(R.id.group_name)
    groupDescView = findViewById(R.id.group_description)
    rolesRootView = findViewById(R.id.group_invite_roles_root)
    rolesView = findViewById(R.id.group_invite_roles)
    personalContactInfoView = findViewById(R.id.personal_contact_info)
    overallContactInfoView = findViewById(R.id.overall_contact_info)
    hideContactInfoSwitch = findViewById(R.id.hide_contact_info_switch)
    contactPersonView = findViewById(R.id.contact_person)
    val birthDate = findViewById<View>(R.id.birth_date)
    birthDateButton = findViewById(R.id.birth_date_button)
    birthDateInfoView = findViewById(R.id.birth_date_info)
    btnNext = findViewById(R.id.button_next)

    setOnClickListener(R.id.button_next) { eJoin() }
    setOnClickListener(R.id.button_decline) { eDecline() }
    setOnClickListener(R.id.contact_person) { eViewContactPerson() }

    dateOfBirth = DateOfBirth(Me.dateOfBirth)
    // The birth date section and its click listeners are set up only when the stored date is
    // invalid; otherwise the section stays hidden.
    if (!dateOfBirth.isValid()) {
      birthDate.visibility = View.VISIBLE
      birthDateButton.setOnClickListener { eSetBirthDate() }
      birthDateInfoView.setOnClickListener { eSetBirthDate() }
    } else {
      birthDate.visibility = View.GONE
    }

    initViews()
  }

  private fun initViews() {
    resetNextButtonText()

    // The hide switch starts checked only for non-adult groups where hasMemberRole() is true; the
    // user can still change it before joining.
    hideContactInfoSwitch.isChecked = invite.groupType != GroupType.ADULTS && invite.hasMemberRole()
    imageLoader.displayGroupImage(groupImageView, invite.imageUrl, invite.groupId, false, false, resources.getColor(R.color.default_group_color))
    groupNameView.text = invite.groupName
    // A null or empty description falls back to a generic string.
    groupDescView.apply { text = invite.description.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.group_description_fallback) }

    // The roles list is shown only when there are roles and hasOnlyMemberRole() is false.
    val showRoles = invite.roles.isNotEmpty() && !invite.hasOnlyMemberRole()
    if (showRoles) {
      // Ranks roles as Admin, then Member, then Guardian; for example [Guardian, Admin] becomes
      // [Admin, Guardian]. sortedBy is stable, so roles with the same rank keep their original
      // order.
      val sortedRoles = invite.roles.sortedBy {
        when (it) {
          is GroupInvite.Role.Admin -> 0
          is GroupInvite.Role.Member -> 1
          is GroupInvite.Role.Guardian -> 2
        }
      }
      sortedRoles.forEach { role ->
        val roleName = when (role) {
          is GroupInvite.Role.Admin -> getString(R.string.general_administrator)
          is GroupInvite.Role.Member -> getString(R.string.general_member)
          is GroupInvite.Role.Guardian -> getString(R.string.group_invite_guardian_for, role.guardianFor)
        }
        // Rows are appended; this is safe because initViews runs only once, from onCreate.
        rolesView.addView(createRoleTextView(roleName))
      }
    }
    rolesRootView.visibility = if (showRoles) View.VISIBLE else View.GONE

    // Exactly one of the two contact-info views is visible, depending on isContactInfoHidden.
    personalContactInfoView.visibility = if (invite.isContactInfoHidden) View.GONE else View.VISIBLE
    overallContactInfoView.visibility = if (invite.isContactInfoHidden) View.VISIBLE else View.GONE
    contactPersonView.text = TextHelper.getText(resources, R.string.group_invite_contact_person, invite.contactPerson?.displayName ?: "")
  }

  private fun resetNextButtonText() {
    // The button reads "Next" when the ECB screen follows a successful join (see eJoin), and the
    // join label otherwise. This runs again after a birth date is set.
    btnNext.setText(if (EcbUtil.isEcbEnabled(invite.activity, invite.countryCode)) R.string.general_next else R.string.group_invite_join_action)
  }

  private fun createRoleTextView(roleName: String): TextView {
    val roleTextView = TextView(this)
    roleTextView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // Pixel units are used because getDimensionPixelSize already returns pixels; using a scaled
    // unit would scale the size twice.
    roleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.font_subtitle1).toFloat())
    roleTextView.setTextColor(resources.getColor(R.color.text_primary))
    roleTextView.text = roleName
    return roleTextView
  }

  private fun eJoin() {
    // A missing date only triggers an informational dialog; the user has to set it through the
    // birth date section.
    if (!dateOfBirth.isValid()) {
      MaterialAlertDialogBuilder(this)
        .setTitle(R.string.group_invite_missing_birth_date_error_title)
        .setMessage(R.string.group_invite_missing_birth_date_error_description)
        .setPositiveButton(R.string.general_ok, null)
        .show()
      return
    }

    withSimpleProgress {
      // Contact info is shared only when the invite does not hide it and the switch is unchecked;
      // for example, isContactInfoHidden false with the switch unchecked gives true.
      val shareContactInfo = !invite.isContactInfoHidden && !hideContactInfoSwitch.isChecked
      AcceptGroupInviteUseCase(invite.groupId, shareContactInfo)()
    }
      .onSuccess {
        ToastHelper.toastCheckmark()
        // The result copies the launching intent and adds the group id and name for the caller.
        val result = Intent(intent)
        result.putExtra("group_gid", invite.groupId)
        result.putExtra("group_name", invite.groupName)
        setResult(RESULT_OK, result)
        finish()
        // The ECB screen is started after finish(); the finishing activity's context can still
        // launch it.
        if (EcbUtil.isEcbEnabled(invite.activity, invite.countryCode)) {
          startActivity(ComposeHostActivity.createIntent(this@ConfirmGroupInviteActivity, BellenorRoute.ShareInfoWithEcb))
        }
      }
      .onFailure { ToastHelper.toastError(it) }
  }

  private fun eDecline() {
    // Declining needs confirmation; only the positive button calls declineDirectly.
    MaterialAlertDialogBuilder(this)
      .setTitle(getString(R.string.group_invite_decline_dialog_title, invite.groupName))
      .setMessage(R.string.group_invite_decline_dialog_description)
      .setPositiveButton(R.string.group_invite_decline_dialog_decline_action) { _, _ ->
        declineDirectly()
      }
      .setNegativeButton(R.string.general_action_cancel, null)
      .show()
  }

  /**
   * On success it finishes without calling setResult, unlike eJoin.
   */
  private fun declineDirectly() {
    withSimpleProgress {
      DeclineGroupInviteUseCase(invite.groupId)()
    }
      .onSuccess {
        ToastHelper.toastCheckmark()
        finish()
      }
      .onFailure { ToastHelper.toastError(it) }
  }

  private fun eSetBirthDate() {
    DatePickerDialog.Builder(this)
      .setBirthDate(dateOfBirth.date)
      .setShowDay(false)
      .setDateSetListener { timestamp, _, _, _ -> onBirthDatePicked(timestamp) }
      .show()
  }

  private fun onBirthDatePicked(timestamp: Long) {
    // This local value shadows the field. The field changes only in onBirthDateSet after the
    // server update succeeds, so a failed update leaves joining blocked.
    val dateOfBirth = DateOfBirth(timestamp)
    withSimpleProgress(UpdateMyBirthdayUseCase(dateOfBirth.getYearMonthDay(true)))
      .onSuccess {
        onBirthDateSet(dateOfBirth)
        ToastHelper.toastCheckmark()
      }
      .onFailure { ToastHelper.toastError(it) }
  }

  private fun onBirthDateSet(dateOfBirth: DateOfBirth) {
    this.dateOfBirth = dateOfBirth
    // The set button is swapped for the info view, which shows the new date without a day.
    birthDateButton.visibility = View.GONE
    birthDateInfoView.visibility = View.VISIBLE
    birthDateInfoView.setSummary(dateOfBirth.formatWithoutDay())
    resetNextButtonText()
  }

  private fun eViewContactPerson() {
    // If the invite has no contact person, the tap does nothing.
    val contactPerson = invite.contactPerson ?: return
    ComposeHostActivity.start(this, BellenorRoute.ViewIProfile(contactPerson.id, null))
  }
}
