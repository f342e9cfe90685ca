/*
 * Wraps one FileContent as a no-argument supplier whose result comes from RequestBodyLogKt.b in
 * mode 0 or from StorageApi.b in any other mode, so the content is handed over only when invoke is
 * called.
 */
package unnamed;

import com.bellenor.sdk.data.network.api.StorageApi;
import com.bellenor.sdk.data.network.logging.RequestBodyLogKt;
import com.bellenor.sdk.util.http.content.FileContent;

import kotlin.jvm.functions.Function0;

public final class FileContentSupplier implements Function0 {
    public final int mode;
    public final FileContent content;

    public FileContentSupplier(FileContent content, int mode) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        FileContent content = this.content;
        switch (mode) {
            case 0:
                return RequestBodyLogKt.b(content);
            default:
                return StorageApi.b(content);
        }
    }
}
