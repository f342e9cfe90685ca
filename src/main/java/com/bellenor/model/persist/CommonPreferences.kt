/*
 * Holds general app settings in the "common" preferences and makes the inherited typed accessors
 * public, so other code can read and write arbitrary keys there. Each override only calls the
 * superclass.
 */
package com.bellenor.model.persist

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object CommonPreferences : Preferences("common") {

	/**
	 * Public key name for use with the generic accessors below.
	 */
	const val PERSIST_TRAVELING_ALERTED = "traveling_alerted"

	/**
	 * Stored through autoSave with no explicit key, and reads false until it is first set.
	 */
	var markChatsAsUnreadConfirmed: Boolean by autoSave(false)

	@JvmStatic
	fun getInstance(): CommonPreferences = this

	// the accessors below are exposed publicly for generic key access

	public override fun getBoolean(name: String, defValue: Boolean): Boolean {
		// Behavior, including what an absent key yields, is entirely that of the Preferences base
		// class.
		return super.getBoolean(name, defValue)
	}

	public override fun getFloat(name: String, defValue: Float): Float {
		return super.getFloat(name, defValue)
	}

	public override fun getInt(name: String, defValue: Int): Int {
		return super.getInt(name, defValue)
	}

	public override fun getLong(name: String, defValue: Long): Long {
		return super.getLong(name, defValue)
	}

	public override fun getString(name: String, defValue: String?): String? {
		return super.getString(name, defValue)
	}

	public override fun getStringList(name: String, defValues: List<String>?): List<String>? {
		return super.getStringList(name, defValues)
	}

	public override fun getStringSet(name: String, defValues: Set<String>?): Set<String>? {
		return super.getStringSet(name, defValues)
	}

	public override fun remove(name: String) {
		super.remove(name)
	}

	public override fun setBoolean(name: String, value: Boolean) {
		super.setBoolean(name, value)
	}

	public override fun setFloat(name: String, value: Float) {
		super.setFloat(name, value)
	}

	public override fun setInt(name: String, value: Int) {
		super.setInt(name, value)
	}

	public override fun setLong(name: String, value: Long) {
		super.setLong(name, value)
	}

	/**
	 * Accepts null as the value; how a null is stored is left to the base class.
	 */
	public override fun setString(name: String, value: String?) {
		super.setString(name, value)
	}

	public override fun setStringList(name: String, values: List<String>?) {
		super.setStringList(name, values)
	}

	public override fun setStringSet(name: String, values: Set<String>?) {
		super.setStringSet(name, values)
	}

}
