// Stand-in (stubs/) for the app's backend and realtime services, which can't be had here: see BackendServer.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import backend.BackendServer.Req;
import backend.Store.Account;
import backend.Store.Chat;
import backend.Store.Media;
import backend.Store.Message;
import backend.Store.Story;
import backend.Store.Yo;

import static backend.BackendServer.fail;
import static backend.BackendServer.invalid;

/**
 * Stand-in backend (stubs/): the REST endpoints of almerio.service.AlmerioApi and the hrefs the
 * server hands out, each computed from the store and the request.
 */
class Api {
    static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    static final List<String> PROFILE_STRINGS = Arrays.asList("nickname", "gender", "looking_for", "body_type", "here_for", "job", "location");
    static final List<String> PROFILE_FLAGS = Arrays.asList("alcohol", "animal_lover", "children", "cigarettes");
    static final List<String> INFO_KEYS = Arrays.asList("about_me", "interests", "sports", "movies", "television", "music", "games", "books", "food_preferences");
    static final List<String> SETTING_FLAGS = Arrays.asList("show_distance", "personalized_ads", "auto_create_stories", "restrict_age_filter", "newsletter");

    final BackendServer server;
    final Store store;
    /** Lowest app version the check-in accepts; a setting of the server. */
    String minAndroidVersion = "1.0.0";

    Api(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    // ---- small JSON helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static boolean bool(JsonObject o, String key, boolean fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsBoolean();
    }

    static boolean isBool(JsonElement e) {
        return e.isJsonNull() || e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean();
    }

    static boolean isNumber(JsonElement e) {
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber();
    }

    static boolean isString(JsonElement e) {
        return e.isJsonNull() || e.isJsonPrimitive() && e.getAsJsonPrimitive().isString();
    }

    /** Reads ISO 8601, "yyyy-M-d[ H:mm[:ss]]" and Gson's default US date format; null if none fits. */
    static Date parseDate(String s) {
        if (s == null) return null;
        try {
            return Date.from(OffsetDateTime.parse(s).toInstant());
        } catch (DateTimeParseException ignored) {
        }
        java.util.regex.Matcher m = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[ T](\\d{1,2}):(\\d{2})(?::(\\d{2}))?)?").matcher(s.trim());
        if (m.matches()) {
            java.util.Calendar c = new java.util.GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"));
            c.setLenient(false);
            c.clear();
            c.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)),
                    m.group(4) == null ? 0 : Integer.parseInt(m.group(4)), m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
                    m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
            try {
                return c.getTime();
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        try {
            return DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US).parse(s);
        } catch (ParseException ignored) {
            return null;
        }
    }

    static void checkKeys(JsonObject body, List<String> allowed) {
        for (String key : body.keySet()) {
            if (!allowed.contains(key)) {
                throw invalid(key, "EXTRA_FIELDS", "This form should not contain extra fields.");
            }
        }
    }

    Views views(Req r) {
        return new Views(store, r.base(), r.me);
    }

    /** The {u} of a /user/{u}/... path, which must be the caller. */
    Account own(Req r) {
        Account a = account(r.param(0));
        if (a != r.me) {
            throw fail(403, "ACCESS_DENIED");
        }
        return a;
    }

    Account account(String id) {
        Account a = store.accounts.get(id);
        if (a == null) {
            throw fail(404, "USER_NOT_FOUND");
        }
        return a;
    }

    void register() {
        BackendServer s = server;
        s.on("GET", "/", false, this::index);
        s.on("GET", "/platform-stats", false, this::stats);
        s.on("POST", "/login/check-own", false, this::login);
        s.on("GET", "/login/check-(facebook|google)", false, this::socialLogin);
        s.on("PUT", "/user/0", false, this::signUp);
        s.on("POST", "/user-account/password-recovery-mail-token", false, this::passwordReset);
        s.on("POST", "/user-account/{u}/confirm-mail-request", false, r -> {
            account(r.param(0)).confirmationMails++;
            return null;
        });
        s.on("GET", "/media/{m}", false, this::media);
        s.on("POST", "/pusher/auth", true, this::pusherAuth);

        s.on("GET", "/user/{u}", true, r -> views(r).user(account(r.param(0))));
        s.on("PATCH", "/user/{u}", true, this::patchUser);
        s.on("DELETE", "/user/{u}", true, r -> {
            store.deleteAccount(own(r));
            return null;
        });
        s.on("GET PUT", "/user/{u}/filter", true, this::filter);
        s.on("GET PUT", "/user/{u}/settings", true, this::settings);
        s.on("GET PUT POST DELETE", "/user/{u}/app-instance/{i}", true, this::appInstance);
        s.on("POST", "/user/{u}/checkin", true, r -> {
            JsonObject o = new JsonObject();
            o.add("user", views(r).user(own(r)));
            o.addProperty("min_android_version", minAndroidVersion);
            return o;
        });
        s.on("GET", "/user/{u}/profiles", true, this::browse);
        s.on("GET", "/user/{u}/(darling|darled)", true, this::darlings);
        s.on("GET PUT DELETE", "/user/{u}/darling/{o}", true, this::yo);
        s.on("PUT POST DELETE", "/user/{u}/(seen|ignore)/{o}", true, this::seenOrIgnore);
        s.on("GET", "/user/{u}/ignored", true, r -> {
            List<Account> list = new ArrayList<>();
            for (String id : own(r).ignored) list.add(account(id));
            return server.page(r, list, a -> a.id, a -> views(r).user(a));
        });
        s.on("GET PUT", "/user/{u}/one-to-one-chat/{o}", true, this::oneToOneChat);
        s.on("GET PUT", "/user/{u}/support-chat", true, r -> {
            Chat c = store.chatBetween(own(r).id, store.support.id, true);
            c.hiddenFor.remove(r.me.id);
            return views(r).chat(c);
        });
        s.on("PUT POST", "/user/{u}/report", true, r -> report(r, "user", account(r.param(0)).id));
        s.on("GET", "/user/{u}/chat", true, this::chats);
        s.on("POST", "/user/{u}/chat/check", true, r -> {
            for (Chat c : store.chats.values()) {
                if (c.members.contains(own(r).id) && !c.system) c.checkedAt.put(r.me.id, new Date());
            }
            return null;
        });
        s.on("GET", "/user/{u}/chat/stats", true, r -> chatStats(own(r)));
        s.on("GET", "/user/{u}/system-notifications", true, r -> {
            Chat c = store.chats.get(own(r).systemChatId);
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("unchecked", store.unchecked(c, r.me.id));
            o.addProperty("unread", store.unread(c, r.me.id));
            JsonObject l = new JsonObject();
            l.add("self", views(r).link("user/" + r.me.id + "/system-notifications"));
            l.add("messages", views(r).link("chat/" + c.id + "/message/"));
            o.add("_links", l);
            return o;
        });
        s.on("GET", "/user/{u}/stories", true, this::stories);
        s.on("PUT", "/user/{u}/story/0", true, this::addStory);
        s.on("PUT", "/user/{u}/picture/0", true, r -> upload(r, "picture"));
        s.on("PUT", "/user/{u}/video/0", true, r -> upload(r, "video"));
        s.on("POST", "/user/{u}/verification_picture", true, r -> upload(r, "verification"));
        s.on("PUT", "/user/{u}/picture/ordering", true, this::orderPictures);
        s.on("GET", "/user/{u}/(picture|video)", true, r -> {
            Account a = account(r.param(0));
            JsonArray list = new JsonArray();
            for (String id : "picture".equals(r.param(1)) ? a.pictures : a.videos) {
                list.add("picture".equals(r.param(1)) ? views(r).picture(store.media.get(id), list.size() == 0) : views(r).video(store.media.get(id)));
            }
            return list;
        });
        s.on("GET PATCH DELETE", "/user/{u}/(picture|video)/{p}", true, this::mediaItem);
        s.on("PUT", "/user/{u}/purchase-google/process", true, r -> {
            own(r);
            JsonObject body = r.object();
            if (str(body, "purchase_token") == null || str(body, "product_id") == null) {
                throw invalid("purchase_token", "REQUIRED", "This value should not be blank.");
            }
            // Billing can't be had here: every purchase stays unverified, and the user unpaid.
            throw fail(402, "PURCHASE_NOT_VERIFIED");
        });
        s.on("POST", "/user/{u}/purchase-google/cancel", true, r -> {
            own(r).premium = false;
            return null;
        });

        s.on("GET PUT DELETE", "/chat/{c}", true, this::chat);
        s.on("GET POST", "/chat/{c}/message", true, this::messages);
        s.on("GET PATCH", "/chat/{c}/message/{m}", true, this::message);
        s.on("POST", "/chat/{c}/message/{m}/read", true, r -> {
            Chat c = member(r);
            markRead(r, c, message(c, r.param(1)));
            return null;
        });
        s.on("POST", "/chat/{c}/read", true, r -> {
            Chat c = member(r);
            for (Message m : c.messages) markRead(r, c, m);
            return null;
        });
        s.on("POST", "/chat/{c}/check", true, r -> {
            member(r).checkedAt.put(r.me.id, new Date());
            return null;
        });

        s.on("GET DELETE", "/story/{s}", true, r -> {
            Story st = story(r.param(0));
            if ("GET".equals(r.method)) return views(r).story(st);
            if (!st.owner.equals(r.me.id)) throw fail(403, "ACCESS_DENIED");
            store.stories.remove(st.id);
            return null;
        });
        s.on("PUT POST", "/story/{s}/report", true, r -> report(r, "story", story(r.param(0)).id));
        s.on("PUT POST DELETE", "/story/{s}/vote", true, this::vote);
        s.on("DELETE", "/story/{s}/vote/{v}", true, this::vote);
        s.on("GET", "/story/{s}/votes", true, r -> {
            Story st = story(r.param(0));
            List<Yo> votes = new ArrayList<>(st.votes.values());
            votes.sort(Comparator.comparing((Yo v) -> Long.parseLong(v.id)).reversed());
            return server.page(r, votes, v -> v.id, v -> views(r).vote(st, v, true));
        });
    }

    // ---- index, accounts, login ----

    JsonObject index(Req r) {
        Views v = views(r);
        JsonObject links = new JsonObject();
        links.add("self", v.link(""));
        links.add("login", v.link("login/check-own"));
        links.add("signup", v.link("user/0"));
        links.add("password_reset", v.link("user-account/password-recovery-mail-token"));
        links.add("platform_stats", v.link("platform-stats"));
        links.add("user", v.link("user/{id}"));
        links.getAsJsonObject("user").addProperty("templated", true);
        for (String provider : new String[]{"facebook", "google"}) {
            JsonObject auth = v.link("login/check-" + provider);
            auth.addProperty("access_token_param", "facebook".equals(provider) ? "access_token" : "code");
            links.add("auth_" + provider, auth);
        }
        JsonObject pusher = new JsonObject();
        pusher.addProperty("key", server.pusherKey);
        pusher.addProperty("cluster", "local");
        pusher.addProperty("host", server.realtimeHost);
        pusher.addProperty("ws_port", server.realtimePort);
        pusher.addProperty("encrypted", false);
        JsonObject pl = new JsonObject();
        pl.add("auth", v.link("pusher/auth"));
        pusher.add("_links", pl);
        JsonObject o = new JsonObject();
        o.add("_links", links);
        o.add("pusher", pusher);
        return o;
    }

    JsonObject stats(Req r) {
        int users = 0, active = 0;
        for (Account a : store.accounts.values()) {
            if (!"user".equals(a.kind)) continue;
            users++;
            if (System.currentTimeMillis() - a.lastActive.getTime() < Views.ACTIVE_MILLIS) active++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("users", users);
        o.addProperty("active_users", active);
        return o;
    }

    BackendServer.Reply loggedIn(Req r, Account a, int status) {
        String token = store.issueToken(a);
        r.me = a;
        BackendServer.Reply reply = server.json(status, views(r).user(a));
        reply.headers.put("X-Auth-Token", token);
        reply.headers.put("Authorization", token);
        return reply;
    }

    Object login(Req r) {
        JsonObject body = r.object();
        String user = str(body, "_username"), password = str(body, "_password");
        if (user == null || user.isEmpty()) throw invalid("_username", "REQUIRED", "This value should not be blank.");
        if (password == null || password.isEmpty()) throw invalid("_password", "REQUIRED", "This value should not be blank.");
        Account a = store.byEmail(user);
        if (a == null || !password.equals(a.password)) {
            throw new BackendServer.ApiError(401, BackendServer.jmsMessage(401, "Invalid credentials."));
        }
        return loggedIn(r, a, 200);
    }

    /** Sign-in services can't be had: a provider's token can't be verified here, so it is refused. */
    Object socialLogin(Req r) {
        String param = r.path.endsWith("facebook") ? "access_token" : "code";
        String code = r.query.get(param);
        if (code == null || code.isEmpty()) {
            throw invalid(param, "REQUIRED", "This value should not be blank.");
        }
        throw new BackendServer.ApiError(401, BackendServer.jmsMessage(401, "Invalid credentials."));
    }

    Object signUp(Req r) {
        JsonObject body = r.object();
        String email = str(body, "email");
        String password = str(body, "password") != null ? str(body, "password") : str(body, "plain_password");
        if (email == null || !EMAIL.matcher(email).matches()) throw invalid("email", "INVALID_EMAIL", "This value is not a valid email address.");
        if (store.byEmail(email) != null) throw invalid("email", "EMAIL_ALREADY_USED", "This email address is already used.");
        if (password == null || password.length() < 6) throw invalid("password", "PASSWORD_TOO_SHORT", "The password must be at least 6 characters long.");
        JsonObject profile = new JsonObject();
        for (String key : body.keySet()) {
            if (PROFILE_STRINGS.contains(key) || PROFILE_FLAGS.contains(key) || key.equals("birthdate") || key.equals("height")) profile.add(key, body.get(key));
        }
        if (str(body, "nickname") == null) throw invalid("nickname", "REQUIRED", "This value should not be blank.");
        Account a = store.addAccount(email, password, null, "user");
        try {
            applyProfile(a, profile);
        } catch (BackendServer.ApiError e) {
            store.accounts.remove(a.id);
            throw e;
        }
        return loggedIn(r, a, 201);
    }

    Object passwordReset(Req r) {
        JsonObject body = r.object();
        String email = str(body, "email") != null ? str(body, "email") : str(body, "username");
        if (email == null || !EMAIL.matcher(email).matches()) throw invalid("email", "INVALID_EMAIL", "This value is not a valid email address.");
        if (store.byEmail(email) == null) throw fail(404, "USER_NOT_FOUND");
        store.passwordResets.add(email);
        return null;
    }

    Object patchUser(Req r) {
        Account a = own(r);
        applyProfile(a, r.object());
        return views(r).user(a);
    }

    /** Checks every given profile field first, then stores them; null removes a field. */
    void applyProfile(Account a, JsonObject body) {
        List<String> allowed = new ArrayList<>(PROFILE_STRINGS);
        allowed.addAll(PROFILE_FLAGS);
        allowed.addAll(Arrays.asList("birthdate", "height", "position", "info"));
        checkKeys(body, allowed);
        for (String key : body.keySet()) {
            JsonElement e = body.get(key);
            boolean ok = PROFILE_STRINGS.contains(key) ? isString(e) : PROFILE_FLAGS.contains(key) ? isBool(e)
                    : key.equals("height") ? e.isJsonNull() || isNumber(e) && e.getAsInt() >= 100 && e.getAsInt() <= 250
                    : key.equals("info") || key.equals("position") ? e.isJsonObject() : isString(e);
            if (!ok) throw invalid(key, "INVALID_VALUE", "This value is not valid.");
        }
        String nickname = str(body, "nickname");
        if (body.has("nickname") && (nickname == null || nickname.trim().length() < 2 || nickname.trim().length() > 16)) {
            throw invalid("nickname", "INVALID_LENGTH", "The nickname must be 2 to 16 characters long.");
        }
        for (String key : new String[]{"gender", "looking_for"}) {
            String value = str(body, key);
            if (value != null && !Arrays.asList("male", "female", "both").contains(value) || "gender".equals(key) && "both".equals(value)) {
                throw invalid(key, "INVALID_CHOICE", "The value you selected is not a valid choice.");
            }
        }
        if (body.has("birthdate")) {
            Date born = parseDate(str(body, "birthdate"));
            if (born == null) throw invalid("birthdate", "INVALID_DATE", "This value is not a valid date.");
            String day = born.toInstant().atZone(java.time.ZoneOffset.UTC).toLocalDate().toString();
            if (java.time.Period.between(LocalDate.parse(day), LocalDate.now()).getYears() < 18) {
                throw invalid("birthdate", "TOO_YOUNG", "You must be at least 18 years old.");
            }
            body.addProperty("birthdate", day);
        }
        JsonObject position = obj(body, "position");
        if (position != null && (!position.has("latitude") || !position.has("longitude") || !isNumber(position.get("latitude"))
                || !isNumber(position.get("longitude")) || Math.abs(position.get("latitude").getAsDouble()) > 90
                || Math.abs(position.get("longitude").getAsDouble()) > 180)) {
            throw invalid("position", "INVALID_POSITION", "This value is not a valid position.");
        }
        JsonObject info = obj(body, "info");
        if (info != null) {
            checkKeys(info, INFO_KEYS);
            for (String key : info.keySet()) {
                if (!isString(info.get(key))) throw invalid(key, "INVALID_VALUE", "This value is not valid.");
            }
            JsonObject merged = obj(a.profile, "info") != null ? obj(a.profile, "info") : new JsonObject();
            for (String key : info.keySet()) merged.add(key, info.get(key));
            body.add("info", merged);
        }
        for (String key : body.keySet()) {
            if (body.get(key).isJsonNull()) a.profile.remove(key);
            else a.profile.add(key, "nickname".equals(key) ? new com.google.gson.JsonPrimitive(nickname.trim()) : body.get(key));
        }
    }

    // ---- settings, filter, app instances, reports ----

    Object filter(Req r) {
        Account a = own(r);
        if ("PUT".equals(r.method)) {
            JsonObject body = r.object();
            checkKeys(body, Arrays.asList("distance", "age", "smoker", "active", "children"));
            JsonElement distance = body.has("distance") ? body.get("distance") : JsonNull.INSTANCE;
            if (!distance.isJsonNull() && (!isNumber(distance) || distance.getAsInt() < 1)) {
                throw invalid("distance", "INVALID_DISTANCE", "The distance must be a positive number.");
            }
            JsonObject age = obj(body, "age");
            if (body.has("age") && !body.get("age").isJsonNull()) {
                if (age == null || !age.has("from") || !age.has("to") || !isNumber(age.get("from")) || !isNumber(age.get("to"))
                        || age.get("from").getAsInt() < 18 || age.get("from").getAsInt() > age.get("to").getAsInt()) {
                    throw invalid("age", "INVALID_AGE_RANGE", "The age range must start at 18 or later and not end before it starts.");
                }
            }
            for (String flag : new String[]{"smoker", "active", "children"}) {
                if (body.has(flag) && !isBool(body.get(flag))) throw invalid(flag, "INVALID_VALUE", "This value is not valid.");
            }
            a.filter = body;
            return null;
        }
        JsonObject o = a.filter.deepCopy();
        if (!o.has("age") || o.get("age").isJsonNull()) {
            Integer age = Views.age(a);
            JsonObject range = new JsonObject();
            range.addProperty("from", age == null ? 18 : Math.max(18, age - 10));
            range.addProperty("to", age == null ? 99 : age + 10);
            o.add("age", range);
        }
        for (String key : new String[]{"distance", "smoker", "active", "children"}) {
            if (!o.has(key)) o.add(key, JsonNull.INSTANCE);
        }
        return o;
    }

    Object settings(Req r) {
        Account a = own(r);
        if ("PUT".equals(r.method)) {
            JsonObject body = r.object();
            List<String> allowed = new ArrayList<>(SETTING_FLAGS);
            allowed.add("notifications");
            checkKeys(body, allowed);
            for (String key : SETTING_FLAGS) {
                if (body.has(key) && !isBool(body.get(key))) throw invalid(key, "INVALID_VALUE", "This value is not valid.");
            }
            JsonObject groups = obj(body, "notifications");
            if (body.has("notifications") && groups == null) throw invalid("notifications", "INVALID_VALUE", "This value is not valid.");
            if (groups != null) {
                checkKeys(groups, Arrays.asList(Store.NOTIFICATION_GROUPS));
                for (String group : groups.keySet()) {
                    JsonObject flags = obj(groups, group);
                    if (flags == null) throw invalid(group, "INVALID_VALUE", "This value is not valid.");
                    checkKeys(flags, Arrays.asList("active", "sound", "vibrate", "active_in_app", "snooze_in_app"));
                    for (String flag : flags.keySet()) {
                        boolean ok = "snooze_in_app".equals(flag) ? isString(flags.get(flag)) : isBool(flags.get(flag));
                        if (!ok) throw invalid(flag, "INVALID_VALUE", "This value is not valid.");
                    }
                }
            }
            merge(a.settings, body);
        }
        return a.settings.deepCopy();
    }

    static void merge(JsonObject into, JsonObject from) {
        for (String key : from.keySet()) {
            JsonElement e = from.get(key);
            if (e.isJsonObject() && obj(into, key) != null) merge(obj(into, key), e.getAsJsonObject());
            else into.add(key, e.deepCopy());
        }
    }

    Object appInstance(Req r) {
        Account a = own(r);
        String id = r.param(1);
        if ("GET".equals(r.method)) {
            JsonObject instance = a.appInstances.get(id);
            if (instance == null) throw fail(404, "APP_INSTANCE_NOT_FOUND");
            return instance;
        }
        if ("DELETE".equals(r.method)) {
            if (a.appInstances.remove(id) == null) throw fail(404, "APP_INSTANCE_NOT_FOUND");
            return null;
        }
        JsonObject body = r.object();
        JsonObject instance = body.deepCopy();
        instance.addProperty("id", id);
        instance.add("updated_at", Views.date(new Date()));
        instance.add("_links", new JsonObject());
        instance.getAsJsonObject("_links").add("self", views(r).link("user/" + a.id + "/app-instance/" + id));
        a.appInstances.put(id, instance);
        return instance;
    }

    Object report(Req r, String kind, String id) {
        JsonObject body = r.object();
        if (str(body, "kind") == null || str(body, "kind").isEmpty()) throw invalid("kind", "REQUIRED", "This value should not be blank.");
        if ("other".equalsIgnoreCase(str(body, "kind")) && (str(body, "description") == null || str(body, "description").trim().isEmpty())) {
            throw invalid("description", "REQUIRED", "This value should not be blank.");
        }
        JsonObject report = body.deepCopy();
        report.addProperty("subject", kind + "/" + id);
        report.addProperty("reporter", r.me.id);
        store.reports.add(report);
        return null;
    }

    // ---- browse, yos, blocks ----

    Object browse(Req r) {
        Account me = own(r);
        Integer from = r.query.containsKey("age_from") ? r.intQuery("age_from", 18) : null;
        Integer to = r.query.containsKey("age_to") ? r.intQuery("age_to", 99) : null;
        Integer distance = r.query.containsKey("distance") ? r.intQuery("distance", 0) : null;
        Account origin = me;
        if (r.query.containsKey("position_latitude") && r.query.containsKey("position_longitude")) {
            origin = new Account();
            JsonObject p = new JsonObject();
            try {
                p.addProperty("latitude", Double.parseDouble(r.query.get("position_latitude")));
                p.addProperty("longitude", Double.parseDouble(r.query.get("position_longitude")));
            } catch (NumberFormatException e) {
                throw invalid("position_latitude", "INVALID_POSITION", "This value is not a valid position.");
            }
            origin.profile.add("position", p);
        }
        String wanted = str(me.profile, "looking_for"), gender = str(me.profile, "gender");
        List<Account> found = new ArrayList<>();
        Map<String, Double> metres = new HashMap<>();
        for (Account a : store.accounts.values()) {
            if (a == me || !"user".equals(a.kind) || me.seen.contains(a.id) || me.ignored.contains(a.id) || a.ignored.contains(me.id)
                    || store.yo(me.id, a.id) != null) continue;
            String hers = str(a.profile, "gender"), theirWish = str(a.profile, "looking_for");
            if (wanted != null && !"both".equals(wanted) && !wanted.equals(hers)) continue;
            if (gender != null && theirWish != null && !"both".equals(theirWish) && !theirWish.equals(gender)) continue;
            Integer age = Views.age(a);
            if (from != null && (age == null || age < from) || to != null && (age == null || age > to)) continue;
            Double d = Views.distance(origin, a);
            if (distance != null && (d == null || d > distance)) continue;
            if (!flagMatches(r, "smoker", a, "cigarettes") || !flagMatches(r, "children", a, "children")) continue;
            if ("1".equals(r.query.get("only_active")) && System.currentTimeMillis() - a.lastActive.getTime() > Views.ACTIVE_MILLIS) continue;
            metres.put(a.id, d == null ? Double.MAX_VALUE : d);
            found.add(a);
        }
        found.sort(Comparator.comparing((Account a) -> metres.get(a.id)).thenComparing(a -> -Long.parseLong(a.id)));
        return server.page(r, found, a -> a.id, a -> views(r).user(a));
    }

    private static boolean flagMatches(Req r, String param, Account a, String field) {
        String wanted = r.query.get(param);
        return wanted == null || a.profile.has(field) && !a.profile.get(field).isJsonNull() && a.profile.get(field).getAsBoolean() == "1".equals(wanted);
    }

    Object darlings(Req r) {
        Account me = own(r);
        boolean mine = "darling".equals(r.param(1));
        boolean onlyMatch = truthy(r.query.get("only_match")), noMatch = truthy(r.query.get("no_match"));
        List<Yo> list = new ArrayList<>();
        for (Yo y : store.yos.values()) {
            if (!(mine ? y.from : y.to).equals(me.id)) continue;
            boolean matched = store.matchedAt(y.from, y.to) != null;
            if (onlyMatch && !matched || noMatch && matched) continue;
            list.add(y);
        }
        list.sort(Comparator.comparing((Yo y) -> Long.parseLong(y.id)).reversed());
        return server.page(r, list, y -> y.id, y -> views(r).darling(y));
    }

    static boolean truthy(String s) {
        return "1".equals(s) || "true".equalsIgnoreCase(s);
    }

    Object yo(Req r) {
        Account me = own(r), other = account(r.param(1));
        if ("DELETE".equals(r.method)) {
            if (store.yos.remove(me.id + ">" + other.id) == null) throw fail(404, "YO_NOT_FOUND");
            return null;
        }
        if ("GET".equals(r.method)) {
            if (store.yo(me.id, other.id) == null) throw fail(404, "YO_NOT_FOUND");
            return views(r).darling(store.yo(me.id, other.id));
        }
        if (other == me || !"user".equals(other.kind)) throw invalid("darling", "INVALID_DARLING", "You can't send a yo to this user.");
        if (me.ignored.contains(other.id) || other.ignored.contains(me.id)) throw fail(403, "USER_BLOCKED");
        if (store.addYo(me.id, other.id)) {
            String chat = "user/" + other.id + "/one-to-one-chat/" + me.id;
            if (store.matchedAt(me.id, other.id) != null) {
                notify(r, other, me, "yo_match", "It's a match with " + str(me.profile, "nickname") + "!", chat);
                notify(r, me, other, "yo_match", "It's a match with " + str(other.profile, "nickname") + "!", "user/" + me.id + "/one-to-one-chat/" + other.id);
            } else {
                notify(r, other, me, "yo_received", str(me.profile, "nickname") + " sent you a Yo!", chat);
            }
        }
        return views(r).darling(store.yo(me.id, other.id));
    }

    Object seenOrIgnore(Req r) {
        Account me = own(r), other = account(r.param(2));
        java.util.Set<String> set = "seen".equals(r.param(1)) ? me.seen : me.ignored;
        if ("DELETE".equals(r.method)) set.remove(other.id);
        else if (other != me) set.add(other.id);
        else throw invalid("user", "INVALID_USER", "You can't do this to yourself.");
        return null;
    }

    // ---- chats and messages ----

    Object oneToOneChat(Req r) {
        Account me = own(r), other = account(r.param(1));
        if (other == me || "system".equals(other.kind)) throw invalid("user", "INVALID_USER", "There is no chat with this user.");
        if ("user".equals(other.kind) && store.matchedAt(me.id, other.id) == null) throw fail(403, "NOT_MATCHED");
        Chat c = store.chatBetween(me.id, other.id, !"GET".equals(r.method));
        if (c == null) throw fail(404, "CHAT_NOT_FOUND");
        c.hiddenFor.remove(me.id);
        return views(r).chat(c);
    }

    Object chats(Req r) {
        Account me = own(r);
        List<Chat> list = new ArrayList<>();
        for (Chat c : store.chats.values()) {
            if (c.members.contains(me.id) && !c.system && !c.hiddenFor.contains(me.id)) list.add(c);
        }
        list.sort(Comparator.comparing((Chat c) -> c.messages.isEmpty() ? Long.parseLong(c.id) : Long.parseLong(c.messages.get(c.messages.size() - 1).id)).reversed());
        return server.page(r, list, c -> c.id, c -> views(r).chat(c));
    }

    JsonObject chatStats(Account me) {
        int chats = 0;
        for (Chat c : store.chats.values()) {
            if (c.members.contains(me.id) && !c.system && !c.hiddenFor.contains(me.id) && store.unchecked(c, me.id) > 0) chats++;
        }
        JsonObject o = new JsonObject();
        o.add("chat", new JsonObject());
        o.getAsJsonObject("chat").addProperty("unchecked", chats);
        o.add("system_notification", new JsonObject());
        o.getAsJsonObject("system_notification").addProperty("unchecked", store.unchecked(store.chats.get(me.systemChatId), me.id));
        return o;
    }

    Chat member(Req r) {
        Chat c = store.chats.get(r.param(0));
        if (c == null) throw fail(404, "CHAT_NOT_FOUND");
        if (!c.members.contains(r.me.id)) throw fail(403, "ACCESS_DENIED");
        return c;
    }

    Message message(Chat c, String id) {
        for (Message m : c.messages) {
            if (m.id.equals(id)) return m;
        }
        throw fail(404, "MESSAGE_NOT_FOUND");
    }

    Object chat(Req r) {
        Chat c = member(r);
        if ("DELETE".equals(r.method)) {
            if (c.system || !"user".equals(store.accounts.get(store.otherMember(c, r.me.id)).kind)) throw fail(403, "SUPPORT_CHAT");
            c.hiddenFor.add(r.me.id);
            return null;
        }
        c.hiddenFor.remove(r.me.id);
        return views(r).chat(c);
    }

    Object messages(Req r) {
        Chat c = member(r);
        if ("GET".equals(r.method)) {
            List<Message> list = new ArrayList<>(c.messages);
            java.util.Collections.reverse(list);
            return server.page(r, list, m -> m.id, m -> views(r).message(m));
        }
        JsonObject body = r.object();
        String text = str(body, "text");
        if (text == null || text.trim().isEmpty()) throw invalid("text", "REQUIRED", "This value should not be blank.");
        if (text.length() > 2000) throw invalid("text", "TOO_LONG", "This value is too long. It should have 2000 characters or less.");
        if (c.system) throw fail(403, "ACCESS_DENIED");
        if (views(r).locked(c)) throw fail(403, "CHAT_LOCKED");
        Message m = store.addMessage(c, r.me.id, text, null);
        emit(r, c, m, "chat_new_message_v2");
        return server.json(201, views(r).message(m));
    }

    Object message(Req r) {
        Chat c = member(r);
        Message m = message(c, r.param(1));
        if ("PATCH".equals(r.method)) {
            JsonObject body = r.object();
            checkKeys(body, Arrays.asList("deleted", "read"));
            for (String key : body.keySet()) {
                if (!isBool(body.get(key))) throw invalid(key, "INVALID_VALUE", "This value is not valid.");
            }
            if (bool(body, "deleted", false)) {
                if (!m.sender.equals(r.me.id) && !c.system) throw fail(403, "ACCESS_DENIED");
                if (m.deletedAt == null) m.deletedAt = new Date();
            }
            if (bool(body, "read", false) && !m.sender.equals(r.me.id) && m.readAt == null) m.readAt = new Date();
            emit(r, c, m, "chat_update_message_v2");
        }
        return views(r).message(m);
    }

    void markRead(Req r, Chat c, Message m) {
        if (!m.sender.equals(r.me.id) && m.readAt == null) {
            m.readAt = new Date();
            emit(r, c, m, "chat_update_message_v2");
        }
    }

    /** Sends a message event to the chat's channel and fresh counters to every user in the chat. */
    void emit(Req r, Chat c, Message m, String event) {
        Account recipient = store.accounts.get(store.otherMember(c, c.system ? store.system.id : m.sender));
        server.events.trigger("presence-chat-" + c.id, event, new Views(store, r.base(), recipient).message(m));
        for (String member : c.members) {
            Account a = store.accounts.get(member);
            if (a != null && "user".equals(a.kind)) server.events.trigger("private-chat_user-" + member, "chat_stats_v2", chatStats(a));
        }
    }

    /** Writes a system notification to the user, about the other user. */
    void notify(Req r, Account to, Account about, String type, String text, String chatPath) {
        JsonObject content = new JsonObject();
        Views v = new Views(store, r.base(), to);
        content.add("user", v.mini(about));
        content.add("darling", v.mini(about));
        if (chatPath != null) content.addProperty("one_to_one_chat", r.base() + chatPath);
        notify(r, to, type, text, content);
    }

    void notify(Req r, Account to, String type, String text, JsonObject content) {
        JsonObject attachment = new JsonObject();
        attachment.addProperty("type", type);
        attachment.add("content", content);
        Chat c = store.chats.get(to.systemChatId);
        emit(r, c, store.addMessage(c, store.system.id, text, attachment), "chat_new_message_v2");
    }

    // ---- stories ----

    Story story(String id) {
        Story s = store.stories.get(id);
        if (s == null) throw fail(404, "STORY_NOT_FOUND");
        return s;
    }

    Object stories(Req r) {
        String owner = r.query.get("owner");
        List<Story> list = new ArrayList<>();
        for (Story s : store.stories.values()) {
            Account author = store.accounts.get(s.owner);
            if (owner != null && !owner.isEmpty() && !owner.equals(s.owner)) continue;
            if (r.me.ignored.contains(s.owner) || author.ignored.contains(r.me.id)) continue;
            list.add(s);
        }
        list.sort(Comparator.comparing((Story s) -> s.updatedAt).thenComparing(s -> Long.parseLong(s.id)).reversed());
        return server.page(r, list, s -> s.id, s -> views(r).story(s));
    }

    Object addStory(Req r) {
        Account me = own(r);
        JsonObject meta = null;
        byte[] picture = null;
        String type = r.header("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            for (byte[][] part : multipart(r)) {
                String headers = new String(part[0], StandardCharsets.ISO_8859_1).toLowerCase(Locale.ROOT);
                if (meta == null && headers.contains("json")) meta = JsonParser.parseString(new String(part[1], StandardCharsets.UTF_8)).getAsJsonObject();
                else if (part[1].length > 0) picture = part[1];
            }
            if (meta == null) throw invalid("type", "REQUIRED", "This value should not be blank.");
        } else {
            meta = r.object();
        }
        String kind = str(meta, "type") == null ? "" : str(meta, "type").replaceFirst("^story_", "");
        String text = str(meta, "text");
        boolean wantsText = kind.equals("text") || kind.equals("text_and_picture"), wantsPicture = kind.equals("picture") || kind.equals("text_and_picture");
        if (!wantsText && !wantsPicture) throw invalid("type", "INVALID_CHOICE", "The value you selected is not a valid choice.");
        if (wantsText && (text == null || text.trim().isEmpty())) throw invalid("text", "REQUIRED", "This value should not be blank.");
        if (wantsPicture && picture == null) throw invalid("picture", "REQUIRED", "A picture is required for this story.");
        Story s = new Story();
        s.id = store.nextId();
        s.owner = me.id;
        s.type = "story_" + kind;
        s.text = wantsText ? text : null;
        s.pictureId = picture == null ? null : store.addMedia(me.id, "story", picture).id;
        store.stories.put(s.id, s);
        return views(r).story(s);
    }

    /** Splits a multipart body into [headers, content] pairs. */
    List<byte[][]> multipart(Req r) {
        String type = r.header("Content-Type");
        int at = type.indexOf("boundary=");
        if (at < 0) throw invalid("body", "INVALID_MULTIPART", "The multipart body has no boundary.");
        byte[] delimiter = ("--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        List<byte[][]> parts = new ArrayList<>();
        int start = indexOf(r.body, delimiter, 0);
        while (start >= 0) {
            int from = start + delimiter.length;
            if (from + 1 < r.body.length && r.body[from] == '-' && r.body[from + 1] == '-') break;
            int headersEnd = indexOf(r.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
            int next = indexOf(r.body, delimiter, from);
            if (headersEnd < 0 || next < 0) break;
            int end = next >= 2 && r.body[next - 2] == '\r' ? next - 2 : next;
            parts.add(new byte[][]{Arrays.copyOfRange(r.body, from, headersEnd), Arrays.copyOfRange(r.body, headersEnd + 4, Math.max(headersEnd + 4, end))});
            start = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    Object vote(Req r) {
        Story s = story(r.param(0));
        if ("DELETE".equals(r.method)) {
            Yo mine = s.votes.get(r.me.id);
            if (mine == null || r.params.size() > 1 && !mine.id.equals(r.param(1))) throw fail(404, "VOTE_NOT_FOUND");
            s.votes.remove(r.me.id);
            return null;
        }
        if (!s.votes.containsKey(r.me.id)) {
            Yo v = new Yo();
            v.id = store.nextId();
            v.from = r.me.id;
            v.to = s.id;
            s.votes.put(r.me.id, v);
            Account owner = store.accounts.get(s.owner);
            if (owner != r.me) {
                JsonObject content = new JsonObject();
                Views ov = new Views(store, r.base(), owner);
                content.add("user", ov.mini(r.me));
                content.add("story", ov.story(s));
                notify(r, owner, "story_upvote", str(r.me.profile, "nickname") + " likes your story.", content);
            }
        }
        return views(r).vote(s, s.votes.get(r.me.id), false);
    }

    // ---- pictures, videos, media ----

    Object upload(Req r, String kind) {
        Account me = own(r);
        byte[] bytes = r.body;
        String type = r.header("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            bytes = new byte[0];
            for (byte[][] part : multipart(r)) {
                if (part[1].length > bytes.length) bytes = part[1];
            }
        }
        if (bytes.length == 0) throw invalid("file", "REQUIRED", "The uploaded file is empty.");
        Media m = store.addMedia(me.id, kind, bytes);
        if ("video".equals(kind)) {
            me.videos.add(m.id);
            if (bool(me.settings, "auto_create_stories", true)) {
                Story s = new Story();
                s.id = store.nextId();
                s.owner = me.id;
                s.type = "profile_video";
                s.pictureId = m.id;
                store.stories.put(s.id, s);
            }
            return views(r).video(m);
        }
        if ("verification".equals(kind)) {
            m.status = "waiting";
            me.verificationStatus = "waiting";
        } else {
            me.pictures.add(m.id);
        }
        return views(r).picture(m, me.pictures.indexOf(m.id) == 0);
    }

    Object orderPictures(Req r) {
        Account me = own(r);
        JsonElement body = r.json();
        List<String> order = new ArrayList<>();
        if (body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) order.add(e.getAsString());
        }
        if (!body.isJsonArray() || order.size() != me.pictures.size() || !order.containsAll(me.pictures)) {
            throw invalid("ordering", "INVALID_ORDERING", "The ordering must list each of your pictures once.");
        }
        me.pictures.clear();
        me.pictures.addAll(order);
        return null;
    }

    Object mediaItem(Req r) {
        Account a = account(r.param(0));
        boolean picture = "picture".equals(r.param(1));
        List<String> list = picture ? a.pictures : a.videos;
        String id = r.param(2);
        if (!list.contains(id)) throw fail(404, picture ? "PICTURE_NOT_FOUND" : "VIDEO_NOT_FOUND");
        Media m = store.media.get(id);
        if ("GET".equals(r.method)) return picture ? views(r).picture(m, list.indexOf(id) == 0) : views(r).video(m);
        own(r);
        if ("DELETE".equals(r.method)) {
            list.remove(id);
            store.media.remove(id);
            store.stories.values().removeIf(s -> id.equals(s.pictureId));
            return null;
        }
        if (!picture) throw new BackendServer.ApiError(405, BackendServer.httpError(405, "Method Not Allowed", null));
        JsonObject body = r.object();
        checkKeys(body, Arrays.asList("is_main"));
        if (!body.has("is_main") || !isBool(body.get("is_main"))) throw invalid("is_main", "INVALID_VALUE", "This value is not valid.");
        if (bool(body, "is_main", false)) {
            list.remove(id);
            list.add(0, id);
        }
        return null;
    }

    Object media(Req r) {
        Media m = store.media.get(r.param(0));
        if (m == null) throw fail(404, "MEDIA_NOT_FOUND");
        BackendServer.Reply reply = new BackendServer.Reply(200);
        reply.body = m.bytes;
        reply.type = m.contentType;
        return reply;
    }

    // ---- realtime channel auth ----

    /**
     * Signs a Pusher channel subscription for the caller: presence-chat-&lt;chat&gt; for chat members,
     * private-chat_user-&lt;id&gt; for that user only.
     */
    Object pusherAuth(Req r) throws Exception {
        String type = r.header("Content-Type");
        Map<String, String> form = new HashMap<>();
        if (type != null && type.contains("json")) {
            JsonObject body = r.object();
            for (String key : body.keySet()) form.put(key, str(body, key));
        } else {
            form = r.form();
        }
        String socket = form.get("socket_id"), channel = form.get("channel_name");
        if (socket == null || channel == null) throw invalid(socket == null ? "socket_id" : "channel_name", "REQUIRED", "This value should not be blank.");
        String channelData = null;
        if (channel.startsWith("presence-chat-")) {
            Chat c = store.chats.get(channel.substring("presence-chat-".length()));
            if (c == null || !c.members.contains(r.me.id)) throw fail(403, "ACCESS_DENIED");
            JsonObject data = new JsonObject();
            data.addProperty("user_id", r.me.id);
            JsonObject info = new JsonObject();
            info.add("nickname", r.me.profile.get("nickname"));
            data.add("user_info", info);
            channelData = data.toString();
        } else if (!channel.equals("private-chat_user-" + r.me.id)) {
            throw fail(403, "ACCESS_DENIED");
        }
        JsonObject o = new JsonObject();
        o.addProperty("auth", server.pusherKey + ":" + sign(server.pusherSecret, socket + ":" + channel + (channelData == null ? "" : ":" + channelData)));
        if (channelData != null) o.addProperty("channel_data", channelData);
        return o;
    }

    static String sign(String secret, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
