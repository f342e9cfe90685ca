/*
 * Function0 that, on invoke, passes the captured RoomMainDatabase_Impl to one of seven static
 * RoomMainDatabase_Impl methods selected by variant and returns that method's result.
 */
package unnamed;

import com.bellenor.sdk.data.database.RoomMainDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class RoomDatabaseLambda implements Function0 {
    public final int variant;
    public final RoomMainDatabase_Impl database;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 through 5 map to H, g, E, I, Q and s. A value of 6, and every other value
        // including negatives, reaches N, so a variant above 6 given no case of its own also lands
        // on N.
        switch (this.variant) {
            case 0:
                return RoomMainDatabase_Impl.H(this.database);
            case 1:
                return RoomMainDatabase_Impl.g(this.database);
            case 2:
                return RoomMainDatabase_Impl.E(this.database);
            case 3:
                return RoomMainDatabase_Impl.I(this.database);
            case 4:
                return RoomMainDatabase_Impl.Q(this.database);
            case 5:
                return RoomMainDatabase_Impl.s(this.database);
            default:
                return RoomMainDatabase_Impl.N(this.database);
        }
    }

    public RoomDatabaseLambda(RoomMainDatabase_Impl roomMainDatabase_Impl, int i) {
        this.variant = i;
        this.database = roomMainDatabase_Impl;
    }
}
