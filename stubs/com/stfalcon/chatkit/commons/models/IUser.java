// Stand-in for ChatKit 0.3.2 (com.stfalcon.chatkit, not served by any registry here): the author
// of an IMessage. Messages whose user id is the adapter's sender id are shown as outgoing.
package com.stfalcon.chatkit.commons.models;

public interface IUser {

    String getId();

    String getName();

    String getAvatar();
}
