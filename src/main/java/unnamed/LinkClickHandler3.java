/*
 * Forwards each link click to CreateAccountStep1ScreenKt.n, together with four MutableState values
 * and one read-only State captured at construction.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import com.bellenor.compose.screens.onboarding.CreateAccountStep1ScreenKt;

public final class LinkClickHandler3 implements LinkInteractionListener {
    public final State state;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;

    public LinkClickHandler3(MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, State state) {
        this.state = state;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final void onClick(LinkAnnotation linkAnnotation) {
        // The read-only State is the constructor's last argument but goes first here. The four
        // MutableStates keep their constructor order, and the clicked annotation comes last.
        CreateAccountStep1ScreenKt.n(this.state, this.firstState, this.secondState, this.thirdState, this.fourthState, linkAnnotation);
    }
}
