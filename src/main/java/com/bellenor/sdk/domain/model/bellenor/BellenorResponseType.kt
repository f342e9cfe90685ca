/*
 * Lists the reply states and packs a state with a list position into one sortable Int. order puts
 * the state's rank at bit 24 and above, with the index's low 24 bits below it, and indexOfOrder
 * masks those bits back out.
 */
package com.bellenor.sdk.domain.model.bellenor

public enum class BellenorResponseType {
  DECLINED,
  ACCEPTED_WAITING,
  ACCEPTED_CONFIRMED,
  NOANSWER,
  UNANSWERED,
  ACCEPTED_UNCONFIRMED,
  ;

  public val isAccepted: Boolean
    get() = isAccepted(this)

  /** Sort key: response rank in the upper bits, [index] in the lower 24 bits. */
  public fun order(index: Int): Int {
    // Ranks are declined 1, waiting 6, unconfirmed 7, confirmed 8, and 4 for the rest; for
    // example, ACCEPTED_CONFIRMED with index 5 gives 134217728 or 5 = 134217733.
    return when (this) {
      DECLINED -> 1 shl 24
      ACCEPTED_WAITING -> 6 shl 24
      ACCEPTED_CONFIRMED -> 8 shl 24
      ACCEPTED_UNCONFIRMED -> 7 shl 24
      else -> 4 shl 24
    }.or(INDEX_MASK and index)
  }

  public fun indexOfOrder(order: Int): Int = INDEX_MASK and order

  public companion object {

    @JvmStatic
    public val acceptedSet: Set<BellenorResponseType>
      get() =
        setOf(
          ACCEPTED_CONFIRMED,
          ACCEPTED_UNCONFIRMED,
          ACCEPTED_WAITING,
        )

    /**
     * False only for null and NOANSWER.
     */
    public fun answerable(type: BellenorResponseType?): Boolean = type != null && type != NOANSWER

    public fun isAccepted(type: BellenorResponseType): Boolean {
      return type == ACCEPTED_CONFIRMED || type == ACCEPTED_WAITING || type == ACCEPTED_UNCONFIRMED
    }

    private const val INDEX_MASK: Int = 16777215
  }
}
