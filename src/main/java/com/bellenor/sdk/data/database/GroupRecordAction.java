/*
 * Lazily builds one of two log messages about a group record from an id, the record and a second
 * id; the constructor that was used fixes which message it builds.
 */
package com.bellenor.sdk.data.database;

import kotlin.jvm.functions.Function0;

public final class GroupRecordAction implements Function0 {
    public final int kind;
    public final String id;
    public final ProfileMergeDbStoreImpl.GroupRecord record;
    public final String otherId;

    /**
     * The parameter order (id, record, otherId) fixes kind 1, the replacing-record message.
     */
    public GroupRecordAction(String id, ProfileMergeDbStoreImpl.GroupRecord record, String otherId) {
        this.kind = 1;
        this.id = id;
        this.record = record;
        this.otherId = otherId;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        String otherId = this.otherId;
        ProfileMergeDbStoreImpl.GroupRecord record = this.record;
        String id = this.id;
        switch (kind) {
            case 0:
                return ProfileMergeDbStoreImpl.existingRecordsMessage(id, record, otherId);
            default:
                return ProfileMergeDbStoreImpl.replacingRecordMessage(id, record, otherId);
        }
    }

    /**
     * Taking otherId before record selects kind 0, the existing-records message; both constructors
     * pass the same three values on in the same order.
     */
    public GroupRecordAction(String id, String otherId, ProfileMergeDbStoreImpl.GroupRecord record) {
        this.kind = 0;
        this.id = id;
        this.otherId = otherId;
        this.record = record;
    }
}
