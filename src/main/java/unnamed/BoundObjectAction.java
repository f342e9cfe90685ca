/*
 * Wraps one of twelve calls as a Kotlin no-argument function, picked by an integer tag that is
 * fixed at construction. When invoke runs, it casts the stored target to the type that the tag's
 * case expects. A target and tag that don't match are only caught then, as a ClassCastException.
 */
package unnamed;

import android.webkit.WebChromeClient;

import androidx.compose.material3.WideNavigationRailStateImpl;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.PreferenceUtils;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer$initWebView$2;
import com.bellenor.sdk.data.database.model.DbVideoBundle;
import com.bellenor.sdk.data.database.model.DbVideoUpload;
import com.bellenor.sdk.data.repository.VideoRepositoryImpl;
import com.bellenor.sdk.data.video.VideoUploadManager;
import com.bellenor.sdk.domain.model.video.VideoUploadInfo;
import com.bellenor.view.activities.WebViewActivity;
import com.bellenor.view.activities.WriteDeclineMessageActivity;
import com.stripe.android.paymentsheet.ui.WalletButtonsContent;

import kotlin.jvm.functions.Function0;

public final class BoundObjectAction implements Function0 {
  // Selects which target the call is forwarded to.
  public final int kind;
  /**
   * This is the receiver or argument for the selected call. Its runtime type must match the cast
   * used by the case that kind selects.
   */
  public final Object target;

  public BoundObjectAction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: return VideoRepositoryImpl.b((VideoRepositoryImpl) target);
      case 1: return VideoUploadManager.o((VideoUploadInfo) target);
      case 2: return VideoUploadManager.D((DbVideoBundle) target);
      case 3: return VideoUploadManager.f((DbVideoUpload) target);
      case 4: return WalletButtonsContent.j((WalletButtonsContent) target);
      case 5: return WebViewActivity.K((WebViewActivity) target);
      case 6: return WebViewYouTubePlayer$initWebView$2.a((WebChromeClient.CustomViewCallback) target);
      case 7: return WideNavigationRailStateImpl.a((WideNavigationRailStateImpl) target);
      case 8: return WorkContinuationImpl.a((WorkContinuationImpl) target);
      // This case is the only one that calls a method on the target itself instead of passing the
      // target to another class's method.
      case 9: return ((PreferenceUtils) target).getLastCancelAllTimeMillis();
      case 10: return WorkManagerImpl.a((WorkManagerImpl) target);
      // Any kind outside 0 to 10, including negative values, ends up here and casts target to
      // WriteDeclineMessageActivity.
      default: return WriteDeclineMessageActivity.L((WriteDeclineMessageActivity) target);
    }
  }
}
