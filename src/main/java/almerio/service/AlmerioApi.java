/*
 * Retrofit declaration of the app's HTTP backend: Retrofit generates the implementation, and each
 * method maps to one request whose path, query, headers and body come from its annotations and
 * arguments. The return type picks the RxJava 2 shape and the error behavior. A plain model type
 * emits the parsed body and errors on a non-2xx status. Response exposes the status and headers
 * without erroring on HTTP codes. Result also turns network failures into a value. Methods that
 * take @Url follow links the server returns instead of fixed paths.
 */
package almerio.service;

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
import de.garlania.almerio.api.request.MakeMainPictureRequest;
import de.garlania.almerio.api.request.PurchaseGoogleRequest;
import de.garlania.almerio.api.request.ResetPasswordRequest;
import de.garlania.almerio.api.request.SnoozeSettingRequest;
import de.garlania.almerio.api.request.UserLocationRequest;
import de.garlania.almerio.api.request.UserReportRequest;
import de.garlania.almerio.api.request.chat.DeleteMessageRequest;
import de.garlania.almerio.api.request.chat.SendMessageRequest;
import de.garlania.almerio.api.request.EmailLoginRequest;
import de.garlania.almerio.api.request.signup.EmailSignupRequest;
import de.garlania.almerio.api.response.MyChatMessageResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.Single;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface AlmerioApi {
   /**
    * A path starting with '/' replaces any path on the base URL and resolves from the host root;
    * path values are URL-encoded.
    */
   @GET("/user/{id}")
   Single<User> getUser(@Path("id") String userId);

   @GET("/user/{id}/filter")
   Observable<FilterSetting> getFilterSettings(@Path("id") String userId);

   @PUT("/user/{id}/filter")
   Observable<Response<Void>> updateFilterSetting(@Path("id") String userId, @Body UserFilterSettingType filterSetting);

   @GET
   Observable<ApiIndex> getApiIndex(@Url String url);

   @GET("/platform-stats")
   Observable<AppStats> getAppStats();

   /**
    * The body is parsed into a generic Object. Because of Result, neither network nor HTTP
    * failures reach onError, so callers inspect the Result.
    */
   @GET
   Single<Result<Object>> getStatus(@Url String url);

   /**
    * The Accept header pins version 4.0 of the response format; a few methods here pin 2.1 or 3.0,
    * and most pin none.
    */
   @GET
   @Headers("Accept: application/json;version=4.0")
   Single<Result<SystemNotifications>> getSystemNotifications(@Url String url);

   @POST("/user-account/password-recovery-mail-token")
   Observable<Response<Void>> resetPassword(@Body ResetPasswordRequest request);

   /**
    * Sends a DELETE to the given URL; only the status and headers come back.
    */
   @DELETE
   Single<Response<Void>> getResource(@Url String url);

   @Headers("Accept: application/json;version=2.1")
   @GET
   Observable<Result<List<Story>>> getUserStories(@Url String url);

   /**
    * Unlike getUserStories, this builds the path from the user id, adds owner unless it is null,
    * and appends every map entry as a further query parameter; Retrofit rejects null keys or
    * values in the map.
    */
   @Headers("Accept: application/json;version=2.1")
   @GET("/user/{theuser}/stories/")
   Observable<Result<List<Story>>> getStories(@Path("theuser") String userId, @Query("owner") String owner, @QueryMap Map<String, String> query);

   /**
    * The 0 segment is sent literally. The contentType argument becomes the media type of the
    * request, in place of the body's own.
    */
   @PUT("/user/{theuser}/story/0")
   Single<Story> uploadStory(@Path("theuser") String userId, @Body RequestBody body, @Header("Content-Type") String contentType);

   @GET
   Single<Result<List<VoteFull>>> getVoteList(@Url String url);

   /**
    * Each map entry becomes a query parameter, with its Integer value turned into a string, added
    * after any query already in the URL.
    */
   @GET
   Single<Result<List<VoteFull>>> getVotesFiltered(@Url String url, @QueryMap Map<String, Integer> query);

   /**
    * Sends PUT, not GET, to the URL; the Result wraps the parsed Vote or any failure.
    */
   @PUT
   Single<Result<Vote>> getVote(@Url String url);

   @PUT
   Observable<Darling> getDarlingDetails(@Url String url);

   @PUT
   Single<Darling> getMatch(@Url String url);

   @PUT
   Single<Response<Void>> blockChat(@Url String url);

   @DELETE
   Single<Response<Void>> unblockUser(@Url String url);

   @GET
   Observable<Result<List<Darling>>> getDarlings(@Url String url);

   @GET
   Single<Darling> getDarling(@Url String url);

   @GET
   Observable<Result<List<User>>> getUsers(@Url String url);

   /**
    * Map entries become query parameters on a fixed per-user path, and Result reports failures as
    * values; getNoMatchDarlings works the same way on the darled path.
    */
   @GET("/user/{id}/darling/")
   Observable<Result<List<Darling>>> getDarlingsPage(@Path("id") String userId, @QueryMap Map<String, String> query);

   @GET("/user/{id}/darled/")
   Observable<Result<List<Darling>>> getNoMatchDarlings(@Path("id") String userId, @QueryMap Map<String, String> query);

   @GET("/user/{id}/profiles/")
   Observable<Result<List<User>>> getFilteredUsers(@Path("id") String userId, @QueryMap Map<String, String> query);

   @GET
   @Headers("Accept: application/json;version=4.0")
   Single<Result<List<Chat>>> getUserChats(@Url String url);

   /**
    * quantity is sent as a query parameter and left out when it is null.
    */
   @GET("/user/{id}/chat/")
   @Headers("Accept: application/json;version=4.0")
   Single<Result<List<Chat>>> getChats(@Path("id") String userId, @Query("quantity") String quantity);

   @GET
   @Headers("Accept: application/json;version=4.0")
   Observable<Result<ArrayList<ChatMessage>>> getChatMessages(@Url String url);

   @GET
   @Headers("Accept: application/json;version=4.0")
   Observable<Result<ArrayList<MyChatMessageResponse>>> getMyChatMessages(@Url String url);

   /**
    * POSTs the request body as serialized by the Retrofit converter and emits the ChatMessage
    * parsed from the reply; a non-2xx status arrives as an error.
    */
   @POST
   Single<ChatMessage> sendChatMessage(@Url String url, @Body SendMessageRequest request);

   /**
    * PATCHes the message URL with a DeleteMessageRequest body and emits the MyChatMessageResponse
    * the server returns.
    */
   @PATCH
   Single<MyChatMessageResponse> deleteChatMessage(@Url String url, @Body DeleteMessageRequest request);

   @PUT
   Single<Chat> getChat(@Url String url);

   /**
    * Same shape as getFilterSettings plus the body argument. It posts the upload to
    * verification_picture and returns a Picture.
    */
   @POST("/user/{theuser}/verification_picture")
   Observable<Picture> uploadPhoto(@Path("theuser") String userId, @Body RequestBody body);

   @DELETE("/user/{theuser}/picture/{id}")
   Observable<Response<Void>> deletePicture(@Path("theuser") String userId, @Path("id") String pictureId);

   @DELETE("/user/{theuser}/video/{id}")
   Observable<Response<Void>> deleteVideo(@Path("theuser") String userId, @Path("id") String videoId);

   @DELETE
   Observable<Response<Void>> deleteResource(@Url String url);

   @POST
   Observable<Response<Void>> postResource(@Url String url);

   @PUT
   Observable<Response<Void>> dislikeUser(@Url String url);

   @DELETE
   Single<Response<Void>> removeLink(@Url String url);

   @DELETE
   Observable<Response<Void>> unsubscribe(@Url String url);

   @DELETE
   Single<Response<Void>> deleteDarling(@Url String url);

   /**
    * The body is the list of picture ids itself, in the given order.
    */
   @PUT("/user/{theuser}/picture/ordering")
   Observable<Response<Void>> updatePictureOrder(@Path("theuser") String userId, @Body List<String> pictureIds);

   /**
    * Picture and video uploads PUT a raw RequestBody to a literal 0 segment and emit the model
    * parsed from the reply.
    */
   @PUT("/user/{theuser}/picture/0")
   Observable<Picture> uploadPicture(@Path("theuser") String userId, @Body RequestBody body);

   @PUT("/user/{theuser}/video/0")
   Observable<Video> uploadVideo(@Path("theuser") String userId, @Body RequestBody body);

   @PATCH("/user/{theuser}/picture/{id}")
   Observable<Response<Void>> setMainPicture(@Path("theuser") String userId, @Path("id") String pictureId, @Body MakeMainPictureRequest request);

   /**
    * Same PATCH path as updateProfile; only the body type differs.
    */
   @PATCH("/user/{id}")
   Observable<User> updateLocation(@Path("id") String userId, @Body UserLocationRequest request);

   /**
    * Sends the JsonObject as given, so the body holds only the fields that object contains.
    */
   @PATCH("/user/{id}")
   Observable<User> updateProfile(@Path("id") String userId, @Body JsonObject body);

   @GET("/user/{id}/settings")
   @Headers("Accept: application/json;version=3.0")
   Single<Settings> getSettings(@Path("id") String userId);

   /**
    * Same PUT path as updateSnoozeSetting; only the body differs. Unlike getSettings, neither pins
    * a version.
    */
   @PUT("/user/{id}/settings")
   Single<Settings> updateSettings(@Path("id") String userId, @Body JsonObject body);

   @PUT("/user/{id}/settings")
   Single<Settings> updateSnoozeSetting(@Path("id") String userId, @Body SnoozeSettingRequest request);

   /**
    * Argument order does not matter to Retrofit: both path parameters fill the template, and the
    * AppInstanceType is the body even though it sits between them.
    */
   @PUT("/user/{theuser}/app-instance/{instance}")
   Single<AppInstance> fetchAppInstance(@Path("theuser") String userId, @Body AppInstanceType instanceType, @Path("instance") String instanceId);

   @DELETE("/user/{id}")
   Observable<Response<Void>> deleteUser(@Path("id") String userId);

   /**
    * The two check-* logins send everything as query parameters of a GET and emit the User; with
    * Observable, a non-2xx status is an error.
    */
   @GET("/login/check-facebook")
   Observable<User> loginWithFacebook(@QueryMap Map<String, String> query);

   @GET("/login/check-google")
   Observable<User> loginWithGoogle(@QueryMap Map<String, String> query);

   /**
    * Email login sends credentials in the body and any extra parameters through the query map.
    */
   @POST("/login/check-own")
   Single<User> loginWithEmail(@Body EmailLoginRequest request, @QueryMap Map<String, String> query);

   /**
    * Sign-up is a PUT to the literal path /user/0 and emits the resulting User.
    */
   @PUT("/user/0")
   Single<User> signUpWithEmail(@Body EmailSignupRequest request, @QueryMap Map<String, String> query);

   @PUT("/user/{theuser}/purchase-google/process")
   Observable<Response<Void>> purchaseGoogle(@Path("theuser") String userId, @Body PurchaseGoogleRequest request);

   /**
    * Unlike purchaseGoogle, this is a POST with no body.
    */
   @POST("/user/{theuser}/purchase-google/cancel")
   Single<Response<Void>> cancelGooglePurchase(@Path("theuser") String userId);

   @PUT
   Observable<Response<Void>> reportStory(@Url String url, @Body UserReportRequest request);

   @PUT
   Single<Response<Void>> reportUser(@Url String url, @Body UserReportRequest request);

   /**
    * Pins version 3.0 like getSettings. The POST carries query parameters and no body.
    */
   @Headers("Accept: application/json;version=3.0")
   @POST
   Single<UserCheckin> checkIn(@Url String url, @QueryMap Map<String, String> query);

   @POST("/user-account/{theuser}/confirm-mail-request")
   Single<Response<Void>> requestMailConfirmation(@Path("theuser") String userId);

   @GET("/user/{theuser}/promotions")
   Observable<Response<Void>> getPromotions(@Path("theuser") String userId);

   /**
    * The url argument is sent as the user query parameter; it is not used as the request URL.
    */
   @PUT("/user/{theuser}/favorite")
   Observable<Response<Void>> favoriteUser(@Path("theuser") String userId, @Query("user") String url);

   /**
    * The body is the list of user ids itself.
    */
   @PUT("/user/{theuser}/ignore")
   Observable<Response<Void>> blockUsers(@Path("theuser") String userId, @Body List<String> userIds);

   @PUT("/user/{theuser}/item/{id}")
   Observable<Response<Void>> submitUserItem(@Path("theuser") String userId, @Path("id") String itemId);

   @DELETE("/user/{theuser}/checkin")
   Single<Response<Void>> clearCheckins(@Path("theuser") String userId);

   /**
    * Marks a chat or a message as read: a POST to its read link, with no body.
    */
   @POST
   Single<Response<Void>> clearChat(@Url String url);
}
