// Stand-in for ChatKit 0.3.2 (com.stfalcon.chatkit, not served by any registry here), written from
// the app's callers: which holder class and layout show incoming and outgoing text messages, and
// the holder classes that the app's own holders extend. The views are found in the app's layouts by
// the ChatKit id names bubble, messageText, messageTime and messageUserAvatar.
package com.stfalcon.chatkit.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.ViewHolder;
import com.stfalcon.chatkit.commons.models.IMessage;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MessageHolders {

    static final int VIEW_TYPE_INCOMING = 1;
    static final int VIEW_TYPE_OUTCOMING = 2;

    private Class<? extends BaseMessageViewHolder<? extends IMessage>> incomingTextHolder;
    private int incomingTextLayout;
    private Class<? extends BaseMessageViewHolder<? extends IMessage>> outcomingTextHolder;
    private int outcomingTextLayout;

    public MessageHolders setIncomingTextConfig(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout) {
        this.incomingTextHolder = holder;
        this.incomingTextLayout = layout;
        return this;
    }

    public MessageHolders setOutcomingTextConfig(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout) {
        this.outcomingTextHolder = holder;
        this.outcomingTextLayout = layout;
        return this;
    }

    /**
     * No holder class is set until setIncomingTextConfig or setOutcomingTextConfig is called, so
     * this stub throws for a view type left unset; ChatKit's MessageHolders starts with its own
     * text holders and layouts, so it needs neither call.
     */
    ViewHolder<?> createHolder(ViewGroup parent, int viewType) {
        boolean incoming = viewType == VIEW_TYPE_INCOMING;
        Class<? extends BaseMessageViewHolder<? extends IMessage>> holderClass = incoming ? incomingTextHolder : outcomingTextHolder;
        int layout = incoming ? incomingTextLayout : outcomingTextLayout;
        if (holderClass == null) {
            throw new IllegalStateException("No holder set for " + (incoming ? "incoming" : "outcoming") + " text messages");
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        try {
            return holderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName() + " with a (View) constructor", e);
        }
    }

    /**
     * Base of the message holders: knows whether its message is selected and the adapter's image
     * loader.
     */
    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends ViewHolder<MESSAGE> {

        boolean isSelected;
        protected ImageLoader imageLoader;
        protected ViewGroup bubble;
        protected TextView text;

        public BaseMessageViewHolder(View itemView) {
            super(itemView);
            bubble = findByName("bubble");
            text = findByName("messageText");
        }

        public boolean isSelected() {
            return isSelected;
        }

        public ImageLoader getImageLoader() {
            return imageLoader;
        }

        /** The view with the given id name in the app's item layout, or null if it has none. */
        @SuppressWarnings("unchecked")
        protected <V extends View> V findByName(String idName) {
            // Views are looked up by id name in the app's package and left null when the layout
            // lacks one; ChatKit's holders take them from the library's own R.id values and
            // layouts.
            int id = itemView.getResources().getIdentifier(idName, "id", itemView.getContext().getPackageName());
            return id == 0 ? null : (V) itemView.findViewById(id);
        }

        /** Shows the message's text; its bubble is marked while the message is selected. */
        void bindText(MESSAGE message) {
            if (bubble != null) {
                bubble.setSelected(isSelected());
            }
            if (text != null) {
                text.setText(message.getText());
            }
        }

        static String formatTime(IMessage message) {
            return message.getCreatedAt() == null ? "" : new SimpleDateFormat("HH:mm", Locale.getDefault()).format(message.getCreatedAt());
        }
    }

    /** Incoming messages show their time and the author's avatar. */
    public abstract static class BaseIncomingMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {

        protected TextView time;
        protected ImageView userAvatar;

        public BaseIncomingMessageViewHolder(View itemView) {
            super(itemView);
            time = findByName("messageTime");
            userAvatar = findByName("messageUserAvatar");
        }

        @Override
        public void onBind(MESSAGE message) {
            if (time != null) {
                time.setText(formatTime(message));
            }
            if (userAvatar != null) {
                String avatar = message.getUser() == null ? null : message.getUser().getAvatar();
                boolean shown = imageLoader != null && avatar != null && !avatar.isEmpty();
                userAvatar.setVisibility(shown ? View.VISIBLE : View.GONE);
                if (shown) {
                    imageLoader.loadImage(userAvatar, avatar);
                }
            }
        }
    }

    /** Outgoing messages show their time. */
    public abstract static class BaseOutcomingMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {

        protected TextView time;

        public BaseOutcomingMessageViewHolder(View itemView) {
            super(itemView);
            time = findByName("messageTime");
        }

        @Override
        public void onBind(MESSAGE message) {
            if (time != null) {
                time.setText(formatTime(message));
            }
        }
    }

    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseIncomingMessageViewHolder<MESSAGE> {

        public IncomingTextMessageViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(MESSAGE message) {
            super.onBind(message);
            bindText(message);
        }
    }

    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseOutcomingMessageViewHolder<MESSAGE> {

        public OutcomingTextMessageViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(MESSAGE message) {
            super.onBind(message);
            bindText(message);
        }
    }
}
