/*
 * Models a fund-raising campaign template read from JSON through a Gson that only handles @Expose
 * fields and uses custom adapters for the campaign and prize type enums. The `type` field decides
 * which of the five per-type info objects applies. `info` and `priceInfo` route to that object,
 * and description, icon and title fall back to it when their own value is null or empty.
 * Start-date strings are parsed lazily into cached timestamps, which are reset after Java
 * deserialization so they are parsed again. isValid checks that the info object matching the type
 * is present.
 */
package com.bellenor.model.pojo.campaign

import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.bellenor.bellenor.R
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.utils.JsonUtils
import com.bellenor.utils.idToString
import java.io.ObjectInputStream
import java.io.Serializable
import java.lang.reflect.Type

/**
 * Class describing a fund-raising campaign template.
 */
@Keep
class CampaignTemplate : Serializable {

    @Expose
    var id: String? = null
    @Expose
    var type: CampaignType? = null
    @Expose
    var currency: String? = null
    @Expose
    var buyerTermsLink: String? = null
    @Expose
    var orgTermsLink: String? = null
    @Expose
    var duration: Int = 0
    @Expose
    var groupTermsLink: String? = null
    @Expose
    var maxStartMonths: Int = 0
    @Expose
    var minStartDate: String? = null
    @Expose
    var maxStartDate: String? = null
    @Expose
    @SerializedName("availableNow")
    var isAvailableNow: Boolean = false
    @Expose
    var startTime: String? = null
    @Expose
    var endTime: String? = null

    @Expose
    var raffleInfo: RaffleInfo? = null
    @Expose
    var scratchCardInfo: ScratchCardInfo? = null
    @Expose
    var spotTheBallInfo: SpotTheBallInfo? = null

    @Expose
    var productCampaignInfo: ProductCampaignInfo? = null

    @Expose
    @SerializedName("superdrawInfo")
    var superDrawInfo: SuperDrawInfo? = null

    @Expose
    var intro: Intro? = null

    /**
     * Scratch cards and raffles return their count-based info, and every other type defers to
     * priceInfo. So PRODUCTS, SPOT_THE_BALL and SUPERDRAW resolve to their price-based info, while
     * a null or other type yields null.
     */
    val info: BaseInfo?
        get() {
            return when (type) {
                CampaignType.SCRATCHCARDS -> scratchCardInfo
                CampaignType.RAFFLE -> raffleInfo
                else -> priceInfo
            }
        }

    /**
     * Returns null for SCRATCHCARDS, RAFFLE, a null type or any other type, so callers needing
     * count-based data must use info instead.
     */
    val priceInfo: PriceBaseInfo?
        get() {
            return when (type) {
                CampaignType.PRODUCTS -> productCampaignInfo
                CampaignType.SPOT_THE_BALL -> spotTheBallInfo
                CampaignType.SUPERDRAW -> superDrawInfo
                else -> null
            }
        }

    /**
     * The getter returns the stored value only when it is non-empty, so an empty string from JSON
     * falls through to the active info's description, which may itself be null.
     */
    @Expose
    var description: String? = null
        get() = field?.takeIf { it.isNotEmpty() } ?: info?.description

    /**
     * Same fallback rule as description: an empty stored icon is replaced by the active info's
     * icon.
     */
    @Expose
    var icon: String? = null
        get() = field?.takeIf { it.isNotEmpty() } ?: info?.icon

    // Falls back to the info title, then to a localized default per campaign type
    @Expose
    var title: String? = null
        get() {
            // When the info title is non-empty it wins. When it is empty or null, types with a
            // localized default use the string resource. Any other type, such as PRODUCTS, returns
            // the info title as is, which may be null or an empty string.
            if (field.isNullOrEmpty()) {
                val infoTitle = info?.title
                if (infoTitle.isNullOrEmpty()) {
                    when (type) {
                        CampaignType.SCRATCHCARDS -> return R.string.fc_scratchcards_title.idToString()
                        CampaignType.RAFFLE -> return R.string.fc_raffle_title.idToString()
                        CampaignType.SPOT_THE_BALL -> return R.string.fc_spot_the_ball_title.idToString()
                        CampaignType.SUPERDRAW -> return R.string.fc_bellenor_superdraw.idToString()
                        else -> return info?.title
                    }
                } else {
                    return info?.title
                }
            }
            return field
        }
        /**
         * The private setter leaves the value to Gson, which writes the field directly by
         * reflection.
         */
        private set

    /**
     * -1 means not yet parsed. The first read parses minStartDate and caches the result. A null or
     * unparseable date caches 0, so parsing is not retried and callers see 0 rather than -1.
     */
    @Transient
    var minStartDateTimestamp: Long = -1
        get() {
            if (field < 0) {
                field = DatetimeFormatter.getDefault().parseStandardDate(minStartDate)?.time
                        ?: 0L
            }
            return field
        }

    @Transient
    var maxStartDateTimestamp: Long = -1
        get() {
            // Same lazy cache as minStartDateTimestamp, but driven by maxStartDate.
            if (field < 0) {
                field = DatetimeFormatter.getDefault().parseStandardDate(maxStartDate)?.time
                        ?: 0L
            }
            return field
        }

    /**
     * Java deserialization does not run field initializers, so the transient timestamps would come
     * back as 0 and look already parsed (as an unparseable date). Resetting them to -1 makes the
     * getters parse the restored date strings again.
     */
    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        minStartDateTimestamp = -1
        maxStartDateTimestamp = -1
    }

    /**
     * Each clause reads "if type is X then X's info is non-null". A null or unlisted type passes
     * every clause. For example, type RAFFLE with raffleInfo null gives false, even if
     * scratchCardInfo is set.
     */
    fun isValid(): Boolean {
        return ((type != CampaignType.SCRATCHCARDS)
                || (scratchCardInfo != null))
                && ((type != CampaignType.RAFFLE)
                || (raffleInfo != null))
                && ((type != CampaignType.PRODUCTS)
                || (productCampaignInfo != null))
                && ((type != CampaignType.SPOT_THE_BALL)
                || (spotTheBallInfo != null))
                && ((type != CampaignType.SUPERDRAW)
                || (superDrawInfo != null))
    }

    /**
     * Holds the shared fields that the template's description, icon and title getters fall back
     * to.
     */
    @Keep
    abstract class BaseInfo : Serializable {

        @Expose
        var title: String? = null
        @Expose
        var description: String? = null
        @Expose
        var icon: String? = null
        @Expose
        var goalStep: Int = 0
        @Expose
        var averageSalesPerMember: Int = 0
    }

    /**
     * Goals for count-based campaigns are expressed as numbers of sales between min and max.
     */
    @Keep
    open class CountBaseInfo : BaseInfo() {

        @Expose
        var minSalesCountGoal: Int = 0
        @Expose
        var maxSalesCountGoal: Int = 0
        @Expose
        var suggestedSalesCountGoal: Int = 0
        @Expose
        var campaignProfit: Long = 0
        @Expose
        var price: Long = 0

        /**
         * A fixed serialVersionUID ties Java serialization compatibility to this value rather than
         * to one computed from the class shape.
         */
        companion object {
            private const val serialVersionUID = 8675587439984333478L
        }
    }

    @Keep
    class RaffleInfo : CountBaseInfo() {

        @Expose
        var previewUrl: String? = null
    }

    @Keep
    class ScratchCardInfo : CountBaseInfo()

    /**
     * Goals for price-based campaigns are expressed as sales amounts plus a profit percentage.
     * Unlike CountBaseInfo, this class has no price field.
     */
    @Keep
    abstract class PriceBaseInfo : BaseInfo() {
        @Expose
        var minSalesPriceGoal: Long = 0
        @Expose
        var maxSalesPriceGoal: Long = 0
        @Expose
        var profitPercentage: Float = 0f
        @Expose
        var suggestedSalesPriceGoal: Long = 0
        @Expose
        var previewUrl: String? = null
    }

    @Keep
    class SuperDrawInfo : PriceBaseInfo() {
        @Expose
        var prizes: List<SuperDrawPrize>? = null
        @Expose
        var minStartTime: String = ""
        @Expose
        var maxStartTime: String = ""
        @Expose
        var drawTime: String = ""
        @Expose
        var lastWinner: SuperDrawLastWinner? = null
    }

    @Keep
    class ProductCampaignInfo : PriceBaseInfo() {
        @Expose
        var layout: String? = null

        companion object {
            private const val serialVersionUID = 8011900923885756416L
        }
    }

    @Keep
    class SpotTheBallInfo : PriceBaseInfo() {
        /**
         * Adds a price of its own, since PriceBaseInfo defines none.
         */
        @Expose
        var price: Long = 0

        companion object {
            private const val serialVersionUID = 8011900923885756417L
        }
    }

    @Keep
    data class SuperDrawPrize(
            @Expose
            var title: String?,
            @Expose
            var description: String?,
            @Expose
            var previewUrl: String?,
            @Expose
            var videoUrl: String?,
            @Expose
            var type: SuperDrawPrizeType?,
            @Expose
            var amount: Int,
            @Expose
            var currency: String?
    ) : Serializable

    @Keep
    enum class SuperDrawPrizeType {
        CASH,
        HOLIDAY,
        ITEM;

        fun toProtocolString(): String {
            return name
        }

        companion object {

            /**
             * Null, empty or unknown names yield null rather than throwing. Matching is
             * case-sensitive against constant names: "CASH" gives CASH, "cash" gives null.
             */
            @JvmStatic
            fun fromProtocolString(value: String?): SuperDrawPrizeType? {
                if (!TextUtils.isEmpty(value)) {
                    try {
                        // TextUtils.isEmpty has already excluded null at this point, so the
                        // non-null assertion holds.
                        return valueOf(value!!)
                    } catch (ignore: IllegalArgumentException) {
                    }
                }

                return null
            }
        }
    }

    /**
     * Writes the constant name as a JSON string. Reading goes through json.asString, so unknown
     * strings map to null while a non-primitive JSON value throws from Gson.
     */
    class SuperDrawPrizeTypeAdapter : JsonSerializer<SuperDrawPrizeType>, JsonDeserializer<SuperDrawPrizeType> {

        override fun serialize(src: SuperDrawPrizeType, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return JsonPrimitive(src.toProtocolString())
        }

        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): SuperDrawPrizeType? {
            return SuperDrawPrizeType.fromProtocolString(json.asString)
        }
    }

    @Keep
    data class SuperDrawLastWinner(
            @Expose
            var imageUrl: String?,
            @Expose
            var linkUrl: String?
    ) : Serializable

    @Keep
    data class Intro(
        @Expose
        var title: String?,
        @Expose
        var description: String?,
        @Expose
        var image: String?,
        @Expose
        var buttonLabel: String?,
        @Expose
        var buttonUrl: String?,
        @Expose
        var type: String?,
    ) : Serializable {
        /**
         * Uses an exact, case-sensitive comparison, and a null type is never a link.
         */
        fun isLink() = type == "LINK"
    }

    companion object {

        private const val serialVersionUID = -8637861348211040535L

        @JvmStatic
        fun gson(): Gson = GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(CampaignType::class.java, CampaignType.GsonTypeAdapter())
                .registerTypeAdapter(SuperDrawPrizeType::class.java, SuperDrawPrizeTypeAdapter())
                .create()

        /**
         * Parsing is delegated to JsonUtils with this Gson, so handling of null or malformed input
         * is whatever JsonUtils does.
         */
        @JvmStatic
        fun fromJson(json: String?): CampaignTemplate =
                JsonUtils.fromJson(gson(), json, CampaignTemplate::class.java)

        /**
         * Deserializes through the array class and returns the elements as an ArrayList. The
         * JsonElement overloads below follow the same two paths.
         */
        @JvmStatic
        fun fromJsonArray(jsonArray: String?): ArrayList<CampaignTemplate> =
                JsonUtils.fromJsonArray(gson(), jsonArray, Array<CampaignTemplate>::class.java)

        @JvmStatic
        fun fromJson(jsonElement: JsonElement?): CampaignTemplate =
                JsonUtils.fromJson(gson(), jsonElement, CampaignTemplate::class.java)

        @JvmStatic
        fun fromJsonArray(jsonElement: JsonElement?): ArrayList<CampaignTemplate> =
                JsonUtils.fromJsonArray(gson(), jsonElement, Array<CampaignTemplate>::class.java)
    }
}
