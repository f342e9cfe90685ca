package com.bellenor.db.schema.generated.views

/**
 * Singleton for the no-alias case of [SubgroupBellenorSummariesBaseView].
 * For aliased instances, use [aliased], which creates a new
 * [SubgroupBellenorSummariesBaseView] with the given alias.
 */
object SubgroupBellenorSummariesView : SubgroupBellenorSummariesBaseView() {
    /**
     * Returns a new instance on every call, with its own columns; nothing is cached per alias.
     */
    fun aliased(alias: String): SubgroupBellenorSummariesBaseView =
        SubgroupBellenorSummariesBaseView(alias = alias)
}
