/*
 * Describes the view_post_likes view. It has the four post_likes columns, then profile columns
 * whose SQL names carry a p_ prefix, which becomes a leading p in the Kotlin names.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.ContactMethod
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

@Suppress("unused")
open class PostLikesBaseTableView(
    alias: String? = null,
) : Table("view_post_likes", alias) {
    val id = long_("_id")
    val postGid = text("post_gid")
    val profileGid = text("profile_gid")
    val orderIndex = int_("order_index")

    /**
     * The column name p__id has a double underscore because it is the p_ prefix joined to the _id
     * key name.
     */
    val pId = long_("p__id")
    val pGid = text("p_gid")
    val pFirstName = text("p_first_name")
    val pLastName = text("p_last_name")
    val pImageUrl = text("p_image_url")
    val pUnableToReach = boolean_("p_unable_to_reach")
    /**
     * This is an enum column typed through EnumSqlType with ContactMethod, not through a text or
     * int helper.
     */
    val pContactMethod = column("p_contact_method", EnumSqlType(ContactMethod::class.java))
    val pPhoneNumber = text("p_phone_number")
    val pEmail = text("p_email")
}
