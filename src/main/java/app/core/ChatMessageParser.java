/*
 * Reads sender data out of a chat-message attachment whose content is a Gson LinkedTreeMap of
 * nested maps. The data sits under "user" or "darling", each holding "main_picture", then
 * "_links", then "picture_small" or "picture_large", then "href". The URL getters return "" when
 * any level is missing, while getUserId and getChatUser return null only when the content itself
 * is null. BannerNotification uses these results to fill its banners and build their click
 * actions.
 */
package app.core;

import de.garlania.almerio.api.model.Picture;
import de.garlania.almerio.api.model.PictureLinks;
import de.garlania.almerio.api.model.SystemNotificationsLinksSelf;
import de.garlania.almerio.api.model.UserMini;
import de.garlania.almerio.api.response.MyChatMessageResponse;

import com.google.gson.internal.LinkedTreeMap;

public class ChatMessageParser {
    /**
     * Walks content, "darling", "main_picture", "_links", "picture_small" and "href" in turn,
     * returning "" at the first missing level; the attachment itself must be non-null.
     */
    public static String getDarlingPictureSmallUrl(MyChatMessageResponse chatMessage) {
        if (chatMessage.getAttachment().getContent() != null) {
            LinkedTreeMap content = (LinkedTreeMap) chatMessage.getAttachment().getContent();
            LinkedTreeMap user = (LinkedTreeMap) content.get("darling");
            if (user != null) {
                LinkedTreeMap picture = (LinkedTreeMap) user.get("main_picture");
                if (picture != null) {
                    LinkedTreeMap links = (LinkedTreeMap) picture.get("_links");
                    if (links != null) {
                        LinkedTreeMap pictureLink = (LinkedTreeMap) links.get("picture_small");
                        if (pictureLink != null) {
                            return pictureLink.get("href").toString();
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * String.valueOf turns a missing id into the text "null" rather than null. If Gson parsed the
     * id as a number, it is a Double, so 42 comes back as "42.0".
     */
    public static String getUserId(MyChatMessageResponse chatMessage) {
        if (chatMessage.getAttachment().getContent() != null) {
            LinkedTreeMap content = (LinkedTreeMap) chatMessage.getAttachment().getContent();
            LinkedTreeMap user = (LinkedTreeMap) content.get("user");
            return String.valueOf(user.get("id"));
        }
        return null;
    }

    /**
     * Builds a UserMini from the "user" map: nickname and id through String.valueOf, and a main
     * Picture flagged as main carrying whichever of the large and small links are present. It
     * returns null only when the attachment content is null.
     */
    public static UserMini getChatUser(MyChatMessageResponse chatMessage) {
        UserMini chatUser = new UserMini();

        if (chatMessage.getAttachment().getContent() != null) {
            LinkedTreeMap content = (LinkedTreeMap) chatMessage.getAttachment().getContent();
            LinkedTreeMap user = (LinkedTreeMap) content.get("user");
            chatUser.setNickname(String.valueOf(user.get("nickname")));
            // Only the exact text "male" maps to MALE. Anything else, including "Male" or a
            // missing value (which becomes "null"), maps to FEMALE.
            chatUser.setGender("male".equals(String.valueOf(user.get("gender"))) ? UserMini.GenderEnum.MALE: UserMini.GenderEnum.FEMALE);
            chatUser.setId(String.valueOf(user.get("id")));
            LinkedTreeMap mainPicture = (LinkedTreeMap) user.get("main_picture");

            if (mainPicture != null) {
                Picture pic = new Picture();
                pic.setIsMain(true);
                LinkedTreeMap linksMap = (LinkedTreeMap)mainPicture.get("_links");
                if (linksMap != null) {
                    PictureLinks picturelinks = new PictureLinks();
                    if ((LinkedTreeMap) linksMap.get("picture_large") != null) {
                        SystemNotificationsLinksSelf linkSelf = new SystemNotificationsLinksSelf();
                        linkSelf.setHref(((LinkedTreeMap) ((LinkedTreeMap) mainPicture.get("_links")).get("picture_large")).get("href").toString());
                        picturelinks.setPictureLarge(linkSelf);
                    }
                    if ((LinkedTreeMap) ((LinkedTreeMap) mainPicture.get("_links")).get("picture_small") != null) {
                        SystemNotificationsLinksSelf linkSelf = new SystemNotificationsLinksSelf();
                        linkSelf.setHref(((LinkedTreeMap)((LinkedTreeMap) mainPicture.get("_links")).get("picture_small")).get("href").toString());
                        picturelinks.setPictureSmall(linkSelf);
                    }
                    pic.setLinks(picturelinks);
                }
                chatUser.setMainPicture(pic);
            }
            return chatUser;
        }

        return null;
    }

    /**
     * Same walk as getDarlingPictureSmallUrl but under "user", and it also returns "" for a null
     * attachment.
     */
    public static String getUserPictureSmallUrl(MyChatMessageResponse chatMessage) {
        LinkedTreeMap user;
        LinkedTreeMap content;
        if (chatMessage.getAttachment() != null && chatMessage.getAttachment().getContent() != null) {
            content = (LinkedTreeMap) chatMessage.getAttachment().getContent();
            user = (LinkedTreeMap) content.get("user");
            if (user != null) {
                LinkedTreeMap picture = (LinkedTreeMap) user.get("main_picture");
                if (picture != null) {
                    LinkedTreeMap links = (LinkedTreeMap) picture.get("_links");
                    if (links != null) {
                        LinkedTreeMap pictureLink = (LinkedTreeMap) links.get("picture_small");
                        if (pictureLink != null) {
                            return pictureLink.get("href").toString();
                        }
                    }
                }
            }
        }
        return "";
    }
}
