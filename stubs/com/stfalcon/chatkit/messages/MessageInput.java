// Stand-in for ChatKit 0.3.2 (com.stfalcon.chatkit, not served by any registry here), written from
// the app's callers: a text field with a send button. Send hands the text to the InputListener and
// clears the field when the listener accepts it; the TypingListener hears when typing starts and
// when it stops (no key for a while, or the message was sent). Its views are built in code.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MessageInput extends LinearLayout implements View.OnClickListener, TextWatcher {

    /** Milliseconds without a key after which typing counts as stopped. */
    private static final long TYPING_PAUSE = 1500;

    protected EditText messageInput;
    protected Button messageSendButton;

    private CharSequence input = "";
    private InputListener inputListener;
    private TypingListener typingListener;
    private boolean isTyping;
    private final Runnable typingStopped = new Runnable() {
        @Override
        public void run() {
            if (isTyping) {
                isTyping = false;
                if (typingListener != null) {
                    typingListener.onStopTyping();
                }
            }
        }
    };

    public MessageInput(Context context) {
        super(context);
        init(context);
    }

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MessageInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        messageInput = new EditText(context);
        messageInput.addTextChangedListener(this);
        addView(messageInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        messageSendButton = new Button(context);
        messageSendButton.setText("Send");
        messageSendButton.setEnabled(false);
        messageSendButton.setOnClickListener(this);
        addView(messageSendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getInputEditText() {
        return messageInput;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setTypingListener(TypingListener typingListener) {
        this.typingListener = typingListener;
    }

    @Override
    public void onClick(View view) {
        if (inputListener != null && inputListener.onSubmit(input)) {
            messageInput.setText("");
        }
        removeCallbacks(typingStopped);
        typingStopped.run();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        input = s.toString();
        messageSendButton.setEnabled(input.toString().trim().length() > 0);
        if (s.length() > 0) {
            if (!isTyping) {
                isTyping = true;
                if (typingListener != null) {
                    typingListener.onStartTyping();
                }
            }
            removeCallbacks(typingStopped);
            postDelayed(typingStopped, TYPING_PAUSE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public interface InputListener {

        /** Returns true when the text was accepted, which clears the field. */
        boolean onSubmit(CharSequence input);
    }

    public interface TypingListener {

        void onStartTyping();

        void onStopTyping();
    }
}
