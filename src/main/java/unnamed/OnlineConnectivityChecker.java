/*
 * Answers every coil isOnline query with the result of the static ConnectivityChecker.a().
 */
package unnamed;

import coil3.network.ConnectivityChecker;

public final class OnlineConnectivityChecker implements ConnectivityChecker {
    @Override
    public final boolean isOnline() {
        return ConnectivityChecker.a();
    }
}
