/*
 * Parses custom member field definitions from a server response and writes them into the group's
 * stored list. Each function returns null without touching the DAO when parsing yields null.
 * Otherwise updateCustomFields gets a function from the previous list to the new one.
 */
package com.bellenor.controller.business.processes

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.controller.business.json.JsonMemberFieldDef
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.model.dao.DaoManager
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 1)
object SaveMemberFieldsProcess {

    @JvmStatic
    fun saveFieldResponse(groupGid: String, response: HttpResponse): CustomMemberFieldDef? {
        val field = JsonMemberFieldDef.toEntity(response.json()) ?: return null
        DaoManager.memberFieldsDefDao.updateCustomFields(groupGid) { previousList: List<CustomMemberFieldDef> ->
            // Replace an existing field with the same id, otherwise append it
            if (previousList.any { it.id == field.id }) {
                // Order is kept: with ids [a, b, c] and an updated b, the result is [a, b', c].
                previousList.map {
                    if (it.id == field.id) field else it
                }
            } else {
                // A new id goes at the end, e.g. [a, b] plus c gives [a, b, c].
                previousList + field
            }
        }
        return field
    }

    @JvmStatic
    fun saveFieldsResponse(groupGid: String, response: HttpResponse): List<CustomMemberFieldDef>? {
        val fields = JsonMemberFieldDef.toEntityArray(response.json()) ?: return null
        // The parsed array replaces the whole stored list, even when it is empty.
        DaoManager.memberFieldsDefDao.updateCustomFields(groupGid) { fields }
        return fields
    }
}
