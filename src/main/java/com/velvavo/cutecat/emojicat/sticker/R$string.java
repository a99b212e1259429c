package com.velvavo.cutecat.emojicat.sticker;

/**
 * String ids, not text. The text is read through Resources or a Context, and the same id yields
 * the text for the current locale.
 */
public final class R$string {
    public static int add_image = 2131886108;
    public static int add_to_telegram = 2131886109;
    public static int add_to_whatsapp = 2131886110;
    public static int allow = 2131886119;
    public static int an_error_occurred_please_try_again_later = 2131886120;
    public static int app_id = 2131886122;
    public static int app_name = 2131886123;
    public static int background = 2131886136;
    public static int banner_collap_album = 2131886137;
    public static int cancel = 2131886154;
    public static int cat = 2131886155;
    public static int choose_color = 2131886159;
    public static int color = 2131886163;
    public static int content_1 = 2131886206;
    public static int content_2 = 2131886207;
    public static int content_3 = 2131886208;
    public static int continue_per = 2131886209;
    public static int create = 2131886211;
    public static int create_emoji_cat = 2131886212;
    public static int create_package_name = 2131886213;
    public static int data_is_not_ready_please_try_again_later = 2131886214;
    public static int delete = 2131886218;
    public static int denied_notification = 2131886219;
    public static int denied_storage = 2131886220;
    public static int do_you_want_to_delete = 2131886221;
    public static int do_you_want_to_reset = 2131886222;
    public static int done = 2131886223;
    public static int download = 2131886224;
    public static int download_success = 2131886225;
    public static int downloading = 2131886226;
    public static int emoji_cat = 2131886245;
    public static int emoji_cat_maker = 2131886246;
    public static int english = 2131886247;
    public static int enter_your_package_name = 2131886248;
    public static int error_adding_sticker_pack = 2131886250;
    public static int exit = 2131886252;
    public static int font = 2131886260;
    public static int four_start = 2131886261;
    public static int four_start_title = 2131886262;
    /**
     * gcm_defaultSenderId, the google_* entries, app_id and project_id are only ids here; their
     * values live in the string resources, not in this class.
     */
    public static int gcm_defaultSenderId = 2131886263;
    public static int go_to_setting_message = 2131886264;
    public static int go_to_setting_title = 2131886265;
    public static int google_api_key = 2131886266;
    public static int google_app_id = 2131886267;
    public static int google_crash_reporting_api_key = 2131886268;
    public static int google_storage_bucket = 2131886269;
    public static int granted_notification = 2131886270;
    public static int granted_storage = 2131886271;
    public static int have_rated = 2131886272;
    public static int haven_t_saved_it_yet_are_you_sure_to_exit = 2131886273;
    public static int image = 2131886276;
    public static int input_empty = 2131886279;
    public static int inter_all = 2131886280;
    public static int inter_splash = 2131886281;
    public static int invalid_action = 2131886282;
    public static int invalid_action_msg = 2131886283;
    public static int is_download = 2131886284;
    public static int item_empty = 2131886285;
    public static int language = 2131886287;
    /**
     * limit_30_items and limit_3_items are message ids. Nothing here enforces either limit; the
     * number appears only in the name.
     */
    public static int limit_30_items = 2131886288;
    public static int limit_3_items = 2131886289;
    public static int more = 2131886436;
    public static int my_album = 2131886499;
    public static int my_cat = 2131886500;
    public static int my_design = 2131886501;
    /**
     * native_*, inter_* and banner_collap_album are string ids like the rest. Whatever they hold
     * is resolved at run time, so picking the wrong field still compiles.
     */
    public static int native_all = 2131886502;
    public static int native_collap_addcat = 2131886504;
    public static int native_collap_album = 2131886505;
    public static int native_collap_customzie = 2131886506;
    public static int native_collap_detail = 2131886507;
    public static int native_collap_main = 2131886508;
    public static int native_collap_pick = 2131886509;
    public static int native_intro = 2131886511;
    public static int native_language = 2131886512;
    public static int native_main = 2131886513;
    public static int native_per = 2131886515;
    public static int native_pick = 2131886516;
    public static int native_success = 2131886517;
    public static int new_cat = 2131886519;
    public static int new_category = 2131886520;
    public static int next = 2131886521;
    public static int no_app_found_to_handle_this_action = 2131886522;
    public static int no_internet_connection = 2131886523;
    public static int no_item_here = 2131886524;
    public static int not_select_lang = 2131886525;
    public static int not_yet_rate = 2131886527;
    public static int notification = 2131886528;
    public static int null_edt = 2131886532;
    public static int ok = 2131886541;
    /**
     * In this class, only one_start, four_start and zero_star carry a message and *_title pair.
     */
    public static int one_start = 2131886542;
    public static int one_start_title = 2131886543;
    public static int open_resume = 2131886544;
    public static int permission = 2131886550;
    public static int pick_cat = 2131886551;
    public static int please_check_your_network_connection = 2131886552;
    public static int privacy_policy = 2131886553;
    public static int project_id = 2131886554;
    public static int rate = 2131886557;
    public static int rate_us = 2131886558;
    public static int rate_us_0 = 2131886559;
    public static int rate_us_ed = 2131886560;
    public static int reject_access = 2131886561;
    public static int reset = 2131886562;
    public static int settings = 2131886575;
    public static int share = 2131886576;
    public static int share_app = 2131886577;
    public static int speech_bubbles = 2131886580;
    public static int sticker = 2131886585;
    public static int storage = 2131886586;
    public static int successfully = 2131886587;
    public static int text = 2131886591;
    public static int the_project_has_been_saved_successfully = 2131886592;
    public static int this_action_can_contain_ads = 2131886593;
    /**
     * title_1 to title_3 are 2131886594 to 2131886596, and content_1 to content_3 are 2131886206
     * to 2131886208.
     */
    public static int title_1 = 2131886594;
    public static int title_2 = 2131886595;
    public static int title_3 = 2131886596;
    public static int to_access = 2131886597;
    public static int type_your_content = 2131886726;
    public static int wait_a_minute = 2131886727;
    public static int zero_star = 2131886730;
    public static int zero_star_title = 2131886731;
}
