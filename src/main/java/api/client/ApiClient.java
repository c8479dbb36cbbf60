package api.client;

import android.content.Context;

import bb.e_2;
import bb.i_2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import de.garlania.almerio.api.model.ApiIndex;
import de.garlania.almerio.api.model.AppInstance;
import de.garlania.almerio.api.model.AppInstanceType;
import de.garlania.almerio.api.model.AppStats;
import de.garlania.almerio.api.model.Chat;
import de.garlania.almerio.api.model.ChatMessage;
import de.garlania.almerio.api.model.Darling;
import de.garlania.almerio.api.model.FilterSetting;
import de.garlania.almerio.api.model.Picture;
import de.garlania.almerio.api.model.Settings;
import de.garlania.almerio.api.model.Story;
import de.garlania.almerio.api.model.SystemNotifications;
import de.garlania.almerio.api.model.User;
import de.garlania.almerio.api.model.UserCheckin;
import de.garlania.almerio.api.model.UserFilterSettingType;
import de.garlania.almerio.api.model.Video;
import de.garlania.almerio.api.model.Vote;
import de.garlania.almerio.api.model.VoteFull;
import de.garlania.almerio.api.request.CheckInRequest;
import de.garlania.almerio.api.request.FilterRequest;
import de.garlania.almerio.api.request.MakeMainPictureRequest;
import de.garlania.almerio.api.request.PurchaseGoogleRequest;
import de.garlania.almerio.api.request.ResetPasswordRequest;
import de.garlania.almerio.api.request.SnoozeSettingRequest;
import de.garlania.almerio.api.request.StoryFilterRequest;
import de.garlania.almerio.api.request.StoryRequest;
import de.garlania.almerio.api.request.UserLocationRequest;
import de.garlania.almerio.api.request.UserReportRequest;
import de.garlania.almerio.api.request.chat.DeleteMessageRequest;
import de.garlania.almerio.api.request.chat.SendMessageRequest;
import de.garlania.almerio.api.request.login.EmailLoginRequest;
import de.garlania.almerio.api.request.login.FacebookLoginRequest;
import de.garlania.almerio.api.request.login.GoogleLoginRequest;
import de.garlania.almerio.api.request.profile.ProfileUpdateRequest;
import de.garlania.almerio.api.request.settings.SettingsUpdateRequest;
import de.garlania.almerio.api.request.signup.EmailSignupRequest;
import de.garlania.almerio.api.response.MyChatMessageResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jd.g_2;

import lc.b0_2;
import lc.h_2;
import lc.k_2;
import lc.s_2;
import lc.v_2;
import lc.w_2;
import lc.x_2;

import retrofit2.Response;
import retrofit2.Retrofit;

import service.ApiService;

import app.prefs.AppPreferences;

import network.AuthInterceptor;
import network.AuthTokenStore;
import network.ErrorReportingInterceptor;
import network.SessionHeaderInterceptor;

/**
 * Most methods read session.getCurrentUser().getId() and throw if no user is stored in the
 * session. Methods that take a full URL do not depend on the session.
 */
public class ApiClient<T> {

    private static wc.a_2 loggingLevel = wc.a_2.HEADERS;
    private Context context;
    private ApiService service;
    private ApiIndex apiIndex;
    private AppPreferences session;
    private AuthTokenStore tokenStore;
    private Picasso picasso;
    private x_2 tlsClient;
    private FirebaseCrashlytics crashlytics;

    /**
     * The base URL is read from preferences once, here. Changing it in preferences later does not
     * move the existing service, although fetchApiIndex reads it again on every call.
     */
    public ApiClient(AppPreferences appPreferences, Context context, AuthTokenStore tokenStore, FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
        this.session = appPreferences;
        this.context = context;
        this.tokenStore = tokenStore;
        service = new Retrofit.Builder()
                .baseUrl(appPreferences.getBaseUrl())
                .addConverterFactory(kd.a_2.f(new GsonBuilder().d().create()))
                .addCallAdapterFactory(g_2.d())
                .g(buildClient())
                .build().create(ApiService.class);
    }

    // Connection spec with additional cipher suites appended to the default ones
    private k_2 buildConnectionSpec() {
        // The default spec is built once only to read its cipher suite list; a second spec is then
        // built from the same base with the extended list.
        k_2 cs = new k_2.a_2(k_2.h).a();
        // The four extra suites go after the defaults, so the default order is kept. With 10
        // defaults the result holds 14 entries.
        h_2[] cipherSuites = concatCipherSuites(cs.b().toArray(new h_2[cs.b().size()]),
                new h_2[]{h_2.Z0, h_2.k1, h_2.A0, h_2.B0});
        return new k_2.a_2(k_2.h).c(cipherSuites).a();
    }

    /**
     * The result holds every entry of array1 followed by every entry of array2, in their original
     * order. Duplicates are kept, and two empty arrays give an empty array.
     */
    private h_2[] concatCipherSuites(h_2[] array1, h_2[] array2) {
        List<h_2> combined = new ArrayList<h_2>(array1.length + array2.length);
        Collections.addAll(combined, array1);
        Collections.addAll(combined, array2);
        return combined.toArray(new h_2[combined.size()]);
    }

    /**
     * Each call builds a new client. Only this client carries the error-reporting, session-header
     * and auth interceptors; the client built by getTlsClient has none of them.
     */
    private x_2 buildClient() {
        x_2.b_2 builder = new x_2.b_2();
        builder.e(30, TimeUnit.SECONDS);
        builder.g(30, TimeUnit.SECONDS);
        builder.h(30, TimeUnit.SECONDS);
        // The interceptors are registered in this order: error reporting, then session headers,
        // then auth.
        builder.a(new ErrorReportingInterceptor(session, crashlytics));
        builder.a(new SessionHeaderInterceptor(session));
        builder.a(new AuthInterceptor(tokenStore));
        return builder.b();
    }

    /**
     * Every call creates a new client and a new Picasso instance. Unlike getPicasso, this one
     * sends the session and auth interceptors with image requests.
     */
    public Picasso buildPicasso() {
        return new Picasso.Builder(context).downloader(new OkHttp3Downloader(buildClient())).build();
    }

    public e_2<Response<Void>> setMainPicture(String pictureId) {
        return service.setMainPicture(session.getCurrentUser().getId(), pictureId, new MakeMainPictureRequest());
    }

    public i_2<AppInstance> fetchAppInstance(AppInstanceType appInstanceType, String appInstanceId) {
        return service.fetchAppInstance(session.getCurrentUser().getId(), appInstanceType, appInstanceId);
    }

    // The given id is substituted into the user's app instance link template
    public i_2<Response<Void>> getResource(String url) {
        // The parameter is an id, not a URL. Every "{id}" in the current user's app instance href
        // is replaced with it; an href without "{id}" is sent unchanged.
        url = session.getCurrentUser().getLinks().getAppInstance().getHref().replace("{id}", url);
        return service.getResource(url);
    }

    public e_2<Response<Void>> getPromotions() {
        return service.getPromotions(session.getCurrentUser().getId());
    }

    public e_2<Response<Void>> deleteResource(String url) {
        return service.deleteResource(url);
    }

    public e_2<Response<Void>> deleteUser(String url) {
        return service.deleteUser(url);
    }

    public e_2<Response<Void>> blockUsers(List<String> userIDs) {
        return service.blockUsers(session.getCurrentUser().getId(), userIDs);
    }

    public i_2<Response<Void>> removeLink(String url) {
        return service.removeLink(url);
    }

    public e_2<Response<Void>> purchaseGoogle(PurchaseGoogleRequest request) {
        return service.purchaseGoogle(session.getCurrentUser().getId(), request);
    }

    public e_2<Response<Void>> unsubscribe(String itemId) {
        return service.unsubscribe(itemId);
    }

    public e_2<Response<Void>> resetPassword(ResetPasswordRequest request) {
        return service.resetPassword(request);
    }

    public e_2<Response<Void>> updateFilterSetting(UserFilterSettingType settingType) {
        return service.updateFilterSetting(session.getCurrentUser().getId(), settingType);
    }

    public e_2<Response<Void>> reportStory(String darling, UserReportRequest request) {
        return service.reportStory(darling, request);
    }

    public i_2<Response<Void>> reportUser(String darling, UserReportRequest request) {
        return service.reportUser(darling, request);
    }

    public i_2<Response<Void>> blockChat(String url) {
        return service.blockChat(url);
    }

    public i_2<Response<Void>> clearCheckins() {
        return service.clearCheckins(session.getCurrentUser().getId());
    }

    public i_2<Response<Void>> clearChat(String url) {
        return service.clearChat(url);
    }

    public i_2<Response<Void>> unblockUser(String url) {
        return service.unblockUser(url);
    }

    public i_2<Response<Void>> deleteDarling(String url) {
        return service.deleteDarling(url);
    }

    /**
     * The whole payload is held in memory and sent as application/octet-stream. uploadPicture and
     * uploadVideo work the same way; they differ only in the endpoint they call.
     */
    public e_2<Picture> uploadPhoto(byte[] bytes) {
        b0_2 body = b0_2.f(v_2.d("application/octet-stream"), bytes);
        return service.uploadPhoto(session.getCurrentUser().getId(), body);
    }

    public e_2<Picture> uploadPicture(byte[] bytes) {
        b0_2 body = b0_2.f(v_2.d("application/octet-stream"), bytes);
        return service.uploadPicture(session.getCurrentUser().getId(), body);
    }

    public e_2<Video> uploadVideo(byte[] bytes) {
        b0_2 body = b0_2.f(v_2.d("application/octet-stream"), bytes);
        return service.uploadVideo(session.getCurrentUser().getId(), body);
    }

    public e_2<jd.d_2<List<Darling>>> getDarlings(String url) {
        return service.getDarlings(url);
    }

    public e_2<jd.d_2<List<Darling>>> getOnlyMatchDarlings(String no_match, String quantity) {
        Map<String, String> params = new HashMap<String, String>();
        // The value passed as no_match is sent under the key "only_match".
        params.put("only_match", no_match);
        params.put("quantity", quantity);

        return service.getDarlingsPage(session.getCurrentUser().getId(), params);
    }

    public e_2<jd.d_2<List<Darling>>> getNoMatchDarlingsPage(String no_match, String quantity) {
        Map<String, String> params = new HashMap<String, String>();
        // Same query as getNoMatchDarlings, but it is sent through getDarlingsPage.
        params.put("no_match", no_match);
        params.put("quantity", quantity);

        return service.getDarlingsPage(session.getCurrentUser().getId(), params);
    }

    public e_2<jd.d_2<ArrayList<ChatMessage>>> getChatMessages(String url) {
        return service.getChatMessages(url);
    }

    public e_2<jd.d_2<ArrayList<MyChatMessageResponse>>> getMyChatMessages(String url) {
        return service.getMyChatMessages(url);
    }

    public i_2<jd.d_2<List<Chat>>> getUserChats(String url) {
        return service.getUserChats(url);
    }

    public i_2<jd.d_2<List<Chat>>> getChats(String id) {
        return service.getChats(session.getCurrentUser().getId(), id);
    }

    public e_2<jd.d_2<List<Story>>> getStories(String id) {
        // Filter parameters are rebuilt from the session on each call, so changes to the stored
        // filters apply to the next request.
        StoryFilterRequest request = new StoryFilterRequest(session);

        return service.getStories(session.getCurrentUser().getId(), id, request.getParameters());
    }

    public e_2<jd.d_2<List<Story>>> getUserStories(String id) {
        return service.getUserStories(id);
    }

    public i_2<User> getCurrentUser() {
        return service.getUser(session.getCurrentUser().getId());
    }

    public i_2<User> getUser(String url) {
        return service.getUser(url);
    }

    public e_2<User> updateLocation(UserLocationRequest request) {
        return service.updateLocation(session.getCurrentUser().getId(), request);
    }

    public e_2<jd.d_2<List<User>>> getFilteredUsers() {
        // Same as getStories: the parameters reflect the session at the time of the call.
        FilterRequest request = new FilterRequest(session);

        return service.getFilteredUsers(session.getCurrentUser().getId(), request.getParameters());
    }

    public i_2<Darling> getDarling(String url) {
        return service.getDarling(url);
    }

    public e_2<ApiIndex> fetchApiIndex() {
        // The request goes to the base URL currently stored in the session, not the one the
        // service was built with.
        return service.getApiIndex(session.getBaseUrl());
    }

    public ApiIndex getApiIndex() {
        return apiIndex;
    }

    /**
     * This is the only place apiIndex is assigned. fetchApiIndex does not store its result, so the
     * caller has to pass it in here.
     */
    public void setApiIndex(ApiIndex apiIndex) {
        this.apiIndex = apiIndex;
    }

    public i_2<User> loginWithEmail(EmailLoginRequest request) {
        return service.loginWithEmail(request, request.getParams());
    }

    public i_2<User> signUpWithEmail(EmailSignupRequest request) {
        return service.signUpWithEmail(request, request.getParams());
    }

    /**
     * Requires setApiIndex to have been called first. Otherwise apiIndex is null and this throws.
     * The parameter name comes from the index, not from the request.
     */
    public e_2<User> loginWithFacebook(FacebookLoginRequest request) {
        return service.loginWithFacebook(request.getParams(
                apiIndex.getLinks().getAuthFacebook().getAccessTokenParam(),
                request.getCode()));
    }

    /**
     * Same precondition as loginWithFacebook: apiIndex must already be set.
     */
    public e_2<User> loginWithGoogle(GoogleLoginRequest request) {
        return service.loginWithGoogle(request.getParams(
                apiIndex.getLinks().getAuthGoogle().getAccessTokenParam(),
                request.getCode()));
    }

    public e_2<User> updateProfile(ProfileUpdateRequest request) {
        return service.updateProfile(session.getCurrentUser().getId(), request.getJson());
    }

    public i_2<Settings> updateSettings(SettingsUpdateRequest request) {
        return service.updateSettings(session.getCurrentUser().getId(), request.getJson());
    }

    public i_2<Settings> updateSnoozeSetting(SnoozeSettingRequest request) {
        return service.updateSnoozeSetting(session.getCurrentUser().getId(), request);
    }

    public i_2<jd.d_2<Object>> getStatus(String url) {
        return service.getStatus(url);
    }

    public e_2<Response<Void>> dislikeUser(String url) {
        return service.dislikeUser(url);
    }

    public e_2<Response<Void>> favoriteUser(String url) {
        return service.favoriteUser(session.getCurrentUser().getId(), url);
    }

    public e_2<Response<Void>> submitUserItem(String itemId) {
        return service.submitUserItem(session.getCurrentUser().getId(), itemId);
    }

    public i_2<Darling> getMatch(String url) {
        return service.getMatch(url);
    }

    public i_2<ChatMessage> sendChatMessage(String url, SendMessageRequest message) {
        return service.sendChatMessage(url, message);
    }

    public i_2<MyChatMessageResponse> deleteChatMessage(String url, DeleteMessageRequest message) {
        return service.deleteChatMessage(url, message);
    }

    public i_2<Settings> getSettings() {
        return service.getSettings(session.getCurrentUser().getId());
    }

    public e_2<jd.d_2<List<Darling>>> getNoMatchDarlings(String no_match, String quantity) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("no_match", no_match);
        params.put("quantity", quantity);

        return service.getNoMatchDarlings(session.getCurrentUser().getId(), params);
    }

    public e_2<Darling> getDarlingDetails(String url) {
        return service.getDarlingDetails(url);
    }

    public i_2<jd.d_2<List<VoteFull>>> getVotesFiltered(String url, Integer quantity) {
        // A null quantity is stored as is; HashMap accepts null values.
        Map<String, Integer> params = new HashMap<>();
        params.put("quantity", quantity);
        return service.getVotesFiltered(url, params);
    }

    public i_2<jd.d_2<List<VoteFull>>> getVoteList(String url) {
        return service.getVoteList(url);
    }

    public i_2<jd.d_2<Vote>> getVote(String url) {
        return service.getVote(url);
    }

    public i_2<jd.d_2<SystemNotifications>> getSystemNotifications(String id) {
        return service.getSystemNotifications(id);
    }

    public i_2<Chat> getChat(String url) {
        return service.getChat(url);
    }

    public i_2<UserCheckin> checkIn(String url, CheckInRequest request) {
        return service.checkIn(url, request.getParams());
    }

    public e_2<FilterSetting> getFilterSettings() {
        return service.getFilterSettings(session.getCurrentUser().getId());
    }

    public e_2<jd.d_2<List<User>>> getUsers(String url) {
        return service.getUsers(url);
    }

    /**
     * The body is sent as multipart/related. The JSON of the whole request goes first, and the
     * picture, when present, goes second.
     */
    public i_2<Story> uploadStory(StoryRequest request) {
        w_2 multipart;
        b0_2 json = b0_2.d(v_2.d("application/json"), new Gson().toJson(request));
        if (request.hasPicture()) {
            multipart = new w_2.a_2()
                    .e(json)
                    .c(s_2.g("Content-Disposition", "attachment; filename=image.png"), b0_2.f(v_2.d("image/png"), request.getPicture()))
                    .f();
        } else {
            multipart = new w_2.a_2()
                    .e(json)
                    .f();
        }

        // The boundary text is taken from the body that was just built, so the header and the body
        // parts use the same boundary.
        String contentType = "multipart/related; boundary=" + multipart.j();

        return service.uploadStory(session.getCurrentUser().getId(), multipart, contentType);
    }

    public e_2<AppStats> getAppStats() {
        return service.getAppStats();
    }

    /**
     * The instance is created on the first call and then reused. Its downloader uses the extended
     * connection spec client, which has no interceptors.
     */
    public Picasso getPicasso() {
        if (picasso == null) {
            picasso = new Picasso.Builder(context).downloader(new OkHttp3Downloader(getTlsClient())).build();
        }

        return picasso;
    }

    /**
     * The client is built once and reused for later calls. Only this client gets the extended
     * connection spec.
     */
    private x_2 getTlsClient() {
        if (tlsClient == null) {
            x_2.b_2 httpClient = new x_2.b_2();
            httpClient.e(30, TimeUnit.SECONDS);
            httpClient.g(30, TimeUnit.SECONDS);
            httpClient.h(30, TimeUnit.SECONDS);
            httpClient.f(Collections.singletonList(buildConnectionSpec()));
            tlsClient = httpClient.b();
        }

        return tlsClient;
    }
}
