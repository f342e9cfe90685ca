/*
 * A predicate over cached poll votes: invoke casts its value to a Voting and tests it against the
 * stored id, by membership id when kind is 0 and by the user's vote for any other kind.
 */
package com.bellenor.sdk.data.cache;

import kotlin.jvm.functions.Function1;

public final class PollVotingFilter implements Function1 {
    public final int kind;
    public final String id;

    public PollVotingFilter(String id, int kind) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        String id = this.id;
        PollVotingCache.Voting voting = (PollVotingCache.Voting) value;
        boolean matches;
        switch (kind) {
            case 0:
                matches = PollVotingCache.PollVoting.matchesMembershipId(id, voting);
                break;
            default:
                matches = PollVotingCache.PollVoting.matchesUserVote(id, voting);
                break;
        }
        // Boxed to Boolean because Function1 returns Object.
        return matches;
    }
}
