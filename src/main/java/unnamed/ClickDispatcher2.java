/*
 * Routes a view click to one of three intro fragment handlers picked by a kind code, passing the
 * fragment and the clicked view.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.fragments.intro.IntroFragment;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int kind;
    public final IntroFragment fragment;

    public ClickDispatcher2(IntroFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 go to cancel and skip; any other value, including a negative one, goes to
        // the next-step handler.
        switch (this.kind) {
            case 0:
                IntroFragment.onCancelButtonClick(this.fragment, view);
                return;
            case 1:
                IntroFragment.onSkipButtonClick(this.fragment, view);
                return;
            default:
                IntroFragment.onNextClick(this.fragment, view);
                return;
        }
    }
}
