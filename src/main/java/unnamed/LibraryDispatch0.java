/*
 * Stands in for thirty different no-argument functions across Compose, kotlinx-io and app classes,
 * choosing one by the integer fixed at construction. invoke makes a single static call and returns
 * its result as Object, so callers must know which id they created to cast the result correctly.
 * No state is kept apart from the id.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.ui.text.SpanStyleKt;

import com.bellenor.ad.SplashFrequencyHandler;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.app.BellenorApp;
import com.bellenor.compose.components.button.BellenorButtonKt;
import com.bellenor.compose.components.button.BellenorIconButtonKt;
import com.bellenor.compose.theme.BellenorButtonTokensKt;
import com.bellenor.platform.BellenorFirebaseMessagingService;
import com.bellenor.sdk.data.datastore.SplashPreferenceStore;
import com.bellenor.sdk.data.datastore.BellenorCommentsUnreadTimestampStore;
import com.bellenor.sdk.domain.model.bellenor.BellenorHostAnswerType;
import com.bellenor.view.adapters.spondpage.BellenorPageAdapterManager;
import com.bellenor.view.widgets.SplashAnimationView;
import com.bellenor.view.widgets.SplashImageView;
import com.bellenor.view.widgets.BellenorDatePicker;

import kotlin.jvm.functions.Function0;

import kotlinx.io.SourcesJvmKt;

public final class LibraryDispatch0 implements Function0 {

    /** Selects which no-argument function {@link #invoke()} calls. */
    public final int lambdaId;

    /**
     * Ids 0 to 28 each select one call; any other value selects the page adapter factory.
     */
    public LibraryDispatch0(int i) {
        this.lambdaId = i;
    }

    @Override
    public final Object invoke() {
        // Each branch returns the callee's result directly with no caching, so every invoke
        // repeats the call.
        switch (this.lambdaId) {
            case 0:
                return SnackbarHostKt.b();
            case 1:
                // Written fully qualified because the imported SnackbarHostKt is the material3
                // one; this branch targets the older material package.
                return androidx.compose.material.SnackbarHostKt.g();
            case 2:
                return SourcesJvmKt.b();
            case 3:
                return SourcesJvmKt.a();
            case 4:
                return SpanStyleKt.a();
            case 5:
                return SplashAnimationView.createPath();
            case 6:
                return SplashAnimationView.createTopPath();
            case 7:
                return SplashAnimationView.createBottomPath();
            case 8:
                // The timestamp is read at call time, not when the instance was built.
                return SplashFrequencyHandler.getCurrentTimeMillis();
            case 9:
                return SplashImageView.createPath();
            case 10:
                return SplashImageView.createImagePath();
            case 11:
                return SplashPreferenceStore.getSplashDataStore();
            case 12:
                return BellenorAnalytics.createInstance();
            case 13:
                return BellenorApp.needsPushMigration();
            case 14:
                return BellenorApp.startLegacyService();
            case 15:
                return BellenorApp.emptyUnit();
            case 16:
                return BellenorApp.needsCalendarMigration();
            case 17:
                return BellenorApp.needsSessionMigration();
            case 18:
                return BellenorButtonKt.buttonRowFilledLambda();
            case 19:
                return BellenorButtonKt.buttonRowPlainLambda();
            case 20:
                return BellenorButtonKt.buttonRowGhostLambda();
            case 21:
                return BellenorButtonTokensKt.missingButtonTokens();
            case 22:
                return BellenorCommentsUnreadTimestampStore.getUnreadPreferences();
            case 23:
                return BellenorDatePicker.createDateFormat();
            case 24:
                return BellenorFirebaseMessagingService.provideIntercomPushClient();
            case 25:
                return BellenorHostAnswerType.createSerializer();
            case 26:
                return BellenorIconButtonKt.onAddClick();
            case 27:
                return BellenorIconButtonKt.onCheckClick();
            case 28:
                return BellenorIconButtonKt.onCloseClick();
            // Covers id 29 and every out-of-range id, negatives included.
            default:
                return BellenorPageAdapterManager.createParentAdapter();
        }
    }
}
