// Stand-in for ChatKit 0.3.2 (com.stfalcon.chatkit, not served by any registry here), written from
// the app's callers: the callback the message list uses to show avatars.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {

    void loadImage(ImageView imageView, String url);
}
