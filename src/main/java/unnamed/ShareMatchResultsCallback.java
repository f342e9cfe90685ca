/*
 * Serves as both a CatchingHandle success callback and a window insets listener for one
 * ShareMatchResultsFragment. As a success callback it forwards the result to shareReadyImage or
 * onImageLoaded according to lambdaId; as an insets listener it always hands the view and insets
 * to applyWindowInsets. The fragment reference is shared by both roles.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.bellenor.sdk.domain.model.bellenor.match.MatchResultImage;
import com.bellenor.sdk.util.file.ShareableFile;
import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.fragments.ShareMatchResultsFragment;

public final class ShareMatchResultsCallback implements CatchingHandle.SuccessCallback, OnApplyWindowInsetsListener {

    /** Selects which fragment callback {@link #invoke(Object)} forwards to. */
    public final int lambdaId;
    public final ShareMatchResultsFragment fragment;

    /**
     * The fragment is stored first and the id second; both are final, so order has no effect here.
     */
    public ShareMatchResultsCallback(ShareMatchResultsFragment shareMatchResultsFragment, int i) {
        this.fragment = shareMatchResultsFragment;
        lambdaId = i;
    }

    @Override
    public final void invoke(Object obj) {
        // The result is cast per branch: a ShareableFile for id 0, a MatchResultImage otherwise.
        switch (lambdaId) {
            case 0:
                ShareMatchResultsFragment.shareReadyImage(this.fragment, (ShareableFile) obj);
                break;
            default:
                ShareMatchResultsFragment.onImageLoaded(this.fragment, (MatchResultImage) obj);
                break;
        }
    }

    /**
     * Ignores lambdaId, so every instance handles insets the same way.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return ShareMatchResultsFragment.applyWindowInsets(this.fragment, view, windowInsetsCompat);
    }
}
