/*
 * Maps the columns of view_post_memberships. Each row pairs a post's group and subgroup gids with
 * a membership gid and Boolean member and admin flags, for typed queries against the view.
 */
package com.bellenor.db.schema.generated.views

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.text

open class PostMembershipsBaseView(alias: String? = null) : Table("view_post_memberships", alias) {

    val postGid: Column<String> = text("post_gid")
    val groupGid: Column<String> = text("group_gid")
    val subgroupGid: Column<String> = text("subgroup_gid")
    val membershipGid: Column<String> = text("membership_gid")
    val member: Column<Boolean> = boolean_("member")
    val admin: Column<Boolean> = boolean_("admin")
}
