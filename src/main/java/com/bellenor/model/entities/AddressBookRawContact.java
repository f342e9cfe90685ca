/*
 * Persists a raw contact id together with an integer version as two database columns through
 * DatabaseField annotations, exposed by plain getters and setters with no checks.
 */
package com.bellenor.model.entities;

import com.bellenor.annotation.orm.DatabaseField;

public class AddressBookRawContact extends Entity {
	private static final long serialVersionUID = -4521150067415772739L;
	
	@DatabaseField(column = "raw_contact_id")
	private long rawContactId;
	
	@DatabaseField(column = "version")
	private int version;
	
	public long getRawContactId() {
		return rawContactId;
	}
	
	public int getVersion() {
		return version;
	}
	
	public void setRawContactId(long rawContactId) {
		this.rawContactId = rawContactId;
	}
	
	public void setVersion(int version) {
		this.version = version;
	}
}
