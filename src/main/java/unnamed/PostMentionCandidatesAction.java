/*
 * Wraps a PostMentionCandidates instance as a no-argument function that returns its primary or
 * secondary candidates, chosen by kind.
 */
package unnamed;

import com.bellenor.feature.mention.candidate.PostMentionCandidates;

import kotlin.jvm.functions.Function0;

public final class PostMentionCandidatesAction implements Function0 {
    // Selects which target invoke() forwards to.
    public final int kind;
    public final PostMentionCandidates candidates;

    public PostMentionCandidatesAction(PostMentionCandidates candidates, int kind) {
        this.kind = kind;
        this.candidates = candidates;
    }

    @Override
    public final Object invoke() {
        // Only 0 yields the primary candidates. This class keeps no result, so each invoke() calls
        // the chosen provider again.
        switch (this.kind) {
            case 0:
                return PostMentionCandidates.providePrimaryCandidates(this.candidates);
            default:
                return PostMentionCandidates.provideSecondaryCandidates(this.candidates);
        }
    }
}
