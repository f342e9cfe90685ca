/*
 * Declares the columns of the view_chat_participants view. Its first four columns repeat those of
 * chat_participants. The columns with the "p_" prefix come alongside them in each row. Because the
 * view is declared as a Table, it is queried in the same way as a real table, with an optional
 * alias.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.ContactMethod
import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

/**
 * AUTOMATIC GENERATED CODE - DO NOT MODIFY
 *
 * Table schema for view_chat_participants.
 */
open class ChatParticipantsBaseTableView(alias: String? = null) : Table("view_chat_participants", alias) {
    val id: Column<Long> = long_("_id")

    val threadGid: Column<String> = text("thread_gid")

    val profileGid: Column<String> = text("profile_gid")

    val former: Column<Boolean> = boolean_("former")

    /**
     * The Kotlin name pId maps to "p__id", which is the prefix "p_" joined to "_id".
     */
    val pId: Column<Long> = long_("p__id")

    val pGid: Column<String> = text("p_gid")

    val pLocalName: Column<String> = text("p_local_name")

    val pFirstName: Column<String> = text("p_first_name")

    val pLastName: Column<String> = text("p_last_name")

    val pImageUrl: Column<String> = text("p_image_url")

    val pPhoneNumber: Column<String> = text("p_phone_number")

    val pEmail: Column<String> = text("p_email")

    val pLocalContactId: Column<Long> = long_("p_local_contact_id")

    val pLocalPhotoId: Column<Long> = long_("p_local_photo_id")

    val pUnableToReach: Column<Boolean> = boolean_("p_unable_to_reach")

    val pLocalSynced: Column<Boolean> = boolean_("p_local_synced")

    /**
     * The contact method is read through EnumSqlType with the ContactMethod enum class.
     */
    val pContactMethod: Column<ContactMethod> = column("p_contact_method", EnumSqlType(ContactMethod::class.java))
}
