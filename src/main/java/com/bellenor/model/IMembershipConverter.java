/*
 * Lets an implementing type produce a Membership entity from itself.
 */
package com.bellenor.model;

import com.bellenor.model.entities.Membership;

public interface IMembershipConverter {

	public Membership convertToMembership();
	
}
