// Stand-in (stubs/) for the app's backend and realtime services, which can't be had here: see BackendServer.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in backend (stubs/): the in-memory state of BackendServer. Accounts, tokens, uploaded
 * media, yos, chats with their messages, stories with their likes, reports and app instances.
 * Callers lock on the store while they read or change it.
 */
public class Store {

    static final String DEFAULT_SETTINGS = "{\"show_distance\":true,\"personalized_ads\":null,\"gdpr_country\":true,"
            + "\"auto_create_stories\":true,\"restrict_age_filter\":false,\"newsletter\":false,\"notifications\":{}}";
    static final String[] NOTIFICATION_GROUPS = {"main", "system", "new_message", "new_darling", "new_match", "stories"};

    private long sequence = 0;
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Media> media = new HashMap<>();
    final Map<String, Yo> yos = new LinkedHashMap<>();
    final Map<String, Chat> chats = new LinkedHashMap<>();
    final Map<String, Story> stories = new LinkedHashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<String> passwordResets = new ArrayList<>();
    /** The account that writes system notifications, and the one behind every support chat. */
    final Account system;
    final Account support;

    public Store() {
        system = addAccount(null, null, "System", "system");
        support = addAccount(null, null, "Support", "support");
    }

    synchronized String nextId() {
        return String.valueOf(++sequence);
    }

    public static class Account {
        String id, email, password, kind;
        /** Profile fields as the API names them: nickname, gender, looking_for, birthdate, info, position... */
        JsonObject profile = new JsonObject();
        JsonObject settings = JsonParser.parseString(DEFAULT_SETTINGS).getAsJsonObject();
        JsonObject filter = new JsonObject();
        Date createdAt = new Date(), lastActive = new Date();
        boolean premium;
        String verificationStatus = "no";
        final List<String> pictures = new ArrayList<>(), videos = new ArrayList<>();
        final Map<String, JsonObject> appInstances = new LinkedHashMap<>();
        final Set<String> ignored = new HashSet<>(), seen = new HashSet<>();
        String systemChatId;
        int confirmationMails;
    }

    public static class Media {
        String id, owner, kind, contentType, status = "online";
        byte[] bytes;
        Date createdAt = new Date();
    }

    public static class Yo {
        String id, from, to;
        Date createdAt = new Date();
    }

    public static class Chat {
        String id;
        boolean system;
        final List<String> members = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
        final Map<String, Date> checkedAt = new HashMap<>();
        final Set<String> hiddenFor = new HashSet<>();
    }

    public static class Message {
        String id, chatId, sender, text;
        JsonObject attachment;
        Date createdAt = new Date(), readAt, deletedAt;
    }

    public static class Story {
        String id, owner, type, text, pictureId;
        Date createdAt = new Date(), updatedAt = new Date();
        final Map<String, Yo> votes = new LinkedHashMap<>();
    }

    synchronized Account addAccount(String email, String password, String nickname, String kind) {
        Account a = new Account();
        a.id = nextId();
        a.email = email;
        a.password = password;
        a.kind = kind;
        a.profile.addProperty("nickname", nickname);
        for (String group : NOTIFICATION_GROUPS) {
            JsonObject flags = new JsonObject();
            for (String key : new String[]{"active", "sound", "vibrate", "active_in_app"}) {
                flags.addProperty(key, true);
            }
            a.settings.getAsJsonObject("notifications").add(group, flags);
        }
        accounts.put(a.id, a);
        if (system != null) {
            a.systemChatId = chatBetween(a.id, system.id, true).id;
        }
        return a;
    }

    /**
     * Seeds a user for tests and demos, as the sign-up would create one: gender "male" or "female",
     * looking for the other gender, born on the given "yyyy-M-d" date.
     */
    public synchronized String seedUser(String email, String password, String nickname, String gender, String birthdate) {
        Account a = addAccount(email, password, nickname, "user");
        a.profile.addProperty("gender", gender);
        a.profile.addProperty("looking_for", "male".equals(gender) ? "female" : "male");
        a.profile.addProperty("birthdate", birthdate);
        return a.id;
    }

    synchronized String issueToken(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.id);
        a.lastActive = new Date();
        return token;
    }

    synchronized Account byToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : accounts.get(id);
    }

    synchronized Account byEmail(String email) {
        for (Account a : accounts.values()) {
            if (a.email != null && a.email.equalsIgnoreCase(email)) {
                return a;
            }
        }
        return null;
    }

    synchronized void deleteAccount(Account a) {
        accounts.remove(a.id);
        tokens.values().removeIf(a.id::equals);
        yos.values().removeIf(y -> y.from.equals(a.id) || y.to.equals(a.id));
        chats.values().removeIf(c -> c.members.contains(a.id));
        stories.values().removeIf(s -> s.owner.equals(a.id));
        media.values().removeIf(m -> a.id.equals(m.owner));
    }

    synchronized Media addMedia(String owner, String kind, byte[] bytes) {
        Media m = new Media();
        m.id = nextId();
        m.owner = owner;
        m.kind = kind;
        m.bytes = bytes;
        m.contentType = sniff(bytes, kind);
        media.put(m.id, m);
        return m;
    }

    private static String sniff(byte[] b, String kind) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') return "image/png";
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        if (b.length > 11 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') return "video/mp4";
        return "video".equals(kind) ? "video/mp4" : "application/octet-stream";
    }

    synchronized Yo yo(String from, String to) {
        return yos.get(from + ">" + to);
    }

    /** Records a yo; returns false when it existed already. */
    synchronized boolean addYo(String from, String to) {
        if (yo(from, to) != null) {
            return false;
        }
        Yo y = new Yo();
        y.id = nextId();
        y.from = from;
        y.to = to;
        yos.put(from + ">" + to, y);
        return true;
    }

    /** The time the later of the two yos was given, or null while one is missing. */
    synchronized Date matchedAt(String a, String b) {
        Yo ab = yo(a, b), ba = yo(b, a);
        if (ab == null || ba == null) {
            return null;
        }
        return ab.createdAt.after(ba.createdAt) ? ab.createdAt : ba.createdAt;
    }

    synchronized Chat chatBetween(String a, String b, boolean create) {
        for (Chat c : chats.values()) {
            if (c.members.contains(a) && c.members.contains(b)) {
                return c;
            }
        }
        if (!create) {
            return null;
        }
        Chat c = new Chat();
        c.id = nextId();
        c.members.add(a);
        c.members.add(b);
        c.system = system == null || b.equals(system.id);
        chats.put(c.id, c);
        return c;
    }

    synchronized Message addMessage(Chat chat, String sender, String text, JsonObject attachment) {
        Message m = new Message();
        m.id = nextId();
        m.chatId = chat.id;
        m.sender = sender;
        m.text = text;
        m.attachment = attachment;
        chat.messages.add(m);
        chat.hiddenFor.clear();
        return m;
    }

    synchronized String otherMember(Chat c, String me) {
        for (String id : c.members) {
            if (!id.equals(me)) {
                return id;
            }
        }
        return me;
    }

    /** Messages from others that the member has not read yet. */
    synchronized int unread(Chat c, String member) {
        int n = 0;
        for (Message m : c.messages) {
            if (!m.sender.equals(member) && m.readAt == null && m.deletedAt == null) n++;
        }
        return n;
    }

    /** Messages from others that arrived after the member last checked the chat. */
    synchronized int unchecked(Chat c, String member) {
        Date checked = c.checkedAt.get(member);
        int n = 0;
        for (Message m : c.messages) {
            if (!m.sender.equals(member) && m.readAt == null && m.deletedAt == null && (checked == null || m.createdAt.after(checked))) n++;
        }
        return n;
    }
}
