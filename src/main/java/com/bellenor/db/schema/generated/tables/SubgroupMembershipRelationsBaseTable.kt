/*
 * Declares subgroup_membership_relations, where each row holds three text gid columns linking a
 * subgroup, a membership and a group, plus a long _id.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

public open class SubgroupMembershipRelationsBaseTable(
    alias: String? = null,
) : Table("subgroup_membership_relations", alias) {
  public val id: Column<Long> = long_("_id")

  public val subgroupGid: Column<String> = text("subgroup_gid")

  public val membershipGid: Column<String> = text("membership_gid")

  public val groupGid: Column<String> = text("group_gid")
}
