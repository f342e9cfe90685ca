/*
 * Edits a member's custom date field. The date-picking flow comes from the parent date screen, and
 * this subclass supplies the stored value, the title, the removal rule and the update calls, all
 * keyed by customFieldId.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import com.bellenor.model.entities.GroupSummary
import com.bellenor.model.entities.MemberFieldsDef
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.group.UpdateMemberFieldUseCase
import com.bellenor.view.helper.ToastHelper

class EditMemberFieldCustomDateActivity : EditMemberFieldDateActivity() {

    /**
     * Gives null when the membership has no fields or no date is stored under customFieldId;
     * otherwise the date is passed on as a string.
     */
    override fun getFieldDateValue(membership: Membership): String? =
        membership.fields?.getDateField(customFieldId)?.toString()

    override fun onDataLoaded(group: GroupSummary, membership: Membership, fieldsDef: MemberFieldsDef) {
        // The parent's setup runs first, so the title set here from the custom field's name
        // replaces any title the parent set.
        super.onDataLoaded(group, membership, fieldsDef)
        fieldsDef.customField?.let { title = it.name }
    }

    // Only an existing, optional field may be cleared
    override fun canRemoveDate(membership: Membership, fieldsDef: MemberFieldsDef) =
        fieldsDef.customField?.let { !it.isRequired } ?: false

    override suspend fun saveMemberFieldValue() {
        UpdateMemberFieldUseCase(groupGid, memberGid, customFieldId, fieldDateValue).invoke()
    }

    /**
     * Clears the value by building the update use case with no value argument. The screen closes
     * only on success; on failure it stays open and shows an error toast.
     */
    override fun eRemove() {
        withModalProgress {
            val auc: ActionUseCase<Unit> = UpdateMemberFieldUseCase(groupGid, memberGid, customFieldId)
            auc.invoke()
        }.onSuccess {
            ToastHelper.toastCheckmark()
            finish()
        }.onFailure { ToastHelper.toastError(it) }
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            groupGid: String,
            memberGid: String,
            fieldGid: String,
        ): Intent =
            EditMemberFieldValueActivity.createIntent(context, EditMemberFieldCustomDateActivity::class.java, groupGid, memberGid, fieldGid)
    }
}
