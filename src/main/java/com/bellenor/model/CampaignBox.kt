package com.bellenor.model

/**
 * The kinds of campaign box sections the server sends.
 */
enum class CampaignBoxType {
    CAMPAIGN,
    BLOG;

    class GsonTypeAdapter : GsonTypeAdapters.EnumNameAdapter<CampaignBoxType>(CampaignBoxType::class.java)
}

/**
 * What a campaign box shows as media ("mediaDisplay").
 */
enum class CampaignBoxMediaType {
    NONE,
    IMAGE,
    VIDEO,
    SCROLLING_IMAGES;

    class GsonTypeAdapter : GsonTypeAdapters.EnumNameAdapter<CampaignBoxMediaType>(CampaignBoxMediaType::class.java)
}

enum class CampaignBoxImageScaling {
    FILL,
    FIT;

    class GsonTypeAdapter : GsonTypeAdapters.EnumNameAdapter<CampaignBoxImageScaling>(CampaignBoxImageScaling::class.java)
}

enum class CampaignBoxButtonLayout {
    NONE,
    HORIZONTAL,
    VERTICAL;

    class GsonTypeAdapter : GsonTypeAdapters.EnumNameAdapter<CampaignBoxButtonLayout>(CampaignBoxButtonLayout::class.java)
}
