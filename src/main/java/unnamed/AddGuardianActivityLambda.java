/*
 * Wraps an AddMemberGuardianActivity as a no-argument function whose invoke() returns one of the
 * activity's three state providers, chosen by caseIndex. caseIndex 0 yields provideMemberState and
 * 1 yields provideGuardianState. Any other value, such as 2 or -1, falls to provideDefaultState.
 */
package unnamed;

import com.bellenor.view.activities.AddMemberGuardianActivity;

import kotlin.jvm.functions.Function0;

public final class AddGuardianActivityLambda implements Function0 {
    /**
     * Set once at construction and never range-checked; it only selects the branch in invoke().
     */
    public final int caseIndex;
    public final AddMemberGuardianActivity activity;

    public AddGuardianActivityLambda(AddMemberGuardianActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
                int i = this.caseIndex;
                AddMemberGuardianActivity activity = this.activity;
                switch (i) {
                               case 0: {
                        return 
               AddMemberGuardianActivity.provideMemberState(activity);

                               }

               case 1: {
                        return 
               AddMemberGuardianActivity.provideGuardianState(activity);

                               }

            default: {
                        return 
               AddMemberGuardianActivity.provideDefaultState(activity);

                               }
        }
    }
}
