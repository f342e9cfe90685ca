/*
 * Produces a workflow for a given session controller; the result may be null.
 */
package com.bellenor.controller.business

import com.bellenor.controller.engine.Workflow

interface WorkflowFactory {
    fun createWorkflow(controller: SessionController): Workflow?
}
