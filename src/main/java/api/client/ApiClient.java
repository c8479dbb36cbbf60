/*
 * Wraps a Retrofit service interface so the app can call the backend through RxJava types: each
 * method either fills in the stored session user's id or forwards a URL the caller already holds.
 * The constructor builds one OkHttpClient with 30-second timeouts and three interceptors, and
 * hands it to Retrofit with a lenient Gson converter and the RxJava2 adapter. Because of that
 * adapter, each returned Observable or Single sends its request only when subscribed. Image
 * loading uses a separate Picasso instance, built on first use over a client that has a custom TLS
 * connection spec and none of the interceptors. The social login methods read an API index that a
 * caller must first store with setApiIndex, usually from the result of fetchApiIndex.
 */
package api.client;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Single;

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
import de.garlania.almerio.api.request.EmailLoginRequest;
import de.garlania.almerio.api.request.FacebookLoginRequest;
import de.garlania.almerio.api.request.GoogleLoginRequest;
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

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import almerio.service.AlmerioApi;

import app.prefs.AppPreferences;

import network.AuthInterceptor;
import network.AuthTokenStore;
import network.ErrorReportingInterceptor;
import network.SessionHeaderInterceptor;

/**
 * Most methods read session.getUser().getId() and throw if no user is stored in the
 * session. Methods that take a full URL do not depend on the session.
 */
public class ApiClient<T> {

    private static HttpLoggingInterceptor.Level loggingLevel = HttpLoggingInterceptor.Level.HEADERS;
    private Context context;
    private AlmerioApi service;
    private ApiIndex apiIndex;
    /**
     * Shared with the interceptors and the filter request builders: it supplies the base URL, the
     * current user and the filter state, all read at call time except the base URL.
     */
    private AppPreferences session;
    private AuthTokenStore tokenStore;
    /**
     * Null until the first getPicasso call, which builds it once over tlsClient and caches it.
     */
    private Picasso picasso;
    /**
     * Null until getTlsClient first runs, then reused for every Picasso download.
     */
    private OkHttpClient tlsClient;
    private FirebaseCrashlytics crashlytics;

    /**
     * The base URL is read only here, so a later change to the session's base URL does not
     * redirect the Retrofit service; fetchApiIndex is the one method that reads it again per call.
     */
    public ApiClient(AppPreferences appPreferences, Context context, AuthTokenStore tokenStore, FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
        this.session = appPreferences;
        this.context = context;
        this.tokenStore = tokenStore;
        // The field assignments above must come first, because buildClient passes session,
        // crashlytics and tokenStore into the interceptors. setLenient makes Gson accept slightly
        // malformed JSON instead of failing the call.
        service = new Retrofit.Builder()
                .baseUrl(appPreferences.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(buildClient())
                .build().create(AlmerioApi.class);
    }

    // Connection spec with additional cipher suites appended to the default ones
    private ConnectionSpec buildConnectionSpec() {
        // Built only to read the default MODERN_TLS cipher list, which becomes the first part of
        // the combined array.
        ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).build();
        // No duplicates are removed, so a suite that is already in the default list appears twice
        // in the result.
        CipherSuite[] cipherSuites = concatCipherSuites(cs.cipherSuites().toArray(new CipherSuite[cs.cipherSuites().size()]),
                new CipherSuite[]{CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA});
        // Starting again from MODERN_TLS keeps its TLS versions and other settings and replaces
        // only the cipher list with the combined one.
        return new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).cipherSuites(cipherSuites).build();
    }

    /**
     * Keeps order, with array1 first: for example, 3 defaults plus the 4 extra suites give a
     * 7-element array with the defaults in front.
     */
    private CipherSuite[] concatCipherSuites(CipherSuite[] array1, CipherSuite[] array2) {
        List<CipherSuite> combined = new ArrayList<CipherSuite>(array1.length + array2.length);
        Collections.addAll(combined, array1);
        Collections.addAll(combined, array2);
        return combined.toArray(new CipherSuite[combined.size()]);
    }

    /**
     * OkHttp runs application interceptors in the order they are added, so
     * ErrorReportingInterceptor wraps the other two. It sees each request before the session and
     * auth headers are added, and it sees the final response after them.
     */
    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.addInterceptor(new ErrorReportingInterceptor(session, crashlytics));
        builder.addInterceptor(new SessionHeaderInterceptor(session));
        builder.addInterceptor(new AuthInterceptor(tokenStore));
        return builder.build();
    }

    /**
     * Unlike getPicasso, each call builds a new client with the full interceptor chain and a new
     * Picasso instance, so image requests made through it carry the session and auth handling.
     */
    public Picasso buildPicasso() {
        return new Picasso.Builder(context).downloader(new OkHttp3Downloader(buildClient())).build();
    }

    /**
     * Like most methods below, this reads the user id when called, not when subscribed, so it
     * throws at once if no user is stored.
     */
    public Observable<Response<Void>> deletePicture(String pictureId) {
        return service.deletePicture(session.getUser().getId(), pictureId);
    }

    public Observable<Response<Void>> deleteVideo(String videoId) {
        return service.deleteVideo(session.getUser().getId(), videoId);
    }

    public Observable<Response<Void>> updatePictureOrder(List<String> pictureIds) {
        return service.updatePictureOrder(session.getUser().getId(), pictureIds);
    }

    public Observable<Response<Void>> setMainPicture(String pictureId) {
        // An empty MakeMainPictureRequest is sent as the body; the picture id travels as a
        // separate argument.
        return service.setMainPicture(session.getUser().getId(), pictureId, new MakeMainPictureRequest());
    }

    public Single<AppInstance> fetchAppInstance(AppInstanceType appInstanceType, String appInstanceId) {
        return service.fetchAppInstance(session.getUser().getId(), appInstanceType, appInstanceId);
    }

    // The given id is substituted into the user's app instance link template
    public Single<Response<Void>> getResource(String url) {
        // Despite its name, the parameter is an id. String.replace substitutes every "{id}" in the
        // template, so "instances/{id}" with "42" becomes "instances/42". The user's links must be
        // present, or this dereferences null.
        url = session.getUser().getLinks().getAppInstance().getHref().replace("{id}", url);
        return service.getResource(url);
    }

    public Observable<Response<Void>> getPromotions() {
        return service.getPromotions(session.getUser().getId());
    }

    /**
     * Takes a full URL and never touches the session, so it works without a stored user.
     */
    public Observable<Response<Void>> deleteResource(String url) {
        return service.deleteResource(url);
    }

    public Observable<Response<Void>> deleteUser(String url) {
        return service.deleteUser(url);
    }

    public Observable<Response<Void>> blockUsers(List<String> userIDs) {
        return service.blockUsers(session.getUser().getId(), userIDs);
    }

    public Single<Response<Void>> removeLink(String url) {
        return service.removeLink(url);
    }

    public Observable<Response<Void>> purchaseGoogle(PurchaseGoogleRequest request) {
        return service.purchaseGoogle(session.getUser().getId(), request);
    }

    public Observable<Response<Void>> unsubscribe(String itemId) {
        return service.unsubscribe(itemId);
    }

    public Observable<Response<Void>> resetPassword(ResetPasswordRequest request) {
        return service.resetPassword(request);
    }

    public Observable<Response<Void>> updateFilterSetting(UserFilterSettingType settingType) {
        return service.updateFilterSetting(session.getUser().getId(), settingType);
    }

    public Observable<Response<Void>> reportStory(String darling, UserReportRequest request) {
        return service.reportStory(darling, request);
    }

    public Single<Response<Void>> reportUser(String darling, UserReportRequest request) {
        return service.reportUser(darling, request);
    }

    public Single<Response<Void>> blockChat(String url) {
        return service.blockChat(url);
    }

    public Single<Response<Void>> requestMailConfirmation() {
        return service.requestMailConfirmation(session.getUser().getId());
    }

    public Single<Response<Void>> clearCheckins() {
        return service.clearCheckins(session.getUser().getId());
    }

    public Single<Response<Void>> clearChat(String url) {
        return service.clearChat(url);
    }

    public Single<Response<Void>> unblockUser(String url) {
        return service.unblockUser(url);
    }

    public Single<Response<Void>> deleteDarling(String url) {
        return service.deleteDarling(url);
    }

    public Observable<Picture> uploadPhoto(byte[] bytes) {
        // The whole image is held in memory and sent as raw application/octet-stream bytes, with
        // no multipart wrapping or filename.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), bytes);
        return service.uploadPhoto(session.getUser().getId(), body);
    }

    public Observable<Picture> uploadPicture(byte[] bytes) {
        // Built the same way as uploadPhoto's body but sent to a different service method.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), bytes);
        return service.uploadPicture(session.getUser().getId(), body);
    }

    public Observable<Video> uploadVideo(byte[] bytes) {
        // The whole video byte array is kept in memory for the request, so large files cost memory
        // in proportion to their size.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), bytes);
        return service.uploadVideo(session.getUser().getId(), body);
    }

    public Observable<Result<List<Darling>>> getDarlings(String url) {
        return service.getDarlings(url);
    }

    /**
     * The value passed as no_match is sent under the key "only_match". Only this key separates it
     * from getNoMatchDarlingsPage, which calls the same service method.
     */
    public Observable<Result<List<Darling>>> getOnlyMatchDarlings(String no_match, String quantity) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("only_match", no_match);
        params.put("quantity", quantity);

        return service.getDarlingsPage(session.getUser().getId(), params);
    }

    /**
     * Same endpoint as getOnlyMatchDarlings; the map carries "no_match" and "quantity" as given,
     * and both values stay strings.
     */
    public Observable<Result<List<Darling>>> getNoMatchDarlingsPage(String no_match, String quantity) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("no_match", no_match);
        params.put("quantity", quantity);

        return service.getDarlingsPage(session.getUser().getId(), params);
    }

    public Observable<Result<ArrayList<ChatMessage>>> getChatMessages(String url) {
        return service.getChatMessages(url);
    }

    public Observable<Result<ArrayList<MyChatMessageResponse>>> getMyChatMessages(String url) {
        return service.getMyChatMessages(url);
    }

    public Single<Result<List<Chat>>> getUserChats(String url) {
        return service.getUserChats(url);
    }

    public Single<Result<List<Chat>>> getChats(String id) {
        return service.getChats(session.getUser().getId(), id);
    }

    public Observable<Result<List<Story>>> getStories(String id) {
        // The filter parameters are taken from the session's state at call time, so changes saved
        // afterward do not alter this Observable's query.
        StoryFilterRequest request = new StoryFilterRequest(session);

        return service.getStories(session.getUser().getId(), id, request.getParameters());
    }

    public Observable<Result<List<Story>>> getUserStories(String id) {
        return service.getUserStories(id);
    }

    public Single<User> getCurrentUser() {
        return service.getUser(session.getUser().getId());
    }

    public Single<User> getUser(String url) {
        return service.getUser(url);
    }

    public Observable<User> updateLocation(UserLocationRequest request) {
        return service.updateLocation(session.getUser().getId(), request);
    }

    public Observable<Result<List<User>>> getFilteredUsers() {
        // FilterRequest reads the session's stored filters now; the resulting map becomes the
        // query for the current user's filtered list.
        FilterRequest request = new FilterRequest(session);

        return service.getFilteredUsers(session.getUser().getId(), request.getParameters());
    }

    public Single<Darling> getDarling(String url) {
        return service.getDarling(url);
    }

    public Observable<ApiIndex> fetchApiIndex() {
        // Only returns the index; nothing stores it here. The caller must pass the result to
        // setApiIndex before loginWithFacebook or loginWithGoogle can run.
        return service.getApiIndex(session.getBaseUrl());
    }

    public ApiIndex getApiIndex() {
        return apiIndex;
    }

    public void setApiIndex(ApiIndex apiIndex) {
        this.apiIndex = apiIndex;
    }

    public Single<User> loginWithEmail(EmailLoginRequest request) {
        // The same request object supplies both the body and the query parameters, so both must be
        // filled in before this call.
        return service.loginWithEmail(request, request.getParams());
    }

    public Single<User> signUpWithEmail(EmailSignupRequest request) {
        return service.signUpWithEmail(request, request.getParams());
    }

    public Observable<User> loginWithFacebook(FacebookLoginRequest request) {
        // The access-token parameter name comes from the stored API index, so calling this before
        // setApiIndex dereferences null and throws.
        return service.loginWithFacebook(request.getParams(
                apiIndex.getLinks().getAuthFacebook().getAccessTokenParam()));
    }

    public Observable<User> loginWithGoogle(GoogleLoginRequest request) {
        // Depends on apiIndex the same way as loginWithFacebook, but reads the Google auth link's
        // parameter name.
        return service.loginWithGoogle(request.getParams(
                apiIndex.getLinks().getAuthGoogle().getAccessTokenParam()));
    }

    public Observable<User> updateProfile(ProfileUpdateRequest request) {
        // The request is turned into JSON here by its own getJson, not by the Retrofit Gson
        // converter.
        return service.updateProfile(session.getUser().getId(), request.getJson());
    }

    public Single<Settings> updateSettings(SettingsUpdateRequest request) {
        return service.updateSettings(session.getUser().getId(), request.getJson());
    }

    public Single<Settings> updateSnoozeSetting(SnoozeSettingRequest request) {
        return service.updateSnoozeSetting(session.getUser().getId(), request);
    }

    public Single<Result<Object>> getStatus(String url) {
        return service.getStatus(url);
    }

    public Observable<Response<Void>> dislikeUser(String url) {
        return service.dislikeUser(url);
    }

    public Observable<Response<Void>> favoriteUser(String url) {
        return service.favoriteUser(session.getUser().getId(), url);
    }

    public Observable<Response<Void>> submitUserItem(String itemId) {
        return service.submitUserItem(session.getUser().getId(), itemId);
    }

    public Single<Darling> getMatch(String url) {
        return service.getMatch(url);
    }

    public Single<ChatMessage> sendChatMessage(String url, SendMessageRequest message) {
        return service.sendChatMessage(url, message);
    }

    public Single<MyChatMessageResponse> deleteChatMessage(String url, DeleteMessageRequest message) {
        return service.deleteChatMessage(url, message);
    }

    public Single<Settings> getSettings() {
        return service.getSettings(session.getUser().getId());
    }

    /**
     * Sends the same keys as getNoMatchDarlingsPage but through a different service method.
     */
    public Observable<Result<List<Darling>>> getNoMatchDarlings(String no_match, String quantity) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("no_match", no_match);
        params.put("quantity", quantity);

        return service.getNoMatchDarlings(session.getUser().getId(), params);
    }

    public Observable<Darling> getDarlingDetails(String url) {
        return service.getDarlingDetails(url);
    }

    public Single<Result<List<VoteFull>>> getVotesFiltered(String url, Integer quantity) {
        // A single-entry map. The Integer quantity is stored as given, so a null value goes into
        // the map unchanged.
        Map<String, Integer> params = new HashMap<>();
        params.put("quantity", quantity);
        return service.getVotesFiltered(url, params);
    }

    public Single<Result<List<VoteFull>>> getVoteList(String url) {
        return service.getVoteList(url);
    }

    public Single<Result<Vote>> getVote(String url) {
        return service.getVote(url);
    }

    public Single<Result<SystemNotifications>> getSystemNotifications(String id) {
        return service.getSystemNotifications(id);
    }

    public Single<Chat> getChat(String url) {
        return service.getChat(url);
    }

    public Single<UserCheckin> checkIn(String url, CheckInRequest request) {
        // Only the request's parameter map is sent; the CheckInRequest object itself is not used
        // as a body.
        return service.checkIn(url, request.getParams());
    }

    public Observable<FilterSetting> getFilterSettings() {
        return service.getFilterSettings(session.getUser().getId());
    }

    public Observable<Result<List<User>>> getUsers(String url) {
        return service.getUsers(url);
    }

    public Single<Story> uploadStory(StoryRequest request) {
        MultipartBody multipart;
        // Serialized with a fresh, non-lenient Gson and placed as the first part, ahead of any
        // picture.
        RequestBody json = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(request));
        // When a picture is present, it follows the JSON as a second part with a fixed image.png
        // filename and image/png type, whatever the actual bytes are.
        if (request.hasPicture()) {
            multipart = new MultipartBody.Builder()
                    .addPart(json)
                    .addPart(Headers.of("Content-Disposition", "attachment; filename=image.png"), RequestBody.create(MediaType.parse("image/png"), request.getPicture()))
                    .build();
        } else {
            multipart = new MultipartBody.Builder()
                    .addPart(json)
                    .build();
        }

        // The header must carry the builder's generated boundary or the server cannot split the
        // parts. It is built here because MultipartBody.Builder defaults to multipart/mixed, while
        // this upload declares multipart/related.
        String contentType = "multipart/related; boundary=" + multipart.boundary();

        return service.uploadStory(session.getUser().getId(), multipart, contentType);
    }

    public Observable<AppStats> getAppStats() {
        return service.getAppStats();
    }

    public Picasso getPicasso() {
        // Created only once; later calls return the same instance, so its cache and client are
        // shared app-wide.
        if (picasso == null) {
            picasso = new Picasso.Builder(context).downloader(new OkHttp3Downloader(getTlsClient())).build();
        }

        return picasso;
    }

    /**
     * This client has none of the interceptors, so image requests carry no session or auth
     * headers. Its single connection spec allows only TLS connections, so plain HTTP image URLs
     * are refused.
     */
    private OkHttpClient getTlsClient() {
        if (tlsClient == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.connectTimeout(30, TimeUnit.SECONDS);
            httpClient.readTimeout(30, TimeUnit.SECONDS);
            httpClient.writeTimeout(30, TimeUnit.SECONDS);
            httpClient.connectionSpecs(Collections.singletonList(buildConnectionSpec()));
            tlsClient = httpClient.build();
        }

        return tlsClient;
    }
}
