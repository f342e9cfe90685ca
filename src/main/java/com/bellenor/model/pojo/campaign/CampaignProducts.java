/*
 * Holds the page data for a product set: title, description, delivery time, a product list and
 * learn-more text and link. It is parsed from JSON with a Gson that maps only @Expose fields, and
 * that also covers the nested CampaignProduct entries. Key names a product set by id and Type, and
 * its equals and hashCode make it usable as a hash key.
 */
package com.bellenor.model.pojo.campaign;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.bellenor.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public class CampaignProducts implements Serializable {

    private static final long serialVersionUID = 3829546145385777922L;

    @Expose
    private String description;
    @Expose
    private String title;
    @Expose
    private String deliveryTime;
    @Expose
    private ArrayList<CampaignProduct> products;
    @Expose
    private String learnMoreDesc;
    @Expose
    private String learnMoreLink;

    /**
     * Two Keys are equal when both id and type match. id must not be null, because equals and
     * hashCode call methods on it.
     */
    public static class Key implements Serializable {

        private static final long serialVersionUID = -1269278504701167559L;

        public enum Type {

            TEMPLATE,
            CAMPAIGN,
        }

        private final String id;
        private final Type type;

        public Key(String id, Type type) {
            this.id = id;
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public Type getType() {
            return type;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            } else if (obj instanceof Key) {
                Key other = (Key) obj;
                // Enum constants are unique, so == compares the types.
                return type == other.type && id.equals(other.id);
            } else {
                // Object.equals is identity, and this != obj here, so any object that is not a Key
                // gives false.
                return super.equals(obj);
            }
        }

        @Override
        public int hashCode() {
            // Built from the same two fields as equals, so equal keys always give the same hash.
            return id.hashCode() * 31 + type.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            // Joins the type name and the id with no separator. For example, TEMPLATE with "42"
            // gives "TEMPLATE42".
            return type + id;
        }
    }

    public static CampaignProducts fromJson(String s) {
        return JsonUtils.fromJson(gson(), s, CampaignProducts.class);
    }

    public static CampaignProducts fromJson(JsonElement jsonElement) {
        return JsonUtils.fromJson(gson(), jsonElement, CampaignProducts.class);
    }

    public static Gson gson() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDescription() {
        return description;
    }

    public String getLearnMoreDesc() {
        return learnMoreDesc;
    }

    public String getLearnMoreLink() {
        return learnMoreLink;
    }

    public ArrayList<CampaignProduct> getProducts() {
        return products;
    }

    /**
     * Gives 0 when products is null, as it is when the JSON has no products key.
     */
    public int getProductsCount() {
        return products != null ? products.size() : 0;
    }

    public String getTitle() {
        return title;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLearnMoreDesc(String learnMoreDesc) {
        this.learnMoreDesc = learnMoreDesc;
    }

    public void setLearnMoreLink(String learnMoreLink) {
        this.learnMoreLink = learnMoreLink;
    }

    public void setProducts(ArrayList<CampaignProduct> products) {
        this.products = products;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
