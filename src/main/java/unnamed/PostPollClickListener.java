/*
 * One object can be registered as the header, votes and option listener of a poll. The
 * PostPagePollView is captured at construction, and each callback passes it with the clicked
 * widget to a static forwarding method on PostPagePollView. Header clicks hand over the
 * PollOptionsView container, while votes and option clicks hand over the single PollOptionView.
 */
package unnamed;

import com.bellenor.view.widgets.PollOptionView;
import com.bellenor.view.widgets.PollOptionsView;
import com.bellenor.view.widgets.PostPagePollView;

public final class PostPollClickListener implements PollOptionsView.OnBehalfHeaderClickListener, PollOptionView.OnVotesClickListener, PollOptionView.OnOptionClickListener {

    // Forwards all three poll callbacks to the owning poll view.
    public final PostPagePollView pollView;

    public PostPollClickListener(PostPagePollView view) {
        this.pollView = view;
    }

    // PollOptionsView.OnBehalfHeaderClickListener
    @Override
    public void onBehalfHeaderClick(PollOptionsView pollOptionsView) {
        PostPagePollView.forwardOpenBehalfOfProfile(this.pollView, pollOptionsView);
    }

    // PollOptionView.OnVotesClickListener
    @Override
    public void onVotesClick(PollOptionView view) {
        PostPagePollView.forwardOptionRecipientsClick(this.pollView, view);
    }

    // PollOptionView.OnOptionClickListener
    @Override
    public void onOptionClick(PollOptionView view) {
        PostPagePollView.forwardOptionVote(this.pollView, view);
    }
}
