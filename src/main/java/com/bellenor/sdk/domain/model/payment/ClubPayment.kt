/*
 * Models a club payment request and works out what its respondents owe. calcTotalSum adds up
 * respondents' product prices, honouring an optional map from membershipId to chosen optional
 * product ids. calcPrice reuses that total, picks one discount rule and returns a Price whose
 * payable amount is total minus discount. The other helpers only read the lists and the due date.
 */
package com.bellenor.sdk.domain.model.payment

import com.bellenor.sdk.util.SystemUtil
import com.bellenor.sdk.util.time.now
import kotlinx.datetime.LocalDate

data class ClubPayment(
  val postId: String,
  val title: String,
  val clubName: String,
  val currency: String,
  val isUnanswered: Boolean,
  val isExpired: Boolean = false,
  val dueDate: LocalDate? = null,
  val hasDetails: Boolean,
  val description: String?,
  val clubLogo: String?,
  val ownerName: String?,
  val ownerEmail: String?,
  val schedule: PaymentSchedule,
  val schedulePeriods: Int = 0,
  val familyDiscountRate: Int = 0,
  val familyDiscountMaxPrice: Long = 0,
  val potentialFamilyDiscount: Long = 0,
  val useExactFormat: Boolean = true,
  val feeStructure: FeeStructure? = null,
  val billingCycle: BillingCycle? = null,
  val subscriptions: List<PaymentSubscription> = emptyList(),
  val respondents: List<ClubPaymentRespondent> = emptyList(),
  val receipts: List<PaymentReceipt> = emptyList(),
) {

  /**
   * Mandatory products always count; an optional product counts only when memberProducts is null
   * or empty, or when the respondent's set contains its id. Example: mandatory 500 plus an
   * unselected optional 300, with a non-empty map, gives 500.
   */
  fun calcTotalSum(memberProducts: Map<String, Set<String>>? = null): Long {
    var totalSum = 0L
    respondents.forEach { respondent ->
      if (respondent.products.isNotEmpty()) {
        val depProducts = memberProducts?.get(respondent.membershipId)
        respondent.products.forEach product@{ product ->
          if (memberProducts?.isNotEmpty() == true) {
            if (!product.isMandatory) {
              if (depProducts == null || depProducts.contains(product.id) == false) {
                // Skips only this product and moves on to the next, like continue.
                return@product
              }
            }
          }
          totalSum += product.price
        }
      }
    }
    return totalSum
  }

  fun calcPrice(
    optional: Boolean,
    currencyDivisor: Int,
    memberProducts: Map<String, Set<String>>? = null,
  ): Price {
    val totalSum = calcTotalSum(memberProducts)

    // Only the first matching rule applies. Example of the cap rule: a total of 12000 with a cap
    // of 10000 gives a discount of 2000, so 10000 is payable.
    val discount = if (familyDiscountMaxPrice > 0) {
      if (totalSum > familyDiscountMaxPrice)
        totalSum - familyDiscountMaxPrice
      else
        0L
    } else if (potentialFamilyDiscount > 0 && !optional) {
      potentialFamilyDiscount
    } else if (familyDiscountRate > 0 && respondents.size > 1) {
      var biggestRespondent: String? = null
      var biggestRespondentSum: Long = 0

      val potDiscounts = hashMapOf<String, Long>()
      respondents.forEach respondent@{ respondent ->
        if (respondent.products.isEmpty()) {
          return@respondent
        }
        val depProducts = memberProducts?.get(respondent.membershipId)
        var respondentSum: Long = 0

        var potentialDiscount: Long = 0
        respondent.products.forEach product@{ product ->
          // Skip optional products that were not selected for this member
          if (memberProducts != null
            && product.isMandatory == false
            && (depProducts == null || depProducts.contains(product.id) == false)
          ) {
            return@product
          }
          // Each product's discount is rounded down to a multiple of currencyDivisor: price 1234
          // at 10% gives 123, which becomes 100 with a divisor of 100.
          val disc = (product.price * familyDiscountRate) / 100
          val nDisc = if (currencyDivisor > 1) (disc - (disc % currencyDivisor)) else disc
          respondentSum += product.price
          potentialDiscount += nDisc
        }
        // Strict comparison keeps the first respondent on ties, and a respondent whose sum is 0 is
        // never chosen.
        if (respondentSum > biggestRespondentSum) {
          biggestRespondentSum = respondentSum
          biggestRespondent = respondent.membershipId
        }
        potDiscounts[respondent.membershipId] = potentialDiscount
      }
      // The member with the largest sum gets no discount. Example: sums of 1000 and 800 at 10%
      // leave a discount of 80.
      biggestRespondent?.run {
        potDiscounts.remove(this)
      }
      potDiscounts.values.sum()
    } else {
      0L
    }
    return Price(
      total = totalSum,
      discount = discount
    )
  }

  fun hasGainedDiscount(): Boolean = receipts.isEmpty() == false && receipts.any { it.hasGainedDiscount() }

  fun hasOptionalProducts(): Boolean = respondents.isEmpty() == false && respondents.any {
    it.products.isEmpty() == false && it.products.any { !it.isMandatory }
  }

  fun hasProducts(): Boolean = respondents.isEmpty() == false && respondents.any {
    it.products.isEmpty() == false
  }

  fun isExpiredToday(): Boolean {
    val dueDate = dueDate ?: return false
    // A due date of today or earlier, in the current time zone, counts as expired.
    return dueDate <= LocalDate.now(SystemUtil.currentTimeZone())
  }

  data class Price(
    val total: Long,
    val discount: Long,
  ) {
    /**
     * Computed on each read and declared outside the constructor, so it takes no part in equals.
     */
    val payable: Long get() = total - discount
  }
}
