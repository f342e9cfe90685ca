// Stands in for the chat server (the URL that POST core/v1/chat/ hands out, here this server's chat/ path,
// header auth): threads, per-thread message numbers, read numbers, mute/archive, renames and participants.
package com.bellenor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import static com.bellenor.backend.BackendStandIn.Call;
import static com.bellenor.backend.BackendStandIn.Reply;
import static com.bellenor.backend.BackendStandIn.array;
import static com.bellenor.backend.BackendStandIn.error;
import static com.bellenor.backend.BackendStandIn.ok;
import static com.bellenor.backend.Routes.doc;
import static com.bellenor.backend.Routes.obj;
import static com.bellenor.backend.Routes.on;

final class Chat {
    private Chat() {
    }

    static void install() {
        on("GET", "chat/chats", Chat::threads);
        on("GET", "chat/chats/{}", c -> ok(thread(c)));
        on("GET", "chat/chats/{}/messages", Chat::messages);
        on("POST", "chat/messages", c -> ok(send(c.obj(), c.me)));
        on("POST", "chat/messages/bulk", c -> {
            JsonObject body = c.obj();
            for (JsonElement r : Store.arr(body, "recipients")) {
                JsonObject one = body.deepCopy();
                one.remove("recipients");
                one.add("recipient", r);
                send(one, c.me);
            }
            return ok(null);
        });
        // no such thread yet: a JSON null, which the app reads as none (ChatApi.findThread's ApiChatThread?)
        on("POST", "chat/chats/find/{}", c -> ok(Objects.requireNonNullElse(find(c.var(0), c.json().getAsJsonArray(), c.me), JsonNull.INSTANCE)));
        on("PUT", "chat/chats/seen", c -> {
            for (JsonObject t : Store.coll("chats").values()) if (isIn(t, c.me)) Store.obj(t, "seen").addProperty(c.me, last(t));
            return ok(null);
        });
        on("PUT", "chat/chats/{}/{}/read", c -> {
            Store.obj(thread(c), "read").addProperty(c.me, Integer.parseInt(c.var(1)));
            return ok(null);
        });
        on("GET", "chat/chats/{}/read", c -> ok(Store.obj(thread(c), "read")));
        on("POST", "chat/chats/read,chat/chats/unread", c -> {
            boolean read = c.path.endsWith("/read");
            for (JsonElement id : c.json().getAsJsonArray()) {
                JsonObject t = doc("chats", id.getAsString());
                Store.obj(t, "read").addProperty(c.me, read ? last(t) : Math.min(number(t, "read", c.me), last(t) - 1));
            }
            return ok(null);
        });
        on("PUT,DELETE", "chat/chats/{}/mute", c -> {
            thread(c).addProperty("muted", c.method.equals("PUT"));
            return ok(null);
        });
        on("POST", "chat/chats/archive,chat/chats/unarchive", c -> {
            for (JsonElement id : c.json().getAsJsonArray()) {
                doc("chats", id.getAsString()).addProperty("archived", c.path.endsWith("/archive"));
            }
            return ok(null);
        });
        on("PUT", "chat/chats/{}/name", c -> {
            thread(c).addProperty("name", c.str("value"));
            return ok(system(thread(c), "RENAME", c.me, obj("newName", c.str("value"))));
        });
        on("POST", "chat/chats/{}/participants", c -> {
            JsonArray added = new JsonArray();
            for (JsonElement id : c.json().getAsJsonArray()) {
                if (!isIn(thread(c), id.getAsString())) Store.arr(thread(c), "participants").add(id);
                added.add(obj("id", id));
            }
            return ok(system(thread(c), "ADD", c.me, obj("members", added)));
        });
        on("DELETE", "chat/chats/{}/participants/{}", c -> {
            JsonObject t = thread(c);
            Store.arr(t, "participants").remove(new JsonPrimitive(c.var(1)));
            Store.arr(t, "formerParticipants").add(c.var(1));
            return ok(system(t, c.var(1).equals(c.me) ? "LEAVE" : "REMOVE", c.me, obj("members", array(List.of(obj("id", c.var(1)))))));
        });
        on("DELETE", "chat/chats/{}/{}", c -> {
            JsonObject m = message(c);
            for (String k : new String[]{"text", "images", "file", "post", "bellenor", "campaign"}) m.remove(k);
            m.addProperty("type", "DELETED");
            return ok(null);
        });
        on("PUT,DELETE", "chat/chats/{}/{}/reaction", c -> {
            JsonObject reactions = Store.obj(message(c), "reactions");
            for (var e : reactions.entrySet()) e.getValue().getAsJsonObject().remove(c.me);
            long now = System.currentTimeMillis();
            if (c.method.equals("PUT")) Store.obj(reactions, c.str("value")).addProperty(c.me, now);
            return ok(obj("value", now));
        });
        on("POST", "chat/chats/{}/report", c -> ok(null));
        on("GET", "chat/chats/groupRecipients/{}", c -> ok(eligibility(doc("groups", c.var(0)))));
        on("GET", "chat/chats/groupRecipients/{}/profile/{}", c -> mayChat(doc("groups", c.var(0)), c.me, c.var(1)) ? ok(null)
                : error(403, 403, "invalidChatParticipant", "Cannot chat with " + c.var(1) + " in this group"));
        on("GET", "chat/chats/groupRecipients/profile/{}", c -> {
            JsonArray groups = new JsonArray();
            for (JsonObject g : Store.coll("groups").values()) if (mayChat(g, c.me, c.var(0))) groups.add(g.get("id"));
            return ok(groups);
        });
    }

    /**
     * The group's members by the group's chatAgeLimit and their date of birth: standard (of age, or no limit or no date),
     * underage (reached through their guardians) and invalid_underage (underage with no guardian).
     */
    static JsonObject eligibility(JsonObject g) {
        int limit = g.has("chatAgeLimit") ? g.get("chatAgeLimit").getAsInt() : 0;
        JsonObject out = obj("standard", new JsonArray(), "underage", new JsonArray(), "invalid_underage", new JsonArray());
        for (JsonElement e : Store.arr(g, "members")) {
            JsonObject m = e.getAsJsonObject();
            String id = Store.str(m.getAsJsonObject("profile"), "id");
            if (id == null) continue;
            String dob = Store.str(m, "dateOfBirth") != null ? Store.str(m, "dateOfBirth") : Store.str(Store.coll("profiles").get(id), "dateOfBirth");
            boolean underage = limit > 0 && dob != null
                    && Period.between(LocalDate.parse(dob.substring(0, 10)), LocalDate.now()).getYears() < limit;
            out.getAsJsonArray(!underage ? "standard" : Store.arr(m, "guardians").isEmpty() ? "invalid_underage" : "underage").add(id);
        }
        return out;
    }

    /** Whether I may chat with the profile in the group: I am a member, they a standard or underage one. */
    private static boolean mayChat(JsonObject g, String me, String profileId) {
        JsonObject e = eligibility(g);
        boolean mine = false;
        for (JsonElement set : e.asMap().values()) mine |= set.getAsJsonArray().contains(new JsonPrimitive(me));
        JsonPrimitive other = new JsonPrimitive(profileId);
        return mine && (e.getAsJsonArray("standard").contains(other) || e.getAsJsonArray("underage").contains(other));
    }

    private static int last(JsonObject t) {
        return Store.coll("messages:" + t.get("id").getAsString()).size();
    }

    private static int number(JsonObject t, String map, String me) {
        JsonElement n = Store.obj(t, map).get(me);
        return n == null ? 0 : n.getAsInt();
    }

    private static boolean isIn(JsonObject thread, String profileId) {
        return Store.arr(thread, "participants").contains(new JsonPrimitive(profileId));
    }

    private static JsonObject thread(Call c) {
        return doc("chats", c.var(0));
    }

    private static List<JsonObject> log(String threadId) {
        return new ArrayList<>(Store.coll("messages:" + threadId).values());
    }

    private static JsonObject message(Call c) {
        return doc("messages:" + c.var(0), c.var(1));
    }

    /** The profiles of the members, in every group, of whom the profile is a guardian (the guardian tied to it). */
    private static Set<String> children(String guardianId) {
        Set<String> out = new TreeSet<>();
        for (JsonObject g : Store.coll("groups").values()) {
            for (JsonElement e : Store.arr(g, "members")) {
                String child = Routes.profileId(e.getAsJsonObject());
                for (JsonElement guardian : Routes.guardiansOf(e.getAsJsonObject())) {
                    if (guardianId.equals(Routes.profileId(guardian.getAsJsonObject())) && child != null) out.add(child);
                }
            }
        }
        return out;
    }

    /** GET chats: my threads (with guardianChats, my children's), newest first, the unread count in X-Bellenor-ChatBadgeCount. */
    private static Reply threads(Call c) {
        List<JsonObject> mine = new ArrayList<>();
        int unread = 0;
        Set<String> whose = "true".equals(c.q("guardianChats")) ? children(c.me) : Set.of(c.me);
        for (JsonObject t : Store.coll("chats").values()) {
            if (whose.stream().noneMatch(p -> isIn(t, p))) continue;
            JsonObject mineCopy = t.deepCopy();
            mineCopy.addProperty("unread", last(t) > number(t, "read", c.me));
            mine.add(mineCopy);
            if (last(t) > Math.max(number(t, "read", c.me), number(t, "seen", c.me))) unread++;
        }
        mine.sort(Comparator.comparing((JsonObject t) -> t.get("newestTimestamp").getAsString()).reversed());
        if (c.q("max") != null && mine.size() > Integer.parseInt(c.q("max"))) mine = mine.subList(0, Integer.parseInt(c.q("max")));
        return ok(array(mine)).header("X-Bellenor-ChatBadgeCount", unread);
    }

    /** GET chats/{id}/messages?count&minNum&maxNum: the newest count messages in the window, newest first (as the app reads the page). */
    private static Reply messages(Call c) {
        thread(c);
        int min = c.q("minNum") == null ? Integer.MIN_VALUE : Integer.parseInt(c.q("minNum"));
        int max = c.q("maxNum") == null ? Integer.MAX_VALUE : Integer.parseInt(c.q("maxNum"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : log(c.var(0))) {
            int n = m.get("msgNum").getAsInt();
            if (n >= min && n <= max) out.add(m);
        }
        int count = c.q("count") == null ? out.size() : Integer.parseInt(c.q("count"));
        List<JsonObject> page = new ArrayList<>(out.subList(Math.max(0, out.size() - count), out.size()));
        Collections.reverse(page);
        return ok(array(page));
    }

    /** The thread of this group with exactly these participants (me included), or null when there is none. */
    static JsonObject find(String groupId, JsonArray profileIds, String me) {
        TreeSet<String> want = people(profileIds, me);
        for (JsonObject t : Store.coll("chats").values()) {
            TreeSet<String> has = new TreeSet<>();
            Store.arr(t, "participants").forEach(p -> has.add(p.getAsString()));
            if (has.equals(want) && groupId.equals(Store.str(t, "groupId"))) return t;
        }
        return null;
    }

    /** The thread of this group with these participants, made on its first message when there is none. */
    private static JsonObject findOrMake(String groupId, JsonArray profileIds, String me) {
        JsonObject found = find(groupId, profileIds, me);
        if (found != null) return found;
        TreeSet<String> want = people(profileIds, me);
        JsonArray participants = new JsonArray();
        want.forEach(participants::add);
        return Store.create("chats", obj("type", want.size() == 2 ? "DM" : "GROUP", "groupId", groupId,
                "community", obj("type", "GROUP", "id", groupId), "participants", participants, "newestTimestamp", Store.now()));
    }

    private static TreeSet<String> people(JsonArray profileIds, String me) {
        TreeSet<String> want = new TreeSet<>();
        profileIds.forEach(p -> want.add(p.getAsString()));
        want.add(me);
        return want;
    }

    /** POST messages: to {chatId}, or to {groupId, recipient | recipients[]} (the thread made on first message). */
    private static JsonObject send(JsonObject body, String me) {
        JsonObject t;
        if (body.has("chatId")) t = doc("chats", body.get("chatId").getAsString());
        else {
            JsonArray to = body.has("recipients") ? body.getAsJsonArray("recipients") : array(List.of(body.get("recipient")));
            t = findOrMake(body.get("groupId").getAsString(), to, me);
        }
        JsonObject m = body.deepCopy();
        for (String k : new String[]{"groupId", "recipient", "recipients"}) m.remove(k);
        if (!m.has("type")) m.addProperty("type", "TEXT");
        return append(t, m, me);
    }

    private static JsonObject system(JsonObject t, String type, String me, JsonObject extra) {
        extra.addProperty("type", type);
        return append(t, extra, me);
    }

    private static JsonObject append(JsonObject t, JsonObject m, String me) {
        String id = t.get("id").getAsString();
        int num = Store.coll("messages:" + id).size() + 1;
        m.addProperty("chatId", id);
        m.addProperty("msgNum", num);
        m.addProperty("user", me);
        m.addProperty("timestamp", Store.now());
        Store.coll("messages:" + id).put(String.valueOf(num), m);
        t.add("message", m);
        t.add("newestTimestamp", m.get("timestamp"));
        Store.obj(t, "read").addProperty(me, num);
        return m;
    }
}
