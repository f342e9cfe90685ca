/*
 * One-argument function that closes over a single string and applies it to whatever object it is
 * called with, across thirty branches chosen by kind. Most branches run a DAO helper against the
 * SQLiteConnection passed in. Others pass the string to a Compose semantics receiver, an event-bus
 * event, or a video bundle or upload listener. Callers must pair kind with the right argument
 * type, since a mismatch fails at the cast.
 */
package unnamed;

import androidx.compose.material.TextFieldImplKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;

import coil.compose.UtilsKt;

import com.bellenor.sdk.BellenorDao_Impl;
import com.bellenor.sdk.TaskTemplateDao_Impl;
import com.bellenor.sdk.TempAuthInfoDao_Impl;
import com.bellenor.sdk.VideoBundleDao_Impl;
import com.bellenor.sdk.VideoCompressDao_Impl;
import com.bellenor.sdk.VideoUploadDao_Impl;
import com.bellenor.sdk.data.repository.BellenorRepositoryImpl;
import com.bellenor.sdk.data.video.VideoBundleListener;
import com.bellenor.sdk.data.video.VideoUploadListener;
import com.bellenor.sdk.util.eventbus.EventBusEvent;
import com.stripe.android.paymentsheet.utils.TestMetadataKt;

import kotlin.jvm.functions.Function1;

public final class StringDaoFunction implements Function1 {
    public final int kind;
    /**
     * Passed unchanged as the first argument in every branch. Kind is the only other state.
     */
    public final String value;

    public StringDaoFunction(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        String str = this.value;
        switch (i) {
            // Kinds 0 through 6 all run BellenorDao_Impl helpers with this string against the
            // given connection.
            case 0:
                return BellenorDao_Impl.q(str, (SQLiteConnection)obj);
            case 1:
                return BellenorDao_Impl.c1(str, (SQLiteConnection)obj);
            case 2:
                return BellenorDao_Impl.X(str, (SQLiteConnection)obj);
            case 3:
                return BellenorDao_Impl.e(str, (SQLiteConnection)obj);
            case 4:
                return BellenorDao_Impl.i0(str, (SQLiteConnection)obj);
            case 5:
                return BellenorDao_Impl.B0(str, (SQLiteConnection)obj);
            case 6:
                return BellenorDao_Impl.d1(str, (SQLiteConnection)obj);
            // Kind 7 is the only branch that takes an EventBusEvent. Its result is whatever
            // BellenorRepositoryImpl.M returns for that event.
            case 7:
                return BellenorRepositoryImpl.M(str, (EventBusEvent)obj);
            case 8:
                return TaskTemplateDao_Impl.a(str, (SQLiteConnection)obj);
            case 9:
                return TempAuthInfoDao_Impl.d(str, (SQLiteConnection)obj);
            case 10:
                return TempAuthInfoDao_Impl.b(str, (SQLiteConnection)obj);
            // Kinds 11 through 18 receive a Compose SemanticsPropertyReceiver, so they run while a
            // node's semantics are being built and attach the string through the chosen helper.
            case 11:
                return TestMetadataKt.b(str, (SemanticsPropertyReceiver)obj);
            case 12:
                return TextFieldImplKt.e(str, (SemanticsPropertyReceiver)obj);
            case 13:
                // Written fully qualified because this material3 internal TextFieldImplKt shares
                // its simple name with the material one imported above.
                return androidx.compose.material3.internal.TextFieldImplKt.g(str, (SemanticsPropertyReceiver)obj);
            case 14:
                return TimePickerKt.s(str, (SemanticsPropertyReceiver)obj);
            case 15:
                return TimePickerKt.B(str, (SemanticsPropertyReceiver)obj);
            case 16:
                return TimePickerKt.c(str, (SemanticsPropertyReceiver)obj);
            case 17:
                return TimePickerKt.A(str, (SemanticsPropertyReceiver)obj);
            case 18:
                return UtilsKt.a(str, (SemanticsPropertyReceiver)obj);
            case 19:
                return VideoBundleDao_Impl.b(str, (SQLiteConnection)obj);
            // Kinds 20, 21 and from 26 up target a listener rather than a connection. Kinds 20 and
            // 21 use a VideoBundleListener, and 26 onward use a VideoUploadListener.
            case 20:
                return VideoBundleListener.Dispatcher.b(str, (VideoBundleListener)obj);
            case 21:
                return VideoBundleListener.Dispatcher.d(str, (VideoBundleListener)obj);
            case 22:
                return VideoCompressDao_Impl.b(str, (SQLiteConnection)obj);
            case 23:
                return VideoCompressDao_Impl.c(str, (SQLiteConnection)obj);
            case 24:
                return VideoUploadDao_Impl.a(str, (SQLiteConnection)obj);
            case 25:
                return VideoUploadDao_Impl.k(str, (SQLiteConnection)obj);
            case 26:
                return VideoUploadListener.Dispatcher.c(str, (VideoUploadListener)obj);
            case 27:
                return VideoUploadListener.Dispatcher.b(str, (VideoUploadListener)obj);
            case 28:
                return VideoUploadListener.Dispatcher.f(str, (VideoUploadListener)obj);
            // The default covers kind 29 and any value outside 0 to 28. An unexpected kind is
            // therefore treated as a VideoUploadListener call and fails at the cast for any other
            // argument type.
            default:
                return VideoUploadListener.Dispatcher.g(str, (VideoUploadListener)obj);
        }
    }
}
