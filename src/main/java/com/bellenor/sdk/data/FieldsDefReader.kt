/*
 * Reads the first row of a member-fields-definition query into a DbMemberFieldsDef for the group
 * id given at construction, or returns null when the row set is empty. Each stored column goes
 * through its converter singleton. A null converter result falls back to an empty list, or to a
 * default DefaultMemberFieldsDef for the default fields.
 */
package com.bellenor.sdk.data

import com.bellenor.db.schema.generated.tables.MemberFieldsDefsTable
import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.model.entities.converters.AddressFormatConverter
import com.bellenor.model.entities.converters.CustomMemberFieldsDefConverter
import com.bellenor.model.entities.converters.DefaultMemberFieldsDefConverter
import com.bellenor.sdk.data.database.model.DbMemberFieldsDef
import com.bellenor.sdk.domain.model.group.DefaultMemberFieldsDef

internal class FieldsDefReader(
	private val groupId: String
): (QueryRowSet) -> DbMemberFieldsDef? {
	override fun invoke(rowSet: QueryRowSet): DbMemberFieldsDef? {
		// Only one row is consumed, and any further rows are left unread.
		if (rowSet.moveToNext()) {
			val row = rowSet.row
			val addressFormat = row.get(MemberFieldsDefsTable.addressFormat)
			val defaultFields = row.get(MemberFieldsDefsTable.defaultFields)
			val customFields = row.get(MemberFieldsDefsTable.customFields)
			return DbMemberFieldsDef(
				groupId = groupId,
				addressFormat = AddressFormatConverter.instance.convertDbToEntityField(addressFormat) ?: emptyList(),
				defaultFields = DefaultMemberFieldsDefConverter.instance.convertDbToEntityField(defaultFields)
					?: DefaultMemberFieldsDef(),
				customFields = CustomMemberFieldsDefConverter.instance.convertDbToEntityField(customFields)
					?: emptyList()
			)
		}
		return null
	}
}
