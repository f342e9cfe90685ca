// Stands in for the backend's group files: a folder tree per group (the root folder's id is the group's id) of
// folders, uploaded files and links, as core/v1/group/{id}/resources… and storage/upload serve it (BackendStandIn).
package com.bellenor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.bellenor.backend.BackendStandIn.Call;
import static com.bellenor.backend.BackendStandIn.ok;
import static com.bellenor.backend.Routes.doc;
import static com.bellenor.backend.Routes.obj;
import static com.bellenor.backend.Routes.on;

final class GroupFiles {
    private GroupFiles() {
    }

    static void install() {
        String r = "core/v1/group/{}/resources";
        on("GET", r + "/folders/{}", c -> ok(view(c.var(0), c.var(1))));
        on("POST", r + "/folders/{}", c -> {
            view(c.var(0), c.var(1));
            JsonObject folder = add(c, obj("type", "FOLDER", "parentId", c.var(1), "visibility", "ALL"));
            return ok(view(c.var(0), folder.get("id").getAsString()));
        });
        on("PUT", r + "/folders/{}", c -> {
            for (JsonElement id : c.json().getAsJsonArray()) doc(coll(c.var(0)), id.getAsString()).addProperty("parentId", c.var(1));
            return ok(view(c.var(0), c.var(1)));
        });
        on("PUT", r + "/{}", c -> {
            Store.merge(doc(coll(c.var(0)), c.var(1)), c.obj()).remove("updated");
            return ok(view(c.var(0), c.var(1)));
        });
        on("POST", r, c -> ok(add(c, obj("type", "LINK", "parentId", c.var(0)))));
        on("DELETE", r, c -> {
            String parent = c.var(0);
            for (JsonElement id : c.json().getAsJsonArray()) {
                JsonObject gone = Store.coll(coll(c.var(0))).get(id.getAsString());
                if (gone != null) parent = Store.str(gone, "parentId");
                delete(c.var(0), id.getAsString());
            }
            return ok(view(c.var(0), parent));
        });
        on("GET", r + "/search", c -> {
            String name = c.q("name") == null ? "" : c.q("name").toLowerCase();
            JsonArray folders = new JsonArray();
            JsonArray files = new JsonArray();
            for (JsonObject d : Store.coll(coll(c.var(0))).values()) {
                boolean inFolder = c.q("folder") == null || c.q("folder").equals(Store.str(d, "parentId"));
                if (inFolder && Store.str(d, "name").toLowerCase().contains(name)) ("FOLDER".equals(Store.str(d, "type")) ? folders : files).add(d);
            }
            // as the app reads a search result: its files under "resources", beside its folders
            return ok(obj("resources", files, "folders", folders));
        });
        on("GET", "storage/upload/group/{}", c -> ok(obj("url", doc("files", c.var(0)).get("url"))));
    }

    private static String coll(String groupId) {
        doc("groups", groupId);
        return "resources:" + groupId;
    }

    private static JsonObject add(Call c, JsonObject defaults) {
        JsonObject d = Store.merge(defaults, c.obj());
        d.remove("updated");
        d.addProperty("groupId", c.var(0));
        d.addProperty("creatorId", c.me);
        d.addProperty("createdAt", System.currentTimeMillis());
        return Store.create(coll(c.var(0)), d);
    }

    private static void delete(String groupId, String id) {
        for (JsonObject child : new ArrayList<>(Store.coll(coll(groupId)).values())) {
            if (id.equals(Store.str(child, "parentId"))) delete(groupId, child.get("id").getAsString());
        }
        Store.coll(coll(groupId)).remove(id);
    }

    /** A folder with its folders (each with its item count) and files; the group's root folder is made when first asked for. */
    static JsonObject view(String groupId, String folderId) {
        Map<String, JsonObject> all = Store.coll(coll(groupId));
        if (folderId.equals(groupId) && !all.containsKey(groupId)) {
            Store.create(coll(groupId), obj("id", groupId, "name", doc("groups", groupId).get("name"), "type", "FOLDER",
                    "groupId", groupId, "visibility", "ALL", "createdAt", System.currentTimeMillis()));
        }
        JsonObject view = doc(coll(groupId), folderId).deepCopy();
        JsonArray folders = new JsonArray();
        JsonArray files = new JsonArray();
        for (JsonObject d : all.values()) {
            if (!folderId.equals(Store.str(d, "parentId"))) continue;
            if ("FOLDER".equals(Store.str(d, "type"))) {
                JsonObject f = d.deepCopy();
                f.addProperty("itemCount", all.values().stream().filter(x -> d.get("id").getAsString().equals(Store.str(x, "parentId"))).count());
                folders.add(f);
            } else {
                files.add(d);
            }
        }
        view.add("folders", folders);
        view.add("resources", files);  // a folder's files, as the app reads them
        view.addProperty("itemCount", folders.size() + files.size());
        return view;
    }

    /** Files uploaded with a folderId header become files of the group that has that folder. */
    static void register(Call c, String folderId, List<JsonObject> uploaded) {
        for (JsonObject g : Store.coll("groups").values()) {
            String groupId = g.get("id").getAsString();
            if (!folderId.equals(groupId) && !Store.coll("resources:" + groupId).containsKey(folderId)) continue;
            view(groupId, folderId);
            for (JsonObject f : uploaded) {
                String mime = String.valueOf(Store.str(f, "mediaType"));
                String type = mime.startsWith("image/") ? "IMAGE" : mime.equals("application/pdf") ? "PDF"
                        : mime.startsWith("text/csv") ? "CSV" : mime.startsWith("text/") ? "TEXT" : "DOCUMENT";
                Store.create("resources:" + groupId, obj("id", f.get("id"), "name", f.get("name") == null ? f.get("id") : f.get("name"),
                        "type", type, "parentId", folderId, "groupId", groupId, "creatorId", c.me, "url", f.get("url"),
                        "size", f.get("length"), "createdAt", System.currentTimeMillis()));
            }
        }
    }
}
