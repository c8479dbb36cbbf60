/*
 * Maps Android layout resource ids to the binding objects that wrap an inflated view, as a
 * DataBinderMapper for the androidx data binding library. A static table turns each R.layout id
 * into a dense local index from 1 to 107. getDataBinder looks that index up, checks the root
 * view's tag against the expected "layout/<name>_0" string, and hands off to one of three helper
 * methods, each covering a run of indices and constructing the matching binding class. getLayoutId
 * goes the other way, from a tag string back to an R.layout id by reflection, and
 * collectDependencies adds the library's base adapters mapper. The only state is the static table,
 * filled once when the class loads and only read after that.
 */
package de.garlania.almerioV2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.garlania.yocutiegoogle.R;

import app.databinding.AboutMeBinding;
import app.databinding.AddNewStoryBindingImpl;
import app.databinding.BaseUrlBindingImpl;
import app.databinding.BodyTypeBindingImpl;
import app.databinding.ChatBindingImpl;
import app.databinding.ProfileMultilineEditBinding;
import app.databinding.NicknameEditBindingImpl;
import app.databinding.SinglelineEditBindingImpl;
import app.databinding.EmailLoginBindingImpl;
import app.databinding.EmailRegistrationActivityBinding;
import app.databinding.ForgotPasswordBindingImpl;
import app.databinding.HeightActivityBindingImpl;
import app.databinding.ActivityInviteFriendsBinding;
import app.databinding.ActivityIsolatedProfileBinding;
import app.databinding.JobActivityBindingImpl;
import app.databinding.LocationPermissionBindingImpl;
import app.databinding.LoginViewBindingImpl;
import app.databinding.MainBinding;
import app.databinding.MatchBindingImpl;
import app.databinding.PersonalizedAdsQuestionBindingImpl;
import app.databinding.PremiumPayBindingImpl;
import app.databinding.UserProfileBindingImpl;
import app.databinding.ActivityProfilePicturesBindingImpl;
import app.databinding.ProfilePicturesSectionBindingImpl;
import app.databinding.ProfileVideoBindingImpl;
import app.databinding.ProfileWaitingVideoBindingImpl;
import app.databinding.ActivityReportOtherBinding;
import app.databinding.ReportOtherStoryBinding;
import app.databinding.ResendEmailBindingImpl;
import app.databinding.SearchFilterActivityBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.NotificationSettingsBindingImpl;
import app.databinding.SettingsPrivacyBindingImpl;
import app.databinding.StoriesLikesBindingImpl;
import app.databinding.SwipeImageBindingImpl;
import app.databinding.UploadPictureBindingImpl;
import app.databinding.VerificationPictureBindingImpl;
import app.databinding.VideoRecordingBindingImpl;
import app.databinding.ToolbarWebViewBindingImpl;
import app.databinding.NativeBrowseAdBinding;
import app.databinding.AdUnifiedStoryBindingImpl;
import app.databinding.TimerPremiumBindingImpl;
import app.databinding.LinearLayoutBindingImpl;
import app.databinding.BirthdateBinding;
import app.databinding.BrowseBinding;
import app.databinding.ChatsBindingImpl;
import app.databinding.CutiesBindingImpl;
import app.databinding.EmailInputBindingImpl;
import app.databinding.GenderLookingInputBindingImpl;
import app.databinding.NickNameInputBindingImpl;
import app.databinding.NotificationsFragmentBindingImpl;
import app.databinding.PasswordInputEmailBindingImpl;
import app.databinding.StoriesBinding;
import app.databinding.PlayVideoBindingImpl;
import app.databinding.ProfileBannerAdsBindingImpl;
import app.databinding.SimpleLayoutBindingImpl;
import app.databinding.ChatDialogBindingImpl;
import app.databinding.DarlingItemBindingImpl;
import app.databinding.AgeRangeBindingImpl;
import app.databinding.DistanceFilterBindingImpl;
import app.databinding.ExpandableOptionBindingImpl;
import app.databinding.ProfileBindingImpl;
import app.databinding.ProfileBrowseBindingImpl;
import app.databinding.NotificationStoryLikesBindingImpl;
import app.databinding.NotificationItemBindingImpl;
import app.databinding.NotificationItemBinding;
import app.databinding.ProfileValueItemBindingImpl;
import app.databinding.BirthDateItemBindingImpl;
import app.databinding.GenderSelectBindingImpl;
import app.databinding.ProfileInfoRowBindingImpl;
import app.databinding.GenderEditBinding;
import app.databinding.SettingsItemBindingImpl;
import app.databinding.ValueRowBindingImpl;
import app.databinding.IconTitleBindingImpl;
import app.databinding.TextInputBindingImpl;
import app.databinding.ValueRowBinding;
import app.databinding.OnePictureBindingImpl;
import app.databinding.ShowAdBindingImpl;
import app.databinding.CameraControlsBinding;
import app.databinding.ChatTopBarBindingImpl;
import app.databinding.ViewEmptyBrowseBindingImpl;
import app.databinding.ProfileTopNavigationBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.ViewLoginButtonsBindingImpl;
import app.databinding.RegisteredItemsBindingImpl;
import app.databinding.MenuBindingImpl;
import app.databinding.NativeAdBindingImpl;
import app.databinding.ViewNativeStoryAdBindingImpl;
import app.databinding.LinearLayoutItemBindingImpl;
import app.databinding.LinearLayoutPanelBindingImpl;
import app.databinding.NotificationSettingsTabBindingImpl;
import app.databinding.ProfilePicturesBindingImpl;
import app.databinding.ProfileInfoBindingImpl;
import app.databinding.ProfileReportBindingImpl;
import app.databinding.ProfileVideosBindingImpl;
import app.databinding.RecordVideoNavBinding;
import app.databinding.ProfileTopBindingImpl;
import app.databinding.VerificationBindingImpl;
import app.databinding.PremiumBindingImpl;
import app.databinding.ProfileTabBindingImpl;
import app.databinding.ViewSingleProfileToolbarBindingImpl;
import app.databinding.ProfileVerificationBindingImpl;
import databinding.ViewStoriesBindingImpl;
import app.databinding.TopViewBinding;
import app.databinding.PlayVideoTopNavigationBinding;
import app.databinding.YoViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances hold no fields of their own, and every lookup reads the shared static table, so any
 * number of instances give the same answers. Each layout needs two matching entries to be bound
 * here: a put in the static block and a case with the same index in the helper that owns that
 * index's block.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are local indices. SparseIntArray.get returns 0 for
   * a key that was never put, so 0 has to mean "not a layout of this mapper", and the indices
   * therefore start at 1. The capacity of 107 equals the number of puts below, so the array is
   * sized for all of them from the start.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(107);

  static {
    // Entries run in name order with consecutive indices. Adding a layout in the middle of that
    // order would shift every later index, and every shifted index would also need its case label
    // changed in the helpers. Appending at 108 leaves all existing pairs untouched.
    layoutIds.put(R.layout.activity_about_me, 1);
    layoutIds.put(R.layout.activity_add_new_story, 2);
    layoutIds.put(R.layout.activity_base_url, 3);
    layoutIds.put(R.layout.activity_bodytype, 4);
    layoutIds.put(R.layout.activity_chat, 5);
    layoutIds.put(R.layout.activity_edit_multiline, 6);
    layoutIds.put(R.layout.activity_edit_nickname, 7);
    layoutIds.put(R.layout.activity_edit_singleline, 8);
    layoutIds.put(R.layout.activity_email_login, 9);
    layoutIds.put(R.layout.activity_email_registration, 10);
    layoutIds.put(R.layout.activity_forgot_password, 11);
    layoutIds.put(R.layout.activity_height, 12);
    layoutIds.put(R.layout.activity_invite_friends, 13);
    layoutIds.put(R.layout.activity_isolated_profile, 14);
    layoutIds.put(R.layout.activity_job, 15);
    layoutIds.put(R.layout.activity_location_permission, 16);
    layoutIds.put(R.layout.activity_login, 17);
    layoutIds.put(R.layout.activity_main, 18);
    layoutIds.put(R.layout.activity_match, 19);
    layoutIds.put(R.layout.activity_personalized_ads_question, 20);
    layoutIds.put(R.layout.activity_premium_pay, 21);
    layoutIds.put(R.layout.activity_profile, 22);
    layoutIds.put(R.layout.activity_profile_pictures, 23);
    layoutIds.put(R.layout.activity_profile_pictures_sections, 24);
    layoutIds.put(R.layout.activity_profile_video, 25);
    layoutIds.put(R.layout.activity_profile_waiting_video, 26);
    layoutIds.put(R.layout.activity_report_other, 27);
    layoutIds.put(R.layout.activity_report_stories_other, 28);
    layoutIds.put(R.layout.activity_resend_email, 29);
    layoutIds.put(R.layout.activity_search_filter, 30);
    layoutIds.put(R.layout.activity_settings, 31);
    layoutIds.put(R.layout.activity_settings_notifications, 32);
    layoutIds.put(R.layout.activity_settings_privacy, 33);
    layoutIds.put(R.layout.activity_story_likes, 34);
    layoutIds.put(R.layout.activity_swipe_tutorial, 35);
    layoutIds.put(R.layout.activity_upload_picture, 36);
    layoutIds.put(R.layout.activity_verification_picture, 37);
    layoutIds.put(R.layout.activity_video_recording, 38);
    layoutIds.put(R.layout.activity_web_view, 39);
    // The two ad layouts at 40 and 41 come directly after the activity layouts because of name
    // order. They are still handled in the first block, since (41 - 1) / 50 = 0.
    layoutIds.put(R.layout.ad_unified_browse, 40);
    layoutIds.put(R.layout.ad_unified_story, 41);
    layoutIds.put(R.layout.cuties_premium, 42);
    layoutIds.put(R.layout.empty_view_cuties, 43);
    // Indices 44 to 53 are the fragment layouts. Their cases are split across two helpers: 44 to
    // 50 are in createBinding1To50, and 51 to 53 are in createBinding51To100.
    layoutIds.put(R.layout.fragment_birthdate_input, 44);
    layoutIds.put(R.layout.fragment_browse, 45);
    layoutIds.put(R.layout.fragment_chats, 46);
    layoutIds.put(R.layout.fragment_cuties, 47);
    layoutIds.put(R.layout.fragment_email_input, 48);
    layoutIds.put(R.layout.fragment_looking_gander_input, 49);
    // Index 50 is the last one in the first block, because (50 - 1) / 50 = 0. The next entry
    // starts the second block.
    layoutIds.put(R.layout.fragment_nickname_input, 50);
    // Index 51 gives (51 - 1) / 50 = 1, so fragment_notifications is routed to
    // createBinding51To100 and not to the first helper.
    layoutIds.put(R.layout.fragment_notifications, 51);
    layoutIds.put(R.layout.fragment_password_input, 52);
    layoutIds.put(R.layout.fragment_stories, 53);
    layoutIds.put(R.layout.fragment_video_play, 54);
    // Indices 55 to 76 are the item layouts, which are handled as single-root bindings in the
    // second helper.
    layoutIds.put(R.layout.item_banner_ads, 55);
    layoutIds.put(R.layout.item_button, 56);
    layoutIds.put(R.layout.item_chats, 57);
    layoutIds.put(R.layout.item_cuties, 58);
    layoutIds.put(R.layout.item_filter_age, 59);
    layoutIds.put(R.layout.item_filter_distance, 60);
    layoutIds.put(R.layout.item_filter_other, 61);
    layoutIds.put(R.layout.item_isolated_profile, 62);
    layoutIds.put(R.layout.item_main_profile, 63);
    layoutIds.put(R.layout.item_notifications_story_likes, 64);
    layoutIds.put(R.layout.item_notifications_system, 65);
    layoutIds.put(R.layout.item_notifications_user, 66);
    layoutIds.put(R.layout.item_profile_edit_about, 67);
    layoutIds.put(R.layout.item_profile_edit_birthdate, 68);
    layoutIds.put(R.layout.item_profile_edit_boolean, 69);
    layoutIds.put(R.layout.item_profile_edit_default, 70);
    layoutIds.put(R.layout.item_profile_edit_gender, 71);
    layoutIds.put(R.layout.item_profile_edit_looking_for, 72);
    layoutIds.put(R.layout.item_profile_edit_optional, 73);
    layoutIds.put(R.layout.item_profile_edit_verified, 74);
    layoutIds.put(R.layout.item_text_input, 75);
    layoutIds.put(R.layout.item_user_registred, 76);
    layoutIds.put(R.layout.one_view_profile_image, 77);
    layoutIds.put(R.layout.rewarded_ad_view_cuties, 78);
    layoutIds.put(R.layout.video_record_buttons_layout, 79);
    layoutIds.put(R.layout.view_chat_top_bar, 80);
    layoutIds.put(R.layout.view_empty_browse, 81);
    layoutIds.put(R.layout.view_isolated_profile_toolbar, 82);
    layoutIds.put(R.layout.view_login, 83);
    layoutIds.put(R.layout.view_login_buttons, 84);
    layoutIds.put(R.layout.view_login_registred, 85);
    layoutIds.put(R.layout.view_menu, 86);
    layoutIds.put(R.layout.view_native_browse_ad, 87);
    layoutIds.put(R.layout.view_native_story_ad, 88);
    layoutIds.put(R.layout.view_no_likes, 89);
    layoutIds.put(R.layout.view_no_stories, 90);
    layoutIds.put(R.layout.view_notification_settings_tab, 91);
    // Indices 92 to 96 are the five layouts that also appear in the View[] overload of
    // getDataBinder. Their binding constructors take an array of root views, not a single view.
    layoutIds.put(R.layout.view_profile_image, 92);
    layoutIds.put(R.layout.view_profile_info, 93);
    layoutIds.put(R.layout.view_profile_pictures, 94);
    layoutIds.put(R.layout.view_profile_report, 95);
    layoutIds.put(R.layout.view_profile_videos, 96);
    layoutIds.put(R.layout.view_record_video_toolbar, 97);
    layoutIds.put(R.layout.view_single_profile_image, 98);
    layoutIds.put(R.layout.view_single_profile_in_process_verification, 99);
    // Index 100 is the last one in the second block, because (100 - 1) / 50 = 1.
    layoutIds.put(R.layout.view_single_profile_premium, 100);
    // Index 101 gives (101 - 1) / 50 = 2, so this and the later entries are handled by
    // createBinding101To107.
    layoutIds.put(R.layout.view_single_profile_tab, 101);
    layoutIds.put(R.layout.view_single_profile_toolbar, 102);
    layoutIds.put(R.layout.view_single_profile_verification, 103);
    layoutIds.put(R.layout.view_stories, 104);
    layoutIds.put(R.layout.view_top_bar, 105);
    layoutIds.put(R.layout.view_video_play_toolbar, 106);
    // Index 107 is the highest one and matches the table's capacity. An index of 108 or more would
    // still fall into block 2, up to (150 - 1) / 50 = 2, but would need its own case in the third
    // helper.
    layoutIds.put(R.layout.view_yo, 107);
  }

  /**
   * Builds the binding for local indices 1 to 50 by switching on the index. Within each case, the
   * tag is compared by calling equals on the string literal. A tag of any type can therefore be
   * passed without a cast, and a tag that is not a String never matches and leads to the
   * exception. The tag is non-null here because getDataBinder has already rejected null.
   */
  private final ViewDataBinding createBinding1To50(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 1: {
        // The tag must equal this exact string. Any other value fails, including the same layout
        // name with a different suffix, and the exception below is thrown instead of a binding
        // being built from views it was not made for.
        if ("layout/activity_about_me_0".equals(tag)) {
          return new AboutMeBinding(bindingComponent, view);
        }
        // The message includes the tag that was received. A view inflated from one layout but
        // looked up under another layout's id shows here which layout it actually came from.
        throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_add_new_story_0".equals(tag)) {
          return new AddNewStoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_new_story is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_base_url_0".equals(tag)) {
          return new BaseUrlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_url is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_bodytype_0".equals(tag)) {
          return new BodyTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bodytype is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ChatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      // Class names here do not follow the layout names. The pairing in each case is the only
      // record of which binding class a layout gets, so renaming a layout or a class means editing
      // that pairing.
      case 6: {
        if ("layout/activity_edit_multiline_0".equals(tag)) {
          return new ProfileMultilineEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_multiline is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_edit_nickname_0".equals(tag)) {
          return new NicknameEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_nickname is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_edit_singleline_0".equals(tag)) {
          return new SinglelineEditBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_singleline is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_email_login_0".equals(tag)) {
          return new EmailLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_login is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_email_registration_0".equals(tag)) {
          return new EmailRegistrationActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_registration is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ForgotPasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_height_0".equals(tag)) {
          return new HeightActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_height is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_invite_friends_0".equals(tag)) {
          return new ActivityInviteFriendsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_friends is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_isolated_profile_0".equals(tag)) {
          return new ActivityIsolatedProfileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_isolated_profile is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_job_0".equals(tag)) {
          return new JobActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_job is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_location_permission_0".equals(tag)) {
          return new LocationPermissionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_permission is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_login_0".equals(tag)) {
          // activity_login gets LoginViewBindingImpl, while view_login at index 83 gets the
          // separate LoginBindingImpl. Swapping the two would attach each binding to the other
          // layout's views.
          return new LoginViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_match_0".equals(tag)) {
          return new MatchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_match is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_personalized_ads_question_0".equals(tag)) {
          return new PersonalizedAdsQuestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personalized_ads_question is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_premium_pay_0".equals(tag)) {
          return new PremiumPayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_premium_pay is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new UserProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_profile_pictures_0".equals(tag)) {
          return new ActivityProfilePicturesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_pictures is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_profile_pictures_sections_0".equals(tag)) {
          return new ProfilePicturesSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_pictures_sections is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_profile_video_0".equals(tag)) {
          return new ProfileVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_video is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_profile_waiting_video_0".equals(tag)) {
          return new ProfileWaitingVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_waiting_video is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_report_other_0".equals(tag)) {
          return new ActivityReportOtherBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_other is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_report_stories_other_0".equals(tag)) {
          return new ReportOtherStoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_stories_other is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_resend_email_0".equals(tag)) {
          return new ResendEmailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_resend_email is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_search_filter_0".equals(tag)) {
          return new SearchFilterActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_filter is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new SettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_settings_notifications_0".equals(tag)) {
          return new NotificationSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_notifications is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_settings_privacy_0".equals(tag)) {
          return new SettingsPrivacyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_privacy is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_story_likes_0".equals(tag)) {
          return new StoriesLikesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_story_likes is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_swipe_tutorial_0".equals(tag)) {
          return new SwipeImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_swipe_tutorial is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_upload_picture_0".equals(tag)) {
          return new UploadPictureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_picture is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_verification_picture_0".equals(tag)) {
          return new VerificationPictureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_verification_picture is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_video_recording_0".equals(tag)) {
          return new VideoRecordingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_recording is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ToolbarWebViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/ad_unified_browse_0".equals(tag)) {
          return new NativeBrowseAdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ad_unified_browse is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/ad_unified_story_0".equals(tag)) {
          return new AdUnifiedStoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ad_unified_story is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/cuties_premium_0".equals(tag)) {
          return new TimerPremiumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cuties_premium is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/empty_view_cuties_0".equals(tag)) {
          // empty_view_cuties gets LinearLayoutBindingImpl. The similarly named
          // LinearLayoutItemBindingImpl and LinearLayoutPanelBindingImpl belong to indices 89 and
          // 90, so each class is tied to one particular empty-state layout.
          return new LinearLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_view_cuties is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_birthdate_input_0".equals(tag)) {
          return new BirthdateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_birthdate_input is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_browse_0".equals(tag)) {
          return new BrowseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_browse is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_chats_0".equals(tag)) {
          return new ChatsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chats is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_cuties_0".equals(tag)) {
          return new CutiesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cuties is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_email_input_0".equals(tag)) {
          return new EmailInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_input is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/fragment_looking_gander_input_0".equals(tag)) {
          return new GenderLookingInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_looking_gander_input is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/fragment_nickname_input_0".equals(tag)) {
          return new NickNameInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nickname_input is invalid. Received: " + tag);
      }
    }
    // The end is reached only when the index matches none of the cases 1 to 50. getDataBinder
    // passes only indices from block 0, so that call path does not reach this line.
    return null;
  }

  /**
   * Builds the binding for local indices 51 to 100 in the same way as the first helper. It differs
   * in five cases, 92 to 96, which wrap the single root view in a one-element array for
   * constructors that take View[].
   */
  private final ViewDataBinding createBinding51To100(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 51: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new NotificationsFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/fragment_password_input_0".equals(tag)) {
          return new PasswordInputEmailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_input is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/fragment_stories_0".equals(tag)) {
          return new StoriesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stories is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/fragment_video_play_0".equals(tag)) {
          return new PlayVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_play is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/item_banner_ads_0".equals(tag)) {
          return new ProfileBannerAdsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_banner_ads is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/item_button_0".equals(tag)) {
          return new SimpleLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_button is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/item_chats_0".equals(tag)) {
          return new ChatDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chats is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/item_cuties_0".equals(tag)) {
          return new DarlingItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_cuties is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/item_filter_age_0".equals(tag)) {
          return new AgeRangeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_age is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/item_filter_distance_0".equals(tag)) {
          return new DistanceFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_distance is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/item_filter_other_0".equals(tag)) {
          return new ExpandableOptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_other is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/item_isolated_profile_0".equals(tag)) {
          return new ProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_isolated_profile is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/item_main_profile_0".equals(tag)) {
          return new ProfileBrowseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_main_profile is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/item_notifications_story_likes_0".equals(tag)) {
          return new NotificationStoryLikesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notifications_story_likes is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/item_notifications_system_0".equals(tag)) {
          // item_notifications_system gets NotificationItemBindingImpl, and
          // item_notifications_user at index 66 gets NotificationItemBinding. The two classes
          // differ only by the Impl suffix, so the suffix alone decides which layout is bound.
          return new NotificationItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notifications_system is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/item_notifications_user_0".equals(tag)) {
          return new NotificationItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notifications_user is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/item_profile_edit_about_0".equals(tag)) {
          return new ProfileValueItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_edit_about is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/item_profile_edit_birthdate_0".equals(tag)) {
          return new BirthDateItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_edit_birthdate is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/item_profile_edit_boolean_0".equals(tag)) {
          return new GenderSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_edit_boolean is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/item_profile_edit_default_0".equals(tag)) {
          return new ProfileInfoRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_edit_default is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/item_profile_edit_gender_0".equals(tag)) {
          return new GenderEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_edit_gender is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/item_profile_edit_looking_for_0".equals(tag)) {
          return new SettingsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_edit_looking_for is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/item_profile_edit_optional_0".equals(tag)) {
          // item_profile_edit_optional gets ValueRowBindingImpl, while item_user_registred at
          // index 76 gets ValueRowBinding. Here too, only the suffix tells the two apart.
          return new ValueRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_edit_optional is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/item_profile_edit_verified_0".equals(tag)) {
          return new IconTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_edit_verified is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/item_text_input_0".equals(tag)) {
          return new TextInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_input is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/item_user_registred_0".equals(tag)) {
          return new ValueRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_registred is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/one_view_profile_image_0".equals(tag)) {
          return new OnePictureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for one_view_profile_image is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/rewarded_ad_view_cuties_0".equals(tag)) {
          return new ShowAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rewarded_ad_view_cuties is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/video_record_buttons_layout_0".equals(tag)) {
          return new CameraControlsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_record_buttons_layout is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/view_chat_top_bar_0".equals(tag)) {
          return new ChatTopBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_chat_top_bar is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/view_empty_browse_0".equals(tag)) {
          return new ViewEmptyBrowseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_browse is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/view_isolated_profile_toolbar_0".equals(tag)) {
          return new ProfileTopNavigationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_isolated_profile_toolbar is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/view_login_0".equals(tag)) {
          return new LoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_login is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/view_login_buttons_0".equals(tag)) {
          return new ViewLoginButtonsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_login_buttons is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/view_login_registred_0".equals(tag)) {
          return new RegisteredItemsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_login_registred is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/view_menu_0".equals(tag)) {
          return new MenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_menu is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/view_native_browse_ad_0".equals(tag)) {
          return new NativeAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_native_browse_ad is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/view_native_story_ad_0".equals(tag)) {
          return new ViewNativeStoryAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_native_story_ad is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/view_no_likes_0".equals(tag)) {
          return new LinearLayoutItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_no_likes is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/view_no_stories_0".equals(tag)) {
          return new LinearLayoutPanelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_no_stories is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/view_notification_settings_tab_0".equals(tag)) {
          return new NotificationSettingsTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_notification_settings_tab is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/view_profile_image_0".equals(tag)) {
          // Passing a one-element array lets the same View[] constructor serve this single-root
          // path and the multi-root overload. For example, view_profile_image inflated with one
          // root gives new View[]{view} with length 1.
          return new ProfilePicturesBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_profile_image is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/view_profile_info_0".equals(tag)) {
          return new ProfileInfoBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_profile_info is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/view_profile_pictures_0".equals(tag)) {
          // Index 94 constructs ProfilePicturesBindingImpl, the same class as index 92. A change
          // to that class affects both view_profile_image and view_profile_pictures.
          return new ProfilePicturesBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_profile_pictures is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/view_profile_report_0".equals(tag)) {
          return new ProfileReportBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_profile_report is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/view_profile_videos_0".equals(tag)) {
          return new ProfileVideosBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_profile_videos is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/view_record_video_toolbar_0".equals(tag)) {
          return new RecordVideoNavBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_record_video_toolbar is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/view_single_profile_image_0".equals(tag)) {
          return new ProfileTopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_single_profile_image is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/view_single_profile_in_process_verification_0".equals(tag)) {
          return new VerificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_single_profile_in_process_verification is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/view_single_profile_premium_0".equals(tag)) {
          return new PremiumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_single_profile_premium is invalid. Received: " + tag);
      }
    }
    // As in the first helper, getDataBinder passes only indices 51 to 100 here, so this null is
    // not reached from that method.
    return null;
  }

  /**
   * Builds the binding for local indices 101 to 107. Block 2 covers indices up to 150, so new
   * layouts numbered 108 to 150 belong here as new cases. Past 150, a further helper and a block
   * == 3 branch in getDataBinder would be needed.
   */
  private final ViewDataBinding createBinding101To107(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 101: {
        if ("layout/view_single_profile_tab_0".equals(tag)) {
          return new ProfileTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_single_profile_tab is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/view_single_profile_toolbar_0".equals(tag)) {
          return new ViewSingleProfileToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_single_profile_toolbar is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/view_single_profile_verification_0".equals(tag)) {
          return new ProfileVerificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_single_profile_verification is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/view_stories_0".equals(tag)) {
          // ViewStoriesBindingImpl is imported from the databinding package. All the other binding
          // classes come from app.databinding.
          return new ViewStoriesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stories is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/view_top_bar_0".equals(tag)) {
          return new TopViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_top_bar is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/view_video_play_toolbar_0".equals(tag)) {
          return new PlayVideoTopNavigationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_video_play_toolbar is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/view_yo_0".equals(tag)) {
          return new YoViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_yo is invalid. Received: " + tag);
      }
    }
    // With cases 101 to 107 all present, getDataBinder never calls this helper with an index that
    // ends up here.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is created fresh on each call, with a capacity of 1 for the single mapper it holds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only dependency listed is the mapper shipped with the androidx data binding library for
    // its base adapters. Layouts known to any other mapper are not reached through this list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Gives the R.layout id for a root tag "layout/<name>_0" of a layout listed here, and 0 for any
   * other tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Rejects null and any tag without both markers before any reflection runs. For example,
    // "view_yo" or "layout/view_yo" return 0 here. The shortest tag that passes is "layout/_0", 9
    // characters, so the substring bounds below never cross.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Strips the 7-character "layout/" prefix and the 2-character "_0" suffix. For
      // "layout/view_yo_0", which is 16 characters long, substring(7, 14) gives "view_yo". That
      // name is then read as a static field of R.layout, which is why the receiver passed to
      // getInt is null.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A matching R.layout field can exist for a layout that has no entry in layoutIds. In that
      // case get returns 0 and the method returns 0 as well, so only the 107 mapped layouts
      // produce a non-zero result.
      return layoutIds.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // Both an unknown field name and a field that cannot be read end here. "layout/_0" asks for
      // the field "", which is not found, and so gives 0 like any malformed tag.
      return 0;
    }
  }

  /**
   * The bindings compare variable ids as plain numbers and no BR class names them, so there is no
   * name to give.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, including zero and negative ids.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Returns 0 for a layout id that was never put into the table, which marks the layout as not
    // handled here.
    int localizedLayoutId = layoutIds.get(layoutId);
    // An unmapped layout skips the tag check entirely and falls through to return null. The
    // binding is then left to whatever other mapper knows that layout.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be mapped. A mapped layout whose root
      // has no tag fails here with a RuntimeException, so every helper receives a non-null tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 per helper method
      int block = (localizedLayoutId - 1) / 50;
      // Worked values: index 50 gives 49 / 50 = 0, index 51 gives 50 / 50 = 1, and index 107 gives
      // 106 / 50 = 2. The three branches are checked in order, and any other block value skips all
      // three.
      if (block == 0) {
        return createBinding1To50(bindingComponent, view, localizedLayoutId, tag);
      }
      if (block == 1) {
        return createBinding51To100(bindingComponent, view, localizedLayoutId, tag);
      }
      if (block == 2) {
        return createBinding101To107(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unmapped layout id. With indices no higher than 107 the block is at most 2,
    // so a mapped layout never reaches this line.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns null for a missing or empty array before views[0] is touched, so an empty array
    // cannot raise an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Looks up the index in the same table as the single-view overload, so unknown layout ids give
    // 0 and fall through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read and checked. The tags of the other views in the array
      // are not examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only indices 92 to 96 have cases here, and they pass the whole array to the same
      // constructors the single-view path uses. Any other mapped layout that reaches this overload
      // matches no case and returns null, even though the single-view overload handles it.
      switch(localizedLayoutId) {
        case 92: {
          if ("layout/view_profile_image_0".equals(tag)) {
            return new ProfilePicturesBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_profile_image is invalid. Received: " + tag);
        }
        case 93: {
          if ("layout/view_profile_info_0".equals(tag)) {
            return new ProfileInfoBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_profile_info is invalid. Received: " + tag);
        }
        case 94: {
          if ("layout/view_profile_pictures_0".equals(tag)) {
            return new ProfilePicturesBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_profile_pictures is invalid. Received: " + tag);
        }
        case 95: {
          if ("layout/view_profile_report_0".equals(tag)) {
            return new ProfileReportBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_profile_report is invalid. Received: " + tag);
        }
        case 96: {
          if ("layout/view_profile_videos_0".equals(tag)) {
            return new ProfileVideosBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_profile_videos is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unmapped layout id, or for a mapped layout outside 92 to 96.
    return null;
  }
}
