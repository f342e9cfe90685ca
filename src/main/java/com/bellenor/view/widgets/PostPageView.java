/*
 * Hosts a single post content child in this FrameLayout and swaps it according to the kind of post
 * passed to bind: poll, payment and plain children are inflated from layouts, while the club
 * payment child is built in code. The image loader, view model, launchers, currency and seen ids
 * are kept in fields, so constructContentView can hand them to a child built later. Only some
 * setters also forward to the child already shown. The others only store their value, so they must
 * be called before the bind that builds the child. A child is rebuilt only when the needed class
 * changes and is otherwise reused across binds of the same kind.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Lifecycle;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.feature.checkout.CheckoutLauncher;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.model.payment.PaymentEntryPoint;
import com.bellenor.sdk.domain.model.payout.PayoutAccount;
import com.bellenor.sdk.domain.model.post.ClubPaymentPost;
import com.bellenor.sdk.domain.model.post.PaymentPost;
import com.bellenor.sdk.domain.model.post.PollPost;
import com.bellenor.sdk.domain.model.post.Post;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ViewHostCallback;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PostPageView extends FrameLayout {
    private ImageLoader imageLoader;
    private Lifecycle lifecycle;

    private PostViewModel viewModel;
    private CheckoutLauncher checkoutLauncher;
    private ActivityResultLauncher<Intent> legacyPaymentLauncher;
    /**
     * Null until setEntryPoint is called; handed to payment children only, never to club payment
     * children.
     */
    private PaymentEntryPoint entryPoint = null;
    private boolean isFromPaymentWidget = false;

    private ViewHostCallback hostCallback;
    private View contentView;
    /**
     * Last value given to bindCurrency, kept so a payment or club payment child built after that
     * call still receives it; while null, new children are not given any currency.
     */
    private Currency currency;
    /**
     * Last ids given to updateSeenStatus, reapplied to each newly built child; null means no ids
     * were given yet.
     */
    private Set<String> seenByProfileIds;

    public PostPageView(@NotNull Context context) {
        super(context);
    }

    public PostPageView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PostPageView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PostPageView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Update the content view.
    private void constructContentView(int layoutResId) {
        // Inflates against this view with attachToRoot false, so the layout root gets FrameLayout
        // layout params but is added only by the overload below, which first removes the old
        // child.
        constructContentView(LayoutInflater.from(getContext()).inflate(layoutResId, this, false));
    }

    private void constructContentView(View view) {
        // Removing first keeps at most one child at a time; a null view leaves this view empty and
        // skips all binding, including the seen status.
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = view;
        if (contentView == null) {
            return;
        }
        addView(contentView);
        // Each kind of child receives a different set of stored values: only the general view gets
        // the lifecycle, and the club payment view gets no entry point, so a setter that only
        // stores reaches a child only if it ran before that child was built.
        if (contentView instanceof PostPageGeneralView) {
            // Bind shared values.
            PostPageGeneralView contentView = (PostPageGeneralView) this.contentView;
            contentView.setLifecycle(lifecycle);
            contentView.setImageLoader(imageLoader);
            contentView.setViewModel(viewModel);
        } else if (contentView instanceof PostPagePaymentView) {
            // Bind shared values.
            PostPagePaymentView contentView = (PostPagePaymentView) this.contentView;
            contentView.setImageLoader(imageLoader);
            contentView.setHostCallback(hostCallback);
            contentView.setViewModel(viewModel);
            contentView.setCheckoutLauncher(checkoutLauncher);
            contentView.setLegacyPaymentLauncher(legacyPaymentLauncher);
            contentView.setFromPaymentWidget(isFromPaymentWidget);
            contentView.setEntryPoint(entryPoint);
            if (currency != null) {
                contentView.bindCurrency(currency);
            }
        } else if (contentView instanceof PostPageClubPaymentView) {
            PostPageClubPaymentView contentView = (PostPageClubPaymentView) this.contentView;
            contentView.setImageLoader(imageLoader);
            contentView.setHostCallback(hostCallback);
            contentView.setViewModel(viewModel);
            contentView.setCheckoutLauncher(checkoutLauncher);
            contentView.setLegacyPaymentLauncher(legacyPaymentLauncher);
            contentView.setFromPaymentWidget(isFromPaymentWidget);
            if (currency != null) {
                contentView.bindCurrency(currency);
            }
        }
        // Reapplies the stored seen ids, which the freshly built child would otherwise lack.
        updateSeenStatus();
    }

    private void updateSeenStatus() {
        // Nothing to apply until ids were given and a child exists; only a general view shows seen
        // status.
        if (seenByProfileIds == null || contentView == null) {
            return;
        }

        if (contentView instanceof PostPageGeneralView) {
            ((PostPageGeneralView) contentView).updateSeenStatus(seenByProfileIds);
        }
    }

    public void bind(Post post) {
        // A null post is ignored, leaving the current child and its content as they were.
        if (post == null) {
            return;
        }
        // Both the type and the class must match, so a post whose type says POLL but whose object
        // is not a PollPost falls through to the plain layout, and the casts in the binding step
        // below cannot fail. A child already of the wanted class is kept, so binding one payment
        // post after another reuses the same view.
        if (post.getType() == PostType.POLL && post instanceof PollPost) {
            if (contentView == null || !(contentView instanceof PostPagePollView)) {
                constructContentView(R.layout.post_page_poll_view);
            }
        } else if (post.getType() == PostType.PAYMENT && post instanceof PaymentPost) {
            if (contentView == null || !(contentView instanceof PostPagePaymentView)) {
                constructContentView(R.layout.post_page_payment_view);
            }
        } else if (post.getType() == PostType.CLUB_PAYMENT && post instanceof ClubPaymentPost) {
            if (contentView == null || !(contentView instanceof PostPageClubPaymentView)) {
                // Unlike the other kinds, the club payment child is created in code rather than
                // inflated from a layout.
                constructContentView(new PostPageClubPaymentView(getContext()));
            }
        } else {
            // Every other post, including types not listed above, uses the plain layout.
            if (contentView == null || !(contentView instanceof PostPagePlainView)) {
                constructContentView(R.layout.post_page_plain_view);
            }
        }

        // Bind.
        if (contentView instanceof PostPageGeneralView) {
            ((PostPageGeneralView) contentView).bind(post);
        } else if (contentView instanceof PostPagePaymentView) {
            ((PostPagePaymentView) contentView).bind((PaymentPost) post);
        } else if (contentView instanceof PostPageClubPaymentView) {
            ((PostPageClubPaymentView) contentView).bind((ClubPaymentPost) post);
        }
    }

    public void bindCurrency(Currency currency) {
        // Stored as well as forwarded, so a payment child built after this call still receives the
        // currency.
        this.currency = currency;
        if (contentView instanceof PostPagePaymentView) {
            ((PostPagePaymentView) contentView).bindCurrency(currency);
        } else if (contentView instanceof PostPageClubPaymentView) {
            ((PostPageClubPaymentView) contentView).bindCurrency(currency);
        }
    }

    public void bindPayout(PayoutAccount account, boolean currencyIsWholeNumber) {
        // Not stored, unlike the currency: only a payment child shown at the time of the call
        // receives the payout, and club payment or later built children never do.
        if (contentView instanceof PostPagePaymentView) {
            ((PostPagePaymentView) contentView).bindPayout(account, currencyIsWholeNumber);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public PostViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor no post is bound, so the plain layout is shown as a preview.
        if (isInEditMode()) {
            constructContentView(R.layout.post_page_plain_view);
        }
    }

    public void setCheckoutLauncher(CheckoutLauncher checkoutLauncher) {
        // Stored only; reaches a payment or club payment child when the next one is built, not the
        // one already shown.
        this.checkoutLauncher = checkoutLauncher;
    }

    public void setEntryPoint(PaymentEntryPoint entryPoint) {
        // Stored only; used by the next payment child that is built.
        this.entryPoint = entryPoint;
    }

    public void setFromPaymentWidget(boolean fromPaymentWidget) {
        isFromPaymentWidget = fromPaymentWidget;
    }


    /**
     * Stored and forwarded at once, so both the current payment or club payment child and any
     * later one get the callback; a general view never receives it.
     */
    public void setHostCallback(ViewHostCallback hostCallback) {
        this.hostCallback = hostCallback;
        if (contentView instanceof PostPagePaymentView) {
            ((PostPagePaymentView) contentView).setHostCallback(hostCallback);
        } else if (contentView instanceof PostPageClubPaymentView) {
            ((PostPageClubPaymentView) contentView).setHostCallback(hostCallback);
        }
    }

    public void setImageLoader(ImageLoader imageLoader) {
        // Stored and forwarded to whichever kind of child is shown, and also handed to each child
        // built later.
        this.imageLoader = imageLoader;
        if (contentView instanceof PostPageGeneralView) {
            ((PostPageGeneralView) contentView).setImageLoader(imageLoader);
        } else if (contentView instanceof PostPagePaymentView) {
            ((PostPagePaymentView) contentView).setImageLoader(imageLoader);
        } else if (contentView instanceof PostPageClubPaymentView) {
            ((PostPageClubPaymentView) contentView).setImageLoader(imageLoader);
        }
    }

    public void setLegacyPaymentLauncher(ActivityResultLauncher<Intent> legacyPaymentLauncher) {
        this.legacyPaymentLauncher = legacyPaymentLauncher;
    }

    public void setLifecycle(Lifecycle lifecycle) {
        // Stored only; only a general view receives it, and only when built after this call.
        this.lifecycle = lifecycle;
    }

    public void setViewModel(PostViewModel viewModel) {
        // Stored only; every kind of child receives it when built, but the child already shown
        // keeps its previous view model.
        this.viewModel = viewModel;
    }

    public void updateSeenStatus(Set<String> seenByProfileIds) {
        // Stored so a child built later gets the same ids; forwarded only to a general view.
        this.seenByProfileIds = seenByProfileIds;
        if (contentView instanceof PostPageGeneralView) {
            ((PostPageGeneralView) contentView).updateSeenStatus(seenByProfileIds);
        }
    }
}
