/*
 * Holds process-wide state in one object: the application context, a test-mode flag, the
 * foreground activity, a clock correction, and main and IO dispatchers built on first use.
 * initialize must run before any member that needs a context, such as getApplicationContext,
 * contentResolver, deviceId or appId. Without it those throw IllegalStateException. uninitialize
 * clears the context and the activity again. Most values have both a @JvmStatic function and a
 * property that share the same backing field, so Java and Kotlin callers see the same state.
 */
package com.bellenor

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.os.Looper
import android.provider.Settings
import com.bellenor.controller.engine.HandlerThreadDispatcher
import com.bellenor.controller.engine.ThreadDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

/**
 * Process-wide state of the app: the application context (set by BellenorApp.onCreate), test mode,
 * the activity in the foreground, the server clock correction and the main and IO threads.
 */
@SuppressLint("StaticFieldLeak")
object Runtime {
    private var context: Context? = null
    private var inTestMode = false
    private var timeCorrectionMillis = 0L
    private var activeActivity: WeakReference<Activity>? = null
    /**
     * Created on first use and bound to the main looper.
     */
    private val mainDispatcher: ThreadDispatcher by lazy { HandlerThreadDispatcher(Looper.getMainLooper()) }
    /**
     * One named worker thread, so runnables given to postToIOThread run one at a time, in the
     * order they were posted.
     */
    private val ioExecutor by lazy { Executors.newSingleThreadExecutor { Thread(it, "Runtime-IO") } }

    val mainScope: CoroutineScope by lazy { MainScope() }

    @JvmStatic
    fun initialize(context: Context) {
        // Keeps the application context rather than the one passed in, so this static field does
        // not hold on to an activity. It falls back to the given context only when
        // applicationContext is null.
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun uninitialize() {
        context = null
        activeActivity = null
    }

    @JvmStatic
    fun setInTestMode(testMode: Boolean) {
        inTestMode = testMode
    }

    @JvmStatic
    fun isInTestMode(): Boolean = inTestMode

    val isInTestMode: Boolean
        @JvmName("inTestMode") get() = inTestMode

    @JvmStatic
    fun getApplicationContext(): Context = checkNotNull(context) { "Runtime is not initialized" }

    val applicationContext: Context
        @JvmName("applicationContext") get() = getApplicationContext()

    @JvmStatic
    fun getContentResolver(): ContentResolver = getApplicationContext().contentResolver

    val contentResolver: ContentResolver
        @JvmName("contentResolver") get() = getContentResolver()

    /**
     * Read through getContentResolver, so it throws before initialize, and it can be null.
     */
    val deviceId: String?
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)

    val appId: String
        get() = getApplicationContext().packageName

    /**
     * The activity in the foreground: set when one resumes, cleared when that one pauses.
     */
    @JvmStatic
    fun registerActiveActivity(activity: Activity, active: Boolean) {
        if (active) {
            // A weak reference does not keep the activity alive, so getActiveActivity can return
            // null once the activity is collected.
            activeActivity = WeakReference(activity)
        } else if (activeActivity?.get() === activity) {
            activeActivity = null
        }
    }

    @JvmStatic
    fun getActiveActivity(): Activity? = activeActivity?.get()

    /**
     * A thread with no looper gets null from myLooper, so the result is false there.
     */
    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    val isMainThread: Boolean
        @JvmName("mainThread") get() = isMainThread()

    @JvmStatic
    fun getMainThreadDispatcher(): ThreadDispatcher = mainDispatcher

    val mainThreadDispatcher: ThreadDispatcher
        @JvmName("mainThreadDispatcher") get() = mainDispatcher

    @JvmStatic
    fun postToMainThread(runnable: Runnable): Boolean = mainDispatcher.post(runnable)

    @JvmStatic
    fun postToMainThread(delayMillis: Long, runnable: Runnable): Boolean = mainDispatcher.postDelayed(delayMillis, runnable)

    @JvmStatic
    fun postToIOThread(runnable: Runnable) {
        ioExecutor.execute(runnable)
    }

    /**
     * The server's clock: the device clock plus the correction from the last server time sync.
     */
    @JvmStatic
    fun serverTimeMillis(): Long = System.currentTimeMillis() + timeCorrectionMillis

    /**
     * Returns true when the correction changed.
     */
    @JvmStatic
    fun setTimeCorrectionMills(correctionMillis: Long): Boolean {
        // An equal value writes nothing and returns false, so callers can skip follow-up work.
        // With a correction of -2000, serverTimeMillis turns a device time of 1000000 into 998000.
        if (timeCorrectionMillis == correctionMillis) return false
        timeCorrectionMillis = correctionMillis
        return true
    }
}
