package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.MatchConfirmationRequestDao_Impl;

import kotlin.jvm.functions.Function1;

/**
 * Binds an id and a DAO so that only the SQLiteConnection is supplied later. Kind 0 runs the
 * queryByBellenorId body and any other value runs the queryFlowByBellenorId body.
 */
public final class MatchConfirmationConnectionLambda implements Function1 {
    public final int kind;
    public final String matchId;
    public final MatchConfirmationRequestDao_Impl dao;

    public MatchConfirmationConnectionLambda(String matchId, MatchConfirmationRequestDao_Impl dao, int kind) {
        this.kind = kind;
        this.matchId = matchId;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object p1) {
        return switch (kind) {
            case 0 -> MatchConfirmationRequestDao_Impl.queryByBellenorId$lambda$0(matchId, dao, (SQLiteConnection) p1);
            default -> MatchConfirmationRequestDao_Impl.queryFlowByBellenorId$lambda$1(matchId, dao, (SQLiteConnection) p1);
        };
    }
}
