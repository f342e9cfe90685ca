/*
 * Holds one payment request as a persisted row, along with its ordered products, the members it is
 * on behalf of, and those members' responses, and derives summaries from these lists. The three
 * lists are tied to the payment by matching their payment_gid column to gid. Members are matched
 * across lists by membership GID using TextUtils.equals, so two null GIDs count as a match.
 * getResponseType() folds the behalf-of members' responses into one overall status, ranked
 * differently for expired optional payments. equals and hashCode cover every
 * DatabaseField-annotated field and all three lists.
 */
package com.bellenor.model.entities;

import android.text.TextUtils;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.annotation.orm.OneToMany;
import com.bellenor.db.schema.type.PaymentResponseType;
import com.bellenor.db.schema.type.PostResponseType;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Payment extends Entity implements Entity.Remotable {

    private static final long serialVersionUID = 4616163284028241708L;

    /**
     * Bit flags naming each OneToMany relation below. They are powers of two so they can be ORed
     * into one mask: REF_MAINTAINED is 1 | 2 | 4 = 7, which leaves out REF_ACCOUNT (8).
     */
    public static final int REF_PRODUCTS = 1;
    public static final int REF_BEHALF_OFS = 2;
    public static final int REF_RESPONDENTS = 4;
    public static final int REF_MAINTAINED = REF_PRODUCTS | REF_BEHALF_OFS | REF_RESPONDENTS;
    public static final int REF_ACCOUNT = 8;

    public static final int MAX_PRODUCTS_COUNT = 20;

    @Getter
    @Setter
    @DatabaseField(column = "gid")
    private String gid;
    @Getter
    @Setter
    @DatabaseField(column = "title")
    private String title;
    @Getter
    @Setter
    @DatabaseField(column = "description")
    private String description;
    @Getter
    @Setter
    @DatabaseField(column = "currency")
    private String currency;
    @Getter
    @Setter
    @DatabaseField(column = "due_by")
    private long dueByTimestamp;
    @Getter
    @Setter
    @DatabaseField(column = "mandatory")
    private boolean mandatory;
    @Getter
    @Setter
    @DatabaseField(column = "expired")
    private boolean expired;
    @Getter
    @Setter
    @DatabaseField(column = "base_price", ignorable = true)
    private long basePrice;
    @Getter
    @Setter
    @DatabaseField(column = "base_total", ignorable = true)
    private long baseTotal;
    /**
     * Kept as a nullable Boolean so that "unset" differs from false. canIgnoreColumnToSave treats
     * the column as ignorable only while it is null, and isPayerPaysFee reads null as true.
     */
    @Setter
    @DatabaseField(column = "payer_pays_fee", ignorable = true)
    private Boolean payerPaysFee;
    /**
     * Starts non-null, so the provider column is reported as ignorable only after
     * setProvider(null); hasDetails also needs it non-empty.
     */
    @Getter
    @Setter
    @DatabaseField(column = "provider", ignorable = true)
    private String provider = "STRIPE";
    @Getter
    @Setter
    @DatabaseField(column = "account_gid", ignorable = true)
    private String accountGid;
    @Getter
    @Setter
    @DatabaseField(column = "account_name", ignorable = true)
    private String accountName;

    /**
     * Loaded in ascending order_index. Products whose deleted flag is set stay in this list;
     * getProducts(true) and getProductsCount(true) filter them out.
     */
    @OneToMany(id = REF_PRODUCTS, cascadeLoadRefMask = 0, cascadeSaveRefMask = 0, sourceColumn = "gid", targetColumn = "payment_gid", loadOrder = "order_index ASC")
    @Setter
    private ArrayList<PaymentProduct> products;

    @OneToMany(id = REF_BEHALF_OFS, cascadeLoadRefMask = 0, cascadeSaveRefMask = 0, sourceColumn = "gid", targetColumn = "payment_gid")
    @Getter
    @Setter
    private ArrayList<PaymentBehalfOf> behalfOfs;

    @OneToMany(id = REF_RESPONDENTS, cascadeLoadRefMask = REF_BEHALF_OFS | REF_RESPONDENTS, cascadeSaveRefMask = 0, sourceColumn = "gid", targetColumn = "payment_gid")
    @Getter
    @Setter
    private ArrayList<PaymentRespondent> respondents;

    /**
     * Returns true for an ignorable column only while its field holds no value worth saving: a
     * non-positive price or total, or a null Boolean or string. Every other column name, including
     * unknown ones, gives false.
     */
    @Override
    public boolean canIgnoreColumnToSave(String column) {
        switch (column) {
            case "base_price":
                return basePrice <= 0;
            case "base_total":
                return baseTotal <= 0;
            case "payer_pays_fee":
                return payerPaysFee == null;
            case "provider":
                return provider == null;
            case "account_gid":
                return accountGid == null;
            case "account_name":
                return accountName == null;
            default:
                return false;
        }
    }

    /**
     * An unset fee preference defaults to true, so a payment built without setPayerPaysFee reports
     * that the payer pays.
     */
    public boolean isPayerPaysFee() {
        return payerPaysFee != null ? payerPaysFee : true;
    }

    /**
     * Linear scan returning the first product with this GID, or null. Because
     * PaymentProduct.getGid turns a null gid into "", a null productGid never matches any product.
     */
    public PaymentProduct getProduct(String productGid) {
        if (products != null) {
            for (PaymentProduct product : products) {
                if (TextUtils.equals(productGid, product.getGid())) {
                    return product;
                }
            }
        }
        return null;
    }

    public ArrayList<PaymentProduct> getProducts() {
        return getProducts(false);
    }

    /**
     * Without filtering, or when nothing is flagged deleted, this returns the stored list itself
     * (or null), so changes through the result change the payment. Only when deleted products
     * exist is a new list built: 5 products with 2 deleted give a new list of the other 3, in
     * their original order.
     */
    public ArrayList<PaymentProduct> getProducts(boolean excludeDeleted) {
        if (!excludeDeleted || products == null) {
            return products;
        }

        // A first pass counts deleted products, so a list with none is returned without copying
        // and the copy can be presized exactly.
        int deleteCount = 0;
        for (PaymentProduct product : products) {
            if (product.isDeleted()) {
                deleteCount++;
            }
        }
        if (deleteCount <= 0) {
            return products;
        }

        ArrayList<PaymentProduct> array = new ArrayList<>(products.size() - deleteCount);
        for (PaymentProduct product : products) {
            if (!product.isDeleted()) {
                array.add(product);
            }
        }
        return array;
    }

    public int getProductsCount(boolean excludeDeleted) {
        if (products == null) {
            return 0;
        }
        if (!excludeDeleted) {
            return products.size();
        } else {
            int c = 0;
            for (PaymentProduct product : products) {
                if (!product.isDeleted()) {
                    c++;
                }
            }
            return c;
        }
    }

    /**
     * Stamps the product with this payment's gid as it is at call time, possibly null. A later
     * setGid does not reach products already added.
     */
    public void addProduct(PaymentProduct product) {
        if (products == null) {
            products = new ArrayList<>();
        }
        product.setPaymentGid(gid);
        products.add(product);
    }

    public void removeProduct(PaymentProduct product) {
        if (products != null) {
            products.remove(product);
        }
    }

    public int getBehalfOfsCount() {
        return behalfOfs == null ? 0 : behalfOfs.size();
    }

    public boolean isOnBehalfOf(String memberGid) {
        if (behalfOfs != null) {
            for (PaymentBehalfOf behalfOf : behalfOfs) {
                if (TextUtils.equals(memberGid, behalfOf.getMembershipGid())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first respondent whose membership GID equals memberGid, or null.
     * getResponseType(String), getSelfRespondents and getSelfRespondentsCount all look members up
     * through this.
     */
    public PaymentRespondent getRespondent(String memberGid) {
        if (getRespondents() != null) {
            for (PaymentRespondent respondent : getRespondents()) {
                if (TextUtils.equals(memberGid, respondent.getMembershipGid())) {
                    return respondent;
                }
            }
        }
        return null;
    }

    public PaymentResponseType getResponseType(String meGid) {
        PaymentRespondent respondent = getRespondent(meGid);
        return respondent != null ? respondent.getResponseType() : null;
    }

    /**
     * Combines the responses of behalf-of members only: respondents outside behalfOfs are ignored,
     * and a behalf-of member with no respondent adds to no count. Returns null when behalfOfs is
     * null or empty, when respondents is null, or when no matched respondent had one of the three
     * counted types.
     */
    public PostResponseType getResponseType() {
        if (behalfOfs == null || behalfOfs.isEmpty() || respondents == null) {
            return null;
        }

        int unanswers = 0;
        int paids = 0;
        int declines = 0;

        // Only the first respondent with the same membership GID is counted for each behalf-of
        // member. Every branch ends in a break, so later duplicates are skipped.
        for (PaymentBehalfOf behalfOf : behalfOfs) {
            for (PaymentRespondent respondent : respondents) {
                if (TextUtils.equals(respondent.getMembershipGid(), behalfOf.getMembershipGid())) {
                    PaymentResponseType respondentType = respondent.getResponseType();
                    if (respondentType == PaymentResponseType.UNANSWERED) {
                        unanswers++;
                        break;
                    } else if (respondentType == PaymentResponseType.DECLINED) {
                        declines++;
                        break;
                    } else if (respondentType == PaymentResponseType.PAID) {
                        paids++;
                    }
                    break;
                }
            }
        }

        // Example: with one behalf-of member UNANSWERED and one PAID, an expired optional payment
        // yields ANSWERED. Any other flag combination yields UNANSWERED, because an outstanding
        // answer is ranked first there.
        if (this.expired && !this.mandatory) {
            // Expired optional payments rank paid answers first
            if (paids > 0) {
                return PostResponseType.ANSWERED;
            }
            if (declines > 0) {
                return PostResponseType.DECLINED;
            }
            if (unanswers > 0) {
                return PostResponseType.UNANSWERED;
            }
        } else {
            if (unanswers > 0) {
                return PostResponseType.UNANSWERED;
            }
            if (paids > 0) {
                return PostResponseType.ANSWERED;
            }
            if (declines > 0) {
                return PostResponseType.DECLINED;
            }
        }

        return null;
    }

    /**
     * Counts across all respondents, not only behalf-of members; passing null counts respondents
     * whose type is null.
     */
    public int getRespondentsCount(PaymentResponseType responseType) {
        int c = 0;
        if (respondents != null) {
            for (PaymentRespondent respondent : respondents) {
                if (respondent.getResponseType() == responseType) {
                    c++;
                }
            }
        }
        return c;
    }

    /**
     * Respondents for the behalf-of members, in behalfOfs order. Members without a respondent are
     * skipped, and two behalf-of entries with the same GID add the same respondent twice. The
     * capacity is the behalf-of count, the most entries the list can reach.
     */
    public ArrayList<PaymentRespondent> getSelfRespondents() {
        ArrayList<PaymentRespondent> array = new ArrayList<>(getBehalfOfsCount());
        if (behalfOfs != null) {
            for (PaymentBehalfOf behalfOf : behalfOfs) {
                PaymentRespondent respondent = getRespondent(behalfOf.getMembershipGid());
                if (respondent != null) {
                    array.add(respondent);
                }
            }
        }
        return array;
    }

    /**
     * Walks the same way as getSelfRespondents, so it equals that list's size without building it.
     */
    public int getSelfRespondentsCount() {
        int c = 0;
        if (behalfOfs != null) {
            for (PaymentBehalfOf behalfOf : behalfOfs) {
                if (getRespondent(behalfOf.getMembershipGid()) != null) {
                    c++;
                }
            }
        }
        return c;
    }

    public int getRespondentsCount() {
        return respondents == null ? 0 : respondents.size();
    }

    @Override
    public void setGid(@Nullable String gid) {
        this.gid = gid;
    }

    @NotNull
    @Override
    public String getGid() {
        // Never returns null: a missing gid reads as "", so equals and hashCode treat a null gid
        // and an empty gid alike.
        return gid != null ? gid : "";
    }

    public void clearProducts() {
        if (products != null) {
            products.clear();
        }
    }

    public boolean hasDetails() {
        return !TextUtils.isEmpty(accountGid) && !TextUtils.isEmpty(provider);
    }

    protected boolean canEqual(Object other) {
        return other instanceof Payment;
    }

    /**
     * Follows the canEqual pattern: the other side's canEqual must also accept this object, so a
     * subclass overriding canEqual can refuse equality in both directions.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Payment)) {
            return false;
        }
        Payment that = (Payment) other;
        if (!that.canEqual(this)) {
            return false;
        }
        if (getDueByTimestamp() != that.getDueByTimestamp()
                || isMandatory() != that.isMandatory()
                || isExpired() != that.isExpired()
                || getBasePrice() != that.getBasePrice()
                || getBaseTotal() != that.getBaseTotal()) {
            return false;
        }
        // Lists compare element by element through ArrayList.equals, so order and deleted products
        // both matter, and a null list differs from an empty one.
        return same(payerPaysFee, that.payerPaysFee)
                && same(getProducts(), that.getProducts())
                && same(getBehalfOfs(), that.getBehalfOfs())
                && same(getRespondents(), that.getRespondents())
                && same(getGid(), that.getGid())
                && same(getTitle(), that.getTitle())
                && same(getDescription(), that.getDescription())
                && same(getCurrency(), that.getCurrency())
                && same(getAccountGid(), that.getAccountGid())
                && same(getAccountName(), that.getAccountName())
                && same(getProvider(), that.getProvider());
    }

    @Override
    public int hashCode() {
        // Mixes the same values equals compares, read through the same getters, so equal payments
        // hash alike. Booleans add 79 or 97, nulls add 43, and each long is folded to int by XOR
        // of its high and low halves.
        final int prime = 59;
        int result = 1;
        result = result * prime + (int) (dueByTimestamp ^ (dueByTimestamp >>> 32));
        result = result * prime + (isMandatory() ? 79 : 97);
        result = result * prime + (isExpired() ? 79 : 97);
        result = result * prime + (int) (basePrice ^ (basePrice >>> 32));
        result = result * prime + (int) (baseTotal ^ (baseTotal >>> 32));
        result = result * prime + hash(payerPaysFee);
        result = result * prime + hash(getProducts());
        result = result * prime + hash(getBehalfOfs());
        result = result * prime + hash(getRespondents());
        result = result * prime + hash(getGid());
        result = result * prime + hash(getTitle());
        result = result * prime + hash(getDescription());
        result = result * prime + hash(getCurrency());
        result = result * prime + hash(getAccountGid());
        result = result * prime + hash(getAccountName());
        result = result * prime + hash(getProvider());
        return result;
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static int hash(Object value) {
        return value == null ? 43 : value.hashCode();
    }

}
