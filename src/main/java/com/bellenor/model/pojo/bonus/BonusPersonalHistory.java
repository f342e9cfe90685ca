package com.bellenor.model.pojo.bonus;

/**
 * A cashback purchase of the user's own bonus history (core/v1/bonus/transactions). A null id marks an entry
 * that has no receipt to open.
 */
public class BonusPersonalHistory extends BonusHistory {
    private String id;
    private long timestamp;
    private String storeName;
    private int color;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
