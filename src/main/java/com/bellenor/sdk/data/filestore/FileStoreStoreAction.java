/*
 * Produces on demand a message about a whole BaseFileStore: kind 0 gives the clearing message and
 * any other kind the listing message.
 */
package com.bellenor.sdk.data.filestore;

import kotlin.jvm.functions.Function0;

public final class FileStoreStoreAction implements Function0 {
    public final int kind;
    public final BaseFileStore store;

    public FileStoreStoreAction(BaseFileStore store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        BaseFileStore store = this.store;
        // Only 0 is special-cased, so 1, -1 and any other number all give the listing message.
        switch (kind) {
            case 0:
                return BaseFileStore$clear$2.clearingStoreMessage(store);
            default:
                return BaseFileStore$list$2.listingMessage(store);
        }
    }
}
