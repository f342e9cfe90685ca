/*
 * Collects small static helpers that cast values, read or write BitmapFactory options, or build a
 * message and throw a specific exception. Alongside them is one instance type that satisfies seven
 * callback interfaces from media3, the Compose runtime and the app. Each interface method forwards
 * straight to one static target. Only getText reads kind, so for the other callbacks the kind
 * given to the constructor makes no difference. The throw helpers never return normally, which
 * lets a caller end a branch with a single call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.view.autofill.AutofillId;

import androidx.compose.runtime.CancellationHandle;
import androidx.fragment.app.Fragment;
import androidx.media3.common.FlagSet;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;

import com.google.common.io.BaseEncoding;
import com.bellenor.controller.loaders.CampaignActivitiesLoader;
import com.bellenor.model.persist.DirStorage;
import com.bellenor.sdk.domain.model.bellenor.task.BellenorTask;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.utils.LocaleTextComparator;
import com.bellenor.view.activities.CancelReasonActivity;
import com.bellenor.view.adapters.BaseInviteesAdapter;
import com.bellenor.view.fragments.BaseBellenorTasksFragment$createTasksAdapter$1;

import java.io.EOFException;

import kotlin.KotlinNothingValueException;

public final class UtilityThrowers implements LocaleTextComparator.TextGetter, ListenerSet.IterationFinishedEvent, BitmapFactoryImageDecoder.BitmapDecoder, CacheKeyFactory, DirStorage.Parser, CatchingHandle.FailureCallback, CancellationHandle {
    /**
     * Read only by getText; the other six interface methods ignore it.
     */
    public final int kind;

    public UtilityThrowers(int i) {
        this.kind = i;
    }

    public static Bitmap.Config getOutConfig(BitmapFactory.Options options) {
        return options.outConfig;
    }

    /**
     * Unchecked narrowing, as in asAutofillId below. A value of another type throws
     * ClassCastException, while null passes through.
     */
    public static ImageDecoder.Source asImageDecoderSource(Object obj) {
        return (ImageDecoder.Source) obj;
    }

    public static AutofillId asAutofillId(Object obj) {
        return (AutofillId) obj;
    }

    public static void throwKotlinNothingValue() {
        throw new KotlinNothingValueException();
    }

    /**
     * i only sets the StringBuilder's initial capacity and is not part of the text, so
     * throwIndexOutOfBounds(16, 5, "index ") throws with the message "index 5". A negative i makes
     * the builder throw NegativeArraySizeException instead.
     */
    public static void throwIndexOutOfBounds(int i, int i2, Object obj) {
        throw new IndexOutOfBoundsException(new StringBuilder(i).append(obj).append(i2).toString());
    }

    public static void throwDecodingException(int i, String str) throws BaseEncoding.DecodingException {
        // str comes first and i is appended in decimal. For example, (7, "bad char at ") gives
        // "bad char at 7".
        String message = new StringBuilder(str).append(i).toString();
        throw new BaseEncoding.DecodingException(message);
    }

    public static void throwIllegalArgumentWithChar(int i, String str, Object obj, Object obj2, Object obj3) {
        // i is appended as a single char, not as digits, so 41 adds ")" rather than "41".
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).append((char) i).toString());
    }

    public static void throwLineNotFound(long j, Object obj) throws EOFException {
        // The literal holds a backslash followed by the letter n, not a newline. With limit 8 and
        // content "abc" the message reads \n not found: limit=8 content=abc… with the ellipsis
        // always appended.
        String message = "\\n not found: limit=" + j + " content=" + obj + "\u2026";
        throw new EOFException(message);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void throwAlreadyAttached(Fragment fragment, String str) {
        // fragment.toString() is called explicitly, so a null fragment throws NullPointerException
        // instead of the IllegalStateException.
        throw new IllegalStateException(new StringBuilder(str).append(fragment.toString()).append(" is already attached to a FragmentManager.").toString());
    }

    public static void throwAssertionError(Object obj) {
        throw new AssertionError(obj);
    }

    public static void throwIllegalArgumentRange(Object obj, int i, int i2, String str) {
        // str "range (", i 3, obj ".." and i2 7 give "range (3..7)". The closing parenthesis is
        // added in every case.
        String message = new StringBuilder(str).append(i).append(obj).append(i2).append(')').toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwEofException(String str) {
        // The catch receives the EOFException just created, so the caller gets that same instance.
        // Passing it through rethrow lets this method throw a checked exception while declaring
        // none. rethrow never returns; the throw in front of it only gives the catch block a throw
        // statement to end with.
        try {
            throw new EOFException(str);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void throwNumberFormat(String str, Object obj) {
        String message = new StringBuilder(str).append(obj).toString();
        throw new NumberFormatException(message);
    }

    public static void throwIllegalState(String str, Object obj, Object obj2, Object obj3) {
        String message = new StringBuilder(str).append(obj).append(obj2).append(obj3).toString();
        throw new IllegalStateException(message);
    }

    /**
     * Appends obj to the caller's builder before throwing, so the builder passed in is left
     * holding the full message.
     */
    public static void throwIllegalArgumentFromBuilder(StringBuilder builder, Object obj) {
        builder.append(obj);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentCause(Throwable th) {
        throw new IllegalArgumentException(th);
    }

    public static void throwEmptyEofException() throws EOFException {
        throw new EOFException();
    }

    public static void throwIllegalArgument(String str, Object obj) {
        String message = new StringBuilder(str).append(obj).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwAssertionMessage(String str, Object obj) {
        String message = new StringBuilder(str).append(obj).toString();
        throw new AssertionError(message);
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        BasePreloadManager.f((PreloadManagerListener) obj, flagSet);
    }

    @Override // androidx.media3.datasource.cache.CacheKeyFactory
    public final String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.a(dataSpec);
    }

    @Override // androidx.compose.runtime.CancellationHandle
    public final void cancel() {
        // Forwards to CancellationHandle.Companion.a with no arguments.
        CancellationHandle.Companion.a();
    }

    @Override // androidx.media3.exoplayer.image.BitmapFactoryImageDecoder.BitmapDecoder
    public final Bitmap decode(byte[] bArr, int i) {
        // Forwards the byte array and the int to BitmapFactoryImageDecoder.Factory.a and returns
        // its Bitmap.
        return BitmapFactoryImageDecoder.Factory.a(bArr, i);
    }

    @Override // com.bellenor.utils.CatchingHandle.FailureCallback
    public final void invoke(Throwable th) {
        // Failures reported through CatchingHandle are handed to
        // CancelReasonActivity.handleFailure.
        CancelReasonActivity.handleFailure(th);
    }

    @Override // com.bellenor.model.persist.DirStorage.Parser
    public final Object parse(String str, String str2) {
        // Both strings are passed unchanged and in order to ActivitiesStorage.parseActivities, and
        // its result is returned as is.
        return CampaignActivitiesLoader.ActivitiesStorage.parseActivities(str, str2);
    }

    /**
     * Kind 3 reads an invitee display name. Every other kind, not only one value, treats the item
     * as a BellenorTask.
     */
    @Override // com.bellenor.utils.LocaleTextComparator.TextGetter
    public final String getText(Object obj) {
        // With any kind other than 3, an item that is not a BellenorTask throws
        // ClassCastException.
        switch (this.kind) {
            case 3:
                return BaseInviteesAdapter.getNotNullDisplayName((BaseInviteesAdapter.Invitee) obj);
            default:
                return BaseBellenorTasksFragment$createTasksAdapter$1.nameKey((BellenorTask) obj);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
