/*
 * Provides one shared summaries view with no alias, and builds aliased instances when asked.
 */
package com.bellenor.db.schema.generated.views

public object BellenorSummariesView : BellenorSummariesBaseView() {
    /**
     * Each call builds a new instance; the shared object itself keeps no alias.
     */
    public fun aliased(alias: String): BellenorSummariesBaseView = BellenorSummariesBaseView(alias)
}
