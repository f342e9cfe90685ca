/*
 * Converts payment receipts between the PaymentReceipt entity and a Gson-mapped JSON shape,
 * including the receipt's line items. Parsing goes from a JsonElement through Gson into
 * JsonPaymentReceipt, then copyTo fills a fresh entity of the requested class. Serialising goes
 * the other way through fromEntity and copyFrom. The nested JsonItem does the same field copy for
 * each line item, and the receipt's copy methods loop over the item list in order.
 */
package com.bellenor.controller.business.json;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;
import com.bellenor.model.entities.PaymentReceipt;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;

@Keep
public class JsonPaymentReceipt {

    private static final String TAG = "JsonPaymentReceipt";

    /**
     * Carries the entity's gid; copyFrom and copyTo map it both ways.
     */
    public String id;
    public String simpleId;
    public String payoutProvider;
    public String currency;
    public String status;
    public String statementDescription;
    public String name;
    public String group;
    public String payerName;
    public String payerEmail;
    public String payerPhoneNumber;
    public String recipientName;
    public String recipientEmail;
    public String recipientPhoneNumber;
    public String recipientClubName;
    public String payoutMethod;
    public String payoutMethodName;
    public String paymentSource;
    /**
     * Holds the receipt time as a UTC string; the copy methods convert it with DateUtils to and
     * from the entity's timestamp.
     */
    public String timestamp;
    /**
     * Amounts are whole long values copied unchanged; no scaling happens here.
     */
    public long total;
    public long fee;
    public String behalfOfName;
    public String behalfOfMembershipId;
    public String behalfOfProfileId;

    public int instalmentNumber;
    public int numInstalments;

    /**
     * Null when the receipt had no item list; copyTo then clears the entity's items as well.
     */
    public ArrayList<JsonItem> items;

    /**
     * Returns null for a null entity rather than an empty JSON object.
     */
    public static JsonPaymentReceipt fromEntity(PaymentReceipt entity) {
        if (entity == null) {
            return null;
        }
        JsonPaymentReceipt json = new JsonPaymentReceipt();
        json.copyFrom(entity);
        return json;
    }

    /**
     * Builds a plain PaymentReceipt; use the two-argument form to build a subclass.
     */
    public static PaymentReceipt toEntity(JsonElement element) {
        return toEntity(element, PaymentReceipt.class);
    }

    public static ArrayList<PaymentReceipt> toEntityArray(JsonElement element) {
        return toEntityArray(element, PaymentReceipt.class);
    }

    /**
     * A null entity leaves every field as it was.
     */
    public void copyFrom(PaymentReceipt entity) {
        if (entity == null) {
            return;
        }

        id = entity.getGid();
        simpleId = entity.getSimpleId();
        payoutProvider = entity.getPayoutProvider();
        currency = entity.getCurrency();
        status = entity.getStatus();
        statementDescription = entity.getStatement();
        name = entity.getName();
        group = entity.getGroupName();
        payerName = entity.getPayerName();
        payerEmail = entity.getPayerEmail();
        payerPhoneNumber = entity.getPayerPhoneNumber();
        recipientName = entity.getRecipientName();
        recipientEmail = entity.getRecipientEmail();
        recipientPhoneNumber = entity.getRecipientPhoneNumber();
        recipientClubName = entity.getRecipientClubName();
        behalfOfName = entity.getBehalfOfName();
        behalfOfMembershipId = entity.getBehalfOfMemberGid();
        behalfOfProfileId = entity.getBehalfOfProfileGid();
        payoutMethod = entity.getPayoutMethodGid();
        payoutMethodName = entity.getPayoutMethodName();
        paymentSource = entity.getPaymentSource();
        // Converts the entity timestamp so the JSON carries a string, not a number.
        timestamp = DateUtils.utcTimestampToUtcString(entity.getTimestamp());
        total = entity.getTotal();
        fee = entity.getFee();
        instalmentNumber = entity.getInstalmentNumber();
        numInstalments = entity.getNumInstalments();

        // When the entity has no items, the items field is not reset, so a reused instance keeps
        // its earlier list.
        if (entity.getItems() != null) {
            items = new ArrayList<>(entity.getItems().size());
            for (PaymentReceipt.Item item : entity.getItems()) {
                JsonItem jitem = new JsonItem();
                jitem.copyFrom(item);
                items.add(jitem);
            }
        }
    }

    /**
     * The entity must be non-null. Every field is overwritten, including with nulls and zeros, so
     * values already on the entity are not kept.
     */
    public void copyTo(PaymentReceipt entity) {
        entity.setGid(id);
        entity.setSimpleId(simpleId);
        entity.setPayoutProvider(payoutProvider);
        entity.setCurrency(currency);
        entity.setStatus(status);
        entity.setStatement(statementDescription);
        entity.setName(name);
        entity.setGroupName(group);
        entity.setPayerName(payerName);
        entity.setPayerEmail(payerEmail);
        entity.setPayerPhoneNumber(payerPhoneNumber);
        entity.setRecipientName(recipientName);
        entity.setRecipientEmail(recipientEmail);
        entity.setRecipientPhoneNumber(recipientPhoneNumber);
        entity.setRecipientClubName(recipientClubName);
        entity.setBehalfOfName(behalfOfName);
        entity.setBehalfOfMemberGid(behalfOfMembershipId);
        entity.setBehalfOfProfileGid(behalfOfProfileId);
        entity.setPayoutMethodGid(payoutMethod);
        entity.setPayoutMethodName(payoutMethodName);
        entity.setPaymentSource(paymentSource);
        entity.setTimestamp(DateUtils.utcStringToUtcTimestamp(timestamp));
        entity.setTotal(total);
        entity.setFee(fee);
        entity.setInstalmentNumber(instalmentNumber);
        entity.setNumInstalments(numInstalments);

        // A null list sets the entity's items to null, not to an empty list.
        if (items != null) {
            ArrayList<PaymentReceipt.Item> entityItems = new ArrayList<>(items.size());
            for (JsonItem jitem : items) {
                PaymentReceipt.Item item = new PaymentReceipt.Item();
                jitem.copyTo(item);
                entityItems.add(item);
            }
            entity.setItems(entityItems);
        } else {
            entity.setItems(null);
        }
    }

    /**
     * Any exception or error from parsing or copying is logged and yields null, so callers only
     * have to check for null.
     */
    public static <T extends PaymentReceipt> T toEntity(JsonElement element, Class<T> cls) {
        try {
            JsonPaymentReceipt json = JsonUtils.gson().fromJson(element, JsonPaymentReceipt.class);
            return toEntity(json, cls);
        } catch (Throwable e) {
            Logger.getDefault().loge(e);
            return null;
        }
    }

    /**
     * A null element logs a warning and returns null.
     */
    public static <T extends PaymentReceipt> ArrayList<T> toEntityArray(JsonElement element, Class<T> cls) {
        if (element == null) {
            Logger.logw(TAG, "json element is null");
            return null;
        }
        ArrayList<T> entityArray = null;
        try {
            // If Gson or the copy fails partway, the catch logs it and the method returns the
            // items built so far, or null if the list was never created.
            JsonPaymentReceipt[] jsonArray = JsonUtils.gson().fromJson(element, JsonPaymentReceipt[].class);
            entityArray = new ArrayList<>(jsonArray.length);
            for (JsonPaymentReceipt json : jsonArray) {
                // An entity that cannot be instantiated is added as null, so the list can hold
                // null entries.
                entityArray.add(toEntity(json, cls));
            }
        } catch (Throwable e) {
            Logger.loge(TAG, "invalid json", e);
        }
        return entityArray;
    }

    public static PaymentReceipt toEntity(JsonPaymentReceipt json) {
        return toEntity(json, PaymentReceipt.class);
    }

    /**
     * Needs a class with an accessible no-argument constructor. Only instantiation and access
     * failures are caught here, giving null. A null json throws from copyTo.
     */
    public static <T extends PaymentReceipt> T toEntity(JsonPaymentReceipt json, Class<T> cls) {
        T entity = null;
        try {
            entity = cls.newInstance();
            json.copyTo(entity);
        } catch (InstantiationException | IllegalAccessException e) {
            Logger.getDefault().loge(e);
        }
        return entity;
    }

    // ========================================================================
    // JsonItem
    // ========================================================================

    @Keep
    public static class JsonItem {

        public String description;
        public String category;
        public long amount;
        public int quantity;

        /**
         * A null item is ignored and leaves the fields unchanged.
         */
        public void copyFrom(PaymentReceipt.Item entity) {
            if (entity == null) {
                return;
            }
            description = entity.getDescription();
            category = entity.getCategory();
            amount = entity.getAmount();
            quantity = entity.getQuantity();
        }

        /**
         * Overwrites all four item fields on a non-null target item.
         */
        public void copyTo(PaymentReceipt.Item entity) {
            entity.setDescription(description);
            entity.setCategory(category);
            entity.setAmount(amount);
            entity.setQuantity(quantity);
        }
    }
}
