package com.bellenor.sdk.domain.sync

import com.bellenor.sdk.util.Logger
import java.util.concurrent.CancellationException
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.selects.select

/**
 * A sync flow is a DAG of sync tasks, where each task runs once its dependencies are done,
 * and likewise, each task that is done can activate other tasks.
 *
 * @param name the flow name.
 * @param tasks the tasks.
 * @param pollingConfig the optional polling config.
 */
class SyncFlow private constructor(
    private val name: String,
    private val taskScope: CoroutineScope,
    private val syncScheduler: Scheduler,
    private val retryScheduler: Scheduler,
    private val tasks: Array<Task>,
    private val pollingConfig: PollingConfig? = null,
) {
    /**
     * With the defaults, retries start after 3000 ms, and the delay is capped at 1800000 ms (30
     * minutes).
     */
    data class RetryConfig(
        val initialDelayMillis: Long = 3_000L,
        val maxDelayMillis: Long = 1_800_000L,
    )

    /**
     * Sync task
     *
     * @param id task ID.
     * @param autoSyncConditions automatic sync conditions.
     * @param isNetworkRequired whether the task requires network connectivity to run.
     * @param isForegroundRequired whether the task requires app foreground state to run.
     * @param redundantSyncPolicy redundant sync policy.
     * @param dependencies the indices of the tasks that must be done before the task runs.
     * @param triggers the indices of the tasks that the task activates after execution.
     * @param reset reset task state.
     * @param block task implemetation.
     * @param retryConfig retry config.
     */
    class Task(
        val id: String,
        val autoSyncConditions: Array<AutoSyncCondition>,
        val isNetworkRequired: Boolean,
        val isForegroundRequired: Boolean,
        val redundantSyncPolicy: RedundantSyncPolicy,
        val dependencies: Array<Int>,
        val triggers: Array<Int>,
        val reset: (suspend () -> Unit)?,
        val block: suspend () -> Unit,
        val retryConfig: RetryConfig,
    ) {
        enum class State {
            /**
             * The task is waiting to be run.
             */
            PENDING,

            /**
             * The task is executing.
             */
            RUNNING,

            /**
             * The task is idle: it has not been activated yet or its last execution succeeded.
             */
            DONE,

            /**
             * When a node execution fails, it enters the FAILED state.
             */
            FAILED
        }

        private var retryCancellable: Scheduler.Cancellable? = null

        /**
         * Tasks start as DONE, so the first activation moves them to PENDING.
         */
        val state = atomic(State.DONE)

        val deferred = atomic<Deferred<Unit>?>(null)

        /**
         * Only incremented for tasks with the RERUN policy.
         */
        val activationCount = atomic(0)

        /**
         * Grows with each scheduled retry up to maxDelayMillis. A successful run does not reset
         * it.
         */
        private var retryDelayMillis: Long = retryConfig.initialDelayMillis

        @Synchronized
        fun cancelRetry(): Boolean {
            // Returns true only if a retry was outstanding, which lets cancelFailedRetries count
            // the retries it actually cancelled.
            val cancellable = retryCancellable
            retryCancellable?.cancel()
            retryCancellable = null
            return cancellable != null
        }

        @Synchronized
        fun clearRetry() {
            retryCancellable = null
        }

        @Synchronized
        fun resetRetry() {
            retryCancellable?.cancel()
            retryCancellable = null
            retryDelayMillis = retryConfig.initialDelayMillis
        }

        @Synchronized
        fun setupRetry(block: (delayMillis: Long) -> Scheduler.Cancellable?) {
            // If block returns null, nothing was scheduled, so the delay is not increased and a
            // later call may try again.
            if (state.value == State.FAILED && retryCancellable == null) {
                retryCancellable = block(retryDelayMillis)
                if (retryCancellable != null) {
                    retryDelayMillis =
                        minOf(
                            retryDelayMillis * 2,
                            retryConfig.maxDelayMillis,
                        )
                }
            }
        }
    }

    /**
     * Sync flow builder
     */
    class Builder {
        /**
         * Task added to the builder
         *
         * @param id task ID
         * @param autoSyncConditions automatic sync conditions
         * @param isNetworkRequired whether the task requires network connectivity to run
         * @param isForegroundRequired whether the task requires app foreground state to run
         * @param redundantSyncPolicy redundant sync policy
         * @param dependencies the task IDs that must be done before the task runs
         * @param triggers other task IDs that the task triggers after execution
         * @param reset reset task state
         * @param block task implemetation
         */
        class Task(
            val id: String,
            val autoSyncConditions: Array<AutoSyncCondition>,
            val isNetworkRequired: Boolean,
            val isForegroundRequired: Boolean,
            val redundantSyncPolicy: RedundantSyncPolicy,
            val dependencies: Array<String>,
            val triggers: Array<String>,
            val reset: (suspend () -> Unit)?,
            val block: suspend () -> Unit,
        )

        /**
         * Flow name
         */
        private var name: String? = null

        /**
         * Task scope
         */
        private var taskScope: CoroutineScope? = null

        /**
         * Sync scheduler
         */
        private var syncScheduler: Scheduler? = null

        /**
         * Retry scheduler
         */
        private var retryScheduler: Scheduler? = null

        /**
         * Tasks
         */
        private val tasks = arrayListOf<Task>()

        /**
         * Polling config
         */
        private var pollingConfig: PollingConfig? = null

        /**
         * Retry config
         */
        private var retryConfig: RetryConfig = RetryConfig()

        /**
         * Set flow name
         * @param name
         */
        fun name(name: String) = apply { this.name = name }

        /**
         * Set task scope
         *
         * @param scope
         */
        fun taskScope(scope: CoroutineScope) =
            apply {
                this.taskScope = scope
            }

        /**
         * Add task
         *
         * @param id task ID
         * @param autoSyncConditions automatic sync conditions
         * @param isNetworkRequired whether the task requires network connectivity to run
         * @param isForegroundRequired whether the task requires app foreground state to run
         * @param redundantSyncPolicy redundant sync policy
         * @param dependencies the task IDs that must be done before the task runs
         * @param triggers other task IDs that the task triggers after execution
         * @param reset reset task state
         * @param block task implemetation
         */
        fun task(
            id: String,
            autoSyncConditions: Array<AutoSyncCondition>,
            isNetworkRequired: Boolean = true,
            isForegroundRequired: Boolean = false,
            redundantSyncPolicy: RedundantSyncPolicy = RedundantSyncPolicy.RERUN,
            dependencies: Array<String> = emptyArray(),
            triggers: Array<String> = emptyArray(),
            reset: (suspend () -> Unit)? = null,
            block: suspend () -> Unit,
        ) = apply {
            tasks.add(
                Task(
                    id,
                    autoSyncConditions,
                    isNetworkRequired,
                    isForegroundRequired,
                    redundantSyncPolicy,
                    dependencies,
                    triggers,
                    reset,
                    block,
                ),
            )
        }

        /**
         * Add task
         *
         * @param id task ID
         * @param autoSyncCondition automatic sync condition
         * @param isNetworkRequired whether the task requires network connectivity to run
         * @param isForegroundRequired whether the task requires app foreground state to run
         * @param redundantSyncPolicy redundant sync policy
         * @param dependencies the task IDs that must be done before the task runs
         * @param triggers other task IDs that the task triggers after execution
         * @param reset reset task state
         * @param block task implemetation
         */
        fun task(
            id: String,
            autoSyncCondition: AutoSyncCondition,
            isNetworkRequired: Boolean = true,
            isForegroundRequired: Boolean = false,
            redundantSyncPolicy: RedundantSyncPolicy = RedundantSyncPolicy.RERUN,
            dependencies: Array<String> = emptyArray(),
            triggers: Array<String> = emptyArray(),
            reset: (suspend () -> Unit)? = null,
            block: suspend () -> Unit,
        ) = task(
            id,
            arrayOf(autoSyncCondition),
            isNetworkRequired,
            isForegroundRequired,
            redundantSyncPolicy,
            dependencies,
            triggers,
            reset,
            block,
        )

        /**
         * Add task
         *
         * @param id task ID
         * @param isNetworkRequired whether the task requires network connectivity to run
         * @param isForegroundRequired whether the task requires app foreground state to run
         * @param redundantSyncPolicy redundant sync policy
         * @param dependencies the task IDs that must be done before the task runs
         * @param triggers other task IDs that the task triggers after execution
         * @param reset reset task state
         * @param block task implemetation
         */
        fun task(
            id: String,
            isNetworkRequired: Boolean = true,
            isForegroundRequired: Boolean = false,
            redundantSyncPolicy: RedundantSyncPolicy = RedundantSyncPolicy.RERUN,
            dependencies: Array<String> = emptyArray(),
            triggers: Array<String> = emptyArray(),
            reset: (suspend () -> Unit)? = null,
            block: suspend () -> Unit,
        ) = task(
            id,
            emptyArray(),
            isNetworkRequired,
            isForegroundRequired,
            redundantSyncPolicy,
            dependencies,
            triggers,
            reset,
            block,
        )

        /**
         * Set polling config
         *
         * @param pollingConfig polling config
         */
        fun pollingConfig(pollingConfig: PollingConfig?) = apply { this.pollingConfig = pollingConfig }

        /**
         * Set retry config
         *
         * @param initialDelayMillis the initial delay in milliseconds
         * @param maxDelayMillis the maximum delay in milliseconds
         */
        fun retryConfig(
            initialDelayMillis: Long,
            maxDelayMillis: Long,
        ) = apply {
            retryConfig = RetryConfig(initialDelayMillis, maxDelayMillis)
        }

        /**
         * Set sync scheduler
         *
         * @param scheduler
         */
        fun syncScheduler(scheduler: Scheduler) =
            apply {
                this.syncScheduler = scheduler
            }

        /**
         * Set retry scheduler
         *
         * @param scheduler
         */
        fun retryScheduler(scheduler: Scheduler) =
            apply {
                this.retryScheduler = scheduler
            }

        /**
         * Build sync flow
         *
         * @throws IllegalArgumentException
         */
        fun build(): SyncFlow {
            // toMap keeps only the last index for a repeated id, so a smaller map means an id was
            // repeated.
            val mappings = tasks.mapIndexed { i, t -> t.id to i }.toMap()
            require(mappings.size == tasks.size) {
                "duplicated task id"
            }
            // toSet removes repeated ids. An unknown id makes requireNotNull throw
            // IllegalArgumentException, so no entry is ever dropped.
            val realTasks =
                tasks.map { t ->
                    val dependencies =
                        t.dependencies
                            .mapNotNull { d ->
                                requireNotNull(mappings[d]) {
                                    "unknown dependency id: $d"
                                }
                            }.toSet()
                    val triggers =
                        t.triggers
                            .mapNotNull { tr ->
                                requireNotNull(mappings[tr]) {
                                    "unknown trigger id: $tr"
                                }
                            }.toSet()
                    // Every task gets the retry config the builder holds at build time. Calling
                    // retryConfig() after build() has no effect on this flow.
                    SyncFlow.Task(
                        t.id,
                        t.autoSyncConditions,
                        t.isNetworkRequired,
                        t.isForegroundRequired,
                        t.redundantSyncPolicy,
                        dependencies.toTypedArray(),
                        triggers.toTypedArray(),
                        t.reset,
                        t.block,
                        this.retryConfig,
                    )
                }
            val flowName = name ?: "DefaultSyncFlow"
            // The default scope uses a SupervisorJob, so one failing child does not cancel the
            // other tasks or the polling job.
            val tsp = taskScope ?: CoroutineScope(SupervisorJob() + Dispatchers.IO)
            // When not set, both schedulers run on the same task scope.
            val ssp = syncScheduler ?: CoroutineScheduler(tsp)
            val rsp = retryScheduler ?: CoroutineScheduler(tsp)
            return SyncFlow(flowName, tsp, ssp, rsp, realTasks.toTypedArray(), pollingConfig)
        }
    }

    private val scheduling = atomic(false)

    private val triggerRequested = atomic(false)

    private val started = atomic(false)

    private val syncing = MutableStateFlow(false)

    private val isStarted get() = started.value

    private val isSyncing get() = syncing.value

    private val logger = Logger(if (name.isEmpty()) "SyncFlow" else name)

    private val online = atomic(true)

    private val foreground = atomic(true)

    private val pollingJob = atomic<Job?>(null)

    /**
     * The counter goes up even when the state change below fails, for example when the task is
     * RUNNING. The rerun loop in startTask relies on this.
     */
    private fun Task.activate(): Boolean {
        // Count activations so that a running task with the RERUN policy runs again.
        if (redundantSyncPolicy == RedundantSyncPolicy.RERUN) {
            activationCount.incrementAndGet()
        }
        // Only DONE or FAILED tasks move to PENDING. A task that is PENDING or RUNNING is left as
        // is, and the call returns false.
        if (state.compareAndSet(Task.State.DONE, Task.State.PENDING)) {
            logger.info("activate task: $id")
            return true
        } else if (state.compareAndSet(Task.State.FAILED, Task.State.PENDING)) {
            logger.info("activate failed task: $id")
            // The task is about to run now, so its scheduled retry is dropped.
            cancelRetry()
            return true
        }
        return false
    }

    private fun autostart(includes: Set<String> = emptySet()) {
        val isOnline = online.value
        val isForeground = foreground.value
        tasks.forEach {
            // Reboot tasks marked as [AutoSyncCondition.STARTED].
            // Turn to be pending tasks marked as [AutoSyncCondition.ONLINE] if it is currently online.
            // Turn to be pending tasks marked as [AutoSyncCondition.FOREGROUND] if it is currently in forground.
            // Reboot specified tasks.
            if (it.autoSyncConditions.contains(AutoSyncCondition.STARTED) ||
                isOnline && it.autoSyncConditions.contains(AutoSyncCondition.ONLINE) ||
                isForeground && it.autoSyncConditions.contains(AutoSyncCondition.FOREGROUND) ||
                includes.contains(it.id)
            ) {
                it.activate()
            }
        }
        // One trigger is sent after all activations, so all newly pending tasks start in the same
        // sync.
        trigger()
    }

    private fun cancelFailedRetries(): Int {
        var count = 0
        tasks.forEach {
            // Cancel the retry schedule of failed tasks.
            if (it.state.value == Task.State.FAILED && it.cancelRetry()) {
                logger.info { "cancel failed retry: ${it.id}" }
                ++count
            }
        }
        return count
    }

    private fun startTask(task: Task): Deferred<Unit>? {
        // Skip to start for network required task while it is offline.
        if (!online.value && task.isNetworkRequired) {
            // Each gated case returns before the state change, so the task stays PENDING and a
            // later sync can start it.
            return null
        }
        // Skip to start for foreground required task while it is in background.
        if (!foreground.value && task.isForegroundRequired) {
            return null
        }
        // A task cannot start until all of its dependent tasks have completed execution.
        if (!task.areAllDependenciesDone()) {
            return null
        }
        // Only a pending task can start.
        if (!task.state.compareAndSet(Task.State.PENDING, Task.State.RUNNING)) {
            return null
        }
        logger.info("start task: ${task.id}")
        val deferred =
            taskScope
                .async(
                    start = CoroutineStart.LAZY,
                ) {
                    try {
                        when (task.redundantSyncPolicy) {
                            RedundantSyncPolicy.RERUN -> {
                                // The snapshot is taken before the first run, so activations that
                                // came before the task started do not cause an extra rerun.
                                var count = task.activationCount.value
                                // Rerun the task as long as it is activated during execution.
                                task.block()
                                // The task was RUNNING, so activate() could not change its state,
                                // but it still bumped the counter. Any activation that arrives
                                // while block() runs therefore causes one more run here. Several
                                // activations during one run still cause only one rerun, because
                                // the whole count is taken again below.
                                while (task.activationCount.value != count) {
                                    logger.info { "rerun task: ${task.id}" }
                                    count = task.activationCount.value
                                    task.block()
                                }
                            }

                            else -> {
                                task.block()
                            }
                        }

                        // DONE is set before the triggers are activated, so
                        // areAllDependenciesDone() already sees this task as finished when its
                        // triggered tasks are started.
                        task.state.value = Task.State.DONE
                        logger.info("task done: ${task.id}")

                        // Activate subsequent tasks.
                        task.triggers.forEach { i -> activate(this@SyncFlow.tasks[i].id) }
                    } catch (t: CancellationException) {
                        logger.warn("task cancelled: ${task.id}")
                        // A cancelled task goes back to PENDING, not FAILED, so no retry is
                        // scheduled and the next trigger() runs it again.
                        task.state.value = Task.State.PENDING
                    } catch (t: Throwable) {
                        logger.error("task failed: ${task.id}", t)
                        // Ignore to retry if it is offline for a network required task.
                        if (!online.value && task.isNetworkRequired) {
                            logger.info("ignore to retry task due to offline: ${task.id}")
                            task.state.value = Task.State.PENDING
                        } else if (!foreground.value && task.isForegroundRequired) {
                            logger.info("ignore to retry task due to background: ${task.id}")
                            task.state.value = Task.State.PENDING
                        } else {
                            task.state.value = Task.State.FAILED
                            // setupRetry schedules only while the task is FAILED and no retry is
                            // outstanding. With the default config the delays go 3000, 6000, 12000
                            // ... 1536000 ms, then stay at 1800000 ms. Only resetRetry() brings
                            // the delay back to the initial value.
                            task.setupRetry { delayMillis ->
                                logger.info("schedule to retry task: ${task.id}, delay: $delayMillis")
                                retryScheduler.schedule(
                                    "$name.${task.id}",
                                    delayMillis,
                                ) {
                                    logger.info("task retry scheduled: ${task.id}")
                                    // The task may have been activated, or its retry cancelled,
                                    // before this ran. In that case the compare-and-set fails and
                                    // the retry does nothing.
                                    if (task.state.compareAndSet(Task.State.FAILED, Task.State.PENDING)) {
                                        // clearRetry() drops the handle without cancelling it,
                                        // because this scheduled action is the one now running.
                                        task.clearRetry()
                                        trigger()
                                    } else {
                                        logger.warn("ignore to retry task due to state changed: ${task.id}, state: ${task.state.value}")
                                    }
                                }
                            }
                        }
                    } finally {
                        // The field is cleared on every outcome, so stop() only cancels work that
                        // is still running.
                        task.deferred.value = null
                    }
                }
        // The deferred is stored before it is started (it is LAZY). This way the finally block
        // that clears it cannot run before this assignment, which would otherwise leave a finished
        // deferred behind for stop() to find.
        task.deferred.value = deferred
        deferred.start()
        return deferred
    }

    private suspend fun sync() {
        // Only one sync loop runs at a time. A second caller returns at once.
        if (!syncing.compareAndSet(false, true)) {
            logger.warn("another syncing is ongoing!")
            return
        }
        try {
            logger.info("begin syncing")
            // Holds the deferreds still running from earlier rounds, so each select waits on all
            // of them.
            val deferred = atomic<List<Deferred<Unit>>>(listOf())

            do {
                // Start all PENDING tasks that can run.
                // Wait for any running task to complete, then look for more tasks to run.
                // The loop is broken when no more tasks are to be synchronized.
                val startedTasks =
                    buildList {
                        tasks.forEach {
                            // Start the task and store the deferred.
                            startTask(it)?.let(this::add)
                        }
                    }

                // Add the new started tasks to the previous running tasks.
                val mixedTasks = deferred.value + startedTasks
                // Nothing is running and nothing new could start, so the loop ends. Tasks that are
                // blocked by their gates or dependencies stay PENDING.
                if (mixedTasks.isEmpty()) {
                    break
                }

                // Select the first completed task.
                val selectedTask =
                    select<Deferred<Unit>> {
                        // Every task body catches Throwable, so a deferred normally completes
                        // without error. A deferred cancelled by stop() makes this select throw,
                        // which ends this sync. trigger() logs the error, and the finally block
                        // releases the syncing flag.
                        mixedTasks.forEach { d ->
                            d.onAwait { d }
                        }
                    }

                // The selected deferred is dropped, and so is any other that has already
                // completed. Its task state was already updated inside its own body.
                deferred.value =
                    buildList {
                        mixedTasks.forEach { t ->
                            if (t != selectedTask && t.isActive) {
                                add(t)
                            }
                        }
                    }
            } while (true)

            logger.info("end syncing")
        } finally {
            syncing.compareAndSet(true, false)
            // A trigger that arrived while this loop was running is handled now.
            if (triggerRequested.compareAndSet(true, false)) {
                trigger()
            }
        }
    }

    /**
     * A task with no dependencies always passes this check.
     */
    private fun Task.areAllDependenciesDone() = dependencies.all { tasks[it].state.value == Task.State.DONE }

    private fun tryToStartPolling() {
        val config = pollingConfig ?: return
        // Polling runs only while the flow is started, online and in the foreground, and only one
        // polling job exists at a time.
        if (isStarted && online.value && foreground.value && pollingJob.value == null) {
            logger.info("start polling tasks")
            val job =
                taskScope.launch(start = CoroutineStart.LAZY) {
                    if (config.delay > 0) {
                        delay(config.delay)
                    }
                    while (true) {
                        logger.info("polling tasks")
                        // trigger() is called only when at least one task actually moved to
                        // PENDING.
                        if (activate(config.taskIds) > 0) {
                            trigger()
                        }
                        delay(config.interval)
                    }
                }
            if (pollingJob.compareAndSet(null, job)) {
                job.start()
            } else {
                job.cancel()
            }
        }
    }

    private fun tryToStopPolling() {
        pollingJob.value?.let {
            logger.info("stop polling tasks")
            it.cancel()
        }
        // Clearing the field lets tryToStartPolling start a new job later.
        pollingJob.value = null
    }

    /**
     * Flow syncing state
     */
    val syncingStateFlow by lazy { syncing.asStateFlow() }

    /**
     * Whether the specified task is synchronizing
     *
     * @param taskId task ID
     */
    fun isSyncing(taskId: String) =
        tasks.find { it.id == taskId }?.state?.value.let {
            // An unknown id gives null, and null matches neither state, so the result is false.
            it == Task.State.RUNNING || it == Task.State.PENDING
        }

    /**
     * Let the specified task turn to be pending
     *
     * @param taskId task ID
     */
    fun activate(taskId: String): Boolean = tasks.find { it.id == taskId }?.activate() ?: false

    /**
     * Let the specified tasks turn to be pending
     *
     * @param taskIds task ID list
     * @return the number of activated tasks
     */
    fun activate(taskIds: Set<String>): Int {
        var count = 0
        tasks.forEach {
            if (it.id in taskIds) {
                if (it.activate()) {
                    ++count
                }
            }
        }
        return count
    }

    /**
     * Reset and activate a single task
     *
     * @param taskId task ID
     */
    fun reset(taskId: String) {
        taskScope.launch {
            val resetFunction = tasks.find { it.id == taskId }?.reset
            if (resetFunction == null) {
                logger.warn("no reset function for task: $taskId")
                return@launch
            }
            // The reset runs before the activation. If the task is still RUNNING, activate returns
            // false and no trigger is sent.
            resetFunction.invoke()
            if (activate(taskId)) {
                trigger()
            }
        }
    }

    /**
     * Restart the flow
     *
     * @param includes the task ID list to be rebooted
     */
    fun restart(vararg includes: String) {
        if (isStarted) {
            logger.info("restart flow")
            autostart(includes.toSet())
        } else {
            logger.warn("flow not started!")
        }
    }

    /**
     * Set the operating state of the flow
     *
     * @param foreground whether the flow is running in the foreground
     */
    fun setForeground(foreground: Boolean) {
        // The compare-and-set makes a call with an unchanged value a no-op.
        if (this.foreground.compareAndSet(!foreground, foreground)) {
            val condition: AutoSyncCondition
            if (foreground) {
                logger.info("foreground")
                // Failed tasks are reactivated on entering the foreground only when online,
                // because a network task would fail again otherwise.
                if (online.value) {
                    activateFailed()
                }
                condition = AutoSyncCondition.FOREGROUND
            } else {
                logger.info("background")
                condition = AutoSyncCondition.BACKGROUND
            }
            // Activate tasks which have current foreground condition.
            tasks.forEach {
                if (it.autoSyncConditions.contains(condition)) {
                    it.activate()
                }
            }
            trigger()
            if (foreground) {
                tryToStartPolling()
            } else {
                tryToStopPolling()
            }
        }
    }

    /**
     * Set the network status of the flow
     *
     * @param online whether the flow is online
     */
    fun setOnline(online: Boolean) {
        if (this.online.compareAndSet(!online, online)) {
            if (online) {
                logger.info("online")
                // Turn failed tasks to be pending tasks.
                activateFailed()
                // Turn tasks which have "ONLINE" condition to pending tasks.
                tasks.forEach {
                    if (it.autoSyncConditions.contains(AutoSyncCondition.ONLINE)) {
                        it.activate()
                    }
                }
                trigger()
                tryToStartPolling()
            } else {
                logger.info("offline")
                tryToStopPolling()
                // Going offline cancels the scheduled retries but leaves the tasks FAILED.
                // activateFailed() picks them up again when the flow comes back online.
                cancelFailedRetries()
            }
        }
    }

    /**
     * Start flow
     *
     * @param online whether it is online
     * @param foreground whether it is running in the foreground
     */
    fun start(
        online: Boolean = true,
        foreground: Boolean = true,
    ) {
        if (started.compareAndSet(false, true)) {
            logger.info("start flow")
            // The flags are set before autostart so that startTask's gates see the state passed
            // in.
            this.online.value = online
            this.foreground.value = foreground
            autostart()
            tryToStartPolling()
        } else {
            logger.warn("flow already started!")
        }
    }

    /**
     * Stop flow
     */
    fun stop() {
        // Stopping does not reset task states. Cancelled running tasks return to PENDING through
        // their cancellation handler, and a later start() reruns autostart.
        if (started.compareAndSet(true, false)) {
            logger.info("stop flow")
            tryToStopPolling()
            tasks.forEach {
                // Reset the retry delay, and cancel the retry schedule.
                it.resetRetry()
                // Cancel the deferred of the running task.
                it.deferred.value?.cancel()
            }
        } else {
            logger.warn("flow already stopped!")
        }
    }

    /**
     * Trigger to start synchronizing when there are PENDING tasks
     *
     * @return whether it has been triggered
     */
    fun trigger(): Boolean {
        // trigger() does nothing before start(). While a sync is running it only records the
        // request, and sync() triggers again once its loop ends.
        if (isStarted && isSyncing) {
            triggerRequested.value = true
        }
        if (isStarted && !isSyncing) {
            tasks.forEach {
                if (it.state.value == Task.State.PENDING) {
                    // The flag merges bursts of trigger() calls into one scheduled sync.
                    if (scheduling.compareAndSet(false, true)) {
                        logger.info("trigger flow")
                        syncScheduler.schedule(name, 0L) {
                            // The flag is cleared before sync() starts so that later triggers can
                            // schedule again. While sync() runs, isSyncing keeps them out instead.
                            scheduling.value = false
                            try {
                                sync()
                            } catch (t: Throwable) {
                                logger.error("failed to sync", t)
                            }
                        }
                    } else {
                        logger.warn("another trigger is ongoing!")
                    }
                    // Returns true even when a sync was already scheduled by an earlier call.
                    return true
                }
            }
            logger.info("ignore to trigger due to no pending task")
        }
        return false
    }

    /**
     * Reset and activate the specified tasks
     *
     * @param taskIds task ID list
     */
    fun reset(taskIds: Set<String>) {
        taskScope.launch {
            var count = 0
            tasks.forEach {
                if (taskIds.contains(it.id)) {
                    val resetFunction = it.reset
                    if (resetFunction != null) {
                        resetFunction.invoke()
                        if (activate(it.id)) {
                            ++count
                        }
                    } else {
                        logger.warn("no reset function for task: ${it.id}")
                    }
                }
            }
            // trigger() is called only when at least one task actually became PENDING.
            if (count > 0) {
                trigger()
            }
        }
    }

    /**
     * Activate the tasks that are marked as failed
     *
     * @return the number of activated tasks
     */
    private fun activateFailed() =
        tasks.fold(0) { acc, t ->
            if (t.state.value == Task.State.FAILED) {
                if (activate(t.id)) {
                    acc + 1
                } else {
                    acc
                }
            } else {
                acc
            }
        }
}
