// Stand-in for Huawei AppGallery Connect core (com.huawei.agconnect:agconnect-core), which no registry here serves:
// the app's AGConnect settings. This build has none, so every setting reads as null.
package com.huawei.agconnect

import android.content.Context

class AGConnectOptionsBuilder {
    fun build(context: Context) = AGConnectOptions()
}

class AGConnectOptions internal constructor() {
    fun getString(path: String): String? = null
}
