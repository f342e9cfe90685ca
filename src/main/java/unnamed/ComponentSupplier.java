/*
 * Guava Supplier whose kind, fixed at construction, decides which media or concurrency object get
 * returns.
 */
package unnamed;

import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ComponentSupplier implements Supplier {
    public final int kind;

    public ComponentSupplier(int n) {
        this.kind = n;
    }

    @Override
    public final Object get() {
        // Kind 2, and any value outside 0 to 3, constructs a new object on every call: a
        // DefaultLoadControl or a ReentrantReadWriteLock. Kinds 0, 1 and 3 return whatever the
        // named factory method gives.
        switch (this.kind) {
            case 3: {
                return Striped.b();
            }
            case 2: {
                return new DefaultLoadControl();
            }
            case 1: {
                return DefaultPlaybackSessionManager.a();
            }
            case 0: {
                return DataSourceBitmapLoader.b();
            }
        }
        return new ReentrantReadWriteLock();
    }
}
