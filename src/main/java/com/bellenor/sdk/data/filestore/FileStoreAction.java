/*
 * Builds, only when invoked, a message about one file-store operation on the stored okio Path. The
 * kind picks the operation: 0 clear, 1 delete, 2 last-modified, 3 load, 4 and 5 the two save
 * variants, 6 updating.
 */
package com.bellenor.sdk.data.filestore;

import kotlin.jvm.functions.Function0;

import okio.Path;

public final class FileStoreAction implements Function0 {
    public final int kind;
    public final Path path;

    public FileStoreAction(Path path, int kind) {
        this.kind = kind;
        this.path = path;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Path path = this.path;
        switch (kind) {
            case 0:
                return BaseFileStore$clear$2.clearingPathMessage(path);
            case 1:
                return BaseFileStore$delete$2.deletingMessage(path);
            case 2:
                return BaseFileStore$lastModified$2.lastModifiedMessage(path);
            case 3:
                return BaseFileStore$load$2.loadingMessage(path);
            case 4:
                return BaseFileStore$save$2.savingMessage(path);
            case 5:
                return BaseFileStore$save$4.savingOverloadMessage(path);
            case 6:
                return BaseFileStore$update$2.updatingMessage(path);
            // Kind 7, and every value outside 0 to 6, gives the updated message from the same
            // update step as kind 6.
            default:
                return BaseFileStore$update$2.updatedMessage(path);
        }
    }
}
