/*
 * Runs registered tasks as processes whose state moves between PENDING, RUNNING, DONE and FAILED,
 * with ordering set by predecessor and trigger ids. The public calls start, stop, setOnline, reset
 * and trigger only post messages to a ThreadDispatcher, and handleMessage does the matching work
 * on the dispatcher's thread. A trigger pass marks each runnable pending process RUNNING under the
 * monitor and then calls its task outside the lock. Each task reports back through
 * Process.onCompleted: success marks DONE and re-pends the processes it triggers, while failure
 * marks FAILED with a backoff and reschedules a delayed auto-retry message. Process state is
 * guarded by this object's monitor; the running and online flags are volatile and only the message
 * handlers write them.
 */
package com.bellenor.controller.engine;

import com.bellenor.controller.CompletionListener;
import com.bellenor.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Workflow {
    private static final String TAG = "Workflow";

    /**
     * Message codes for the dispatcher. scheduleMessage posts a code only when none with that code
     * is queued, so repeated requests collapse into one.
     */
    private static final int MSG_START = 3001;
    private static final int MSG_STOP = 3002;
    private static final int MSG_ONLINE = 3003;
    private static final int MSG_OFFLINE = 3004;
    private static final int MSG_TRIGGER = 3005;
    private static final int MSG_SCHEDULE_AUTO_RETRY = 3006;
    private static final int MSG_START_AUTO_RETRY = 3007;
    private static final int MSG_RESET = 3008;

    /**
     * Built with a callback into handleMessage, so every posted code is handled through that
     * method on the dispatcher's thread.
     */
    private final ThreadDispatcher mThreadDispatcher;
    private final CopyOnWriteArrayList<LifecycleListener> mLifecycleListeners =
            new CopyOnWriteArrayList<>();
    /**
     * Written only by the start and stop handlers. It is volatile so that isRunning, read from
     * other threads, sees the latest value.
     */
    private volatile boolean mRunning;
    /**
     * Written only by the online and offline handlers. When false, only processes flagged local
     * may start or be scheduled for retry.
     */
    private volatile boolean mOnline;

    private final ArrayList<Process> mProcesses = new ArrayList<>();
    /**
     * Refreshed only by triggerProcesses. It starts true, so a workflow whose processes never
     * leave DONE never fires onIdle.
     */
    private volatile boolean mIdle = true; // true when all processes are DONE

    public Workflow(ThreadDispatcher.Factory mainThreadDispatcherFactory) {
        mThreadDispatcher = mainThreadDispatcherFactory.create(
                (what, obj) -> Workflow.this.handleMessage(what, obj));
    }

    /**
     * Called after process id succeeds. The break stops scanning one process's triggers at the
     * first match. For example, if B has triggers {1} and process 1 completes, B becomes PENDING
     * and starts on the next trigger pass once its predecessors are DONE.
     */
    private synchronized void activateProcessesBy(int id) {
        // Activate following processes, or prepare for auto-retry when failed:
        // 1. These processes MUST be DONE or FAILED
        // 2. one of its triggers list should include the completed process id
        int autoRetryTaskCount = 0;
        for (Process process : mProcesses) {
            if (process.state == ProcessState.DONE || process.state == ProcessState.FAILED) {
                // Check triggers
                if (process.triggers != null) {
                    for (int predecessorId : process.triggers) {
                        if (predecessorId == id) {
                            // activate
                            if (process.state == ProcessState.FAILED) {
                                // A FAILED process is counted here because leaving FAILED changes
                                // the earliest retry time, so the pending retry timer has to be
                                // recomputed.
                                autoRetryTaskCount++;
                            }
                            process.state = ProcessState.PENDING;
                            break;
                        }
                    }
                }
            }
        }

        if (autoRetryTaskCount > 0) {
            scheduleAutoRetry();
        }
    }

    /**
     * Sets every autostart process to PENDING, whatever its current state.
     */
    private synchronized void autostartProcesses() {
        for (Process process : mProcesses) {
            if (process.autostart) {
                process.state = ProcessState.PENDING;
            }
        }
    }

    /**
     * Holds one node of the graph and is also the CompletionListener passed to its own task.
     * backoffMillis is -1 after a success; after a failure, completeTimestamp plus backoffMillis
     * is the time the process becomes due for retry.
     */
    private class Process implements CompletionListener {
        final String name;
        final int id;
        volatile ProcessState state;
        volatile long backoffMillis;
        volatile long completeTimestamp;

        final int[] triggers;
        final int[] predecessors;
        final Task task;
        final boolean autostart;
        final boolean local;

        Process(int id, String name, ProcessState state, int[] predecessors, int[] triggers, Task task, boolean autostart, boolean local) {
            this.id = id;
            this.name = name;
            this.state = state;
            this.predecessors = predecessors;
            this.triggers = triggers;
            this.task = task;
            this.autostart = autostart;
            this.local = local;
        }

        @Override
        public void onCompleted(BellenorError error) {
            // Completion may be reported on any thread. Handling is moved onto the dispatcher
            // thread, or done at once when already on it.
            if (mThreadDispatcher.isCurrentThread()) {
                onProcessCompleted(this, error);
            } else {
                mThreadDispatcher.post(() -> onProcessCompleted(this, error));
            }
        }
    }

    public enum ProcessState {
        PENDING, RUNNING, DONE, FAILED
    }

    public interface LifecycleListener {
        void onIdle();
        void onStart();
        void onStop();
        void onOnline();
        void onOffline();
        void onReset();
    }

    public interface Task {
        void execute(CompletionListener listener);
        void cancel();
        long getNextRetryBackoffMillis(long prevBackoffMillis);
        boolean reset();
    }

    private void onProcessCompleted(Process process, BellenorError error) {
        if (Logger.isEnabled()) {
            if (error != null) {
                Logger.logd(TAG, "process failed: " + process.name + ", error: " + error);
            } else {
                Logger.logd(TAG, "process complete: " + process.name);
            }
        }

        // -1 stands for no retry. It stays -1 on success.
        long nextBackoffMillis = -1L;

        synchronized (this) {
            process.completeTimestamp = System.currentTimeMillis();

            if (error != null) {
                // The task derives the next backoff from the previous one. A negative result ends
                // the failure as DONE, so triggered processes still run. For example, a result of
                // 2000 gives FAILED, with a retry due about 2 s after completeTimestamp.
                nextBackoffMillis = process.task.getNextRetryBackoffMillis(process.backoffMillis);
            }
            // Storing -1 on success means the next failure's getNextRetryBackoffMillis call
            // receives -1 as the previous backoff.
            process.backoffMillis = nextBackoffMillis;
            process.state = (nextBackoffMillis >= 0) ? ProcessState.FAILED : ProcessState.DONE;
        }

        // The follow-up messages are posted after the monitor is released.
        if (nextBackoffMillis >= 0) {
            // the process is failed, try to schedule auto retry
            scheduleAutoRetry();
        } else {
            // the process is success, try to trigger next processes or finish workflow if no more processes
            activateProcessesBy(process.id);
            scheduleTrigger();
        }
    }

    /**
     * Long.MAX_VALUE makes every FAILED process due, whatever its backoff. It returns how many
     * were re-pended but does not post a trigger itself.
     */
    public int activateFailedProcesses() {
        return activateFailedProcesses(Long.MAX_VALUE);
    }

    /**
     * A FAILED process qualifies when completeTimestamp + backoffMillis <= completeTime.
     */
    private synchronized int activateFailedProcesses(long completeTime) {
        // change failed processes whose backoff ends by the given time to pending state
        int executeCount = 0;
        for (Process process : mProcesses) {
            if (process.state == ProcessState.FAILED && process.completeTimestamp + process.backoffMillis <= completeTime) {
                if (Logger.isEnabled()) {
                    Logger.logd(TAG, "activate failed process: " + process.name);
                }

                process.state = ProcessState.PENDING;
                executeCount++;
            }
        }

        return executeCount;
    }

    /**
     * DONE or FAILED becomes PENDING. PENDING, RUNNING or an unknown id is left as it is. No
     * trigger is posted, so the process starts on the next pass.
     */
    public synchronized void activateProcess(int processId) {
        Process process = findProcess(processId);
        if (process != null) {
            if (process.state == ProcessState.DONE) {
                process.state = ProcessState.PENDING;
            } else if (process.state == ProcessState.FAILED) {
                process.state = ProcessState.PENDING;
                scheduleAutoRetry();
            }
        }
    }

    public void addLifecycleListener(LifecycleListener listener) {
        mLifecycleListeners.add(listener);
    }

    public void addProcess(int id, String name, boolean autostart, Task task) {
        addProcess(id, name, autostart, false, null, null, task);
    }

    public void addProcess(int id, String name, boolean autostart, int[] predecessors, int[] triggers, Task task) {
        addProcess(id, name, autostart, false, predecessors, triggers, task);
    }

    public void addProcess(int id, String name, boolean autostart, int[] predecessors, Task task) {
        addProcess(id, name, autostart, false, predecessors, null, task);
    }

    /**
     * A duplicate id throws. New processes start DONE, so they run only through autostart, a
     * trigger id, or activateProcess. The arrays are stored as given.
     */
    public synchronized void addProcess(int id, String name, boolean autostart, boolean local, int[] predecessors, int[] triggers, Task task) {
        if (findProcess(id) != null) {
            throw new IllegalArgumentException("process already existed");
        }

        Process process = new Process(id, name, ProcessState.DONE, predecessors, triggers, task, autostart, local);
        mProcesses.add(process);
    }

    /**
     * Linear scan by id. Every caller holds the monitor.
     */
    private Process findProcess(final int id) {
        for (Process process : mProcesses) {
            if (process.id == id) {
                return process;
            }
        }

        return null;
    }

    /**
     * Returns null for an unknown id.
     */
    public synchronized ProcessState getProcessState(final int id) {
        final Process process = findProcess(id);
        return process != null ? process.state : null;
    }

    /**
     * Considers only FAILED processes that may run now, meaning the workflow is online or the
     * process is local. Returns -1 when there are none, and clamps overdue times to 0. For
     * example, a failure at 10000 with a backoff of 3000, read at 11000, gives 2000.
     */
    private synchronized long getNextAutoRetryDelayMillis() {
        final long curTime = System.currentTimeMillis();
        long nextRetryDelayMillis = Long.MAX_VALUE;

        for (Process process : mProcesses) {
            if (process.state == ProcessState.FAILED && (mOnline || process.local)) {
                final long delay = process.completeTimestamp + process.backoffMillis - curTime;
                if (delay < nextRetryDelayMillis) {
                    nextRetryDelayMillis = delay;
                }
            }
        }

        if (nextRetryDelayMillis == Long.MAX_VALUE) {
            return -1L;
        } else {
            return nextRetryDelayMillis < 0 ? 0L : nextRetryDelayMillis;
        }
    }

    /**
     * Computed from the current states, unlike mIdle, which changes only on a trigger pass.
     */
    public synchronized boolean isIdle() {
        for (Process process : mProcesses) {
            if (process.state != ProcessState.DONE) {
                return false;
            }
        }

        return true;
    }

    /**
     * A null state matches any unknown id.
     */
    public boolean isProcessInState(int processId, ProcessState state) {
        return getProcessState(processId) == state;
    }

    public boolean isOnline() {
        return mOnline;
    }

    public boolean isRunning() {
        return mRunning;
    }

    /**
     * Listeners are notified only when the handler reports that the state changed. Unknown codes
     * return false.
     */
    private boolean handleMessage(int what, Object message) {
        switch (what) {
            case MSG_START:
                if (handleStartMessage()) {
                    onStart();
                }
                return true;
            case MSG_STOP:
                if (handleStopMessage()) {
                    onStop();
                }
                return true;
            case MSG_ONLINE:
                if (handleOnlineMessage()) {
                    onOnline();
                }
                return true;
            case MSG_OFFLINE:
                if (handleOfflineMessage()) {
                    onOffline();
                }
                return true;
            case MSG_TRIGGER:
                onTrigger();
                return true;
            case MSG_SCHEDULE_AUTO_RETRY:
                onScheduleAutoRetry();
                return true;
            case MSG_START_AUTO_RETRY:
                onStartAutoRetry();
                return true;
            case MSG_RESET:
                if (handleResetMessage()) {
                    onReset();
                }
                return true;
        }
        return false;
    }

    /**
     * Only the retry timer is rescheduled here; running tasks are not cancelled.
     */
    private boolean handleOfflineMessage() {
        if (!mOnline) {
            return false;
        }

        scheduleAutoRetry();
        mOnline = false;
        return true;
    }

    protected void onOffline() {
        for (LifecycleListener listener : mLifecycleListeners) {
            listener.onOffline();
        }
    }

    /**
     * Going online re-pends every FAILED process at once, ignoring its remaining backoff.
     */
    private boolean handleOnlineMessage() {
        if (mOnline) {
            return false;
        }

        mOnline = true;
        activateFailedProcesses(Long.MAX_VALUE);
        scheduleTrigger();
        return true;
    }

    protected void onOnline() {
        for (LifecycleListener listener : mLifecycleListeners) {
            listener.onOnline();
        }
    }

    /**
     * A reset is ignored while stopped.
     */
    private boolean handleResetMessage() {
        if (!mRunning) {
            return false;
        }

        // If the workflow is running, make the autostart processes pending again and trigger them
        autostartProcesses();
        scheduleTrigger();
        return true;
    }

    protected void onReset() {
        for (LifecycleListener listener : mLifecycleListeners) {
            listener.onReset();
        }
    }

    public void reset() {
        scheduleMessage(MSG_RESET);
    }

    /**
     * Only a RUNNING process is passed to its task's reset. Otherwise the method returns false.
     */
    public synchronized boolean resetProcess(final int id) {
        Task task = null;
        synchronized (this) {
            final Process process = findProcess(id);
            if (process != null && process.state == ProcessState.RUNNING) {
                Logger.logw(TAG, "reset process: " + process.name);
                task = process.task;
            }
        }

        return task != null && task.reset();
    }

    /**
     * On start, autostart processes and all FAILED ones become PENDING before the first trigger.
     */
    private boolean handleStartMessage() {
        if (mRunning) {
            return false;
        }

        mRunning = true;
        autostartProcesses();
        activateFailedProcesses(Long.MAX_VALUE);
        scheduleTrigger();
        return true;
    }

    protected void onStart() {
        for (LifecycleListener listener : mLifecycleListeners) {
            listener.onStart();
        }
    }

    /**
     * Running tasks are cancelled and the queued retry timer is dropped, but process states are
     * left unchanged here. Later trigger messages are ignored while stopped.
     */
    private boolean handleStopMessage() {
        if (!mRunning) {
            return false;
        }

        cancelProcesses();
        mThreadDispatcher.removeMessages(MSG_START_AUTO_RETRY);
        mRunning = false;
        return true;
    }

    protected void onStop() {
        for (LifecycleListener listener : mLifecycleListeners) {
            listener.onStop();
        }
    }

    protected void onIdle() {
        for (LifecycleListener listener : mLifecycleListeners) {
            listener.onIdle();
        }
    }

    public void removeLifecycleListener(LifecycleListener listener) {
        mLifecycleListeners.remove(listener);
    }

    /**
     * Keeps at most one retry timer queued. It drops any queued timer and posts a new one for the
     * earliest due process, or none if nothing is eligible.
     */
    private void onScheduleAutoRetry() {
        mThreadDispatcher.removeMessages(MSG_START_AUTO_RETRY);

        long delay = getNextAutoRetryDelayMillis();
        if (delay >= 0) {
            if (Logger.isEnabled()) {
                if (delay > 0) {
                    Logger.logd(TAG, "schedule auto retry in ms: " + delay);
                } else {
                    Logger.logd(TAG, "schedule auto retry at once");
                }
            }

            mThreadDispatcher.sendMessage(MSG_START_AUTO_RETRY, null, delay);
        }
    }

    /**
     * The 500 ms slack also retries processes due shortly after now. For example, one due at now +
     * 300 runs in this pass instead of getting its own timer. Afterwards the timer is re-armed for
     * the remaining failures.
     */
    private void onStartAutoRetry() {
        if (activateFailedProcesses(System.currentTimeMillis() + 500) > 0) {
            onTrigger();
        }
        onScheduleAutoRetry();
    }

    public void setOnline(boolean online) {
        scheduleMessage(online ? MSG_ONLINE : MSG_OFFLINE);
    }

    /**
     * Tasks are collected under the monitor, and cancel is called after the lock is released.
     */
    private void cancelProcesses() {
        List<Task> tasks = null;
        synchronized (this) {
            for (Process process : mProcesses) {
                if (process.state == ProcessState.RUNNING) {
                    if (tasks == null) {
                        tasks = new ArrayList<>();
                    }

                    tasks.add(process.task);
                }
            }
        }

        if (tasks != null) {
            for (Task task : tasks) {
                task.cancel();
            }
        }
    }

    public void start() {
        scheduleMessage(MSG_START);
    }

    public void stop() {
        scheduleMessage(MSG_STOP);
    }

    private void onTrigger() {
        if (!isRunning()) {
            Logger.logw(TAG, "ignore trigger since workflow is not running");
            return;
        }

        // trigger these executable processes
        final boolean idle1 = mIdle;
        // The states are already RUNNING when this returns, so a second pass cannot start the same
        // process twice. The tasks are executed outside the monitor.
        List<Process> executableProcesses = triggerProcesses();
        final boolean idle2 = mIdle;

        if (executableProcesses != null) {
            for (Process process : executableProcesses) {
                process.task.execute(process);
            }
        }

        // onIdle fires only on the change from busy to idle, not on every pass that finds the
        // workflow idle.
        if (idle2 && !idle1) {
            Logger.logi(TAG, "workflow is idle");
            onIdle();
        }
    }

    private void scheduleAutoRetry() {
        scheduleMessage(MSG_SCHEDULE_AUTO_RETRY);
    }

    private void scheduleMessage(int what) {
        if (!mThreadDispatcher.hasMessages(what)) {
            mThreadDispatcher.sendMessage(what, null, 0L);
        }
    }

    /**
     * Posts a trigger pass. It collapses with one already queued.
     */
    public void trigger() {
        scheduleTrigger();
    }

    private void scheduleTrigger() {
        scheduleMessage(MSG_TRIGGER);
    }

    /**
     * A process whose predecessor is FAILED, PENDING or RUNNING is skipped and stays PENDING. A
     * predecessor id that matches no process counts as satisfied. For example, C with predecessors
     * {A, B}, where A is DONE and B is FAILED, does not start.
     */
    private synchronized List<Process> triggerProcesses() {
        // find out pending processes which should be executed, based on their predecessors' state and online state
        List<Process> executableProcesses = null;
        int unfinishedCount = 0;

        processLoop:
        for (Process process : mProcesses) {
            // The count is taken before any state changes to RUNNING, so a pass that starts a
            // process never reports idle.
            if (process.state != ProcessState.DONE) {
                unfinishedCount++;
            }
            if (process.state == ProcessState.PENDING && (mOnline || process.local)) {
                if (process.predecessors != null) {
                    // check whether all predecessors are done
                    for (int i = 0; i < process.predecessors.length; i++) {
                        Process predecessor = findProcess(process.predecessors[i]);
                        if (predecessor == null || predecessor.state == ProcessState.DONE) {
                            continue;
                        } else {
                            // predecessor is not finished, skip it
                            continue processLoop;
                        }
                    }
                }

                if (Logger.isEnabled()) {
                    Logger.logd(TAG, "start process: " + process.name);
                }

                process.state = ProcessState.RUNNING;
                if (executableProcesses == null) {
                    executableProcesses = new ArrayList<>();
                }
                executableProcesses.add(process);
            }
        }

        // Idle means no process is outside DONE. An empty process list also counts as idle.
        mIdle = unfinishedCount < 1;
        return executableProcesses;
    }
}
