// Stand-in for Huawei HMS push (com.huawei.hms:push): the push token source. Push is a service that is not rebuilt,
// so there is never a token.
package com.huawei.hms.aaid

import android.content.Context

class HmsInstanceId private constructor() {
    fun getToken(appId: String?, scope: String): String? = null

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = HmsInstanceId()
    }
}
