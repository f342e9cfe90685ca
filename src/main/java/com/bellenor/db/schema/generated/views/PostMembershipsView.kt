/*
 * Shared memberships view object; aliased returns a new aliased instance.
 */
package com.bellenor.db.schema.generated.views

object PostMembershipsView : PostMembershipsBaseView() {
    fun aliased(alias: String): PostMembershipsBaseView {
        return PostMembershipsBaseView(alias)
    }
}
