/*
 * Captures an object and three ints so a query or an intent helper can run later on one argument.
 * Variants 0 and 1 treat the object as a String and run a ChatMessageDao_Impl query on the
 * supplied SQLiteConnection. Any other value treats it as a TakeVideoLauncher and passes it, with
 * the three ints and a Uri, to the launcher's static helper.
 */
package unnamed;

import android.net.Uri;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.feature.media.ui.launcher.TakeVideoLauncher;
import com.bellenor.sdk.ChatMessageDao_Impl;

import kotlin.jvm.functions.Function1;

public final class ParamBoundFunction implements Function1 {
    // Selects which handler this instance forwards to.
    public final int variant;
    public final int first;
    public final int second;
    public final int third;
    public final Object target;

    public ParamBoundFunction(Object obj, int first, int second, int third, int variant) {
        this.variant = variant;
        this.target = obj;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The two query cases differ only in the DAO method called; the target and the
                // three ints are passed in the same order.
                return ChatMessageDao_Impl.lambdaQueryOlderMsgNumsBefore((String) this.target, this.first, this.second, this.third, (SQLiteConnection) obj);
            case 1:
                return ChatMessageDao_Impl.lambdaQueryNewerMsgNumsAfter((String) this.target, this.first, this.second, this.third, (SQLiteConnection) obj);
            default:
                return TakeVideoLauncher.lambdaCreateCaptureIntent((TakeVideoLauncher) this.target, this.first, this.second, this.third, (Uri) obj);
        }
    }
}
