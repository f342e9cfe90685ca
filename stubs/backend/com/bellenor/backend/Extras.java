// Stands in for the rest of the backend's routes (shared/notes/api.md): group bonus (cashback) and its supporters,
// coaches' corners, match confirmation requests, club payments, campaign extras and sellers' QR codes, exports (CSV),
// places and weather (lookups), profile merge and delete. See Routes and BackendStandIn.
package com.bellenor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.bellenor.backend.BackendStandIn.Call;
import static com.bellenor.backend.BackendStandIn.Reply;
import static com.bellenor.backend.BackendStandIn.array;
import static com.bellenor.backend.BackendStandIn.error;
import static com.bellenor.backend.BackendStandIn.ok;
import static com.bellenor.backend.Routes.doc;
import static com.bellenor.backend.Routes.find;
import static com.bellenor.backend.Routes.obj;
import static com.bellenor.backend.Routes.on;

/**
 * Registers request handlers, through install, for group bonus, payout fees, coaches' corners,
 * match confirmation, searches, CSV exports, club payments, campaigns, places and profiles, most
 * of them reading and changing documents held through Store. install must run before any handler,
 * because handlers read at request time the server base and lookup data it saves in static fields.
 * Each handler reads the path segments matched by {} through c.var, in order, and answers with ok
 * or error, or with raw bytes and a content type for the plain-text total, the CSV exports and the
 * QR code images.
 */
final class Extras {
    private static final String EVTS = "core/v1/sp" + "onds";
    private static String base;
    private static JsonObject lookups;

    private Extras() {
    }

    static void install(String serverBase, JsonObject lookupData) {
        base = serverBase;
        lookups = lookupData;
        // group bonus: enabled by an admin, supported by members, its payout account
        on("PUT", "core/v1/group/{}/bonus", c -> {
            Store.merge(doc("groups", c.var(0)), obj("bonusEnabled", true));
            return ok(bonus(c.var(0)));
        });
        on("DELETE", "core/v1/group/{}/bonus", c -> {
            Store.merge(doc("groups", c.var(0)), obj("bonusEnabled", false));
            return ok(null);
        });
        on("GET", "core/v1/group/{}/bonus", c -> enabled(c.var(0)) ? ok(bonus(c.var(0))) : error(404, 404, "notFound", "Bonus is off"));
        on("GET", "core/v1/group/{}/bonus/payoutInfo", c -> ok(Store.obj(bonus(c.var(0)), "payoutInfo")));
        on("PUT", "core/v1/group/{}/bonus/payoutInfo", c -> ok(Store.merge(Store.obj(bonus(c.var(0)), "payoutInfo"), c.obj())));
        on("GET", "core/v1/group/{}/bonus/supporters", c -> ok(Store.arr(bonus(c.var(0)), "supporters")));
        on("GET", "core/v1/group/{}/bonus/history,core/v1/group/{}/bonus/payouts", c ->
                Routes.list(c, "bonus" + c.path.substring(c.path.lastIndexOf('/') + 1) + ":" + c.var(0)).header("X-Bellenor-Continued", false));
        on("GET", "core/v1/group/{}/bonus/payouts/{}/details", c -> Routes.get("bonuspayouts:" + c.var(0), c.var(1)));
        on("GET", "core/v1/group/{}/bonus/pending/details", c -> {
            JsonObject b = bonus(c.var(0));
            return ok(obj("id", "pending", "amount", b.get("totalCollected").getAsLong() - b.get("paidOut").getAsLong(),
                    "accountNo", Store.str(Store.obj(b, "payoutInfo"), "accountNumber"), "accountOwner", Store.str(Store.obj(b, "payoutInfo"), "fullName"),
                    "contributions", new JsonArray()));
        });
        on("GET", "core/v1/bonus/supportedGroups", c -> ok(array(supported(c.me))));
        on("PUT", "core/v1/bonus/supportedGroups/{}", c -> {
            if (!enabled(c.var(0))) return error(404, 404, "notFound", "Bonus is off");
            JsonArray supporters = Store.arr(bonus(c.var(0)), "supporters");
            if (find(supporters, c.me) == null) supporters.add(profile(c.me));
            return ok(bonus(c.var(0))).header("X-Bellenor-CashbackPendingDistribution", false);
        });
        on("DELETE", "core/v1/bonus/supportedGroups/{}", c -> {
            Store.arr(bonus(c.var(0)), "supporters").remove(find(Store.arr(bonus(c.var(0)), "supporters"), c.me));
            return ok(null);
        });
        on("GET", "core/v1/bonus/partners/{}/groups", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : supported(c.me)) {
                out.add(obj("groupId", b.get("id"), "supporterCode", b.get("supportCode"), "groupName", b.get("name"), "currency", b.get("currency")));
            }
            return ok(array(out));
        });
        on("GET", "core/v1/bonus/total", c -> {
            long total = 0;
            for (JsonObject b : supported(c.me)) total += b.get("userCollected").getAsLong();
            Reply r = ok(null);
            r.bytes = Long.toString(total).getBytes(StandardCharsets.UTF_8);
            r.type = "text/plain";
            return r;
        });
        // my bonus sources (bank cards and accounts)
        on("GET", "core/v1/bonus/sources", c -> Routes.list(c, "bonusSources:" + c.me));
        on("POST", "core/v1/bonus/sources", c -> {
            JsonElement body = c.json();
            for (JsonElement s : body.isJsonArray() ? body.getAsJsonArray() : array(List.of(body))) {
                Store.create("bonusSources:" + c.me, Store.merge(obj("type", c.q("type"), "verified", true), s.getAsJsonObject()));
            }
            return Routes.list(c, "bonusSources:" + c.me);
        });
        on("POST", "core/v1/bonus/sources/remove", c -> {
            for (JsonElement id : c.json().getAsJsonArray()) Store.coll("bonusSources:" + c.me).remove(id.getAsString());
            return ok(null);
        });
        on("GET", "core/v1/bonus/transactions/{}", c -> Routes.get("bonusTransactions:" + c.me, c.var(0)));
        on("GET", "core/v1/bonus/subscription/partners/{}/subscriptions", c -> Routes.list(c, "bonusSubscriptions:" + c.me));
        on("GET", "core/v1/bonus/{}/partners/{}/redirectUrl", c -> ok(obj("url", base + "bonus/" + c.var(0) + "/partners/" + c.var(1))));
        on("POST", "core/v1/bonus/affiliate/partners/{}/weblink,core/v1/link/bulkSp" + "ond", c -> ok(null));
        on("POST", "core/v1/bonus/accounts", c -> ok(obj("redirect", c.q("redirect"), "code", Store.newId(), "state", c.q("state"))));

        // payout fee: a rate and a fixed part per payout currency; the payer's share grossed up so the payee gets the amount
        on("GET,POST", "core/v1/payoutAccounts/{}/fee", c -> {
            JsonObject fee = lookups.getAsJsonObject("payoutFees").getAsJsonObject(String.valueOf(Store.str(doc("payoutAccounts", c.var(0)), "currency")));
            JsonElement amounts = c.obj().has("amounts") ? c.obj().get("amounts") : array(c.query.getOrDefault("amounts", List.of()).stream().map(JsonPrimitive::new).toList());
            boolean payerPays = c.obj().has("payerPaysFee") ? c.obj().get("payerPaysFee").getAsBoolean() : "true".equals(c.q("payerPaysFee"));
            // PaymentFee asks for one amount (GET …?amount=) and reads the fee as "value"
            if (c.q("amount") != null) return ok(obj("value", fee(fee, Long.parseLong(c.q("amount")), payerPays)));
            JsonArray values = new JsonArray();
            for (JsonElement a : amounts.getAsJsonArray()) values.add(fee(fee, a.getAsLong(), payerPays));
            return ok(obj("values", values));
        });

        // coaches' corners: claimed with my groups, other groups invited, applications answered
        on("GET", "core/coaches-corner/v1/corners", c -> ok(obj("corners", array(Store.coll("corners").values()))));
        on("PUT", "core/coaches-corner/v1/corners/{}", c -> ok(Store.merge(doc("corners", c.var(0)), obj("name", c.str("name")))));
        on("POST", "core/coaches-corner/v1/corners/{}/claim,core/coaches-corner/v1/corners/{}/invites/chain", c -> {
            JsonObject corner = Store.coll("corners").computeIfAbsent(c.var(0), id -> obj("id", id, "name", c.str("name"), "cornerCreated", true));
            corner.addProperty("joined", true);
            ccGroups(corner, "myGroups", c.obj().get("myGroupIds"), true);
            ccGroups(corner, "invitedGroups", c.obj().get("otherGroupIds"), false);
            return ok(Store.merge(corner, new JsonObject()));
        });
        on("POST", "core/coaches-corner/v1/corners/{}/applications/bulk", c -> {
            JsonObject corner = doc("corners", c.var(0));
            for (JsonElement id : c.obj().getAsJsonArray("groupIds")) {
                JsonObject g = ccGroup(id.getAsString(), false);
                g.add("application", obj("id", Store.newId(), "senders", array(List.of(new JsonPrimitive(c.me)))));
                Store.arr(corner, "otherGroups").add(g);
            }
            return ok(Store.merge(corner, new JsonObject()));
        });
        on("PUT", "core/coaches-corner/v1/corners/{}/applications/{}", c -> {
            JsonObject corner = doc("corners", c.var(0));
            for (JsonElement e : Store.arr(corner, "otherGroups").deepCopy()) {
                JsonObject g = e.getAsJsonObject();
                if (!c.var(1).equals(Store.str(Store.obj(g, "application"), "id"))) continue;
                Store.arr(corner, "otherGroups").remove(e);
                g.remove("application");
                g.addProperty("joined", true);
                if ("ACCEPTED".equals(c.str("status"))) Store.arr(corner, "otherGroups").add(g);
            }
            return ok(Store.merge(corner, new JsonObject()));
        });
        on("POST", "core/coaches-corner/v1/corners/{}/groups/{}/leave", c -> {
            JsonObject corner = doc("corners", c.var(0));
            for (String list : new String[]{"myGroups", "otherGroups", "invitedGroups"}) Store.arr(corner, list).remove(find(Store.arr(corner, list), c.var(1)));
            if (Store.arr(corner, "myGroups").isEmpty()) corner.addProperty("joined", false);
            return ok(null);
        });

        // match confirmation: recipients added, edited and removed, then the request sent
        on("GET", EVTS + "/{}/matchConfirmationRequest", c -> ok(confirmation(doc("evts", c.var(0)))));
        on("POST", EVTS + "/{}/matchConfirmationRequest/recipient", c -> {
            JsonObject r = Store.merge(obj("id", Store.newId(), "confirmationStatus", "PENDING", "mustResend", false), c.obj());
            r.remove("updated");
            Store.arr(confirmation(doc("evts", c.var(0))), "recipients").add(r);
            return ok(confirmation(doc("evts", c.var(0))));
        });
        on("PUT,DELETE", EVTS + "/matchConfirmationRequest/recipient/{}", c -> {
            for (JsonObject e : Store.coll("evts").values()) {
                JsonObject r = e.has("matchConfirmationRequest") ? find(Store.arr(confirmation(e), "recipients"), c.var(0)) : null;
                if (r == null) continue;
                if (c.method.equals("DELETE")) Store.arr(confirmation(e), "recipients").remove(r);
                else Store.merge(r, Store.merge(c.obj(), obj("mustResend", true))).remove("updated");
                return ok(confirmation(e));
            }
            return error(404, 404, "notFound", "No recipient " + c.var(0));
        });
        on("POST", EVTS + "/{}/matchConfirmationRequest/send", c -> {
            JsonObject m = confirmation(doc("evts", c.var(0)));
            for (JsonElement r : Store.arr(m, "recipients")) r.getAsJsonObject().addProperty("mustResend", false);
            JsonObject me = profile(c.me);
            return ok(Store.merge(m, obj("status", "ALL_PENDING", "lastSent", Store.now(), "requestingCoach", me)));
        });
        on("PUT", EVTS + "/{}/shareMatchResults", c -> {
            String v = c.q("version") == null ? "1" : c.q("version");
            return ok(obj("previewImageUrl", base + "matchResults/" + c.var(0) + "/" + v + "/preview", "shareableImageUrl",
                    base + "matchResults/" + c.var(0) + "/" + v, "version", Integer.parseInt(v)));
        });
        // the evt's match polls and their winners (the options with the most votes)
        on("GET", EVTS + "/{}/spotlight-players", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : Store.coll("posts").values()) {
                if (!c.var(0).equals(Store.str(p, "bellenorId")) || !p.has("poll")) continue;
                int most = 0;
                JsonArray winners = new JsonArray();
                for (JsonElement o : Store.arr(p.getAsJsonObject("poll"), "options")) {
                    int n = Store.arr(o.getAsJsonObject(), "votes").size();
                    if (n > most) winners = new JsonArray();
                    if (n >= most && n > 0) winners.add(obj("name", o.getAsJsonObject().get("text"), "entityId", o.getAsJsonObject().get("id")));
                    most = Math.max(most, n);
                }
                out.add(obj("bellenorId", c.var(0), "title", p.get("title"), "postId", p.get("id"), "winners", winners));
            }
            return ok(array(out));
        });
        on("GET", EVTS + "/code/{}", c -> ok(obj("bellenorId", doc("evts", c.var(0)).get("id"))));
        on("GET", "core/v1/posts/code/{}", c -> ok(obj("postId", doc("posts", c.var(0)).get("id"))));
        on("GET", "core/v1/search/groups/{}/sp" + "onds", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : Store.coll("evts").values()) {
                if (!c.var(0).equals(Store.str(e, "groupId")) || !searched(e, c)) continue;
                JsonObject owner = Store.coll("profiles").get(Store.str(e, "creatorId"));
                out.add(obj("bellenorId", e.get("id"), "name", e.get("heading"), "startTimestamp", e.get("startTimestamp"),
                        "ownerFirstName", owner == null ? null : owner.get("firstName"), "ownerLastName", owner == null ? null : owner.get("lastName")));
            }
            return ok(array(out));
        });
        // {events, series} (ApiMissingSponds): the group's upcoming events and series sent to the subgroups asked (with
        // includeMainGroup, to the whole group) that one of the members is not invited to
        on("GET", "core/v1/group/{}/missingSp" + "onds", c -> {
            JsonObject g = doc("groups", c.var(0));
            List<String> subgroups = c.q("subGroups") == null ? List.of() : List.of(c.q("subGroups").split(","));
            String members = c.q("memberId") != null ? c.q("memberId") : String.valueOf(c.q("memberIds"));
            JsonArray events = new JsonArray(), series = new JsonArray();
            for (JsonObject e : Store.coll("evts").values()) {
                List<String> to = new ArrayList<>();
                for (JsonElement s : Store.arr(Store.obj(Store.obj(e, "recipients"), "group"), "subGroups")) to.add(s.isJsonObject() ? Store.str(s.getAsJsonObject(), "id") : s.getAsString());
                if (!c.var(0).equals(Store.str(e, "groupId")) || e.has("seriesId") || !upcoming(e) || !sentTo(to, subgroups, c) || !missed(e, members)) continue;
                events.add(obj("id", e.get("id"), "type", e.has("type") ? e.get("type") : "EVENT", "startTimestamp", e.get("startTimestamp"),
                        "heading", e.get("heading"), "groupName", g.get("name"), "subGroupNames", subgroupNames(g, to)));
            }
            for (JsonObject s : Store.coll("series").values()) {
                List<String> to = new ArrayList<>();
                for (JsonElement id : Store.arr(s.deepCopy(), "subGroupIds")) to.add(id.getAsString());
                if (!c.var(0).equals(Store.str(s, "groupId")) || !sentTo(to, subgroups, c)) continue;
                List<JsonObject> next = Routes.seriesEvts(s, 0).stream().filter(Extras::upcoming).toList();
                if (next.isEmpty() || next.stream().noneMatch(e -> missed(e, members))) continue;
                series.add(obj("id", s.get("id"), "interval", s.get("interval"), "nextStart", next.get(0).get("startTimestamp"), "lastStart", s.get("lastStart"),
                        "heading", s.get("heading"), "groupName", g.get("name"), "subGroupNames", subgroupNames(g, to)));
            }
            return ok(obj("events", events, "series", series));
        });
        on("POST", "core/v1/group/{}/bulkInvite", c -> {
            for (JsonElement i : c.json().getAsJsonArray()) {
                JsonObject invite = i.getAsJsonObject();
                List<JsonObject> evts = new ArrayList<>();
                for (JsonElement id : Store.arr(invite, "bellenorIds")) evts.add(doc("evts", id.getAsString()));
                for (JsonElement id : Store.arr(invite, "seriesIds")) evts.addAll(Routes.seriesEvts(doc("series", id.getAsString()), 0));
                for (JsonObject e : evts) Routes.invite(e, invite.get("memberId"));
            }
            return ok(null);
        });

        // exports: the document's rows as CSV
        on("GET", EVTS + "/{}/export", c -> {
            List<String> rows = new ArrayList<>(List.of("memberId,response"));
            for (Map.Entry<String, JsonElement> k : Store.obj(doc("evts", c.var(0)), "responses").entrySet()) {
                if (k.getKey().endsWith("Ids")) k.getValue().getAsJsonArray().forEach(id -> rows.add(id.getAsString() + "," + k.getKey().replace("Ids", "")));
            }
            return csv(rows);
        });
        on("GET", "core/v1/posts/{}/poll/export", c -> {
            List<String> rows = new ArrayList<>(List.of("option,votes"));
            for (JsonElement o : Store.arr(Store.obj(doc("posts", c.var(0)), "poll"), "options")) {
                rows.add(Store.str(o.getAsJsonObject(), "title") + "," + Store.arr(o.getAsJsonObject(), "votes").size());
            }
            return csv(rows);
        });
        on("GET", "core/v1/posts/{}/payment/export", c -> {
            List<String> rows = new ArrayList<>(List.of("memberId,response,totalPaid"));
            for (JsonElement r : Store.arr(Store.obj(doc("posts", c.var(0)), "payment"), "respondents")) {
                JsonObject o = r.getAsJsonObject();
                rows.add(Store.str(o, "memberId") + "," + Store.str(o, "response") + "," + (o.has("totalPaid") ? o.get("totalPaid") : ""));
            }
            return csv(rows);
        });
        on("GET", "core/v1/group/{}/export", c -> {
            List<String> rows = new ArrayList<>(List.of("memberId,firstName,lastName,email,phoneNumber"));
            for (JsonElement m : Store.arr(doc("groups", c.var(0)), "members")) {
                JsonObject o = m.getAsJsonObject();
                rows.add(String.join(",", Store.str(o, "id"), Store.str(o, "firstName"), Store.str(o, "lastName"), Store.str(o, "email"), Store.str(o, "phoneNumber")));
            }
            return csv(rows);
        });
        on("GET", "core/v1/group/{}/exportAttendance", c -> {
            List<String> rows = new ArrayList<>(List.of("eventId,memberId,response"));
            for (String e : String.valueOf(c.q("sp" + "ondIds")).split(",")) {
                for (Map.Entry<String, JsonElement> k : Store.obj(doc("evts", e), "responses").entrySet()) {
                    if (k.getKey().endsWith("Ids")) k.getValue().getAsJsonArray().forEach(id -> rows.add(e + "," + id.getAsString() + "," + k.getKey().replace("Ids", "")));
                }
            }
            return csv(rows);
        });
        on("GET", "core/v1/group/{}/exportMatchResults", c -> {
            List<String> rows = new ArrayList<>(List.of("eventId,teamName,opponentName,teamScore,opponentScore"));
            for (String e : String.valueOf(c.q("sp" + "ondIds")).split(",")) {
                JsonObject m = Store.obj(doc("evts", e), "matchInfo");
                rows.add(String.join(",", e, Store.str(m, "teamName"), Store.str(m, "opponentName"), Store.str(m, "teamScore"), Store.str(m, "opponentScore")));
            }
            return csv(rows);
        });
        on("GET", "frc/v1/campaign/{}/export", c -> {
            List<String> rows = new ArrayList<>(List.of("participantId"));
            Store.arr(doc("campaigns", c.var(0)), "participantIds").forEach(id -> rows.add(id.getAsString()));
            return csv(rows);
        });

        // club payments: products per member, a family discount from the second member on, then paid or cancelled
        on("GET", "core/v1/posts/{}/clubPayment", c -> ok(club(c.var(0))));
        on("POST", "core/v1/posts/{}/clubPayment/initiate", c -> {
            JsonObject club = club(c.var(0));
            long[] price = price(club, Store.obj(c.obj(), "memberProducts"));
            long total = price[0], discount = price[1];
            return ok(Store.create("payments", obj("postId", c.var(0), "currency", club.get("currency"), "countryCode", "NOR", "total", total,
                    "priceToPay", total - discount + payerFee(club, total - discount), "familyDiscount", discount, "withDiscount", total - discount, "status", "INITIATED",
                    "payerId", c.me, "memberProducts", c.obj().get("memberProducts"), "schedule", c.str("paymentSchedule"))));
        });
        // the fee on paying it at once (ApiClubPaymentFee): see payerFee
        on("POST", "core/v1/posts/{}/clubPayment/fee", c -> {
            JsonObject club = club(c.var(0));
            long[] price = price(club, Store.obj(c.obj(), "memberProducts"));
            long fee = payerFee(club, price[0] - price[1]);
            return ok(obj("oneTimeFee", fee, "oneTimeToPay", price[0] - price[1] + fee));
        });
        on("POST", "core/v1/posts/{}/clubPayment/validate/{}", c -> {
            JsonObject paid = Store.merge(doc("payments", c.var(1)), obj("status", "PAID"));
            JsonObject club = club(c.var(0));
            // the members paid for are no longer to pay for: the payment is paid once it lists none
            Store.arr(club, "respondents").asList().removeIf(r -> Store.obj(paid, "memberProducts").has(Store.str(r.getAsJsonObject(), "memberId")));
            Store.arr(club, "receipts").add(receipt(paid, doc("posts", c.var(0))));
            return ok(club(c.var(0)));
        });
        on("POST", "core/v1/posts/{}/clubPayment/cancel/{}", c -> {
            Store.merge(doc("payments", c.var(1)), obj("status", "CANCELLED"));
            return ok(null);
        });
        on("POST", "core/v1/payments/{}", c -> {
            JsonObject paid = Store.merge(doc("payments", c.var(0)), obj("status", "PAID", "provider", c.str("provider")));
            return ok(receipt(paid, doc("posts", paid.get("postId").getAsString())));
        });
        on("POST", "core/v1/subscriptions/{}/instalments/{}", c -> {
            JsonObject s = doc("subscriptions:" + c.me, c.var(0));
            JsonObject instalment = find(Store.arr(s, "instalments"), c.var(1));
            if (instalment == null) return error(404, 404, "notFound", "No instalment " + c.var(1));
            Store.merge(instalment, obj("status", "PAID", "paidDate", Store.now())).remove("updated");
            return ok(Store.merge(s, obj("failedCount", 0)));
        });

        // campaign extras: sellers, thank-you e-mail, products and promotions (lookups)
        on("POST", "frc/v1/campaigns", c -> ok(Store.create("campaigns", Store.merge(obj("status", "PENDING_APPROVAL", "createdAt", Store.now()),
                Store.merge(fromTemplate(c.obj()), obj("creatorId", c.me))))));
        on("POST", "frc/v1/campaign/{}/activate/{}", c -> {
            Store.arr(doc("campaigns", c.var(0)), "sellers").add(obj("shortId", c.var(1), "active", true));
            return ok(null);
        });
        on("POST", "frc/v1/sellers/{}/update", c -> {
            Store.coll("sellers").put(c.var(0), Store.merge(obj("shortId", c.var(0)), c.obj()));
            return ok(null);
        });
        on("PUT", "frc/v1/campaign/{}/thanks", c -> ok(Store.merge(Store.obj(doc("campaigns", c.var(0)), "thanksEmail"), Store.merge(c.obj(), obj("enabled", true)))));
        on("DELETE", "frc/v1/campaign/{}/thanks", c -> {
            Store.merge(Store.obj(doc("campaigns", c.var(0)), "thanksEmail"), obj("enabled", false));
            return ok(null);
        });
        // a seller's sales link as a QR code (zxing), as PNG or as a one-page PDF of filled squares
        on("GET", "frc/v1/sellers/salesLinkCode/{}/qr/image,frc/v1/sellers/salesLinkCode/{}/qr/pdf", c -> {
            com.google.zxing.common.BitMatrix qr;
            try {
                qr = new com.google.zxing.qrcode.QRCodeWriter().encode(base + "s/" + c.var(0), com.google.zxing.BarcodeFormat.QR_CODE, 0, 0);
            } catch (com.google.zxing.WriterException e) {
                throw new IllegalArgumentException(e.getMessage());
            }
            Reply r = ok(null);
            r.bytes = c.path.endsWith("/pdf") ? pdf(qr) : png(qr);
            r.type = c.path.endsWith("/pdf") ? "application/pdf" : "image/png";
            return r;
        });
        // the thank-you e-mail's header pictures, each a plain placeholder image served here
        on("GET", "frc/v1/campaign/{}/thanksHeaders", c -> {
            JsonArray headers = lookups.getAsJsonArray("thanksHeaders").deepCopy();
            for (JsonElement h : headers) h.getAsJsonObject().addProperty("url", base + "campaigns/thanksHeaders/" + Store.str(h.getAsJsonObject(), "id"));
            return ok(headers);
        });
        on("GET", "campaigns/thanksHeaders/{}", true, c -> Routes.plainImage(600, 300, c.var(0).equals("great") ? 0xfff2c14e : 0xff7fb3d5));
        on("GET", "frc/v1/campaign/{}/products", c -> lookup("campaignProducts", Store.str(Store.obj(doc("campaigns", c.var(0)), "template"), "id")));
        on("GET", "frc/v1/campaigns/templates/{}/products", c -> lookup("campaignProducts", c.var(0)));
        on("GET", "frc/v1/campaigns/templates/{}/themes", c -> lookup("campaignThemes", c.var(0)));
        on("GET", "frc/v1/campaigns/tips/{}", c -> lookup("campaignTips", c.var(0)));
        // the campaign types a group can start, from today until their last start month
        on("GET", "frc/v1/campaigns/types/{}", c -> {
            JsonArray out = lookups.getAsJsonArray("campaignTemplates").deepCopy();
            java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
            for (JsonElement t : out) {
                t.getAsJsonObject().addProperty("minStartDate", today.toString());
                t.getAsJsonObject().addProperty("maxStartDate", today.plusMonths(t.getAsJsonObject().get("maxStartMonths").getAsLong()).toString());
            }
            return ok(out);
        });
        on("GET", "frc/v1/campaigns/activities/{}", c -> lookup("campaignActivities", c.var(0)));
        on("GET", "frc/v1/campaigns/templates/{}/promotion/{}", c -> {
            JsonElement promo = lookups.getAsJsonObject("promoCodes").get(c.var(1).toUpperCase());
            return promo == null ? error(404, 404, "invalidPromoCode", "No promo code " + c.var(1)) : ok(promo);
        });

        // places and weather (lookups), group leave info, members matching a sign-up name, profile merge and delete
        on("GET", "core/v1/location/{}", c -> {
            for (JsonElement p : lookups.getAsJsonArray("places")) if (c.var(0).equals(Store.str(p.getAsJsonObject(), "placeId"))) return ok(p);
            return error(404, 404, "notFound", "No place " + c.var(0));
        });
        on("GET", "core/v1/locations/autocomplete", c -> {
            List<JsonObject> out = new ArrayList<>();
            String keyword = String.valueOf(c.q("keyword")).toLowerCase();
            for (JsonElement p : lookups.getAsJsonArray("places")) {
                if (p.getAsJsonObject().get("featureName").getAsString().toLowerCase().contains(keyword)) out.add(p.getAsJsonObject());
            }
            return ok(array(out));
        });
        on("GET", "core/v1/weatherpredictions", c -> ok(lookups.get("weather")));
        on("GET", "core/v1/group/{}/leaveInfo", c -> {
            JsonObject g = doc("groups", c.var(0));
            JsonArray evts = new JsonArray(), series = new JsonArray();
            for (JsonObject e : Store.coll("evts").values()) {
                if (c.var(0).equals(Store.str(e, "groupId")) && soleHost(e, c.me)) evts.add(obj("bellenorId", e.get("id"), "bellenorName", e.get("heading")));
            }
            for (JsonObject s : Store.coll("series").values()) {
                if (c.var(0).equals(Store.str(s, "groupId")) && soleHost(s, c.me)) series.add(obj("seriesId", s.get("id"), "bellenorName", s.get("heading")));
            }
            JsonObject mine = null;
            for (JsonElement m : Store.arr(g, "members")) if (c.me.equals(Store.str(m.getAsJsonObject().getAsJsonObject("profile"), "id"))) mine = m.getAsJsonObject();
            return ok(obj("groupId", g.get("id"), "memberId", mine == null ? null : mine.get("id"), "groupContact", c.me.equals(Store.str(g, "contactPersonId")),
                    "guardianOfMembers", new JsonArray(), "soleHostSp" + "onds", evts, "soleHostSeries", series));
        });
        on("GET", "core/v1/groupSignupCode/{}/findMembers", c -> {
            List<JsonObject> out = new ArrayList<>();
            String name = String.valueOf(c.q("name")).toLowerCase();
            for (JsonObject g : Store.coll("groups").values()) {
                if (!c.var(0).equals(Store.str(g, "signupCode"))) continue;
                for (JsonElement e : Store.arr(g, "members")) {
                    JsonObject m = e.getAsJsonObject();
                    String full = Store.str(m, "firstName") + " " + Store.str(m, "lastName");
                    JsonArray guardians = new JsonArray();
                    Store.arr(m, "guardians").forEach(x -> guardians.add(Store.str(x.getAsJsonObject(), "firstName")));
                    if (full.toLowerCase().contains(name)) out.add(obj("name", full, "groupMembershipId", m.get("id"), "guardians", guardians));
                }
            }
            return ok(array(out));
        });
        on("POST", "core/v1/profile/merge", c -> {
            String other = c.str("profileId");
            if (c.str("updateCode") == null) return error(400, 1005, "wrongVerificationCode", "Wrong code");
            for (JsonObject g : Store.coll("groups").values()) {
                for (JsonElement m : Store.arr(g, "members")) {
                    JsonObject p = m.getAsJsonObject().getAsJsonObject("profile");
                    if (p != null && other.equals(Store.str(p, "id"))) m.getAsJsonObject().add("profile", profile(c.me));
                }
            }
            Store.coll("profiles").remove(other);
            return ok(null);
        });
        on("POST", "core/v1/profile/{}/delete", c -> {
            if (!c.var(0).equals(c.me) || !Accounts.delete(c.me, c.str("password"))) return error(403, 1001, "wrongPassword", "Wrong password");
            Store.coll("profiles").remove(c.me);
            return ok(null);
        });
    }

    /** The fee on an amount: rate (basis points) plus fixed; when the payer pays it, grossed up so the payee still gets the amount. */
    static long fee(JsonObject fee, long amount, boolean payerPays) {
        long bp = fee.get("basisPoints").getAsLong(), fixed = fee.get("fixed").getAsLong();
        if (!payerPays) return (amount * bp + 5000) / 10000 + fixed;
        long gross = ((amount + fixed) * 10000 + (10000 - bp) - 1) / (10000 - bp);
        return gross - amount;
    }

    private static boolean enabled(String groupId) {
        JsonObject g = doc("groups", groupId);
        return g.has("bonusEnabled") && g.get("bonusEnabled").getAsBoolean();
    }

    /** The group's bonus balance (JsonBonusGroupBalance), made from the group when first asked. */
    private static JsonObject bonus(String groupId) {
        JsonObject g = doc("groups", groupId);
        return Store.coll("bonus").computeIfAbsent(groupId, id -> {
            String code = Store.newId().substring(0, 6);
            return obj("id", id, "name", g.get("name"), "imageUrl", g.get("imageUrl"), "currency", "NOK", "totalCollected", 0, "startupBonus", 0,
                    "userCollected", 0, "paidOut", 0, "supportCode", code, "supportUrl", base + "bonus/support/" + code);
        });
    }

    private static List<JsonObject> supported(String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : Store.coll("bonus").values()) {
            if (enabled(b.get("id").getAsString()) && find(Store.arr(b, "supporters"), me) != null) out.add(b);
        }
        return out;
    }

    private static JsonObject profile(String id) {
        JsonObject p = Store.coll("profiles").get(id);
        return obj("id", id, "firstName", p == null ? null : p.get("firstName"), "lastName", p == null ? null : p.get("lastName"));
    }

    private static JsonObject ccGroup(String id, boolean joined) {
        JsonObject g = Store.coll("groups").get(id);
        return obj("id", id, "name", g == null ? null : g.get("name"), "imageUrl", g == null ? null : g.get("imageUrl"), "joined", joined, "invited", !joined);
    }

    private static void ccGroups(JsonObject corner, String list, JsonElement ids, boolean joined) {
        for (JsonElement id : ids == null ? new JsonArray() : ids.getAsJsonArray()) {
            if (find(Store.arr(corner, list), id.getAsString()) == null) Store.arr(corner, list).add(ccGroup(id.getAsString(), joined));
        }
    }

    /**
     * The attendance search's filters (BellenorApi.searchBellenorAttendances) on the event's fields as the app reads them:
     * keyword in the heading, a sub-group among recipients.group.subGroups, the start from/to a date or instant (to inclusive),
     * expired (ended before now) / deleted flag, a future inviteTime (scheduled, not yet sent), a series (seriesId), a match (matchInfo).
     */
    private static boolean upcoming(JsonObject e) {
        String start = Store.str(e, "startTimestamp");
        return start != null && java.time.Instant.parse(start).isAfter(java.time.Instant.now()) && !"true".equals(Store.str(e, "cancelled"));
    }

    /** Whether an event or series sent to these subgroups (none: the whole group) is one the missing-events query asks about. */
    private static boolean sentTo(List<String> to, List<String> subgroups, Call c) {
        return to.isEmpty() ? "true".equals(c.q("includeMainGroup")) : to.stream().anyMatch(subgroups::contains);
    }

    /** Whether one of the comma-separated members is not among the event's invitees. */
    private static boolean missed(JsonObject e, String members) {
        JsonArray invited = Store.arr(Store.obj(e, "recipients"), "groupMembers");
        for (String m : members.split(",")) if (!invited.contains(new JsonPrimitive(m))) return true;
        return false;
    }

    private static JsonArray subgroupNames(JsonObject g, List<String> ids) {
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject s = find(Store.arr(g, "subGroups"), id);
            if (s != null) out.add(s.get("name"));
        }
        return out;
    }

    private static boolean searched(JsonObject e, Call c) {
        String start = String.valueOf(Store.str(e, "startTimestamp")), from = c.q("fromTimestamp"), to = c.q("toTimestamp"), invite = Store.str(e, "inviteTime");
        JsonArray subGroups = Store.arr(Store.obj(Store.obj(e.deepCopy(), "recipients"), "group"), "subGroups");
        String end = Store.str(e, "endTimestamp") != null ? Store.str(e, "endTimestamp") : Store.str(e, "startTimestamp");
        boolean expired = end != null && java.time.Instant.parse(end).isBefore(java.time.Instant.now());  // over, as the server counts it
        return (c.q("keyword") == null || String.valueOf(Store.str(e, "heading")).toLowerCase().contains(c.q("keyword").toLowerCase()))
                && (c.q("subGroupId") == null || find(subGroups, c.q("subGroupId")) != null)
                && (from == null || start.compareTo(from) >= 0) && (to == null || start.substring(0, Math.min(start.length(), to.length())).compareTo(to) <= 0)
                && !("true".equals(c.q("expired")) && !expired) && !("true".equals(c.q("excludeExpired")) && expired)
                && ("true".equals(c.q("includeDeleted")) || !"true".equals(Store.str(e, "deleted")))
                && ("true".equals(c.q("includeScheduled")) || invite == null || !java.time.Instant.parse(invite).isAfter(java.time.Instant.now()))
                && !("true".equals(c.q("excludeSubGroupSponds")) && !subGroups.isEmpty())
                && !("true".equals(c.q("excludeSeriesSponds")) && Store.str(e, "seriesId") != null)
                && !("true".equals(c.q("matchesOnly")) && !(e.get("matchInfo") instanceof JsonObject));
    }

    private static JsonObject confirmation(JsonObject evt) {
        JsonObject m = Store.obj(evt, "matchConfirmationRequest");
        if (!m.has("status")) m.addProperty("status", "DRAFT");
        Store.arr(m, "recipients");
        return m;
    }

    /**
     * The members' products summed {total, family discount}, as the app's ClubPayment.calcPrice reckons an order: a family
     * max price takes what the total exceeds; else the rate, when the payment has more than one respondent, off each
     * product (rounded down to whole units of the currency) of every member but the one with the largest sum (the first
     * of equals, in the respondents' order).
     */
    private static long[] price(JsonObject club, JsonObject memberProducts) {
        List<String> members = new ArrayList<>();
        for (JsonElement r : Store.arr(club, "respondents")) members.add(Store.str(r.getAsJsonObject(), "memberId"));
        for (String m : memberProducts.keySet()) if (!members.contains(m)) members.add(m);
        JsonElement currency = lookups.getAsJsonObject("currencies").get(String.valueOf(Store.str(club, "currency")));
        long divisor = currency == null ? 1 : currency.getAsJsonObject().get("divisor").getAsLong();
        int rate = club.has("familyDiscountRate") ? club.get("familyDiscountRate").getAsInt() : 0;
        long total = 0, discounts = 0, largest = 0, largestDiscount = 0;
        for (String member : members) {
            if (!memberProducts.has(member)) continue;
            long sum = 0, discount = 0;
            for (JsonElement id : memberProducts.getAsJsonArray(member)) {
                JsonObject p = find(Store.arr(club, "products"), id.getAsString());
                if (p == null || !p.has("price")) continue;
                long disc = p.get("price").getAsLong() * rate / 100;
                sum += p.get("price").getAsLong();
                discount += divisor > 1 ? disc - disc % divisor : disc;
            }
            total += sum;
            discounts += discount;
            if (sum > largest) {
                largest = sum;
                largestDiscount = discount;
            }
        }
        long max = club.has("familyDiscountMaxPrice") ? club.get("familyDiscountMaxPrice").getAsLong() : 0;
        if (max > 0) return new long[]{total, Math.max(0, total - max)};
        boolean family = rate > 0 && Store.arr(club, "respondents").size() > 1;
        return new long[]{total, family ? discounts - largestDiscount : 0};
    }

    /** The fee the payer pays on [amount]: the payout fee of the club's currency, when the club passes it on (its feeSettings); else none. */
    private static long payerFee(JsonObject club, long amount) {
        JsonElement rates = lookups.getAsJsonObject("payoutFees").get(String.valueOf(Store.str(club, "currency")));
        return rates == null || !club.has("feeSettings") ? 0 : fee(rates.getAsJsonObject(), amount, true);
    }

    private static JsonObject club(String postId) {
        JsonObject club = Store.obj(doc("posts", postId), "clubPayment");
        if (!club.has("id")) club.addProperty("id", postId);
        // its status as the caller's answer: unanswered while it lists members the caller is to pay for (ApiClubPayment.status)
        club.addProperty("status", Store.arr(club, "respondents").isEmpty() ? "answered" : "unanswered");
        return club;
    }

    private static JsonObject receipt(JsonObject paid, JsonObject post) {
        return Store.create("receipts", obj("timestamp", Store.now(), "simpleId", paid.get("id").getAsString().substring(0, 8), "status", "PAID",
                "currency", paid.get("currency"), "total", paid.has("priceToPay") ? paid.get("priceToPay") : paid.get("total"), "payerId", paid.get("payerId"),
                "recipientId", post.get("ownerId"), "groupId", post.get("groupId"), "postId", post.get("id"),
                "name", post.has("title") || !post.has("payment") ? post.get("title") : post.getAsJsonObject("payment").get("title")));
    }

    private static boolean soleHost(JsonObject d, String me) {
        JsonArray owners = Store.arr(d, "owners");
        return me.equals(Store.str(d, "creatorId")) && (owners.isEmpty() || owners.size() == 1 && find(owners, me) != null);
    }

    /**
     * A new campaign of one of the campaign types (lookups' campaignTemplates) gets what the campaign page reads from its
     * type: the whole template, its title, icon and currency, and the period its start date and the type's duration make.
     */
    private static JsonObject fromTemplate(JsonObject campaign) {
        String id = campaign.has("template") ? Store.str(campaign.getAsJsonObject("template"), "id") : null;
        for (JsonElement t : lookups.getAsJsonArray("campaignTemplates")) {
            JsonObject template = t.getAsJsonObject().deepCopy();
            if (id == null || !id.equals(Store.str(template, "id")) || !campaign.has("startDate")) continue;
            java.time.LocalDate start = java.time.LocalDate.parse(campaign.get("startDate").getAsString());
            java.time.LocalDate end = start.plusDays(template.get("duration").getAsLong());
            template.addProperty("minStartDate", start.toString());
            template.addProperty("maxStartDate", start.plusMonths(template.get("maxStartMonths").getAsLong()).toString());
            return Store.merge(campaign, obj("template", template, "templateTitle", template.get("title"), "templateIcon", "",
                    "currency", template.get("currency"), "endDate", end.toString(),
                    "startTime", start.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toString(),
                    "endTime", end.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toString(),
                    "isAdmin", true, "isCreatedByAdmin", true));
        }
        return campaign;
    }

    private static Reply lookup(String name, String key) {
        JsonElement all = lookups.get(name);
        JsonElement v = key == null || !all.isJsonObject() ? all : all.getAsJsonObject().get(key);
        return v == null ? ok(new JsonArray()) : ok(v.deepCopy());
    }

    private static byte[] png(com.google.zxing.common.BitMatrix qr) {
        int scale = 8;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(qr.getWidth() * scale, qr.getHeight() * scale, java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, qr.get(x / scale, y / scale) ? 0xff000000 : 0xffffffff);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static byte[] pdf(com.google.zxing.common.BitMatrix qr) {
        StringBuilder draw = new StringBuilder("0 g\n");
        for (int x = 0; x < qr.getWidth(); x++) {
            for (int y = 0; y < qr.getHeight(); y++) if (qr.get(x, y)) draw.append(100 + x * 10).append(' ').append(700 - y * 10).append(" 10 10 re\n");
        }
        draw.append("f\n");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R >>",
                "<< /Length " + draw.length() + " >>\nstream\n" + draw + "endstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 5\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size 5 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static Reply csv(List<String> rows) {
        Reply r = ok(null);
        r.bytes = (String.join("\n", rows) + "\n").getBytes(StandardCharsets.UTF_8);
        r.type = "text/csv; charset=utf-8";
        return r;
    }
}
