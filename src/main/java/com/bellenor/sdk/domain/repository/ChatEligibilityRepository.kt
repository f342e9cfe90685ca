/*
 * Contract for checking whether a group chat has an age restriction, either as a refreshable
 * observation or as a one-off check for one profile in a group.
 */
package com.bellenor.sdk.domain.repository

import com.bellenor.sdk.domain.model.chat.ChatAgeEligibility
import com.bellenor.sdk.util.coroutine.RefreshableFlow

/**
 * 获取群聊天是否受年龄限制的仓库
 */
interface ChatEligibilityRepository {
    fun observeGroup(getGroupId: () -> String?, isStrict: Boolean = false): RefreshableFlow<ChatAgeEligibility?>

    suspend fun canChatWith(groupId: String, profileId: String): Boolean
}
