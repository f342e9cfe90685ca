/*
 * Declares the profiles table as typed column handles, each bound to a SQL column name, and passes
 * the optional alias straight to Table so one class serves both plain and aliased uses.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.EnumSqlType
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text
import com.bellenor.sdk.domain.model.ContactMethod

public open class ProfilesBaseTable(
    alias: String? = null,
) : Table("profiles", alias) {
  public val id: Column<Long> = long_("_id")

  public val gid: Column<String> = text("gid")

  public val firstName: Column<String> = text("first_name")

  public val lastName: Column<String> = text("last_name")

  public val imageUrl: Column<String> = text("image_url")

  public val unableToReach: Column<Boolean> = boolean_("unable_to_reach")

  /**
   * Unlike the other columns, this one is built with the generic column helper and an EnumSqlType
   * over ContactMethod, which gives it the enum as its Kotlin type.
   */
  public val contactMethod: Column<ContactMethod> =
      column("contact_method", EnumSqlType(ContactMethod::class.java))

  public val phoneNumber: Column<String> = text("phone_number")

  public val email: Column<String> = text("email")
}
