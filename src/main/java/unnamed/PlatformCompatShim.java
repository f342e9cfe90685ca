/*
 * Gathers small static helpers that touch newer Android types and fields, plus one instance class
 * that serves as three unrelated callbacks. The static members either read a field or class
 * literal, or build a message by concatenation and throw a chosen exception type. An instance's
 * index picks which edit screen's error handler runs when a failure is reported; the track
 * selection and DRM callbacks ignore the index and delegate to static calls.
 */
package unnamed;

import android.graphics.Insets;
import android.os.Build;
import android.view.WindowManager;
import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;

import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import com.nimbusds.jose.JOSEException;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.activities.EditMemberFieldCustomDateActivity;
import com.bellenor.view.activities.EditMemberFieldDobActivity;
import com.bellenor.view.activities.EditMemberFieldValueActivity;
import com.bellenor.view.activities.EditMemberGenderActivity;
import com.bellenor.view.activities.EditPostCommentActivity;
import com.bellenor.view.activities.EditBellenorCommentActivity;
import com.bellenor.view.fragments.EditTaskTemplateFragment;

import java.io.IOException;

public final class PlatformCompatShim implements androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener, DrmSessionManager.DrmSessionReference, CatchingHandle.FailureCallback {
    /**
     * Read only by invoke(Throwable): 18 to 23 map to specific edit screens and every other value,
     * including 0, reaches the task template fragment.
     */
    public final int index;

    public PlatformCompatShim(int index) {
        this.index = index;
    }

    /**
     * android.graphics.Insets and the input gesture classes below exist only on newer API levels,
     * so calls to these helpers must sit behind a version check on the calling side.
     */
    public static int getLeft(Insets insets) {
        return insets.left;
    }

    public static Class getSelectGestureClass() {
        return SelectGesture.class;
    }

    /**
     * Build.SOC_MODEL is likewise present only on newer API levels.
     */
    public static String getSocModel() {
        return Build.SOC_MODEL;
    }

    /**
     * mode is stored as given; the platform defines which int values layoutInDisplayCutoutMode
     * accepts.
     */
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    /**
     * Never returns normally; the three values follow the word Thread and its space with no
     * separators between them, so any spacing must be inside the values.
     */
    public static void throwThreadAssertion(Object first, Object second, Object third) {
        throw new AssertionError("Thread " + first + second + third);
    }

    /**
     * str leads the message although it is the second parameter; the four objects follow in order,
     * so str "x=" with 1, 2, 3 and 4 gives the message "x=1234".
     */
    public static void throwIllegalState(Object first, String str, Object second, Object third, Object fourth) {
        throw new IllegalStateException(new StringBuilder(str).append(first).append(second).append(third).append(fourth).toString());
    }

    /**
     * Declared void but always throws, so a caller that must return a value still needs its own
     * throw or return after the call.
     */
    public static void throwIOException(String str, Object value) throws IOException {
        throw new IOException(new StringBuilder(str).append(value).toString());
    }

    public static int getTop(Insets insets) {
        return insets.top;
    }

    public static Class getDeleteRangeGestureClass() {
        return DeleteRangeGesture.class;
    }

    /**
     * Same pattern as throwIOException, but raises the checked JOSEException from the Nimbus JOSE
     * library.
     */
    public static void throwJoseException(String str, Object value) throws JOSEException {
        throw new JOSEException(new StringBuilder(str).append(value).toString());
    }

    public static int getRight(Insets insets) {
        return insets.right;
    }

    public static Class getDeleteGestureClass() {
        return DeleteGesture.class;
    }

    /**
     * Unchecked, so unlike the IOException and JOSEException helpers it needs no throws clause at
     * the call site.
     */
    public static void throwUnsupportedOperation(String str, Object value) {
        throw new UnsupportedOperationException(new StringBuilder(str).append(value).toString());
    }

    public static int getBottom(Insets insets) {
        return insets.bottom;
    }

    public static Class getSelectRangeGestureClass() {
        return SelectRangeGesture.class;
    }

    @Override // com.bellenor.utils.CatchingHandle.FailureCallback
    public void invoke(Throwable error) {
        // error is passed unchanged to the chosen screen's static handler; what is shown or logged
        // depends on that handler.
        switch (this.index) {
            case 18:
                EditMemberFieldCustomDateActivity.onRemoveFailed(error);
                return;
            case 19:
                EditMemberFieldDobActivity.showRemoveError(error);
                return;
            case 20:
                EditMemberFieldValueActivity.showErrorToast(error);
                return;
            case 21:
                EditMemberGenderActivity.onSaveError(error);
                return;
            case 22:
                EditPostCommentActivity.showEditError(error);
                return;
            case 23:
                EditBellenorCommentActivity.showEditCommentError(error);
                return;
            default:
                EditTaskTemplateFragment.showErrorToast(error);
                return;
        }
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelector.InvalidationListener
    public void onTrackSelectionsInvalidated() {
        // Ignores index and forwards to a static method on DownloadHelper.
        DownloadHelper.a();
    }

    @Override // androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference
    public void release() {
        // Also ignores index; the release is delegated to a static method on the
        // DrmSessionReference interface.
        DrmSessionManager.DrmSessionReference.a();
    }
}
