/*
 * Keeps one shared Pusher connection for chat and turns channel events into RxJava deliveries on
 * the Android main thread. The first call that needs the connection builds the client in connect
 * from the session's API index and token, and runs its action once the state reaches CONNECTED;
 * later calls reuse the stored client. Each subscribe method makes a fresh PublishSubject,
 * attaches the caller's consumer to it, and subscribes the prefixed channel only if the client has
 * no channel of that name yet. The listener from buildPresenceListener forwards every bound event
 * payload into that subject. Unsubscribing rebuilds the same prefixed names.
 */
package app.core;

import android.util.Log;

import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.PresenceChannelEventListener;
import com.pusher.client.channel.User;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;
import com.pusher.client.util.HttpAuthorizer;

import de.garlania.almerio.api.model.ApiIndex;
import de.garlania.almerioV2.AlmeRioApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Set;

public class ChatPusherManager {

    /**
     * Created when the class loads; the private constructor leaves getInstance as the only way to
     * reach it.
     */
    private static volatile ChatPusherManager INSTANCE = new ChatPusherManager();
    /**
     * The "presence-" and "private-" name starts are how Pusher tells presence and private
     * channels apart. Both kinds need the authorizer that connect sets up.
     */
    private static String PRESENCE_CHANNEL_PREFIX = "presence-chat-";
    private static String PRIVATE_CHANNEL_PREFIX = "private-chat_user-";

    /**
     * Event names bound at subscribe time: new and updated messages on presence channels, stats on
     * private channels.
     */
    private static String NEW_MESSAGE_EVENT = "chat_new_message_v2";
    private static String STATS_EVENT = "chat_stats_v2";
    private static String UPDATE_MESSAGE_EVENT = "chat_update_message_v2";

    /**
     * Null until the first withPusher call. It is set in connect before the connection is up, so
     * withPusher runs later actions at once on the stored client even while it is still
     * connecting.
     */
    private Pusher pusher;

    private interface PusherAction {
        void execute(Pusher pusher);
    }

    /**
     * Puts the auth link and the session token into an HttpAuthorizer, which the library calls to
     * authorise presence and private subscriptions. The action runs from the connection listener
     * on every change into CONNECTED, so a reconnect runs it again.
     */
    private void connect(final PusherAction action) {
        ApiIndex apiIndex = AlmeRioApp.getSession().getApiIndex();

        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", AlmeRioApp.getSession().getToken());

        HttpAuthorizer authorizer = new HttpAuthorizer(apiIndex.getPusher().getLinks().getAuth().getHref());
        authorizer.setHeaders(headers);

        PusherOptions options = new PusherOptions().setCluster(apiIndex.getPusher().getCluster()).setAuthorizer(authorizer);
        // An index that names its own host (a self-hosted Pusher-protocol server) overrides the cluster's.
        if (apiIndex.getPusher().getHost() != null) {
            options.setHost(apiIndex.getPusher().getHost()).setWsPort(apiIndex.getPusher().getWsPort()).setEncrypted(apiIndex.getPusher().isEncrypted());
        }
        this.pusher = new Pusher(apiIndex.getPusher().getKey(), options);
        pusher.connect(new ConnectionEventListener() {
            @Override
            public void onConnectionStateChange(ConnectionStateChange change) {
                Log.w("Pusher", "State changed to " + change.getCurrentState() +
                        " from " + change.getPreviousState());
                if (change.getCurrentState().equals(ConnectionState.CONNECTED)) {
                    action.execute(ChatPusherManager.this.pusher);
                }
            }

            @Override
            public void onError(String message, String code, Exception e) {
                // Connection errors are only logged: no action runs and callers are not told.
                Log.e("Pusher", "There was a problem connecting! " + message);
            }
        });
    }

    /**
     * Runs the action now if a client exists. Otherwise it connects first and defers the action
     * until the connection reports CONNECTED.
     */
    private void withPusher(final PusherAction action) {
        if (pusher == null) {
            connect(new PusherAction() {
                @Override
                public void execute(final Pusher pusher) {
                    action.execute(pusher);
                }
            });
        } else {
            action.execute(pusher);
        }
    }


    /**
     * Does nothing when no user is logged in. The name is the private prefix plus the user id, the
     * same name subscribePrivate builds when given that id.
     */
    public void unsubscribeCurrentUser() {
        if (AlmeRioApp.getSession().isLoggedIn()) {
            final String userId = AlmeRioApp.getSession().getUser().getId();
            withPusher(new PusherAction() {
                @Override
                public void execute(final Pusher pusher) {
                    pusher.unsubscribe(PRIVATE_CHANNEL_PREFIX + userId);
                }
            });
        }
    }

    private ChatPusherManager() {
    }

    /**
     * Package-private accessor for the new-message event name.
     */
    static String getNewMessageEvent() {
        return NEW_MESSAGE_EVENT;
    }

    public static ChatPusherManager getInstance() {
        return INSTANCE;
    }

    /**
     * onEvent ignores the channel and event names. When several events are bound, every payload
     * reaches the same subject and the consumer cannot tell them apart. The listener argument may
     * be null.
     */
    private PresenceChannelEventListener buildPresenceListener(final PublishSubject<String> subject, final SubscribedListener listener) {
        return new PresenceChannelEventListener() {
            @Override
            public void onAuthenticationFailure(final String message, Exception e) {
                // An authorisation failure is only logged; the consumer gets no error and no
                // events.
                Log.w("Pusher",  "AUTH FAIL " + message);
            }

            @Override
            public void onEvent(final String channelName, final String eventName, String data) {
                subject.onNext(data);
            }

            @Override
            public void onSubscriptionSucceeded(final String channelName) {
                // Optional hook so callers can act once the server has confirmed the subscription.
                if (listener != null) {
                    listener.onSubscribed();
                }
                Log.w("Pusher", "SUCCESS SUSCRIBED " + channelName);
            }

            @Override
            public void onUsersInformationReceived(final String channelName, final Set<User> users) {
                Log.w("Pusher", "onUsersInformationReceived " + channelName);
            }

            @Override
            public void userSubscribed(String channelName, User user) {
                // do nothing
            }

            @Override
            public void userUnsubscribed(String channelName, User user) {
                // do nothing
            }
        };
    }

    /**
     * Both helpers differ only in whether a subscription callback is passed on.
     */
    private PresenceChannelEventListener presenceListenerFor(final PublishSubject<String> subject) {
        return buildPresenceListener(subject, null);
    }

    private PresenceChannelEventListener presenceListenerWithCallback(final PublishSubject<String> subject, final SubscribedListener listener) {
        return buildPresenceListener(subject, listener);
    }

    /**
     * Delivers each new-message payload to the consumer on the AndroidSchedulers.mainThread() scheduler.
     * Stream errors are only printed.
     */
    public void subscribePresence(final String channelName, final Consumer<String> consumer) {
        withPusher(new PusherAction() {
            @Override
            public void execute(final Pusher pusher) {
                final String channel = PRESENCE_CHANNEL_PREFIX + channelName;
                PublishSubject<String> subject = PublishSubject.create();
                subject.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(consumer, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
                // When a channel of this name already exists, the subscribe is skipped and the
                // subject made above is never wired to it, so this consumer gets no events.
                if (pusher.getPresenceChannel(channel) == null) {
                        pusher.subscribePresence(channel, presenceListenerFor(subject), getNewMessageEvent());
                }
            }
        });
    }

    /**
     * Works like subscribePresence, but binds both the new-message and update-message events to
     * one subject. It calls listener once the subscription is confirmed; listener may be null.
     */
    public void subscribePresenceWithUpdates(final String channelName, final Consumer<String> consumer, final SubscribedListener listener) {
        withPusher(new PusherAction() {
            @Override
            public void execute(final Pusher pusher) {

                final String channel = PRESENCE_CHANNEL_PREFIX + channelName;
                PublishSubject<String> subject = PublishSubject.create();
                subject.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(consumer, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
                if (pusher.getPresenceChannel(channel) == null) {
                    pusher.subscribePresence(channel, presenceListenerWithCallback(subject, listener), getNewMessageEvent(), ChatPusherManager.UPDATE_MESSAGE_EVENT);
                }
            }
        });
    }

    /**
     * Binds only the stats event. A PresenceChannelEventListener also serves as a private channel
     * listener, so the shared builder is reused; its presence-only callbacks do not apply to this
     * channel.
     */
    public void subscribePrivate(final String channelName, final Consumer<String> consumer) {
        withPusher(new PusherAction() {
            @Override
            public void execute(final Pusher pusher) {
                final String channel = PRIVATE_CHANNEL_PREFIX + channelName;
                PublishSubject<String> subject = PublishSubject.create();
                subject.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(consumer, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        });
                if (pusher.getPrivateChannel(channel) == null) {
                    pusher.subscribePrivate(channel, presenceListenerFor(subject), ChatPusherManager.STATS_EVENT);
                }


            }
        });
    }

    /**
     * The given name always gets the presence prefix, so this method cannot leave a private
     * channel. A null name is ignored.
     */
    public void unsubscribeChannel(final String channel) {
        if (channel != null) {
            withPusher(new PusherAction() {
                @Override
                public void execute(final Pusher pusher) {
                    pusher.unsubscribe(PRESENCE_CHANNEL_PREFIX + channel);
                }
            });
        }
    }

    /**
     * Called once the server confirms a presence subscription made through
     * subscribePresenceWithUpdates.
     */
    public interface SubscribedListener {
        void onSubscribed();
    }

}
