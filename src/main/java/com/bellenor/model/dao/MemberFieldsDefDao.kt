/*
 * Applies caller-supplied transforms to a group's stored custom or default member field
 * definitions. Both methods do the read, transform and write inside one database transaction, and
 * report false when there is nothing to change.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.entities.MemberFieldsDef
import com.bellenor.model.orm.BaseSingleKeyDao
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.DefaultMemberFieldsDef

@AssertKeyColumns(keys = ["group_gid"], table = "member_fields_defs")
class MemberFieldsDefDao : BaseSingleKeyDao<MemberFieldsDef>(
    MemberFieldsDef::class.java, Tables.MemberFieldsDefs::class.java
) {

    /**
     * Returns false, without calling transform, when the group has no definition row or its
     * customFields is null; otherwise returns the result of update.
     */
    fun updateCustomFields(groupId: String, transform: (List<CustomMemberFieldDef>) -> List<CustomMemberFieldDef>): Boolean {
        return CoreDatabase.transaction {
            val def = get(groupId)
                ?: return@transaction false

            val customFields = def.customFields
                ?: return@transaction false

            // The transform gets the current list and its return value fully replaces it before
            // the row is written back.
            def.customFields = transform(customFields)
            update(def)
        }
    }

    /**
     * Same pattern as updateCustomFields, applied to the default field definitions instead.
     */
    fun updateDefaultFields(groupId: String, transform: (DefaultMemberFieldsDef) -> DefaultMemberFieldsDef): Boolean {
        return CoreDatabase.transaction {
            val def = get(groupId)
                ?: return@transaction false

            val defaultFields = def.defaultFields
                ?: return@transaction false

            def.defaultFields = transform(defaultFields)
            update(def)
        }
    }
}
