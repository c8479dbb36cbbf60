// Stand-in for ChatKit 0.3.2 (com.stfalcon.chatkit, not served by any registry here): the message
// that MessagesListAdapter shows.
package com.stfalcon.chatkit.commons.models;

import java.util.Date;

public interface IMessage {

    String getId();

    String getText();

    IUser getUser();

    Date getCreatedAt();
}
