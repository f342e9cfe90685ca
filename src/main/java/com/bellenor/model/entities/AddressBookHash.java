/*
 * Maps one database row to fields by DatabaseField column names. The row holds an address, its
 * normalized form and a hash string, plus the contact, raw contact and photo ids it belongs to. A
 * display name, a country and an uploaded flag ride along with it. The address kind is stored as a
 * number and turned into the AddressType enum only in the getter and setter.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;

public class AddressBookHash extends Entity {
	private static final long serialVersionUID = 9063826360205219313L;
	
	@DatabaseField(column = "display_name")
	private String displayName;
	
	/**
	 * Stored as a numeric code, 1 for phone and 2 for email, so the column holds plain integers
	 * rather than enum names.
	 */
	@DatabaseField(column = "address_type")
	private int addressType;
	
	@DatabaseField(column = "address")
	private String address;
	
	@DatabaseField(column = "normalized_address")
	private String normalizedAddress;
	
	@DatabaseField(column = "hash_code")
    private String hashCode;
	
	@DatabaseField(column = "country")
    private String country;
	
	@DatabaseField(column = "photo_id")
	private long photoId;
	
	@DatabaseField(column = "contact_id")
	private long contactId;
	
	@DatabaseField(column = "raw_contact_id")
	private long rawContactId;
	
	@DatabaseField(column = "uploaded")
	private boolean uploaded;
	
	public static enum AddressType {
		UNKNOWN, PHONE, EMAIL
	}
	
	public String getAddress() {
		return address;
	}

	/**
	 * Decodes the stored code: 2 yields EMAIL, while 0 (the field's default for a new object) or
	 * any other unmapped number yields UNKNOWN.
	 */
	public AddressType getAddressType() {
		switch (addressType) {
		case 1:
			return AddressType.PHONE;
		case 2:
			return AddressType.EMAIL;
		default:
			return AddressType.UNKNOWN;
		}
	}

	public long getContactId() {
		return contactId;
	}

	public String getCountry() {
		return country;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getHashCode() {
		return hashCode;
	}

	public String getNormalizedAddress() {
		return normalizedAddress;
	}

	public long getPhotoId() {
		return photoId;
	}

	public long getRawContactId() {
		return rawContactId;
	}

	/**
	 * Reports a photo only when both ids are positive, so a row whose ids were never set, and are
	 * still 0, gives false.
	 */
	public boolean hasPhoto() {
		return photoId > 0 && contactId > 0;
	}

	public boolean isUploaded() {
		return uploaded;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Writes the same codes that getAddressType reads back, so the two switches must stay in step.
	 */
	public void setAddressType(AddressType addressType) {
		switch (addressType) {
		case EMAIL:
			this.addressType = 2;
			break;
		case PHONE:
			this.addressType = 1;
			break;
		}
	}

	public void setContactId(long contactId) {
		this.contactId = contactId;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setHashCode(String hashCode) {
		this.hashCode = hashCode;
	}

	public void setNormalizedAddress(String normalizedAddress) {
		this.normalizedAddress = normalizedAddress;
	}

	public void setPhotoId(long photoId) {
		this.photoId = photoId;
	}

	public void setRawContactId(long rawContactId) {
		this.rawContactId = rawContactId;
	}

	public void setUploaded(boolean uploaded) {
		this.uploaded = uploaded;
	}
	
	@Override
	public String toString() {
		// Shows only the raw address, not the display name or the normalized form.
		return address;
	}
}
