/*
 * Defers one of two calls behind a Function0, sharing an Object slot, a long and an int between
 * them. Case 0 passes a String payload to CalendarSyncServiceImpl.describeInsertFailure. Case 1
 * calls EntityResolver.resolveEntity with an EntityResolver payload. Each constructor fixes its
 * own case, so the payload type always matches the branch.
 */
package unnamed;

import com.bellenor.model.orm.EntityResolver;
import com.bellenor.sdk.data.service.CalendarSyncServiceImpl;

import kotlin.jvm.functions.Function0;

public final class ServiceCallFunction0 implements Function0 {
    public final Object payload;
    public final long longArg;
    public final int intArg;
    public final int caseIndex;

    @Override
    public final Object invoke() {
        int cIdx = caseIndex;
        int iArg = intArg;
        long lArg = longArg;
        Object obj = payload;
        switch (cIdx) {
            case 0:
                return CalendarSyncServiceImpl.describeInsertFailure(iArg, lArg, (String) obj);
            default:
                // The argument order differs between the branches: here the long comes before the
                // int, while in case 0 it comes after.
                return EntityResolver.resolveEntity((EntityResolver) obj, lArg, iArg);
        }
    }

    public ServiceCallFunction0(int iArg, String zoneId, long epochTime) {
        this.caseIndex = 0;
        this.intArg = iArg;
        this.payload = zoneId;
        this.longArg = epochTime;
    }

    public ServiceCallFunction0(EntityResolver resolver, long entityId, int nextLinkCount) {
        this.caseIndex = 1;
        this.payload = resolver;
        this.longArg = entityId;
        this.intArg = nextLinkCount;
    }
}
