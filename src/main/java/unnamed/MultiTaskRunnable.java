/*
 * Holds five captured objects and a kind number, and when run passes them to one of seven static
 * methods on classes such as BasicText_androidKt, CreateAccountStep1ScreenKt, FileOpener,
 * OperationKt, OverlayPresenter, StripeConnectWebView and ViewHierarchyEventProcessor. Two
 * constructors fill the fields in different orders, and each branch of run reads the fields back
 * in the order its callee declares. Run returns nothing, so any value a callee returns is
 * discarded, and exceptions propagate to whatever executes the runnable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.work.OperationKt;
import androidx.work.Tracer;

import com.bellenor.compose.screens.onboarding.CreateAccountStep1ScreenKt;
import com.bellenor.sdk.util.file.ShareableFile;
import com.bellenor.view.helper.FileOpener;
import com.stripe.android.connect.webview.StripeConnectWebView;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.overlay.OverlayPresenter;
import io.sentry.ILogger;
import io.sentry.android.core.ViewHierarchyEventProcessor;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object first;
    public final Object fourth;
    public final Object fifth;

    /**
     * Stores the arguments one to one in first to fifth. Branches 0, 2 and the default pass them
     * in that same order, branch 1 moves first to the end, and branches 3, 4 and 5 pass third
     * before second.
     */
    public MultiTaskRunnable(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.first = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.fifth;
        Object obj2 = this.fourth;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        // Any kind outside 0 to 5, negative ones included, runs the ViewHierarchyEventProcessor
        // branch.
        switch (i) {
            case 0:
                BasicText_androidKt.c((TextStyle) obj5, (LayoutDirection) obj4, (String) obj3, (Density) obj2, (FontFamily.Resolver) obj);
                return;
            case 1:
                // The State held in first goes last, after the four MutableStates stored in second
                // to fifth.
                State state = (State) obj5;
                CreateAccountStep1ScreenKt.updateAccountStates((MutableState) obj4, (MutableState) obj3, (MutableState) obj2, (MutableState) obj, state);
                return;
            case 2:
                FileOpener.openFile((Context) obj5, (CoroutineScope) obj4, (String) obj3, (ShareableFile) obj2, (String) obj);
                return;
            case 3:
                // The String stored in third is passed ahead of the Function0 stored in second.
                OperationKt.b((Tracer) obj5, (String) obj3, (Function0) obj4, (MutableLiveData) obj2, (CallbackToFutureAdapter.Completer) obj);
                return;
            case 4:
                OverlayPresenter.c((OverlayPresenter) obj5, (String) obj3, (List) obj4, (Intercom.Visibility) obj2, (Activity) obj);
                return;
            case 5:
                StripeConnectWebView.b((StripeConnectWebView) obj5, (String) obj3, (WebView) obj4, (String) obj2, (ValueCallback) obj);
                return;
            default:
                ViewHierarchyEventProcessor.a((AtomicReference) obj5, (View) obj4, (List) obj3, (CountDownLatch) obj2, (ILogger) obj);
                return;
        }
    }

    /**
     * Puts its String argument into third and its third argument into second. For branches 3, 4
     * and 5 the callee therefore gets this constructor's order; for kind 4, that is (presenter,
     * string, list, visibility, activity).
     */
    public MultiTaskRunnable(Object obj, String str, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.third = str;
        this.second = obj2;
        this.fourth = obj3;
        this.fifth = obj4;
    }
}
