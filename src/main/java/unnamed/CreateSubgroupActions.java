/*
 * Defers one of three CreateSubgroupActivity static functions until invoke and passes the captured
 * activity as the only argument. The type value picks which function runs.
 */
package unnamed;

import com.bellenor.view.activities.CreateSubgroupActivity;

import kotlin.jvm.functions.Function0;

/* No-argument lambda over a CreateSubgroupActivity, chosen by {@code type}. */
public final class CreateSubgroupActions implements Function0 {
    public final int type;
    public final CreateSubgroupActivity activity;

    public CreateSubgroupActions(CreateSubgroupActivity createSubgroupActivity, int i) {
        this.type = i;
        this.activity = createSubgroupActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Types 0 and 1 select the first two functions. Type 2 and any other value, including
        // negatives, reach thirdProviderLambda.
        switch (this.type) {
            case 0:
                return CreateSubgroupActivity.firstProviderLambda(this.activity);
            case 1:
                return CreateSubgroupActivity.secondProviderLambda(this.activity);
            default:
                return CreateSubgroupActivity.thirdProviderLambda(this.activity);
        }
    }
}
