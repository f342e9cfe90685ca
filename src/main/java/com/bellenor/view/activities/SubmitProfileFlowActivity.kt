/*
 * Runs one step of a multi-screen profile submission flow. Each step copies its launching intent
 * as a cache of entered fields: names, photo URL, birth date and time zone. startNextActivity
 * passes this cache to the next step. When a later step returns RESULT_OK or RESULT_ERROR, every
 * step forwards that result and finishes, so the chain unwinds. Any other returned data replaces
 * the cache, and a back press hands the cache to the previous step. An exit broadcast finishes
 * each step that is still running.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import com.bellenor.utils.Logger

open class SubmitProfileFlowActivity : AbstractBellenorActivity() {

    /**
     * Stays null until onCreate, so cache setters called earlier do nothing and the getters return
     * null.
     */
    private var cachedData: Intent? = null

    private val broadcastIntentFilter: IntentFilter

    protected val cachedBirthDate: Long?
        get() {
            // Long.MIN_VALUE marks an absent date, so a stored Long.MIN_VALUE also reads back as
            // null.
            val time = cachedData?.getLongExtra(EXTRA_BIRTH_DATE, Long.MIN_VALUE) ?: Long.MIN_VALUE
            return if (time > Long.MIN_VALUE) {
                time
            } else null
        }

    protected val cachedFirstName: String?
        get() {
            return getCachedString(EXTRA_FIRST_NAME)
        }

    protected val cachedLastName: String?
        get() {
            return getCachedString(EXTRA_LAST_NAME)
        }

    protected val cachedPhotoUrl: String?
        get() {
            return getCachedString(EXTRA_PHOTO_URL)
        }

    protected val cachedTimeZone: String?
        get() = getCachedString(EXTRA_TIME_ZONE)

    override fun getBroadcastIntentFilter(): IntentFilter {
        return broadcastIntentFilter
    }

    init {
        // Built once at construction by adding the exit action to the parent's filter. Every call
        // to getBroadcastIntentFilter returns this same instance.
        broadcastIntentFilter = super.getBroadcastIntentFilter().apply {
            this.addAction("com.bellenor.bellenor.broadcast.exit_profile_submission")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copying keeps cache edits from changing getIntent().
        cachedData = Intent(intent)
    }

    /**
     * Finishes this activity when the exit-profile-submission broadcast is received.
     */
    override fun onReceiveBroadcast(intent: Intent) {
        val action = intent.action
        if ("com.bellenor.bellenor.broadcast.exit_profile_submission" == action) {
            Logger.logw(javaClass.simpleName, "received broadcast: exit profile submission")
            finish()
        } else {
            super.onReceiveBroadcast(intent)
        }
    }

    protected fun startNextActivity(clazz: Class<out SubmitProfileFlowActivity>) {
        // Starts from this step's launch intent, then overlays the cached extras, so cached values
        // win on shared keys. A key removed from the cache but still present in the launch intent
        // stays in the copy.
        val intent = Intent(this.intent)
        intent.setClass(this, clazz)
        attachCachedData(intent)
        startActivityForResult(intent, REQUEST_NEXT)
    }

    protected fun attachCachedData(intent: Intent) {
        cachedData?.let {
            intent.putExtras(it)
        }
    }

    protected fun replaceCachedData(data: Intent) {
        cachedData = data
    }

    protected fun saveCachedResult() {
        // The previous step's onActivityResult treats RESULT_CANCELED with data as a new cache.
        setResult(Activity.RESULT_CANCELED, cachedData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For example, if step C sets RESULT_OK and finishes, step B copies that result and
        // finishes, and step A does the same. The chain then returns to whoever started A.
        if (requestCode == REQUEST_NEXT) {
            when (resultCode) {
                Activity.RESULT_OK, RESULT_ERROR -> {
                    setResult(resultCode, data)
                    finish()
                }
                else -> data?.let {
                    replaceCachedData(it)
                }
            }
        }
    }

    /**
     * We'll want to receive subsequent activities' data but won't forward our own data upon finish() by default.
     * Let's change that.
     */
    override fun onBackPressed() {
        saveCachedResult()
        super.onBackPressed()
    }

    protected fun cacheFirstName(firstName: String?) {
        cacheString(EXTRA_FIRST_NAME, firstName)
    }

    protected fun cacheLastName(lastName: String?) {
        cacheString(EXTRA_LAST_NAME, lastName)
    }

    protected fun cachePhotoUrl(url: String?) {
        cacheString(EXTRA_PHOTO_URL, url)
    }

    protected fun cacheBirthDate(timestamp: Long?) {
        if (timestamp == null) {
            cachedData?.removeExtra(EXTRA_BIRTH_DATE)
        } else {
            cachedData?.putExtra(EXTRA_BIRTH_DATE, timestamp)
        }
    }

    protected fun cachedTimeZone(timezone: String?) {
        cacheString(EXTRA_TIME_ZONE, timezone)
    }

    private fun cacheString(key: String, value: String?) {
        // A null or empty value removes the key instead of storing it.
        if (TextUtils.isEmpty(value)) {
            cachedData?.removeExtra(key)
        } else {
            cachedData?.putExtra(key, value)
        }
    }

    private fun getCachedString(key: String): String? {
        return cachedData?.getStringExtra(key)
    }

    companion object {
        // activities have to follow this contract and send this result
        const val RESULT_ERROR = 1

        /**
         * Used only for launching the next step, and checked in onActivityResult.
         */
        const val REQUEST_NEXT = 10001

        const val EXTRA_FIRST_NAME = "first_name"
        const val EXTRA_LAST_NAME = "last_name"
        const val EXTRA_BIRTH_DATE = "birth_date"
        const val EXTRA_PHOTO_URL = "photo_url"
        const val EXTRA_TIME_ZONE = "time_zone"
    }
}
