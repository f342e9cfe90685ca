package com.bellenor.app.permission

/**
 * A permission request paused at the explain or rationale step: continueRequest goes on to the
 * system prompt, cancelRequest ends it as denied.
 */
interface PermissionRequest {
    fun continueRequest()

    fun cancelRequest()
}
