/*
 * Turns one captured object and an integer variant into a Runnable, so a call that needs that
 * object can be posted to a handler, executor or view queue. run reads the target once, then the
 * variant picks one of thirty calls and casts the target to the type that call takes. Only the
 * constructor's caller decides which variant goes with which target type. Nothing checks the
 * pairing, so a mismatch shows up as a ClassCastException when run executes, not at construction.
 */
package unnamed;

import androidx.activity.FullyDrawnReporter;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.paging.LivePagedList;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;
import androidx.work.ListenableFutureKt;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.common.util.concurrent.Futures;
import com.google.firebase.installations.FirebaseInstallations;
import com.bellenor.utils.ImageSaver;
import com.bellenor.view.actions.LeaveGroupAction;
import com.bellenor.view.activities.EventPaymentEditActivity;
import com.bellenor.view.activities.LaunchActivity;
import com.bellenor.view.dialogs.EditMatchScoreDialog;
import com.bellenor.view.dialogs.EndMatchDialog;
import com.bellenor.view.fragments.HomeFragment;
import com.bellenor.view.menus.GroupMembershipPopupMenu;
import com.bellenor.view.widgets.EditScoreView;
import com.vanniktech.emoji.EmojiPopup;
import com.vanniktech.emoji.EmojiView;

import io.intercom.android.sdk.Intercom;

import java.io.InputStream;
import java.util.concurrent.Future;

import kotlinx.coroutines.Job;

import okio.Source;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableRunnable;

public final class DispatchingRunnable3 implements Runnable {
    public final int variant;
    public final Object target;

    public DispatchingRunnable3(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target is final and read once, so every branch sees the same object. A null target
        // passes through the casts unchanged.
        Object obj = this.target;
        // Cases 0 to 28 each name one call; any other variant, including 29 or a negative value,
        // takes the default branch.
        switch (this.variant) {
            case 0:
                DownloadHelper.b((DownloadHelper) obj);
                return;
            case 1:
                EditMatchScoreDialog.updateButtonStates((EditMatchScoreDialog) obj);
                return;
            case 2:
                EditScoreView.selectAllScoreText((EditScoreView) obj);
                return;
            case 3:
                EmojiPopup.c((EmojiPopup) obj);
                return;
            case 4:
                EmojiView.c((EmojiView) obj);
                return;
            case 5:
                EndMatchDialog.onLayoutReady((EndMatchDialog) obj);
                return;
            case 6:
                EventPaymentEditActivity.runRemoveDirectly((EventPaymentEditActivity) obj);
                return;
            // The target is cast to the androidx Consumer interface rather than to a concrete
            // class, so any Consumer implementation fits this branch.
            case 7:
                ExtensionWindowBackendApi0.a((Consumer) obj);
                return;
            // Variants 8 and 13 both take failable runnables, but of two distinct commons-lang3
            // types: the function-package FailableRunnable here and the nested
            // Functions.FailableRunnable at 13. A target of one type under the other variant fails
            // the cast.
            case 8:
                Failable.e((FailableRunnable) obj);
                return;
            case 9:
                FirebaseInstallations.d((FirebaseInstallations) obj);
                return;
            case 10:
                Fragment.a((Fragment) obj);
                return;
            case 11:
                FragmentManager.c((FragmentManager) obj);
                return;
            case 12:
                FullyDrawnReporter.a((FullyDrawnReporter) obj);
                return;
            case 13:
                Functions.l((Functions.FailableRunnable) obj);
                return;
            // The target only has to implement java.util.concurrent.Future, so any future
            // implementation fits this branch.
            case 14:
                Futures.b((Future) obj);
                return;
            case 15:
                GroupMembershipPopupMenu.runRemoveFromSubgroup((GroupMembershipPopupMenu) obj);
                return;
            // This is the only branch that calls an instance method, onPrepared, on the target
            // instead of passing it to a static method, so a null target throws
            // NullPointerException here.
            case 16:
                ((HlsSampleStreamWrapper.Callback) obj).onPrepared();
                return;
            case 17:
                HomeFragment.requestBannerLayout((HomeFragment) obj);
                return;
            // The target must be a FragmentActivity, even though the called method lives on
            // ImageSaver. For example, posting new DispatchingRunnable3(activity, 18) calls
            // ImageSaver.showStoragePermissionDenied(activity) when it runs.
            case 18:
                ImageSaver.showStoragePermissionDenied((FragmentActivity) obj);
                return;
            case 19:
                Intercom.a((Intercom) obj);
                return;
            case 20:
                LaunchActivity.finishIfNotFinishing((LaunchActivity) obj);
                return;
            case 21:
                LeaveGroupAction.startFetchLeaveInfo((LeaveGroupAction) obj);
                return;
            // Here the target is a kotlinx.coroutines Job rather than any kind of future.
            case 22:
                ListenableFutureKt.e((Job) obj);
                return;
            case 23:
                LivePagedList.a((LivePagedList) obj);
                return;
            // Variants 24, 25 and 26 all go to LottieCompositionFactory but cast the target
            // differently: a Lottie JsonReader, an okio Source and a java.io InputStream in that
            // order.
            case 24:
                LottieCompositionFactory.m((JsonReader) obj);
                return;
            case 25:
                LottieCompositionFactory.a((Source) obj);
                return;
            case 26:
                LottieCompositionFactory.r((InputStream) obj);
                return;
            case 27:
                LottieTask.a((LottieTask) obj);
                return;
            case 28:
                MaterialButton.a((MaterialButton) obj);
                return;
            // The fallback expects a MaterialTimePicker, so any unlisted variant number sends its
            // target through that cast.
            default:
                MaterialTimePicker.b((MaterialTimePicker) obj);
                return;
        }
    }
}
