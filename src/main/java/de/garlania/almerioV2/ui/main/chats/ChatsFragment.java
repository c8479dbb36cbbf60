/*
 * Keeps the chats in a list owned by the fragment, which ChatsAdapter reads and showChats replaces
 * as a whole. reload asks getChats for one page and fills that list. It runs when the view is
 * made, on a pull to refresh and on the OnChatListShouldRefresh event. The adapter and the list
 * outlive each view, so a view made again shows the old rows until its own load returns.
 */
package de.garlania.almerioV2.ui.main.chats;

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

import ads.ChatsInterstitialAd;
import app.core.DateUtils;
import callback.NotificationCallback;
import io.reactivex.Single;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import network.ApiCallBuilder;
import retrofit2.adapter.rxjava2.Result;
import app.core.PictureLoader;
import app.databinding.AbstractChatsBinding;
import app.databinding.ChatDialogBinding;
import de.garlania.almerio.api.model.Chat;
import de.garlania.almerio.api.model.ChatMessage;
import de.garlania.almerio.api.response.MyChatMessageResponse;
import de.garlania.almerioV2.AlmeRioApp;
import de.garlania.almerioV2.ui.chat.ChatActivity;
import de.garlania.almerioV2.utils.rx.ViewState;
import de.garlania.yocutiegoogle.R;

/**
 * The chats tab: the user's chats with the last message and the unread count, newest first as the
 * server sends them. A tap opens the chat, and may bring the tab's interstitial.
 */
public class ChatsFragment extends Fragment {

    /**
     * This is passed to getChats as the number of chats to fetch, so at most that many are asked
     * for.
     */
    private static final String QUANTITY = "50";

    private AbstractChatsBinding binding;
    private final List<Chat> chats = new ArrayList<>();
    /**
     * The adapter is created with the fragment, not the view, and is set on each new RecyclerView.
     */
    private final ChatsAdapter adapter = new ChatsAdapter();
    private ChatsInterstitialAd interstitialAd;

    public static ChatsFragment newInstance() {
        return new ChatsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd = new ChatsInterstitialAd(getActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AbstractChatsBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(this::reload);
        reload();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment is registered from onStart to onStop, so refresh events reach it only while
        // it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** A chat screen that closes asks for the list again, with its reads, sends and deletes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewState(ViewState state) {
        if (state == ViewState.OnChatListShouldRefresh) {
            reload();
        }
    }

    /**
     * Loads the first page again. Before the view exists there is nothing to fill, and
     * onCreateView loads then.
     */
    public void reload() {
        if (binding == null || getActivity() == null) {
            return;
        }
        Single<Result<List<Chat>>> request = new ApiCallBuilder<>(AlmeRioApp.getApi().getChats(QUANTITY)).prepare().toRequest();
        request.subscribe(new NotificationCallback<List<Chat>>(getActivity(), request) {
            @Override
            public void onSuccess(Result<List<Chat>> result) {
                // The spinner stops on any answer, failed or not; only a successful answer
                // replaces the rows.
                binding.swipeRefreshLayout.setRefreshing(false);
                if (isSuccessful(result)) {
                    showChats(result.response().body());
                }
            }
        });
    }

    private void showChats(List<Chat> result) {
        // A null body leaves the list empty rather than keeping the old rows.
        chats.clear();
        if (result != null) {
            chats.addAll(result);
        }
        // One notify covers the whole list, so no per-row changes are tracked.
        adapter.notifyDataSetChanged();
    }

    private class ChatsAdapter extends RecyclerView.Adapter<ChatHolder> {

        @NonNull
        @Override
        public ChatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ChatDialogBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_chats, parent, false);
            return new ChatHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull ChatHolder holder, int position) {
            holder.bind(chats.get(position));
        }

        @Override
        public int getItemCount() {
            return chats.size();
        }
    }

    private class ChatHolder extends RecyclerView.ViewHolder {

        private final ChatDialogBinding row;

        ChatHolder(ChatDialogBinding row) {
            super(row.getRoot());
            this.row = row;
        }

        void bind(final Chat chat) {
            row.setChat(chat);
            // A chat whose other user is null shows the chat_delete_user text and the default
            // icon.
            if (chat.getOtherUser() != null) {
                row.name.setText(chat.getOtherUser().getNickname());
                PictureLoader.loadPicture(MyChatMessageResponse.pictureSmallOf(chat.getOtherUser()), row.avatar, R.drawable.profile_icon);
            } else {
                row.name.setText(R.string.chat_delete_user);
                row.avatar.setImageResource(R.drawable.profile_icon);
            }
            ChatMessage last = chat.getLastMessage();
            // Without a last message, the text and date are set to empty strings, so a reused row
            // does not keep another chat's values.
            row.lastMessage.setText(last != null ? last.getText() : "");
            row.date.setText(last != null ? DateUtils.formatChatDate(last.getCreatedAt(), itemView.getContext()) : "");
            row.lastMessageAvatar.setVisibility(View.GONE);
            int unread = chat.getUnreadCount();
            row.unreadBubble.setText(String.valueOf(unread));
            // The count is written even when it is 0, but the bubble is shown only above 0.
            row.unreadBubble.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            row.chatLocked.setVisibility(chat.isLocked() ? View.VISIBLE : View.GONE);
            // The listener is set on every bind so that it captures this row's current chat. The
            // chat opens first, and then the interstitial is asked to show.
            row.container.setOnClickListener(v -> {
                ChatActivity.start(v.getContext(), chat);
                interstitialAd.showInterstitial();
            });
        }
    }
}
