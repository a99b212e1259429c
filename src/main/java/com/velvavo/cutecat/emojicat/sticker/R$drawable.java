package com.velvavo.cutecat.emojicat.sticker;

/**
 * Drawable ids. The fields are plain static int, not final, so they are not compile-time
 * constants. They can't be switch case labels, and any code may reassign one, after which every
 * later reader sees the new value.
 */
public final class R$drawable {
    /**
     * Names sort as text, not by the number inside them. bd_1000_stroke_yellow comes before
     * bd_100_solid_white because '0' sorts before '_'. For the same reason bd_16 sits between
     * bd_10 and bd_1_tranf.
     */
    public static int bd_1000_stroke_yellow = 2131165372;
    public static int bd_100_solid_white = 2131165373;
    public static int bd_100_stroke_brown = 2131165374;
    public static int bd_100_stroke_white = 2131165375;
    public static int bd_100_stroke_yellow = 2131165376;
    public static int bd_10_solid_tranf = 2131165377;
    public static int bd_10_stroke_brown = 2131165378;
    public static int bd_10_stroke_gold_solid_brow = 2131165379;
    public static int bd_10_stroke_gold_solid_tranf = 2131165380;
    public static int bd_10_stroke_yellow = 2131165381;
    public static int bd_16_solid_white_stroke_brown = 2131165382;
    public static int bd_1_tranf = 2131165383;
    public static int bd_6_stroke_brown = 2131165384;
    public static int bd_8_solid_tranf = 2131165385;
    public static int bd_8_solid_white = 2131165386;
    public static int bd_8_stroke_brown = 2131165387;
    /**
     * Values rise with name order but have gaps. bd_8_stroke_brown = 2131165387 and
     * bg_16_new_category = 2131165388 are adjacent, yet bg_focus_very_short = 2131165392 comes
     * next. Never derive one id from another by arithmetic.
     */
    public static int bg_16_new_category = 2131165388;
    public static int bg_focus_very_short = 2131165392;
    public static int bg_lang = 2131165393;
    public static int bg_native_home = 2131165396;
    public static int bg_splash = 2131165397;
    public static int bottom_nav_cus = 2131165399;
    public static int btn_album = 2131165400;
    public static int btn_bottom_view = 2131165401;
    public static int btn_create = 2131165406;
    public static int btn_dialog = 2131165407;
    public static int btn_done_color = 2131165408;
    public static int btn_download_album = 2131165409;
    public static int btn_my_cat = 2131165410;
    public static int btn_my_design = 2131165411;
    public static int btn_rate = 2131165416;
    public static int btn_successfully = 2131165417;
    public static int btn_telegram = 2131165418;
    public static int btn_whatsapp = 2131165419;
    public static int ic_add_image = 2131165473;
    public static int ic_album = 2131165474;
    public static int ic_back = 2131165476;
    public static int ic_background = 2131165477;
    /**
     * ic_cant_flip, ic_cant_reset and ic_cant_save are separate ids from ic_flip, ic_reset and
     * ic_save. Showing the other state means picking the other field, not a variant of the same
     * id.
     */
    public static int ic_cant_flip = 2131165484;
    public static int ic_cant_reset = 2131165485;
    public static int ic_cant_save = 2131165486;
    public static int ic_cat = 2131165487;
    public static int ic_close = 2131165490;
    public static int ic_close_1 = 2131165491;
    public static int ic_delete_album = 2131165493;
    public static int ic_dialog_speed_color_selected = 2131165494;
    public static int ic_dialog_speed_color_unselect = 2131165495;
    public static int ic_dialog_speed_font_selected = 2131165496;
    public static int ic_dialog_speed_font_unselect = 2131165497;
    public static int ic_done = 2131165498;
    public static int ic_done_text = 2131165499;
    public static int ic_download = 2131165501;
    public static int ic_edit = 2131165502;
    public static int ic_emoji_maker_progress_thumb = 2131165503;
    /**
     * The ic_flag_* ids are sorted by name, so their order is not any language-list order. Keep
     * the mapping from language to flag explicit.
     */
    public static int ic_flag_english = 2131165504;
    public static int ic_flag_french = 2131165505;
    public static int ic_flag_germani = 2131165506;
    public static int ic_flag_hindi = 2131165507;
    public static int ic_flag_indo = 2131165508;
    public static int ic_flag_portugeese = 2131165509;
    public static int ic_flag_spanish = 2131165510;
    public static int ic_flip = 2131165511;
    public static int ic_flip_2 = 2131165512;
    public static int ic_hide = 2131165513;
    public static int ic_home_suc = 2131165514;
    public static int ic_lang = 2131165516;
    public static int ic_launcher_background = 2131165517;
    /**
     * The same name exists in R$mipmap with another value: 2131165518 here, 2131689473 there. Both
     * are int, so passing the wrong class still compiles and loads a different resource or fails
     * at run time.
     */
    public static int ic_launcher_foreground = 2131165518;
    public static int ic_lock = 2131165519;
    public static int ic_logo = 2131165520;
    public static int ic_music = 2131165528;
    public static int ic_music_off = 2131165529;
    public static int ic_none = 2131165530;
    public static int ic_not_tick_lang = 2131165531;
    public static int ic_policy = 2131165532;
    public static int ic_random_all = 2131165533;
    public static int ic_random_layer = 2131165534;
    public static int ic_rate = 2131165535;
    public static int ic_rate2 = 2131165536;
    /**
     * The star-rating icons sort alphabetically: ic_rate_five = 2131165537, ic_rate_four =
     * 2131165538, ic_rate_one = 2131165539, ic_rate_three = 2131165541, ic_rate_two = 2131165542.
     * Map star counts to them with an explicit table, not an offset.
     */
    public static int ic_rate_five = 2131165537;
    public static int ic_rate_four = 2131165538;
    public static int ic_rate_one = 2131165539;
    public static int ic_rate_rero = 2131165540;
    public static int ic_rate_three = 2131165541;
    public static int ic_rate_two = 2131165542;
    public static int ic_rate_us = 2131165543;
    public static int ic_reset = 2131165544;
    public static int ic_rotate_2 = 2131165545;
    public static int ic_save = 2131165546;
    public static int ic_sel_background = 2131165548;
    public static int ic_sel_cat = 2131165549;
    public static int ic_sel_speech_bubbles = 2131165550;
    public static int ic_sel_sticker = 2131165551;
    public static int ic_sel_text = 2131165552;
    public static int ic_setting = 2131165553;
    public static int ic_share = 2131165554;
    public static int ic_show = 2131165555;
    public static int ic_shrae_suc = 2131165556;
    public static int ic_speech_bubbles = 2131165557;
    public static int ic_sticker = 2131165558;
    public static int ic_telegram = 2131165559;
    public static int ic_text = 2131165560;
    public static int ic_tick_lang = 2131165561;
    public static int ic_unlock = 2131165562;
    public static int ic_whatsapp = 2131165563;
    public static int img = 2131165565;
    public static int img_bg_more = 2131165566;
    /**
     * img_intro_1 to img_intro_3 are consecutive (2131165567 to 2131165569) only because of name
     * order. Nothing in this class keeps them consecutive.
     */
    public static int img_intro_1 = 2131165567;
    public static int img_intro_2 = 2131165568;
    public static int img_intro_3 = 2131165569;
    public static int img_no_item = 2131165570;
    public static int img_palette_unselected = 2131165571;
    public static int img_permission = 2131165572;
    public static int img_splash = 2131165573;
    public static int item_zero_background = 2131165575;
    public static int item_zero_bg_color = 2131165576;
    public static int item_zero_cat = 2131165577;
    public static int layout_setting = 2131165578;
    public static int name_splash = 2131165800;
    /**
     * Every nav_* id except nav_focus has a nav_sel_* partner with the same suffix, and each of
     * those suffixes also names a layer* id in R$id. The three sets are tied only by name; nothing
     * here checks that they stay aligned.
     */
    public static int nav_accessories = 2131165801;
    public static int nav_accessories1 = 2131165802;
    public static int nav_accessories2 = 2131165803;
    public static int nav_accessories3 = 2131165804;
    public static int nav_backhair4 = 2131165805;
    public static int nav_blush = 2131165806;
    public static int nav_body = 2131165807;
    public static int nav_bodypaint = 2131165808;
    public static int nav_bodypaint1 = 2131165809;
    public static int nav_bodypaint2 = 2131165810;
    public static int nav_bodypaint3 = 2131165811;
    public static int nav_chest = 2131165812;
    public static int nav_collar = 2131165813;
    public static int nav_dress = 2131165814;
    public static int nav_ear = 2131165815;
    public static int nav_ear1 = 2131165816;
    public static int nav_earpaint = 2131165817;
    public static int nav_effect = 2131165818;
    public static int nav_eye = 2131165819;
    public static int nav_eyebrows = 2131165820;
    public static int nav_eyelash = 2131165821;
    public static int nav_eyepaint = 2131165822;
    public static int nav_facepaint = 2131165823;
    public static int nav_facepaint1 = 2131165824;
    public static int nav_facepaint2 = 2131165825;
    public static int nav_facepaint3 = 2131165826;
    public static int nav_facepaint4 = 2131165827;
    public static int nav_facepaint5 = 2131165828;
    public static int nav_facepaint6 = 2131165829;
    public static int nav_facepaint7 = 2131165830;
    public static int nav_facepaint8 = 2131165831;
    public static int nav_focus = 2131165832;
    public static int nav_glass = 2131165833;
    public static int nav_hair = 2131165834;
    public static int nav_hand = 2131165835;
    public static int nav_hat = 2131165836;
    public static int nav_head = 2131165837;
    public static int nav_headpaint = 2131165838;
    public static int nav_horn = 2131165839;
    public static int nav_iris = 2131165840;
    public static int nav_jacket = 2131165841;
    public static int nav_leftbackhair = 2131165842;
    public static int nav_leftbackhair1 = 2131165843;
    public static int nav_leftbackhair2 = 2131165844;
    public static int nav_leftbackhair3 = 2131165845;
    public static int nav_leftear = 2131165846;
    public static int nav_leftear1 = 2131165847;
    public static int nav_leftear2 = 2131165848;
    public static int nav_leftearring = 2131165849;
    public static int nav_lefteye = 2131165850;
    public static int nav_lefthand = 2131165851;
    public static int nav_leftmustache = 2131165852;
    public static int nav_mask = 2131165853;
    public static int nav_mask1 = 2131165854;
    public static int nav_mask2 = 2131165855;
    public static int nav_mouth = 2131165856;
    public static int nav_mouth1 = 2131165857;
    public static int nav_mouthpaint = 2131165858;
    public static int nav_mouthpaint1 = 2131165859;
    public static int nav_mustache = 2131165860;
    public static int nav_necklace = 2131165861;
    public static int nav_nose = 2131165862;
    public static int nav_others = 2131165863;
    public static int nav_pendant = 2131165864;
    public static int nav_rightbackhair = 2131165865;
    public static int nav_rightbackhair1 = 2131165866;
    public static int nav_rightbackhair2 = 2131165867;
    public static int nav_rightbackhair3 = 2131165868;
    public static int nav_rightear = 2131165869;
    public static int nav_rightear1 = 2131165870;
    public static int nav_rightear2 = 2131165871;
    public static int nav_rightearring = 2131165872;
    public static int nav_righteye = 2131165873;
    public static int nav_righthand = 2131165874;
    public static int nav_rightmustache = 2131165875;
    /**
     * The nav_sel_* block sorts between nav_rightmustache and nav_shirt, so there is no fixed
     * offset to the plain id. nav_accessories to nav_sel_accessories is +75 (2131165801 to
     * 2131165876), but nav_shirt to nav_sel_shirt is -9 (2131165959 to 2131165950).
     */
    public static int nav_sel_accessories = 2131165876;
    public static int nav_sel_accessories1 = 2131165877;
    public static int nav_sel_accessories2 = 2131165878;
    public static int nav_sel_accessories3 = 2131165879;
    public static int nav_sel_backhair4 = 2131165880;
    public static int nav_sel_blush = 2131165881;
    public static int nav_sel_body = 2131165882;
    public static int nav_sel_bodypaint = 2131165883;
    public static int nav_sel_bodypaint1 = 2131165884;
    public static int nav_sel_bodypaint2 = 2131165885;
    public static int nav_sel_bodypaint3 = 2131165886;
    public static int nav_sel_chest = 2131165887;
    public static int nav_sel_collar = 2131165888;
    public static int nav_sel_dress = 2131165889;
    public static int nav_sel_ear = 2131165890;
    public static int nav_sel_ear1 = 2131165891;
    public static int nav_sel_earpaint = 2131165892;
    public static int nav_sel_effect = 2131165893;
    public static int nav_sel_eye = 2131165894;
    public static int nav_sel_eyebrows = 2131165895;
    public static int nav_sel_eyelash = 2131165896;
    public static int nav_sel_eyepaint = 2131165897;
    public static int nav_sel_facepaint = 2131165898;
    public static int nav_sel_facepaint1 = 2131165899;
    public static int nav_sel_facepaint2 = 2131165900;
    public static int nav_sel_facepaint3 = 2131165901;
    public static int nav_sel_facepaint4 = 2131165902;
    public static int nav_sel_facepaint5 = 2131165903;
    public static int nav_sel_facepaint6 = 2131165904;
    public static int nav_sel_facepaint7 = 2131165905;
    public static int nav_sel_facepaint8 = 2131165906;
    public static int nav_sel_glass = 2131165907;
    public static int nav_sel_hair = 2131165908;
    public static int nav_sel_hand = 2131165909;
    public static int nav_sel_hat = 2131165910;
    public static int nav_sel_head = 2131165911;
    public static int nav_sel_headpaint = 2131165912;
    public static int nav_sel_horn = 2131165913;
    public static int nav_sel_iris = 2131165914;
    public static int nav_sel_jacket = 2131165915;
    public static int nav_sel_leftbackhair = 2131165916;
    public static int nav_sel_leftbackhair1 = 2131165917;
    public static int nav_sel_leftbackhair2 = 2131165918;
    public static int nav_sel_leftbackhair3 = 2131165919;
    public static int nav_sel_leftear = 2131165920;
    public static int nav_sel_leftear1 = 2131165921;
    public static int nav_sel_leftear2 = 2131165922;
    public static int nav_sel_leftearring = 2131165923;
    public static int nav_sel_lefteye = 2131165924;
    public static int nav_sel_lefthand = 2131165925;
    public static int nav_sel_leftmustache = 2131165926;
    public static int nav_sel_mask = 2131165927;
    public static int nav_sel_mask1 = 2131165928;
    public static int nav_sel_mask2 = 2131165929;
    public static int nav_sel_mouth = 2131165930;
    public static int nav_sel_mouth1 = 2131165931;
    public static int nav_sel_mouthpaint = 2131165932;
    public static int nav_sel_mouthpaint1 = 2131165933;
    public static int nav_sel_mustache = 2131165934;
    public static int nav_sel_necklace = 2131165935;
    public static int nav_sel_nose = 2131165936;
    public static int nav_sel_others = 2131165937;
    public static int nav_sel_pendant = 2131165938;
    public static int nav_sel_rightbackhair = 2131165939;
    public static int nav_sel_rightbackhair1 = 2131165940;
    public static int nav_sel_rightbackhair2 = 2131165941;
    public static int nav_sel_rightbackhair3 = 2131165942;
    public static int nav_sel_rightear = 2131165943;
    public static int nav_sel_rightear1 = 2131165944;
    public static int nav_sel_rightear2 = 2131165945;
    public static int nav_sel_rightearring = 2131165946;
    public static int nav_sel_righteye = 2131165947;
    public static int nav_sel_righthand = 2131165948;
    public static int nav_sel_rightmustache = 2131165949;
    public static int nav_sel_shirt = 2131165950;
    public static int nav_sel_shoes = 2131165951;
    public static int nav_sel_sidehair = 2131165952;
    public static int nav_sel_socks = 2131165953;
    public static int nav_sel_tail = 2131165954;
    public static int nav_sel_tophair = 2131165955;
    public static int nav_sel_trouser = 2131165956;
    public static int nav_sel_whiskers = 2131165957;
    public static int nav_sel_wing = 2131165958;
    public static int nav_shirt = 2131165959;
    public static int nav_shoes = 2131165960;
    public static int nav_sidehair = 2131165961;
    public static int nav_socks = 2131165962;
    public static int nav_tail = 2131165963;
    public static int nav_tophair = 2131165964;
    public static int nav_trouser = 2131165965;
    public static int nav_whiskers = 2131165966;
    public static int nav_wing = 2131165967;
    public static int sp_test1 = 2131165984;
    public static int sw_off = 2131165987;
    public static int sw_on = 2131165988;
}
