/*
 * Collects the links attached to a user, each field bound by Gson to the JSON key named in its
 * annotation. Twenty-three links are typed SystemNotificationsLinksSelf, while picture and video
 * are typed ApiIndexLinksUser, so the getters, setters and chaining methods for those two take and
 * return that other type. Every field starts null and stays null when its key is absent from
 * parsed JSON. Each field can be written through a chaining method that returns this or through a
 * void setter, and read through a getter; equals, hashCode and toString all walk the same
 * twenty-five fields.
 */
package de.garlania.almerio.api.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class UserLinks {

    /**
     * Gson parses each field by its declared type, so the value under the self key must have the
     * shape of SystemNotificationsLinksSelf.
     */
    @SerializedName(value = "self")
    private SystemNotificationsLinksSelf self = null;

    /**
     * Unlike most links here, this one is typed ApiIndexLinksUser, so Gson expects the picture
     * value to have that type's shape, and getPicture, setPicture and picture all use that type.
     */
    @SerializedName(value = "picture")
    private ApiIndexLinksUser picture = null;

    /**
     * Shares the ApiIndexLinksUser type with picture, for the same reason; changing either
     * declared type changes how its JSON value is parsed.
     */
    @SerializedName(value = "video")
    private ApiIndexLinksUser video = null;

    @SerializedName(value = "ignore")
    private SystemNotificationsLinksSelf ignore = null;

    /**
     * The JSON key one_to_one_chat differs from the field name oneToOneChat; the annotation
     * bridges them, so renaming the field does not alter the wire format.
     */
    @SerializedName(value = "one_to_one_chat")
    private SystemNotificationsLinksSelf oneToOneChat = null;

    /**
     * A separate key and field from ignore above; the two are set, compared and printed
     * independently.
     */
    @SerializedName(value = "ignored")
    private SystemNotificationsLinksSelf ignored = null;

    /**
     * Key and field names are used exactly as they stand; the annotation value must match the
     * incoming key character for character, or the field stays null.
     */
    @SerializedName(value = "darligs")
    private SystemNotificationsLinksSelf darligs = null;

    @SerializedName(value = "darled")
    private SystemNotificationsLinksSelf darled = null;

    @SerializedName(value = "yo")
    private SystemNotificationsLinksSelf yo = null;

    @SerializedName(value = "report")
    private SystemNotificationsLinksSelf report = null;

    @SerializedName(value = "profiles")
    private SystemNotificationsLinksSelf profiles = null;

    @SerializedName(value = "stories")
    private SystemNotificationsLinksSelf stories = null;

    @SerializedName(value = "story")
    private SystemNotificationsLinksSelf story = null;

    /**
     * Another snake_case key mapped to a camelCase field, as with filter_settings here and
     * app_instance, confirm_email, verification_via_picture, support_chat, chats_check,
     * chats_stats and data_refresh below.
     */
    @SerializedName(value = "filter_settings")
    private SystemNotificationsLinksSelf filterSettings = null;

    @SerializedName(value = "app_instance")
    private SystemNotificationsLinksSelf appInstance = null;

    @SerializedName(value = "confirm_email")
    private SystemNotificationsLinksSelf confirmEmail = null;

    @SerializedName(value = "seen")
    private SystemNotificationsLinksSelf seen = null;

    @SerializedName(value = "verification_via_picture")
    private SystemNotificationsLinksSelf verificationViaPicture = null;

    @SerializedName(value = "chats")
    private SystemNotificationsLinksSelf chats = null;

    @SerializedName(value = "notifications")
    private SystemNotificationsLinksSelf notifications = null;

    @SerializedName(value = "support_chat")
    private SystemNotificationsLinksSelf supportChat = null;

    @SerializedName(value = "chats_check")
    private SystemNotificationsLinksSelf chatsCheck = null;

    @SerializedName(value = "chats_stats")
    private SystemNotificationsLinksSelf chatsStats = null;

    @SerializedName(value = "data_refresh")
    private SystemNotificationsLinksSelf dataRefresh = null;

    @SerializedName(value = "settings")
    private SystemNotificationsLinksSelf settings = null;

    @Override
    public boolean equals(java.lang.Object o) {
        // Identity short-circuit avoids walking all twenty-five fields when an object is compared
        // with itself.
        if (this == o) {
            return true;
        }
        // Comparing getClass keeps equals symmetric; an instance of a subclass of UserLinks is
        // never equal to a plain UserLinks.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserLinks links = (UserLinks) o;
        // The chain stops at the first differing link. Each link is compared with its own type's
        // equals, so two UserLinks are equal only as far as SystemNotificationsLinksSelf and
        // ApiIndexLinksUser define equality; two nulls count as a match.
        return Objects.equals(this.self, links.self) &&
                Objects.equals(this.picture, links.picture) &&
                Objects.equals(this.video, links.video) &&
                Objects.equals(this.ignore, links.ignore) &&
                Objects.equals(this.oneToOneChat, links.oneToOneChat) &&
                Objects.equals(this.ignored, links.ignored) &&
                Objects.equals(this.darligs, links.darligs) &&
                Objects.equals(this.darled, links.darled) &&
                Objects.equals(this.yo, links.yo) &&
                Objects.equals(this.report, links.report) &&
                Objects.equals(this.profiles, links.profiles) &&
                Objects.equals(this.stories, links.stories) &&
                Objects.equals(this.story, links.story) &&
                Objects.equals(this.filterSettings, links.filterSettings) &&
                Objects.equals(this.appInstance, links.appInstance) &&
                Objects.equals(this.confirmEmail, links.confirmEmail) &&
                Objects.equals(this.seen, links.seen) &&
                Objects.equals(this.verificationViaPicture, links.verificationViaPicture) &&
                Objects.equals(this.chats, links.chats) &&
                Objects.equals(this.notifications, links.notifications) &&
                Objects.equals(this.supportChat, links.supportChat) &&
                Objects.equals(this.chatsCheck, links.chatsCheck) &&
                Objects.equals(this.chatsStats, links.chatsStats) &&
                Objects.equals(this.dataRefresh, links.dataRefresh) &&
                Objects.equals(this.settings, links.settings);
    }

    @Override
    public String toString() {
        // Fields are printed in declaration order under their Java names, not their JSON keys, so
        // oneToOneChat appears where the JSON carries one_to_one_chat.
        StringBuilder sb = new StringBuilder();
        sb.append("class UserLinks {\n");

        // Each link goes through toIndentedString, so a link whose own toString spans several
        // lines is indented beneath its label.
        sb.append("    self: ").append(toIndentedString(self)).append("\n");
        sb.append("    picture: ").append(toIndentedString(picture)).append("\n");
        sb.append("    video: ").append(toIndentedString(video)).append("\n");
        sb.append("    ignore: ").append(toIndentedString(ignore)).append("\n");
        sb.append("    oneToOneChat: ").append(toIndentedString(oneToOneChat)).append("\n");
        sb.append("    ignored: ").append(toIndentedString(ignored)).append("\n");
        sb.append("    darligs: ").append(toIndentedString(darligs)).append("\n");
        sb.append("    darled: ").append(toIndentedString(darled)).append("\n");
        sb.append("    yo: ").append(toIndentedString(yo)).append("\n");
        sb.append("    report: ").append(toIndentedString(report)).append("\n");
        sb.append("    profiles: ").append(toIndentedString(profiles)).append("\n");
        sb.append("    stories: ").append(toIndentedString(stories)).append("\n");
        sb.append("    story: ").append(toIndentedString(story)).append("\n");
        sb.append("    filterSettings: ").append(toIndentedString(filterSettings)).append("\n");
        sb.append("    appInstance: ").append(toIndentedString(appInstance)).append("\n");
        sb.append("    confirmEmail: ").append(toIndentedString(confirmEmail)).append("\n");
        sb.append("    seen: ").append(toIndentedString(seen)).append("\n");
        sb.append("    verificationViaPicture: ").append(toIndentedString(verificationViaPicture)).append("\n");
        sb.append("    chats: ").append(toIndentedString(chats)).append("\n");
        sb.append("    notifications: ").append(toIndentedString(notifications)).append("\n");
        sb.append("    supportChat: ").append(toIndentedString(supportChat)).append("\n");
        sb.append("    chatsCheck: ").append(toIndentedString(chatsCheck)).append("\n");
        sb.append("    chatsStats: ").append(toIndentedString(chatsStats)).append("\n");
        sb.append("    dataRefresh: ").append(toIndentedString(dataRefresh)).append("\n");
        sb.append("    settings: ").append(toIndentedString(settings)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Most links are absent in a typical object, so null must print as the word null rather
        // than throw.
        if (o == null) {
            return "null";
        }
        // Adds four spaces after every line break of the nested text; "x\ny" becomes "x\n    y",
        // which keeps inner lines one level deeper than the label.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Chaining form of setAppInstance; returning this allows new
     * UserLinks().self(a).appInstance(b) to build an object in one expression.
     */
    public UserLinks appInstance(SystemNotificationsLinksSelf appInstance) {
        this.appInstance = appInstance;
        return this;
    }

    public UserLinks chats(SystemNotificationsLinksSelf chats) {
        this.chats = chats;
        return this;
    }

    public UserLinks chatsCheck(SystemNotificationsLinksSelf chatsCheck) {
        this.chatsCheck = chatsCheck;
        return this;
    }

    public UserLinks chatsStats(SystemNotificationsLinksSelf chatsStats) {
        this.chatsStats = chatsStats;
        return this;
    }

    public UserLinks confirmEmail(SystemNotificationsLinksSelf confirmEmail) {
        this.confirmEmail = confirmEmail;
        return this;
    }

    public UserLinks darled(SystemNotificationsLinksSelf darled) {
        this.darled = darled;
        return this;
    }

    public UserLinks darligs(SystemNotificationsLinksSelf darligs) {
        this.darligs = darligs;
        return this;
    }

    public UserLinks dataRefresh(SystemNotificationsLinksSelf dataRefresh) {
        this.dataRefresh = dataRefresh;
        return this;
    }

    public UserLinks filterSettings(SystemNotificationsLinksSelf filterSettings) {
        this.filterSettings = filterSettings;
        return this;
    }

    /**
     * Returns the stored link, or null when its key was absent or never set; callers must check
     * before dereferencing.
     */
    public SystemNotificationsLinksSelf getAppInstance() {
        return appInstance;
    }

    public SystemNotificationsLinksSelf getChats() {
        return chats;
    }

    public SystemNotificationsLinksSelf getChatsCheck() {
        return chatsCheck;
    }

    public SystemNotificationsLinksSelf getChatsStats() {
        return chatsStats;
    }

    public SystemNotificationsLinksSelf getConfirmEmail() {
        return confirmEmail;
    }

    public SystemNotificationsLinksSelf getDarled() {
        return darled;
    }

    public SystemNotificationsLinksSelf getDarligs() {
        return darligs;
    }

    public SystemNotificationsLinksSelf getDataRefresh() {
        return dataRefresh;
    }

    public SystemNotificationsLinksSelf getFilterSettings() {
        return filterSettings;
    }

    public SystemNotificationsLinksSelf getIgnore() {
        return ignore;
    }

    public SystemNotificationsLinksSelf getIgnored() {
        return ignored;
    }

    public SystemNotificationsLinksSelf getNotifications() {
        return notifications;
    }

    public SystemNotificationsLinksSelf getOneToOneChat() {
        return oneToOneChat;
    }

    /**
     * Returns ApiIndexLinksUser, not SystemNotificationsLinksSelf like most getters here.
     */
    public ApiIndexLinksUser getPicture() {
        return picture;
    }

    public SystemNotificationsLinksSelf getProfiles() {
        return profiles;
    }

    public SystemNotificationsLinksSelf getReport() {
        return report;
    }

    public SystemNotificationsLinksSelf getSeen() {
        return seen;
    }

    public SystemNotificationsLinksSelf getSelf() {
        return self;
    }

    public SystemNotificationsLinksSelf getSettings() {
        return settings;
    }

    public SystemNotificationsLinksSelf getStories() {
        return stories;
    }

    public SystemNotificationsLinksSelf getStory() {
        return story;
    }

    public SystemNotificationsLinksSelf getSupportChat() {
        return supportChat;
    }

    public SystemNotificationsLinksSelf getVerificationViaPicture() {
        return verificationViaPicture;
    }

    /**
     * Like getPicture, typed ApiIndexLinksUser.
     */
    public ApiIndexLinksUser getVideo() {
        return video;
    }

    public SystemNotificationsLinksSelf getYo() {
        return yo;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects hash alike; because
        // every field is mutable, changing a link after using the object as a hashed key strands
        // it.
        return Objects.hash(self, picture, video, ignore, oneToOneChat, ignored, darligs, darled, yo, report, profiles, stories,
                story, filterSettings, appInstance, confirmEmail, seen, verificationViaPicture, chats, notifications, supportChat,
                chatsCheck, chatsStats, dataRefresh, settings);
    }

    /**
     * Writes ignore, not ignored; the two similar names map to separate JSON keys.
     */
    public UserLinks ignore(SystemNotificationsLinksSelf ignore) {
        this.ignore = ignore;
        return this;
    }

    public UserLinks ignored(SystemNotificationsLinksSelf ignored) {
        this.ignored = ignored;
        return this;
    }

    public UserLinks notifications(SystemNotificationsLinksSelf notifications) {
        this.notifications = notifications;
        return this;
    }

    public UserLinks oneToOneChat(SystemNotificationsLinksSelf oneToOneChat) {
        this.oneToOneChat = oneToOneChat;
        return this;
    }

    /**
     * Takes ApiIndexLinksUser, matching the declared type of the picture field.
     */
    public UserLinks picture(ApiIndexLinksUser picture) {
        this.picture = picture;
        return this;
    }

    public UserLinks profiles(SystemNotificationsLinksSelf profiles) {
        this.profiles = profiles;
        return this;
    }

    public UserLinks report(SystemNotificationsLinksSelf report) {
        this.report = report;
        return this;
    }

    public UserLinks seen(SystemNotificationsLinksSelf seen) {
        this.seen = seen;
        return this;
    }

    /**
     * Chaining form for the self link; a later call to setSelf or self replaces the value set
     * here.
     */
    public UserLinks self(SystemNotificationsLinksSelf self) {
        this.self = self;
        return this;
    }

    public void setAppInstance(SystemNotificationsLinksSelf appInstance) {
        this.appInstance = appInstance;
    }

    public void setChats(SystemNotificationsLinksSelf chats) {
        this.chats = chats;
    }

    public void setChatsCheck(SystemNotificationsLinksSelf chatsCheck) {
        this.chatsCheck = chatsCheck;
    }

    public void setChatsStats(SystemNotificationsLinksSelf chatsStats) {
        this.chatsStats = chatsStats;
    }

    public void setConfirmEmail(SystemNotificationsLinksSelf confirmEmail) {
        this.confirmEmail = confirmEmail;
    }

    public void setDarled(SystemNotificationsLinksSelf darled) {
        this.darled = darled;
    }

    public void setDarligs(SystemNotificationsLinksSelf darligs) {
        this.darligs = darligs;
    }

    public void setDataRefresh(SystemNotificationsLinksSelf dataRefresh) {
        this.dataRefresh = dataRefresh;
    }

    public void setFilterSettings(SystemNotificationsLinksSelf filterSettings) {
        this.filterSettings = filterSettings;
    }

    public void setIgnore(SystemNotificationsLinksSelf ignore) {
        this.ignore = ignore;
    }

    public void setIgnored(SystemNotificationsLinksSelf ignored) {
        this.ignored = ignored;
    }

    public void setNotifications(SystemNotificationsLinksSelf notifications) {
        this.notifications = notifications;
    }

    /**
     * The parameter name differs from the field, but this writes oneToOneChat, the same field the
     * chaining oneToOneChat method sets and one_to_one_chat fills on parse.
     */
    public void setOneToOneChat(SystemNotificationsLinksSelf onetoone_chat) {
        this.oneToOneChat = onetoone_chat;
    }

    /**
     * Takes ApiIndexLinksUser; assigning null clears the picture link.
     */
    public void setPicture(ApiIndexLinksUser picture) {
        this.picture = picture;
    }

    public void setProfiles(SystemNotificationsLinksSelf profiles) {
        this.profiles = profiles;
    }

    public void setReport(SystemNotificationsLinksSelf report) {
        this.report = report;
    }

    public void setSeen(SystemNotificationsLinksSelf seen) {
        this.seen = seen;
    }

    public void setSelf(SystemNotificationsLinksSelf self) {
        this.self = self;
    }

    public void setSettings(SystemNotificationsLinksSelf settings) {
        this.settings = settings;
    }

    public void setStories(SystemNotificationsLinksSelf stories) {
        this.stories = stories;
    }

    public void setStory(SystemNotificationsLinksSelf story) {
        this.story = story;
    }

    public void setSupportChat(SystemNotificationsLinksSelf supportChat) {
        this.supportChat = supportChat;
    }

    public void setVerificationViaPicture(SystemNotificationsLinksSelf verificationViaPicture) {
        this.verificationViaPicture = verificationViaPicture;
    }

    /**
     * Takes ApiIndexLinksUser, like setPicture.
     */
    public void setVideo(ApiIndexLinksUser video) {
        this.video = video;
    }

    public void setYo(SystemNotificationsLinksSelf yo) {
        this.yo = yo;
    }

    /**
     * Chaining form of setSettings; both write the same field.
     */
    public UserLinks settings(SystemNotificationsLinksSelf settings) {
        this.settings = settings;
        return this;
    }

    public UserLinks stories(SystemNotificationsLinksSelf stories) {
        this.stories = stories;
        return this;
    }

    public UserLinks story(SystemNotificationsLinksSelf story) {
        this.story = story;
        return this;
    }

    public UserLinks supportChat(SystemNotificationsLinksSelf supportChat) {
        this.supportChat = supportChat;
        return this;
    }

    public UserLinks verificationViaPicture(SystemNotificationsLinksSelf verificationViaPicture) {
        this.verificationViaPicture = verificationViaPicture;
        return this;
    }

    /**
     * Takes ApiIndexLinksUser, matching the video field's type.
     */
    public UserLinks video(ApiIndexLinksUser video) {
        this.video = video;
        return this;
    }

    /**
     * Chaining form of setYo; like every chaining method here it returns this, so calls can follow
     * in any order and a later call for the same field overwrites an earlier one.
     */
    public UserLinks yo(SystemNotificationsLinksSelf yo) {
        this.yo = yo;
        return this;
    }
}
