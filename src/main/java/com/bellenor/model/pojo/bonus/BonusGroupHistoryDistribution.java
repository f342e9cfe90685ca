/*
 * Plain bean for one partner's share of a bonus: an amount with its currency, plus the partner's
 * id, name and logo URL. It is filled and read only through setters and getters and has no parcel
 * or serialization support of its own.
 */
package com.bellenor.model.pojo.bonus;

public class BonusGroupHistoryDistribution {

    /**
     * Primitive, so an unset amount reads as 0 rather than null.
     */
    private long amount;
    private String currency;
    private String partnerId;
    private String partnerLogoUrl;
    private String partnerName;

    public long getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPartnerLogoUrl() {
        return partnerLogoUrl;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPartnerLogoUrl(String partnerLogoUrl) {
        this.partnerLogoUrl = partnerLogoUrl;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

}
