/*
 * Converts payments in both directions between the server JSON shape and the Payment entity.
 * Incoming elements are parsed by Gson into the public fields and nested classes. toEntity then
 * builds a Payment with its products, behalf-of memberships and respondents, and tags each child
 * with the given payment gid. Products and respondents also get their array position as an order
 * index. toJsonObject goes the other way but writes fewer fields: the core fields, the products
 * from getProducts(true), and each respondent reduced to its member id. It does not write expired,
 * currency, accountName or behalfOfIds.
 */
package com.bellenor.controller.business.json;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.bellenor.db.schema.type.PaymentResponseType;
import com.bellenor.model.entities.Payment;
import com.bellenor.model.entities.PaymentBehalfOf;
import com.bellenor.model.entities.PaymentProduct;
import com.bellenor.model.entities.PaymentRespondent;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.JsonUtils;
import com.bellenor.utils.Logger;

import java.util.ArrayList;

@Keep
public class JsonPayment {
    private static final String TAG = "JsonPayment";

    public String title;
    public String description;
    public String dueBy;
    /**
     * Primitive booleans and longs here default to false and 0 when the key is missing.
     * payerPaysFee is boxed and may be null.
     */
    public boolean mandatory;
    public boolean expired;

    public String accountId;
    public String provider;

    public long basePrice;
    public Boolean payerPaysFee;
    public String accountName;

    public long total;
    public String currency;
    public JsonProduct[] optionalProducts;

    public String[] behalfOfIds;
    public JsonRespondent[] respondents;

    /**
     * Mirrors one respondent entry. In the summary products, q is copied into the entity product's
     * quantity.
     */
    @Keep
    public static class JsonRespondent {
        public String memberId;
        public String response;
        public long totalPaid;
        
        public Summary summary;

        @Keep
        public static class Summary {
            public long price;
            public Product[] products;

            @Keep
            public static class Product {
                public String id;
                public long price;
                public int q;
            }
        }
    }

    /**
     * One optional product as it arrives. The deleted flag and total are copied onto the entity
     * unchanged.
     */
    @Keep
    public static class JsonProduct {
        public String id;
        public String name;
        public int maxQuantity;
        public long price;
        public long total;
        public boolean deleted;
    }

    /**
     * Returns null for a null element and for any Throwable raised while parsing or mapping, after
     * logging it.
     */
    public static Payment toEntity(JsonElement element, String gid) {
        Payment res = null;

        if (element != null) {
            try {
                JsonPayment json = JsonUtils.gson().fromJson(element, JsonPayment.class);
                res = toEntity(json, gid);
            }
            catch (Throwable ex) {
                Logger.loge(TAG, "invalid json", ex);
            }
        } else {
            Logger.logw(TAG, "json element is null");
        }

        return res;
    }

    /**
     * A null payment gives null. The due-by timestamp is turned back into a UTC string through
     * DateUtils.
     */
    public static JsonObject toJsonObject(Payment payment) {
        if (payment == null) {
            return null;
        }
        JsonObject res = new JsonObject();
        res.addProperty("title", payment.getTitle());
        res.addProperty("description", payment.getDescription());
        res.addProperty("dueBy", DateUtils.utcTimestampToUtcString(payment.getDueByTimestamp()));
        res.addProperty("mandatory", payment.isMandatory());
        res.addProperty("accountId", payment.getAccountGid());
        res.addProperty("provider", payment.getProvider());
        res.addProperty("basePrice", payment.getBasePrice());
        res.addProperty("payerPaysFee", payment.isPayerPaysFee());
        res.addProperty("total", payment.getBaseTotal());
        
        JsonArray options = new JsonArray();
        // Only the products returned by getProducts(true) are written. The optionalProducts array
        // is always added, even when it is empty.
        if (payment.getProductsCount(true) > 0) {
            for (PaymentProduct entity : payment.getProducts(true)) {
                JsonObject option = new JsonObject();
                // Products with a null or empty gid are written without an "id" key.
                if (!TextUtils.isEmpty(entity.getGid())) {
                    option.addProperty("id", entity.getGid());
                }
                option.addProperty("name", entity.getName());
                option.addProperty("price", entity.getPrice());
                option.addProperty("total", entity.getTotal());
                // maxQuantity is written only when it is above 1. For example, a product with
                // maxQuantity 1 or 0 goes out without that key.
                if (entity.getMaxQuantity() > 1) {
                    option.addProperty("maxQuantity", entity.getMaxQuantity());
                }
                options.add(option);
            }
        }
        res.add("optionalProducts", options);
        
        // Only each respondent's membership gid is written. Response, totals and summaries are not
        // serialized. A null respondents list gives an empty array.
        JsonArray respondents = new JsonArray();
        if (payment.getRespondents() != null) {
            for (PaymentRespondent entity : payment.getRespondents()) {
                JsonObject option = new JsonObject();
                option.addProperty("memberId", entity.getMembershipGid());
                respondents.add(option);
            }
        }
        res.add("respondents", respondents);
        
        return res;
    }
    
    /**
     * Maps the three known response strings to enum values. Any other value, including null,
     * returns null, and that null is stored as the respondent's response type.
     */
    private static PaymentResponseType responseType(String raw) {
        if (raw != null) {
            switch (raw) {
                case "unanswered" : return PaymentResponseType.UNANSWERED;
                case "paid" : return PaymentResponseType.PAID;
                case "declined" : return PaymentResponseType.DECLINED;
            }
        }
        
        return null;
    }

    /**
     * The json argument must not be null. Products, behalf-ofs and respondents are always set, as
     * empty lists when their arrays are absent. Each child gets the given gid as its payment gid,
     * not a value from the JSON.
     */
    public static Payment toEntity(JsonPayment json, String gid) {
        Payment res = new Payment();
        res.setGid(gid);
        res.setTitle(json.title);
        res.setDescription(json.description);
        res.setDueByTimestamp(DateUtils.utcStringToUtcTimestamp(json.dueBy));
        res.setExpired(json.expired);

        res.setAccountGid(json.accountId);
        res.setAccountName(json.accountName);
        res.setProvider(json.provider);

        res.setBasePrice(json.basePrice);
        res.setPayerPaysFee(json.payerPaysFee);
        res.setMandatory(json.mandatory);
        res.setBaseTotal(json.total);
        res.setCurrency(json.currency);

        // Products.
        int cntProducts = json.optionalProducts != null ? json.optionalProducts.length : 0;
        ArrayList<PaymentProduct> products = new ArrayList<>(cntProducts);
        if (cntProducts > 0) {
            // The index loop lets each product keep its array position as its order index. For
            // example, the third product gets index 2.
            for (int i = 0; i < cntProducts; i++) {
                JsonProduct jsonProduct = json.optionalProducts[i];

                PaymentProduct product = new PaymentProduct();
                product.setPaymentGid(gid);
                product.setGid(jsonProduct.id);
                product.setName(jsonProduct.name);
                product.setMaxQuantity(jsonProduct.maxQuantity);
                product.setPrice(jsonProduct.price);
                product.setTotal(jsonProduct.total);
                product.setDeleted(jsonProduct.deleted);
                product.setOrderIndex(i);

                products.add(product);
            }
        }
        res.setProducts(products);

        // Behalf of's.
        int cntBehalfOfs = json.behalfOfIds != null ? json.behalfOfIds.length : 0;
        ArrayList<PaymentBehalfOf> behalfOfs = new ArrayList<>(cntBehalfOfs);
        if (cntBehalfOfs > 0) {
            // Each behalf-of entry carries only the payment gid and one membership id.
            for (String behalfOfId : json.behalfOfIds) {
                PaymentBehalfOf behalfOf = new PaymentBehalfOf();
                behalfOf.setPaymentGid(gid);
                behalfOf.setMembershipGid(behalfOfId);
                behalfOfs.add(behalfOf);
            }
        }
        res.setBehalfOfs(behalfOfs);

        // Respondents.
        int cntRespondents = json.respondents != null ? json.respondents.length : 0;
        ArrayList<PaymentRespondent> respondents = new ArrayList<>(cntRespondents);
        if (cntRespondents > 0) {
            for (int i = 0; i < cntRespondents; i++) {
                JsonRespondent jsonRespondent = json.respondents[i];

                PaymentRespondent respondent = new PaymentRespondent();
                // The order index records the respondent's position in the JSON array, just like
                // products.
                respondent.setOrderIndex(i);
                respondent.setPaymentGid(gid);
                respondent.setMembershipGid(jsonRespondent.memberId);
                respondent.setResponseType(responseType(jsonRespondent.response));
                respondent.setTotalPaid(jsonRespondent.totalPaid);
                
                // The summary is set only when present. If summary.products is absent, the
                // summary's product list is never assigned.
                if (jsonRespondent.summary != null) {
                    PaymentRespondent.Summary summary = new PaymentRespondent.Summary();
                    summary.setPrice(jsonRespondent.summary.price);
                    if (jsonRespondent.summary.products != null) {
                        // The list is presized to the product count, and the loop below appends to
                        // it through getProducts().
                        summary.setProducts(new ArrayList<>(jsonRespondent.summary.products.length));
                        for (JsonRespondent.Summary.Product in : jsonRespondent.summary.products) {
                            PaymentRespondent.Summary.Product out = new PaymentRespondent.Summary.Product();
                            out.setId(in.id);
                            out.setPrice(in.price);
                            out.setQuantity(in.q);
                            summary.getProducts().add(out);
                        }
                    }
                    respondent.setSummary(summary);
                }

                respondents.add(respondent);
            }
        }
        res.setRespondents(respondents);

        return res;
    }

}
