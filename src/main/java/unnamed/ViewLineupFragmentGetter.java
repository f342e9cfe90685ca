/*
 * Binds a ViewLineupFragment to a no-argument function that returns one of its provider results,
 * chosen by kind: 0 provideLineup, 1 provideTeam, 2 providePlayers, 3 provideFormation and any
 * other value providePositions. Nothing is cached here; each invoke calls the forwarder afresh.
 */
package unnamed;

import com.bellenor.view.fragments.ViewLineupFragment;

import kotlin.jvm.functions.Function0;

public final class ViewLineupFragmentGetter implements Function0 {
    public final int kind;
    public final ViewLineupFragment fragment;

    public ViewLineupFragmentGetter(ViewLineupFragment viewLineupFragment, int kind) {
        this.kind = kind;
        this.fragment = viewLineupFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return ViewLineupFragment.providePositions(this.fragment);
            }
            case 3: {
                return ViewLineupFragment.provideFormation(this.fragment);
            }
            case 2: {
                return ViewLineupFragment.providePlayers(this.fragment);
            }
            case 1: {
                return ViewLineupFragment.provideTeam(this.fragment);
            }
            case 0: 
        }
        return ViewLineupFragment.provideLineup(this.fragment);
    }
}
