/*
 * Wraps a Kotlin Function0 as a java.util.concurrent.Callable so it can be run through APIs that
 * take a Callable. Each call passes the stored supplier to one of two database helpers chosen by
 * kind and returns that helper's result. Unchecked exceptions from the helper pass straight out of
 * call.
 */
package unnamed;

import com.bellenor.sdk.data.database.MainDatabaseKt$createMainDatabase$1;
import com.bellenor.sdk.data.database.RoomMediaDatabase;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

public final class Function0Callable implements Callable {
    // 0 = main database, otherwise media database
    public final int kind;

    public final Function0 supplier;

    public Function0Callable(Function0 supplier, int flag) {
        this.kind = flag;
        this.supplier = supplier;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                return MainDatabaseKt$createMainDatabase$1.runTransactionBlock(this.supplier);
            }
            default: {
                return RoomMediaDatabase.invokeBlock(this.supplier);
            }
        }
    }

}
