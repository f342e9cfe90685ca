/*
 * Builds a DbMemberFieldsDef for the group id given at construction from the first row of the
 * result, and returns null when the result has no rows. The address format, default fields and
 * custom fields columns are read by MemberFieldsDefsTable column references, not by index, and
 * each passes through its own converter singleton before going into the model. Only the first row
 * is read, and any further rows are ignored.
 */
package com.bellenor.sdk.data.database

import com.bellenor.db.schema.generated.tables.MemberFieldsDefsTable
import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.model.entities.converters.AddressFormatConverter
import com.bellenor.model.entities.converters.CustomMemberFieldsDefConverter
import com.bellenor.model.entities.converters.DefaultMemberFieldsDefConverter
import com.bellenor.sdk.data.database.model.DbMemberFieldsDef
import com.bellenor.sdk.domain.model.group.DefaultMemberFieldsDef

class GetFieldsDefSingleOrNull(
    private val groupId: String
) : (QueryRowSet) -> DbMemberFieldsDef? {
    override fun invoke(rowSet: QueryRowSet): DbMemberFieldsDef? =
        if (rowSet.moveToNext()) {
            val row = rowSet.row
            val addressFormatDef = row.get(MemberFieldsDefsTable.addressFormat)
            val defaultFields = row.get(MemberFieldsDefsTable.defaultFields)
            val customFields = row.get(MemberFieldsDefsTable.customFields)
            // Columns that cannot be converted fall back to empty / default definitions
            DbMemberFieldsDef(
                groupId,
                AddressFormatConverter.instance.convertDbToEntityField(addressFormatDef)
                    ?: emptyList(),
                DefaultMemberFieldsDefConverter.instance.convertDbToEntityField(defaultFields)
                    ?: DefaultMemberFieldsDef(),
                CustomMemberFieldsDefConverter.instance.convertDbToEntityField(customFields)
                    ?: emptyList()
            )
        } else {
            // An empty result yields null. A present row whose columns all fail to convert still
            // yields a DbMemberFieldsDef built from empty lists and a DefaultMemberFieldsDef.
            null
        }
}
