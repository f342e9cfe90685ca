/*
 * Single-argument callback tied to a SelectLocationActivity; invoke casts its argument to the type
 * the chosen handler expects and passes activity and argument to SelectLocationActivity.N, R, M or
 * O by id. Ids 0 and 2 take a PlaceLocation, 1 a String and every other id a Place.
 */
package unnamed;

import com.bellenor.sdk.domain.model.location.Place;
import com.bellenor.sdk.domain.model.location.PlaceLocation;
import com.bellenor.view.activities.SelectLocationActivity;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the SelectLocationActivity callbacks, chosen by id
public final class SelectLocationCallback implements Function1 {
    public final int id;
    public final SelectLocationActivity target;

    public SelectLocationCallback(SelectLocationActivity self, int id) {
        this.id = id;
        this.target = self;
    }

    @Override
    public final Object invoke(Object p1) {
        SelectLocationCallback lambda = this;
        final int id = lambda.id;
        final SelectLocationActivity self = lambda.target;
        // Each cast sits inside its case, so an argument of the wrong type fails only for ids
        // whose handler expects another type.
        switch (id) {
            case 0: {
                return SelectLocationActivity.N(self, (PlaceLocation)p1);
            }
            case 1: {
                return SelectLocationActivity.R(self, (String)p1);
            }
            case 2: {
                return SelectLocationActivity.M(self, (PlaceLocation)p1);
            }
            default: {
                return SelectLocationActivity.O(self, (Place)p1);
            }
        }
    }
}
