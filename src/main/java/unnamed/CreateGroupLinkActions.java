/*
 * Defers one of three CreateGroupLinkActivity static functions until invoke and passes the
 * captured activity as the only argument. The type value picks which function runs.
 */
package unnamed;

import com.bellenor.view.activities.CreateGroupLinkActivity;

import kotlin.jvm.functions.Function0;

/* No-argument lambda over a CreateGroupLinkActivity, chosen by {@code type}. */
public final class CreateGroupLinkActions implements Function0 {
    public final int type;
    public final CreateGroupLinkActivity activity;

    public CreateGroupLinkActions(CreateGroupLinkActivity createGroupLinkActivity, int i) {
        this.type = i;
        this.activity = createGroupLinkActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Types 0 and 1 select the first two functions. Type 2 and any other value, including
        // negatives, reach thirdProviderLambda.
        switch (this.type) {
            case 0:
                return CreateGroupLinkActivity.firstProviderLambda(this.activity);
            case 1:
                return CreateGroupLinkActivity.secondProviderLambda(this.activity);
            default:
                return CreateGroupLinkActivity.thirdProviderLambda(this.activity);
        }
    }
}
