/*
 * Routes each touch event delivered to a View to one of six handlers chosen by kind, with the
 * captured object as the first argument. It returns that handler's boolean as the result of
 * onTouch, which Android treats as whether the event was consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

import com.google.android.material.search.SearchView;
import com.bellenor.view.dialogs.AnswerEventAdDialog;
import com.bellenor.view.widgets.PostPageClubPaymentView;
import com.bellenor.view.widgets.PostPagePaymentView;
import com.stripe.hcaptcha.HCaptchaDialogFragment;

/**
 * Touch listener that forwards touch events to one of several handlers,
 * selected by {@code kind}.
 */
public final class TouchListenerDispatcher implements View.OnTouchListener {
    /**
     * Values 0 to 4 select a case, and any other value goes to the SearchView handler.
     */
    public final int kind;
    public final Object third;

    public TouchListenerDispatcher(final Object third, final int kind) {
        this.kind = kind;
        this.third = third;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (this.kind) {
            default: {
                return SearchView.c((SearchView)this.third, view, motionEvent);
            }
            case 4: {
                return PostPagePaymentView.onDescriptionTouch((PostPagePaymentView)this.third, view, motionEvent);
            }
            case 3: {
                return PostPageClubPaymentView.handleTouch((PostPageClubPaymentView)this.third, view, motionEvent);
            }
            case 2: {
                return HCaptchaDialogFragment.c((HCaptchaDialogFragment)this.third, view, motionEvent);
            }
            case 1: {
                // The only branch that calls an instance method; the others pass the target to a
                // static helper along with the view and the event.
                return ((DragStartHelper)this.third).onTouch(view, motionEvent);
            }
            case 0: {
                return AnswerEventAdDialog.onAdTouch((AnswerEventAdDialog)this.third, view, motionEvent);
            }
        }
    }
}
