package com.bellenor.sdk.domain.usecase.utility

import com.bellenor.sdk.data.repository.UsageRepository
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.usecase.ActionUseCase
import kotlin.jvm.JvmStatic
import org.koin.core.component.inject

/**
 * UseCase for posting various utility events to the backend.
 */
class PostUsageUseCase(
  private val action: suspend (UsageRepository) -> Unit
) : ActionUseCase<Unit>() {

  /**
   * Koin resolves this lazily on first access, so the repository is looked up when execute runs,
   * not when the use case is built.
   */
  private val repository: UsageRepository by SdkKoin.inject()

  override suspend fun execute() {
    action(repository)
  }

  /**
   * Actions that can be performed when promoting the app within a group.
   */
  enum class AppPromoteAction(val value: String) {
    /**
     * The string value, not the constant name, is what reaches the repository, so renaming
     * constants leaves the posted data unchanged.
     */
    SHOW("show"),
    TIP("tip"),
    HIDE("hide"),
    NEVER("never")
  }

  /**
   * Factories only capture their arguments in a lambda; nothing is posted until execute runs, and
   * each execute posts again.
   */
  companion object {
    /**
     * Use this function to create a PostUsageUseCase that records when a user
     * intends to create a new group.
     *
     * @return a PostUsageUseCase configured to record group creation intention
     */
    @JvmStatic
    fun intendToCreateGroup(): PostUsageUseCase =
      PostUsageUseCase { it.intendToCreateGroup() }

    /**
     * Use this function to create a PostUsageUseCase that records app promotion
     * actions within a group.
     *
     * @param groupId The ID of the group where the promotion action occurred
     * @param action The promotion action that was performed
     * @return a PostUsageUseCase configured to record the promotion action
     */
    @JvmStatic
    fun promoteAppInGroup(groupId: String, action: AppPromoteAction): PostUsageUseCase =
      PostUsageUseCase { it.promoteAppInGroup(groupId, action.value) }

    /**
     * Use this function to create a PostUsageUseCase that records a fundraising
     * tip in a group.
     *
     * @param groupId The ID of the group where the tip occurred
     * @return a PostUsageUseCase configured to record the fundraising tip
     */
    @JvmStatic
    fun tipFundraising(groupId: String): PostUsageUseCase =
      PostUsageUseCase { it.tipFundraising(groupId) }
  }
}
