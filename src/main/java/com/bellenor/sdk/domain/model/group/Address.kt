/*
 * Address holds four optional text parts and converts them to and from a JSON object string, a
 * positional JSON array and a positional String array, always in street, city, zip, state order.
 * The Component enum picks one part through get, so ordered lists of components drive format and
 * validate. Component lists are themselves stored as comma-joined names and read back by decode or
 * the case-insensitive parse overloads.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcelable
import com.bellenor.sdk.util.json.JSON
import com.bellenor.sdk.util.json.JsonConvertible
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray

@Serializable
@Parcelize
data class Address(
	val street: String?,
	val city: String?,
	val zip: String?,
	val state: String?,
) : JsonConvertible, Parcelable, java.io.Serializable {

	/**
	 * Null and "" count alike, so an address of empty strings is empty.
	 */
	val isEmpty: Boolean
		get() = street.isNullOrEmpty() && city.isNullOrEmpty() && zip.isNullOrEmpty() && state.isNullOrEmpty()

	val isNotEmpty: Boolean
		get() = !isEmpty

	fun encode(): String {
		return JSON.encodeToString(serializer(), this)
	}

	// Joins the non-empty components in the given order, separated by ", "
	fun format(order: List<Component>?): String {
		// A null or empty order yields "" whatever the fields hold.
		if (order.isNullOrEmpty()) return ""

		val buffer = StringBuilder()
		var emittedAny = false

		for (component in order) {
			val value = this[component]
			if (value.isNullOrEmpty()) continue
			// The separator goes only before the second and later values, so skipped parts leave
			// no doubled commas: order STREET, CITY, ZIP with a null city gives "1 Main, 12345".
			if (emittedAny) {
				buffer.append(", ")
			}
			buffer.append(value)
			emittedAny = true
		}

		return buffer.toString()
	}

	operator fun get(component: Component): String? {
		return when (component) {
			Component.STREET -> street
			Component.CITY -> city
			Component.ZIP -> zip
			Component.STATE -> state
		}
	}

	/**
	 * Same index order that parse reads back.
	 */
	fun toArray(): Array<String?> {
		return arrayOf(street, city, zip, state)
	}

	fun toJsonArray(): JsonArray {
		return buildJsonArray {
			add(street)
			add(city)
			add(zip)
			add(state)
		}
	}

	override fun toJsonElement(): JsonElement {
		return toJsonArray()
	}

	// True when every component in the given order has a non-empty value
	fun validate(order: List<Component>?): Boolean {
		// A null or empty order is treated as invalid.
		if (order.isNullOrEmpty()) return false

		if (order?.isEmpty() == true) return true

		for (component in order) {
			val value = this[component]
			if (value.isNullOrEmpty()) {
				return false
			}
		}

		return true
	}

	companion object {

		fun decode(json: String): Address {
			return JSON.decodeFromString(serializer(), json)
		}

		fun parse(array: Array<String>?): Address? {
			if (array == null) return null
			// getOrNull fills missing trailing entries with null, so a two-element array sets only
			// street and city; entries past index 3 are ignored.
			return Address(array.getOrNull(0), array.getOrNull(1), array.getOrNull(2), array.getOrNull(3))
		}

		fun parse(list: List<String>?): Address? {
			return parse(list?.toTypedArray())
		}
	}

	enum class Component {

		STREET,
		CITY,
		ZIP,
		STATE;

		companion object {

			fun decode(encoded: String): List<Component> {
				// Tokens must match names exactly, so "STREET, CITY" gives only STREET because "
				// CITY" keeps its space and is dropped.
				return encoded.split(",").mapNotNull {
					try {
						return@mapNotNull Component.valueOf(it)
					} catch (error: Throwable) {
						return@mapNotNull null
					}
				}
			}

			fun encode(components: List<Component>): String {
				// No spaces are added, so decode can read this back.
				return components.joinToString(",") { it.name }
			}

			fun parse(format: List<String>?): List<Component>? {
				if (format == null) return null
				return format.mapNotNull { key ->
					try {
						// Uppercasing makes "city" match CITY; unknown keys are dropped.
						return@mapNotNull Component.valueOf(key.uppercase())
					} catch (error: Throwable) {
						return@mapNotNull null
					}
				}
			}

			fun parse(array: Array<String?>?): List<Component>? {
				if (array == null) return null
				return array.mapNotNull { key ->
					try {
						// A null entry throws at the non-null assertion and is dropped by the
						// catch, like an unknown name.
						return@mapNotNull Component.valueOf(key!!.uppercase())
					} catch (error: Throwable) {
						return@mapNotNull null
					}
				}
			}
		}
	}
}
