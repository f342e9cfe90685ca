package com.bellenor.model.entities;

import android.text.TextUtils;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.Joined;
import com.bellenor.annotation.orm.JoinedTable;
import com.bellenor.sdk.domain.model.ContactMethod;
import com.bellenor.db.schema.type.PaymentResponseType;
import com.bellenor.model.IMembershipOwner;
import com.bellenor.model.IProfile;
import com.bellenor.model.MembershipDelegate;
import com.bellenor.model.Persistence;
import com.bellenor.model.Persistent;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import lombok.Generated;
import lombok.Getter;
import lombok.Setter;

import org.jetbrains.annotations.NotNull;

public class PaymentRespondent extends Entity implements IProfile, IMembershipOwner, MembershipDelegate {

    public static final int REF_DETAIL = 6;

    private static final int REF_MEMBER = 1 << 1;
    private static final int REF_MEMBER_PROFILE = 4;
    private static final long serialVersionUID = -6399816152576991825L;
    private transient Summary summary;
    @Getter
    @Joined(id = REF_MEMBER,
            tableAlias = "m",
            child = @JoinedTable(tableAlias = "mp", refId = 2, refType = Profile.class))
    private Membership membership;
    @Getter
    @DatabaseField(column = "member_gid", mutable = false)
    private String membershipGid;
    @Getter
    @Setter
    @DatabaseField(column = "order_index")
    private int orderIndex;
    @Getter
    @Setter
    @DatabaseField(column = "payment_gid", mutable = false)
    private String paymentGid;
    @Getter
    @Setter
    @DatabaseField(column = "response_type")
    private PaymentResponseType responseType = PaymentResponseType.UNANSWERED;
    @DatabaseField(column = "summary", ignorable = true)
    private byte[] summaryBytes;
    @Getter
    @Setter
    @DatabaseField(column = "total_paid", ignorable = true)
    private long totalPaid;

    @Generated
    protected boolean canEqual(final Object other) {
        return other instanceof PaymentRespondent;
    }

    @Override
    @Generated
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PaymentRespondent)) {
            return false;
        }
        final PaymentRespondent other = (PaymentRespondent) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (getOrderIndex() != other.getOrderIndex()) {
            return false;
        }
        if (getTotalPaid() != other.getTotalPaid()) {
            return false;
        }
        final Membership thisMembership = getMembership();
        final Membership otherMembership = other.getMembership();
        if (thisMembership == null ? otherMembership != null : !thisMembership.equals(otherMembership)) {
            return false;
        }
        final String thisPaymentGid = getPaymentGid();
        final String otherPaymentGid = other.getPaymentGid();
        if (thisPaymentGid == null ? otherPaymentGid != null : !thisPaymentGid.equals(otherPaymentGid)) {
            return false;
        }
        final String thisMembershipGid = getMembershipGid();
        final String otherMembershipGid = other.getMembershipGid();
        if (thisMembershipGid == null ? otherMembershipGid != null : !thisMembershipGid.equals(otherMembershipGid)) {
            return false;
        }
        final PaymentResponseType thisResponseType = getResponseType();
        final PaymentResponseType otherResponseType = other.getResponseType();
        if (thisResponseType == null ? otherResponseType != null : !thisResponseType.equals(otherResponseType)) {
            return false;
        }
        return Arrays.equals(summaryBytes, other.summaryBytes);
    }

    @Override
    @Generated
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + getOrderIndex();
        final long thisTotalPaid = getTotalPaid();
        result = result * PRIME + (int) (thisTotalPaid ^ (thisTotalPaid >>> 32));
        final Membership thisMembership = getMembership();
        result = result * PRIME + (thisMembership == null ? 43 : thisMembership.hashCode());
        final String thisPaymentGid = getPaymentGid();
        result = result * PRIME + (thisPaymentGid == null ? 43 : thisPaymentGid.hashCode());
        final String thisMembershipGid = getMembershipGid();
        result = result * PRIME + (thisMembershipGid == null ? 43 : thisMembershipGid.hashCode());
        final PaymentResponseType thisResponseType = getResponseType();
        result = result * PRIME + (thisResponseType == null ? 43 : thisResponseType.hashCode());
        result = result * PRIME + Arrays.hashCode(summaryBytes);
        return result;
    }

    @Override
    public String getAlias() {
        return membership != null ? membership.getAlias() : null;
    }

    @Override
    public ContactMethod getContactMethod() {
        return membership != null ? membership.getContactMethod() : null;
    }

    @Override
    public String getEmail() {
        return membership != null ? membership.getEmail() : null;
    }

    @Override
    public String getDisplayName() {
        return membership != null ? membership.getDisplayName() : null;
    }

    public Profile getMemberProfile() {
        return membership != null ? membership.getProfile() : null;
    }

    @Override
    public String getPhoneNumber() {
        return membership != null ? membership.getPhoneNumber() : null;
    }

    @Override
    public String getPhotoUri() {
        return membership != null ? membership.getPhotoUri() : null;
    }

    @Override
    public com.bellenor.sdk.domain.model.Avatar getAvatar() {
        return membership != null ? membership.getAvatar() : null;
    }

    @Override
    public com.bellenor.sdk.domain.model.Person.Kind getKind() {
        return com.bellenor.sdk.domain.model.Person.Kind.MEMBERSHIP;
    }

    @Override
    public String getFirstName() {
        return membership != null ? membership.getFirstName() : null;
    }

    @Override
    public String getLastName() {
        return membership != null ? membership.getLastName() : null;
    }

    @Override
    public String getRealName() {
        return membership != null ? membership.getRealName() : null;
    }

    public Summary getSummary() {
        if ((summary == null) && (summaryBytes != null)) {
            summary = Persistence.unmarshal(summaryBytes, Summary.class);
        }
        return summary;
    }

    @Override
    public boolean hasPhoto() {
        return (membership != null) && membership.hasPhoto();
    }

    @Override
    public boolean isPending() {
        return (membership != null) && membership.isPending();
    }

    @Override
    public boolean isSelf() {
        return (membership != null) && membership.isSelf();
    }

    @Override
    public void setMembership(final Membership membership) {
        this.membership = membership;
        if (membership != null) {
            membershipGid = membership.getGid();
        }
    }

    @Override
    public boolean isUnableToReach() {
        return (membership != null) && membership.isUnableToReach();
    }

    public void setMemberProfile(final Profile profile) {
        if (membership != null) {
            membership.setProfile(profile);
        }
    }

    public void setMembershipGid(final String gid) {
        membershipGid = gid;
        if (membership != null && !Objects.equals(membership.getGid(), gid)) {
            membership = null;
        }
    }

    public void setSummary(final Summary summary) {
        this.summary = summary;
        summaryBytes = Persistence.marshal(summary);
    }

    public boolean isFromProfile(final String profileGid) {
        return (membership != null) && TextUtils.equals(profileGid, membership.getProfileGid());
    }

    public boolean summaryEquals(final PaymentRespondent other) {
        return Arrays.equals(summaryBytes, other.summaryBytes);
    }

    @Override
    public boolean canIgnoreColumnToSave(final String columnName) {
        if ("total_paid".equals(columnName)) {
            return totalPaid <= 0;
        }
        return "summary".equals(columnName) && (summaryBytes == null);
    }

    public static class Keys extends Entity.Keys {

        public Keys(final String paymentGid, final String memberGid) {
            add("payment_gid", paymentGid);
            add("member_gid", memberGid);
        }
    }

    @Getter
    @Setter
    public static class Summary implements Serializable, Persistent {

        private static final long serialVersionUID = 8242620399878159350L;
        private long price;
        private ArrayList<Product> products;

        @Override
        public void readFrom(@NotNull final Persistence input) throws IOException {
            price = input.readLong();
            products = input.readObjects(Product.class);
        }

        @Override
        public void writeTo(@NotNull final Persistence output) throws IOException {
            output.writeLong(price);
            output.writeObjects(products);
        }

        @Getter
        @Setter
        public static class Product implements Serializable, Persistent {

            private static final long serialVersionUID = 2672217137419352210L;
            private String id;
            private long price;
            private int quantity;

            // An unset or non-positive quantity counts as one item.
            public int getQuantity() {
                return quantity > 0 ? quantity : 1;
            }

            @Override
            public void readFrom(@NotNull final Persistence input) throws IOException {
                id = input.readString();
                price = input.readLong();
                quantity = input.readInt();
            }

            @Override
            public void writeTo(@NotNull final Persistence output) throws IOException {
                output.writeString(id);
                output.writeLong(price);
                output.writeInt(quantity);
            }
        }
    }
}
