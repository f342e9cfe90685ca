/*
 * Maps help-centre article and category keys to localized help URLs kept in string resources, and
 * opens them in the browser or an in-app web view. getArticleUrl and getCategoryUrl choose a
 * string resource and pass it to getArticleString, which reads it through the application context
 * and can add the user's tracking id. An unknown key falls back to the help-centre home URL. Every
 * open method asks for tracking. In non-production builds, initializing the object logs the URL of
 * each known key, found by reflection.
 */
package com.bellenor.view.helper

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.annotation.Keep
import com.bellenor.Runtime
import com.bellenor.app.AppConfig
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.view.activities.WebViewActivity
import java.lang.reflect.Modifier

object HelpCenter {
  private const val TAG = "HelpCenter"
  private val DUMP_ENABLED = true

  /**
   * This runs once, when the object is first initialized, so the dump happens on the first call
   * into HelpCenter.
   */
  init {
    if (!AppConfig.PRODUCTION && DUMP_ENABLED) {
      dump()
    }
  }

  /**
   * A null or unrecognised article yields the help-centre home URL. The tag only matters for
   * CASHBACK: CASHBACK_REGISTER_CARD resolves to the card article, and any other tag, null
   * included, gives the home URL.
   */
  @JvmStatic
  @JvmOverloads
  fun getArticleUrl(
    article: String?,
    tag: String? = null,
    tracking: Boolean = false,
  ): String =
    when (article) {
      null -> "https://help.bellenor.com"

      Articles.IBAN -> getArticleString(R.string.help_iban, tracking)

      Articles.ROUTING_NUMBER -> getArticleString(R.string.help_routing_number, tracking)

      Articles.BSB_NUMBER -> getArticleString(R.string.help_bsb_number, tracking)

      Articles.TRANSIT_INSTITUTION_NUMBER ->
        getArticleString(R.string.help_transit_institution_number, tracking)

      Articles.MATCH_FEES -> getArticleString(R.string.help_match_fees, tracking)

      Articles.REGISTRATION_FEE -> getArticleString(R.string.help_registration_fee, tracking)

      Articles.POLLS -> getArticleString(R.string.help_polls, tracking)

      Articles.SCRATCHCARDS_PROFIT ->
        getArticleString(R.string.help_scratchcards_profit, tracking)

      Articles.PRODUCT_CAMPAIGN_PROFIT ->
        getArticleString(R.string.help_product_campaign_profit, tracking)

      Articles.ADDITIONAL_PRIVATE_OWNERS ->
        getArticleString(R.string.help_additional_private_owners, tracking)

      Articles.MISSING_GROUPS -> getArticleString(R.string.help_missing_groups, tracking)

      Articles.MATCH_EVENT -> getArticleString(R.string.help_match_event, tracking)

      Articles.VAT -> getArticleString(R.string.help_vat, tracking)

      Articles.PENDING_FUNDS -> getArticleString(R.string.help_pending_funds, tracking)

      Articles.GROUP_TYPE -> getArticleString(R.string.help_group_type, tracking)

      Articles.PAYMENT_REQUEST -> getArticleString(R.string.help_payment_request, tracking)

      Articles.RAFFLE_PRIZE -> getArticleString(R.string.help_networked_raffle_prize, tracking)

      Articles.FAMILY_DISCOUNT -> getArticleString(R.string.help_family_discount, tracking)

      Articles.CASHBACK ->
        when (tag) {
          Articles.Tags.CASHBACK_REGISTER_CARD ->
            getArticleString(R.string.help_cashback_register_card, tracking)
          else -> "https://help.bellenor.com"
        }

      Articles.CLUB_PAYMENT_TRANSACTION_FEE ->
        getArticleString(R.string.help_clubpayment_transaction_fee, tracking)

      Articles.GROUP_LINK -> getArticleString(R.string.help_group_link, tracking)

      Articles.GROUP_SUBGROUPS ->
        getArticleString(R.string.help_group_subgroups, tracking)

      Articles.REGISTER_ATTENDANCE ->
        getArticleString(R.string.help_register_attendance, tracking)

      else -> "https://help.bellenor.com"
    }

  /**
   * @param category may be null
   */
  @JvmStatic
  @JvmOverloads
  fun getCategoryUrl(
    category: String?,
    tracking: Boolean = false,
  ): String {
    // Only the fundraising campaign category has its own page. For example, a signed-in user whose
    // ISO3 code is "GBR" gets help_fundraising_uk, and "NOR" gets help_fundraising.
    if (Categories.FR_CAMPAIGN == category) {
      return getArticleString(
        if ("GBR" == Me.iso3CountryCode)
          R.string.help_fundraising_uk
        else
          R.string.help_fundraising,
        tracking,
      )
    }
    return "https://help.bellenor.com"
  }

  /**
   * This is the campaign URL without tracking, and it is recomputed on each read.
   */
  @JvmStatic
  val campaignUrl: String
    get() = getCategoryUrl(Categories.FR_CAMPAIGN)

  private fun getArticleString(
    resId: Int,
    tracking: Boolean,
  ): String {
    val context: Context = Runtime.getApplicationContext()
    val url = context.getString(resId)
    // With tracking, Uri.Builder appends tid as an encoded query parameter, joined with ? or & as
    // the URL needs. A null or empty id, or any exception while building, returns the plain
    // resource URL.
    if (!tracking) {
      return url
    }
    val tid = Me.trackingId
    if (!tid.isNullOrEmpty()) {
      return try {
        Uri.parse(url)
          .buildUpon()
          .appendQueryParameter("tid", tid)
          .build()
          .toString()
      } catch (e: Throwable) {
        url
      }
    }
    return url
  }

  /**
   * Collects each public static final String field declared directly on clazz into result, as
   * field name to value. Kotlin const vals in an object are exposed as such fields. Null values
   * are skipped, and access failures are only logged.
   */
  private fun gatherFields(
    clazz: Class<*>,
    result: MutableMap<String, String>,
  ) {
    val fields = clazz.declaredFields
    for (field in fields) {
      val modifiers = field.modifiers
      if (Modifier.isStatic(modifiers) &&
        Modifier.isPublic(modifiers) &&
        Modifier.isFinal(modifiers) &&
        String::class.java == field.type
      ) {
        val name = field.name
        var value: String? = null
        try {
          val fieldValue = field.get(null)
          if (fieldValue is String) {
            value = fieldValue
          }
          if (null != value) {
            result[name] = value
          }
        } catch (e: IllegalAccessException) {
          Log.e(TAG, "${clazz.simpleName}: $name", e)
        }
      }
    }
  }

  private fun dump() {
    val articles: MutableMap<String, String> = HashMap()
    val categories: MutableMap<String, String> = HashMap()
    val tagsToArticles: MutableMap<String, String> = HashMap()
    gatherFields(Categories::class.java, categories)
    gatherFields(Articles::class.java, articles)
    gatherFields(Articles.Tags::class.java, tagsToArticles)
    for ((key, value) in categories) {
      Log.d(TAG, "$key: ${getCategoryUrl(value, true)}")
    }
    for ((key, value) in articles) {
      Log.d(TAG, "$key: ${getArticleUrl(value, null, true)}")
    }
    for ((tag, value) in tagsToArticles) {
      // A tag is matched to its article by its field-name prefix before the first underscore. For
      // example, CASHBACK_REGISTER_CARD gives CASHBACK, whose article value is then resolved
      // together with this tag. A tag with no matching article field is skipped.
      val key = tag.substring(0, tag.indexOf("_"))
      val articleStr = articles[key]
      if (articleStr != null) {
        Log.d(TAG, "$key#$tag: ${getArticleUrl(articleStr, value, true)}")
      }
    }
  }

  @JvmStatic
  @JvmOverloads
  fun openArticleInBrowser(
    context: Context?,
    article: String? = null,
    tag: String? = null,
  ) {
    IntentHelper.openInBrowser(
      context,
      getArticleUrl(article, tag, true),
    )
  }

  @JvmStatic
  fun openCampaignArticleInBrowser(context: Context?) {
    openCategoryInBrowser(context, Categories.FR_CAMPAIGN)
  }

  @JvmStatic
  fun openCategoryInBrowser(
    context: Context?,
    category: String?,
  ) {
    IntentHelper.openInBrowser(
      context,
      getCategoryUrl(category, true),
    )
  }

  @JvmOverloads
  fun openArticleInWebView(
    context: Context,
    title: String?,
    article: String?,
    tag: String? = null,
  ) {
    WebViewActivity.launch(
      context,
      title,
      getArticleUrl(article, tag, true),
    )
  }

  @Keep
  object Categories {
    const val FR_CAMPAIGN = "czi6f6772s"
  }

  @Keep
  object Articles {
    const val IBAN = "kvk5hgiiw3"
    const val ROUTING_NUMBER = "wzeqokvfxm"
    const val BSB_NUMBER = "kteevookl7"
    const val TRANSIT_INSTITUTION_NUMBER = "pabnh6s2cp"
    const val MATCH_FEES = "151805-match-fees"
    const val REGISTRATION_FEE = "8t3gag8sqg"
    const val POLLS = "08ch6wn1sg"
    const val PRODUCT_CAMPAIGN_PROFIT = "uuwlhn2mvo"
    const val SCRATCHCARDS_PROFIT = "4is8fei4d5"
    const val ADDITIONAL_PRIVATE_OWNERS = "hb8zatjuaj"
    const val MISSING_GROUPS = "nvlkejpv3f"
    const val MATCH_EVENT = "w9uwbopu3k"
    const val VAT = "fvywzjvsa8"
    const val PENDING_FUNDS = "pwok5gpezx"
    const val PAYMENT_REQUEST = "ww4yn77c4n"
    const val RAFFLE_PRIZE = "k4nn1bo20o"
    const val CLUB_PAYMENT_TRANSACTION_FEE = "60cxz1ys86"
    const val FAMILY_DISCOUNT = "g5hpogxf65"
    const val CASHBACK = "1wcqh6g89x"
    const val GROUP_TYPE = "gif3o0jfam"
    const val GROUP_LINK = "qmojhzkjop"
    const val GROUP_SUBGROUPS = "hcgl9ooi7v"
    const val REGISTER_ATTENDANCE = "1y1dra7cmi"

    @Keep
    object Tags {
      const val CASHBACK_REGISTER_CARD = "cashback-register-card"
    }
  }
}
