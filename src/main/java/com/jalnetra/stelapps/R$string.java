/*
 * Maps each named string resource to the integer ID that Android's Resources lookups, such as
 * Context.getString(int) or Resources.getString(int), take as their key. The class has only public
 * static final int fields and no methods, so callers read the constants directly and nothing here
 * changes at run time. The values are ordered by field name, not by where a field is declared:
 * they start at 2131492864 and rise by one per name, so the 206 fields fill 2131492864 through
 * 2131493069. A lookup returns the intended text only while these numbers agree with the resource
 * table shipped with the code.
 */
package com.jalnetra.stelapps;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that reads it
 * rather than loading it from here. If a number in this class changes, callers compiled earlier
 * keep the old number until they are compiled again, and can then fetch the wrong string or fail
 * to find one.
 */
public final class R$string {
    /**
     * Lowest ID in the class; each later name adds one, so abc_action_bar_up_description is
     * 2131492864 + 1 = 2131492865.
     */
    public static final int abc_action_bar_home_description = 2131492864;
    public static final int abc_action_bar_up_description = 2131492865;
    public static final int abc_action_menu_overflow_description = 2131492866;
    public static final int abc_action_mode_done = 2131492867;
    public static final int abc_activity_chooser_view_see_all = 2131492868;
    public static final int abc_activitychooserview_choose_application = 2131492869;
    public static final int abc_searchview_description_clear = 2131492870;
    public static final int abc_searchview_description_query = 2131492871;
    public static final int abc_searchview_description_search = 2131492872;
    public static final int abc_searchview_description_submit = 2131492873;
    public static final int abc_searchview_description_voice = 2131492874;
    /**
     * Declared above share_with yet numbered one higher (2131492876 against 2131492875), because
     * numbering follows name order and "share_with" sorts ahead of "share_with_application". The
     * order of declarations carries no meaning, so code must refer to fields by name, never by
     * their position in this class.
     */
    public static final int abc_shareactionprovider_share_with_application = 2131492876;
    public static final int abc_shareactionprovider_share_with = 2131492875;
    /**
     * Is 2131492864 + 13 because the thirteen abc_ names all sort before "accept".
     */
    public static final int accept = 2131492877;
    public static final int action_help = 2131492878;
    public static final int action_info = 2131492879;
    public static final int action_newsletter = 2131492880;
    public static final int action_settings = 2131492881;
    public static final int action_share = 2131492882;
    public static final int alert_connection_error = 2131492883;
    public static final int app_id = 2131492884;
    public static final int app_name = 2131492885;
    public static final int apprater_nothanks = 2131492886;
    public static final int apprater_rate = 2131492887;
    public static final int apprater_remindmelater = 2131492888;
    public static final int apprater_text = 2131492889;
    public static final int apprater_title = 2131492890;
    /**
     * Names sharing a prefix get a contiguous run, here 2131492891 through 2131492943 for the 53
     * apptentive_ entries. The run follows from name order alone, so adding or removing a name
     * that sorts earlier would move it; membership should be tested by name, not by a numeric
     * range.
     */
    public static final int apptentive_about_description = 2131492891;
    public static final int apptentive_about_description_link = 2131492892;
    public static final int apptentive_about_privacy = 2131492893;
    public static final int apptentive_about_privacy_link = 2131492894;
    public static final int apptentive_about_title = 2131492895;
    public static final int apptentive_developer = 2131492896;
    public static final int apptentive_dialog_email_validation_failed_body = 2131492897;
    public static final int apptentive_dialog_email_validation_failed_title = 2131492898;
    public static final int apptentive_do_you_love_this_app = 2131492899;
    public static final int apptentive_edittext_hint_email = 2131492900;
    public static final int apptentive_edittext_hint_email_required = 2131492901;
    public static final int apptentive_give_feedback = 2131492902;
    public static final int apptentive_intro_dialog_body = 2131492903;
    public static final int apptentive_intro_dialog_edittext_hint = 2131492904;
    public static final int apptentive_intro_dialog_title_default = 2131492905;
    public static final int apptentive_intro_dialog_title_no_love = 2131492906;
    public static final int apptentive_message_auto_body_manual = 2131492907;
    public static final int apptentive_message_auto_body_no_love = 2131492908;
    public static final int apptentive_message_center_attachment_title = 2131492909;
    public static final int apptentive_message_center_compose_hint = 2131492910;
    public static final int apptentive_message_center_title = 2131492911;
    public static final int apptentive_message_sent_timestamp_format = 2131492912;
    public static final int apptentive_no = 2131492913;
    public static final int apptentive_no_thanks = 2131492914;
    /**
     * A different resource from the plain ok field (2131493039) even though the names end alike;
     * using one in place of the other changes which text appears.
     */
    public static final int apptentive_ok = 2131492915;
    public static final int apptentive_oops = 2131492916;
    public static final int apptentive_optional = 2131492917;
    public static final int apptentive_powered_by_apptentive = 2131492918;
    public static final int apptentive_rate_this_app = 2131492919;
    public static final int apptentive_rating_error = 2131492920;
    public static final int apptentive_rating_message_fs = 2131492921;
    public static final int apptentive_rating_provider_no_amazon_appstore = 2131492922;
    public static final int apptentive_rating_provider_no_google_play = 2131492923;
    public static final int apptentive_rating_provider_no_mikandi = 2131492924;
    public static final int apptentive_rating_remind = 2131492925;
    public static final int apptentive_required = 2131492926;
    public static final int apptentive_send = 2131492927;
    public static final int apptentive_sending = 2131492928;
    public static final int apptentive_skip = 2131492929;
    public static final int apptentive_survey_header = 2131492930;
    public static final int apptentive_survey_send_response = 2131492931;
    public static final int apptentive_survey_singleline_hint = 2131492932;
    public static final int apptentive_thank_you = 2131492933;
    public static final int apptentive_thank_you_dialog_body = 2131492934;
    public static final int apptentive_thank_you_dialog_body_message_center_disabled = 2131492935;
    public static final int apptentive_thank_you_dialog_body_message_center_disabled_email_required = 2131492936;
    public static final int apptentive_thank_you_dialog_close = 2131492937;
    public static final int apptentive_thank_you_dialog_view_messages = 2131492938;
    public static final int apptentive_thanks = 2131492939;
    public static final int apptentive_version = 2131492940;
    public static final int apptentive_were_sorry = 2131492941;
    public static final int apptentive_yes = 2131492942;
    public static final int apptentive_you = 2131492943;
    /**
     * Month abbreviations are numbered by name, not by calendar order: april_shortened is
     * 2131492944 and august_shortened 2131492945, while january_shortened (2131493011) is followed
     * directly by july_shortened (2131493012). A month number therefore cannot be turned into its
     * ID by adding it to a base value, so each month must be mapped to its own field.
     */
    public static final int april_shortened = 2131492944;
    public static final int august_shortened = 2131492945;
    public static final int back_button_label = 2131492946;
    /**
     * The com_facebook_ entries form one run from 2131492947 to 2131492974, 28 IDs in name order,
     * so log_in_button precedes log_out_action and logged_in_as.
     */
    public static final int com_facebook_choose_friends = 2131492947;
    public static final int com_facebook_dialogloginactivity_ok_button = 2131492948;
    public static final int com_facebook_internet_permission_error_message = 2131492949;
    public static final int com_facebook_internet_permission_error_title = 2131492950;
    public static final int com_facebook_like_button_liked = 2131492951;
    public static final int com_facebook_like_button_not_liked = 2131492952;
    public static final int com_facebook_loading = 2131492953;
    public static final int com_facebook_loginview_cancel_action = 2131492954;
    public static final int com_facebook_loginview_log_in_button = 2131492955;
    public static final int com_facebook_loginview_log_out_action = 2131492956;
    public static final int com_facebook_loginview_log_out_button = 2131492957;
    public static final int com_facebook_loginview_logged_in_as = 2131492958;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131492959;
    public static final int com_facebook_logo_content_description = 2131492960;
    public static final int com_facebook_nearby = 2131492961;
    public static final int com_facebook_picker_done_button_text = 2131492962;
    public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131492963;
    public static final int com_facebook_placepicker_subtitle_format = 2131492964;
    public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131492965;
    public static final int com_facebook_requesterror_password_changed = 2131492966;
    public static final int com_facebook_requesterror_permissions = 2131492967;
    public static final int com_facebook_requesterror_reconnect = 2131492968;
    public static final int com_facebook_requesterror_relogin = 2131492969;
    public static final int com_facebook_requesterror_web_login = 2131492970;
    public static final int com_facebook_tooltip_default = 2131492971;
    public static final int com_facebook_usersettingsfragment_log_in_button = 2131492972;
    public static final int com_facebook_usersettingsfragment_logged_in = 2131492973;
    public static final int com_facebook_usersettingsfragment_not_logged_in = 2131492974;
    /**
     * The common_ entries run from 2131492975 to 2131493002, 28 IDs. For example,
     * common_open_on_phone is 2131492864 + 136 = 2131493000, and connection_error comes next at
     * 2131493003 because "conn" sorts after "comm".
     */
    public static final int common_android_wear_notification_needs_update_text = 2131492975;
    public static final int common_android_wear_update_text = 2131492976;
    public static final int common_android_wear_update_title = 2131492977;
    public static final int common_google_play_services_enable_button = 2131492978;
    public static final int common_google_play_services_enable_text = 2131492979;
    public static final int common_google_play_services_enable_title = 2131492980;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131492981;
    public static final int common_google_play_services_install_button = 2131492982;
    public static final int common_google_play_services_install_text_phone = 2131492983;
    public static final int common_google_play_services_install_text_tablet = 2131492984;
    public static final int common_google_play_services_install_title = 2131492985;
    public static final int common_google_play_services_invalid_account_text = 2131492986;
    public static final int common_google_play_services_invalid_account_title = 2131492987;
    public static final int common_google_play_services_needs_enabling_title = 2131492988;
    public static final int common_google_play_services_network_error_text = 2131492989;
    public static final int common_google_play_services_network_error_title = 2131492990;
    public static final int common_google_play_services_notification_needs_installation_title = 2131492991;
    public static final int common_google_play_services_notification_needs_update_title = 2131492992;
    public static final int common_google_play_services_notification_ticker = 2131492993;
    public static final int common_google_play_services_unknown_issue = 2131492994;
    public static final int common_google_play_services_unsupported_text = 2131492995;
    public static final int common_google_play_services_unsupported_title = 2131492996;
    public static final int common_google_play_services_update_button = 2131492997;
    public static final int common_google_play_services_update_text = 2131492998;
    public static final int common_google_play_services_update_title = 2131492999;
    public static final int common_open_on_phone = 2131493000;
    public static final int common_signin_button_text = 2131493001;
    public static final int common_signin_button_text_long = 2131493002;
    /**
     * Separate from alert_connection_error (2131492883): the two names sit far apart in name
     * order, so their IDs differ even though the names are alike.
     */
    public static final int connection_error = 2131493003;
    public static final int create_calendar_message = 2131493004;
    public static final int create_calendar_title = 2131493005;
    public static final int december_shortened = 2131493006;
    public static final int decline = 2131493007;
    public static final int error = 2131493008;
    public static final int february_shortened = 2131493009;
    public static final int invalid_mail = 2131493010;
    public static final int january_shortened = 2131493011;
    public static final int july_shortened = 2131493012;
    public static final int june_shortened = 2131493013;
    public static final int mail_already_subscribed = 2131493014;
    public static final int mail_ok = 2131493015;
    public static final int mail_pending = 2131493016;
    public static final int march_shortened = 2131493017;
    public static final int may_shortened = 2131493018;
    /**
     * The field holds only the int key. The text behind it is not stored in this class; it is
     * looked up at run time through Resources with this ID.
     */
    public static final int mc_api_key = 2131493019;
    public static final int mc_list_id = 2131493020;
    public static final int newsletter_email_hint = 2131493021;
    public static final int newsletter_email_title = 2131493022;
    public static final int newsletter_name_hint = 2131493023;
    public static final int newsletter_name_title = 2131493024;
    public static final int newsletter_subscribe_button = 2131493025;
    public static final int newsletter_uploaded_generic_error = 2131493026;
    public static final int newsletter_uploaded_positive_button = 2131493027;
    public static final int newsletter_uploaded_subscribed_error = 2131493028;
    /**
     * The newsletter_ entries run from 2131493021 to 2131493031 in name order, which places
     * uploaded_success (2131493029) before uploading_desc and uploading_title, since "uploaded"
     * sorts before "uploading".
     */
    public static final int newsletter_uploaded_success = 2131493029;
    public static final int newsletter_uploading_desc = 2131493030;
    public static final int newsletter_uploading_title = 2131493031;
    public static final int next_button_label = 2131493032;
    public static final int no_mail_message = 2131493033;
    public static final int no_mail_title = 2131493034;
    public static final int notification_install = 2131493035;
    public static final int notification_share = 2131493036;
    public static final int november_shortened = 2131493037;
    public static final int october_shortened = 2131493038;
    public static final int ok = 2131493039;
    public static final int september_shortened = 2131493040;
    /**
     * The three notification entries take 2131493041 to 2131493043 in the order biweekly, daily,
     * weekly, which is alphabetical rather than by frequency. Code that fills a list of choices
     * from these must name each field rather than step through the IDs.
     */
    public static final int settings_notification_entry_biweekly = 2131493041;
    public static final int settings_notification_entry_daily = 2131493042;
    public static final int settings_notification_entry_weekly = 2131493043;
    public static final int settings_notification_frequency_title = 2131493044;
    public static final int settings_notification_group = 2131493045;
    public static final int settings_notification_receive_title = 2131493046;
    public static final int settings_other_group = 2131493047;
    public static final int settings_other_help_title = 2131493048;
    public static final int settings_other_info_title = 2131493049;
    public static final int settings_other_newsletter_title = 2131493050;
    public static final int settings_quiettime_enable_title = 2131493051;
    public static final int settings_quiettime_group = 2131493052;
    public static final int settings_quiettime_period_title = 2131493053;
    /**
     * Like the notification entries, the three video play choices are numbered by name: ask
     * 2131493054, web 2131493055, youtube 2131493056.
     */
    public static final int settings_videoplay_entry_ask = 2131493054;
    public static final int settings_videoplay_entry_web = 2131493055;
    public static final int settings_videoplay_entry_youtube = 2131493056;
    public static final int settings_videoplay_group = 2131493057;
    public static final int settings_videoplay_title = 2131493058;
    public static final int share_extra_text = 2131493059;
    public static final int skip_button_label = 2131493060;
    public static final int store_picture_message = 2131493061;
    public static final int store_picture_title = 2131493062;
    /**
     * The four timeinterval_preference_ labels are 2131493063 to 2131493066, so the "from" and
     * "to" labels are not adjacent: the two button labels sit between them.
     */
    public static final int timeinterval_preference_from = 2131493063;
    public static final int timeinterval_preference_negative_button = 2131493064;
    public static final int timeinterval_preference_positive_button = 2131493065;
    public static final int timeinterval_preference_to = 2131493066;
    public static final int today = 2131493067;
    public static final int try_again = 2131493068;
    /**
     * Highest ID, equal to 2131492864 + 205, so the 206 fields take 206 distinct values with no
     * gap or repeat. Distinct values are what let code tell resources apart by ID alone, for
     * example as constant labels in a switch, which Java requires to be unique.
     */
    public static final int wallet_buy_button_place_holder = 2131493069;
}
