/*
 * Defers one of two OwnedClubViewModel factory calls behind a no-argument Function0, so the call
 * runs only when invoke is called. Opcode 0 creates the club groups flow, and any other value
 * creates the clubs flow.
 */
package unnamed;

import com.bellenor.vm.OwnedClubViewModel;

import kotlin.jvm.functions.Function0;

public final class OwnedClubCallback implements Function0 {
    public final int opcode;
    public final OwnedClubViewModel viewModel;

    public OwnedClubCallback(OwnedClubViewModel viewModel, int opcode) {
        this.opcode = opcode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int opcode = this.opcode;
        OwnedClubViewModel viewModel = this.viewModel;
        // Nothing is cached here; each invoke calls the factory again and returns what it returns.
        switch (opcode) {
            case 0:
                return OwnedClubViewModel.createClubGroupsStateFlow(viewModel);
            default:
                return OwnedClubViewModel.createClubsStateFlow(viewModel);
        }
    }
}
