/*
 * Sends a PUT of assignment JSON for one task of a bellenor, using the request-building hook and
 * HTTP helpers inherited from BellenorTaskCommand.
 */
package com.bellenor.controller.business.commands.bellenor

import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.json.JsonBellenorTask
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.model.pojo.ProfileIdentity

class AddBellenorTaskAssignmentsCommand(
  controller: SessionController,
  bellenorGid: String,
  private val taskGid: String,
  private val memberGids: Set<String>?,
  private val profiles: List<ProfileIdentity>?
) : BellenorTaskCommand(controller, bellenorGid) {

  /**
   * The first argument is always null here; member gids and profiles may each also be null and are
   * passed on as given.
   */
  override fun buildHttpRequest(): HttpRequest =
    JsonBellenorTask.toAssignmentsJsonObject(null, memberGids, profiles)
      .let { payload -> httpPut("AddBellenorTaskAssignments", "/core/v1/sponds/$bellenorGid/tasks/$taskGid/assignments").body(payload).build() }
}
