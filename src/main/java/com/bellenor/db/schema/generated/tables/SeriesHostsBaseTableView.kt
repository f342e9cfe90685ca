/*
 * Maps the view_series_hosts view, which repeats the series_hosts columns and adds the profile
 * columns under a p_ prefix.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.sdk.domain.model.ContactMethod

open class SeriesHostsBaseTableView(
    alias: String? = null,
) : Table("view_series_hosts", alias) {

    val id = long_("_id")
    val seriesGid = text("series_gid")
    val profileGid = text("profile_gid")

    /**
     * Each profile column name is p_ plus the source name, so _id becomes "p__id" with a double
     * underscore.
     */
    val pId = long_("p__id")
    val pGid = text("p_gid")
    val pFirstName = text("p_first_name")
    val pLastName = text("p_last_name")
    val pImageUrl = text("p_image_url")
    val pUnableToReach = boolean_("p_unable_to_reach")
    /**
     * The contact method is read as a ContactMethod enum through EnumSqlType.
     */
    val pContactMethod = column("p_contact_method", EnumSqlType(ContactMethod::class.java))
    val pPhoneNumber = text("p_phone_number")
    val pEmail = text("p_email")
}
