/*
 * Shared post summaries view; aliased yields separately aliased instances.
 */
package com.bellenor.db.schema.generated.views

object PostSummariesView : PostSummariesBaseView() {
    fun aliased(alias: String): PostSummariesBaseView {
        return PostSummariesBaseView(alias)
    }
}
