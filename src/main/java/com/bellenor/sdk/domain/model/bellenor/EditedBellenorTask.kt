/*
 * Holds the values of an edited task as a parcelable value, where only name and taskType must be
 * given and every other property defaults to null, zero or false.
 */
package com.bellenor.sdk.domain.model.bellenor

import android.os.Parcelable
import com.bellenor.sdk.domain.model.profile.ProfileReference
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTaskType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties, so each property
 * type, including BellenorTaskType and ProfileReference, must itself be parcelable.
 */
@Parcelize
data class EditedBellenorTask(
    val id: String? = null,
    val name: String,
    val description: String? = null,
    val taskType: BellenorTaskType,
    val adultsOnly: Boolean = false,
    val limitCount: Int = 0,
    val delete: Boolean = false,
    val saveAsTemplate: Boolean = false,
    val assignmentRemovedIds: Set<String>? = null,
    val assignmentMemberIds: Set<String>? = null,
    val assignmentProfiles: Set<ProfileReference>? = null
) : Parcelable
