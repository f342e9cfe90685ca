/*
 * Builds a read-only lookup from a string key to arrays of Routing entries. Each entry pairs
 * intent criteria (actions, categories, schemes, hosts and paths, in that argument order) with a
 * lambda that constructs a new handler whenever it is invoked. The map is filled once, inside
 * apply on a HashMap, when the property is initialized, and is exposed only through the read-only
 * Map type. It has two keys: the empty string holds almost every route, and "direct" holds a
 * single ad deep-link route. Several handlers appear in more than one entry, so one destination
 * can be reached from a content URI, a "bellenor" URI with host "intercom", an http or https path,
 * or a plain action string with category "promotion". The JvmName annotation fixes the class name
 * under which Java code sees this top-level property.
 */
@file:JvmName("RoutingMap_ktKt")

package com.bellenor.router

import android.content.ContentResolver
import android.content.Intent
import com.bellenor.router.handler.CopyHandler
import com.bellenor.router.handler.CreateCampaignHandler
import com.bellenor.router.handler.CreateEventHandler
import com.bellenor.router.handler.CreateGroupHandler
import com.bellenor.router.handler.CreatePaymentHandler
import com.bellenor.router.handler.CreatePayoutMethodHandler
import com.bellenor.router.handler.CreatePollHandler
import com.bellenor.router.handler.CreatePostHandler
import com.bellenor.router.handler.DeeplinkInAdHandler
import com.bellenor.router.handler.EmailHandler
import com.bellenor.router.handler.FinalizeReminderHandler
import com.bellenor.router.handler.ForceUpdateHandler
import com.bellenor.router.handler.GoToActiveCampaignHandler
import com.bellenor.router.handler.GoToCampaignsHandler
import com.bellenor.router.handler.GoToPushSettingsHandler
import com.bellenor.router.handler.InviteToGroupHandler
import com.bellenor.router.handler.LandingCampaignHomeHandler
import com.bellenor.router.handler.LandingBellenorHandler
import com.bellenor.router.handler.NagReminderHandler
import com.bellenor.router.handler.ShareHandler
import com.bellenor.router.handler.SignupGroupHandler
import com.bellenor.router.handler.TipGroupContactPersonHandler
import com.bellenor.router.handler.UploadMembersHandler
import com.bellenor.router.handler.UrlExternalHandler
import com.bellenor.router.handler.UrlInAppHandler
import com.bellenor.router.handler.ViewCampaignHandler
import com.bellenor.router.handler.ViewCampaignProductsHandler
import com.bellenor.router.handler.ViewChatThreadHandler
import com.bellenor.router.handler.ViewGroupHandler
import com.bellenor.router.handler.ViewGroupInvitationHandler
import com.bellenor.router.handler.ViewMembershipsHandler
import com.bellenor.router.handler.ViewPayoutAccountsHandler
import com.bellenor.router.handler.ViewPostCommentsHandler
import com.bellenor.router.handler.ViewPostHandler
import com.bellenor.router.handler.ViewBellenorCommentsHandler
import com.bellenor.router.handler.ViewBellenorHandler
import com.bellenor.router.handler.ViewSubscriptionHandler

// Routing(actions, categories, schemes, hosts, paths, handler factory)
val routingMap: Map<String, Array<Routing>> = hashMapOf<String, Array<Routing>>().apply {
    put("", arrayOf(
        Routing(arrayOf(Intent.ACTION_VIEW), arrayOf(), arrayOf(ContentResolver.SCHEME_CONTENT),
            arrayOf("com.bellenor.bellenor"), arrayOf("/post_comment"),
            { ViewPostCommentsHandler() }
        ),
        Routing(arrayOf(Intent.ACTION_VIEW), arrayOf(), arrayOf(ContentResolver.SCHEME_CONTENT),
            arrayOf("com.bellenor.bellenor"), arrayOf("/bellenor"),
            { ViewBellenorHandler() }
        ),
        Routing(arrayOf(), arrayOf(), arrayOf("bellenor"),
            arrayOf("intercom"), arrayOf("/create_payout_method"),
            { CreatePayoutMethodHandler() }
        ),
        Routing(arrayOf(), arrayOf(), arrayOf("http","https"),
            arrayOf(), arrayOf("/landing","/landing/"),
            { LandingBellenorHandler() }
        ),
        Routing(arrayOf(), arrayOf(), arrayOf("bellenor"),
            arrayOf("intercom"), arrayOf("/create_group"),
            { CreateGroupHandler() }
        ),
        Routing(arrayOf("create_group"), arrayOf("promotion"), arrayOf(),
            arrayOf(), arrayOf(), { CreateGroupHandler() }
        ),
        Routing(arrayOf(), arrayOf(), arrayOf("http","https"),
            arrayOf(), arrayOf("/client/create-group"), { CreateGroupHandler() }
        ),
        Routing(arrayOf("view_campaign_products"), arrayOf("promotion"), arrayOf(),
            arrayOf(), arrayOf(), { ViewCampaignProductsHandler() }
        ),
        Routing(arrayOf(Intent.ACTION_VIEW), arrayOf(), arrayOf(ContentResolver.SCHEME_CONTENT),
            arrayOf("com.bellenor.bellenor"), arrayOf("/chat_thread"), { ViewChatThreadHandler() }
        ),
        Routing(arrayOf(), arrayOf(), arrayOf("bellenor"),
            arrayOf("intercom"), arrayOf("/go_to_frc_tab"), { GoToCampaignsHandler() }
        ),
        Routing(arrayOf("goto_campaigns"), arrayOf("promotion"), arrayOf(),
            arrayOf(), arrayOf(), { GoToCampaignsHandler() }
        ),
        Routing(arrayOf(), arrayOf(), arrayOf("bellenor"),
            arrayOf("intercom"), arrayOf("/add_member"), { UploadMembersHandler() }
        ),
        Routing(arrayOf(), arrayOf(), arrayOf("bellenor"),
            arrayOf("intercom"), arrayOf("/create_poll"), { CreatePollHandler() }
        ),
        Routing(arrayOf(), arrayOf(), arrayOf("http","https"),
            arrayOf(), arrayOf("/landing/group/*","/invite/*"), { SignupGroupHandler() }
        ),
        Routing(arrayOf("goto_active_campaign"), arrayOf("promotion"), arrayOf(),
            arrayOf(), arrayOf(), { GoToActiveCampaignHandler() }
        ),
        Routing(arrayOf(), arrayOf(), arrayOf("http","https"),
            arrayOf(), arrayOf("/landing/campaign","/landing/campaign/"), { LandingCampaignHomeHandler() }
        ),
        Routing(arrayOf(Intent.ACTION_VIEW), arrayOf(), arrayOf(ContentResolver.SCHEME_CONTENT),
            arrayOf("com.bellenor.bellenor"), arrayOf("/group_invitation"), { ViewGroupInvitationHandler() }
        ),
        Routing(arrayOf(Intent.ACTION_VIEW), arrayOf(), arrayOf(ContentResolver.SCHEME_CONTENT),
            arrayOf("com.bellenor.bellenor"), arrayOf("/group"), { ViewGroupHandler() }
        ),
        Routing(arrayOf(), arrayOf(), arrayOf("bellenor"),
            arrayOf("intercom"), arrayOf("/go_to_push_settings"), { GoToPushSettingsHandler() }
        ),
        Routing(arrayOf("goto_push_settings"), arrayOf("promotion"), arrayOf(),
            arrayOf(), arrayOf(), { GoToPushSettingsHandler() }
        ),
        Routing(arrayOf(Intent.ACTION_VIEW), arrayOf(), arrayOf(ContentResolver.SCHEME_CONTENT),
            arrayOf("com.bellenor.bellenor"), arrayOf("/post"), { ViewPostHandler() }
        ),
        Routing(arrayOf("deeplink_external", "url"), arrayOf("promotion"), arrayOf(),
            arrayOf(), arrayOf(), { UrlExternalHandler() }
        ),
        Routing(arrayOf(), arrayOf(), arrayOf("http","https"),
            arrayOf(), arrayOf("/landing/create_fundraising_campaign"), { CreateCampaignHandler() }
        ),
        Routing(arrayOf(), arrayOf(), arrayOf("bellenor"),
            arrayOf("intercom"), arrayOf("/create_campaign"),
            { CreateCampaignHandler() }
        ),
        Routing(arrayOf("create_campaign", "create_frc"), arrayOf("promotion"), arrayOf(),
            arrayOf(), arrayOf(), { CreateCampaignHandler() }
        ),
        Routing(arrayOf(Intent.ACTION_VIEW), arrayOf(), arrayOf(ContentResolver.SCHEME_CONTENT),
            arrayOf("com.bellenor.bellenor"), arrayOf("/fr_campaign/home"),
            { ViewCampaignHandler() }
        ),
        Routing(arrayOf(), arrayOf(), arrayOf("http","https"),
            arrayOf(), arrayOf("/landing/campaign-details","/landing/campaign-details/"),
            { ViewCampaignHandler() }
        ),
        Routing(arrayOf("com.bellenor.bellenor.intent.action.finalize_reminder"), arrayOf(), arrayOf(),
            arrayOf(), arrayOf(), { FinalizeReminderHandler() }
        ),
        Routing(arrayOf(), arrayOf(), arrayOf("bellenor"),
            arrayOf("intercom"), arrayOf("/create_post"), { CreatePostHandler() }
        ),
        Routing(arrayOf("email"), arrayOf("promotion"), arrayOf(),
            arrayOf(), arrayOf(), { EmailHandler() }
        ),
        Routing(arrayOf("tip_group_contact_person"), arrayOf("promotion"), arrayOf(),
            arrayOf(), arrayOf(), { TipGroupContactPersonHandler() }
        ),
        Routing(arrayOf(), arrayOf(), arrayOf("bellenor"),
            arrayOf("intercom"), arrayOf("/create_payment"),
            { CreatePaymentHandler() }
        ),
        Routing(arrayOf(), arrayOf(), arrayOf("https"),
            arrayOf("landing-site.example"), arrayOf("/landing/create-payment"),
            { CreatePaymentHandler() }
        ),
        Routing(arrayOf("create_payment"), arrayOf("promotion"), arrayOf(),
            arrayOf(), arrayOf(), { CreatePaymentHandler() }
        ),
        Routing(arrayOf(Intent.ACTION_VIEW), arrayOf(), arrayOf(ContentResolver.SCHEME_CONTENT),
            arrayOf("com.bellenor.bellenor"), arrayOf("/subscription"), { ViewSubscriptionHandler() }
        ),
        Routing(arrayOf(Intent.ACTION_VIEW), arrayOf(), arrayOf(ContentResolver.SCHEME_CONTENT),
            arrayOf("com.bellenor.bellenor"), arrayOf("/payout_account"),
            { ViewPayoutAccountsHandler() }
        ),
        Routing(arrayOf("force_update"), arrayOf("promotion"), arrayOf(),
            arrayOf(), arrayOf(), { ForceUpdateHandler() }
        ),
        Routing(arrayOf(), arrayOf(), arrayOf("bellenor"),
            arrayOf("intercom"), arrayOf("/invite_to_group"), { InviteToGroupHandler() }
        ),
        Routing(arrayOf("share"), arrayOf("promotion"), arrayOf(),
            arrayOf(), arrayOf(), { ShareHandler() }
        ),
        Routing(arrayOf("copy"), arrayOf("promotion"), arrayOf(),
            arrayOf(), arrayOf(), { CopyHandler() }
        ),
        Routing(arrayOf(Intent.ACTION_VIEW), arrayOf(), arrayOf(ContentResolver.SCHEME_CONTENT),
            arrayOf("com.bellenor.bellenor"), arrayOf("/bellenor_comment"),
            { ViewBellenorCommentsHandler() }
        ),
        Routing(arrayOf(), arrayOf(), arrayOf("bellenor"),
            arrayOf("intercom"), arrayOf("/create_event"), { CreateEventHandler() }
        ),
        Routing(arrayOf("create_event"), arrayOf("promotion"), arrayOf(),
            arrayOf(), arrayOf(), { CreateEventHandler() }
        ),
        Routing(arrayOf("deeplink_in_app"), arrayOf("promotion"), arrayOf(),
            arrayOf(), arrayOf(), { UrlInAppHandler() }
        ),
        Routing(arrayOf("com.bellenor.bellenor.intent.action.nag_reminder"), arrayOf(), arrayOf(),
            arrayOf(), arrayOf(), { NagReminderHandler() }
        ),
        Routing(arrayOf(Intent.ACTION_VIEW), arrayOf(), arrayOf(ContentResolver.SCHEME_CONTENT),
            arrayOf("com.bellenor.bellenor"), arrayOf("/membership"),
            { ViewMembershipsHandler() }
        )
    ))
    // Calling put again with a key already in the map replaces its whole array. A new route for
    // this key must therefore be added to this array rather than in a second put call. The same
    // holds for the empty-string key above. The single entry matches the "bellenor" scheme with host
    // "ad" and lists no paths, actions or categories.
    put("direct", arrayOf(
        Routing(arrayOf(), arrayOf(), arrayOf("bellenor"),
            arrayOf("ad"), arrayOf(), { DeeplinkInAdHandler() }
        )
    ))
}
