/*
 * Reports chat age eligibility for a group and decides whether a profile can be chatted with. It
 * prefers the locally stored group overview and falls back to the chat API. observeGroup builds an
 * event-bus flow on the IO dispatcher that recomputes eligibility whenever a GroupChangedEvent
 * names the current group. getGroupEligibility answers the lenient cases from the group alone, and
 * otherwise merges the group's flags with the API's eligibility sets, which ManagedCache keeps
 * between calls.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.cache.ManagedCache
import com.bellenor.sdk.data.database.store.GroupDbStore
import com.bellenor.sdk.data.mapper.toDomain
import com.bellenor.sdk.data.network.api.ChatApi
import com.bellenor.sdk.domain.eventbus.EventCategories
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent
import com.bellenor.sdk.domain.model.chat.ChatAgeEligibility
import com.bellenor.sdk.domain.model.chat.RestrictedChatAgeEligibility
import com.bellenor.sdk.domain.model.chat.UnrestrictedChatAgeEligibility
import com.bellenor.sdk.domain.repository.ChatEligibilityRepository
import com.bellenor.sdk.util.coroutine.RefreshableFlow
import com.bellenor.sdk.util.eventbus.EventBus
import kotlinx.coroutines.Dispatchers

class ChatEligibilityRepositoryImpl(private val chatApi: ChatApi, private val groupDbStore: GroupDbStore) : ChatEligibilityRepository {
    /**
     * getGroupId is re-read on every compute, readiness check and event, so a changed id takes
     * effect without rebuilding the flow; a null or empty id yields null.
     */
    override fun observeGroup(getGroupId: () -> String?, isStrict: Boolean): RefreshableFlow<ChatAgeEligibility?> {
        return EventBus.observe(
            category = EventCategories.Group,
            computeContext = Dispatchers.IO,
            compute = {
                val groupId = getGroupId()
                if (groupId.isNullOrEmpty()) null else getGroupEligibility(groupId, isStrict)
            },
            // Only active while a group id is available
            isReady = { !getGroupId().isNullOrEmpty() },
            isInvalidated = { it is GroupChangedEvent && it.groupId == getGroupId() }
        )
    }

    override suspend fun canChatWith(groupId: String, profileId: String): Boolean {
        if (groupId.isEmpty() || profileId.isEmpty()) return false
        val group = groupDbStore.getGroupOverview(groupId)?.toDomain()
        if (group != null) {
            // A group with no age limit (zero or less) or with bypass, where the profile is
            // already stored locally, allows chat without a network call.
            if ((group.chatAgeLimit <= 0 || group.canBypassChatAgeLimit) &&
                groupDbStore.containsProfile(groupId, profileId)
            ) return true
            // A stored group that cannot start chats refuses locally; only groups missing from the
            // database, or not settled by these checks, reach the API.
            if (group.canStartChat().not()) return false
        }
        return chatApi.canChatWith(groupId, profileId)
    }

    private suspend fun getGroupEligibility(groupId: String, isStrict: Boolean): ChatAgeEligibility? {
        val group = groupDbStore.getGroupOverview(groupId)?.toDomain() ?: return null
        // Non-strict callers get an answer from the stored group alone, without touching the cache
        // or the API.
        if (isStrict.not() && group.chatAgeLimit <= 0) return UnrestrictedChatAgeEligibility
        if (isStrict.not() && group.canStartChat().not()) return RestrictedChatAgeEligibility(group.chatAgeLimit)

        // Cache first; on a miss the API result is cached only after the call returns, so a
        // throwing call caches nothing and propagates.
        val eligibility =
            ManagedCache.getChatGroupEligibility(groupId)
                ?: chatApi.getAgeEligibilityOfGroup(groupId).also { ManagedCache.cacheChatGroupEligibility(groupId, it) }

        return RestrictedChatAgeEligibility(
            group.chatAgeLimit,
            group.canStartChat(),
            group.canBypassChatAgeLimit,
            eligibility.standard ?: emptySet(),
            eligibility.underage ?: emptySet(),
            eligibility.invalidUnderage ?: emptySet()
        )
    }
}
