/*
 * Defers a call to one of ten static routines until invoked as a no-argument Kotlin function. The
 * routines belong to the paging mediator, the scroll helper, the storage repository and the video
 * upload manager. Every routine receives the stored int, and an index fixed at construction picks
 * which one runs.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;

import com.bellenor.sdk.data.paging.PastCampaignsRemoteMediator;
import com.bellenor.sdk.data.repository.StorageRepositoryImpl;
import com.bellenor.sdk.data.video.VideoUploadManager;

import kotlin.jvm.functions.Function0;

public final class SupplierDispatcher implements Function0 {
    public final int switching_field;
    public final int signature;

    /**
     * The argument order is the reverse of the field order: the first int is the value passed on
     * and the second selects the routine. So new SupplierDispatcher(3, 0) yields
     * fetchPageLogMessage(3).
     */
    public SupplierDispatcher(int i, int i2) {
        this.switching_field = i2;
        this.signature = i;
    }

    @Override
    public final Object invoke() {
        int i = this.switching_field;
        int i2 = this.signature;
        // Indices 0 to 8 have their own cases; 9 and any other value reach
        // describeProcessFailedUploads.
        switch (i) {
            case 0:
                return PastCampaignsRemoteMediator.fetchPageLogMessage(i2);
            case 1:
                return ScrollKt.a(i2);
            case 2:
                return StorageRepositoryImpl.uploadFileIndexLabel(i2);
            case 3:
                return StorageRepositoryImpl.uploadImageIndexLabel(i2);
            case 4:
                return StorageRepositoryImpl.uploadImageRetryIndexLabel(i2);
            case 5:
                return VideoUploadManager.describeOutdatedBundles(i2);
            case 6:
                return VideoUploadManager.describeDeletedUploads(i2);
            case 7:
                return VideoUploadManager.describeFailedBundles(i2);
            case 8:
                return VideoUploadManager.describeUploadFailedUploads(i2);
            default:
                return VideoUploadManager.describeProcessFailedUploads(i2);
        }
    }
}
