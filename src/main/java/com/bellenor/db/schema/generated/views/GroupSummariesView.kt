/*
 * Singleton default instance of the view, plus a factory for aliased copies.
 */
package com.bellenor.db.schema.generated.views

object GroupSummariesView : GroupSummariesBaseView() {
    fun aliased(alias: String): GroupSummariesBaseView = GroupSummariesBaseView(alias)
}
