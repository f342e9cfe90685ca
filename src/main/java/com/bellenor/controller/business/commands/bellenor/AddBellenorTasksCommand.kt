/*
 * Creates several tasks on one bellenor through the BellenorTaskCommand base, which supplies the
 * HTTP helpers and the bellenorGid used in the path.
 */
package com.bellenor.controller.business.commands.bellenor

import com.google.gson.JsonObject
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonBellenor
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.model.entities.BellenorTask

/**
 * JsonBellenor serializes the task list as given, with false as its second argument; an empty list
 * still yields a POST.
 */
class AddBellenorTasksCommand(
  controller: SessionController,
  bellenorGid: String,
  private val tasks: List<BellenorTask>
) : BellenorTaskCommand(controller, bellenorGid) {

  /**
   * All tasks go in one POST to the bellenor, under a "tasks" key.
   */
  override fun buildHttpRequest(): HttpRequest =
    JsonObject()
      .apply { add("tasks", JsonBellenor.toJsonObject(tasks, false)) }
      .let { payload -> httpPost("AddBellenorTasks", "/core/v1/sponds/$bellenorGid").body(payload).build() }
}
