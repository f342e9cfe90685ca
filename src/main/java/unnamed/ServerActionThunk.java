/*
 * Exposes eight per-Server operations as Function0 values. Each instance captures one Server and
 * calls the static helper chosen by caseIndex.
 */
package unnamed;

import com.bellenor.sdk.domain.model.Server;

import kotlin.jvm.functions.Function0;

public final class ServerActionThunk implements Function0 {
    // Selects which target invoke() dispatches to.
    public final int caseIndex;
    public final Server server;

    public ServerActionThunk(Server server, int caseIndex) {
        this.caseIndex = caseIndex;
        this.server = server;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indices 0 to 3 and 4 to 7 cover the same four areas in the same order: core, frc,
        // storage and images. Index k and index k + 4 differ only between the ...BaseUrlFor and
        // init... helpers; e.g. 2 gives storageBaseUrlFor and 6 gives initStorageBaseUrl. Any
        // index above 7 or below 0 gives initImagesBaseUrl.
        return switch (this.caseIndex) {
            case 0 -> Server.coreBaseUrlFor(this.server);
            case 1 -> Server.frcBaseUrlFor(this.server);
            case 2 -> Server.storageBaseUrlFor(this.server);
            case 3 -> Server.imagesBaseUrlFor(this.server);
            case 4 -> Server.initCoreBaseUrl(this.server);
            case 5 -> Server.initFrcBaseUrl(this.server);
            case 6 -> Server.initStorageBaseUrl(this.server);
            default -> Server.initImagesBaseUrl(this.server);
        };
    }
}
