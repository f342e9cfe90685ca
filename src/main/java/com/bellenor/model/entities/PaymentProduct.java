/*
 * Represents one product line of a payment, persisted with its order index, quantity cap, unit
 * price, total, name and owning payment GID. The deleted flag lets a product stay in its payment's
 * list while Payment's filtered getters skip it via isDeleted. The price column may be left out of
 * a save while unset. equals and hashCode cover every persisted field, reading the GID through
 * getGid.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;

import lombok.Getter;
import lombok.Setter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PaymentProduct extends Entity implements Entity.Remotable {

    private static final long serialVersionUID = 7981895148720864145L;

    @Getter
    @Setter
    @DatabaseField(column = "gid", mutable = false)
    private String gid;
    @Getter
    @Setter
    @DatabaseField(column = "order_index")
    private int orderIndex;
    /**
     * Has no Lombok getter; isDeleted below is its only read accessor.
     */
    @Setter
    @DatabaseField(column = "deleted")
    private boolean deleted;
    @Getter
    @Setter
    @DatabaseField(column = "max_quantity")
    private int maxQuantity;
    /**
     * Unit price
     */
    @Getter
    @Setter
    @DatabaseField(column = "price", ignorable = true)
    private long price;
    @Getter
    @Setter
    @DatabaseField(column = "total")
    private long total;
    @Getter
    @Setter
    @DatabaseField(column = "name")
    private String name;
    @Getter
    @Setter
    @DatabaseField(column = "payment_gid", mutable = false)
    private String paymentGid;

    public PaymentProduct() {
    }

    /**
     * Returns true for price only when it is zero or negative, so a product without a unit price
     * reports that column as ignorable. Total and all other columns give false.
     */
    @Override
    public boolean canIgnoreColumnToSave(String column) {
        if ("price".equals(column)) {
            return price <= 0;
        }
        return false;
    }

    public boolean isDeleted() {
        return deleted;
    }

    @Override
    public void setGid(@Nullable String gid) {
        this.gid = gid;
    }

    @NotNull
    @Override
    public String getGid() {
        // A null gid reads as "", so Payment.getProduct(null) never matches, and equals and
        // hashCode treat null and empty GIDs alike.
        return gid != null ? gid : "";
    }

    protected boolean canEqual(Object other) {
        return other instanceof PaymentProduct;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PaymentProduct)) {
            return false;
        }
        PaymentProduct that = (PaymentProduct) other;
        if (!that.canEqual(this)) {
            return false;
        }
        if (getOrderIndex() != that.getOrderIndex()
                || isDeleted() != that.isDeleted()
                || getMaxQuantity() != that.getMaxQuantity()
                || getPrice() != that.getPrice()
                || getTotal() != that.getTotal()) {
            return false;
        }
        String otherPaymentGid = that.getPaymentGid();
        if (paymentGid == null ? otherPaymentGid != null : !paymentGid.equals(otherPaymentGid)) {
            return false;
        }
        // Uses getGid rather than the field, so no null check is needed here.
        if (!getGid().equals(that.getGid())) {
            return false;
        }
        String otherName = that.getName();
        return name == null ? otherName == null : name.equals(otherName);
    }

    @Override
    public int hashCode() {
        final int prime = 59;
        int result = 1;
        result = result * prime + getOrderIndex();
        result = result * prime + (isDeleted() ? 79 : 97);
        result = result * prime + getMaxQuantity();
        // Longs fold to int by XORing their upper and lower 32 bits; booleans add 79 or 97, and
        // null strings add 43.
        result = result * prime + (int) (price ^ (price >>> 32));
        result = result * prime + (int) (total ^ (total >>> 32));
        result = result * prime + (paymentGid == null ? 43 : paymentGid.hashCode());
        result = result * prime + getGid().hashCode();
        result = result * prime + (name == null ? 43 : name.hashCode());
        return result;
    }

}
