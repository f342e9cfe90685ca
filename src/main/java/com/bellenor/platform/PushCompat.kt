/*
 * Reads push settings kept in a private shared preferences file named push: tokens under keys made
 * of token_ plus a push type name, and a preferred type stored as a protocol string. The file is
 * opened lazily through the Runtime application context on first use.
 */
package com.bellenor.platform

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.bellenor.Runtime
import com.bellenor.sdk.domain.model.push.PushToken
import com.bellenor.sdk.domain.model.push.PushType
import kotlin.jvm.JvmStatic

internal object PushCompat {

        private const val KEY_TOKEN = "token_"
        private const val KEY_PREFERRED_TYPE = "preferred_type"

        private val sharedPreferences: SharedPreferences by lazy {
            Runtime.getApplicationContext().getSharedPreferences("push", Context.MODE_PRIVATE)
        }

        /**
         * FCM and abc give FCM:abc. A null or empty part is left out but the colon stays, so two
         * nulls give ":".
         */
        @JvmStatic
        fun encode(type: String?, token: String?) = StringBuilder()
                .apply {
                    if (!TextUtils.isEmpty(type)) append(type)
                    append(":")
                    if (!TextUtils.isEmpty(token)) append(token)
                }.toString()

        fun clear() = sharedPreferences.edit().clear().apply()

        fun collectTokenMap(): Map<PushType, PushToken> =
                sharedPreferences.all
                        .mapNotNull {
                            val k = it.key
                            val v = it.value
                            if (k.startsWith(KEY_TOKEN) && v is String) k to v else null
                        }
                        .mapNotNull {
                            // The key token_FCM becomes PushType.FCM. A suffix that names no
                            // constant makes valueOf throw, and that entry is dropped.
                            try {
                                (PushType.valueOf(it.first.substring(KEY_TOKEN.length)) to PushToken(it.second))
                            } catch (e: Throwable) {
                                //ignore
                                null
                            }
                        }.toMap()

        fun getPreferredType(): PushType? =
                sharedPreferences.getString(KEY_PREFERRED_TYPE, null)
                        ?.let { PushType.fromProtocol(it) }
}
