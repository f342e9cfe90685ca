package com.bellenor.sdk.domain.session

import androidx.annotation.VisibleForTesting
import com.bellenor.sdk.config.ServerConfig
import com.bellenor.sdk.data.network.HttpSentinel
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.eventbus.CountryChangedEvent
import com.bellenor.sdk.domain.eventbus.MyProfileChangedEvent
import com.bellenor.sdk.domain.eventbus.SessionClosedEvent
import com.bellenor.sdk.domain.eventbus.SessionCreatedEvent
import com.bellenor.sdk.domain.eventbus.SessionDestroyedEvent
import com.bellenor.sdk.domain.eventbus.SessionOpenedEvent
import com.bellenor.sdk.domain.eventbus.SessionResetEvent
import com.bellenor.sdk.domain.eventbus.TimeZoneChangedEvent
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleManager
import com.bellenor.sdk.domain.model.DataObserver
import com.bellenor.sdk.domain.model.auth.Token
import com.bellenor.sdk.domain.model.auth.UserIdentifier
import com.bellenor.sdk.domain.model.profile.MyProfile
import com.bellenor.sdk.domain.repository.AuthRepository
import com.bellenor.sdk.domain.repository.ProfileRepository
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.SystemUtil
import com.bellenor.sdk.util.coroutine.Awaitable
import com.bellenor.sdk.util.coroutine.toAwaitable
import com.bellenor.sdk.util.eventbus.EventBus
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.koin.core.component.inject

/**
 * The manager for session.
 *
 * This is a singleton object.
 *
 * - manages startup:
 *   - [start]
 * - manages shutdown:
 *   - [stop]
 * - manages login:
 *   - [establish]
 *   - [login]
 *   - [twoFactorLogin]
 * - manages logout:
 *   - [logout]
 * - manages reset:
 *   - [reset]: a logged-in session will be reset to fresh state.
 * - manages lifecycle observers:
 *   - [addLifecycleObserver]
 *   - [removeLifecycleObserver]
 *   - [clearLifecycleObservers]
 * - manages session observers:
 *   - [addSessionObserver]
 *   - [removeSessionObserver]
 *   - [clearSessionObservers]
 *
 * To get coroutine scopes with correct lifecycles, use [getCoroutineScope].
 *
 * **Thread Safety:**
 * - Uses atomic reference for delegate to ensure atomic updates
 * - Uses [CopyOnWriteArrayList] for observer lists to ensure thread-safe iteration
 */
object SessionManager {
    private const val TAG = "SessionManager"

    /**
     * The state of the SDK regarding to its lifecycle.
     */
    enum class LifecycleState {
        /**
         * The SDK is stopped.
         */
        STOPPED,
        /**
         * The SDK is started.
         */
        STARTED,
        /**
         * The SDK is starting.
         */
        STARTING,
        /**
         * The SDK is stopping.
         */
        STOPPING,
    }
    /**
     * Observes the lifecycle of the SDK.
     */
    interface LifecycleObserver {
        /**
         * Called when the SDK is started.
         *
         * Called in a background thread.
         */
        suspend fun onStarted() {}

        /**
         * Called when the SDK is stopped.
         *
         * Called in a background thread.
         */
        suspend fun onStopped() {}
    }

    /**
     * The delegate that implements [SessionManager]'s methods.
     */
    class Delegate {
        /**
         * A new Delegate is created for each start, so lastError and the session context do not
         * carry over from a previous start.
         */
        private val authRepository by SdkKoin.inject<AuthRepository>()
        private val profileRepository by SdkKoin.inject<ProfileRepository>()

        /**
         * The session context is null whenever no session is open, both before a login and after a
         * logout or stop.
         */
        private val sessionContextRef: AtomicRef<SessionContext?> = atomic(null)
        private val lastErrorRef: AtomicRef<Throwable?> = atomic(null)

        var lastError: Throwable?
            get() = lastErrorRef.value
            set(value) { lastErrorRef.value = value }

        val sessionContext: SessionContext?
            get() = sessionContextRef.value

        /**
         * Login the session.
         *
         * **Note:** Call this method only if the session is in [SessionState.LOGGED_OUT] state.
         *
         * @param setupMethod specifies the setup method.
         * @param auth performs authentication.
         * @return an awaitable result to wait for completion.
         */
        fun login(
            setupMethod: SessionSetupMethod,
            auth: suspend AuthRepository.() -> Unit,
        ): Deferred<Unit> {
            return coroutineScope.async {
                // The session state stays null until the start callback sets it, so login must
                // wait for start before the compare-and-set can succeed.
                waitUntilStarted()
                // Only one login can move the state out of LOGGED_OUT; a caller that finds
                // LOGGED_IN returns quietly, while LOGGING_IN, LOGGING_OUT or a null state fails
                // with IllegalStateException.
                if (!_sessionState.compareAndSet(SessionState.LOGGED_OUT, SessionState.LOGGING_IN)) {
                    if (_sessionState.value == SessionState.LOGGED_IN) {
                        // already logged in
                        return@async
                    }
                    error("Session is not in LOGGED_OUT state")
                }
                // This is cleared so that a failure from an earlier attempt is not reported for
                // this one.
                lastError = null
                try {
                    auth(authRepository)
                    // check authorization
                    if (authRepository.isAuthorized().not()) {
                        throw IllegalStateException("unauthorized")
                    }

                    // prepare data for session
                    notifyDataMaintainer(SessionPhase.CREATION)

                    // fetch profile
                    when {
                        setupMethod == SessionSetupMethod.REGISTER -> {
                            // For REGISTER, an already known profile (non-empty id) is saved from
                            // memory instead of being fetched.
                            if (myProfile.id.isEmpty()) {
                                profileRepository.refreshMyProfile()
                            } else {
                                profileRepository.saveProfile(myProfile.basic)
                            }
                        }
                        else -> {
                            profileRepository.refreshMyProfile()
                        }
                    }
                    // The login fails unless a profile with an id is known at this point, even if
                    // authentication succeeded.
                    check(myProfile.id.isNotEmpty()) { "my profile is not available" }
                } catch (error: Throwable) {
                    lastError = error
                    _sessionState.value = SessionState.LOGGED_OUT
                    throw error
                }
                // The context is created only after everything above succeeded. It is published
                // before LOGGED_IN, so anyone reacting to LOGGED_IN can read sessionContext.
                val newSessionContext = createSessionContext()
                sessionContextRef.value = newSessionContext
                _sessionState.value = SessionState.LOGGED_IN
                notifySessionCreated(newSessionContext, setupMethod, myProfile)
            }
        }

        /**
         * Logout the session.
         *
         * **Note:** Call this method only if the session is in [SessionState.LOGGED_IN] state.
         *
         * @param function performs logout.
         * @return an awaitable result to wait for completion.
         */
        fun logout(function: suspend AuthRepository.() -> Unit): Deferred<Unit> {
            return coroutineScope.async {
                waitUntilStarted()

                val sessionContext = sessionContextRef.value
                // Logout needs both a context and a successful LOGGED_IN to LOGGING_OUT
                // compare-and-set. A caller that finds LOGGED_OUT returns quietly.
                if (sessionContext == null
                    || !_sessionState.compareAndSet(SessionState.LOGGED_IN, SessionState.LOGGING_OUT)) {
                    if (_sessionState.value == SessionState.LOGGED_OUT) {
                        // already logged out
                        return@async
                    }
                    error("Session is not in LOGGED_IN state")
                }
                lastError = null
                try {
                    function(authRepository)
                } catch (error: Throwable) {
                    lastError = error
                    // On failure the session goes back to LOGGED_IN with its context and scope
                    // untouched, and the error is rethrown to the awaiting caller.
                    _sessionState.value = SessionState.LOGGED_IN
                    throw error
                }
                // destroy session
                sessionContext.sessionScope.cancel()
                sessionContextRef.value = null
                profileRepository.clearMyProfileCache()
                notifyDataMaintainer(SessionPhase.DESTRUCTION)
                _sessionState.value = SessionState.LOGGED_OUT
                notifySessionDestroyed(sessionContext)
            }
        }

        /**
         * Reset the session to fresh state.
         *
         * This method can be called in any logged-in state.
         *
         * @return an awaitable result to wait for completion.
         */
        fun reset(): Deferred<Unit> {
            return coroutineScope.async {
                waitUntilStarted()

                val sessionContext = sessionContextRef.value
                // Reset changes no state. It requires LOGGED_IN with a context and fails in every
                // other state, including LOGGING_IN and LOGGING_OUT.
                if (sessionContext == null || _sessionState.value != SessionState.LOGGED_IN) {
                    error("Session is not in LOGGED_IN state")
                }
                // reset session
                notifyDataMaintainer(SessionPhase.RESET)
                // The maintainer runs its RESET phase first, and the in-memory basic profile is
                // saved afterwards.
                profileRepository.saveProfile(myProfile.basic)
                notifySessionReset(sessionContext)
            }
        }

        fun start(callback: suspend (SessionContext?) -> Unit): Job {
            return coroutineScope.launch {
                val profile = profileRepository.getMyProfile().firstOrNull()
                // A missing stored profile is represented by MyProfile.EMPTY, never by null.
                _myProfileFlow.value = profile ?: MyProfile.EMPTY
                var newSessionContext: SessionContext? = null
                val profileInStorage = profile != null && profile.id.isNotEmpty()
                // A session is restored only when storage holds a profile with an id and the auth
                // repository reports it is authorized. Otherwise the callback gets null and the
                // state becomes LOGGED_OUT.
                if (profileInStorage && authRepository.isAuthorized()) {
                    // profile is available, create session context
                    newSessionContext = createSessionContext()
                    sessionContextRef.value = newSessionContext
                }
                // The store observer is registered after the initial read, so that read does not
                // go through the change notifications.
                profileRepository.addMyProfileObserver(myProfileStoreObserver)
                callback(newSessionContext)
            }
        }
        fun stop(callback: suspend (SessionContext?) -> Unit): Job {
            return coroutineScope.launch {
                val sessionContext = sessionContextRef.value
                // The callback runs before the session scope is cancelled, so onSessionClosed
                // observers can still use the session scope.
                callback(sessionContext)
                sessionContext?.sessionScope?.cancel()
                profileRepository.removeMyProfileObserver(myProfileStoreObserver)
                sessionContextRef.value = null
            }
        }
    }

    /** The internal delegate ref. Use the inner [getDelegate] to get the actual delegate. */
    internal val delegateRef: AtomicRef<Delegate?> = atomic(null)

    /** The deferred for start. */
    @Volatile
    internal var startDeferred = CompletableDeferred<Unit>()

    /** The HTTP sentinel listener to handle 401 responses. */
    internal val httpSentinelListener: HttpSentinel.Listener = SessionManagerHttpSentinelListener()

    /** The observer to track [MyProfile] changes in the profile store. */
    private val myProfileStoreObserver: DataObserver<MyProfile> = object : DataObserver<MyProfile> {
        override suspend fun onDataChanged(value: MyProfile) {
            // The value is set before the store's update returns, so the log-in's check reads it.
            val old = _myProfileFlow.value
            _myProfileFlow.value = value
            // Without a previous profile the flow is updated without sending change notifications.
            if (old != MyProfile.EMPTY) {
                coroutineScope.launch { notifyMyProfileChanged(value, old) }
            }
        }
    }

    /** The mutable state of the lifecycle. */
    internal val _lifecycleState: MutableStateFlow<LifecycleState> = MutableStateFlow(LifecycleState.STOPPED)

    /** The lifecycle state flow for observing lifecycle state changes. */
    val lifecycleState: StateFlow<LifecycleState> by lazy {
        _lifecycleState.asStateFlow()
    }

    /** The mutable state of the session. */
    internal val _sessionState: MutableStateFlow<SessionState?> = MutableStateFlow(null)

    /** The session state flow for observing session state changes. */
    val sessionState: StateFlow<SessionState?> by lazy {
        _sessionState.asStateFlow()
    }

    /**
     * The flow for my profile.
     *
     * [MyProfile.EMPTY] is used when no login or profile is not available.
     */
    internal val _myProfileFlow: MutableStateFlow<MyProfile> = MutableStateFlow(MyProfile.EMPTY)

    /** The coroutine scope for the SDK process. */
    val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The list of lifecycle observers: use [CopyOnWriteArrayList] to ensure thread safety of iteration and add / remove. */
    private val lifecycleObservers = CopyOnWriteArrayList<LifecycleObserver>()

    /** The list of session observers: use [CopyOnWriteArrayList] to ensure thread safety of iteration and add / remove. */
    private val sessionObservers = CopyOnWriteArrayList<SessionObserver>()

    val myProfileFlow: StateFlow<MyProfile> by lazy {
        _myProfileFlow.asStateFlow()
    }

    // <SessionManager public methods with delegate>

    /**
     * Get the coroutine scope.
     *
     * Returns a session coroutine scope if [isSessionRequired] and the session is created.
     * **Note:** Pay attention to the lifecycle of the session scope.
     *
     * Otherwise, returns a stable coroutine scope.
     *
     * @param isSessionRequired whether the session scope is required.
     * @return an instance of [CoroutineScope].
     */
    fun getCoroutineScope(isSessionRequired: Boolean): CoroutineScope {
        if (isSessionRequired) {
            // Without a session this falls back to the process scope. Jobs launched there are not
            // cancelled by logout or stop.
            val sessionScope = sessionContext?.sessionScope
            if (sessionScope != null) {
                return sessionScope
            }
            // return a stable coroutine scope otherwise
        }
        // return a stable coroutine scope
        return coroutineScope
    }

    private fun createSessionContext(): SessionContext {
        val context = SessionContext()
        context.serverName = ServerConfig.serverName
        context.serverHost = ServerConfig.hostUrl
        return context
    }

    /**
     * The maintainer is optional; when none is registered, the maintainer step is skipped.
     */
    private fun getDataMaintainer(): SessionDataMaintainer? = SdkKoin.getKoin().getOrNull<SessionDataMaintainer>()

    /**
     * This throws before start and once a stop has completed.
     */
    private fun getDelegate(): Delegate = delegateRef.value ?: error("SessionManager is not started")

    private fun getSessionInterceptor(): SessionInterceptor? = SdkKoin.getKoin().getOrNull<SessionInterceptor>()

    /**
     * The context of the session to access data / behavior specific to the current  session.
     * **Note**: A null context means that session is not available, and is typically the following:
     *
     * - manager is not started yet
     * - logged out
     */
    val sessionContext: SessionContext?
        get() = delegateRef.value?.sessionContext

    /**
     * The current user profile.
     *
     * [MyProfile.EMPTY] is returned when the profile is not available.
     */
    var myProfile: MyProfile
        get() = _myProfileFlow.value
        /**
         * The profile flow is also written by login, start and the store observer, so a value set
         * here can be overwritten.
         */
        @VisibleForTesting set(value) { _myProfileFlow.value = value }

    /**
     * The last error that occurred while referencing this SessionManager.
     */
    var lastError: Throwable?
        get() = delegateRef.value?.lastError
        set(value) { delegateRef.value?.lastError = value }

    // </SessionManager public methods with delegate>

    /**
     * Add a lifecycle observer to the manager.
     * @param observer the observer to add.
     */
    fun addLifecycleObserver(observer: LifecycleObserver) {
        lifecycleObservers.add(observer)
        // A late observer gets onStarted on its own coroutine. An observer added before STARTED
        // relies on notifyStarted instead.
        if (_lifecycleState.value == LifecycleState.STARTED) {
            // notify onStarted for late added observer
            coroutineScope.launch {
                observer.onStarted()
            }
        }
    }

    /**
     * Add a session observer to the manager.
     * @param observer the observer to add.
     */
    fun addSessionObserver(observer: SessionObserver) {
        sessionObservers.add(observer)
        if (_sessionState.value == SessionState.LOGGED_IN) {
            // notify onSessionOpened for late added observer
            coroutineScope.launch {
                // re-check session for synchronization
                val currentSessionContext = sessionContext
                val currentProfile = myProfile
                // The state is checked again inside the coroutine. If the session closed in
                // between, the late observer gets no onSessionOpened.
                if (currentSessionContext != null && currentProfile.id.isNotEmpty()) {
                    observer.onSessionOpened(currentSessionContext, currentProfile)
                }
            }
        }
    }

    /**
     * Clear all lifecycle observers.
     *
     * This method is thread-safe and can be called concurrently.
     *
     * **WARNING:** This method is only exposed for testing purposes.
     *               Do not expose calls using this method to final users.
     */
    @VisibleForTesting
    fun clearLifecycleObservers() {
        lifecycleObservers.clear()
    }

    /**
     * Clear all session observers.
     *
     * This method is thread-safe and can be called concurrently.
     *
     * **WARNING:** This method is only exposed for testing purposes.
     *               Do not expose calls using this method to final users.
     */
    @VisibleForTesting
    fun clearSessionObservers() {
        sessionObservers.clear()
    }

    /**
     * Establish a session with [SessionSetupMethod.REGISTER].
     *
     * @return a [Awaitable] for the establishing process.
     */
    fun establish(): Awaitable<Unit> {
        return getDelegate().login(SessionSetupMethod.REGISTER) {
            establish()
        }.toAwaitable()
    }

    /** The size of active coroutine jobs for the SDK. */
    internal val activeJobSize: Int
        get() = coroutineScope.coroutineContext[Job]?.children?.count { it.isActive } ?: 0

    /**
     * Login to the server.
     *
     * @param identifier the user identifier.
     * @param password the user password.
     * @return a [Awaitable] for the login process.
     */
    fun login(identifier: UserIdentifier, password: String): Awaitable<Unit> {
        return getDelegate().login(SessionSetupMethod.LOGIN) {
            login(identifier, password)
        }.toAwaitable()
    }

    /**
     * Logout from the server.
     *
     * @param force whether to force logout.
     *
     * @return a [Awaitable] for the logout process.
     */
    @JvmOverloads
    fun logout(force: Boolean = false): Awaitable<Unit> {
        return getDelegate().logout {
            logout(force)
        }.toAwaitable()
    }

    /**
     * Login with [SessionSetupMethod.RECOVER].
     */
    fun recover(): Awaitable<Unit> {
        // The auth step is empty, so recovery succeeds only if the repository is already
        // authorized and a profile can be fetched.
        return getDelegate().login(SessionSetupMethod.RECOVER) {
        }.toAwaitable()
    }

    /**
     * Remove a lifecycle observer from the manager.
     * @param observer the observer to remove.
     */
    fun removeLifecycleObserver(observer: LifecycleObserver) {
        lifecycleObservers.remove(observer)
    }

    /**
     * Remove a session observer from the manager.
     * @param observer the observer to remove.
     */
    fun removeSessionObserver(observer: SessionObserver) {
        sessionObservers.remove(observer)
    }

    /**
     * Reset the session.
     */
    fun reset(): Awaitable<Unit> {
        return getDelegate().reset().toAwaitable()
    }

    /**
     * Start the manager process.
     *
     * See: [SessionManager]
     *
     * @return a [Awaitable] for the start process.
     */
    fun start(): Awaitable<Unit>? {
        if (delegateRef.value == null) {
            val delegate = Delegate()
            // The compare-and-set makes exactly one concurrent caller create and start the
            // delegate. Every other caller, and any call while a delegate exists, gets null.
            if (delegateRef.compareAndSet(null, delegate)) {
                _lifecycleState.value = LifecycleState.STARTING
                Logger.info(TAG, "start...")
                return delegate.start { newSessionContext ->
                    _lifecycleState.value = LifecycleState.STARTED
                    HttpSentinel.addListener(httpSentinelListener)
                    if (newSessionContext != null) {
                        _sessionState.value = SessionState.LOGGED_IN
                        notifySessionOpened(newSessionContext, myProfile)
                    } else {
                        _sessionState.value = SessionState.LOGGED_OUT
                    }
                    // The session state is set before this completes, so a login or logout resumed
                    // from waitUntilStarted sees LOGGED_IN or LOGGED_OUT rather than null.
                    startDeferred.complete(Unit)
                    notifyStarted()
                }.toAwaitable()
            }
        }
        return null
    }

    /**
     * Stop the manager process.
     *
     * See: [SessionManager]
     *
     * @return a [Awaitable] for the stop process.
     */
    fun stop(): Awaitable<Unit>? {
        val currentDelegate = delegateRef.value
        return if (currentDelegate != null) {
            // Stop only proceeds from STARTED. While the manager is STARTING, STOPPING or already
            // STOPPED, it returns null and does nothing.
            if (_lifecycleState.compareAndSet(LifecycleState.STARTED, LifecycleState.STOPPING)) {
                Logger.info(TAG, "stop...")
                // This is replaced before the stop coroutine runs, so operations issued during or
                // after stop wait for a new start instead of passing straight through.
                startDeferred = CompletableDeferred()
                currentDelegate.stop { sessionContext ->
                    _lifecycleState.value = LifecycleState.STOPPED
                    HttpSentinel.removeListener(httpSentinelListener)
                    if (sessionContext != null) {
                        // LOGGED_OUT is set only when a session was open; otherwise the state
                        // stays as it was.
                        _sessionState.value = SessionState.LOGGED_OUT
                        notifySessionClosed(sessionContext)
                    }
                    notifyStopped()
                    // The delegate is cleared only if it is still the one being stopped, and only
                    // as the last step, so getDelegate keeps working inside the stop callbacks.
                    delegateRef.compareAndSet(currentDelegate, null)
                }.toAwaitable()
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Login with two-factor authentication.
     *
     * @param token the 2FA token.
     * @param code the 2FA code.
     * @return a [Awaitable] for the 2FA login process.
     */
    fun twoFactorLogin(token: Token, code: String): Awaitable<Unit> {
        return getDelegate().login(SessionSetupMethod.LOGIN) {
            verify2fa(token, code)
        }.toAwaitable()
    }

    /**
     * Notify the data maintainer.
     *
     * @param phase the phase of the session.
     */
    @PublishedApi
    internal suspend fun notifyDataMaintainer(phase: SessionPhase) {
        Logger.info(TAG, "notify data maintainer: $phase")
        getSessionInterceptor()?.onMaintainData(phase)
        getDataMaintainer()?.maintain(phase)
    }

    /**
     * Notify the observers that the user profile was changed.
     *
     * @param profile the updated user profile.
     * @param profileOld the old profile that was changed.
     */
    @PublishedApi
    internal suspend fun notifyMyProfileChanged(profile: MyProfile, profileOld: MyProfile) {
        Logger.info(TAG, "notify my profile changed")
        if (profile.iso3CountryCode != profileOld.iso3CountryCode
            || profile.timezone != profileOld.timezone) {
            SystemUtil.config {
                setCountryIso3(profile.iso3CountryCode)
                setTimeZone(profile.timezone)
            }
        }
        getSessionInterceptor()?.onMyProfileChanged(profile, profileOld)

        // The flags report whether the basic part and the advanced part changed.
        EventBus.send(MyProfileChangedEvent(
            (profile.basic != profileOld.basic),
            (profile.advanced != profileOld.advanced),
        ))
        // Time zone and country events fire only when the user stays the same. A switch to another
        // user fires neither.
        if (profile.id == profileOld.id) {
            if (profile.timezone != profileOld.timezone) {
                EventBus.send(TimeZoneChangedEvent())
            }

            if (profile.iso3CountryCode != profileOld.iso3CountryCode) {
                EventBus.send(CountryChangedEvent())
            }
        }
        // The feature toggle context is rewritten when the user or the country changes. A time
        // zone change alone leaves it as it is.
        if (profileOld.id != profile.id || profileOld.iso3CountryCode != profile.iso3CountryCode) {
            FeatureToggleManager.updateContext {
                copy(userId = profile.id, countryCode = profile.iso3CountryCode)
            }
        }
    }

    /**
     * Notify the observers that the session was closed.
     *
     * @param sessionContext the session context.
     */
    @PublishedApi
    internal suspend fun notifySessionClosed(sessionContext: SessionContext) {
        Logger.info(TAG, "notify session closed")
        // The interceptor is called outside withoutThrowing, so its exception aborts the
        // notification. Observer exceptions are logged and skipped, so one observer cannot block
        // the rest. The EventBus event is sent last.
        getSessionInterceptor()?.onSessionClosed(sessionContext)
        sessionObservers.forEach { observer ->
            withoutThrowing {
                observer.onSessionClosed(sessionContext)
            }
        }
        EventBus.send(SessionClosedEvent())
    }

    /**
     * Notify the observers that the session was created.
     *
     * @param sessionContext the session context.
     * @param setupMethod the setup method of the session.
     * @param profile the user profile.
     */
    private suspend fun notifySessionCreated(
        sessionContext: SessionContext,
        setupMethod: SessionSetupMethod,
        profile: MyProfile,
    ) {
        Logger.info(TAG, "notify session created: $setupMethod")
        getSessionInterceptor()?.onSessionCreated(sessionContext, setupMethod, profile)
        sessionObservers.forEach { observer ->
            withoutThrowing {
                observer.onSessionCreated(sessionContext, setupMethod, profile)
            }
        }
        EventBus.send(SessionCreatedEvent(setupMethod))
    }

    /**
     * Notify the observers that the session was destroyed.
     *
     * @param sessionContext the session context.
     */
    private suspend fun notifySessionDestroyed(sessionContext: SessionContext) {
        Logger.info(TAG, "notify session destroyed")
        getSessionInterceptor()?.onSessionDestroyed(sessionContext)
        sessionObservers.forEach { observer ->
            withoutThrowing {
                observer.onSessionDestroyed(sessionContext)
            }
        }
        EventBus.send(SessionDestroyedEvent())
    }

    /**
     * Notify the observers that the session was opened.
     *
     * @param sessionContext the session context.
     * @param profile the user profile.
     */
    @PublishedApi
    internal suspend fun notifySessionOpened(
        sessionContext: SessionContext,
        profile: MyProfile,
    ) {
        Logger.info(TAG, "notify session opened")
        getSessionInterceptor()?.onSessionOpened(sessionContext, profile)
        sessionObservers.forEach { observer ->
            withoutThrowing {
                observer.onSessionOpened(sessionContext, profile)
            }
        }
        EventBus.send(SessionOpenedEvent())
    }

    /**
     * Notify the session to reset.
     * This event is published when [reset] is called.
     *
     * @param sessionContext the session context.
     */
    private suspend fun notifySessionReset(sessionContext: SessionContext) {
        Logger.info(TAG, "notify session reset")
        getSessionInterceptor()?.onSessionReset(sessionContext)
        sessionObservers.forEach { observer ->
            withoutThrowing {
                observer.onSessionReset(sessionContext)
            }
        }
        EventBus.send(SessionResetEvent())
    }

    /** Notify the observers that the SDK was started. */
    @PublishedApi
    internal suspend fun notifyStarted() {
        Logger.info(TAG, "notify started")
        lifecycleObservers.forEach { observer ->
            withoutThrowing {
                observer.onStarted()
            }
        }
    }

    /** Notify the observers that the SDK was stopped. */
    @PublishedApi
    internal suspend fun notifyStopped() {
        Logger.info(TAG, "notify stopped")
        lifecycleObservers.forEach { observer ->
            withoutThrowing {
                observer.onStopped()
            }
        }
    }

    /**
     * Wait until the manager is started.
     * Should only be called in a background coroutine.
     *
     * @param timeoutMillis suspend timeout in millisecond
     */
    internal suspend fun waitUntilStarted(
        timeoutMillis: Long = 2000,
    ) {
        // Once startDeferred is completed this returns at once. After stop replaces it with a
        // fresh deferred, callers wait again until the next start completes it.
        if (startDeferred.isActive) {
            Logger.info(TAG, "start waiting until started...")
        } else {
            return
        }
        try {
            // With the default of 2000 ms, a call made more than 2 s before start finishes fails
            // here. Because TimeoutCancellationException is a CancellationException, the waiting
            // login, logout or reset ends cancelled, and lastError is not touched.
            withTimeout(timeoutMillis) {
                startDeferred.await()
            }
        } catch (e: TimeoutCancellationException) {
            Logger.info(TAG, "timeout waiting until started")
            throw e
        }
        Logger.info(TAG, "finish waiting started")
    }

    /**
     * Apply an action to the [target] if it is not null.
     */
    private inline fun <T : Any> withoutThrowing(target: T?, action: (T) -> Unit) {
        // Despite the name, this only skips a null target. Exceptions from action propagate.
        if (target != null) {
            action(target)
        }
    }

    /**
     * Apply an action without throwing exceptions.
     */
    private inline fun withoutThrowing(action: () -> Unit) {
        // Exceptions, including Throwable, are logged and swallowed so the caller's loop
        // continues.
        try {
            action()
        } catch (error: Throwable) {
            Logger.error(TAG, "unexpected exception", error)
        }
    }
}
