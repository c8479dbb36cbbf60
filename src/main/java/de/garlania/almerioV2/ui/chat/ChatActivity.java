/*
 * Shows one chat conversation. The chat arrives as JSON in the launch intent, its messages are
 * fetched page by page over HTTP, and new messages arrive through a live channel subscription. The
 * user can send messages, delete their own messages, delete the chat or block the other user.
 * onCreate runs setupMessageList first because it fills chat and messagesUrl, which
 * subscribeToChat and loadMessages both read. The messages field mirrors what the adapter shows
 * and is what containsMessage checks, so each path that adds to the adapter also adds to it.
 */
package de.garlania.almerioV2.ui.chat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import app.core.Analytics;
import app.core.ChatPusherManager;
import app.core.DialogParams;
import app.core.DialogUtils;
import app.core.KeyboardUtils;
import app.databinding.ChatBinding;
import app.prefs.AppPreferences;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import de.garlania.almerio.api.model.Chat;
import de.garlania.almerio.api.model.ChatMessage;
import de.garlania.almerio.api.request.chat.DeleteMessageRequest;
import de.garlania.almerio.api.request.chat.SendMessageRequest;
import de.garlania.almerio.api.response.ChatUIMessage;
import de.garlania.almerio.api.response.MyChatMessageResponse;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.adapters.chat.ChatIncomingHolder;
import de.garlania.almerioV2.ui.adapters.chat.ChatOutcomingHolder;
import de.garlania.almerioV2.ui.base.BaseActivity;
import de.garlania.yocutiegoogle.R;

import network.ApiCallBuilder;

import retrofit2.adapter.rxjava2.Result;

import mappers.ChatUIMapper;
import parsers.UrlParser;
import helpers.ChatUserHelper;
import com.stfalcon.chatkit.commons.ImageLoader;

import de.garlania.almerioV2.utils.rx.ViewState;
import org.greenrobot.eventbus.EventBus;
import events.ListObserver;
import events.PictureObserver;
import events.UserObserver;

import io.reactivex.functions.Consumer;

import navigation.ChatNavigator;

import java.util.ArrayList;
import java.util.Date;

import retrofit2.Response;

public class ChatActivity extends BaseActivity implements MessageInput.TypingListener, MessageInput.InputListener, ChatNavigator {

    private static String TAG = "ChatActivity";
    private static String INTENT_CHAT_KEY = "INTENT_CHAT";
    private ChatBinding binding;
    private Chat chat;
    private ImageLoader imageLoader;
    private MessagesListAdapter<ChatUIMessage> adapter;
    /**
     * Messages link of the chat membership, set in setupMessageList. A successful deleteChat sets
     * it to null, so onDetachedFromWindow then skips the read and check calls.
     */
    private String messagesUrl = "";
    /**
     * URL of the next older page, or an empty string when there is none; onLoadMore fetches only
     * while it is non-empty.
     */
    private String nextPageUrl = "";
    /**
     * True while a page request is in flight, so onLoadMore does not start a second fetch for the
     * same page.
     */
    private boolean loading = false;
    /**
     * Every message currently handed to the adapter, used by containsMessage to drop duplicates
     * from later pages and live events.
     */
    private ArrayList<ChatUIMessage> messages = new ArrayList<>();

    /**
     * Derives the check endpoint from the messages link by cutting at the last "message" and
     * appending "check", so "/chat/7/messages" becomes "/chat/7/check". If href has no "message"
     * nothing is sent. The response is not used beyond the observer's default handling.
     */
    private void checkChat(String href) {

        int end = href.lastIndexOf("message");
        if (end > -1) {

            String url = href.substring(0, end) + "check";

            Log.d(TAG, url);

            Single<Response<Void>> requestor = new ApiCallBuilder<>(AlmeRioApp.getApi().clearChat(url)).prepare().toRequest();
            requestor.subscribe(new UserObserver<Response<Void>>(this, requestor) {

                @Override
                public void onSuccess(Response<Void> data) {
                    super.onSuccess(data);
                }
            });
        }
    }

    /**
     * For a locked chat, hides the input so nothing can be sent and adds the locked banner under
     * the top bar; unlocked chats are left unchanged.
     */
    private void showLockedState() {
        if (chat.isLocked()) {
            binding.input.setVisibility(View.GONE);
            View border = LayoutInflater.from(this).inflate(R.layout.view_chat_locked, null);
            binding.chatTopBarContainer.addView(border);
        }
    }

    /**
     * Builds the message URL from the session base URL plus the chat and message ids rather than
     * from messagesUrl. On success it only marks the message deleted locally and lets the adapter
     * redraw it in place; the entry stays in messages. The loading indicator is hidden on both
     * success and error.
     */
    private void deleteMessage(final ChatUIMessage chatMessage) {

        showLoading();
        AppPreferences preferences = AlmeRioApp.getSession();
        String baseUrlSuffix = preferences.getBaseUrl();
        String url = baseUrlSuffix + "/chat/" + chat.getId() + "/message/" + chatMessage.getId();

        Single<MyChatMessageResponse> requestor = new ApiCallBuilder<>(AlmeRioApp.getApi().deleteChatMessage(url, new DeleteMessageRequest())).prepare().toRequest();
        requestor.subscribe(new UserObserver<MyChatMessageResponse>(this, requestor) {
            @Override
            public void onSuccess(MyChatMessageResponse data) {
                super.onSuccess(data);
                Analytics.getInstance().logEvent(R.string.event_chat_delete_message);
                chatMessage.getMessage().setDeletedAt(new Date());
                adapter.update(chatMessage);
                hideLoading();
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                hideLoading();
            }
        });

    }

    /**
     * Fetches one page and appends it after the messages already shown, which are the older
     * history end in the chat list library. Messages already present, for example from the live
     * channel or from reloadMessages, are filtered out first. The input stays disabled from
     * onCreate until the first result arrives here, whether or not it was successful.
     */
    private void loadMessages(String url) {
        loading = true;
        showLoading();
        Observable request = new ApiCallBuilder<Result<ArrayList<ChatMessage>>>(AlmeRioApp.getApi().getChatMessages(url)).prepare().toPictureRequest();
        request.subscribe(new ListObserver<ArrayList<ChatMessage>>(this, request) {
            @Override
            public void onResult(Result<ArrayList<ChatMessage>> response) {
                hideLoading();
                if (isSuccessful(response)) {
                    ArrayList<ChatUIMessage> chatMessages = new ArrayList<>(new ChatUIMapper(chat).convert(response.response().body()));
                    // Removes by message id against the messages field, so a page that overlaps
                    // what is shown adds only the new entries.
                    chatMessages.removeIf(ChatActivity.this::containsMessage);
                    messages.addAll(chatMessages);
                    adapter.addToEnd(chatMessages, false);
                    nextPageUrl = extractNextPageUrl(response);
                }
                loading = false;
                binding.input.getInputEditText().setEnabled(true);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                hideLoading();
            }
        });
    }

    /**
     * Reads the paging URL from the response headers and keeps it only if it contains
     * "older_than". A link without that marker yields an empty string, and paging then stops.
     */
    private String extractNextPageUrl(Result response) {
        UrlParser parser = new UrlParser(response.response().headers());
        if (parser.getUrl().lastIndexOf("older_than") == -1) {
            return "";
        }
        return parser.getUrl();
    }

    /**
     * Must run before anything that uses chat, messagesUrl or adapter, because it creates all
     * three. The adapter gets the session user's id as its sender id, which is how the library
     * tells outgoing from incoming messages and picks ChatOutcomingHolder or ChatIncomingHolder.
     */
    private void setupMessageList() {
        initScreen();

        final AppPreferences preferences = AlmeRioApp.getSession();

        Gson gson = new Gson();
        // Parses the chat that start serialized into the intent; an activity launched without that
        // extra has no chat to read.
        chat = gson.fromJson(getIntent().getExtras().getString(INTENT_CHAT_KEY), Chat.class);
        messagesUrl = chat.getMembership().getLinks().getMessages().getHref();
        binding.chatTopBar.setContent(chat);

        MessagesList messagesList = binding.messagesList;

        imageLoader = new ImageLoader() {
            @Override
            public void loadImage(ImageView imageView, String url) {
                Picasso.get().load(url).into(imageView);
            }
        };

        MessageHolders holdersConfig = new MessageHolders();
        holdersConfig.setIncomingTextConfig(ChatIncomingHolder.class, R.layout.item_incoming_text_message);
        holdersConfig.setOutcomingTextConfig(ChatOutcomingHolder.class, R.layout.item_outcoming_text_message);
        adapter = new MessagesListAdapter<ChatUIMessage>(preferences.getUser().getId(), holdersConfig, imageLoader);

        messagesList.setAdapter(adapter);

        // Offers deletion only for messages that have a sender, were sent by the current user and
        // are not already deleted.
        adapter.setOnMessageLongClickListener(new MessagesListAdapter.OnMessageLongClickListener<ChatUIMessage>() {
            @Override
            public void onMessageLongClick(final ChatUIMessage message) {
                if (message.getMessage().getSender() != null &&
                        message.getMessage().getSender().getId().equals(AlmeRioApp.getSession().getUser().getId()) &&
                        message.getMessage().getDeletedAt() == null
                ) {
                    showDeleteDialog(message);
                }
            }
        });

        // Called by the list when the user scrolls near the oldest item. It ignores the library's
        // page counters and follows nextPageUrl from the last response.
        adapter.setLoadMoreListener(new MessagesListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                Log.d(TAG, "onLoadMore- URL: " + nextPageUrl);
                Log.d(TAG, "onLoadMore:  Page: " + page +" :total "+ totalItemsCount);
                if (!nextPageUrl.equals("") && !loading) {
                    loadMessages(nextPageUrl);
                }
            }
        });

        // closes the top bar menu when the list is touched
        messagesList.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                binding.chatTopBar.hideMenu();
                return false;
            }
        });

        binding.input.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        showLockedState();
    }

    /**
     * Linear scan comparing message ids, so each call costs time proportional to the number of
     * shown messages.
     */
    private Boolean containsMessage(final ChatUIMessage message) {
        for (ChatUIMessage msg : messages) {
            if (msg.getMessage().getId().equals(message.getMessage().getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the chat as a JSON string under INTENT_CHAT_KEY, which setupMessageList reads back.
     * NEW_TASK allows starting from a non-activity context, and CLEAR_TOP reuses a running
     * instance by closing the activities above it.
     */
    public static void start(Context context, Chat chat) {
        Intent intent = new Intent(context, ChatActivity.class);
        Gson gson = new Gson();
        intent.putExtra(INTENT_CHAT_KEY, gson.toJson(chat));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Same URL rewrite as checkChat but with "read", so "/chat/7/messages" becomes "/chat/7/read".
     * A 204 reply is logged as the read confirmation.
     */
    private void markMessagesRead(String href) {
        int end = href.lastIndexOf("message");
        if (end > -1) {
            String url = href.substring(0, end) + "read";
            Single<Response<Void>> requestor = new ApiCallBuilder<>(AlmeRioApp.getApi().clearChat(url)).prepare().toRequest();
            requestor.subscribe(new UserObserver<Response<Void>>(this, requestor) {
                @Override
                public void onSuccess(Response<Void> data) {
                    super.onSuccess(data);
                    Log.w(TAG, "Chat Succesfully Readed " + data.code());
                    if (data.code() == 204) {
                        Log.w(TAG, "Chat Succesfully Readed by The User");
                    }
                }
            });
        }
    }

    /**
     * Refetches the first page and replaces both the adapter contents and the messages list, so no
     * dedup is needed here. nextPageUrl restarts from this response.
     */
    private void reloadMessages(String url) {
        loading = true;
        Observable request = new ApiCallBuilder<>(AlmeRioApp.getApi().getChatMessages(url)).prepare().toPictureRequest();
        request.subscribe(new ListObserver<ArrayList<ChatMessage>>(this, request) {
            @Override
            public void onResult(Result<ArrayList<ChatMessage>> response) {
                hideLoading();
                if (isSuccessful(response)) {
                    adapter.clear();
                    messages = new ArrayList<>(new ChatUIMapper(chat).convert(response.response().body()));
                    adapter.addToEnd(messages, false);
                    nextPageUrl = extractNextPageUrl(response);
                }
                loading = false;
                binding.input.getInputEditText().setEnabled(true);
            }
        });
    }

    /**
     * The sent message is added to messages as well as to the adapter, so the same message
     * arriving again from the live channel or a later page is not shown twice.
     */
    private void sendMessage(SendMessageRequest request, String url) {
        Single<ChatMessage> requestor =
                new ApiCallBuilder<>(AlmeRioApp.getApi().sendChatMessage(url, request)).prepare().toRequest();
        requestor.subscribe(new UserObserver<ChatMessage>(this, requestor) {
            @Override
            public void onSuccess(ChatMessage data) {
                super.onSuccess(data);
                ChatUIMessage message = new ChatUIMessage(data, chat);
                messages.add(message);

                // Adds at the newest end and scrolls to it.
                adapter.addToStart(message, true);

                Analytics.getInstance().logEvent(R.string.event_chat_send_message);

            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
            }
        });

    }

    /**
     * Returning true tells the chat library to clear the input at once; the send itself is
     * asynchronous, and failures only reach the observer's onError.
     */
    @Override
    public boolean onSubmit(CharSequence message) {
        binding.chatTopBar.hideMenu();
        SendMessageRequest sendMessageRequest = new SendMessageRequest();
        sendMessageRequest.setText(message.toString());
        sendMessage(sendMessageRequest, messagesUrl);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        binding.setActivity(this);

        binding.chatTopBar.setNavigator(this);
        binding.input.setInputListener(this);
        binding.input.setTypingListener(this);
        // Disabled until loadMessages or reloadMessages finishes its first result, so nothing is
        // typed before the history appears.
        binding.input.getInputEditText().setEnabled(false);

        setupMessageList();
        subscribeToChat(chat.getId());

        loadMessages(messagesUrl);

        ChatUserHelper userHelper = new ChatUserHelper();
        // Support chats have no block action.
        switch (userHelper.getUserType(chat.getOtherUser())) {
            case SUPPORT:
                // Hiding block Chat Action

                binding.chatTopBar.hideButton();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the live subscription opened in subscribeToChat for the same chat id.
        ChatPusherManager.getInstance().unsubscribeChannel(chat.getId());
    }

    /**
     * Marks the chat read and calls the check endpoint when the window goes away. Both are skipped
     * once deleteChat has set messagesUrl to null.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (messagesUrl != null) {
            markMessagesRead(messagesUrl);
            checkChat(messagesUrl);
        }
    }

    @Override
    public void onDismiss() {
        KeyboardUtils.hideKeyboardFromFocus(this);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Lets the chat list screen refresh, for example to update read state or drop a deleted
        // chat.
        EventBus.getDefault().post(ViewState.OnChatListShouldRefresh);
    }

    /**
     * The neutral button only dismisses; the positive button starts deleteMessage, which shows its
     * own loading state.
     */
    public void showDeleteDialog(final ChatUIMessage message) {
        AlertDialog alertDialog = new AlertDialog.Builder(ChatActivity.this).create();
        alertDialog.setTitle(getResources().getString(R.string.chat_delete_message_dialog_title));
        alertDialog.setMessage(getResources().getString(R.string.chat_delete_message_dialog));
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getResources().getString(R.string.chat_delete_message_dialog_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.chat_delete_message_dialog_delete), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                deleteMessage(message);
            }
        });

        alertDialog.show();
    }

    @Override
    public void deleteChat() {
        showLoading();
        // messagesUrl must contain "/message". Otherwise the index is -1 and substring throws.
        // For ".../chat/7/message/" the delete URL is ".../chat/7".
        int endIndex = messagesUrl.lastIndexOf("/message");
        final String url = messagesUrl.substring(0, endIndex);
        // The chat resource URL is the messages link with its trailing message part removed.
        Observable request = new ApiCallBuilder<>(AlmeRioApp.getApi().deleteResource(url)).prepare().toPictureRequest();
        request.subscribe(new PictureObserver<Response<Void>>(this, request) {
            @Override
            public void onResult(Response httpResponse) {
                super.onResult(httpResponse);
                hideLoading();
                // 204 means deleted: messagesUrl is cleared so no read or check call follows, and
                // the screen closes. 403 shows the support chat error; other codes only hide the
                // loader.
                if (httpResponse.code() == 204) {
                    messagesUrl = null;
                    Analytics.getInstance().logEvent(R.string.event_chat_delete);
                    finish();
                } else if (httpResponse.code() == 403) {
                    DialogUtils.showAlert(new DialogParams(ChatActivity.this, AlmeRioApp.getInstance().getResources().getString(R.string.support_chat_error)));
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
            }
        });
    }

    @Override
    public boolean canDeleteChat() {
        ChatUserHelper userHelper = new ChatUserHelper();
        switch (userHelper.getUserType(chat.getOtherUser())) {
            case SUPPORT:
                return false;
            default:
                return true;
        }
    }

    @Override
    public void onStopTyping() {
        Log.v("Typing listener", "Stop typing");
    }

    @Override
    public void blockUser() {
        ChatUserHelper userHelper = new ChatUserHelper();
        userHelper.blockUser(chat.getOtherUser(), this);
    }

    @Override
    public void onStartTyping() {
        Log.v("Typing listener", "Start typing");
    }

    /**
     * Handles each live event on the channel named by the chat id. Once the subscription is
     * active, reloadMessages refreshes the whole list from messagesUrl.
     */
    public void subscribeToChat(String channel) {
        ChatPusherManager.getInstance().subscribePresenceWithUpdates(channel, new Consumer<String>() {
            @Override
            public void accept(String data) throws Exception {
                Gson gson = new Gson();
                // The sender check reads a copy holding the event's text, time, id and sender,
                // while the shown message wraps the parsed event itself.
                ChatMessage eventResponse = gson.fromJson(data, ChatMessage.class);
                ChatMessage myChatMessageResponse = new MyChatMessageResponse();
                myChatMessageResponse.setText(eventResponse.getText());
                myChatMessageResponse.setCreatedAt(eventResponse.getCreatedAt());
                myChatMessageResponse.setId(eventResponse.getId());
                myChatMessageResponse.setSender(eventResponse.getSender());
                ChatUIMessage chatUIMessage = new ChatUIMessage(eventResponse, chat);
                // Adds the event only if it is not from the current user, not already shown and
                // not deleted. The user's own messages are already added by sendMessage. A
                // deletion event instead updates the matching shown message in place.
                if ((myChatMessageResponse.getSender() == null || !myChatMessageResponse.getSender().getId().equals(AlmeRioApp.getSession().getUser().getId())) && !containsMessage(chatUIMessage) && eventResponse.getDeletedAt() == null) {
                    messages.add(chatUIMessage);
                    adapter.addToStart(chatUIMessage, true);
                } else if (eventResponse.getDeletedAt() != null) {
                    adapter.update(chatUIMessage);
                }
            }
        }, new ChatPusherManager.SubscribedListener() {
            @Override
            public void onSubscribed() {
                reloadMessages(messagesUrl);
            }
        });
    }
}
