/*
 * Builds one DbMembershipRequest per row of an eleven-column result and appends it to the caller's
 * collection. Plain string columns are read by position, and the address and custom fields go
 * through converter singletons. The profile and guardian columns hold JSON, which is decoded with
 * the shared JSON instance.
 */
package com.bellenor.sdk.data

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.model.entities.converters.AddressConverter
import com.bellenor.model.entities.converters.CustomMemberFieldsConverter
import com.bellenor.sdk.data.database.model.DbMembershipRequest
import com.bellenor.sdk.domain.model.group.CustomMemberFields
import com.bellenor.sdk.domain.model.group.MembershipRequest
import com.bellenor.sdk.util.json.JSON
import kotlinx.serialization.decodeFromString

internal class MembershipRequestCollector(
	private val destination: MutableCollection<Any>
): (QueryRowSet) -> Unit {
	override fun invoke(rowSet: QueryRowSet) {
		for (row in rowSet) {
			// The three ids become empty strings when null, while the name and contact columns
			// stay nullable.
			val membershipRequestId = row.getString(0).orEmpty()
			val groupGid = row.getString(1).orEmpty()
			val profileGid = row.getString(2).orEmpty()
			val firstName = row.getString(3)
			val lastName = row.getString(4)
			val email = row.getString(5)
			val phone = row.getString(6)
			val address = AddressConverter.getInstance().convertDbToEntityField(row.getString(7))
			// A null result falls back to an empty CustomMemberFields, whereas a null address
			// result is kept as is.
			val customFields = CustomMemberFieldsConverter.getInstance().convertDbToEntityField(row.getString(8))
				?: CustomMemberFields()
			// A null column leaves the profile null and the guardians empty. Malformed JSON throws
			// out of the loop, and rows added before it stay in the destination.
			val profile = row.getString(9)?.let { JSON.decodeFromString<MembershipRequest.Profile?>(it) }
			val guardians = row.getString(10)?.let {
				JSON.decodeFromString<List<MembershipRequest.Profile>>(it)
			} ?: emptyList()
			destination.add(
				DbMembershipRequest(
					membershipRequestId = membershipRequestId,
					groupGid = groupGid,
					profileGid = profileGid,
					firstName = firstName,
					lastName = lastName,
					email = email,
					phone = phone,
					address = address,
					customFields = customFields,
					profile = profile,
					guardians = guardians
				)
			)
		}
	}
}
