package backend;

/** Test access to the backend stand-in's stories. */
public final class StoriesBackend {

    private StoriesBackend() {
    }

    /** The user posts a text story; answers its id. */
    public static String post(BackendServer server, String owner, String text) {
        Store.Story s = new Store.Story();
        s.id = server.store.nextId();
        s.owner = owner;
        s.type = "story_text";
        s.text = text;
        server.store.stories.put(s.id, s);
        return s.id;
    }

    public static int votes(BackendServer server, String story) {
        return server.store.stories.get(story).votes.size();
    }

    public static boolean exists(BackendServer server, String story) {
        return server.store.stories.containsKey(story);
    }

    /** "type text hasPicture" of the owner's newest story, or null. */
    public static String newest(BackendServer server, String owner) {
        String found = null;
        for (Store.Story s : server.store.stories.values()) {
            if (s.owner.equals(owner)) {
                found = s.type + " " + s.text + " " + (s.pictureId != null);
            }
        }
        return found;
    }
}
