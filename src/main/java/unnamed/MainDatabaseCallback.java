/*
 * Binds the MainDatabaseKt$createMainDatabase$1 object to runFirstStep or runSecondStep and
 * exposes the chosen call as a no-argument Function0 that returns the step's result as is.
 */
package unnamed;

import com.bellenor.sdk.data.database.MainDatabaseKt$createMainDatabase$1;

import kotlin.jvm.functions.Function0;

public final class MainDatabaseCallback implements Function0 {

    public final MainDatabaseKt$createMainDatabase$1 database;
    public final int selector;

    public MainDatabaseCallback(MainDatabaseKt$createMainDatabase$1 mainDatabaseKt$createMainDatabase$1, int i) {
        this.selector = i;
        this.database = mainDatabaseKt$createMainDatabase$1;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        MainDatabaseKt$createMainDatabase$1 mainDatabaseKt$createMainDatabase$1 = this.database;
        // Selector 0 runs runFirstStep and any other value runs runSecondStep. Nothing here orders
        // the two steps, so a caller that needs both must invoke two instances itself.
        switch (i) {
            case 0:
                return MainDatabaseKt$createMainDatabase$1.runFirstStep(mainDatabaseKt$createMainDatabase$1);
            default:
                return MainDatabaseKt$createMainDatabase$1.runSecondStep(mainDatabaseKt$createMainDatabase$1);
        }
    }
}
