/*
 * Wraps BellenorApp's static configuration helpers as a one-argument Kotlin function: the app and
 * a method id are fixed at construction, and invoke casts its argument to the type that id expects
 * and returns the helper's result.
 */
package unnamed;

import com.bellenor.app.BellenorApp;
import com.bellenor.sdk.config.SdkConfig;

import kotlin.jvm.functions.Function1;

public final class BellenorAppConfigFunction implements Function1 {
    public final BellenorApp app;
    public final int methodId;

    public BellenorAppConfigFunction(BellenorApp bellenorApp, int methodId) {
        this.methodId = methodId;
        this.app = bellenorApp;
    }

    @Override
    public final Object invoke(Object obj) {
        int methodId = this.methodId;
        switch (methodId) {
            case 0:
                return BellenorApp.configureSdk(this.app, (SdkConfig) obj);
            case 1:
                return BellenorApp.getSubgroupsText(this.app, (Integer) obj);
            case 2:
                return BellenorApp.configureMigration(this.app, (SdkConfig.Migration) obj);
            // Every id other than 0, 1 or 2, for example 3 or -1, ends here.
            default:
                return BellenorApp.configureCalendar(this.app, (SdkConfig.Migration.Calendar) obj);
        }
    }
}
