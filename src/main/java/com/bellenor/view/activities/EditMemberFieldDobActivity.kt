/*
 * Edits a member's date of birth. createIntent adds a required flag to the shared editing intent.
 * Removal is offered only when that flag is false and the date of birth is not verified. Removing
 * and saving both go through UpdateMemberDobUseCase.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import com.bellenor.model.entities.MemberFieldsDef
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.usecase.group.UpdateMemberDobUseCase
import com.bellenor.utils.DateOfBirth
import com.bellenor.view.helper.ToastHelper

class EditMemberFieldDobActivity : EditMemberFieldDateActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, groupGid: String, memberGid: String, required: Boolean): Intent =
            EditMemberFieldValueActivity.createIntent(context, EditMemberFieldDobActivity::class.java, groupGid, memberGid, CoreMemberFieldDef.Type.DOB).apply {
                putExtra(EXTRA_REQUIRED, required)
            }

        private const val EXTRA_REQUIRED = "required"
    }

    /**
     * A missing extra counts as not required.
     */
    override fun canRemoveDate(membership: Membership, fieldsDef: MemberFieldsDef): Boolean =
        !intent.getBooleanExtra(EXTRA_REQUIRED, false) && !membership.isVerifiedDateOfBirth

    override fun eRemove() {
        // Removal reuses the update use case; success shows a checkmark and closes the screen, and
        // failure leaves it open with an error toast.
        withSimpleProgress {
            UpdateMemberDobUseCase(groupGid, memberGid, "").invoke()
        }.onSuccess {
            ToastHelper.toastCheckmark()
            finish()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    /**
     * This is the stored date of birth as year-month-day text, which the base class parses to seed
     * the picker.
     */
    override fun getFieldDateValue(membership: Membership): String? =
        DateOfBirth(membership.dateOfBirth).getYearMonthDay(false)

    /**
     * This sends the picker's current date, formatted by fieldDateValue.
     */
    override suspend fun saveMemberFieldValue() {
        UpdateMemberDobUseCase(groupGid, memberGid, fieldDateValue).invoke()
    }

}
