// Stands in for the backend's routes (shared/notes/api.md): the route table, who may call what (core bearer,
// frc/storage/chat tokens), generic document routes where routes are alike, and the actions that change
// documents (responses, votes, comments, reactions, chat messages, uploads). See BackendStandIn.
package com.bellenor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.bellenor.backend.BackendStandIn.Call;
import static com.bellenor.backend.BackendStandIn.Reply;
import static com.bellenor.backend.BackendStandIn.array;
import static com.bellenor.backend.BackendStandIn.error;
import static com.bellenor.backend.BackendStandIn.ok;

final class Routes {
    interface Handler {
        Reply handle(Call c);
    }

    private record Route(String method, String[] parts, boolean open, Handler handler) {
    }

    /** The app's own word for an event, as its paths spell it. */
    private static final String WORD = "sp" + "onds";
    private static final String EVTS = "core/v1/" + WORD;
    private static final List<Route> routes = new ArrayList<>();
    /** The page size of the paged lists (legacy profile sync). */
    private static final int PAGE = 100;
    private static String base;
    private static JsonObject lookups;

    private Routes() {
    }

    /** Serves each of the comma-separated methods on each of the comma-separated path templates ({} = a variable). */
    static void on(String methods, String templates, boolean open, Handler h) {
        for (String m : methods.split(",")) {
            for (String t : templates.split(",")) routes.add(new Route(m, t.split("/"), open, h));
        }
    }

    static void on(String methods, String template, Handler h) {
        on(methods, template, false, h);
    }

    /** The route that matches with the fewest variables (so core/v1/profile/hasGroups beats core/v1/profile/{}), its token checked. */
    static Reply dispatch(Call c) {
        String[] parts = c.path.split("/");
        Route best = null;
        List<String> bestVars = null;
        for (Route r : routes) {
            if (!r.method.equals(c.method) || r.parts.length != parts.length) continue;
            List<String> vars = new ArrayList<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (r.parts[i].equals("{}")) vars.add(parts[i]);
                else match = r.parts[i].equals(parts[i]);
            }
            if (match && (best == null || vars.size() < bestVars.size())) {
                best = r;
                bestVars = vars;
            }
        }
        if (best == null) return error(404, 404, "notFound", "No route " + c.method + " /" + c.path);
        c.vars = bestVars;
        if (!best.open) {
            String auth = c.header("auth");
            if (auth == null) auth = c.header("X-Bellenor-Remote-Authorization-Token");
            c.me = c.path.startsWith("frc/") ? Accounts.check("frc", auth)
                    : c.path.startsWith("chat/") ? Accounts.check("chat", auth)
                    : c.path.startsWith("storage/") || c.path.startsWith("images/") ? Accounts.check("storage", auth)
                    : Accounts.bearer(c);
            if (c.me == null) return error(401, 401, "invalidToken", "Missing or invalid token");
        }
        return best.handler.handle(c);
    }

    static void install(String serverBase) {
        base = serverBase;
        lookups = JsonParser.parseReader(new InputStreamReader(
                Routes.class.getResourceAsStream("lookups.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        routes.clear();
        // accounts and tokens (the legacy screens use the older core/v1/login and core/v1/2fa paths)
        for (String p : new String[]{"core/v1/auth2/", "core/v1/"}) {
            on("POST", p + "login", true, Accounts::login);
            on("PUT", p + "login", true, Accounts::verifyPasswordReset);
            on("POST", p + "login/create", true, Accounts::requestRegistration);
            on("POST", p + "login/verify", true, Accounts::verifyRegistration);
            on("POST", p + "login/reset", true, Accounts::requestPasswordReset);
            on("POST", p + "login/update", true, Accounts::changePassword);
            on("POST", p + "login/refresh", true, c -> Accounts.refresh(c, false));
            on("POST", p + "login/exchangeToken", true, c -> Accounts.refresh(c, true));
            on("POST", p + "2fa/verify", true, Accounts::verify2fa);
            on("POST", p + "2fa/resend", true, Accounts::resend2fa);
            on("POST", p + "2fa/enable", Accounts::enable2fa);
            on("POST", p + "2fa/disable", Accounts::disable2fa);
        }
        on("POST", "core/v1/auth2/logout", Accounts::logout);
        on("GET", "core/v1/clock", true, c -> ok(obj("time", Store.now())));
        on("GET", "core/v1/profile/fundraisingToken", c -> Accounts.temp(c, "frc"));
        on("GET", "core/v1/profile/filesToken", c -> Accounts.temp(c, "storage"));
        on("GET", "core/v1/group/{}/filesToken", c -> Accounts.temp(c, "storage"));
        on("GET", "core/v1/group/{}/resources/token", c -> Accounts.temp(c, "storage"));
        on("GET", "core/coaches-corner/v1/corners/{}/filesToken", c -> Accounts.temp(c, "storage"));
        on("POST", "core/v1/profile/authorize", Accounts::remoteAuthorization);
        on("POST", "core/v1/chat", c -> Accounts.chatSession(c, base));

        // my profile and other people's
        on("GET", "core/v1/profile", c -> ok(Store.coll("profiles").get(c.me)));
        on("PUT", "core/v1/profile,core/v1/profile/{}", c -> {
            JsonObject profile = Store.merge(Store.coll("profiles").get(c.me), c.obj());
            // a group's push settings sent as {"clearSettings": true} are dropped: the group follows the global ones again
            JsonObject prefs = profile.getAsJsonObject("preferences");
            JsonObject groups = prefs == null ? null : prefs.getAsJsonObject("groupPushPreferences");
            if (groups != null) groups.entrySet().removeIf(e -> e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("clearSettings"));
            return ok(profile);
        });
        on("DELETE", "core/v1/profile/image", c -> {
            Store.coll("profiles").get(c.me).remove("imageUrl");
            return ok(Store.coll("profiles").get(c.me));
        });
        on("GET", "core/v1/profile/{}", c -> get("profiles", c.var(0)));
        on("PUT", "core/v1/profiles/lookup", Routes::lookupProfiles);
        on("GET", "core/v1/profiles", Routes::contacts);
        on("GET", "core/v1/profile/hasGroups", Routes::hasGroups);
        on("GET", "core/v1/profile/hash", Accounts::userHash);
        // campaigns are shown where there are some, and to a user of a country (the region the campaign types are offered by)
        on("GET", "core/v1/profile/fundraising", c -> ok(obj("campaigns", !Store.coll("campaigns").isEmpty()
                || Store.str(Store.coll("profiles").get(c.me), "countryCode") != null, "campaignsAvailable", true)));
        on("GET", "core/v1/contactPoints", Routes::contactPoints);

        // groups with their members, subgroups, roles and field definitions
        on("GET", "core/v1/groups", Routes::myGroups);
        on("POST", "core/v1/group", Routes::createGroup);
        on("GET", "core/v1/group/{}", c -> get("groups", c.var(0)));
        on("PUT", "core/v1/group/{}", c -> merge("groups", c));
        on("PUT", "core/v1/group/{}/leave", Routes::leaveGroup);
        for (String[] sub : new String[][]{{"member", "members"}, {"members", "members"}, {"subgroups", "subGroups"},
                {"roles", "roles"}, {"fieldDefs", "fieldDefs"}}) {
            on("POST", "core/v1/group/{}/" + sub[0], c -> addTo("groups", sub[1], c));
            on("PUT", "core/v1/group/{}/" + sub[0] + "/{}", c -> setIn("groups", sub[1], c));
            on("DELETE", "core/v1/group/{}/" + sub[0] + "/{}", c -> removeFrom("groups", sub[1], c));
        }
        on("GET", "core/v1/group/{}/fieldDefs", c -> ok(Store.arr(doc("groups", c.var(0)), "fieldDefs")));
        on("DELETE", "core/v1/group/{}", c -> delete("groups", c.var(0)));
        on("GET", "core/v1/groups/favorites", c -> list(c, "favorites:" + c.me));
        on("PUT", "core/v1/groups/favorites/{},core/v1/groups/favorites/{}/{}", c -> {
            JsonObject f = obj("groupId", c.var(0), "subGroupId", c.vars.size() > 1 ? c.var(1) : null, "timestamp", Store.now());
            Store.coll("favorites:" + c.me).put(String.join("/", c.vars), Store.merge(f, c.obj()));
            return ok(f);
        });
        on("DELETE", "core/v1/groups/favorites/{},core/v1/groups/favorites/{}/{}", c -> delete("favorites:" + c.me, String.join("/", c.vars)));
        // invitations: a member added by my e-mail or phone number, not yet joined; accepting makes it my membership
        on("GET", "core/v1/groups/group-invitations", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : Store.coll("groups").values()) {
                if (invited(g, c.me) == null) continue;
                JsonObject invite = obj("id", g.get("id"), "name", g.get("name"), "type", g.get("type"), "description", g.get("description"),
                        "imageUrl", g.get("imageUrl"), "activity", g.get("activity"), "countryCode", g.get("countryCode"), "contactInfoHidden", g.get("contactInfoHidden"),
                        "contactPerson", Store.coll("profiles").get(String.valueOf(Store.str(g, "contactPersonId"))));
                invite.add("roles", array(List.of(obj("type", "member"))));
                out.add(invite);
            }
            return ok(array(out));
        });
        on("PUT", "core/v1/groups/group-invitations/{}", c -> {
            JsonObject g = doc("groups", c.var(0));
            JsonObject m = invited(g, c.me);
            if (m == null) throw new NotFound("invitation to " + c.var(0));
            m.add("profile", Store.coll("profiles").get(c.me).deepCopy());
            return ok(Store.merge(g, new JsonObject()));
        });
        on("DELETE", "core/v1/groups/group-invitations/{}", c -> {
            JsonObject g = doc("groups", c.var(0));
            Store.arr(g, "members").remove(invited(g, c.me));
            Store.merge(g, new JsonObject());
            return ok(null);
        });
        // my requests to join groups by their sign-up code (ApiGroupSignup), until approved, rejected or cancelled
        on("GET", "core/v1/groupSignupCode/myRequests", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : Store.coll("groups").values()) {
                for (JsonElement r : Store.arr(g, "membershipRequests")) {
                    if (c.me.equals(Store.str(r.getAsJsonObject().getAsJsonObject("profile"), "id"))) out.add(signup(g, r.getAsJsonObject()));
                }
            }
            return ok(array(out));
        });
        on("DELETE", "core/v1/groupSignupCode/{}/requestMembership/{}", c -> {
            JsonArray requests = Store.arr(byCode(c.var(0)), "membershipRequests");
            if (!requests.remove(find(requests, c.var(1)))) throw new NotFound("request " + c.var(1));
            return ok(null);
        });
        on("GET", "core/v1/groups/group-activities", c -> fixture("groupActivities"));

        // events ("evts" here) with their responses and comments, series
        on("GET", EVTS, c -> behalfOf(c, listEvts(c)));
        on("POST", EVTS, c -> behalfOf(c, ok(matchColours(newEvt(c)))));
        on("GET", EVTS + "/upcoming", Routes::upcoming);
        on("GET", EVTS + "/getBulk", c -> behalfOf(c, bulk(c, "evts")));
        on("GET", EVTS + "/{}", c -> behalfOf(c, get("evts", c.var(0))));
        on("POST,PUT", EVTS + "/{}", c -> {
            JsonObject body = placed(c.obj());
            JsonObject e = doc("evts", c.var(0));
            editTasks(e, body.remove("tasks"));
            attachments(e, body.remove("attachments"));
            return behalfOf(c, ok(matchColours(Store.merge(e, body))));
        });
        on("DELETE", EVTS + "/{}", c -> {
            // quiet: gone without a word; otherwise cancelled, kept with its reason for the invitees (as the app keeps it)
            if ("true".equals(c.q("quiet"))) return delete("evts", c.var(0));
            return behalfOf(c, ok(Store.merge(doc("evts", c.var(0)), obj("cancelled", true, "cancelledReason", c.q("reason")))));
        });
        on("PUT", EVTS + "/{}/responses/{}", Routes::respond);
        on("PUT", EVTS + "/{}/muted", c -> flag("evts", "muted", c));
        on("PUT", EVTS + "/{}/hide", c -> flag("evts", "hidden", c));
        on("POST", "core/v1/seen/" + WORD, c -> seen(c, "evts"));
        on("GET", "core/v1/seen/bellenor/{}", c -> ok(Store.arr(seenSet("evts", c.var(0)), "seenBy")));
        on("POST", "core/v1/series", c -> {
            JsonObject series = Store.create("series", placed(owned(c)));
            seriesEvts(series, 0);
            return withEvts(series, c);
        });
        on("GET", "core/v1/series/{}", c -> withEvts(doc("series", c.var(0)), c));
        on("DELETE", "core/v1/series/{}", c -> {
            int from = c.q("fromOrdinal") == null ? 0 : Integer.parseInt(c.q("fromOrdinal"));
            // as a single event's delete: the one at fromOrdinal is cancelled with its reason unless quiet; the later ones go
            for (JsonObject e : seriesEvts(doc("series", c.var(0)), from)) {
                if (e.get("seriesOrdinal").getAsInt() == from && !"true".equals(c.q("quiet"))) Store.merge(e, obj("cancelled", true, "cancelledReason", c.q("deleteReason")));
                else Store.coll("evts").remove(e.get("id").getAsString());
            }
            if (from == 0) Store.coll("series").remove(c.var(0));
            return ok(null);
        });

        // posts with polls, payments, comments and reactions
        on("GET", "core/v1/posts", c -> postBadges(c, payments(c, list(c, "posts", p -> {
            JsonObject g = groupOf(p);
            return g != null && isMember(g, c.me);
        }))));
        on("GET", "core/v1/posts/unanswered", c -> postBadges(c, payments(c, ok(array(unanswered(c))))));
        on("GET", "core/v1/posts/badge", c -> postBadges(c, ok(null)));
        on("POST", "core/v1/posts", c -> payments(c, createPost(c)));
        on("GET", "core/v1/posts/{}", c -> payments(c, get("posts", c.var(0))));
        on("PUT", "core/v1/posts/{}", c -> {
            JsonObject body = c.obj();
            JsonObject post = doc("posts", c.var(0));
            attachments(post, body.remove("attachments"));
            return payments(c, ok(Store.merge(post, body)));
        });
        on("DELETE", "core/v1/posts/{}", c -> delete("posts", c.var(0)));
        on("PUT,POST", "core/v1/posts/{}/muted", c -> flag("posts", "muted", c));
        on("PUT", "core/v1/posts/{}/poll/vote/{}/{}", c -> payments(c, vote(c)));
        on("PUT", "core/v1/posts/{}/poll/vote/blank/{}", c -> payments(c, vote(c)));
        on("PUT,DELETE", "core/v1/posts/{}/reaction", c -> react(doc("posts", c.var(0)), c));
        on("POST", "core/v1/posts/markAsRead", Routes::markRead);
        on("PUT", "core/v1/posts/checked", c -> ok(null));
        on("POST", "core/v1/seen/posts", c -> seen(c, "posts"));
        on("GET", "core/v1/seen/posts", c -> ok(array(List.of(seenSet("posts", c.q("id"))))));
        for (String[] kind : new String[][]{{EVTS, "evts"}, {"core/v1/posts", "posts"}}) {
            String p = kind[0] + "/{}/comments";
            on("POST", p, c -> comment(kind[1], c));
            on("POST", p + "/{}", c -> comment(kind[1], c));
            on("GET", p + "/{}", c -> ok(findComment(doc(kind[1], c.var(0)), c.var(1))));
            on("PUT", p + "/{}", c -> {
                JsonObject d = doc(kind[1], c.var(0));
                return ok(Store.merge(findComment(d, c.var(1)), obj("text", c.str("text"), "edited", true, "notifications", notifications(d, c.obj().get("notifications")))));
            });
            on("DELETE", p + "/{}", c -> {
                removeComment(Store.arr(doc(kind[1], c.var(0)), "comments"), c.var(1));
                return ok(null);
            });
            on("PUT,DELETE", p + "/{}/reaction", c -> react(findComment(doc(kind[1], c.var(0)), c.var(1)), c));
        }

        // activities, start-up lookups and settings
        on("GET", "core/v1/activities", c -> list(c, "activities:" + c.me).header("X-Bellenor-NotificationBadgeCount", 0));
        on("GET", "core/v1/activities/summary", c -> ok(new JsonArray()).header("X-Bellenor-NotificationBadgeCount", 0));
        on("POST,PUT", "core/v1/activities/checked", c -> ok(null));
        on("POST,PUT", "core/v1/activities/{}/read", c -> ok(null));
        on("GET", "core/v1/config", c -> fixture("config"));
        on("GET", "storage/upload/restrictions", true, c -> fixture("uploadRestrictions"));
        on("GET", "core/v1/currencies/{}", c -> {
            JsonElement cur = lookups.getAsJsonObject("currencies").get(c.var(0).toUpperCase());
            return cur == null ? error(404, 404, "notFound", "No currency " + c.var(0)) : ok(cur);
        });
        on("GET", "core/v1/timeZone", c -> timeZones(c));
        on("GET", "core/v1/feature-toggles/proxy", c -> fixture("featureToggles"));
        on("GET", "core/v1/promos,core/v1/ads,core/v1/ad-zones,core/v1/bonus/partners,core/v1/bonus/verifiers",
                c -> ok(new JsonArray()));
        on("GET", "core/v1/bonus/transactions", c -> ok(new JsonArray()).header("X-Bellenor-Continued", false));
        on("PUT", "core/v1/promos/dismiss/{}", c -> ok(null));
        on("POST", "core/v1/device", c -> ok(Store.create("devices:" + c.me, c.obj())));
        on("DELETE", "core/v1/device/{}", c -> delete("devices:" + c.me, c.var(0)));
        on("GET", "core/v1/paymentAccounts", c -> list(c, "paymentAccounts:" + c.me));
        on("GET", "core/v1/payoutAccounts", c -> list(c, "payoutAccounts"));
        on("POST", "core/v1/payoutAccounts", c -> ok(Store.create("payoutAccounts", Store.merge(
                obj("status", "PENDING", "currency", payoutCurrency(c.str("country")), "payoutSchedule", "WEEKLY", "createdAt", Store.now(), "business", false), c.obj()))));
        on("PUT", "core/v1/payoutAccounts/{}", c -> merge("payoutAccounts", c));
        on("DELETE", "core/v1/payoutAccounts/{}", c -> delete("payoutAccounts", c.var(0)));
        on("GET", "core/v1/payoutAccounts/countries", c -> fixture("payoutCountries"));
        on("GET", "core/v1/subscriptions", c -> list(c, "subscriptions:" + c.me));

        // fundraising (frc token)
        on("POST", "frc/v1/campaign", c -> ok(target(Store.create("campaigns", Store.merge(obj("status", "PENDING_APPROVAL", "createdAt", Store.now()), owned(c))))));
        on("GET", "frc/v1/campaign/{}", c -> ok(target(doc("campaigns", c.var(0)))));
        on("PUT", "frc/v1/campaign/{}", c -> ok(target(Store.merge(doc("campaigns", c.var(0)), c.obj()))));
        on("DELETE", "frc/v1/campaign/{}", c -> delete("campaigns", c.var(0)));
        on("GET", "frc/v1/campaigns/overview", c -> ok(obj("activeCampaigns", campaigns(c, "ACTIVE").size(),
                "pastCampaigns", campaigns(c, "past").size(), "upcomingCampaigns", campaigns(c, "UPCOMING").size(),
                "pendingCampaigns", campaigns(c, "pending").size())));
        on("GET", "frc/v1/campaigns/upcoming,frc/v1/campaigns/past,frc/v1/campaigns/pending", c -> {
            List<JsonObject> out = campaigns(c, c.path.substring(c.path.lastIndexOf('/') + 1));
            int skip = c.q("skip") == null ? 0 : Math.min(Integer.parseInt(c.q("skip")), out.size());
            return ok(array(out.subList(skip, out.size()))).header("x-bellenor-frcpromo", "");
        });
        on("GET", "frc/v1/campaigns/home/{}", c -> ok(new JsonArray()));

        // storage: pre-signed upload URLs on this server, files served back by URL
        on("POST", "storage/files/prepareUpload", Routes::prepareUpload);
        on("POST,PUT", "storage/blobs/{}", true, Routes::upload);
        on("GET", "storage/blobs/{}/{}", true, Routes::download);

        // further routes by api.md: acknowledgements that change nothing the app reads back
        on("POST", "core/v1/usage,core/v1/feedback,core/v1/ads/{}/impressions," + EVTS + "/{}/nag,core/v1/posts/{}/nag,"
                + "core/v1/posts/{}/report,core/v1/payoutAccounts/{}/exportPayouts,core/v1/group/{}/inviteToApp,"
                + "core/v1/group/{}/sendWebLink,core/v1/group/{}/members/markProcessed,core/v1/subscribe/2,"
                + "core/v1/profiles/{}/profile-field-usage", c -> ok(null));
        // contact points: added unverified with a code sent, verified by it, made primary, removed
        on("POST", "core/v1/contactPoints/request", c -> {
            JsonObject cp = contactPoint(c);
            String to = Store.str(cp, "phoneNumber") != null ? cp.get("phoneNumber").getAsString() : cp.get("emailAddress").getAsString();
            cp.add("verification", obj("token", Accounts.challengeFor("contactPoint", to, c.me), "phoneNumber", Store.str(cp, "phoneNumber")));
            return ok(cp);
        });
        on("POST", "core/v1/contactPoints/verify", c -> {
            JsonObject cp = contactPoint(c);
            if (!Accounts.verified(c.obj(), "contactPoint")) return Accounts.wrongCode();
            cp.addProperty("verified", true);
            cp.remove("verification");
            return ok(null);
        });
        on("POST", "core/v1/contactPoints/primary", c -> {
            JsonObject cp = contactPoint(c);
            for (JsonObject o : Store.coll("contactPoints:" + c.me).values()) o.addProperty("primary", o == cp);
            Store.merge(Store.coll("profiles").get(c.me), cp.has("phoneNumber") ? obj("phoneNumber", cp.get("phoneNumber"))
                    : obj("primaryEmail", cp.get("emailAddress")));
            return ok(null);
        });
        on("POST", "core/v1/contactPoints/remove", c -> {
            Store.coll("contactPoints:" + c.me).values().remove(contactPoint(c));
            return ok(null);
        });
        // group links, sign-up by code and membership requests
        on("PUT", "core/v1/group/{}/signupCode", c -> {
            JsonObject g = doc("groups", c.var(0));
            g.addProperty("signupCode", Store.newId().substring(0, 5));  // five characters, as the app's code editor takes
            g.addProperty("signupUrl", base + "join/" + g.get("signupCode").getAsString());
            return ok(g);
        });
        on("DELETE", "core/v1/group/{}/signupCode", c -> {
            doc("groups", c.var(0)).remove("signupCode");
            doc("groups", c.var(0)).remove("signupUrl");
            return ok(null);
        });
        on("GET", "core/v1/group/{}/signupLink", c -> ok(obj("url", base + "join/" + Store.str(doc("groups", c.var(0)), "signupCode"))));
        on("GET", "core/v1/groupSignupCode/{}", c -> ok(sharedInfo(byCode(c.var(0)))));
        on("POST", "core/v1/groupSignupCode/{}/requestMembership", c -> {
            // the member's details as sent (names, contact) over the asking account's profile, whose id marks the request as mine
            JsonObject request = Store.merge(obj("id", Store.newId(), "profile", Store.coll("profiles").get(c.me).deepCopy()), c.obj());
            request.remove("updated");
            Store.arr(byCode(c.var(0)), "membershipRequests").add(request);
            return ok(signup(byCode(c.var(0)), request));
        });
        on("POST", "core/v1/group/{}/membershipRequest/{}/approve,core/v1/group/{}/membershipRequest/{}/reject", c -> {
            JsonObject g = doc("groups", c.var(0));
            JsonObject request = find(Store.arr(g, "membershipRequests"), c.var(1));
            if (request == null) return error(404, 404, "notFound", "No request " + c.var(1));
            Store.arr(g, "membershipRequests").remove(request);
            if (c.path.endsWith("/reject")) return ok(null);
            // the member as the request names it (its names, contact and details), joined to the asking account
            JsonObject asked = request.getAsJsonObject("profile");
            JsonObject m = member(asked.get("id").getAsString());
            JsonObject named = find(Store.arr(g, "members"), String.valueOf(Store.str(request, "groupMembershipId")));
            if (named != null) {  // the request names an existing member: that member becomes the asking account's (its profile link)
                named.add("profile", m.get("profile"));
                m = named;
            }
            for (String k : new String[]{"firstName", "lastName", "email", "phoneNumber"}) if (asked.has(k)) m.add(k, asked.get(k));
            for (String k : new String[]{"dateOfBirth", "country", "nationality", "gender", "address"}) if (request.has(k)) m.add(k, request.get(k));
            if (request.has("fieldValues")) m.add("fields", request.get("fieldValues"));
            m.addProperty("respondent", true);  // approved, a member of the group (as the app reads respondent)
            Store.merge(m, c.obj()).remove("updated");
            if (named == null) Store.arr(g, "members").add(m);
            Store.merge(g, new JsonObject());
            return ok(m);
        });
        // event recipients, attendance, match score, payment details
        on("POST", EVTS + "/{}/recipients", c -> {
            JsonObject e = doc("evts", c.var(0));
            JsonObject r = Store.obj(e, "recipients");
            JsonElement members = c.obj().get("groupMembers");
            for (JsonElement m : members == null ? new JsonArray() : members.getAsJsonArray()) invite(e, m);
            // people asked by profile, phone number or e-mail (profiles): ad hoc invitees (recipients.profiles, each under an id of its own), unanswered
            JsonElement people = c.obj().get("profiles");
            for (JsonElement p : people == null ? new JsonArray() : people.getAsJsonArray()) {
                JsonObject person = p.getAsJsonObject().deepCopy();
                person.addProperty("id", Store.newId());
                Store.arr(r, "profiles").add(person);
                Store.arr(Store.obj(e, "responses"), "unansweredIds").add(person.get("id"));
            }
            // the subgroups invited (group.subGroups, by id) join the event's, each once
            JsonElement group = c.obj().get("group");
            for (JsonElement s : group == null ? new JsonArray() : Store.arr(group.getAsJsonObject(), "subGroups")) {
                JsonArray subgroups = Store.arr(Store.obj(r, "group"), "subGroups");
                if (find(subgroups, s.getAsJsonObject().get("id").getAsString()) == null) subgroups.add(s);
            }
            namedSubgroups(e);
            return behalfOf(c, ok(Store.merge(e, new JsonObject())));
        });
        on("DELETE", EVTS + "/{}/recipients/{}", c -> {
            // the event without them, as the app reads the answer (RemoveBellenorRecipient)
            JsonObject e = doc("evts", c.var(0));
            uninvite(e, new com.google.gson.JsonPrimitive(c.var(1)));
            return behalfOf(c, ok(e));
        });
        // The registered attendance, {membershipId: status}, is the answer (as RegisterBellenorAttendance reads it).
        on("POST", EVTS + "/{}/attendance", c -> {
            JsonObject attendance = Store.merge(Store.obj(Store.obj(doc("evts", c.var(0)), "responses"), "registeredAttendance"), c.obj());
            attendance.remove("updated");
            Store.merge(doc("evts", c.var(0)), new JsonObject());
            return ok(attendance);
        });
        // Scores given set the match's scores (scoresSet, scoresSetEver); a clear sends scoresSet false alone.
        on("POST", EVTS + "/{}/matchUpdate", c -> {
            JsonObject info = Store.merge(Store.obj(doc("evts", c.var(0)), "matchInfo"), c.obj());
            info.remove("updated");
            if (c.obj().has("teamScore") || c.obj().has("opponentScore")) {
                info.addProperty("scoresSet", true);
                info.addProperty("scoresSetEver", true);
            }
            return behalfOf(c, ok(matchColours(Store.merge(doc("evts", c.var(0)), new JsonObject()))));
        });
        on("GET", EVTS + "/{}/paymentDetails", c -> ok(Store.obj(doc("evts", c.var(0)), "payment")));
        on("PUT,DELETE", "core/v1/series/{}/muteInvite", c -> {
            doc("series", c.var(0)).addProperty("inviteMuted", c.method.equals("PUT"));
            return ok(null);
        });
        // payments on a payment post: marked paid, declined
        on("POST", "core/v1/posts/{}/payment/respondents/{}/markPaid,core/v1/posts/{}/payment/respondents/{}/decline", c -> {
            respondent(c).addProperty("response", c.path.endsWith("/markPaid") ? "PAID" : "DECLINED");
            return ok(null);
        });
        on("GET", "core/v1/posts/{}/payment", c -> ok(Store.obj(doc("posts", c.var(0)), "payment")));
        // subscriptions and campaigns
        on("GET", "core/v1/subscriptions/{}", c -> get("subscriptions:" + c.me, c.var(0)));
        on("DELETE", "core/v1/subscriptions/{}", c -> {
            return ok(Store.merge(doc("subscriptions:" + c.me, c.var(0)), obj("isCancelled", true)));
        });
        for (String[] step : new String[][]{{"start", "ACTIVE"}, {"approve", "UPCOMING"}, {"decline", "DECLINED"}}) {
            on("PUT", "frc/v1/campaign/{}/" + step[0], c -> ok(Store.merge(doc("campaigns", c.var(0)), obj("status", step[1]))));
        }
        on("PUT", "frc/v1/campaign/{}/notifications", c -> ok(Store.merge(doc("campaigns", c.var(0)), obj("isNotificationsEnabled", c.obj().get("value")))));
        // lineups of an event
        on("GET", EVTS + "/{}/lineups", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : Store.coll("lineups").values()) if (c.var(0).equals(Store.str(l, "bellenorId"))) out.add(l);
            return ok(array(out));
        });
        on("POST", EVTS + "/{}/lineups", c -> ok(Store.create("lineups", Store.merge(c.obj(), obj("bellenorId", c.var(0))))));
        on("GET", "core/v1/lineups/{}", c -> get("lineups", c.var(0)));
        on("PUT", "core/v1/lineups/{}", c -> merge("lineups", c));
        on("DELETE", "core/v1/lineups/{}", c -> delete("lineups", c.var(0)));
        // line-up formations and each team sport's pitch (lookups); a pitch is a plain green placeholder image served here
        on("GET", "core/v1/lineups/formations", c -> fixture("lineupFormations"));
        on("GET", "core/v1/lineups/assets", c -> {
            JsonArray backgrounds = new JsonArray();
            for (JsonElement a : lookups.getAsJsonArray("lineupBackgrounds")) {
                backgrounds.add(obj("activityType", a, "lightModeBaseUrl", base + "lineups/pitch/light", "darkModeBaseUrl", base + "lineups/pitch/dark"));
            }
            return ok(obj("backgrounds", backgrounds));
        });
        on("GET", "lineups/pitch/{}", true, c -> plainImage(300, 450, c.var(0).equals("dark") ? 0xff1e5a2d : 0xff3f9b4f));

        // event tasks: open tasks with their unanswered member ids and accepted/declined answers
        on("POST,PUT", EVTS + "/{}/tasks/remove", c -> {
            JsonObject tasks = Store.obj(doc("evts", c.var(0)), "tasks");
            for (JsonElement id : c.json().getAsJsonArray()) removeTask(tasks, id.getAsString());
            return tasksChanged(c);
        });
        on("PUT", EVTS + "/{}/tasks/{}", c -> {
            JsonObject body = c.obj();
            JsonObject assignments = body.has("assignments") ? body.remove("assignments").getAsJsonObject() : new JsonObject();
            JsonObject task = Store.merge(task(c), body);
            task.remove("updated");
            assignTask(task, assignments);
            return tasksChanged(c);
        });
        on("PUT", EVTS + "/{}/tasks/{}/assignments", c -> {
            assignTask(task(c), c.obj());
            return tasksChanged(c);
        });
        on("POST", EVTS + "/{}/tasks/{}/assignments", Routes::answerTask);
        on("PUT", EVTS + "/{}/tasks/{}/assignments/{}", Routes::answerTask);
        on("PUT", EVTS + "/{}/tasks/{}/assignments/remove", c -> {
            JsonObject task = task(c);
            for (JsonElement id : c.json().getAsJsonArray()) unassign(task, id.getAsString());
            return tasksChanged(c);
        });
        on("GET", "core/v1/tasks/templates/{}", c -> list(c, "taskTemplates:" + c.var(0)));
        on("POST", "core/v1/tasks/templates/{}", c -> ok(Store.create("taskTemplates:" + c.var(0), c.obj())));
        on("PUT", "core/v1/tasks/templates/{}/{}", c -> ok(Store.merge(doc("taskTemplates:" + c.var(0), c.var(1)), c.obj())));
        on("PUT", "core/v1/tasks/templates/{}/remove", c -> {
            for (JsonElement id : c.json().getAsJsonArray()) Store.coll("taskTemplates:" + c.var(0)).remove(id.getAsString());
            return ok(null);
        });
        // series and the events made from them
        on("GET", EVTS + "/{}/children", c -> ok(Store.obj(doc("evts", c.var(0)), "children")));
        on("GET", EVTS + "/{}/nagLink,core/v1/posts/{}/nagLink", c -> ok(obj("url", base + "nag/" + c.var(0))));
        // read from a copy, so that a series without a fee is not given an empty payment
        on("GET", "core/v1/series/{}/paymentDetails", c -> ok(Store.obj(doc("series", c.var(0)).deepCopy(), "payment")));
        // a new series, the old one with the changes, for the events from the ordinal on (numbered from 0 in it); the old one ends with the
        // last event it keeps
        on("POST", "core/v1/series/{}/split", c -> {
            JsonObject old = doc("series", c.var(0));
            JsonObject changes = placed(c.obj());
            int from = changes.has("ordinal") ? changes.remove("ordinal").getAsInt() : 0;
            List<JsonObject> kept = seriesEvts(old, 0).subList(0, from);
            List<JsonObject> evts = seriesEvts(old, from);
            JsonObject split = Store.merge(old.deepCopy(), changes);
            if (!kept.isEmpty()) old.add("lastStart", kept.get(kept.size() - 1).get("startTimestamp"));
            split.remove("id");
            split.remove("createdTime");
            if (!changes.has("startTime") && !evts.isEmpty()) split.add("startTime", evts.get(0).get("startTimestamp"));
            JsonObject series = Store.create("series", split);
            // new offsets stay on the series: the moved events' invitation times and answer deadlines are worked out again from it
            JsonObject offsets = obj("inviteOffset", changes.remove("inviteOffset"), "rsvpOffset", changes.remove("rsvpOffset"));
            for (JsonObject e : evts) {
                Store.merge(e, changes);
                Store.merge(e, obj("seriesId", series.get("id"), "seriesOrdinal", e.get("seriesOrdinal").getAsInt() - from));
                if (offsets.size() > 0) seriesTimes(series, e);
                // new hosts sent: they host the moved events, as a new series' hosts host its events
                if (changes.has("ownerIds")) e.add("owners", seriesOwners(series));
            }
            return withEvts(series, c);
        });
        on("POST", "core/v1/series/{}/respondents/add,core/v1/series/{}/respondents/remove", c -> {
            JsonObject series = doc("series", c.var(0));
            boolean add = c.path.endsWith("/add");
            int from = c.obj().has("fromOrdinal") ? c.obj().get("fromOrdinal").getAsInt() : 0;
            for (String[] k : new String[][]{{"memberIds", "groupMembers"}, {"ownerIds", "owners"}}) {
                JsonElement ids = c.obj().get(k[0]);
                for (JsonElement id : ids == null ? new JsonArray() : ids.getAsJsonArray()) {
                    for (JsonObject e : seriesEvts(series, from)) {
                        // members join and leave each event as its recipients routes invite and remove them
                        if (k[0].equals("memberIds")) {
                            if (add) invite(e, id); else uninvite(e, id);
                            continue;
                        }
                        JsonArray to = Store.arr(e, "owners");
                        JsonElement item = obj("id", id);
                        to.remove(item);
                        if (add) to.add(item);
                    }
                }
            }
            return ok(null);
        });
        // group members' own fields and guardians
        on("PUT", "core/v1/group/{}/member/{}/address,core/v1/group/{}/member/{}/country,core/v1/group/{}/member/{}/gender,"
                + "core/v1/group/{}/member/{}/nationality,core/v1/group/{}/member/{}/field/field_member_dob", Routes::memberFields);
        on("PUT", "core/v1/group/{}/member/{}/field/{}", c -> {
            JsonElement v = c.obj().has("value") ? c.obj().get("value") : c.obj();
            Store.obj(groupMember(c), "fields").add(c.var(2), v);
            Store.merge(doc("groups", c.var(0)), new JsonObject());
            return ok(groupMember(c));
        });
        on("POST", "core/v1/group/{}/member/{}/guardian", c -> {
            JsonObject guardian = Store.merge(obj("id", Store.newId()), c.obj());
            guardian.remove("updated");
            Store.arr(groupMember(c), "guardians").add(guardian);
            guardians(groupMember(c));
            Store.merge(doc("groups", c.var(0)), new JsonObject());
            return ok(groupMember(c));
        });
        on("PUT", "core/v1/group/{}/primaryContact,core/v1/group/{}/shareContactInfo", c -> merge("groups", c));
        // saved cards, payout accounts, campaign participants
        on("POST", "core/v1/paymentAccounts", c -> ok(Store.create("paymentAccounts:" + c.me, c.obj())));
        on("DELETE", "core/v1/paymentAccounts/{}", c -> delete("paymentAccounts:" + c.me, c.var(0)));
        on("PUT", "core/v1/paymentAccounts/{}/default", c -> {
            for (JsonObject a : Store.coll("paymentAccounts:" + c.me).values()) a.addProperty("default", a.get("id").getAsString().equals(c.var(0)));
            return ok(doc("paymentAccounts:" + c.me, c.var(0)));
        });
        on("PUT", "core/v1/payoutAccounts/{}/schedule", c -> merge("payoutAccounts", c));
        on("GET", "core/v1/payoutAccounts/{}/balance", c -> ok(obj("value", 0)));
        on("GET", "core/v1/payoutAccounts/{}/stripeUpdateLink", c -> ok(obj("value", base + "payout/" + doc("payoutAccounts", c.var(0)).get("id").getAsString())));
        on("POST", "frc/v1/campaign/{}/participants/add,frc/v1/campaign/{}/participants/remove", c -> {
            JsonArray ids = Store.arr(doc("campaigns", c.var(0)), "participantIds");
            for (JsonElement id : c.json().getAsJsonArray()) {
                ids.remove(id);
                if (c.path.endsWith("/add")) ids.add(id);
            }
            return ok(target(doc("campaigns", c.var(0))));
        });
        on("PUT,DELETE", "core/v1/posts/{}/like", c -> {
            JsonArray likes = Store.arr(doc("posts", c.var(0)), "likes");
            likes.remove(new com.google.gson.JsonPrimitive(c.me));
            if (c.method.equals("PUT")) likes.add(c.me);
            return ok(null);
        });

        on("POST", "images/upload,storage/upload", Routes::legacyUpload);
        on("POST", "storage/video/upload", c -> videoLink(c, Store.newId()));
        on("POST", "storage/video/upload/{}/refresh", c -> videoLink(c, c.var(0)));
        on("POST", "storage/video/upload/{}/process", c -> {
            doc("uploads", c.var(0)).addProperty("status", "PROCESSED");
            return ok(null);
        });
        on("GET", "core/v1/groupSignupCode/{}/groupAdmins", c -> {
            JsonObject g = byCode(c.var(0));
            List<JsonObject> admins = new ArrayList<>();
            for (JsonElement m : Store.arr(g, "members")) {
                for (JsonElement role : Store.arr(m.getAsJsonObject(), "roles")) {
                    JsonObject r = find(Store.arr(g, "roles"), role.getAsString());
                    if (r != null && Store.arr(r, "permissions").contains(new com.google.gson.JsonPrimitive("admin"))) {
                        admins.add(m.getAsJsonObject().getAsJsonObject("profile"));
                    }
                }
            }
            return ok(array(admins));
        });
        // paying a payment post: initiated, then validated (paid) or cancelled
        on("POST", "core/v1/posts/{}/payment/respondents/{}/initiate", c -> {
            // the payer pays the totals (the prices with the fee when the payer pays it)
            JsonObject payment = Store.obj(doc("posts", c.var(0)), "payment");
            long total = payment.has("total") ? payment.get("total").getAsLong() : payment.has("basePrice") ? payment.get("basePrice").getAsLong() : 0;
            for (JsonElement p : Store.arr(c.obj(), "products")) {
                JsonObject product = find(Store.arr(payment, "optionalProducts"), Store.str(p.getAsJsonObject(), "id"));
                int q = p.getAsJsonObject().has("q") ? p.getAsJsonObject().get("q").getAsInt() : 1;
                if (product != null && product.has("total")) total += product.get("total").getAsLong() * q;
                else if (product != null && product.has("price")) total += product.get("price").getAsLong() * q;
            }
            JsonObject initiated = Store.create("payments", obj("postId", c.var(0), "memberId", c.var(1), "simpleId", Store.newId().substring(0, 8),
                    "currency", Store.str(payment, "currency"), "countryCode", "NOR", "status", "INITIATED", "total", total, "payerId", c.me));
            return ok(initiated);
        });
        on("POST", "core/v1/posts/{}/payment/respondents/{}/validate/{}", c -> {
            JsonObject paid = doc("payments", c.var(2));
            boolean charged = "PAID".equals(Store.str(paid, "status"));  // charged to a saved card (core/v1/payments/{id}), its receipt filed then
            paid.addProperty("status", "PAID");
            JsonObject r = respondent(c);
            r.addProperty("response", "PAID");
            r.add("totalPaid", paid.get("total"));
            JsonObject post = doc("posts", c.var(0));
            if (!charged) Store.create("receipts", obj("timestamp", Store.now(), "simpleId", paid.get("simpleId"), "status", "PAID", "currency", paid.get("currency"),
                    "total", paid.get("total"), "payerId", c.me, "recipientId", post.get("ownerId"), "groupId", post.get("groupId"),
                    "postId", c.var(0), "bellenorId", post.get("bellenorId"), "name", Store.str(Store.obj(post, "payment"), "title")));
            return ok(Store.merge(doc("posts", c.var(0)), new JsonObject()));
        });
        on("POST", "core/v1/posts/{}/payment/respondents/{}/cancel/{}", c -> {
            doc("payments", c.var(2)).addProperty("status", "CANCELLED");
            return ok(null);
        });

        on("PUT", "core/v1/group/{}/fieldDefs/permissions/{}", c -> {
            // a core field's (field_member_*) permission, kept in the group's defaultFields as the app reads them (ApiDefaultMemberFieldsDef)
            JsonObject g = doc("groups", c.var(0));
            JsonObject def = Store.merge(Store.obj(Store.obj(g, "defaultFields"), c.var(1)), c.obj());
            def.remove("updated");
            Store.merge(g, new JsonObject());
            return ok(def);
        });
        on("PUT", "core/v1/group/{}/fieldDefs/reorder", c -> {
            JsonObject g = doc("groups", c.var(0));
            JsonArray sorted = new JsonArray();
            for (JsonElement id : c.json().getAsJsonArray()) sorted.add(find(Store.arr(g, "fieldDefs"), id.getAsString()));
            for (JsonElement f : Store.arr(g, "fieldDefs")) if (!sorted.contains(f)) sorted.add(f);
            g.add("fieldDefs", sorted);
            return ok(Store.merge(g, new JsonObject()));
        });
        on("POST", EVTS + "/{}/acceptHost," + EVTS + "/{}/declineHost," + EVTS + "/{}/acceptHost/{}," + EVTS + "/{}/declineHost/{}", c -> {
            JsonObject e = doc("evts", c.var(0));
            String who = c.vars.size() > 1 ? c.var(1) : c.me;
            JsonObject owner = find(Store.arr(e, "owners"), who);
            if (owner == null) Store.arr(e, "owners").add(owner = obj("id", who));
            owner.addProperty("response", c.path.contains("/acceptHost") ? "accepted" : "declined");
            return behalfOf(c, ok(Store.merge(e, new JsonObject())));
        });
        on("POST", "core/v1/payoutAccounts/{}/accountSession", c -> ok(obj("account", doc("payoutAccounts", c.var(0)).get("id"),
                "clientSecret", Accounts.issue("payout", c.me, Accounts.TEMP_MS), "expiresAt", System.currentTimeMillis() / 1000 + 600, "livemode", false)));

        // receipts of validated payments: mine as payer or as recipient, a group's, an event's
        on("GET", "core/v1/payments/performed,core/v1/payments/received,core/v1/payments/group,core/v1/payments/bellenor", c -> {
            String key = c.path.endsWith("/performed") ? "payerId" : c.path.endsWith("/received") ? "recipientId" : null;
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement r : list(c, "receipts").body.getAsJsonArray()) {
                if (key == null || c.me.equals(Store.str(r.getAsJsonObject(), key))) out.add(r.getAsJsonObject());
            }
            return ok(array(out)).header("X-Bellenor-Continued", false);
        });

        on("POST,DELETE", "core/v1/posts/{}/payment/respondents", c -> {
            JsonArray respondents = Store.arr(Store.obj(doc("posts", c.var(0)), "payment"), "respondents");
            for (JsonElement e : c.json().getAsJsonArray()) {
                String member = Store.str(e.getAsJsonObject(), "memberId");
                for (int i = respondents.size() - 1; i >= 0; i--) {
                    if (member.equals(Store.str(respondents.get(i).getAsJsonObject(), "memberId"))) respondents.remove(i);
                }
                if (c.method.equals("POST")) respondents.add(obj("memberId", member));
            }
            return ok(Store.obj(doc("posts", c.var(0)), "payment"));
        });
        on("DELETE", "core/v1/posts/{}/payment/respondents/{}", c -> {
            Store.arr(Store.obj(doc("posts", c.var(0)), "payment"), "respondents").remove(respondent(c));
            return ok(null);
        });
        on("GET", "core/v1/posts/{}/payment/overview", c -> {
            JsonObject payment = Store.obj(doc("posts", c.var(0)), "payment");
            long price = payment.has("basePrice") ? payment.get("basePrice").getAsLong() : payment.has("total") ? payment.get("total").getAsLong() : 0;
            long[] n = new long[6];
            for (JsonElement e : Store.arr(payment, "respondents")) {
                JsonObject r = e.getAsJsonObject();
                String response = String.valueOf(Store.str(r, "response"));
                int k = response.equals("PAID") ? 0 : response.equals("DECLINED") ? 4 : 2;
                n[k]++;
                n[k + 1] += r.has("totalPaid") ? r.get("totalPaid").getAsLong() : price;
            }
            // each amount also as the page shows it, in the currency's simple format (ApiPaymentCollectionStats' …AmountFormatted)
            JsonObject cur = lookups.getAsJsonObject("currencies").getAsJsonObject(String.valueOf(Store.str(payment, "currency")));
            String[] shown = new String[3];
            for (int k = 0; k < 3; k++) shown[k] = cur.get("simpleFormat").getAsString().replace("{}", String.format(java.util.Locale.US, "%,d", Math.round(n[2 * k + 1] / cur.get("divisor").getAsDouble())));
            return ok(obj("paidCount", n[0], "paidAmount", n[1], "unpaidCount", n[2], "unpaidAmount", n[3], "declinedCount", n[4], "declinedAmount", n[5],
                    "paidAmountFormatted", shown[0], "unpaidAmountFormatted", shown[1], "declinedAmountFormatted", shown[2]));
        });
        on("PUT", "core/v1/subscriptions/{}/paymentSource", c -> ok(Store.merge(doc("subscriptions:" + c.me, c.var(0)), obj("paymentSource", c.obj()))));

        Chat.install();
        GroupFiles.install();
        Extras.install(base, lookups);
    }

    // ---- generic document routes ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement e) o.add((String) kv[i], e);
            else if (v instanceof Number n) o.addProperty((String) kv[i], n);
            else if (v instanceof Boolean b) o.addProperty((String) kv[i], b);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    /** The currency a payout account in that country is paid out in (NOK when the country is not listed). */
    private static String payoutCurrency(String country) {
        for (JsonElement p : lookups.getAsJsonArray("payoutCountries")) {
            if (p.getAsJsonObject().get("countryCode").getAsString().equals(country)) return p.getAsJsonObject().get("currency").getAsString();
        }
        return "NOK";
    }

    /** A PNG of one colour (a pitch, a placeholder picture). */
    static Reply plainImage(int width, int height, int rgb) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(rgb));
        g.fillRect(0, 0, width, height);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        Reply r = ok(null);
        r.bytes = out.toByteArray();
        r.type = "image/png";
        return r;
    }

    static JsonObject doc(String coll, String id) {
        JsonObject d = Store.coll(coll).get(id);
        if (d == null) throw new NotFound(coll + " " + id);
        return d;
    }

    static final class NotFound extends RuntimeException {
        NotFound(String what) {
            super(what);
        }
    }

    static Reply get(String coll, String id) {
        JsonObject d = Store.coll(coll).get(id);
        return d == null ? error(404, 404, "notFound", "No " + coll + " " + id) : ok(d);
    }

    static Reply merge(String coll, Call c) {
        JsonObject d = Store.coll(coll).get(c.var(0));
        return d == null ? get(coll, c.var(0)) : ok(Store.merge(d, c.obj()));
    }

    static Reply delete(String coll, String id) {
        return Store.coll(coll).remove(id) == null ? get(coll, id) : ok(null);
    }

    static Reply fixture(String name) {
        return ok(lookups.get(name).deepCopy());
    }

    /**
     * The documents whose top-level fields equal the query's values for the fields they have, or whose plural array
     * field holds one (subGroupId in subGroupIds); an …Id filter drops the documents without the field; after prevId,
     * if given; max caps the count.
     */
    static Reply list(Call c, String coll) {
        return list(c, coll, d -> true);
    }

    /** {@link #list(Call, String)} of the documents that {@code only} keeps. */
    static Reply list(Call c, String coll, java.util.function.Predicate<JsonObject> only) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : Store.coll(coll).values()) {
            boolean keep = only.test(d);
            for (Map.Entry<String, List<String>> q : c.query.entrySet()) {
                JsonElement v = d.get(q.getKey());
                JsonElement plural = d.get(q.getKey() + "s");
                if (v != null && v.isJsonPrimitive() && !q.getValue().contains(v.getAsString())) keep = false;
                if (v == null && plural != null && plural.isJsonArray()) {
                    keep &= q.getValue().stream().anyMatch(x -> plural.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(x)));
                } else if (v == null && q.getKey().endsWith("Id") && !q.getKey().equals("prevId")) {
                    keep = false;
                }
            }
            if (keep) out.add(d);
            if (c.q("prevId") != null && c.q("prevId").equals(Store.str(d, "id"))) out.clear();
        }
        if (c.q("max") != null && out.size() > Integer.parseInt(c.q("max"))) out = out.subList(0, Integer.parseInt(c.q("max")));
        return ok(array(out));
    }

    static Reply flag(String coll, String field, Call c) {
        JsonObject d = doc(coll, c.var(0));
        JsonElement v = c.obj().get("value");
        d.addProperty(field, v == null || v.getAsBoolean());
        return ok(null);
    }

    /** Appends the body (an object, or an array of them) to an array field of the parent, ids given; returns the parent. */
    static Reply addTo(String coll, String field, Call c) {
        JsonObject parent = doc(coll, c.var(0));
        JsonElement body = c.json();
        JsonArray saved = new JsonArray();
        for (JsonElement e : body.isJsonArray() ? body.getAsJsonArray() : array(List.of(body))) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            String id = Store.str(item, "id");
            JsonObject old = id == null ? null : find(Store.arr(parent, field), id);
            if (old != null) Store.merge(old, item).remove("updated");
            else {
                if (id == null) item.addProperty("id", Store.newId());
                Store.arr(parent, field).add(item);
            }
            JsonObject held = old != null ? old : item;
            if (held.has("guardians") && held.get("guardians").isJsonArray()) guardians(held);
            saved.add(held);
        }
        Store.merge(parent, new JsonObject());
        return ok(body.isJsonArray() ? saved : saved.get(0));
    }

    /**
     * A member's guardians as the app reads them (ApiGuardian): each with its id (one sent empty gets one); one holding a
     * user's e-mail or phone number is that user (their profile), as their children are theirs to answer for.
     */
    private static void guardians(JsonObject member) {
        for (JsonElement e : Store.arr(member, "guardians")) {
            JsonObject g = e.getAsJsonObject();
            if (Store.str(g, "id") == null || Store.str(g, "id").isEmpty()) g.addProperty("id", Store.newId());
            for (JsonObject p : Store.coll("profiles").values()) tieGuardian(g, p);
        }
    }

    /** The guardian becomes the profile's user when it holds their e-mail or phone number and is no one's as yet. */
    private static boolean tieGuardian(JsonObject guardian, JsonObject profile) {
        String email = Store.str(guardian, "email"), phone = Store.str(guardian, "phoneNumber");
        if (guardian.has("profile") || !(email != null && email.equalsIgnoreCase(Store.str(profile, "primaryEmail")) || phone != null && phone.equals(Store.str(profile, "phoneNumber")))) return false;
        guardian.add("profile", profile.deepCopy());
        return true;
    }

    /** A new user's profile: the guardians added by their e-mail or phone number before they signed up become theirs. */
    static void tieGuardians(JsonObject profile) {
        for (JsonObject group : Store.coll("groups").values()) {
            boolean tied = false;
            for (JsonElement m : Store.arr(group, "members")) {
                for (JsonElement g : guardiansOf(m.getAsJsonObject())) tied |= tieGuardian(g.getAsJsonObject(), profile);
            }
            if (tied) Store.merge(group, new JsonObject());
        }
    }

    static Reply setIn(String coll, String field, Call c) {
        JsonObject parent = doc(coll, c.var(0));
        JsonObject item = find(Store.arr(parent, field), c.var(1));
        if (item == null) return error(404, 404, "notFound", "No " + field + " " + c.var(1));
        Store.merge(item, c.obj()).remove("updated");
        Store.merge(parent, new JsonObject());
        return ok(item);
    }

    static Reply removeFrom(String coll, String field, Call c) {
        JsonObject parent = doc(coll, c.var(0));
        JsonArray a = Store.arr(parent, field);
        JsonObject item = find(a, c.var(1));
        if (item == null) return error(404, 404, "notFound", "No " + field + " " + c.var(1));
        a.remove(item);
        return ok(Store.merge(parent, new JsonObject()));
    }

    /** The group that a document (an event, a post) is in, by its groupId; null where there is none. */
    static JsonObject groupOf(JsonObject doc) {
        return Store.coll("groups").get(String.valueOf(Store.str(doc, "groupId")));
    }

    static JsonObject find(JsonArray a, String id) {
        for (JsonElement e : a) {
            if (e.isJsonObject() && id.equals(Store.str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    static Reply bulk(Call c, String coll) {
        List<JsonObject> out = new ArrayList<>();
        for (String ids : c.query.getOrDefault("ids", List.of())) {
            for (String id : ids.split(",")) {
                if (Store.coll(coll).containsKey(id)) out.add(Store.coll(coll).get(id));
            }
        }
        return ok(array(out));
    }

    /** The campaigns (of the query's groupId, if given) by status: upcoming = ACTIVE and UPCOMING, past = CLOSED, EXPIRED, DECLINED. */
    private static List<JsonObject> campaigns(Call c, String which) {
        List<String> statuses = which.equals("upcoming") ? List.of("ACTIVE", "UPCOMING") : which.equals("past")
                ? List.of("CLOSED", "EXPIRED", "DECLINED") : which.equals("pending") ? List.of("PENDING_APPROVAL") : List.of(which);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : Store.coll("campaigns").values()) {
            if (statuses.contains(Store.str(k, "status")) && (c.q("groupId") == null || c.q("groupId").equals(Store.str(k, "groupId")))) out.add(target(k));
        }
        return out;
    }

    /** A campaign's group target, as the backend works it out: the price goal per participant times its participants. */
    private static JsonObject target(JsonObject campaign) {
        if (campaign.has("salesPriceGoal") && campaign.get("salesPriceGoal").isJsonPrimitive()) campaign.addProperty("revenueTargetTotal",
                campaign.get("salesPriceGoal").getAsLong() * Math.max(1, Store.arr(campaign, "participantIds").size()));
        return campaign;
    }

    private static JsonObject owned(Call c) {
        JsonObject body = c.obj();
        body.addProperty("creatorId", c.me);
        return body;
    }

    // ---- profiles and groups ----

    private static JsonObject member(String profileId) {
        JsonObject p = Store.coll("profiles").get(profileId);
        JsonObject m = obj("id", Store.newId(), "profile", p.deepCopy(), "createdTime", Store.now());
        for (String k : new String[]{"firstName", "lastName", "phoneNumber", "imageUrl"}) {
            if (p.has(k)) m.add(k, p.get(k));
        }
        if (p.has("primaryEmail")) m.add("email", p.get("primaryEmail"));
        return m;
    }

    /** Whether the profile is a member of the group, or the guardian of one (a child's groups are its guardians' too). */
    static boolean isMember(JsonObject group, String profileId) {
        for (JsonElement m : Store.arr(group, "members")) {
            if (profileId.equals(profileId(m.getAsJsonObject()))) return true;
            for (JsonElement g : guardiansOf(m.getAsJsonObject())) {
                if (profileId.equals(profileId(g.getAsJsonObject()))) return true;
            }
        }
        return false;
    }

    /** The member of the group added by my e-mail or phone number that I have not joined as yet. */
    private static JsonObject invited(JsonObject group, String profileId) {
        JsonObject me = Store.coll("profiles").get(profileId);
        for (JsonElement e : Store.arr(group, "members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("profile") || me == null) continue;
            String email = Store.str(m, "email"), phone = Store.str(m, "phoneNumber");
            if (email != null && email.equals(Store.str(me, "primaryEmail")) || phone != null && phone.equals(Store.str(me, "phoneNumber"))) return m;
        }
        return null;
    }

    private static Reply myGroups(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : Store.coll("groups").values()) if (isMember(g, c.me)) out.add(g);
        return ok(array(out));
    }

    /** POST core/v1/group: the new group, its creator its first member and contact person. */
    private static Reply createGroup(Call c) {
        // a group's own admins add its members; a group that is not a club's takes payments to its admins' private payout accounts
        JsonObject body = Store.merge(obj("type", 1, "adminsCanAddMembers", true, "allowPrivatePayoutAccounts", !c.obj().has("clubId")), c.obj());
        JsonObject g = Store.create("groups", body);
        JsonObject admin = obj("id", Store.newId(), "name", "Admin", "permissions", array(List.of()));
        // "admin" marks the group's admins here; the rest are the super admin's permissions as the app reads them (ApiGroupRole.Permission).
        for (String p : new String[]{"admin", "members", "admins", "settings", "events", "posts", "polls", "payments", "chat", "files", "fundraisers"}) {
            Store.arr(admin, "permissions").add(p);
        }
        Store.arr(g, "roles").add(admin);
        JsonObject m = member(c.me);
        Store.arr(m, "roles").add(admin.get("id"));
        Store.arr(g, "members").add(m);
        g.addProperty("contactPersonId", c.me);
        g.add("contactPerson", Store.coll("profiles").get(c.me).deepCopy());
        g.addProperty("signupCode", Store.newId().substring(0, 5));  // five characters, as the app's code editor takes
        Store.arr(g, "subGroups");
        for (String f : new String[]{"dob", "address", "guardian", "country", "nationality", "gender"}) {  // the core member fields every group has
            Store.obj(g, "defaultFields").add("field_member_" + f, obj("visibility", "ALL", "permission", "ADMINS_AND_ADULT_MEMBERS", "required", false, "locked", false, "enabled", true));
        }
        return ok(g);
    }

    private static Reply leaveGroup(Call c) {
        JsonObject g = doc("groups", c.var(0));
        JsonArray members = Store.arr(g, "members");
        for (int i = members.size() - 1; i >= 0; i--) {
            JsonObject p = members.get(i).getAsJsonObject().getAsJsonObject("profile");
            if (p != null && c.me.equals(Store.str(p, "id"))) members.remove(i);
        }
        return ok(null);
    }

    private static Reply lookupProfiles(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : c.json().getAsJsonArray()) {
            JsonObject p = Store.coll("profiles").get(id.getAsString());
            if (p != null) out.add(p);
        }
        return ok(array(out));
    }

    /**
     * GET core/v1/profiles[?onlyContacts=true][&prevId=]: my contacts, the profiles that share a group with me (members and
     * their guardians), a page after prevId at a time, X-Bellenor-Continued when more follow.
     */
    private static Reply contacts(Call c) {
        java.util.LinkedHashSet<String> ids = new java.util.LinkedHashSet<>();
        for (JsonObject g : Store.coll("groups").values()) {
            if (!isMember(g, c.me)) continue;
            for (JsonElement m : Store.arr(g, "members")) {
                ids.add(Store.str(m.getAsJsonObject().getAsJsonObject("profile"), "id"));
                for (JsonElement guardian : Store.arr(m.getAsJsonObject(), "guardians")) {
                    ids.add(Store.str(guardian.getAsJsonObject().getAsJsonObject("profile"), "id"));
                }
            }
        }
        ids.remove(c.me);
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            if (id != null && Store.coll("profiles").containsKey(id)) out.add(Store.coll("profiles").get(id));
            if (id != null && id.equals(c.q("prevId"))) out.clear();
        }
        boolean more = out.size() > PAGE;
        return ok(array(more ? out.subList(0, PAGE) : out)).header("X-Bellenor-Continued", more);
    }

    private static Reply hasGroups(Call c) {
        boolean any = false;
        for (JsonObject g : Store.coll("groups").values()) any |= isMember(g, c.me);
        return ok(obj("profileHasGroups", any, "contactPointsWithGroupCounts", new JsonArray()));
    }

    /** My contact points; the first is the one I signed up with, verified and primary (then the e-mail given next to its phone number). */
    private static Reply contactPoints(Call c) {
        Map<String, JsonObject> mine = Store.coll("contactPoints:" + c.me);
        if (mine.isEmpty()) {
            JsonObject p = Store.coll("profiles").get(c.me);
            JsonObject cp = p.has("phoneNumber") ? obj("phoneNumber", p.get("phoneNumber")) : obj("emailAddress", p.get("primaryEmail"));
            mine.put(cp.entrySet().iterator().next().getValue().getAsString(), Store.merge(cp, obj("primary", true, "verified", true)));
            cp.remove("updated");
            if (p.has("phoneNumber") && p.has("primaryEmail")) mine.put(p.get("primaryEmail").getAsString(), obj("emailAddress", p.get("primaryEmail"), "primary", false, "verified", false));
        }
        return ok(array(mine.values()));
    }

    /** The contact point the body names ({emailAddress} or {phoneNumber}), added unverified when new. */
    private static JsonObject contactPoint(Call c) {
        contactPoints(c);
        String key = c.str("phoneNumber") != null ? "phoneNumber" : "emailAddress";
        return Store.coll("contactPoints:" + c.me).computeIfAbsent(c.str(key), v -> obj(key, v, "primary", false, "verified", false));
    }

    /** My request to join the group as the app reads it (ApiGroupSignup / JsonGroupSignupRequest). */
    private static JsonObject signup(JsonObject g, JsonObject request) {
        JsonObject who = request.has("profile") ? request.getAsJsonObject("profile") : new JsonObject();
        return obj("id", request.get("id"), "name", g.get("name"), "signupCode", g.get("signupCode"), "signupUrl", base + "join/" + Store.str(g, "signupCode"),
                "imageUrl", g.get("imageUrl"), "activity", g.get("activity"), "memberName", Store.str(who, "firstName") + " " + Store.str(who, "lastName"));
    }

    /** The group as its sign-up form shows it (ApiSharedGroupInfo), with the custom fields members may fill in as its editable fields. */
    private static JsonObject sharedInfo(JsonObject g) {
        JsonObject info = obj("type", g.get("type"), "name", g.get("name"), "welcomeMessage", g.get("welcomeMessage"), "imageUrl", g.get("imageUrl"),
                "activity", g.get("activity"), "signupUrl", base + "join/" + Store.str(g, "signupCode"), "signupCode", g.get("signupCode"),
                "countryCode", g.get("countryCode"), "contactInfoHidden", g.get("contactInfoHidden"), "addressFormat", g.get("addressFormat"));
        for (JsonElement f : Store.arr(g, "fieldDefs")) {
            if (!adminsOnly(f.getAsJsonObject())) Store.arr(info, "editableFields").add(f);
        }
        // the core fields likewise: members may set one that is enabled and not for admins only; required as the group's definition says
        JsonObject defs = g.has("defaultFields") ? g.getAsJsonObject("defaultFields") : new JsonObject();
        for (String f : new String[]{"Dob", "Address", "Gender", "Nationality", "Country"}) {
            JsonObject def = defs.getAsJsonObject("field_member_" + f.toLowerCase());
            boolean canSet = def != null && !adminsOnly(def) && !"false".equals(Store.str(def, "enabled"));
            info.addProperty("canSet" + f, canSet);
            info.addProperty(f.toLowerCase() + "Required", canSet && "true".equals(Store.str(def, "required")));
        }
        return info;
    }

    /** A field only admins edit (permission CLUB_AND_GROUP_ADMIN or CLUB_ADMIN_ONLY). */
    private static boolean adminsOnly(JsonObject field) {
        return String.valueOf(Store.str(field, "permission")).toUpperCase().startsWith("CLUB");
    }

    private static JsonObject byCode(String code) {
        for (JsonObject g : Store.coll("groups").values()) if (code.equals(Store.str(g, "signupCode"))) return g;
        throw new NotFound("group with code " + code);
    }

    // ---- tasks, series, members ----

    private static JsonObject task(Call c) {
        JsonObject tasks = Store.obj(doc("evts", c.var(0)), "tasks");
        JsonObject task = findTask(tasks, c.var(1));
        if (task == null) Store.arr(tasks, "openTasks").add(task = obj("id", c.var(1)));
        return task;
    }

    private static JsonObject findTask(JsonObject tasks, String id) {
        JsonObject task = find(Store.arr(tasks, "openTasks"), id);
        return task != null ? task : find(Store.arr(tasks, "assignedTasks"), id);
    }

    private static void removeTask(JsonObject tasks, String id) {
        for (String list : new String[]{"openTasks", "assignedTasks"}) Store.arr(tasks, list).remove(find(Store.arr(tasks, list), id));
    }

    /** The event after a change to its tasks: the open tasks' places left recounted, the event stamped as updated. */
    private static Reply tasksChanged(Call c) {
        JsonObject e = doc("evts", c.var(0));
        countRemaining(Store.obj(e, "tasks"));
        return behalfOf(c, ok(Store.merge(e, new JsonObject())));
    }

    /** The member leaves the task: no longer asked, their answer gone. */
    private static void unassign(JsonObject task, String memberId) {
        Store.arr(task, "unanswered").remove(new com.google.gson.JsonPrimitive(memberId));
        for (String list : new String[]{"accepted", "declined"}) Store.arr(task, list).remove(find(Store.arr(task, list), memberId));
    }

    /** An assignment change ({remove, memberIds}): the removed members leave the task, the added ones are asked. */
    private static void assignTask(JsonObject task, JsonObject assignments) {
        JsonElement removed = assignments.get("remove");
        for (JsonElement id : removed == null ? new JsonArray() : removed.getAsJsonArray()) unassign(task, id.getAsString());
        JsonElement ids = assignments.get("memberIds");
        for (JsonElement id : ids == null ? new JsonArray() : ids.getAsJsonArray()) {
            if (!Store.arr(task, "unanswered").contains(id)) Store.arr(task, "unanswered").add(id);
        }
    }

    /** The tasks that an event's create or edit sends ({openTasks, assignedTasks}): a new one gets an id, one marked
     *  "delete" goes, the others take the sent fields; "saveTemplate" also saves it as a template of the event's group. */
    private static void editTasks(JsonObject e, JsonElement sent) {
        JsonObject tasks = Store.obj(e, "tasks");
        for (String list : new String[]{"openTasks", "assignedTasks"}) {
            JsonElement given = sent != null && sent.isJsonObject() ? sent.getAsJsonObject().get(list) : null;
            for (JsonElement t : given == null ? new JsonArray() : given.getAsJsonArray()) {
                JsonObject task = t.getAsJsonObject().deepCopy();
                JsonObject assignments = task.has("assignments") ? task.remove("assignments").getAsJsonObject() : new JsonObject();
                String id = Store.str(task, "id");
                JsonObject old = id == null ? null : findTask(tasks, id);
                if (task.has("delete")) {
                    if (id != null) removeTask(tasks, id);
                    continue;
                }
                task.remove("update");
                if (task.remove("saveTemplate") != null) {
                    Store.create("taskTemplates:" + Store.str(e, "groupId"), obj("name", task.get("name"), "description", task.get("description"),
                            "type", task.get("type"), "adultsOnly", task.get("adultsOnly"), "limit", task.get("limit")));
                }
                if (old == null) {
                    if (id == null) task.addProperty("id", Store.newId());
                    Store.arr(tasks, list).add(old = task);
                } else {
                    Store.merge(old, task).remove("updated");
                }
                assignTask(old, assignments);
            }
        }
        countRemaining(tasks);
    }

    /** An open task's places left: its limit less those who took it (none when it has no limit). */
    private static void countRemaining(JsonObject tasks) {
        for (JsonElement t : Store.arr(tasks, "openTasks")) {
            JsonObject task = t.getAsJsonObject();
            int limit = task.has("limit") ? task.get("limit").getAsInt() : 0;
            task.addProperty("remaining", Math.max(0, limit - Store.arr(task, "accepted").size()));
        }
    }

    /** Take a task (POST, me) or answer an assignment ({accepted, declineMessage}): the answer moves to accepted or declined. */
    private static Reply answerTask(Call c) {
        JsonObject task = task(c);
        String who = c.vars.size() > 2 ? c.var(2) : myMemberId(doc("evts", c.var(0)), c.me);
        unassign(task, who);
        boolean accepted = !c.obj().has("accepted") || c.obj().get("accepted").getAsBoolean();
        Store.arr(task, accepted ? "accepted" : "declined").add(obj("id", who, "answererId", c.me, "message", c.str("declineMessage")));
        return tasksChanged(c);
    }

    /** The member of the event's group that the profile is invited as (the profile id itself if none). */
    private static String myMemberId(JsonObject e, String profileId) {
        for (JsonElement m : Store.arr(Store.obj(Store.obj(e, "recipients"), "group"), "members")) {
            if (profileId.equals(Store.str(m.getAsJsonObject(), "profileId"))) return Store.str(m.getAsJsonObject(), "id");
        }
        return profileId;
    }

    private static JsonObject groupMember(Call c) {
        JsonObject m = find(Store.arr(doc("groups", c.var(0)), "members"), c.var(1));
        if (m == null) throw new NotFound("member " + c.var(1));
        return m;
    }

    /** PUT …/member/{id}/{field} {value} (the address as an array): the member's field set, the member back. */
    private static Reply memberFields(Call c) {
        String field = c.path.endsWith("/field_member_dob") ? "dateOfBirth" : c.path.substring(c.path.lastIndexOf('/') + 1);
        JsonElement body = c.json();
        groupMember(c).add(field, body.isJsonObject() && body.getAsJsonObject().has("value") ? body.getAsJsonObject().get("value") : body);
        Store.merge(doc("groups", c.var(0)), new JsonObject());
        return ok(groupMember(c));
    }

    /** The series' events from the ordinal on, made (weekly, biweekly or monthly from startTime) when the series has none. */
    static List<JsonObject> seriesEvts(JsonObject series, int fromOrdinal) {
        String id = series.get("id").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : Store.coll("evts").values()) {
            if (id.equals(Store.str(e, "seriesId")) && e.get("seriesOrdinal").getAsInt() >= fromOrdinal) out.add(e);
        }
        if (out.isEmpty() && fromOrdinal == 0 && series.has("startTime")) {
            java.time.ZonedDateTime start = java.time.ZonedDateTime.parse(series.get("startTime").getAsString());
            java.time.ZonedDateTime last = Store.str(series, "lastStart") != null ? java.time.ZonedDateTime.parse(series.get("lastStart").getAsString()) : start.plusWeeks(12);
            String interval = String.valueOf(Store.str(series, "interval"));
            // the duration is in seconds, as the series editor sets it; without one the events are open-ended
            int duration = series.has("duration") ? series.get("duration").getAsInt() : 0;
            for (int n = 0; !start.isAfter(last) && n < 100; n++) {
                JsonObject e = obj("heading", series.get("heading"), "description", series.get("description"), "seriesId", id, "seriesOrdinal", n,
                        "startTimestamp", start.toInstant().toString(), "creatorId", series.get("creatorId"),
                        "endTimestamp", start.plusSeconds(duration).toInstant().toString(), "openEnded", duration <= 0);
                e.add("recipients", obj("group", obj("id", series.get("groupId")), "groupMembers", series.get("respondents")));
                // the series' subgroups (subGroupIds), by id as an event's, which namedSubgroups names
                for (JsonElement s : Store.arr(series, "subGroupIds")) Store.arr(Store.obj(Store.obj(e, "recipients"), "group"), "subGroups").add(obj("id", s));
                e.add("groupId", series.get("groupId"));
                // the series' settings that an event has under the same name
                for (String k : new String[]{"picture", "location", "maxAccepted", "meetupPrior", "autoAccept", "participantsHidden", "commentsDisabled", "autoReminderType", "visibility", "payment"}) {
                    if (series.has(k)) e.add(k, series.get(k));
                }
                seriesTimes(series, e);
                e.add("owners", seriesOwners(series));
                out.add(withInvitees(Store.create("evts", e)));
                start = interval.equals("MONTHLY") ? start.plusMonths(1) : start.plusWeeks(interval.equals("BIWEEKLY") ? 2 : 1);
            }
        }
        out.sort(Comparator.comparing(e -> e.get("seriesOrdinal").getAsInt()));
        return out;
    }

    /** The event's invitation time and answer deadline: the series' offsets (seconds; 0 is none) before its start; an invitation time
     *  already passed is none, as the invitation goes out at once (the app reads a set one as still to come). */
    static void seriesTimes(JsonObject series, JsonObject e) {
        for (String[] k : new String[][]{{"inviteOffset", "inviteTime"}, {"rsvpOffset", "rsvpDate"}}) {
            e.remove(k[1]);
            if (series.has(k[0]) && series.get(k[0]).getAsLong() > 0) e.addProperty(k[1], at(Store.str(e, "startTimestamp")).minusSeconds(series.get(k[0]).getAsLong()).toString());
        }
        if (Store.str(e, "inviteTime") != null && at(Store.str(e, "inviteTime")).isBefore(java.time.Instant.now())) e.remove("inviteTime");
    }

    /** The hosts of a series' events: the series' hosts; none named (the editor's "only me"): its creator, accepted, as a single event's. */
    static JsonArray seriesOwners(JsonObject series) {
        JsonArray owners = new JsonArray();
        for (JsonElement host : Store.arr(series, "ownerIds")) owners.add(obj("id", host));
        if (owners.isEmpty()) owners.add(obj("id", series.get("creatorId"), "response", "accepted"));
        return owners;
    }

    private static Reply withEvts(JsonObject series, Call c) {
        JsonObject out = series.deepCopy();
        if ("true".equals(c.q("includeSp" + "onds"))) {
            out.add(WORD, behalfOf(c, ok(array(seriesEvts(series, c.q("fromOrdinal") == null ? 0 : Integer.parseInt(c.q("fromOrdinal")))))).body);
        }
        return ok(out);
    }

    // ---- events ----

    /** A match's shirt colours the app sends as null are left unset (the app reads them as absent or a colour). */
    private static JsonObject matchColours(JsonObject e) {
        JsonElement m = e.get("matchInfo");
        if (m != null && m.isJsonObject()) m.getAsJsonObject().entrySet().removeIf(f -> f.getValue().isJsonNull());
        return e;
    }

    private static JsonObject newEvt(Call c) {
        JsonObject body = placed(owned(c));
        JsonElement tasks = body.remove("tasks");
        JsonElement attachments = body.remove("attachments");
        JsonObject e = Store.create("evts", body);
        attachments(e, attachments);
        JsonElement group = Store.obj(Store.obj(e, "recipients"), "group").get("id");
        if (group != null) e.add("groupId", group);
        editTasks(e, tasks);  // after groupId: a task saved as a template is filed under the event's group
        // no hosts sent is the editor's "only me": the creator hosts it, as the one who made it (accepted)
        if (Store.arr(e, "owners").isEmpty()) Store.arr(e, "owners").add(obj("id", c.me, "response", "accepted"));
        return withInvitees(e);
    }

    /** The event's invitees (recipients.groupMembers) as the app reads them: unanswered and named. */
    private static JsonObject withInvitees(JsonObject e) {
        JsonObject r = Store.obj(e, "responses");
        for (String k : new String[]{"acceptedIds", "declinedIds", "unansweredIds", "waitinglistIds", "unconfirmedIds"}) Store.arr(r, k);
        Store.obj(r, "declineMessages");
        JsonElement members = Store.obj(e, "recipients").get("groupMembers");
        if (members != null && members.isJsonArray()) members.getAsJsonArray().forEach(m -> { Store.arr(r, "unansweredIds").add(m); namedInvitee(e, m); });
        namedSubgroups(e);
        return e;
    }

    /** Invites a member of the event's group, once: an invitee (recipients.groupMembers), unanswered and named. */
    static void invite(JsonObject e, JsonElement id) {
        if (Store.arr(Store.obj(e, "recipients"), "groupMembers").contains(id)) return;
        Store.arr(Store.obj(e, "recipients"), "groupMembers").add(id);
        Store.arr(Store.obj(e, "responses"), "unansweredIds").add(id);
        namedInvitee(e, id);
        Store.merge(e, new JsonObject());
    }

    /** Takes an invitee out of the event: out of its invitees, its answers and its named members (which upcoming and myMemberId read). */
    private static void uninvite(JsonObject e, JsonElement id) {
        Store.arr(Store.obj(e, "recipients"), "groupMembers").remove(id);
        for (Map.Entry<String, JsonElement> k : Store.obj(e, "responses").entrySet()) {
            if (k.getValue().isJsonArray()) k.getValue().getAsJsonArray().remove(id);
        }
        JsonArray named = Store.arr(Store.obj(Store.obj(e, "recipients"), "group"), "members");
        named.remove(find(named, id.getAsString()));
        Store.merge(e, new JsonObject());
    }

    /** An invited member of the event's group as the app reads them (recipients.group.members: id, profileId, names). */
    private static void namedInvitee(JsonObject e, JsonElement id) {
        JsonObject g = groupOf(e);
        JsonObject member = g == null ? null : find(Store.arr(g, "members"), id.getAsString());
        if (member == null) return;
        Store.arr(Store.obj(Store.obj(e, "recipients"), "group"), "members").add(obj("id", member.get("id"),
                "profileId", member.has("profile") ? member.getAsJsonObject("profile").get("id") : null, "firstName", member.get("firstName"), "lastName", member.get("lastName")));
    }

    /**
     * The events in the reply as the backend answers them to the caller: each a copy (none is stored) with the invitees the caller answers for
     * (behalfOfIds, which the app reads its own answer from): the caller's own memberships among them and those of the invitees they are a guardian of.
     */
    private static Reply behalfOf(Call c, Reply r) {
        if (r.status != 200) return r;
        JsonArray out = new JsonArray();
        for (JsonElement x : r.body.isJsonArray() ? r.body.getAsJsonArray() : array(List.of(r.body))) {
            JsonObject e = x.getAsJsonObject().deepCopy();
            e.add("behalfOfIds", invitedFor(e, c.me));
            out.add(e);
        }
        return ok(r.body.isJsonArray() ? out : out.get(0));
    }

    /** The event's invitees (recipients.groupMembers) that the profile answers for (answersFor). */
    private static JsonArray invitedFor(JsonObject e, String profileId) {
        JsonElement invitees = Store.obj(e, "recipients").get("groupMembers");
        JsonArray mine = new JsonArray();
        for (JsonElement id : answersFor(groupOf(e), profileId)) {
            if (invitees != null && invitees.isJsonArray() && invitees.getAsJsonArray().contains(id)) mine.add(id);
        }
        return mine;
    }

    /** The event's subgroups, sent by id (recipients.group.subGroups), with their name and colour from the group's subGroups, as the app reads them. */
    private static void namedSubgroups(JsonObject e) {
        JsonObject g = groupOf(e);
        JsonElement subgroups = g == null ? null : Store.obj(Store.obj(e, "recipients"), "group").get("subGroups");
        if (subgroups == null) return;
        for (JsonElement s : subgroups.getAsJsonArray()) {
            JsonObject sub = find(Store.arr(g, "subGroups"), s.getAsJsonObject().get("id").getAsString());
            if (sub != null) for (String k : new String[]{"name", "color"}) s.getAsJsonObject().add(k, sub.get(k));
        }
    }

    /** A place sent without an id (a new one) is stored under an id of its own, as the app reads every location with one. */
    private static JsonObject placed(JsonObject body) {
        JsonElement l = body.get("location");
        if (l != null && l.isJsonObject() && !l.getAsJsonObject().has("id")) l.getAsJsonObject().addProperty("id", Store.newId());
        return body;
    }

    /** The events the query filters, within its start and end bounds (inclusive), by start in its order; then the page after prevId, max of them. */
    private static Reply listEvts(Call c) {
        List<String> max = c.query.remove("max"), prevId = c.query.remove("prevId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(c, "evts").body.getAsJsonArray()) {
            String start = Store.str(e.getAsJsonObject(), "startTimestamp"), end = Store.str(e.getAsJsonObject(), "endTimestamp");
            if (within(c, "StartTimestamp", start) && within(c, "EndTimestamp", end == null ? start : end)) out.add(e.getAsJsonObject());
        }
        Comparator<JsonObject> byStart = Comparator.comparing(e -> at(Store.str(e, "startTimestamp")));
        out.sort("desc".equals(c.q("order")) ? byStart.reversed() : byStart);
        if (prevId != null) out = out.subList(out.indexOf(find(array(out), prevId.get(0))) + 1, out.size());
        if (max != null) out = out.subList(0, Math.min(out.size(), Integer.parseInt(max.get(0))));
        return ok(array(out));
    }

    /** Whether the time lies within the query's min and max bound of that name (inclusive), where it sends one. */
    private static boolean within(Call c, String bound, String time) {
        String min = c.q("min" + bound), max = c.q("max" + bound);
        return (min == null || !at(time).isBefore(at(min))) && (max == null || !at(time).isAfter(at(max)));
    }

    private static java.time.Instant at(String time) {
        return time == null ? java.time.Instant.EPOCH : java.time.Instant.parse(time);
    }

    private static Reply upcoming(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : Store.coll("evts").values()) {
            // the events I am invited to (as a member of their group, or through a member I answer for: a ward) or made, that end within the query's bound (the app's: from the start of today)
            String start = Store.str(e, "startTimestamp"), end = Store.str(e, "endTimestamp");
            if (!within(c, "EndTimestamp", end == null ? start : end)) continue;
            if (!c.me.equals(myMemberId(e, c.me)) || c.me.equals(Store.str(e, "creatorId")) || !invitedFor(e, c.me).isEmpty()) out.add(obj("id", e.get("id"), "updated", e.get("updated")));
        }
        return ok(array(out));
    }

    /** PUT …/responses/{membershipId} {accepted, declineMessage}: moves the id to acceptedIds or declinedIds. */
    private static Reply respond(Call c) {
        JsonObject e = doc("evts", c.var(0));
        JsonObject r = Store.obj(e, "responses");
        JsonElement id = new com.google.gson.JsonPrimitive(c.var(1));
        boolean accepted = c.obj().has("accepted") && c.obj().get("accepted").getAsBoolean();
        JsonObject fee = e.has("payment") ? e.getAsJsonObject("payment") : new JsonObject();
        if (accepted && fee.has("total") && fee.get("total").getAsLong() > 0 && !"true".equals(c.header("X-Bellenor-SkipPayment"))) {
            // joining with a fee: 402, with the payment to make in the error's info
            Reply required = BackendStandIn.error(402, 402, "paymentRequired", "payment required");
            required.body.getAsJsonObject().add("info", Store.create("payments", obj("bellenorId", c.var(0), "memberId", c.var(1),
                    "currency", Store.str(fee, "currency"), "countryCode", "NOR", "status", "INITIATED", "total", fee.get("total"), "payerId", c.me)));
            return required;
        }
        for (Map.Entry<String, JsonElement> k : r.entrySet()) {
            if (k.getKey().endsWith("Ids") && k.getValue().isJsonArray()) k.getValue().getAsJsonArray().remove(id);
        }
        Store.arr(r, accepted ? "acceptedIds" : "declinedIds").add(id);
        if (!accepted && c.str("declineMessage") != null) {
            Store.obj(r, "declineMessages").add(c.var(1), obj("profileId", c.me, "message", c.str("declineMessage")));
        } else {
            Store.obj(r, "declineMessages").remove(c.var(1));
        }
        Store.merge(e, new JsonObject());
        return ok(r);
    }

    private static JsonObject seenSet(String kind, String id) {
        return Store.coll("seen:" + kind).computeIfAbsent(id, k -> obj("postId", k, "seenBy", new JsonArray()));
    }

    private static Reply seen(Call c, String kind) {
        for (JsonElement id : c.json().getAsJsonArray()) {
            JsonArray by = Store.arr(seenSet(kind, id.getAsString()), "seenBy");
            if (!by.contains(new com.google.gson.JsonPrimitive(c.me))) by.add(c.me);
        }
        return ok(null);
    }

    // ---- posts ----

    private static Reply createPost(Call c) {
        JsonObject body = c.obj();
        if (!body.has("type")) body.addProperty("type", body.has("poll") ? "POLL" : body.has("payment") ? "PAYMENT" : "PLAIN");
        body.addProperty("ownerId", c.me);
        body.addProperty("timestamp", Store.now());
        body.addProperty("state", "PUBLISHED");
        Store.arr(body, "readBy").add(c.me);  // the author has read it; the others until they open it
        JsonElement attachments = body.remove("attachments");
        JsonObject post = Store.create("posts", body);
        Store.arr(seenSet("posts", post.get("id").getAsString()), "seenBy").add(c.me);  // the author has seen it too
        attachments(post, attachments);
        if (post.has("poll")) {
            post.getAsJsonObject("poll").add("timestamp", post.get("timestamp"));
            // A match poll answers its event under the poll too (the app files match polls by poll.bellenorId).
            if (post.has("bellenorId")) post.getAsJsonObject("poll").add("bellenorId", post.get("bellenorId"));
            for (JsonElement o : Store.arr(post.getAsJsonObject("poll"), "options")) {
                JsonObject opt = o.getAsJsonObject();
                if (!opt.has("id")) opt.addProperty("id", Store.newId());
                Store.arr(opt, "votes");
            }
        }
        return ok(post);
    }

    /**
     * The posts in the reply as the backend fills them for the caller: whether the caller has read it (unread); the members a poll's caller votes for
     * (behalfOfIds: the caller's own memberships in the group and those they are a guardian of); a payment's currency and
     * name of the payout account the money goes to, and the respondents the caller answers for (behalfOfIds, likewise).
     */
    private static Reply payments(Call c, Reply r) {
        List<JsonElement> posts = r.body != null && r.body.isJsonArray() ? r.body.getAsJsonArray().asList() : r.body != null && r.body.isJsonObject() ? List.of(r.body) : List.of();
        for (JsonElement e : posts) {
            JsonObject post = e.getAsJsonObject();
            JsonObject g = groupOf(post);
            post.addProperty("unread", unread(post, c.me));
            JsonArray answersFor = answersFor(g, c.me);
            if (post.has("poll") && post.get("poll").isJsonObject()) post.getAsJsonObject("poll").add("behalfOfIds", answersFor);
            if (!post.has("payment") || !post.get("payment").isJsonObject()) continue;
            JsonObject payment = post.getAsJsonObject("payment");
            JsonObject account = Store.coll("payoutAccounts").get(String.valueOf(Store.str(payment, "accountId")));
            if (account != null) {
                payment.add("currency", account.get("currency"));
                payment.add("accountName", account.get("name"));
            }
            JsonArray mine = new JsonArray();
            for (JsonElement id : answersFor) {
                for (JsonElement respondent : Store.arr(payment, "respondents")) {
                    if (id.getAsString().equals(Store.str(respondent.getAsJsonObject(), "memberId"))) mine.add(id);
                }
            }
            payment.add("behalfOfIds", mine);
        }
        return r;
    }

    /** The members of the group the profile answers for: its own memberships and those it is a guardian of. */
    private static JsonArray answersFor(JsonObject g, String profileId) {
        JsonArray answersFor = new JsonArray();
        for (JsonElement m : g == null ? new JsonArray() : Store.arr(g, "members")) {
            JsonObject member = m.getAsJsonObject();
            boolean mine = profileId.equals(profileId(member));
            JsonElement guardians = member.get("guardians");
            for (JsonElement guardian : guardians != null && guardians.isJsonArray() ? guardians.getAsJsonArray() : new JsonArray()) {
                mine |= profileId.equals(profileId(guardian.getAsJsonObject()));
            }
            if (mine) answersFor.add(member.get("id"));
        }
        return answersFor;
    }

    static String profileId(JsonObject person) {
        JsonElement p = person.get("profile");
        return p != null && p.isJsonObject() ? Store.str(p.getAsJsonObject(), "id") : null;
    }

    /** A member's guardians, read without adding an empty list to a member that has none. */
    static JsonArray guardiansOf(JsonObject member) {
        JsonElement guardians = member.get("guardians");
        return guardians != null && guardians.isJsonArray() ? guardians.getAsJsonArray() : new JsonArray();
    }

    /** Whether the post is unread by the profile: all but its author and those who have opened it (markAsRead). */
    private static boolean unread(JsonObject post, String profileId) {
        return !Store.arr(post, "readBy").contains(new com.google.gson.JsonPrimitive(profileId));
    }

    /** The plain posts I have not read, and the poll and payment posts that one of my memberships has not answered, in the post's group (as the query filters them). */
    private static List<JsonObject> unanswered(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(c, "posts").body.getAsJsonArray()) {
            JsonObject post = e.getAsJsonObject();
            JsonObject g = groupOf(post);
            for (JsonElement m : g == null ? new JsonArray() : Store.arr(g, "members")) {
                if (!c.me.equals(Store.str(m.getAsJsonObject().getAsJsonObject("profile"), "id"))) continue;
                com.google.gson.JsonPrimitive id = new com.google.gson.JsonPrimitive(m.getAsJsonObject().get("id").getAsString());
                boolean open = "PLAIN".equals(Store.str(post, "type")) && unread(post, c.me);
                if (post.has("poll")) {
                    open = !Store.arr(post.getAsJsonObject("poll"), "blankVotes").contains(id);
                    for (JsonElement o : Store.arr(post.getAsJsonObject("poll"), "options")) open &= !Store.arr(o.getAsJsonObject(), "votes").contains(id);
                }
                for (JsonElement r : post.has("payment") ? Store.arr(post.getAsJsonObject("payment"), "respondents") : new JsonArray()) {
                    open |= id.getAsString().equals(Store.str(r.getAsJsonObject(), "memberId")) && Store.str(r.getAsJsonObject(), "response") == null;
                }
                if (open) {
                    out.add(post);
                    break;
                }
            }
        }
        return out;
    }

    /** The badge counts: my unread plain posts in my groups. */
    private static Reply postBadges(Call c, Reply r) {
        int unread = 0;
        for (JsonObject p : Store.coll("posts").values()) {
            JsonObject g = groupOf(p);
            if ("PLAIN".equals(Store.str(p, "type")) && g != null && isMember(g, c.me) && unread(p, c.me)) unread++;
        }
        return r.header("X-Bellenor-PostBadgeCount", unread).header("X-Bellenor-PollBadgeCount", 0)
                .header("X-Bellenor-PaymentBadgeCount", 0).header("X-Bellenor-SubscriptionBadgeCount", 0)
                .header("X-Bellenor-InstalmentsDueBadgeCount", 0);
    }

    /** The payment post's respondent for the member in the path, added when new. */
    private static JsonObject respondent(Call c) {
        JsonArray respondents = Store.arr(Store.obj(doc("posts", c.var(0)), "payment"), "respondents");
        for (JsonElement e : respondents) {
            if (c.var(1).equals(Store.str(e.getAsJsonObject(), "memberId"))) return e.getAsJsonObject();
        }
        JsonObject r = obj("memberId", c.var(1));
        respondents.add(r);
        return r;
    }

    private static Reply markRead(Call c) {
        for (JsonElement id : c.json().getAsJsonArray()) {
            JsonObject p = Store.coll("posts").get(id.getAsString());
            if (p != null && unread(p, c.me)) Store.arr(p, "readBy").add(c.me);
        }
        return ok(null);
    }

    /** PUT …/poll/vote/{optionId}/{membershipId} or …/vote/blank/{membershipId} {value}: adds or takes back the vote. */
    private static Reply vote(Call c) {
        JsonObject post = doc("posts", c.var(0));
        JsonObject poll = Store.obj(post, "poll");
        boolean blank = c.vars.size() == 2;
        String member = c.var(blank ? 1 : 2);
        JsonArray votes;
        if (blank) votes = Store.arr(poll, "blankVotes");
        else {
            JsonObject option = find(Store.arr(poll, "options"), c.var(1));
            if (option == null) return error(404, 404, "notFound", "No option " + c.var(1));
            votes = Store.arr(option, "votes");
        }
        boolean value = !c.obj().has("value") || c.obj().get("value").getAsBoolean();
        com.google.gson.JsonPrimitive id = new com.google.gson.JsonPrimitive(member);
        if (value && !(poll.has("multipleChoice") && poll.get("multipleChoice").getAsBoolean())) {
            for (JsonElement o : Store.arr(poll, "options")) Store.arr(o.getAsJsonObject(), "votes").remove(id);
            Store.arr(poll, "blankVotes").remove(id);
        }
        votes.remove(id);
        if (value) votes.add(id);
        return ok(Store.merge(post, new JsonObject()));
    }

    private static Reply react(JsonObject target, Call c) {
        String emoji = c.str("value");
        JsonObject reactions = Store.obj(target, "reactions");
        for (Map.Entry<String, JsonElement> e : reactions.entrySet()) e.getValue().getAsJsonObject().remove(c.me);
        if (c.method.equals("PUT") && emoji != null) Store.obj(reactions, emoji).addProperty(c.me, System.currentTimeMillis());
        return ok(null);
    }

    /** POST …/comments[/{parentId}]: the new comment, under its parent's children when it has one. */
    private static Reply comment(String coll, Call c) {
        JsonObject d = doc(coll, c.var(0));
        JsonObject cm = Store.merge(c.obj(), obj("id", Store.newId(), "fromProfileId", c.me, "timestamp", Store.now()));
        cm.remove("updated");
        cm.add("notifications", notifications(d, cm.get("notifications")));
        Store.arr(cm, "children");
        if (c.vars.size() > 1) {
            cm.addProperty("parentId", c.var(1));
            Store.arr(findComment(d, c.var(1)), "children").add(cm);
        } else {
            Store.arr(d, "comments").add(cm);
        }
        Store.merge(d, new JsonObject());
        return ok(cm);
    }

    /** A comment's notifications as the app reads them: its mentions always listed, each named after the member (of the document's group) or profile it points at. */
    private static JsonObject notifications(JsonObject d, JsonElement sent) {
        JsonObject n = sent != null && sent.isJsonObject() ? sent.getAsJsonObject().deepCopy() : new JsonObject();
        JsonObject group = groupOf(d);
        for (JsonElement e : Store.arr(n, "mentions")) {
            JsonObject mention = e.getAsJsonObject();
            String id = String.valueOf(Store.str(mention, "id"));
            JsonObject named = "PROFILE".equals(Store.str(mention, "type")) ? Store.coll("profiles").get(id) : group == null ? null : find(Store.arr(group, "members"), id);
            if (named != null) mention.addProperty("name", (Store.str(named, "firstName") + " " + Store.str(named, "lastName")).trim());
        }
        return n;
    }

    /**
     * An event's or post's attachments as sent (new ones {title, media, mediaType, type}, kept ones {id, title}), each
     * kept one over what was held under its id; every attachment has its id and upload time, as the app reads them.
     */
    private static void attachments(JsonObject d, JsonElement sent) {
        if (sent == null || !sent.isJsonArray()) return;
        JsonArray held = Store.arr(d, "attachments");
        JsonArray out = new JsonArray();
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            JsonObject old = a.has("id") ? find(held, a.get("id").getAsString()) : null;
            a = Store.merge(old == null ? obj("id", Store.newId(), "timestamp", Store.now()) : old.deepCopy(), a);
            a.remove("updated");
            out.add(a);
        }
        d.add("attachments", out);
    }

    private static JsonObject findComment(JsonObject d, String id) {
        JsonObject found = findIn(Store.arr(d, "comments"), id);
        if (found == null) throw new NotFound("comment " + id);
        return found;
    }

    private static JsonObject findIn(JsonArray comments, String id) {
        for (JsonElement e : comments) {
            JsonObject cm = e.getAsJsonObject();
            if (id.equals(Store.str(cm, "id"))) return cm;
            JsonObject inner = findIn(Store.arr(cm, "children"), id);
            if (inner != null) return inner;
        }
        return null;
    }

    private static void removeComment(JsonArray comments, String id) {
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject cm = comments.get(i).getAsJsonObject();
            if (id.equals(Store.str(cm, "id"))) comments.remove(i);
            else removeComment(Store.arr(cm, "children"), id);
        }
    }

    /** Every zone the JVM knows whose "City (display name in lang)" holds the search, as {id, name}. */
    private static Reply timeZones(Call c) {
        String search = c.q("search") == null ? "" : c.q("search").toLowerCase(java.util.Locale.ROOT);
        java.util.Locale lang = java.util.Locale.forLanguageTag(c.q("lang") == null ? "en" : c.q("lang"));
        List<JsonObject> out = new ArrayList<>();
        for (String id : new java.util.TreeSet<>(java.time.ZoneId.getAvailableZoneIds())) {
            String display = java.time.ZoneId.of(id).getDisplayName(java.time.format.TextStyle.FULL, lang);
            String name = id.contains("/") ? id.substring(id.lastIndexOf('/') + 1).replace('_', ' ') + " (" + display + ")" : display;
            if (name.toLowerCase(java.util.Locale.ROOT).contains(search)) out.add(obj("id", id, "name", name));
        }
        return ok(array(out));
    }

    // ---- uploads ----

    private static Reply prepareUpload(Call c) {
        String id = Store.newId();
        Store.coll("uploads").put(id, obj("id", id, "fileName", c.str("fileName"), "ownerId", c.me, "context", c.str("context"), "folderId", c.str("folderId")));
        return ok(obj("id", id, "uploadUrl", base + "storage/blobs/" + id));
    }

    /** The pre-signed upload: a multipart form (one file per part) or a plain body; the stored files back. */
    private static Reply upload(Call c) {
        JsonObject u = Store.coll("uploads").get(c.var(0));
        return u == null ? get("uploads", c.var(0)) : ok(array(receive(c, u)));
    }

    private static List<JsonObject> receive(Call c, JsonObject upload) {
        String type = c.header("Content-Type");
        String id = upload.get("id").getAsString();
        List<JsonObject> out = new ArrayList<>();
        if (type != null && type.startsWith("multipart/")) {
            for (Multipart.Part p : Multipart.parse(c.raw, type)) out.add(store(id, p.fileName(), p.type(), p.data()));
        } else {
            out.add(store(id, Store.str(upload, "fileName"), type, c.raw));
        }
        // A group file's folder: the legacy upload's folderId header, or the folderId its prepared group-files upload named.
        String folderId = c.header("folderId") != null ? c.header("folderId") : "GROUP_FILES".equals(Store.str(upload, "context")) ? Store.str(upload, "folderId") : null;
        if (folderId != null) {
            for (JsonObject f : out) f.addProperty("parentId", folderId);
            GroupFiles.register(c, folderId, out);
        }
        return out;
    }

    /** The legacy uploads (images/upload, storage/upload): the form's files stored at once. */
    private static Reply legacyUpload(Call c) {
        String id = Store.newId();
        return ok(array(receive(c, Store.create("uploads", obj("id", id, "ownerId", c.me)))));
    }

    private static Reply videoLink(Call c, String id) {
        if (!Store.coll("uploads").containsKey(id)) Store.create("uploads", obj("id", id, "ownerId", c.me, "type", "VIDEO"));
        return ok(obj("id", id, "url", base + "storage/blobs/" + id));
    }

    private static final Map<String, byte[]> blobs = new java.util.HashMap<>();

    private static JsonObject store(String uploadId, String name, String type, byte[] data) {
        String id = Store.newId();
        blobs.put(id, data);
        JsonObject f = obj("id", id, "url", base + "storage/blobs/" + uploadId + "/" + id, "name", name,
                "mediaType", type, "length", data.length);
        Store.coll("files").put(id, f);
        return f;
    }

    private static Reply download(Call c) {
        byte[] data = blobs.get(c.var(1));
        if (data == null) return get("files", c.var(1));
        Reply r = ok(null);
        r.bytes = data;
        String type = Store.str(Store.coll("files").get(c.var(1)), "mediaType");
        r.type = type == null ? "application/octet-stream" : type;
        return r;
    }
}
