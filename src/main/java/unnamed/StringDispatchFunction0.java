/*
 * Defers a call that needs only one string. The string and a selector are captured at
 * construction, and invoke hands the string to the helper the selector names and returns its
 * result. The thirty targets span launch, messaging, navigation, payments, posts, preferences,
 * analytics and video upload code. Several classes have more than one entry, such as seven for the
 * post repository and five each for analytics and video upload. Values 0 to 28 are listed; any
 * other value goes to the video upload helper b.
 */
package unnamed;

import androidx.navigation.internal.NavDestinationImpl;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.model.persist.Preferences;
import com.bellenor.sdk.data.database.ProfileMergeDbStoreImpl;
import com.bellenor.sdk.data.repository.PostRepositoryImpl;
import com.bellenor.sdk.data.video.VideoUploadManager;
import com.bellenor.sdk.util.file.ShareableFile;
import com.bellenor.view.activities.LaunchActivity;
import com.bellenor.vm.OwnedClubViewModel;
import com.stripe.android.Stripe;
import com.stripe.android.StripePaymentController;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherFactory;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;

import kotlin.jvm.functions.Function0;

public final class StringDispatchFunction0 implements Function0 {

    public final String text;

    public final int selector;

    /**
     * The string comes before the selector here, the reverse of StringCallbackFunction0. The
     * string is kept as given, so a null text reaches the helper as null.
     */
    public StringDispatchFunction0(String text, int i) {
        this.selector = i;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // No case casts anything, so every branch works on the same String; only the helper that
        // gets it changes.
        switch (this.selector) {
            case 0: {
                return LaunchActivity.R(this.text);
            }
            case 1: {
                return MessageComposerKt.q(this.text);
            }
            case 2: {
                return NavDestinationImpl.b(this.text);
            }
            case 3: {
                return OwnedClubViewModel.e(this.text);
            }
            case 4: {
                return PaymentAnalyticsRequestFactory.b(this.text);
            }
            case 5: {
                return PaymentLauncherFactory.c(this.text);
            }
            case 6: {
                return PaymentLauncherFactory.a(this.text);
            }
            case 7: {
                // Cases 7 to 13 each route the same string to a different post repository helper,
                // so the number alone decides which one runs.
                return PostRepositoryImpl.W(this.text);
            }
            case 8: {
                return PostRepositoryImpl.S(this.text);
            }
            case 9: {
                return PostRepositoryImpl.t(this.text);
            }
            case 10: {
                return PostRepositoryImpl.w(this.text);
            }
            case 11: {
                return PostRepositoryImpl.z(this.text);
            }
            case 12: {
                return PostRepositoryImpl.N(this.text);
            }
            case 13: {
                return PostRepositoryImpl.y(this.text);
            }
            case 14: {
                return Preferences.i(this.text);
            }
            case 15: {
                return ProfileMergeDbStoreImpl.h(this.text);
            }
            case 16: {
                return ((ShareableFile.Companion)null).a(this.text);
            }
            case 17: {
                // Cases 17 to 21 go to the app's analytics helpers, one helper per number.
                return BellenorAnalytics.e(this.text);
            }
            case 18: {
                return BellenorAnalytics.j(this.text);
            }
            case 19: {
                return BellenorAnalytics.d(this.text);
            }
            case 20: {
                return BellenorAnalytics.p(this.text);
            }
            case 21: {
                return BellenorAnalytics.h(this.text);
            }
            case 22: {
                return Stripe.b(this.text);
            }
            case 23: {
                return Stripe.a(this.text);
            }
            case 24: {
                return ((StripePaymentController.Companion)null).a(this.text);
            }
            case 25: {
                return VideoUploadManager.x(this.text);
            }
            case 26: {
                return VideoUploadManager.y(this.text);
            }
            case 27: {
                return VideoUploadManager.z(this.text);
            }
            case 28: {
                return VideoUploadManager.t(this.text);
            }
        }
        // Default branch, reached by 29 or any number outside 0 to 28, including negatives.
        return VideoUploadManager.b(this.text);
    }
}
