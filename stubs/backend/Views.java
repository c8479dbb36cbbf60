// Stand-in (stubs/) for the app's backend and realtime services, which can't be had here: see BackendServer.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Date;

/**
 * Stand-in backend (stubs/): renders the stored state as the API's JSON for one caller (the
 * viewer), with links on the base URL the caller used. Keys are snake_case; dates are ISO 8601.
 */
class Views {
    static final long ACTIVE_MILLIS = 7L * 24 * 3600 * 1000;

    final Store store;
    final String base;
    final Store.Account viewer;

    Views(Store store, String base, Store.Account viewer) {
        this.store = store;
        this.base = base;
        this.viewer = viewer;
    }

    static JsonElement date(Date d) {
        return d == null ? JsonNull.INSTANCE
                : new JsonPrimitive(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(d.toInstant().truncatedTo(ChronoUnit.SECONDS).atOffset(ZoneOffset.UTC)));
    }

    JsonObject link(String path) {
        JsonObject link = new JsonObject();
        link.addProperty("href", base + path);
        return link;
    }

    static Integer age(Store.Account a) {
        String birthdate = Api.str(a.profile, "birthdate");
        return birthdate == null ? null : Period.between(LocalDate.parse(birthdate), LocalDate.now(ZoneOffset.UTC)).getYears();
    }

    /** Great-circle distance in metres, or null when either position is unknown. */
    static Double distance(Store.Account a, Store.Account b) {
        JsonObject p = Api.obj(a.profile, "position"), q = Api.obj(b.profile, "position");
        if (p == null || q == null) {
            return null;
        }
        double lat1 = Math.toRadians(p.get("latitude").getAsDouble()), lat2 = Math.toRadians(q.get("latitude").getAsDouble());
        double dLon = Math.toRadians(q.get("longitude").getAsDouble() - p.get("longitude").getAsDouble());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    JsonObject user(Store.Account a) {
        return user(a, true);
    }

    JsonObject user(Store.Account a, boolean embed) {
        JsonObject o = a.profile.deepCopy();
        if (!o.has("info")) o.add("info", new JsonObject());
        o.addProperty("id", a.id);
        o.addProperty("type", a.kind);
        String birthdate = Api.str(a.profile, "birthdate");
        if (birthdate != null) {
            o.addProperty("birthdate", birthdate + "T00:00:00Z");
            o.addProperty("age", age(a));
        }
        if (a == viewer) {
            o.addProperty("email", a.email);
        }
        o.add("created_at", date(a.createdAt));
        o.addProperty("is_active", System.currentTimeMillis() - a.lastActive.getTime() < ACTIVE_MILLIS);
        o.addProperty("premium", a.premium);
        o.addProperty("verified", "yes".equals(a.verificationStatus));
        o.addProperty("verification_status", a.verificationStatus);
        o.addProperty("third_party_id", a.id);
        JsonArray pictures = new JsonArray();
        for (String id : a.pictures) {
            pictures.add(picture(store.media.get(id), pictures.size() == 0));
        }
        o.add("pictures", pictures);
        o.add("main_picture", pictures.size() > 0 ? pictures.get(0) : JsonNull.INSTANCE);
        JsonArray videos = new JsonArray();
        for (String id : a.videos) {
            videos.add(video(store.media.get(id)));
        }
        o.add("video", videos);
        Double metres = viewer == null || viewer == a || !Api.bool(a.settings, "show_distance", true) ? null : distance(viewer, a);
        o.add("distance", metres == null ? JsonNull.INSTANCE : new JsonPrimitive(Math.round(metres)));
        o.add("_links", userLinks(a));
        if (embed && viewer != null && viewer != a) {
            JsonObject embedded = new JsonObject();
            embedded.add("darling", darling(store.yo(viewer.id, a.id)));
            embedded.add("darled", darling(store.yo(a.id, viewer.id)));
            o.add("_embedded", embedded);
        }
        return o;
    }

    private JsonObject userLinks(Store.Account a) {
        String u = "user/" + a.id, v = "user/" + (viewer == null ? a.id : viewer.id);
        JsonObject l = new JsonObject();
        l.add("self", link(u));
        l.add("picture", link(u + "/picture/"));
        l.add("video", link(u + "/video/"));
        l.add("ignore", link(v + "/ignore/" + a.id));
        l.add("one_to_one_chat", link(v + "/one-to-one-chat/" + a.id));
        l.add("ignored", link(u + "/ignored/"));
        l.add("darligs", link(u + "/darling/"));
        l.add("darled", link(u + "/darled/"));
        l.add("yo", link(v + "/darling/" + a.id));
        l.add("report", link(u + "/report"));
        l.add("profiles", link(u + "/profiles/"));
        l.add("stories", link(v + "/stories/?owner=" + a.id));
        l.add("story", link(u + "/story/0"));
        l.add("filter_settings", link(u + "/filter"));
        l.add("app_instance", link(u + "/app-instance/{id}"));
        l.add("confirm_email", link("user-account/" + a.id + "/confirm-mail-request"));
        l.add("seen", link(v + "/seen/" + a.id));
        l.add("verification_via_picture", link(u + "/verification_picture"));
        l.add("chats", link(u + "/chat/"));
        l.add("notifications", link(u + "/system-notifications"));
        l.add("support_chat", link(u + "/support-chat"));
        l.add("chats_check", link(u + "/chat/check"));
        l.add("chats_stats", link(u + "/chat/stats"));
        l.add("data_refresh", link(u + "/checkin"));
        l.add("settings", link(u + "/settings"));
        return l;
    }

    JsonObject mini(Store.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.add("nickname", a.profile.get("nickname"));
        o.add("gender", a.profile.has("gender") ? a.profile.get("gender") : JsonNull.INSTANCE);
        o.addProperty("type", a.kind);
        o.add("main_picture", a.pictures.isEmpty() ? JsonNull.INSTANCE : picture(store.media.get(a.pictures.get(0)), true));
        o.add("_links", new JsonObject());
        o.getAsJsonObject("_links").add("self", link("user/" + a.id));
        return o;
    }

    JsonObject picture(Store.Media m, boolean main) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("is_main", main);
        o.addProperty("status", m.status);
        o.add("created_at", date(m.createdAt));
        JsonObject l = new JsonObject();
        l.add("self", link("picture".equals(m.kind) ? "user/" + m.owner + "/picture/" + m.id : "media/" + m.id));
        for (String size : new String[]{"mini", "small", "medium", "large", "original"}) {
            l.add("picture_" + size, link("media/" + m.id + "?size=" + size));
        }
        o.add("_links", l);
        return o;
    }

    JsonObject video(Store.Media m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("status", m.status);
        o.add("created_at", date(m.createdAt));
        JsonObject l = new JsonObject();
        l.add("self", link("user/" + m.owner + "/video/" + m.id));
        l.add("video", link("media/" + m.id));
        l.add("preview", link("media/" + m.id));
        o.add("_links", l);
        return o;
    }

    /** A yo seen from the viewer: "darling" is the other user of the pair. */
    JsonElement darling(Store.Yo y) {
        if (y == null) {
            return JsonNull.INSTANCE;
        }
        String other = y.from.equals(viewer.id) ? y.to : y.from;
        JsonObject o = new JsonObject();
        o.addProperty("id", y.id);
        o.add("created_at", date(y.createdAt));
        o.add("matched_at", date(store.matchedAt(y.from, y.to)));
        o.add("darling", user(store.accounts.get(other), false));
        JsonObject l = new JsonObject();
        l.add("self", link("user/" + y.from + "/darling/" + y.to));
        l.add("one_to_one_chat", link("user/" + viewer.id + "/one-to-one-chat/" + other));
        l.add("profile", link("user/" + other));
        o.add("_links", l);
        return o;
    }

    boolean locked(Store.Chat c) {
        Store.Account other = store.accounts.get(store.otherMember(c, viewer.id));
        if (c.system || !"user".equals(other.kind)) {
            return false;
        }
        return viewer.ignored.contains(other.id) || other.ignored.contains(viewer.id) || store.matchedAt(viewer.id, other.id) == null;
    }

    JsonObject chat(Store.Chat c) {
        Store.Account other = store.accounts.get(store.otherMember(c, viewer.id));
        Store.Message last = null;
        for (Store.Message m : c.messages) {
            if (m.deletedAt == null) last = m;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("system", c.system);
        o.addProperty("locked", locked(c));
        o.add("other_user", user(other, false));
        o.addProperty("unread_count", store.unread(c, viewer.id));
        o.addProperty("unchecked_count", store.unchecked(c, viewer.id));
        o.add("last_message", last == null ? JsonNull.INSTANCE : message(last));
        o.add("updated_at", date(last == null ? null : last.createdAt));
        JsonObject membership = new JsonObject();
        membership.addProperty("unread_count", store.unread(c, viewer.id));
        membership.add("checked_at", date(c.checkedAt.get(viewer.id)));
        JsonObject ml = new JsonObject();
        ml.add("messages", link("chat/" + c.id + "/message/"));
        ml.add("read", link("chat/" + c.id + "/read"));
        ml.add("check", link("chat/" + c.id + "/check"));
        membership.add("_links", ml);
        o.add("membership", membership);
        JsonObject l = new JsonObject();
        l.add("self", link("chat/" + c.id));
        l.add("messages", link("chat/" + c.id + "/message/"));
        o.add("_links", l);
        return o;
    }

    JsonObject message(Store.Message m) {
        Store.Account sender = store.accounts.get(m.sender);
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("text", m.deletedAt == null ? m.text : "");
        o.add("created_at", date(m.createdAt));
        o.add("read_at", date(m.readAt));
        o.add("deleted_at", date(m.deletedAt));
        o.add("sender", sender == null ? JsonNull.INSTANCE : mini(sender));
        o.addProperty("system_user", sender != null && !"user".equals(sender.kind));
        o.add("attachment", m.attachment == null ? JsonNull.INSTANCE : m.attachment);
        String type = m.attachment == null ? null : Api.str(m.attachment, "type");
        o.addProperty("match", "yo_match".equals(type));
        o.addProperty("snooze", snoozed(type));
        JsonObject content = m.attachment == null ? null : Api.obj(m.attachment, "content");
        o.add("one_to_one_chat", content != null && content.has("one_to_one_chat") ? content.get("one_to_one_chat") : JsonNull.INSTANCE);
        JsonObject l = new JsonObject();
        l.add("self", link("chat/" + m.chatId + "/message/" + m.id));
        l.add("read", link("chat/" + m.chatId + "/message/" + m.id + "/read"));
        o.add("_links", l);
        return o;
    }

    /** Whether the viewer's settings hold back in-app notifications of this attachment type now. */
    boolean snoozed(String type) {
        if (type == null || viewer == null) {
            return false;
        }
        String group = type.startsWith("yo_received") ? "new_darling" : type.startsWith("yo_match") ? "new_match"
                : type.startsWith("story") ? "stories" : "system";
        JsonObject notifications = Api.obj(viewer.settings, "notifications");
        for (String g : new String[]{"main", group}) {
            JsonObject flags = notifications == null ? null : Api.obj(notifications, g);
            if (flags == null) continue;
            if (!Api.bool(flags, "active_in_app", true)) return true;
            Date until = Api.parseDate(Api.str(flags, "snooze_in_app"));
            if (until != null && until.after(new Date())) return true;
        }
        return false;
    }

    JsonObject story(Store.Story s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("type", s.type);
        o.addProperty("text", s.text);
        o.addProperty("rendered", s.text == null ? "" : s.text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>"));
        Store.Media m = s.pictureId == null ? null : store.media.get(s.pictureId);
        o.add("attachment", m == null ? JsonNull.INSTANCE : "video".equals(m.kind) ? video(m) : picture(m, false));
        o.add("user", user(store.accounts.get(s.owner)));
        o.addProperty("votes_up", s.votes.size());
        o.add("created_at", date(s.createdAt));
        o.add("updated_at", date(s.updatedAt));
        JsonObject embedded = new JsonObject();
        embedded.add("user_vote", viewer == null || !s.votes.containsKey(viewer.id) ? JsonNull.INSTANCE : vote(s, s.votes.get(viewer.id), false));
        o.add("_embedded", embedded);
        JsonObject l = new JsonObject();
        l.add("self", link("story/" + s.id));
        l.add("vote", link("story/" + s.id + "/vote"));
        l.add("votes", link("story/" + s.id + "/votes"));
        l.add("report", link("story/" + s.id + "/report"));
        o.add("_links", l);
        return o;
    }

    /** A like; "full" carries the whole liking user. */
    JsonObject vote(Store.Story s, Store.Yo v, boolean full) {
        JsonObject o = new JsonObject();
        o.addProperty("id", v.id);
        o.addProperty("value", 1);
        o.add("created_at", date(v.createdAt));
        Store.Account voter = store.accounts.get(v.from);
        o.add("user", full ? user(voter, false) : mini(voter));
        JsonObject l = new JsonObject();
        l.add("self", link("story/" + s.id + "/vote/" + v.id));
        l.add("story", link("story/" + s.id));
        o.add("_links", l);
        return o;
    }
}
