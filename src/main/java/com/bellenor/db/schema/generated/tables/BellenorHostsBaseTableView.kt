/*
 * Describes the view_bellenor_hosts view as typed ktsql columns, each property pairing a Kotlin
 * type with the SQL column name it reads. Host rows carry their own ids, an order index and an
 * answer type, followed by the joined profile fields. BellenorHostsTable.View holds the shared
 * unaliased instance.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.db.schema.type.HostAnswerType
import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.sdk.domain.model.ContactMethod

/**
 * Maps view_bellenor_hosts; Kotlin names starting with p map to p_ prefixed SQL columns.
 */
open class BellenorHostsBaseTableView(alias: String? = null) : Table("view_bellenor_hosts", alias) {

    val id: Column<Long> = long_("_id")

    val bellenorGid: Column<String> = text("bellenor_gid")

    val profileGid: Column<String> = text("profile_gid")

    val orderIndex: Column<Int> = int_("order_index")

    /**
     * Stored through EnumSqlType over HostAnswerType, so values read back have to match that
     * enum's constants.
     */
    val answerType: Column<HostAnswerType> = column("answer_type", EnumSqlType(HostAnswerType::class.java))

    /**
     * The double underscore is the p_ prefix joined to the profile's own _id column name.
     */
    val pId: Column<Long> = long_("p__id")

    val pGid: Column<String> = text("p_gid")

    val pFirstName: Column<String> = text("p_first_name")

    val pLastName: Column<String> = text("p_last_name")

    val pImageUrl: Column<String> = text("p_image_url")

    val pUnableToReach: Column<Boolean> = boolean_("p_unable_to_reach")

    val pContactMethod: Column<ContactMethod> = column("p_contact_method", EnumSqlType(ContactMethod::class.java))

    val pPhoneNumber: Column<String> = text("p_phone_number")

    val pEmail: Column<String> = text("p_email")
}
