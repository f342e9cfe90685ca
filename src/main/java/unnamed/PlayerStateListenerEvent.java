/*
 * Delivers a SimpleBasePlayer.State to a Player.Listener through one of twenty-seven static
 * SimpleBasePlayer methods, as a ListenerSet.Event. ListenerSet calls invoke once per listener, so
 * a single instance carries the same captured state to every registered listener.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

public final class PlayerStateListenerEvent implements ListenerSet.Event {
    // Chooses which state change is reported to the listener.
    public final int lambdaId;
    /**
     * The same state reference is passed to every target.
     */
    public final SimpleBasePlayer.State state;

    /**
     * Takes the id last; nothing limits its range, since the switch's default absorbs any
     * out-of-range value.
     */
    public PlayerStateListenerEvent(SimpleBasePlayer.State state, int i) {
        this.lambdaId = i;
        this.state = state;
    }

    /**
     * Returns nothing; each target is called with the state first and the listener second.
     */
    @Override
    public final void invoke(Object obj) {
        // The listener arrives as an Object; anything other than a Player.Listener throws
        // ClassCastException here.
        Player.Listener listener = (Player.Listener) obj;
        // Ids 0 to 25 each name one method; id 26 and any other value, including negatives, fall
        // to N. For example id 3 calls SimpleBasePlayer.b(state, listener).
        switch (this.lambdaId) {
            case 0:
                SimpleBasePlayer.J(this.state, listener);
                return;
            case 1:
                SimpleBasePlayer.E(this.state, listener);
                return;
            case 2:
                SimpleBasePlayer.j(this.state, listener);
                return;
            case 3:
                SimpleBasePlayer.b(this.state, listener);
                return;
            case 4:
                SimpleBasePlayer.U(this.state, listener);
                return;
            case 5:
                SimpleBasePlayer.e0(this.state, listener);
                return;
            case 6:
                SimpleBasePlayer.O(this.state, listener);
                return;
            case 7:
                SimpleBasePlayer.v(this.state, listener);
                return;
            case 8:
                SimpleBasePlayer.W(this.state, listener);
                return;
            case 9:
                SimpleBasePlayer.i(this.state, listener);
                return;
            case 10:
                SimpleBasePlayer.X(this.state, listener);
                return;
            case 11:
                SimpleBasePlayer.R(this.state, listener);
                return;
            case 12:
                SimpleBasePlayer.f0(this.state, listener);
                return;
            case 13:
                SimpleBasePlayer.d(this.state, listener);
                return;
            case 14:
                SimpleBasePlayer.x(this.state, listener);
                return;
            case 15:
                SimpleBasePlayer.k0(this.state, listener);
                return;
            case 16:
                SimpleBasePlayer.C(this.state, listener);
                return;
            case 17:
                SimpleBasePlayer.g0(this.state, listener);
                return;
            case 18:
                SimpleBasePlayer.T(this.state, listener);
                return;
            case 19:
                SimpleBasePlayer.B(this.state, listener);
                return;
            case 20:
                SimpleBasePlayer.d0(this.state, listener);
                return;
            case 21:
                SimpleBasePlayer.h0(this.state, listener);
                return;
            case 22:
                SimpleBasePlayer.P(this.state, listener);
                return;
            case 23:
                SimpleBasePlayer.h(this.state, listener);
                return;
            case 24:
                SimpleBasePlayer.k(this.state, listener);
                return;
            case 25:
                SimpleBasePlayer.q(this.state, listener);
                return;
            // The default also catches ids past 26, so a mistyped id silently calls N rather than
            // failing.
            default:
                SimpleBasePlayer.N(this.state, listener);
                return;
        }
    }
}
