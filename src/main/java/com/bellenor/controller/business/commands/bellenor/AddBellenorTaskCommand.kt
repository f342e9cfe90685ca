package com.bellenor.controller.business.commands.bellenor

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.entities.BellenorTask
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.database.dao.BellenorDao

class AddBellenorTaskCommand(
  controller: SessionController,
  private val bellenorGid: String,
  private val task: BellenorTask
) : CoroutineCommand<String?>(controller) {

  private val bellenorDao: BellenorDao by SpondroidSdk.diContainer.inject()

  override suspend fun execute(): String? {
    // Snapshot of task gids taken before the add, so the new task is the one whose gid is absent
    // here.
    val existingGids = bellenorDao.getBellenorTasks(bellenorGid).map { it.id }.toSet()
    val command = AddBellenorTasksCommand(controller, bellenorGid, listOf(task))
    command.execute()
    // When the bellenor had no stored tasks beforehand, the added task is the one with the same name.
    if (existingGids.isEmpty()) {
      return command.bellenor?.tasks?.firstOrNull { it.name == task.name }?.gid
    }
    val bellenor = command.bellenor ?: return null
    val newTasks = bellenor.tasks ?: return null
    // The added task is the one with a new gid and the same name
    return newTasks.firstOrNull { it.gid !in existingGids && it.name == task.name }?.gid
  }
}
