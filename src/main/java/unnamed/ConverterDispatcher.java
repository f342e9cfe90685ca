/*
 * Applies one of thirty single-argument branches, chosen by the mode fixed at construction, to the
 * argument invoke receives. Modes 0 to 15 call VectorConvertersKt and 16 to 22 call
 * VerificationViewModel with a VerificationViewState. From 23 on they call video-storage helpers
 * taking a SQLiteConnection, a VideoCompressListener or a DbVideoUpload. The argument is cast to
 * the type the chosen target takes, so the object passed must fit the mode, or a
 * ClassCastException is thrown.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.VideoBundleDao_Impl;
import com.bellenor.sdk.VideoCompressDao_Impl;
import com.bellenor.sdk.VideoUploadDao_Impl;
import com.bellenor.sdk.data.database.model.DbVideoUpload;
import com.bellenor.sdk.data.video.VideoCompressListener;
import com.bellenor.sdk.data.video.VideoCompressManager;
import com.bellenor.sdk.data.video.VideoUploadJob;
import com.bellenor.sdk.data.video.VideoUploadJob$compressVideo$1;
import com.stripe.android.link.ui.verification.VerificationViewModel;
import com.stripe.android.link.ui.verification.VerificationViewState;

import kotlin.jvm.functions.Function1;

public final class ConverterDispatcher implements Function1 {
    /**
     * Any value above 28, or a negative one, falls through to the default branch,
     * markCompressIgnored.
     */
    public final int mode;

    public ConverterDispatcher(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object result;
        switch (this.mode) {
            case 0:
                // Even modes 0 to 14 cast to an AnimationVector type and odd modes 1 to 13 to a
                // unit or geometry type. For example, 1 takes Dp and 2 takes AnimationVector1D,
                // while 13 takes Rect and 14 takes AnimationVector4D. Mode 15 again takes
                // AnimationVector1D.
                result = VectorConvertersKt.f((AnimationVector1D) obj);
                break;
            case 1:
                result = VectorConvertersKt.b((Dp) obj);
                break;
            case 2:
                result = VectorConvertersKt.d((AnimationVector1D) obj);
                break;
            case 3:
                result = VectorConvertersKt.g((DpOffset) obj);
                break;
            case 4:
                result = VectorConvertersKt.i((AnimationVector2D) obj);
                break;
            case 5:
                result = VectorConvertersKt.c((Size) obj);
                break;
            case 6:
                result = VectorConvertersKt.o((AnimationVector2D) obj);
                break;
            case 7:
                result = VectorConvertersKt.p((Offset) obj);
                break;
            case 8:
                result = VectorConvertersKt.n((AnimationVector2D) obj);
                break;
            case 9:
                result = VectorConvertersKt.k((IntOffset) obj);
                break;
            case 10:
                result = VectorConvertersKt.m((AnimationVector2D) obj);
                break;
            case 11:
                result = VectorConvertersKt.a((IntSize) obj);
                break;
            case 12:
                result = VectorConvertersKt.h((AnimationVector2D) obj);
                break;
            case 13:
                result = VectorConvertersKt.r((Rect) obj);
                break;
            case 14:
                result = VectorConvertersKt.q((AnimationVector4D) obj);
                break;
            case 15:
                result = VectorConvertersKt.j((AnimationVector1D) obj);
                break;
            case 16:
                // Modes 16 to 22 each pass the same VerificationViewState to a different
                // VerificationViewModel member.
                result = VerificationViewModel.g((VerificationViewState) obj);
                break;
            case 17:
                result = VerificationViewModel.a((VerificationViewState) obj);
                break;
            case 18:
                result = VerificationViewModel.c((VerificationViewState) obj);
                break;
            case 19:
                result = VerificationViewModel.h((VerificationViewState) obj);
                break;
            case 20:
                result = VerificationViewModel.b((VerificationViewState) obj);
                break;
            case 21:
                result = VerificationViewModel.e((VerificationViewState) obj);
                break;
            case 22:
                result = VerificationViewModel.d((VerificationViewState) obj);
                break;
            case 23:
                // Modes 23, 24 and 27 hand the SQLiteConnection to the static helpers of the DAO
                // implementations.
                result = VideoBundleDao_Impl.deleteAllRows((SQLiteConnection) obj);
                break;
            case 24:
                result = VideoCompressDao_Impl.executeOnConnection((SQLiteConnection) obj);
                break;
            case 25:
                // Modes 25 and 26 both take a VideoCompressListener but call notifyFailed on
                // different owners: the nested Dispatcher and VideoCompressManager.
                result = VideoCompressListener.Dispatcher.notifyFailed((VideoCompressListener) obj);
                break;
            case 26:
                result = VideoCompressManager.notifyFailed((VideoCompressListener) obj);
                break;
            case 27:
                result = VideoUploadDao_Impl.runDeleteAll((SQLiteConnection) obj);
                break;
            case 28:
                // Mode 28 and the default both take a DbVideoUpload.
                result = VideoUploadJob.markPending((DbVideoUpload) obj);
                break;
            default:
                result = VideoUploadJob$compressVideo$1.markCompressIgnored((DbVideoUpload) obj);
                break;
        }
        // The target's return value is returned as is; no branch wraps or converts it.
        return result;
    }
}
