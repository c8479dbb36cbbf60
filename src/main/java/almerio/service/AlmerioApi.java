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
import de.garlania.almerio.api.request.login.EmailLoginRequest;
import de.garlania.almerio.api.request.signup.EmailSignupRequest;
import de.garlania.almerio.api.response.MyChatMessageResponse;

import endpoint.BodyParam;
import endpoint.DynamicUrl;
import endpoint.HeaderParam;
import endpoint.HttpDelete;
import endpoint.HttpGet;
import endpoint.HttpPatch;
import endpoint.HttpPost;
import endpoint.HttpPut;
import endpoint.PathParam;
import endpoint.QueryParam;
import endpoint.QueryParams;
import endpoint.StaticHeaders;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import reactive.PictureRequest;
import reactive.Request;

import response.ApiResponse;

import upload.UploadBody;

/**
 * Each method maps to one HTTP call. Methods whose verb annotation has no path take the whole
 * target from the url argument. The rest fill {placeholders} in their fixed path from the matching
 * path parameters.
 */
public interface AlmerioApi {
   @HttpGet("/user/{id}")
   Request<User> getUser(@PathParam("id") String userId);

   @HttpGet("/user/{id}/filter")
   PictureRequest<FilterSetting> getFilterSettings(@PathParam("id") String userId);

   /**
    * Same path as getFilterSettings(String); the PUT sends the given filter as the body.
    */
   @HttpPut("/user/{id}/filter")
   PictureRequest<retrofit2.o_2<Void>> updateFilterSettings(@PathParam("id") String userId, @BodyParam UserFilterSettingType filterSetting);

   @HttpGet
   PictureRequest<ApiIndex> getApiIndex(@DynamicUrl String url);

   @HttpGet("/platform-stats")
   PictureRequest<AppStats> getPlatformStats();

   /**
    * The result type parameter is Object, so callers must cast what they read.
    */
   @HttpGet
   Request<ApiResponse<Object>> getRaw(@DynamicUrl String url);

   /**
    * Pins version 4.0 in the Accept header, as the chat listings below do.
    */
   @HttpGet
   @StaticHeaders("Accept: application/json;version=4.0")
   Request<ApiResponse<SystemNotifications>> getSystemNotifications(@DynamicUrl String url);

   @HttpPost("/user-account/password-recovery-mail-token")
   PictureRequest<retrofit2.o_2<Void>> requestPasswordReset(@BodyParam ResetPasswordRequest request);

   @HttpPut
   Request<retrofit2.o_2<Void>> updateResourceByUrl(@DynamicUrl String url);

   /**
    * Both story listings pin version 2.1 in the Accept header.
    */
   @StaticHeaders("Accept: application/json;version=2.1")
   @HttpGet
   PictureRequest<ApiResponse<List<Story>>> getStories(@DynamicUrl String url);

   @StaticHeaders("Accept: application/json;version=2.1")
   @HttpGet("/user/{theuser}/stories/")
   PictureRequest<ApiResponse<List<Story>>> getUserStories(@PathParam("theuser") String userId, @QueryParam("owner") String owner, @QueryParams Map<String, String> query);

   /**
    * The path ends in a fixed 0 segment. The Content-Type header is taken per call from
    * contentType.
    */
   @HttpPut("/user/{theuser}/story/0")
   Request<Story> submitVerificationPicture(@PathParam("theuser") String userId, @BodyParam UploadBody body, @HeaderParam("Content-Type") String contentType);

   @HttpGet
   Request<ApiResponse<List<VoteFull>>> getVotes(@DynamicUrl String url);

   /**
    * Each map entry becomes a query parameter with an integer value.
    */
   @HttpGet
   Request<ApiResponse<List<VoteFull>>> getVotesFiltered(@DynamicUrl String url, @QueryParams Map<String, Integer> query);

   @HttpPut
   Request<ApiResponse<Vote>> updateVote(@DynamicUrl String url);

   @HttpPut
   PictureRequest<Darling> updateDarling(@DynamicUrl String url);

   @HttpPut
   Request<Darling> putDarling(@DynamicUrl String url);

   @HttpPut
   Request<retrofit2.o_2<Void>> putItem(@DynamicUrl String url);

   @HttpDelete
   Request<retrofit2.o_2<Void>> removeItem(@DynamicUrl String url);

   @HttpGet
   PictureRequest<ApiResponse<List<Darling>>> getDarlings(@DynamicUrl String url);

   @HttpGet
   Request<Darling> getDarlingItem(@DynamicUrl String url);

   @HttpGet
   PictureRequest<ApiResponse<List<User>>> getUsers(@DynamicUrl String url);

   @HttpGet("/user/{id}/darling/")
   PictureRequest<ApiResponse<List<Darling>>> getDarlingsOf(@PathParam("id") String userId, @QueryParams Map<String, String> query);

   @HttpGet("/user/{id}/darled/")
   PictureRequest<ApiResponse<List<Darling>>> getDarled(@PathParam("id") String userId, @QueryParams Map<String, String> query);

   @HttpGet("/user/{id}/profiles/")
   PictureRequest<ApiResponse<List<User>>> getProfiles(@PathParam("id") String userId, @QueryParams Map<String, String> query);

   @HttpGet
   @StaticHeaders("Accept: application/json;version=4.0")
   Request<ApiResponse<List<Chat>>> getChats(@DynamicUrl String url);

   /**
    * quantity is passed as a string query parameter.
    */
   @HttpGet("/user/{id}/chat/")
   @StaticHeaders("Accept: application/json;version=4.0")
   Request<ApiResponse<List<Chat>>> getChatsPage(@PathParam("id") String userId, @QueryParam("quantity") String quantity);

   @HttpGet
   @StaticHeaders("Accept: application/json;version=4.0")
   PictureRequest<ApiResponse<ArrayList<ChatMessage>>> getChatMessages(@DynamicUrl String url);

   @HttpGet
   @StaticHeaders("Accept: application/json;version=4.0")
   PictureRequest<ApiResponse<ArrayList<MyChatMessageResponse>>> getMyChatMessages(@DynamicUrl String url);

   @HttpPost
   Request<ChatMessage> sendChatMessage(@DynamicUrl String url, @BodyParam SendMessageRequest request);

   /**
    * Message removal is sent as PATCH with a body rather than as DELETE.
    */
   @HttpPatch
   Request<MyChatMessageResponse> removeMessage(@DynamicUrl String url, @BodyParam DeleteMessageRequest request);

   @HttpPut
   Request<Chat> updateChat(@DynamicUrl String url);

   /**
    * Overload of getFilterSettings, told apart only by the body argument. It posts the upload to
    * verification_picture and returns a Picture.
    */
   @HttpPost("/user/{theuser}/verification_picture")
   PictureRequest<Picture> getFilterSettings(@PathParam("theuser") String userId, @BodyParam UploadBody body);

   @HttpDelete("/user/{theuser}/picture/{id}")
   PictureRequest<retrofit2.o_2<Void>> deletePicture(@PathParam("theuser") String userId, @PathParam("id") String pictureId);

   @HttpDelete("/user/{theuser}/video/{id}")
   PictureRequest<retrofit2.o_2<Void>> deleteVideo(@PathParam("theuser") String userId, @PathParam("id") String videoId);

   /**
    * Several delete-by-url methods here differ only in name and return type.
    */
   @HttpDelete
   PictureRequest<retrofit2.o_2<Void>> deleteResource(@DynamicUrl String url);

   @HttpPost
   PictureRequest<retrofit2.o_2<Void>> postResource(@DynamicUrl String url);

   @HttpPut
   PictureRequest<retrofit2.o_2<Void>> replaceResource(@DynamicUrl String url);

   @HttpDelete
   Request<retrofit2.o_2<Void>> removeResource(@DynamicUrl String url);

   @HttpDelete
   PictureRequest<retrofit2.o_2<Void>> deleteItem(@DynamicUrl String url);

   @HttpDelete
   Request<retrofit2.o_2<Void>> deleteUserItem(@DynamicUrl String url);

   /**
    * The id list is the body and is sent in the order given.
    */
   @HttpPut("/user/{theuser}/picture/ordering")
   PictureRequest<retrofit2.o_2<Void>> updatePictureOrder(@PathParam("theuser") String userId, @BodyParam List<String> pictureIds);

   /**
    * Fixed 0 segment in the path, as with the story and video uploads.
    */
   @HttpPut("/user/{theuser}/picture/0")
   PictureRequest<Picture> updatePicture(@PathParam("theuser") String userId, @BodyParam UploadBody body);

   @HttpPut("/user/{theuser}/video/0")
   PictureRequest<Video> updateVideo(@PathParam("theuser") String userId, @BodyParam UploadBody body);

   @HttpPatch("/user/{theuser}/picture/{id}")
   PictureRequest<retrofit2.o_2<Void>> setMainPicture(@PathParam("theuser") String userId, @PathParam("id") String pictureId, @BodyParam MakeMainPictureRequest request);

   /**
    * Same PATCH path as patchUser; only the body type differs.
    */
   @HttpPatch("/user/{id}")
   PictureRequest<User> updateLocation(@PathParam("id") String userId, @BodyParam UserLocationRequest request);

   @HttpPatch("/user/{id}")
   PictureRequest<User> patchUser(@PathParam("id") String userId, @BodyParam com.google.gson.n_2 body);

   @HttpGet("/user/{id}/settings")
   @StaticHeaders("Accept: application/json;version=3.0")
   Request<Settings> getUserSettings(@PathParam("id") String userId);

   /**
    * Same PUT path as updateSettings; only the body differs. Unlike getUserSettings, neither pins
    * a version.
    */
   @HttpPut("/user/{id}/settings")
   Request<Settings> updateUserSettings(@PathParam("id") String userId, @BodyParam com.google.gson.n_2 body);

   @HttpPut("/user/{id}/settings")
   Request<Settings> updateSettings(@PathParam("id") String userId, @BodyParam SnoozeSettingRequest request);

   /**
    * userId fills {theuser} and instanceId fills {instance}. instanceType, between them in the
    * argument list, is the body.
    */
   @HttpPut("/user/{theuser}/app-instance/{instance}")
   Request<AppInstance> updateAppInstance(@PathParam("theuser") String userId, @BodyParam AppInstanceType instanceType, @PathParam("instance") String instanceId);

   @HttpDelete("/user/{id}")
   PictureRequest<retrofit2.o_2<Void>> deleteUser(@PathParam("id") String userId);

   /**
    * Every login parameter is passed through the query map.
    */
   @HttpGet("/login/check-facebook")
   PictureRequest<User> loginWithFacebook(@QueryParams Map<String, String> query);

   @HttpGet("/login/check-google")
   PictureRequest<User> loginWithGoogle(@QueryParams Map<String, String> query);

   /**
    * Sends both the request body and the query map.
    */
   @HttpPost("/login/check-own")
   Request<User> loginWithEmail(@BodyParam EmailLoginRequest request, @QueryParams Map<String, String> query);

   /**
    * Sign-up is a PUT to a fixed 0 user segment, with a body and a query map.
    */
   @HttpPut("/user/0")
   Request<User> signUpWithEmail(@BodyParam EmailSignupRequest request, @QueryParams Map<String, String> query);

   @HttpPut("/user/{theuser}/purchase-google/process")
   PictureRequest<retrofit2.o_2<Void>> processGooglePurchase(@PathParam("theuser") String userId, @BodyParam PurchaseGoogleRequest request);

   /**
    * Unlike processGooglePurchase, this is a POST with no body.
    */
   @HttpPost("/user/{theuser}/purchase-google/cancel")
   Request<retrofit2.o_2<Void>> cancelGooglePurchase(@PathParam("theuser") String userId);

   @HttpPut
   PictureRequest<retrofit2.o_2<Void>> reportItem(@DynamicUrl String url, @BodyParam UserReportRequest request);

   @HttpPut
   Request<retrofit2.o_2<Void>> reportUser(@DynamicUrl String url, @BodyParam UserReportRequest request);

   /**
    * Pins version 3.0 like getUserSettings. The POST carries query parameters and no body.
    */
   @StaticHeaders("Accept: application/json;version=3.0")
   @HttpPost
   Request<UserCheckin> postUserCheckin(@DynamicUrl String url, @QueryParams Map<String, String> query);

   @HttpPost("/user-account/{theuser}/confirm-mail-request")
   Request<retrofit2.o_2<Void>> requestMailConfirmation(@PathParam("theuser") String userId);
}
