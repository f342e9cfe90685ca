package com.bellenor.sdk.domain.model.bellenor

/** Distinguishes one-off events from recurring appointments and availability entries. */
public enum class BellenorType {
  EVENT,
  RECURRING,
  AVAILABILITY,
  ;

  public fun toProtocolString(): String = name

  public companion object {
    /** Parses a protocol value; null, empty or unknown values default to [EVENT]. */
    @JvmStatic
    public fun fromProtocolString(value: String?): BellenorType {
      if (value.isNullOrEmpty()) return EVENT
      // valueOf is case-sensitive and throws on unknown names; the failure is mapped to EVENT.
      return runCatching { BellenorType.valueOf(value) }.getOrDefault(EVENT)
    }
  }
}
