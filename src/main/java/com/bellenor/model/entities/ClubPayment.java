package com.bellenor.model.entities;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.db.schema.type.BillingCycle;
import com.bellenor.db.schema.type.ClubPaymentSchedule;
import com.bellenor.db.schema.type.PostResponseType;
import com.bellenor.feature.subscription.model.entity.SubscriptionEntity;
import com.bellenor.model.Persistence;
import com.bellenor.model.Persistent;
import com.bellenor.model.pojo.Currency;
import com.bellenor.model.sort.LocaleStringComparator;
import com.bellenor.utils.LocaleTextComparator;
import com.bellenor.utils.StringUtils;

import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import lombok.Generated;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ClubPayment extends Entity implements Entity.Remotable {

    @DatabaseField(column = "gid")
    private String gid;

    @DatabaseField(column = "title")
    private String title;

    @DatabaseField(column = "description", ignorable = true)
    private String description;

    @DatabaseField(column = "due_date", ignorable = true)
    private Long dueDate;

    @DatabaseField(column = "club_name")
    private String clubName;

    @DatabaseField(column = "club_logo", ignorable = true)
    private String clubLogo;

    @DatabaseField(column = "owner_name", ignorable = true)
    private String ownerName;

    @DatabaseField(column = "owner_email", ignorable = true)
    private String ownerEmail;

    @DatabaseField(column = "currency")
    private String currency;

    @DatabaseField(column = "unanswered")
    private boolean unanswered;

    @DatabaseField(column = "schedule")
    private ClubPaymentSchedule schedule;

    @DatabaseField(column = "billing_cycle")
    private BillingCycle billingCycle;

    @DatabaseField(column = "schedule_periods")
    private int schedulePeriods;

    // Family Discount Rate, in percent; 20: 20%
    @DatabaseField(column = "fdr", ignorable = true)
    private Integer familyDiscountRate;

    // Family Discount Maximum Price: the maximum total price without discount
    @DatabaseField(column = "fdmp", ignorable = true)
    private Long familyDiscountMaxPrice;

    // Potential discount sum from the server
    @DatabaseField(column = "pfd", ignorable = true)
    private Long potentialFamilyDiscount;

    @DatabaseField(column = "use_exact_format", ignorable = true)
    private Boolean useExactFormat;

    @DatabaseField(column = "fee_settings", ignorable = true)
    private byte[] feeSettingsBytes;

    private transient FeeSettings feeSettings;

    @DatabaseField(column = "respondents", ignorable = true)
    private byte[] respondentsBytes;

    private transient List<Respondent> respondents;

    @DatabaseField(column = "receipts", ignorable = true)
    private byte[] receiptsBytes;

    private transient List<PaymentReceipt> receipts;

    @DatabaseField(column = "subscriptions", ignorable = true)
    private byte[] subscriptionGidsBytes;

    private transient List<String> subscriptionGids;

    private transient List<SubscriptionEntity> subscriptions;

    @Override
    public boolean canIgnoreColumnToSave(String column) {
        switch (column) {
        case "description":
            return description == null;
        case "owner_name":
            return ownerName == null;
        case "owner_email":
            return ownerEmail == null;
        case "club_logo":
            return clubLogo == null;
        case "due_date":
            return dueDate == null;
        case "fdr":
            return familyDiscountRate == null;
        case "fdmp":
            return familyDiscountMaxPrice == null;
        case "pfd":
            return potentialFamilyDiscount == null;
        case "use_exact_format":
            return useExactFormat == null;
        case "respondents":
            return respondentsBytes == null;
        case "receipts":
            return receiptsBytes == null;
        case "subscriptions":
            return subscriptionGidsBytes == null;
        default:
            return false;
        }
    }

    @Override
    public @NotNull String getGid() {
        return gid != null ? gid : "";
    }

    @Override
    public void setGid(@Nullable String gid) {
        this.gid = gid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getDueDate() {
        return dueDate;
    }

    public void setDueDate(Long dueDate) {
        this.dueDate = dueDate;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getClubLogo() {
        return clubLogo;
    }

    public void setClubLogo(String clubLogo) {
        this.clubLogo = clubLogo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerEmail() {
        return ownerEmail;
    }

    public void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isUnanswered() {
        return unanswered;
    }

    public void setUnanswered(boolean unanswered) {
        this.unanswered = unanswered;
    }

    public ClubPaymentSchedule getSchedule() {
        return schedule;
    }

    public void setSchedule(ClubPaymentSchedule schedule) {
        this.schedule = schedule;
    }

    public BillingCycle getBillingCycle() {
        return billingCycle;
    }

    public void setBillingCycle(BillingCycle billingCycle) {
        this.billingCycle = billingCycle;
    }

    public int getSchedulePeriods() {
        return schedulePeriods;
    }

    public void setSchedulePeriods(int schedulePeriods) {
        this.schedulePeriods = schedulePeriods;
    }

    public int getFamilyDiscountRate() {
        return familyDiscountRate != null ? familyDiscountRate : 0;
    }

    public void setFamilyDiscountRate(Integer familyDiscountRate) {
        this.familyDiscountRate = familyDiscountRate;
    }

    public long getFamilyDiscountMaxPrice() {
        return familyDiscountMaxPrice != null ? familyDiscountMaxPrice : 0;
    }

    public void setFamilyDiscountMaxPrice(Long familyDiscountMaxPrice) {
        this.familyDiscountMaxPrice = familyDiscountMaxPrice;
    }

    public Long getPotentialFamilyDiscount() {
        return potentialFamilyDiscount;
    }

    public void setPotentialFamilyDiscount(Long potentialFamilyDiscount) {
        this.potentialFamilyDiscount = potentialFamilyDiscount;
    }

    public boolean isUseExactFormat() {
        return useExactFormat != null ? useExactFormat : true;
    }

    public void setUseExactFormat(Boolean useExactFormat) {
        this.useExactFormat = useExactFormat;
    }

    public FeeSettings getFeeSettings() {
        if (feeSettings == null && feeSettingsBytes != null) {
            feeSettings = Persistence.unmarshal(feeSettingsBytes, FeeSettings.class);
        }
        return feeSettings;
    }

    public void setFeeSettings(FeeSettings feeSettings) {
        this.feeSettings = feeSettings;
        this.feeSettingsBytes = Persistence.marshal(feeSettings);
    }

    public List<Respondent> getRespondents() {
        if (respondents == null && respondentsBytes != null) {
            respondents = Persistence.unmarshalList(respondentsBytes, Respondent.class);
        }
        return respondents;
    }

    public int getRespondentsCount() {
        List<Respondent> list = getRespondents();
        return list != null ? list.size() : 0;
    }

    public void setRespondents(List<Respondent> respondents) {
        if (respondents != null) {
            this.respondents = new ArrayList<>(respondents);
            this.respondentsBytes = Persistence.marshalList(respondents);
        } else {
            this.respondents = null;
            this.respondentsBytes = null;
        }
    }

    public List<PaymentReceipt> getReceipts() {
        if (receipts == null && receiptsBytes != null) {
            receipts = Persistence.unmarshalList(receiptsBytes, PaymentReceipt.class);
        }
        return receipts;
    }

    public int getReceiptsCount() {
        List<PaymentReceipt> list = getReceipts();
        return list != null ? list.size() : 0;
    }

    public void setReceipts(List<PaymentReceipt> receipts) {
        if (receipts != null) {
            this.receipts = Collections.unmodifiableList(receipts);
            this.receiptsBytes = Persistence.marshalList(receipts);
        } else {
            this.receipts = null;
            this.receiptsBytes = null;
        }
    }

    public List<String> getSubscriptionGids() {
        if (subscriptionGids == null && subscriptionGidsBytes != null) {
            subscriptionGids = Arrays.asList(new String(subscriptionGidsBytes, StandardCharsets.UTF_8).split("#"));
        }
        return subscriptionGids;
    }

    public void setSubscriptionGids(List<String> subscriptionGids) {
        this.subscriptionGids = subscriptionGids;
        if (subscriptionGids != null && !subscriptionGids.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < subscriptionGids.size(); i++) {
                sb.append(subscriptionGids.get(i));
                if (i != subscriptionGids.size() - 1) {
                    sb.append("#");
                }
            }

            this.subscriptionGidsBytes = sb.toString().getBytes(StandardCharsets.UTF_8);
        } else {
            this.subscriptionGidsBytes = null;
        }
    }

    public List<SubscriptionEntity> getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(List<SubscriptionEntity> group) {
        subscriptions = group;

        // Fill subscription gids when none are set yet.
        if (subscriptionGids == null || subscriptionGids.isEmpty()) {
            List<String> gids = new ArrayList<>();
            if (group != null) {
                for (SubscriptionEntity e : group) {
                    gids.add(e.getGid());
                }
            }

            setSubscriptionGids(gids);
        }
    }

    public void sort() {
        // Sort respondents by name.
        List<Respondent> list = getRespondents();
        if (list != null) {
            Collections.sort(list, new RespondentComparator());

            // Sort products inside a respondent.
            Comparator<Respondent.Product> comparator = new ProductComparator();
            for (Respondent one : list) {
                if (one.getProducts() != null) {
                    Collections.sort(one.getProducts(), comparator);
                }
            }
        }
    }

    public PostResponseType getResponseType() {
        return unanswered ? PostResponseType.UNANSWERED
                : PostResponseType.ANSWERED;
    }

    public boolean hasDetails() {
        return respondentsBytes != null || receiptsBytes != null;
    }

    public boolean hasProducts() {
        List<Respondent> list = getRespondents();
        if (list != null) {
            for (Respondent respondent: list) {
                if (respondent.getProductsCount() > 0) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean hasOptionalProducts() {
        List<Respondent> list = getRespondents();
        if (list != null) {
            for (Respondent respondent: list) {
                if (respondent.getProductsCount() > 0) {
                    List<Respondent.Product> products = respondent.getProducts();
                    for (Respondent.Product product: products) {
                        if (!product.isMandatory()) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    public boolean hasGainedDiscount() {
        List<PaymentReceipt> list = getReceipts();
        if (list != null) {
            for (PaymentReceipt receipt: list) {
                if (receipt.hasGainedDiscount()) {
                    return true;
                }
            }
        }

        return false;
    }

    @Generated
    protected boolean canEqual(Object other) {
        return other instanceof ClubPayment;
    }

    @Override
    @Generated
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClubPayment)) {
            return false;
        }
        ClubPayment other = (ClubPayment) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (isUnanswered() != other.isUnanswered()) {
            return false;
        }
        if (getSchedulePeriods() != other.getSchedulePeriods()) {
            return false;
        }
        if (!Objects.equals(getDueDate(), other.getDueDate())) {
            return false;
        }
        if (getFamilyDiscountRate() != other.getFamilyDiscountRate()) {
            return false;
        }
        if (getFamilyDiscountMaxPrice() != other.getFamilyDiscountMaxPrice()) {
            return false;
        }
        if (!Objects.equals(getPotentialFamilyDiscount(), other.getPotentialFamilyDiscount())) {
            return false;
        }
        if (!Objects.equals(useExactFormat, other.useExactFormat)) {
            return false;
        }
        if (!Objects.equals(getGid(), other.getGid())) {
            return false;
        }
        if (!Objects.equals(getTitle(), other.getTitle())) {
            return false;
        }
        if (!Objects.equals(getDescription(), other.getDescription())) {
            return false;
        }
        if (!Objects.equals(getClubName(), other.getClubName())) {
            return false;
        }
        if (!Objects.equals(getClubLogo(), other.getClubLogo())) {
            return false;
        }
        if (!Objects.equals(getOwnerName(), other.getOwnerName())) {
            return false;
        }
        if (!Objects.equals(getOwnerEmail(), other.getOwnerEmail())) {
            return false;
        }
        if (!Objects.equals(getCurrency(), other.getCurrency())) {
            return false;
        }
        if (!Objects.equals(getBillingCycle(), other.getBillingCycle())) {
            return false;
        }
        if (!Objects.equals(getSchedule(), other.getSchedule())) {
            return false;
        }
        if (!Arrays.equals(feeSettingsBytes, other.feeSettingsBytes)) {
            return false;
        }
        if (!Arrays.equals(respondentsBytes, other.respondentsBytes)) {
            return false;
        }
        if (!Arrays.equals(receiptsBytes, other.receiptsBytes)) {
            return false;
        }
        return Arrays.equals(subscriptionGidsBytes, other.subscriptionGidsBytes);
    }

    @Override
    @Generated
    public int hashCode() {
        final int prime = 59;
        int result = 1;
        result = result * prime + (isUnanswered() ? 79 : 97);
        result = result * prime + getSchedulePeriods();
        Long dueDateValue = getDueDate();
        result = result * prime + (dueDateValue == null ? 43 : dueDateValue.hashCode());
        result = result * prime + getFamilyDiscountRate();
        long maxPrice = getFamilyDiscountMaxPrice();
        result = result * prime + (int) (maxPrice ^ (maxPrice >>> 32));
        Long potentialDiscount = getPotentialFamilyDiscount();
        result = result * prime + (potentialDiscount == null ? 43 : potentialDiscount.hashCode());
        result = result * prime + (useExactFormat == null ? 43 : useExactFormat.hashCode());
        String gidValue = getGid();
        result = result * prime + (gidValue == null ? 43 : gidValue.hashCode());
        String titleValue = getTitle();
        result = result * prime + (titleValue == null ? 43 : titleValue.hashCode());
        String descriptionValue = getDescription();
        result = result * prime + (descriptionValue == null ? 43 : descriptionValue.hashCode());
        String clubNameValue = getClubName();
        result = result * prime + (clubNameValue == null ? 43 : clubNameValue.hashCode());
        String clubLogoValue = getClubLogo();
        result = result * prime + (clubLogoValue == null ? 43 : clubLogoValue.hashCode());
        String ownerNameValue = getOwnerName();
        result = result * prime + (ownerNameValue == null ? 43 : ownerNameValue.hashCode());
        String ownerEmailValue = getOwnerEmail();
        result = result * prime + (ownerEmailValue == null ? 43 : ownerEmailValue.hashCode());
        String currencyValue = getCurrency();
        result = result * prime + (currencyValue == null ? 43 : currencyValue.hashCode());
        BillingCycle billingCycleValue = getBillingCycle();
        result = result * prime + (billingCycleValue == null ? 43 : billingCycleValue.hashCode());
        ClubPaymentSchedule scheduleValue = getSchedule();
        result = result * prime + (scheduleValue == null ? 43 : scheduleValue.hashCode());
        result = result * prime + Arrays.hashCode(feeSettingsBytes);
        result = result * prime + Arrays.hashCode(respondentsBytes);
        result = result * prime + Arrays.hashCode(receiptsBytes);
        result = result * prime + Arrays.hashCode(subscriptionGidsBytes);
        return result;
    }

    public Price calcPrice(boolean takeServerDiscount, Currency currency) {
        return calcPrice(takeServerDiscount, currency, null);
    }

    public Price calcPrice(boolean takeServerDiscount, Currency currency,
                           Map<String, Set<String>> selectedOptionalProductIdsMap) {
        long totalSum = calcTotalSum(selectedOptionalProductIdsMap);
        long discount = 0;
        if (getFamilyDiscountMaxPrice() > 0) { // From the server
            if (totalSum > getFamilyDiscountMaxPrice()) {
                discount = totalSum - getFamilyDiscountMaxPrice(); // local tip, NOT real price
            }
        } else if (potentialFamilyDiscount != null && !takeServerDiscount) { // From the server
            discount = potentialFamilyDiscount;
        } else if (getFamilyDiscountRate() > 0 && getRespondentsCount() > 1) {
            // The key is the family member id, the value is the paying discount for this family member
            Map<String, Long> familyMemberIdDiscountMap = new HashMap<>(getRespondentsCount());
            // The respondent with the highest own total gets no discount; the others do.
            long maxOwnTotal = 0;
            String maxOwnMemberId = null;

            List<Respondent> list = getRespondents();
            for (Respondent respondent: list) {
                if (respondent.getProductsCount() > 0) {
                    Set<String> selectedProductIds = null;
                    if (selectedOptionalProductIdsMap != null) {
                        selectedProductIds = selectedOptionalProductIdsMap.get(respondent.getMemberId());
                    }

                    long ownDiscount = 0;
                    long ownNonDiscountSum = 0;
                    List<Respondent.Product> products = respondent.getProducts();
                    for (Respondent.Product product: products) {
                        if (selectedOptionalProductIdsMap != null &&
                                !product.isMandatory() &&
                                (selectedProductIds == null ||
                                        !selectedProductIds.contains(product.getId()))) {
                            // Ignore no-mandatory and no-selected product in local calc
                            continue;
                        }

                        long productPrice = product.getPrice();
                        long productDiscount = productPrice * getFamilyDiscountRate() / 100;
                        if (currency != null && currency.getDivisor() > 1) {
                            productDiscount -= productDiscount % currency.getDivisor(); // Round down
                        }
                        ownNonDiscountSum += productPrice;
                        ownDiscount += productDiscount;
                    }

                    if (ownNonDiscountSum > maxOwnTotal) {
                        maxOwnTotal = ownNonDiscountSum;
                        maxOwnMemberId = respondent.getMemberId();
                    }

                    familyMemberIdDiscountMap.put(respondent.getMemberId(), ownDiscount);
                }
            }

            if (maxOwnMemberId != null) {
                // Ignore the discount of the respondent with the highest total
                familyMemberIdDiscountMap.remove(maxOwnMemberId);
            }

            for (Long v: familyMemberIdDiscountMap.values()) {
                discount += v;
            }
        }

        Price price = new Price();
        price.setTotal(totalSum);
        price.setDiscount(discount);
        return price;
    }

    public long calcTotalSum() {
        return calcTotalSum(null);
    }

    public long calcTotalSum(Map<String, Set<String>> selectedOptionalProductIdsMap) {
        long sum = 0;
        List<Respondent> list = getRespondents();
        if (list != null) {
            for (Respondent respondent: list) {
                if (respondent.getProductsCount() > 0) {
                    Set<String> selectedProductIds = null;
                    if (selectedOptionalProductIdsMap != null) {
                        selectedProductIds = selectedOptionalProductIdsMap.get(respondent.getMemberId());
                    }

                    List<Respondent.Product> products = respondent.getProducts();
                    for (Respondent.Product product: products) {
                        if (selectedOptionalProductIdsMap != null &&
                                !product.isMandatory() &&
                                (selectedProductIds == null ||
                                        !selectedProductIds.contains(product.getId()))) {
                            // Ignore no-mandatory and no-selected product in local calc
                            continue;
                        }

                        sum += product.getPrice();
                    }
                }
            }
        }

        return sum;
    }

    public static class Price implements Serializable {

        private long discount;
        private long total;

        public long getDiscount() {
            return discount;
        }

        public void setDiscount(long discount) {
            this.discount = discount;
        }

        public long getTotal() {
            return total;
        }

        public void setTotal(long total) {
            this.total = total;
        }

        public long getSum() {
            return total - discount;
        }
    }

    @Keep
    public static class FeeSettings implements Serializable, Persistent {

        private static final long serialVersionUID = -1832090657604505594L;

        private int fixed;

        private double percentage;

        public FeeSettings() {
            super();
        }

        public int getFixed() {
            return fixed;
        }

        public void setFixed(int fixed) {
            this.fixed = fixed;
        }

        public double getPercentage() {
            return percentage;
        }

        public void setPercentage(double percentage) {
            this.percentage = percentage;
        }

        @Override
        public void readFrom(@NonNull Persistence persistence) throws IOException {
            fixed = persistence.readInt();
            percentage = persistence.readDouble();
        }

        @Override
        public void writeTo(@NonNull Persistence persistence) throws IOException {
            persistence.writeInt(fixed);
            persistence.writeDouble(percentage);
        }
    }

    @Keep
    public static class Respondent implements Serializable, Persistent {

        private static final long serialVersionUID = 7795920646026092403L;

        private String memberId;

        private String memberName;

        private boolean self;

        private List<Product> products;

        public Respondent() {
            super();
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public List<Product> getProducts() {
            return products;
        }

        public int getProductsCount() {
            return products != null ? products.size() : 0;
        }

        public void setProducts(List<Product> products) {
            this.products = products;
        }

        public boolean isSelf() {
            return self;
        }

        public void setSelf(boolean self) {
            this.self = self;
        }

        @Override
        public void readFrom(@NotNull Persistence persistence) throws IOException {
            memberId = persistence.readString();
            memberName = persistence.readString();
            products = persistence.readObjects(Product.class);
            self = persistence.readBoolean();
        }

        @Override
        public void writeTo(@NotNull Persistence persistence) throws IOException {
            persistence.writeString(memberId);
            persistence.writeString(memberName);
            persistence.writeObjects(products);
            persistence.writeBoolean(self);
        }

        @Keep
        public static class Product implements Serializable, Persistent {

            private static final long serialVersionUID = 947479785756495015L;

            private String id;

            private String claimId;

            private String name;

            private String groupName;

            private boolean mandatory;

            private long price;

            private long paid;

            public Product() {
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getClaimId() {
                return claimId;
            }

            public void setClaimId(String claimId) {
                this.claimId = claimId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public boolean isMandatory() {
                return mandatory;
            }

            public void setMandatory(boolean mandatory) {
                this.mandatory = mandatory;
            }

            public long getPrice() {
                return price;
            }

            public void setPrice(long price) {
                this.price = price;
            }

            public long getPaid() {
                return paid;
            }

            public void setPaid(long paid) {
                this.paid = paid;
            }

            @Override
            public void readFrom(@NotNull Persistence persistence) throws IOException {
                id = persistence.readString();
                claimId = persistence.readString();
                name = persistence.readString();
                groupName = persistence.readString();
                mandatory = persistence.readBoolean();
                price = persistence.readLong();
                paid = persistence.readLong();
            }

            @Override
            public void writeTo(@NotNull Persistence persistence) throws IOException {
                persistence.writeString(id);
                persistence.writeString(claimId);
                persistence.writeString(name);
                persistence.writeString(groupName);
                persistence.writeBoolean(mandatory);
                persistence.writeLong(price);
                persistence.writeLong(paid);
            }
        }
    }

    class RespondentComparator extends LocaleTextComparator<Respondent> {

        public RespondentComparator() {
            super(Respondent::getMemberName);
        }
    }

    class ProductComparator implements Comparator<Respondent.Product> {

        private final Comparator<String> nameComparator = new LocaleStringComparator();

        @Override
        public int compare(Respondent.Product one, Respondent.Product other) {
            // By Group Name
            int result = nameComparator.compare(StringUtils.notNull(one.getGroupName()),
                    StringUtils.notNull(other.getGroupName()));
            if (result != 0) {
                return result;
            } else {
                // By Product Name
                result = nameComparator.compare(StringUtils.notNull(one.getName()),
                        StringUtils.notNull(other.getName()));
                if (result != 0) {
                    return result;
                } else {
                    // Mandatory first
                    boolean isOneMandatory = one.isMandatory();
                    if (isOneMandatory != other.isMandatory()) {
                        return isOneMandatory ? -1 : 1;
                    } else {
                        return 0;
                    }
                }
            }
        }
    }
}
