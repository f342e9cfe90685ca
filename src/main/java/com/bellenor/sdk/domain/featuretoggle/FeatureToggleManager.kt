/*
 * Forwards every FeatureToggleService call to one implementation resolved from SdkKoin, giving
 * callers a single static entry point. The group-id helpers keep no state; each passes a copying
 * transform to updateContext.
 */
package com.bellenor.sdk.domain.featuretoggle

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleService.StateListener
import org.koin.core.component.inject

/**
 * Public SDK facade for toggling features.
 */
public object FeatureToggleManager : FeatureToggleService {
    /**
     * Resolved lazily on first use, so SdkKoin must have a FeatureToggleService binding before any
     * member here is called.
     */
    private val service: FeatureToggleService by SdkKoin.inject()

    override fun start() = service.start()
    override fun refresh() = service.refresh()
    override fun isReady(): Boolean = service.isReady()
    override suspend fun waitUntilReady(timeoutMillis: Long) = service.waitUntilReady(timeoutMillis)
    override fun isEnabled(toggleName: String, defaultValue: Boolean): Boolean = service.isEnabled(toggleName, defaultValue)
    override fun setEnabled(toggleName: String, enabled: Boolean) = service.setEnabled(toggleName, enabled)
    override fun getVariant(toggleName: String): FeatureToggleVariant? = service.getVariant(toggleName)
    override fun setVariant(toggleName: String, variant: FeatureToggleVariant) = service.setVariant(toggleName, variant)
    override fun addStateListener(listener: StateListener) = service.addStateListener(listener)
    override fun removeStateListener(listener: StateListener) = service.removeStateListener(listener)
    override fun updateContext(transform: suspend FeatureToggleContext.() -> FeatureToggleContext) =
        service.updateContext(transform)

    public fun updateGroupIds(groupIds: List<String>) {
        // Duplicates collapse: listOf("a", "a", "b") becomes the set {a, b}, replacing all
        // previous ids.
        service.updateContext { copy(groupIds = groupIds.toSet()) }
    }

    public fun addGroupId(groupId: String) {
        // Adding an id already present leaves the set unchanged.
        service.updateContext { copy(groupIds = groupIds + groupId) }
    }

    public fun removeGroupId(groupId: String) {
        // Removing an id that is absent leaves the set unchanged.
        service.updateContext { copy(groupIds = groupIds - groupId) }
    }
}
