/*
 * Turns an androidx.sqlite SQLiteConnection into a call on one of two static ContactPointDao_Impl
 * methods, each given the captured DAO and ContactPointType; caseId 0 picks the first, and invoke
 * casts its one argument to SQLiteConnection, so any other type throws ClassCastException.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.bellenor.sdk.ContactPointDao_Impl;
import com.bellenor.sdk.domain.model.profile.ContactPointType;

import kotlin.jvm.functions.Function1;

public final class ContactPointSwitchFunction1 implements Function1 {
    public final int caseId;
    public final ContactPointDao_Impl dao;
    public final ContactPointType contactPointType;

    public ContactPointSwitchFunction1(ContactPointDao_Impl impl, ContactPointType type, int caseId) {
        this.caseId = caseId;
        this.dao = impl;
        this.contactPointType = type;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.caseId) {
            case 0:
                return ContactPointDao_Impl.getAllByTypeWithConnection(this.dao, this.contactPointType, connection);
            // Every caseId other than 0, negatives included, runs this branch.
            default:
                return ContactPointDao_Impl.deleteByTypeWithConnection(this.dao, this.contactPointType, connection);
        }
    }
}
