/*
 * Declares the platform services the controller layer depends on: a main-thread dispatcher
 * factory, work threads, app foreground and network monitors, cookie clearing, and data
 * maintenance.
 */
package com.bellenor.controller.engine;

import com.bellenor.sdk.platform.AppStateMonitor;

public interface SystemService {

    interface AppStatusMonitor {

        /**
         * Extending the SDK observer type means any listener registered here is also an
         * AppStateObserver.
         */
        interface AppStatusListener extends AppStateMonitor.AppStateObserver {

        }

        public void addListener(AppStatusListener listener);

        public void removeListener(AppStatusListener listener);

        public boolean isRunningInForeground();

    }

    interface NetworkMonitor {

        interface NetworkListener extends com.bellenor.sdk.platform.NetworkMonitor.NetworkObserver {

        }

        public void addListener(NetworkListener listener);

        public void removeListener(NetworkListener listener);

        public boolean isNetworkAvailable();

    }

    interface DataCleaner {

        public void maintain();

        /**
         * keepSession selects whether session data survives the clear.
         */
        public void clearData(boolean keepSession);

    }

    public ThreadDispatcher.Factory getMainThreadDispatcherFactory();

    public WorkThread createWorkThread(String threadName);

    public AppStatusMonitor getAppStatusMonitor();

    public NetworkMonitor getNetworkMonitor();

    public void clearCookie();

    public DataCleaner getDataCleaner();

}
