/*
 * One object implements six unrelated callback interfaces, and the class also offers a set of
 * static helpers. The variant number chosen at construction affects only two methods. construct
 * picks among twelve object-constructor factories from the shaded and the regular Gson internals,
 * and invoke(Throwable) routes an error to one of four subgroup-creation screens. configure,
 * getLabel and match ignore the variant. The static helpers each set a timestamp on a
 * CustomAudience.Builder, cast an Object to a platform type, or throw an exception whose message
 * is built from their arguments.
 */
package unnamed;

import android.adservices.customaudience.CustomAudience;
import android.view.ContentInfo;
import android.view.contentcapture.ContentCaptureSession;

import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;
import com.bellenor.app.CrashReport;
import com.bellenor.controller.loaders.ContactsLoader;
import com.bellenor.model.pojo.AggregateContact;
import com.bellenor.model.pojo.ContactBucketList;
import com.bellenor.model.track.DataInvalidationTracker;
import com.bellenor.model.track.InvalidationTracker;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.utils.ContactLocaleUtils;
import com.bellenor.view.activities.CreateSubgroupActivity;
import com.bellenor.view.activities.CreateSubgroupFromPaymentActivity;
import com.bellenor.view.activities.CreateSubgroupFromBellenorActivity;
import com.bellenor.view.activities.CreateSubgroupSelectMembersActivity;

import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

import java.time.Instant;
import java.util.NoSuchElementException;

import kotlinx.serialization.UnknownFieldException;

public final class CompositeCallbacks implements ObjectConstructor, com.google.gson.internal.ObjectConstructor, ContactBucketList.LabelParser, Sentry.OptionsConfiguration, CatchingHandle.FailureCallback, InvalidationTracker.PathMatcher {
    // Selects which lambda body this instance runs.
    public final int variant;

    public CompositeCallbacks(int i) {
        this.variant = i;
    }

    /**
     * Returns whatever the platform builder call returns, so the result can be chained like the
     * builder itself.
     */
    public static CustomAudience.Builder setActivationTime(CustomAudience.Builder builder, Instant instant) {
        return builder.setActivationTime(instant);
    }

    /**
     * Unchecked cast: an object of another type throws ClassCastException, while null passes
     * through as null.
     */
    public static ContentInfo asContentInfo(Object obj) {
        return (ContentInfo) obj;
    }

    public static ContentCaptureSession asContentCaptureSession(Object obj) {
        return (ContentCaptureSession) obj;
    }

    /**
     * Always throws, wrapping the given index in a kotlinx UnknownFieldException; it never returns
     * normally.
     */
    public static void throwUnknownField(int i) {
        throw new UnknownFieldException(i);
    }

    public static void throwInvalidIndex(int i, String str) {
        // The message is str followed by the decimal index, so "Bad index " and 7 give "Bad index
        // 7"; a null str throws NullPointerException from concat instead.
        throw new IllegalArgumentException(str.concat(Integer.valueOf(i).toString()));
    }

    public static void throwInvalidElement(Object obj, int i, int i2, String str) {
        // The message joins str, i, obj and i2 with no separators, so "x", 1, "a", 2 gives "x1a2";
        // a null str or obj appears as the text null.
        throw new IllegalArgumentException(str + i + obj + i2);
    }

    public static void throwNoSuchElement(String str) {
        throw new NoSuchElementException(str);
    }

    /**
     * Same pattern with no separators: "s", 1, 2 gives "s12".
     */
    public static void throwIllegalState(String str, Object obj, Object obj2) {
        throw new IllegalStateException(str + obj + obj2);
    }

    public static CustomAudience.Builder setExpirationTime(CustomAudience.Builder builder, Instant instant) {
        return builder.setExpirationTime(instant);
    }

    @Override // com.bellenor.utils.CatchingHandle.FailureCallback
    public final void invoke(Throwable th) {
        // Only 21 to 23 name a specific screen; every other value, including the ones construct
        // uses, ends in the select-members handler.
        switch (this.variant) {
            case 21:
                CreateSubgroupActivity.showError(th);
                return;
            case 22:
                CreateSubgroupFromPaymentActivity.handleCreateFailure(th);
                return;
            case 23:
                CreateSubgroupFromBellenorActivity.showErrorToast(th);
                return;
            default:
                CreateSubgroupSelectMembersActivity.showCreateError(th);
                return;
        }
    }

    @Override // io.sentry.Sentry.OptionsConfiguration
    public final void configure(SentryOptions sentryOptions) {
        // The cast is unchecked, so the options object passed in must be the Android subtype or a
        // ClassCastException is thrown.
        CrashReport.configureSentry((SentryAndroidOptions) sentryOptions);
    }

    /**
     * A single construct method satisfies both the shaded and the regular Gson ObjectConstructor
     * interfaces, because their signatures match.
     */
    @Override // com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
    public final Object construct() {
        switch (this.variant) {
            case 0:
                return ConstructorConstructor.d();
            case 1:
                return com.google.gson.internal.ConstructorConstructor.j();
            case 2:
                return com.google.gson.internal.ConstructorConstructor.a();
            case 3:
                return com.google.gson.internal.ConstructorConstructor.h();
            case 4:
                return ConstructorConstructor.e();
            case 5:
                return ConstructorConstructor.t();
            case 6:
                return ConstructorConstructor.k();
            case 7:
                return ConstructorConstructor.u();
            case 8:
                return com.google.gson.internal.ConstructorConstructor.b();
            case 9:
                return com.google.gson.internal.ConstructorConstructor.l();
            case 10:
                return com.google.gson.internal.ConstructorConstructor.r();
            // Variant 11 and every value outside 0 to 10 use this factory.
            default:
                return com.google.gson.internal.ConstructorConstructor.t();
        }
    }

    @Override // com.bellenor.model.pojo.ContactBucketList.LabelParser
    public final String getLabel(Object obj, ContactLocaleUtils contactLocaleUtils) {
        // The element is cast to AggregateContact, so a bucket list of any other element type
        // fails here with ClassCastException.
        return ContactsLoader.getContactLabel((AggregateContact) obj, contactLocaleUtils);
    }

    @Override // com.bellenor.model.track.InvalidationTracker.PathMatcher
    public final boolean match(String str, String str2) {
        // The comparison is fully delegated, and both paths are passed on in the order received.
        return DataInvalidationTracker.matchPaths(str, str2);
    }
}
