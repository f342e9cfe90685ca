/*
 * Lets one Callable type run any of seventeen different tasks, each taking a single captured
 * object as its only input. The selector picks the target. call casts the stored object to that
 * target's parameter type before calling it, so the object given to the constructor must match the
 * type for the chosen selector. The instance itself holds no mutable state; every call reaches the
 * same target with the same object.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.NavigationImpl;
import androidx.webkit.internal.PageImpl;
import androidx.webkit.internal.WebSettingsAdapter;
import androidx.webkit.internal.WebViewRenderProcessImpl;
import androidx.work.impl.utils.IdGenerator;

import coil3.decode.StaticImageDecoderKt;

import com.google.common.util.concurrent.Callables;
import com.google.firebase.installations.FirebaseInstallations;
import com.otaliastudios.transcoder.Thumbnailer;
import com.otaliastudios.transcoder.ThumbnailerOptions;
import com.bellenor.sdk.data.database.GroupDbStoreImpl;
import com.bellenor.sdk.data.database.GroupInviteDaoImpl;
import com.bellenor.vm.GroupViewModel;
import com.bellenor.vm.OwnedClubViewModel;
import com.bellenor.vm.OwnedMembershipsViewModel;

import java.util.concurrent.Callable;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableCallable;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewBackForwardCacheSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewPageBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;

public final class DispatchingCallable implements Callable {
    public final int variant;
    /**
     * Sole input for whichever target the selector names. Its type varies by case (a String for
     * case 6, an options object for case 14), so it is stored as Object.
     */
    public final Object target;

    public DispatchingCallable(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object call() throws InterruptedException {
        switch (this.variant) {
            case 0:
                // Case 0 passes target uncast, so an object of any type is accepted.
                return Callables.d(this.target);
            case 1:
                // Cases 1 and 3 cast to two different FailableCallable types, one from the
                // function subpackage and one nested in Functions. They are not interchangeable,
                // so the stored object must match its case.
                return Failable.o((FailableCallable) this.target);
            case 2:
                return FirebaseInstallations.a((FirebaseInstallations) this.target);
            case 3:
                return Functions.n((org.apache.commons.lang3.Functions.FailableCallable) this.target);
            case 4:
                return GroupDbStoreImpl.callInBackground((GroupDbStoreImpl) this.target);
            case 5:
                return GroupInviteDaoImpl.callInBackground((GroupInviteDaoImpl) this.target);
            case 6:
                return GroupViewModel.callInBackground((String) this.target);
            case 7:
                return IdGenerator.b((IdGenerator) this.target);
            case 8:
                // Cases 8, 9, 12, 15 and default take WebView support-library boundary-interface
                // objects.
                return JavaScriptReplyProxyImpl.a((JsReplyProxyBoundaryInterface) this.target);
            case 9:
                return NavigationImpl.a((WebViewNavigationBoundaryInterface) this.target);
            case 10:
                return OwnedClubViewModel.callInBackground((OwnedClubViewModel) this.target);
            case 11:
                return OwnedMembershipsViewModel.callInBackground((OwnedMembershipsViewModel) this.target);
            case 12:
                return PageImpl.a((WebViewPageBoundaryInterface) this.target);
            case 13:
                return StaticImageDecoderKt.a((AssetFileDescriptor) this.target);
            case 14:
                return Thumbnailer.a((ThumbnailerOptions) this.target);
            case 15:
                return WebSettingsAdapter.a((WebViewBackForwardCacheSettingsBoundaryInterface) this.target);
            // Any selector above 15 or below 0 lands here.
            default:
                return WebViewRenderProcessImpl.a((WebViewRendererBoundaryInterface) this.target);
        }
    }
}
