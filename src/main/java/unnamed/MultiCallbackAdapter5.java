package unnamed;

import android.adservices.customaudience.FetchAndJoinCustomAudienceRequest;
import android.adservices.topics.Topic;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.bellenor.model.entities.BaseGroup;
import com.bellenor.model.persist.DirStorage;
import com.bellenor.model.persist.GroupFoldersStorage;
import com.bellenor.model.sort.GroupComparator;
import com.bellenor.router.handler.GoToActiveCampaignHandler;
import com.bellenor.sdk.data.featuretoggle.FeatureToggleServiceImpl;
import com.bellenor.sdk.domain.model.group.Membership;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.utils.LocaleTextComparator;
import com.bellenor.view.activities.GroupDetailsActivity;
import com.bellenor.view.menus.GroupMembershipPopupMenu;
import com.stripe.android.core.exception.StripeException;
import com.stripe.android.core.frauddetection.FraudDetectionEnabledProvider;
import com.stripe.android.core.frauddetection.FraudDetectionErrorReporter;
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity;
import com.stripe.android.financialconnections.utils.FinancialConnectionsFraudDetectionRepositoryFactoryKt;

import java.nio.file.FileVisitResult;
import java.time.Instant;

import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.commons.lang3.Functions;

public final class MultiCallbackAdapter5 implements Continuation,
HttpLoggingInterceptor.Logger,
FraudDetectionErrorReporter,
FraudDetectionEnabledProvider,
OnApplyWindowInsetsListener,
LibraryVersionComponent.VersionExtractor,
Functions.FailableConsumer,
CatchingHandle.FailureCallback,
LocaleTextComparator.TextGetter,
DirStorage.Parser,
CatchingHandle.SuccessCallback {
    public final int mode;

    public MultiCallbackAdapter5(int n) {
        this.mode = n;
    }

    public static FetchAndJoinCustomAudienceRequest.Builder withActivationTime(FetchAndJoinCustomAudienceRequest.Builder builder, Instant instant) {
        return builder.setActivationTime(instant);
    }

    /**
     * The cast is checked only at run time: a wrong type throws ClassCastException, and null
     * passes through unchanged.
     */
    public static Topic asTopic(Object object) {
        return (Topic)object;
    }

    public static ApplicationExitInfo asApplicationExitInfo(Object object) {
        return (ApplicationExitInfo)object;
    }

    public static FileVisitResult asFileVisitResult(Object object) {
        return (FileVisitResult)object;
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    /**
     * The message is the prefix followed by the number, so ("slot ", 3) gives "slot 3". The method
     * never returns normally.
     */
    public static void throwIllegalStateWithIndex(int n, String string) {
        string = new StringBuilder(string).append(n).toString();
        throw new IllegalStateException(string);
    }

    /**
     * Joins both values through StringBuilder with no separator, so ("a", null) gives "anull".
     */
    public static void throwIllegalArgument(Object object, Object object2) {
        object2 = new StringBuilder().append(object).append(object2).toString();
        throw new IllegalArgumentException(object2.toString());
    }

    /**
     * The String starts the message even though it is the second parameter, so (1, "bad: ", 2, 3,
     * 4) gives "bad: 1234".
     */
    public static void throwIllegalArgumentWithValues(Object object, String string, Object object2, Object object3, Object object4) {
        throw new IllegalArgumentException(new StringBuilder(string).append(object).append(object2).append(object3).append(object4).toString());
    }

    public static void throwSecurityException(String string) {
        throw new SecurityException(string);
    }

    /**
     * The message is the string followed by both objects, with no separators.
     */
    public static void throwIllegalStateWithValues(String string, Object object, Object object2) {
        string = new StringBuilder(string).append(object).append(object2).toString().toString();
        throw new IllegalStateException(string);
    }

    public static FetchAndJoinCustomAudienceRequest.Builder withExpirationTime(FetchAndJoinCustomAudienceRequest.Builder builder, Instant instant) {
        return builder.setExpirationTime(instant);
    }

    @Override
    public void accept(Object object) {
        // Rethrows the received Throwable through commons-lang3, which lets a checked exception
        // leave a consumer that declares none.
        Functions.rethrow((Throwable)object);
    }

    @Override
    public String extract(Object object) {
        // Mode 11 calls FirebaseCommonRegistrar.c, mode 12 calls b and mode 13 goes through to d.
        // Any other mode, for example 0, calls a. The argument must be a Context.
        switch (this.mode) {
            default: {
                return FirebaseCommonRegistrar.a((Context)object);
            }
            case 11: {
                return FirebaseCommonRegistrar.c((Context)object);
            }
            case 12: {
                return FirebaseCommonRegistrar.b((Context)object);
            }
            case 13: 
        }
        return FirebaseCommonRegistrar.d((Context)object);
    }

    @Override
    public String getText(Object object) {
        // Casts the item to BaseGroup and returns what GroupComparator.groupName gives for it.
        return GroupComparator.groupName((BaseGroup)object);
    }

    @Override
    public void invoke(Throwable throwable) {
        // Mode 25 passes the error to the campaign handler's error lambda, and every other mode
        // passes it to the group details photo error lambda.
        switch (this.mode) {
            default: {
                GroupDetailsActivity.showPhotoError$lambda$20(throwable);
                return;
            }
            case 25: 
        }
        GoToActiveCampaignHandler.onCampaignsError$lambda$17(throwable);
    }

    @Override
    public void log(String string) {
        FeatureToggleServiceImpl.Companion.logDebug$lambda$0(string);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Delegates to FinancialConnectionsSheetLiteActivity.n and returns its WindowInsetsCompat
        // as the result.
        return FinancialConnectionsSheetLiteActivity.n(view, windowInsetsCompat);
    }

    @Override
    public Object parse(String string, String string2) {
        // Passes both strings straight to GroupFoldersStorage.parseFolder and returns its result
        // as an Object.
        return GroupFoldersStorage.parseFolder(string, string2);
    }

    @Override
    public boolean provideFraudDetectionEnabled() {
        return FinancialConnectionsFraudDetectionRepositoryFactoryKt.a();
    }

    @Override
    public void reportFraudDetectionError(StripeException stripeException) {
        FinancialConnectionsFraudDetectionRepositoryFactoryKt.b(stripeException);
    }

    @Override
    public Object then(Task object) {
        // Mode 0 goes through to FcmBroadcastProcessor.d, and any other mode uses c; both receive
        // the Task handed to the continuation.
        switch (this.mode) {
            default: {
                return FcmBroadcastProcessor.c(object);
            }
            case 0: 
        }
        return FcmBroadcastProcessor.d(object);
    }

    @Override
    public void invoke(Object object) {
        // Unlike the Throwable overload, this invoke ignores mode and expects a Membership.
        GroupMembershipPopupMenu.setupSubgroups$lambda$5$lambda$4((Membership)object);
    }
}
