/*
 * Holds one payment receipt: payer, recipient, payout and amount details plus a list of line
 * items, with each stored field annotated with its database column and also written field by field
 * through a Persistence stream. Items are kept twice: as an encoded byte array, which is what gets
 * stored and streamed, and as a transient decoded list built on first read. setItems keeps both
 * forms in step, while readFrom restores only the bytes, leaving decoding to getItems. readFrom
 * and writeTo must visit the fields in the same order, and the nested Item type follows the same
 * pattern for its own four fields.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;
import com.bellenor.model.Persistence;
import com.bellenor.model.Persistent;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lombok builds equality from the non-static, non-transient fields, so receipts compare by the
 * content of itemsBytes (arrays are compared element by element) rather than by the decoded items
 * list, and fields of the Entity superclass are not included.
 */
@EqualsAndHashCode
@NoArgsConstructor
public class PaymentReceipt extends Entity implements Entity.Remotable, Persistent {

  private static final long serialVersionUID = 7359965923972418024L;

  /**
   * Marked non-mutable in the column mapping; getGid substitutes an empty string while this is
   * still null.
   */
  @DatabaseField(column = "gid", mutable = false)
  private String gid;

  @DatabaseField(column = "simple_id") private String simpleId;
  @DatabaseField(column = "payout_provider") private String payoutProvider;
  @DatabaseField(column = "currency") private String currency;
  @DatabaseField(column = "status") private String status;
  @DatabaseField(column = "statement") private String statement;
  @DatabaseField(column = "name") private String name;
  @DatabaseField(column = "group_name") private String groupName;
  @DatabaseField(column = "payer_name") private String payerName;
  @DatabaseField(column = "payer_email") private String payerEmail;
  @DatabaseField(column = "payer_phone_number") private String payerPhoneNumber;
  @DatabaseField(column = "recipient_name") private String recipientName;
  @DatabaseField(column = "recipient_email") private String recipientEmail;
  @DatabaseField(column = "recipient_phone_number") private String recipientPhoneNumber;
  @DatabaseField(column = "recipient_club_name") private String recipientClubName;
  @DatabaseField(column = "behalf_of_name") private String behalfOfName;
  @DatabaseField(column = "behalf_of_member_gid") private String behalfOfMemberGid;
  @DatabaseField(column = "behalf_of_profile_gid") private String behalfOfProfileGid;
  @DatabaseField(column = "payout_method_gid") private String payoutMethodGid;
  @DatabaseField(column = "payout_method_name") private String payoutMethodName;
  @DatabaseField(column = "payment_source") private String paymentSource;
  /**
   * Encoded form of the line items and the only item state that is stored or streamed; it is set
   * by setItems or readFrom and decoded lazily by getItems.
   */
  @DatabaseField(column = "items") private byte[] itemsBytes;
  @DatabaseField(column = "total") private long total;
  @DatabaseField(column = "fee") private long fee;
  @DatabaseField(column = "timestamp") private long timestamp;
  @DatabaseField(column = "instalment_number") private int instalmentNumber;
  @DatabaseField(column = "num_instalments") private int numInstalments;

  /**
   * Cache of the decoded itemsBytes; being transient, it is left out of Java serialization and of
   * the generated equality, and it stays null until getItems decodes it or setItems assigns it.
   */
  private transient List<Item> items;

  public String getBehalfOfMemberGid() {
    return behalfOfMemberGid;
  }

  public String getBehalfOfName() {
    return behalfOfName;
  }

  public String getBehalfOfProfileGid() {
    return behalfOfProfileGid;
  }

  public String getCurrency() {
    return currency;
  }

  public long getFee() {
    return fee;
  }

  @NotNull
  @Override
  public String getGid() {
    // Maps a null gid to an empty string so the @NotNull contract holds for receipts whose gid has
    // not been set yet.
    return gid != null ? gid : "";
  }

  public String getGroupName() {
    return groupName;
  }

  public int getInstalmentNumber() {
    return instalmentNumber;
  }

  public List<Item> getItems() {
    // Decodes only when no list is cached and bytes exist, so later calls reuse the same list;
    // with no bytes the result is null rather than an empty list.
    if (items == null && itemsBytes != null) {
      items = Persistence.unmarshalList(itemsBytes, Item.class);
    }
    return items;
  }

  public int getItemsCount() {
    List<Item> items = getItems();
    // A receipt with no encoded items reports 0 instead of failing on the null list.
    return items != null ? items.size() : 0;
  }

  public String getName() {
    return name;
  }

  public int getNumInstalments() {
    return numInstalments;
  }

  public String getPayerEmail() {
    return payerEmail;
  }

  public String getPayerName() {
    return payerName;
  }

  public String getPayerPhoneNumber() {
    return payerPhoneNumber;
  }

  public String getPaymentSource() {
    return paymentSource;
  }

  public String getPayoutMethodGid() {
    return payoutMethodGid;
  }

  public String getPayoutMethodName() {
    return payoutMethodName;
  }

  public String getPayoutProvider() {
    return payoutProvider;
  }

  public String getRecipientClubName() {
    return recipientClubName;
  }

  public String getRecipientEmail() {
    return recipientEmail;
  }

  public String getRecipientName() {
    return recipientName;
  }

  public String getRecipientPhoneNumber() {
    return recipientPhoneNumber;
  }

  public String getSimpleId() {
    return simpleId;
  }

  public String getStatement() {
    return statement;
  }

  public String getStatus() {
    return status;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public long getTotal() {
    return total;
  }

  /**
   * Treats any item with a negative amount as a discount; for items with amounts 500 and -100 it
   * returns true on reaching the second. It decodes itemsBytes first if needed, and returns false
   * when there are no items.
   */
  public boolean hasGainedDiscount() {
    List<Item> items = getItems();
    if (items != null) {
      for (Item item : items) {
        if (item.getAmount() < 0) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public void readFrom(@NotNull Persistence persistence) throws IOException {
    gid = persistence.readString();
    simpleId = persistence.readString();
    payoutProvider = persistence.readString();
    currency = persistence.readString();
    status = persistence.readString();
    statement = persistence.readString();
    name = persistence.readString();
    groupName = persistence.readString();
    payerName = persistence.readString();
    payerEmail = persistence.readString();
    payerPhoneNumber = persistence.readString();
    recipientName = persistence.readString();
    recipientEmail = persistence.readString();
    recipientPhoneNumber = persistence.readString();
    recipientClubName = persistence.readString();
    behalfOfName = persistence.readString();
    behalfOfMemberGid = persistence.readString();
    behalfOfProfileGid = persistence.readString();
    payoutMethodGid = persistence.readString();
    payoutMethodName = persistence.readString();
    paymentSource = persistence.readString();
    // The three longs and two ints come after all twenty-one strings, matching the layout in
    // writeTo.
    total = persistence.readLong();
    fee = persistence.readLong();
    timestamp = persistence.readLong();
    instalmentNumber = persistence.readInt();
    numInstalments = persistence.readInt();
    itemsBytes = persistence.readBytes();
  }

  public void setBehalfOfMemberGid(String behalfOfMemberGid) {
    this.behalfOfMemberGid = behalfOfMemberGid;
  }

  public void setBehalfOfName(String behalfOfName) {
    this.behalfOfName = behalfOfName;
  }

  public void setBehalfOfProfileGid(String behalfOfProfileGid) {
    this.behalfOfProfileGid = behalfOfProfileGid;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setFee(long fee) {
    this.fee = fee;
  }

  @Override
  public void setGid(@Nullable String gid) {
    this.gid = gid;
  }

  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }

  public void setInstalmentNumber(int instalmentNumber) {
    this.instalmentNumber = instalmentNumber;
  }

  public void setItems(List<Item> items) {
    // Null clears both the cached list and the bytes, so getItems returns null and writeTo passes
    // null bytes.
    if (items == null) {
      this.items = null;
      this.itemsBytes = null;
    }
    else {
      // The cache is a read-only view over the caller's list rather than a copy, while the bytes
      // are encoded now and capture the list as it is at this call.
      this.items = Collections.unmodifiableList(items);
      this.itemsBytes = Persistence.marshalList(items);
    }
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNumInstalments(int numInstalments) {
    this.numInstalments = numInstalments;
  }

  public void setPayerEmail(String payerEmail) {
    this.payerEmail = payerEmail;
  }

  public void setPayerName(String payerName) {
    this.payerName = payerName;
  }

  public void setPayerPhoneNumber(String payerPhoneNumber) {
    this.payerPhoneNumber = payerPhoneNumber;
  }

  public void setPaymentSource(String paymentSource) {
    this.paymentSource = paymentSource;
  }

  public void setPayoutMethodGid(String payoutMethodGid) {
    this.payoutMethodGid = payoutMethodGid;
  }

  public void setPayoutMethodName(String payoutMethodName) {
    this.payoutMethodName = payoutMethodName;
  }

  public void setPayoutProvider(String payoutProvider) {
    this.payoutProvider = payoutProvider;
  }

  public void setRecipientClubName(String recipientClubName) {
    this.recipientClubName = recipientClubName;
  }

  public void setRecipientEmail(String recipientEmail) {
    this.recipientEmail = recipientEmail;
  }

  public void setRecipientName(String recipientName) {
    this.recipientName = recipientName;
  }

  public void setRecipientPhoneNumber(String recipientPhoneNumber) {
    this.recipientPhoneNumber = recipientPhoneNumber;
  }

  public void setSimpleId(String simpleId) {
    this.simpleId = simpleId;
  }

  public void setStatement(String statement) {
    this.statement = statement;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setTotal(long total) {
    this.total = total;
  }

  @Override
  public void writeTo(@NotNull Persistence persistence) throws IOException {
    persistence.writeString(gid);
    persistence.writeString(simpleId);
    persistence.writeString(payoutProvider);
    persistence.writeString(currency);
    persistence.writeString(status);
    persistence.writeString(statement);

    persistence.writeString(name);
    persistence.writeString(groupName);
    persistence.writeString(payerName);
    persistence.writeString(payerEmail);
    persistence.writeString(payerPhoneNumber);
    persistence.writeString(recipientName);
    persistence.writeString(recipientEmail);
    persistence.writeString(recipientPhoneNumber);
    persistence.writeString(recipientClubName);
    persistence.writeString(behalfOfName);
    persistence.writeString(behalfOfMemberGid);
    persistence.writeString(behalfOfProfileGid);
    persistence.writeString(payoutMethodGid);
    persistence.writeString(payoutMethodName);
    persistence.writeString(paymentSource);

    persistence.writeLong(total);
    persistence.writeLong(fee);
    persistence.writeLong(timestamp);
    persistence.writeInt(instalmentNumber);
    persistence.writeInt(numInstalments);
    // Writes the already encoded bytes, so items set through setItems are never re-encoded here.
    persistence.writeBytes(itemsBytes);
  }

  /**
   * One line of a receipt with a description, a category, a signed amount and a quantity. It has
   * no column annotations; it reaches storage only inside the receipt's itemsBytes through
   * Persistence.marshalList.
   */
  public static class Item implements Serializable, Persistent {

    private static final long serialVersionUID = 5276831944104082171L;

    private String description;
    private String category;
    private long amount;
    private int quantity;

    public long getAmount() {
      return amount;
    }

    public String getCategory() {
      return category;
    }

    public String getDescription() {
      return description;
    }

    public int getQuantity() {
      // A quantity of zero or below, including an unset field, is reported as 1; for example a
      // stored 0 reads back as 1, while a stored 3 reads back as 3.
      return quantity > 0 ? quantity : 1;
    }

    @Override
    public void readFrom(@NotNull Persistence persistence) throws IOException {
      description = persistence.readString();
      category = persistence.readString();
      amount = persistence.readLong();
      quantity = persistence.readInt();
    }

    public void setAmount(long amount) {
      this.amount = amount;
    }

    public void setCategory(String category) {
      this.category = category;
    }

    public void setDescription(String description) {
      this.description = description;
    }

    public void setQuantity(int quantity) {
      this.quantity = quantity;
    }

    @Override
    public void writeTo(@NotNull Persistence persistence) throws IOException {
      persistence.writeString(description);
      persistence.writeString(category);
      persistence.writeLong(amount);
      persistence.writeInt(quantity);
    }
  }
}
