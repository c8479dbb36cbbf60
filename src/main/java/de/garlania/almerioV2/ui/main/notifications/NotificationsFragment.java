/*
 * Keeps the messages in a list owned by the fragment, which NotificationsAdapter reads. reload
 * first asks SystemNotificationsManager for the notifications chat, builds that chat's message URL
 * from its id and loads the messages. addNotification and onDelete change the same list in place.
 * Each change ends in showMessages, which toggles the empty view and refreshes every row. The
 * adapter picks a row holder from the message's attachment type and gives each holder the chat id,
 * with the fragment as its delete listener.
 */
package de.garlania.almerioV2.ui.main.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.core.SystemNotificationsManager;
import app.databinding.NotificationsFragmentBinding;
import app.notifications.ChatNotificationHolder;
import app.notifications.NotificationHolder;
import app.notifications.StoryLikesNotificationHolder;
import app.notifications.YoNotificationHolder;
import de.garlania.almerio.api.model.ChatMessageAttachment;
import de.garlania.almerio.api.response.MyChatMessageResponse;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.main.MainActivity;
import de.garlania.yocutiegoogle.R;
import events.ListObserver;
import io.reactivex.Observable;
import network.ApiCallBuilder;
import retrofit2.adapter.rxjava2.Result;

/**
 * The notifications tab: the messages of the user's system-notifications chat, as the server
 * sends them, plus those that arrive live. Yo and match rows, story likes and all other system
 * messages each have their own row.
 */
public class NotificationsFragment extends Fragment implements NotificationHolder.DeleteListener {

    private static final int ROW_SYSTEM = 0;
    private static final int ROW_USER = 1;
    private static final int ROW_STORY_LIKES = 2;

    private NotificationsFragmentBinding binding;
    /**
     * Live arrivals go in at index 0, and loaded messages keep the server's order.
     */
    private final List<MyChatMessageResponse> messages = new ArrayList<>();
    private final NotificationsAdapter adapter = new NotificationsAdapter();

    public static NotificationsFragment newInstance() {
        return new NotificationsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NotificationsFragmentBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        binding.messagesList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.messagesList.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(this::reload);
        reload();
        return binding.getRoot();
    }

    /** The tab is shown again: its list is brought up to date. */
    public void onOpened() {
        // This is the same load as a pull to refresh, and it does nothing before the view exists.
        reload();
    }

    /** Loads the list again; before the view exists onCreateView loads it. */
    public void reload() {
        if (binding == null || getActivity() == null) {
            return;
        }
        SystemNotificationsManager.getInstance().getNotifications(getActivity(), notifications -> {
            // Example: with base URL B and chat id 7, the request goes to B/chat/7/message/.
            String url = AlmeRioApp.getSession().getBaseUrl() + "/chat/" + notifications.getId() + "/message/";
            Observable<Result<ArrayList<MyChatMessageResponse>>> request =
                    new ApiCallBuilder<>(AlmeRioApp.getApi().getMyChatMessages(url)).prepare().toPictureRequest();
            request.subscribe(new ListObserver<ArrayList<MyChatMessageResponse>>(getActivity(), request) {
                @Override
                public void onResult(Result<ArrayList<MyChatMessageResponse>> result) {
                    // The spinner stops on any answer, and a failed answer keeps the current list.
                    binding.swipeRefresh.setRefreshing(false);
                    if (isSuccessful(result)) {
                        messages.clear();
                        messages.addAll(result.response().body());
                        // Messages with a deletion time are dropped, so deleted messages don't
                        // show after a reload.
                        messages.removeIf(message -> message.getDeletedAt() != null);
                        showMessages();
                    }
                }
            });
        });
    }

    /** A live notification goes to the top of the list. */
    public void addNotification(MyChatMessageResponse message) {
        // The message is inserted at index 0 without a request; the next reload replaces the whole
        // list with the server's.
        messages.add(0, message);
        showMessages();
    }

    @Override
    public void onDelete(MyChatMessageResponse message) {
        // By id: a reload may have put a fresh copy of the deleted message in the list.
        messages.removeIf(shown -> shown.getId().equals(message.getId()));
        showMessages();
    }

    private void showMessages() {
        // The empty view shows only while the list is empty, for example after the last row is
        // deleted.
        binding.emptyView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private class NotificationsAdapter extends RecyclerView.Adapter<NotificationHolder> {

        @Override
        public int getItemViewType(int position) {
            ChatMessageAttachment attachment = messages.get(position).getAttachment();
            // A message with no attachment counts as having no type and gets a system row.
            ChatMessageAttachment.TypeEnum type = attachment == null ? null : attachment.getType();
            // Example: YO_MATCH gives ROW_USER, STORY_UPVOTE gives ROW_STORY_LIKES, and any other
            // type gives a system row.
            if (type == ChatMessageAttachment.TypeEnum.YO_RECEIVED || type == ChatMessageAttachment.TypeEnum.YO_MATCH) {
                return ROW_USER;
            }
            return type == ChatMessageAttachment.TypeEnum.STORY_UPVOTE ? ROW_STORY_LIKES : ROW_SYSTEM;
        }

        @NonNull
        @Override
        public NotificationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The id is read when the holder is made, so each holder carries the id the manager
            // has at that time.
            String chatId = SystemNotificationsManager.getInstance().getId();
            if (viewType == ROW_USER) {
                // The cast requires the host to be MainActivity; the other two holders take any
                // activity.
                return new YoNotificationHolder(DataBindingUtil.inflate(inflater, R.layout.item_notifications_user, parent, false),
                        chatId, (MainActivity) getActivity(), NotificationsFragment.this);
            }
            if (viewType == ROW_STORY_LIKES) {
                return new StoryLikesNotificationHolder(DataBindingUtil.inflate(inflater, R.layout.item_notifications_story_likes, parent, false),
                        chatId, getActivity(), NotificationsFragment.this);
            }
            return new ChatNotificationHolder(DataBindingUtil.inflate(inflater, R.layout.item_notifications_system, parent, false),
                    chatId, getActivity(), NotificationsFragment.this);
        }

        @Override
        public void onBindViewHolder(@NonNull NotificationHolder holder, int position) {
            // RecyclerView reuses a holder only for the same view type, so each holder here always
            // gets a message of its own kind.
            holder.bind(messages.get(position));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
