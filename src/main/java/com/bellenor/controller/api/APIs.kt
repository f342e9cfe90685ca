package com.bellenor.controller.api

import kotlin.jvm.JvmStatic

object APIs {
    /**
     * Java callers get a static method; each call looks up the current ServiceCore's FilesApi
     * again.
     */
    @JvmStatic fun filesApi(): FilesApi = com.bellenor.controller.api.filesApi
}
