/*
 * Asks the server to remove several tasks of a bellenor with one PUT whose body is the JSON array
 * of task gids; since they come from a Set, no gid is repeated.
 */
package com.bellenor.controller.business.commands.bellenor

import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.utils.asJsonArray

/**
 * 请求删除 Bellenor 任务
 */
class RemoveBellenorTasksCommand(controller: SessionController, bellenorGid: String, private val taskGids: Set<String>) :
    BellenorTaskCommand(controller, bellenorGid) {

    override fun buildHttpRequest(): HttpRequest =
            httpPut("RemoveBellenorTasks", "/core/v1/sponds/$bellenorGid/tasks/remove")
                    .body(taskGids.asJsonArray()).build()

}
