package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.ManyToOne;
import com.bellenor.db.schema.type.BellenorResponseType;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import java.util.Objects;

/**
 * Base for responses to a bellenor. bellenorGid and the joined bellenor are kept in step by their setters.
 */
@EqualsAndHashCode(callSuper = true)
public abstract class BellenorResponse extends NestableResponder {

    public static final int REF_DETAIL = 35;
    public static final int REF_MESSAGE_PROFILE = 32;
    public static final int REF_BELLENOR = 16;

    private static final long serialVersionUID = -418412133182027163L;

    @DatabaseField(column = "bellenor_gid", mutable = false)
    @Getter
    private String bellenorGid;

    /**
     * Excluded from equals and hashCode, so equality rests on bellenorGid and not on the loaded
     * Bellenor.
     */
    @ManyToOne(id = REF_BELLENOR, cascadeLoadRefMask = 0, sourceColumn = "bellenor_gid", targetColumn = "gid")
    @Getter
    @EqualsAndHashCode.Exclude
    private Bellenor bellenor;

    /**
     * New responses start as UNANSWERED. setType accepts null, which makes every is* check false.
     */
    @DatabaseField(column = "response_type")
    @Getter
    private BellenorResponseType type = BellenorResponseType.UNANSWERED;

    @DatabaseField(column = "message")
    @Getter
    @Setter
    private String message;

    @DatabaseField(column = "message_profile_gid")
    @Getter
    private String messageProfileGid;

    @ManyToOne(id = REF_MESSAGE_PROFILE, cascadeLoadRefMask = 0, sourceColumn = "message_profile_gid", targetColumn = "gid")
    @Getter
    @Setter
    @EqualsAndHashCode.Exclude
    private Profile messageProfile;

    @DatabaseField(column = "order_index")
    @Getter
    private int orderIndex;

    /**
     * Copies the bellenor's gid. A null bellenor leaves bellenorGid unchanged.
     */
    public void setBellenor(Bellenor bellenor) {
        this.bellenor = bellenor;
        if (bellenor != null) {
            bellenorGid = bellenor.getGid();
        }
    }

    /**
     * Detaches a joined bellenor whose gid differs, so both stay equal.
     */
    public void setBellenorGid(String bellenorGid) {
        this.bellenorGid = bellenorGid;
        BaseBellenor bellenor = this.bellenor;
        if (bellenor != null && !Objects.equals(bellenor.getGid(), bellenorGid)) {
            this.bellenor = null;
        }
    }

    /**
     * Unlike the bellenor pair, this does not touch messageProfile.
     */
    public void setMessageProfileGid(String messageProfileGid) {
        this.messageProfileGid = messageProfileGid;
    }

    public boolean isUnanswered() {
        return type == BellenorResponseType.UNANSWERED;
    }

    public boolean isAcceptedUnconfirmed() {
        return type == BellenorResponseType.ACCEPTED_UNCONFIRMED;
    }

    public boolean isAcceptedWaiting() {
        return type == BellenorResponseType.ACCEPTED_WAITING;
    }

    public boolean isAcceptedConfirmed() {
        return type == BellenorResponseType.ACCEPTED_CONFIRMED;
    }

    /**
     * Covers all three accepted states. Unanswered and declined are excluded.
     */
    public boolean isAccepted() {
        return isAcceptedConfirmed() || isAcceptedUnconfirmed() || isAcceptedWaiting();
    }

    public boolean isDeclined() {
        return type == BellenorResponseType.DECLINED;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setType(BellenorResponseType type) {
        this.type = type;
    }

    public static class Keys extends Entity.Keys {

        /**
         * Composite key of bellenor and responder. Names must match the mapped columns.
         */
        public Keys(String bellenorGid, String responderGid) {
            add("bellenor_gid", bellenorGid);
            add("responder_gid", responderGid);
        }
    }
}
