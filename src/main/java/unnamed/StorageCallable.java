/*
 * Defers one of three static Storage calls on a stored Storage instance as a Callable, so the call
 * can be run later. Index 0 picks a, 1 picks b, and any other value picks c.
 */
package unnamed;

import com.bellenor.model.persist.Storage;

import java.util.concurrent.Callable;

public final class StorageCallable implements Callable {
    public final int index;
    public final Storage obj;

    public StorageCallable(Storage storage, int i) {
        this.index = i;
        this.obj = storage;
    }

    @Override
    public final Object call() {
        switch (this.index) {
            case 0:
                return Storage.a(this.obj);
            case 1:
                return Storage.b(this.obj);
            default:
                return Storage.c(this.obj);
        }
    }
}
