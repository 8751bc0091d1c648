/*
 * Declares a table of named integer constants, one per drawable resource, so that other code can
 * refer to each resource by name instead of by a raw number. All values share the upper half
 * 0x7f02. Their lower 16 bits count up by one per field, from 0x0000 to 0x01ce, which gives 463
 * distinct IDs in a dense range with no gaps or repeats. The fields run in ascending name order,
 * each taking the next ID, except the last field, which follows zhuanqu_img3 and takes the next
 * free value after it. There is no mutable state and no call order: callers simply read the
 * constants they need.
 */
package com.xc.gfyyt;

/**
 * The class is final and holds only static fields, so it has no per-object state and an instance
 * would add nothing. Every field is a static final int set from a constant expression. Java
 * therefore copies these numbers into each class that reads them when that class is compiled.
 * Changing a value here has no effect on callers that were already compiled until they are rebuilt
 * against this table.
 */
public final class R$drawable {
	/**
	 * This entry starts the sequence: its low 16 bits are zero, so it is ordinal 0. For any field,
	 * the value minus 0x7f020000 gives its position. For example, account at 0x7f020001 gives 1
	 * and address at 0x7f020003 gives 3.
	 */
	public static final int about = 0x7f020000;
	public static final int account = 0x7f020001;
	public static final int add = 0x7f020002;
	public static final int address = 0x7f020003;
	/**
	 * app_loading0 through app_loading3 hold the four consecutive values 0x7f020004 to 0x7f020007,
	 * so app_loading0 + 2 equals app_loading2 (0x7f020006). That sum stays correct only while no
	 * other name sorts between them. Adding such a name would shift app_loading1 and everything
	 * after it up by one, and the sum would then point at a different field.
	 */
	public static final int app_loading0 = 0x7f020004;
	public static final int app_loading1 = 0x7f020005;
	public static final int app_loading2 = 0x7f020006;
	public static final int app_loading3 = 0x7f020007;
	/**
	 * Fields are referenced by their exact names. A caller that spells one differently gets a
	 * compile error rather than a wrong ID, which is what the table gains over writing raw
	 * numbers.
	 */
	public static final int arraw_right = 0x7f020008;
	public static final int arrows_down_white = 0x7f020009;
	public static final int arrows_right = 0x7f02000a;
	public static final int arrows_right_white = 0x7f02000b;
	public static final int auth_follow_cb_chd = 0x7f02000c;
	public static final int auth_follow_cb_unc = 0x7f02000d;
	public static final int auth_title_back = 0x7f02000e;
	public static final int back = 0x7f02000f;
	/**
	 * Name length has no effect on numbering. This long name still takes a single step, 0x7f020010
	 * (ordinal 16), and the next field takes 0x7f020011.
	 */
	public static final int base_pull_list_msg_indicator_arrow_down_drawable = 0x7f020010;
	public static final int base_pull_list_msg_indicator_arrow_up_drawable = 0x7f020011;
	public static final int bell = 0x7f020012;
	/**
	 * The bg entries, from bg at 0x7f020013 to bg_view_addandsub_drawble at 0x7f020022, fill one
	 * contiguous block of 0x22 - 0x13 + 1 = 16 values, because no other name sorts among them.
	 */
	public static final int bg = 0x7f020013;
	public static final int bg_beizhu_circle_drawble = 0x7f020014;
	public static final int bg_btn_addandsub_drawble = 0x7f020015;
	public static final int bg_btn_green_stroke_drawble = 0x7f020016;
	public static final int bg_btn_net_sx_drawble = 0x7f020017;
	public static final int bg_edit_rounded_drawble = 0x7f020018;
	public static final int bg_gray_rounded_drawble = 0x7f020019;
	public static final int bg_item_menu_drawble = 0x7f02001a;
	public static final int bg_item_product_view_rounded_drawble = 0x7f02001b;
	public static final int bg_menu_drawble = 0x7f02001c;
	public static final int bg_menu_radius_top_drawble = 0x7f02001d;
	public static final int bg_mtime_rounded_drawble = 0x7f02001e;
	public static final int bg_radius_bottom_drawble = 0x7f02001f;
	public static final int bg_stroke_rounded_drawble = 0x7f020020;
	public static final int bg_toast_drawable = 0x7f020021;
	public static final int bg_view_addandsub_drawble = 0x7f020022;
	public static final int blue_point = 0x7f020023;
	public static final int book = 0x7f020024;
	public static final int border_drawable = 0x7f020025;
	public static final int border_orange = 0x7f020026;
	public static final int border_radius_drawable = 0x7f020027;
	public static final int browse = 0x7f020028;
	/**
	 * btn and the btn_ names after it run to btn_yellow_drawable at 0x7f020044, a block of 0x44 -
	 * 0x29 + 1 = 28 IDs. Adding one more btn_ name in name order would push building, and every
	 * field after it, up by one.
	 */
	public static final int btn = 0x7f020029;
	public static final int btn_back_click_drawable = 0x7f02002a;
	public static final int btn_back_nor = 0x7f02002b;
	public static final int btn_call_service_text_bg = 0x7f02002c;
	public static final int btn_click_orange_border_drawable = 0x7f02002d;
	public static final int btn_detail_submit_drawable = 0x7f02002e;
	public static final int btn_detail_submit_text_bg = 0x7f02002f;
	public static final int btn_enabled_false_bg = 0x7f020030;
	public static final int btn_line_shape_drawble = 0x7f020031;
	public static final int btn_login_click_drawable = 0x7f020032;
	public static final int btn_login_click_green_drawable = 0x7f020033;
	public static final int btn_login_click_orange_drawable = 0x7f020034;
	public static final int btn_login_click_red_drawable = 0x7f020035;
	public static final int btn_login_click_white_drawable = 0x7f020036;
	public static final int btn_login_press_shape_drawble = 0x7f020037;
	public static final int btn_login_shape_drawble = 0x7f020038;
	public static final int btn_net_sx_drawble = 0x7f020039;
	public static final int btn_net_sx_pressed_drawble = 0x7f02003a;
	public static final int btn_order_cancel_drawable = 0x7f02003b;
	public static final int btn_order_cancel_text_bg = 0x7f02003c;
	public static final int btn_order_submit_drawable = 0x7f02003d;
	public static final int btn_order_submit_text_bg = 0x7f02003e;
	public static final int btn_red_change_drawable = 0x7f02003f;
	public static final int btn_shape_select_drawable = 0x7f020040;
	public static final int btn_transparent_bg = 0x7f020041;
	public static final int btn_vip_spna_red_drawable = 0x7f020042;
	public static final int btn_white_click_drawable = 0x7f020043;
	public static final int btn_yellow_drawable = 0x7f020044;
	public static final int building = 0x7f020045;
	public static final int bus = 0x7f020046;
	public static final int card = 0x7f020047;
	/**
	 * Each value appears exactly once, so any map keyed by these ints leads back to a single name.
	 * Uniqueness depends on each new field taking a value not yet used. Here that is the next step
	 * after the previous field: 0x7f020047 for card, then 0x7f020048 for this field.
	 */
	public static final int checkbox_check_drawable = 0x7f020048;
	public static final int chenggong = 0x7f020049;
	public static final int choose = 0x7f02004a;
	public static final int chufa = 0x7f02004b;
	public static final int chuli = 0x7f02004c;
	public static final int circle = 0x7f02004d;
	public static final int classic_platform_corners_bg = 0x7f02004e;
	public static final int click = 0x7f02004f;
	public static final int click_light_gary_drawable = 0x7f020050;
	public static final int code = 0x7f020051;
	public static final int coin_bag = 0x7f020052;
	public static final int collection = 0x7f020053;
	public static final int collection_ok = 0x7f020054;
	public static final int confirm = 0x7f020055;
	public static final int confirm_off = 0x7f020056;
	public static final int cp_zzc = 0x7f020057;
	public static final int crown = 0x7f020058;
	public static final int danxuan_off = 0x7f020059;
	public static final int danxuan_on = 0x7f02005a;
	/**
	 * The two default_ptr_ entries sit at 0x7f02005b and 0x7f02005c, adjacent because their names
	 * share a prefix and nothing else sorts between flip and rotate.
	 */
	public static final int default_ptr_flip = 0x7f02005b;
	public static final int default_ptr_rotate = 0x7f02005c;
	public static final int dingdan = 0x7f02005d;
	public static final int distance = 0x7f02005e;
	public static final int doublearrows_down = 0x7f02005f;
	public static final int doublearrows_up = 0x7f020060;
	public static final int download = 0x7f020061;
	public static final int edittext_back = 0x7f020062;
	public static final int endclock = 0x7f020063;
	public static final int enter = 0x7f020064;
	public static final int favorites_bg = 0x7f020065;
	public static final int favorites_off = 0x7f020066;
	public static final int favorites_on = 0x7f020067;
	/**
	 * faxian0 and faxian1 differ by exactly one (0x7f020068 and 0x7f020069). home0 and home1
	 * follow the same pattern at 0x7f02006f and 0x7f020070. In each numbered pair, the 1 variant
	 * equals the 0 variant plus one only while no other name falls between them.
	 */
	public static final int faxian0 = 0x7f020068;
	public static final int faxian1 = 0x7f020069;
	public static final int flag = 0x7f02006a;
	public static final int flower = 0x7f02006b;
	public static final int friends = 0x7f02006c;
	public static final int gerenzhongxin_bg = 0x7f02006d;
	public static final int gesture = 0x7f02006e;
	/**
	 * home_jingqu through home_zhoumo (0x7f020071 to 0x7f020075) come after home1. An underscore
	 * sorts after the digits, so both home0 and home1 precede every home_ name.
	 */
	public static final int home0 = 0x7f02006f;
	public static final int home1 = 0x7f020070;
	public static final int home_jingqu = 0x7f020071;
	public static final int home_qinzi = 0x7f020072;
	public static final int home_text_bg = 0x7f020073;
	public static final int home_wenquan = 0x7f020074;
	public static final int home_zhoumo = 0x7f020075;
	/**
	 * icon sits at 0x7f020076, ordinal 0x76 = 118, with icon_en and icon_st right after it at
	 * 0x7f020077 and 0x7f020078.
	 */
	public static final int icon = 0x7f020076;
	public static final int icon_en = 0x7f020077;
	public static final int icon_st = 0x7f020078;
	public static final int image_indicator = 0x7f020079;
	public static final int image_indicator_focus = 0x7f02007a;
	/**
	 * img1 to img4 take 0x7f02007b to 0x7f02007e, ahead of img_cancel at 0x7f02007f, because
	 * digits sort before the underscore. A fifth numbered entry named img5 would land before
	 * img_cancel and push it to 0x7f020080.
	 */
	public static final int img1 = 0x7f02007b;
	public static final int img2 = 0x7f02007c;
	public static final int img3 = 0x7f02007d;
	public static final int img4 = 0x7f02007e;
	public static final int img_cancel = 0x7f02007f;
	public static final int img_dianxin = 0x7f020080;
	public static final int img_guangfa = 0x7f020081;
	public static final int img_icon = 0x7f020082;
	public static final int img_lingqu = 0x7f020083;
	public static final int img_renbao = 0x7f020084;
	public static final int img_vip = 0x7f020085;
	public static final int img_wudingdan = 0x7f020086;
	public static final int img_wushoucang = 0x7f020087;
	public static final int img_wusousuo = 0x7f020088;
	public static final int img_xiajia = 0x7f020089;
	public static final int img_xinhao = 0x7f02008a;
	public static final int img_yidong = 0x7f02008b;
	public static final int img_yinlian = 0x7f02008c;
	public static final int img_youyoutong = 0x7f02008d;
	public static final int indicator_arrow = 0x7f02008e;
	public static final int indicator_bg_bottom = 0x7f02008f;
	public static final int indicator_bg_top = 0x7f020090;
	public static final int info = 0x7f020091;
	public static final int information = 0x7f020092;
	public static final int information_s = 0x7f020093;
	public static final int inset = 0x7f020094;
	public static final int introduce = 0x7f020095;
	public static final int item_bg_drawable = 0x7f020096;
	/**
	 * Each iv_ base name sits directly before its _checked variant: iv_drive at 0x7f020097 and
	 * iv_drive_checked at 0x7f020098, and the same for iv_transit and iv_walk. So base + 1 gives
	 * the _checked ID for these three pairs.
	 */
	public static final int iv_drive = 0x7f020097;
	public static final int iv_drive_checked = 0x7f020098;
	public static final int iv_fail = 0x7f020099;
	public static final int iv_success = 0x7f02009a;
	public static final int iv_transit = 0x7f02009b;
	public static final int iv_transit_checked = 0x7f02009c;
	public static final int iv_walk = 0x7f02009d;
	public static final int iv_walk_checked = 0x7f02009e;
	public static final int jieshao = 0x7f02009f;
	public static final int lianmingka_img4 = 0x7f0200a0;
	public static final int light_blue_point = 0x7f0200a1;
	public static final int lishiclock = 0x7f0200a2;
	/**
	 * The logo_ block runs from 0x7f0200a3 to logo_zgyd at 0x7f0200ce, which is 0xce - 0xa3 + 1 =
	 * 44 consecutive IDs. Code that walks the block by adding to the first value has to stop at
	 * 0x7f0200ce, since the next ID belongs to meishi.
	 */
	public static final int logo_alipay = 0x7f0200a3;
	public static final int logo_bluetooth = 0x7f0200a4;
	public static final int logo_douban = 0x7f0200a5;
	public static final int logo_dropbox = 0x7f0200a6;
	public static final int logo_email = 0x7f0200a7;
	public static final int logo_evernote = 0x7f0200a8;
	public static final int logo_facebook = 0x7f0200a9;
	public static final int logo_facebookmessenger = 0x7f0200aa;
	public static final int logo_flickr = 0x7f0200ab;
	public static final int logo_foursquare = 0x7f0200ac;
	public static final int logo_gfk = 0x7f0200ad;
	public static final int logo_googleplus = 0x7f0200ae;
	public static final int logo_instagram = 0x7f0200af;
	public static final int logo_instapaper = 0x7f0200b0;
	public static final int logo_kaixin = 0x7f0200b1;
	public static final int logo_kakaostory = 0x7f0200b2;
	public static final int logo_kakaotalk = 0x7f0200b3;
	public static final int logo_laiwang = 0x7f0200b4;
	public static final int logo_laiwangmoments = 0x7f0200b5;
	public static final int logo_line = 0x7f0200b6;
	public static final int logo_linkedin = 0x7f0200b7;
	public static final int logo_mingdao = 0x7f0200b8;
	public static final int logo_pinterest = 0x7f0200b9;
	public static final int logo_pocket = 0x7f0200ba;
	public static final int logo_qq = 0x7f0200bb;
	public static final int logo_qzone = 0x7f0200bc;
	public static final int logo_renren = 0x7f0200bd;
	public static final int logo_shortmessage = 0x7f0200be;
	public static final int logo_sinaweibo = 0x7f0200bf;
	public static final int logo_sohusuishenkan = 0x7f0200c0;
	public static final int logo_tencentweibo = 0x7f0200c1;
	public static final int logo_tumblr = 0x7f0200c2;
	public static final int logo_twitter = 0x7f0200c3;
	public static final int logo_vkontakte = 0x7f0200c4;
	public static final int logo_wechat = 0x7f0200c5;
	public static final int logo_wechatfavorite = 0x7f0200c6;
	public static final int logo_wechatmoments = 0x7f0200c7;
	public static final int logo_whatsapp = 0x7f0200c8;
	public static final int logo_yixin = 0x7f0200c9;
	public static final int logo_yixinmoments = 0x7f0200ca;
	public static final int logo_youdao = 0x7f0200cb;
	public static final int logo_zgdx = 0x7f0200cc;
	public static final int logo_zgrm = 0x7f0200cd;
	public static final int logo_zgyd = 0x7f0200ce;
	/**
	 * meishi follows the logo_ block directly at 0x7f0200cf, ordinal 207, so the first non-logo
	 * name after the block picks up where the block ends.
	 */
	public static final int meishi = 0x7f0200cf;
	public static final int menpiao = 0x7f0200d0;
	public static final int miaosha_bg = 0x7f0200d1;
	public static final int miaosha_grey_bg = 0x7f0200d2;
	public static final int minus = 0x7f0200d3;
	public static final int moshenghuo = 0x7f0200d4;
	public static final int mygift = 0x7f0200d5;
	public static final int no_choose = 0x7f0200d6;
	public static final int nomiaosha = 0x7f0200d7;
	public static final int none_img = 0x7f0200d8;
	public static final int noneimg_yuan = 0x7f0200d9;
	public static final int oneyuan = 0x7f0200da;
	public static final int order = 0x7f0200db;
	public static final int pack_up = 0x7f0200dc;
	public static final int packages = 0x7f0200dd;
	public static final int passenger = 0x7f0200de;
	public static final int password = 0x7f0200df;
	public static final int pay_currency = 0x7f0200e0;
	public static final int pay_treasure = 0x7f0200e1;
	public static final int phone = 0x7f0200e2;
	public static final int pin = 0x7f0200e3;
	public static final int place = 0x7f0200e4;
	public static final int pop_dropmenu_up_bg = 0x7f0200e5;
	public static final int popup = 0x7f0200e6;
	public static final int problem = 0x7f0200e7;
	public static final int qq = 0x7f0200e8;
	public static final int qrcode_scan_line = 0x7f0200e9;
	public static final int quan = 0x7f0200ea;
	public static final int quan_grey = 0x7f0200eb;
	public static final int question = 0x7f0200ec;
	/**
	 * The seven radio_ entries take 0x7f0200ed through 0x7f0200f3, that is 0xf3 - 0xed + 1 = 7.
	 * reminder follows at 0x7f0200f4.
	 */
	public static final int radio_check_color = 0x7f0200ed;
	public static final int radio_check_drawable = 0x7f0200ee;
	public static final int radio_drive_check_drawable = 0x7f0200ef;
	public static final int radio_login_drawable = 0x7f0200f0;
	public static final int radio_partner_drawable = 0x7f0200f1;
	public static final int radio_transit_check_drawable = 0x7f0200f2;
	public static final int radio_walk_check_drawable = 0x7f0200f3;
	public static final int reminder = 0x7f0200f4;
	public static final int route = 0x7f0200f5;
	public static final int scenery = 0x7f0200f6;
	public static final int scope = 0x7f0200f7;
	public static final int screening = 0x7f0200f8;
	public static final int screening_w = 0x7f0200f9;
	public static final int search = 0x7f0200fa;
	public static final int search_w = 0x7f0200fb;
	public static final int service = 0x7f0200fc;
	public static final int shape_lucency_bg = 0x7f0200fd;
	public static final int share = 0x7f0200fe;
	public static final int shibai = 0x7f0200ff;
	/**
	 * The count crosses a byte boundary here with no special handling. shibai at 0x7f0200ff is
	 * ordinal 255, and this entry at 0x7f020100 is ordinal 256, so the carry into the next byte of
	 * the low half is ordinary addition.
	 */
	public static final int sina = 0x7f020100;
	/**
	 * The skyblue_ entries begin at 0x7f020101, ordinal 257. The first two are single names,
	 * followed by a long run of paired logo entries.
	 */
	public static final int skyblue_actionbar_back_btn = 0x7f020101;
	public static final int skyblue_actionbar_ok_btn = 0x7f020102;
	public static final int skyblue_editpage_bg = 0x7f020103;
	public static final int skyblue_editpage_close = 0x7f020104;
	public static final int skyblue_editpage_divider = 0x7f020105;
	public static final int skyblue_editpage_image_bg = 0x7f020106;
	public static final int skyblue_editpage_image_remove = 0x7f020107;
	/**
	 * Each skyblue_logo_ base name is followed by its _checked variant at base + 1. Here that is
	 * 0x7f020108 and 0x7f020109, and the run ends with 0x7f02015a and 0x7f02015b. That makes 84
	 * fields, or 42 pairs, and every base value in the run is even. The pairing depends on each
	 * base name sorting immediately before its own _checked name.
	 */
	public static final int skyblue_logo_alipayshare = 0x7f020108;
	public static final int skyblue_logo_alipayshare_checked = 0x7f020109;
	public static final int skyblue_logo_baidutieba = 0x7f02010a;
	public static final int skyblue_logo_baidutieba_checked = 0x7f02010b;
	public static final int skyblue_logo_bluetooth = 0x7f02010c;
	public static final int skyblue_logo_bluetooth_checked = 0x7f02010d;
	public static final int skyblue_logo_douban = 0x7f02010e;
	public static final int skyblue_logo_douban_checked = 0x7f02010f;
	public static final int skyblue_logo_dropbox = 0x7f020110;
	public static final int skyblue_logo_dropbox_checked = 0x7f020111;
	public static final int skyblue_logo_email = 0x7f020112;
	public static final int skyblue_logo_email_checked = 0x7f020113;
	public static final int skyblue_logo_evernote = 0x7f020114;
	public static final int skyblue_logo_evernote_checked = 0x7f020115;
	public static final int skyblue_logo_facebook = 0x7f020116;
	public static final int skyblue_logo_facebook_checked = 0x7f020117;
	public static final int skyblue_logo_facebookmessenger = 0x7f020118;
	public static final int skyblue_logo_facebookmessenger_checked = 0x7f020119;
	public static final int skyblue_logo_flickr = 0x7f02011a;
	public static final int skyblue_logo_flickr_checked = 0x7f02011b;
	public static final int skyblue_logo_foursquare = 0x7f02011c;
	public static final int skyblue_logo_foursquare_checked = 0x7f02011d;
	public static final int skyblue_logo_googleplus = 0x7f02011e;
	public static final int skyblue_logo_googleplus_checked = 0x7f02011f;
	public static final int skyblue_logo_instagram = 0x7f020120;
	public static final int skyblue_logo_instagram_checked = 0x7f020121;
	public static final int skyblue_logo_instapaper = 0x7f020122;
	public static final int skyblue_logo_instapaper_checked = 0x7f020123;
	public static final int skyblue_logo_kaixin = 0x7f020124;
	public static final int skyblue_logo_kaixin_checked = 0x7f020125;
	public static final int skyblue_logo_kakaostory = 0x7f020126;
	public static final int skyblue_logo_kakaostory_checked = 0x7f020127;
	public static final int skyblue_logo_kakaotalk = 0x7f020128;
	public static final int skyblue_logo_kakaotalk_checked = 0x7f020129;
	public static final int skyblue_logo_laiwangmoments = 0x7f02012a;
	public static final int skyblue_logo_laiwangmoments_checked = 0x7f02012b;
	public static final int skyblue_logo_line = 0x7f02012c;
	public static final int skyblue_logo_line_checked = 0x7f02012d;
	public static final int skyblue_logo_linkedin = 0x7f02012e;
	public static final int skyblue_logo_linkedin_checked = 0x7f02012f;
	public static final int skyblue_logo_mingdao = 0x7f020130;
	public static final int skyblue_logo_mingdao_checked = 0x7f020131;
	public static final int skyblue_logo_neteasemicroblog = 0x7f020132;
	public static final int skyblue_logo_neteasemicroblog_checked = 0x7f020133;
	public static final int skyblue_logo_pinterest = 0x7f020134;
	public static final int skyblue_logo_pinterest_checked = 0x7f020135;
	public static final int skyblue_logo_pocket = 0x7f020136;
	public static final int skyblue_logo_pocket_checked = 0x7f020137;
	public static final int skyblue_logo_qq = 0x7f020138;
	public static final int skyblue_logo_qq_checked = 0x7f020139;
	public static final int skyblue_logo_qzone = 0x7f02013a;
	public static final int skyblue_logo_qzone_checked = 0x7f02013b;
	public static final int skyblue_logo_renren = 0x7f02013c;
	public static final int skyblue_logo_renren_checked = 0x7f02013d;
	public static final int skyblue_logo_shortmessage = 0x7f02013e;
	public static final int skyblue_logo_shortmessage_checked = 0x7f02013f;
	public static final int skyblue_logo_sinaweibo = 0x7f020140;
	public static final int skyblue_logo_sinaweibo_checked = 0x7f020141;
	public static final int skyblue_logo_sohumicroblog = 0x7f020142;
	public static final int skyblue_logo_sohumicroblog_checked = 0x7f020143;
	public static final int skyblue_logo_sohusuishenkan = 0x7f020144;
	public static final int skyblue_logo_sohusuishenkan_checked = 0x7f020145;
	public static final int skyblue_logo_tencentweibo = 0x7f020146;
	public static final int skyblue_logo_tencentweibo_checked = 0x7f020147;
	public static final int skyblue_logo_tumblr = 0x7f020148;
	public static final int skyblue_logo_tumblr_checked = 0x7f020149;
	public static final int skyblue_logo_twitter = 0x7f02014a;
	public static final int skyblue_logo_twitter_checked = 0x7f02014b;
	public static final int skyblue_logo_vkontakte = 0x7f02014c;
	public static final int skyblue_logo_vkontakte_checked = 0x7f02014d;
	public static final int skyblue_logo_wechat = 0x7f02014e;
	public static final int skyblue_logo_wechat_checked = 0x7f02014f;
	public static final int skyblue_logo_wechatfavorite = 0x7f020150;
	public static final int skyblue_logo_wechatfavorite_checked = 0x7f020151;
	public static final int skyblue_logo_wechatmoments = 0x7f020152;
	public static final int skyblue_logo_wechatmoments_checked = 0x7f020153;
	public static final int skyblue_logo_whatsapp = 0x7f020154;
	public static final int skyblue_logo_whatsapp_checked = 0x7f020155;
	public static final int skyblue_logo_yixin = 0x7f020156;
	public static final int skyblue_logo_yixin_checked = 0x7f020157;
	public static final int skyblue_logo_yixinmoments = 0x7f020158;
	public static final int skyblue_logo_yixinmoments_checked = 0x7f020159;
	public static final int skyblue_logo_youdao = 0x7f02015a;
	public static final int skyblue_logo_youdao_checked = 0x7f02015b;
	/**
	 * The five skyblue_platform_ entries, 0x7f02015c to 0x7f020160, close the skyblue_ range. sort
	 * follows at 0x7f020161.
	 */
	public static final int skyblue_platform_checked = 0x7f02015c;
	public static final int skyblue_platform_checked_disabled = 0x7f02015d;
	public static final int skyblue_platform_list_item = 0x7f02015e;
	public static final int skyblue_platform_list_item_selected = 0x7f02015f;
	public static final int skyblue_platform_list_selector = 0x7f020160;
	public static final int sort = 0x7f020161;
	public static final int space = 0x7f020162;
	/**
	 * The ssdk_ entries span 0x7f020163 to ssdk_title_div at 0x7f02017e, which is 0x17e - 0x163 +
	 * 1 = 28 consecutive values.
	 */
	public static final int ssdk_auth_title_back = 0x7f020163;
	public static final int ssdk_back_arr = 0x7f020164;
	public static final int ssdk_logo = 0x7f020165;
	public static final int ssdk_oks_ptr_ptr = 0x7f020166;
	public static final int ssdk_oks_shake_to_share_back = 0x7f020167;
	public static final int ssdk_oks_yaoyiyao = 0x7f020168;
	public static final int ssdk_recomm_back = 0x7f020169;
	public static final int ssdk_recomm_btn_bg = 0x7f02016a;
	public static final int ssdk_recomm_def_ad_image = 0x7f02016b;
	public static final int ssdk_recomm_def_app_image = 0x7f02016c;
	public static final int ssdk_recomm_def_app_logo = 0x7f02016d;
	public static final int ssdk_recomm_def_avatar = 0x7f02016e;
	public static final int ssdk_recomm_def_plat_logo = 0x7f02016f;
	public static final int ssdk_recomm_download_app = 0x7f020170;
	public static final int ssdk_recomm_friends_share_msg = 0x7f020171;
	public static final int ssdk_recomm_list_item_back = 0x7f020172;
	public static final int ssdk_recomm_list_item_back_bottom = 0x7f020173;
	public static final int ssdk_recomm_list_item_back_top = 0x7f020174;
	public static final int ssdk_recomm_list_item_mask = 0x7f020175;
	public static final int ssdk_recomm_plats_less = 0x7f020176;
	public static final int ssdk_recomm_plats_more = 0x7f020177;
	public static final int ssdk_recomm_result_back = 0x7f020178;
	/**
	 * The four ssdk_recomm_share_ result entries sit at 0x7f020179 to 0x7f02017c. Within each
	 * outcome, the cn name sorts before the en name, so fail_cn + 1 gives fail_en and success_cn +
	 * 1 gives success_en.
	 */
	public static final int ssdk_recomm_share_fail_cn = 0x7f020179;
	public static final int ssdk_recomm_share_fail_en = 0x7f02017a;
	public static final int ssdk_recomm_share_success_cn = 0x7f02017b;
	public static final int ssdk_recomm_share_success_en = 0x7f02017c;
	public static final int ssdk_recomm_title_back = 0x7f02017d;
	public static final int ssdk_title_div = 0x7f02017e;
	public static final int star = 0x7f02017f;
	public static final int star_yuan = 0x7f020180;
	public static final int successful = 0x7f020181;
	public static final int sun = 0x7f020182;
	/**
	 * The nine tab_ entries take 0x7f020183 to 0x7f02018b, that is 0x18b - 0x183 + 1 = 9.
	 * tab_top_bg, tab_top_bg_drawable and tab_top_bg_s sit in that order because a shorter shared
	 * prefix sorts first.
	 */
	public static final int tab_faxian_drawable = 0x7f020183;
	public static final int tab_filter_drawable = 0x7f020184;
	public static final int tab_home_drawable = 0x7f020185;
	public static final int tab_text_color_drawable = 0x7f020186;
	public static final int tab_top_bg = 0x7f020187;
	public static final int tab_top_bg_drawable = 0x7f020188;
	public static final int tab_top_bg_s = 0x7f020189;
	public static final int tab_user_drawable = 0x7f02018a;
	public static final int tab_vip_drawable = 0x7f02018b;
	public static final int tag = 0x7f02018c;
	public static final int telephone = 0x7f02018d;
	public static final int text_bg_dotted_drawble = 0x7f02018e;
	public static final int text_bg_shape_drawble = 0x7f02018f;
	public static final int text_circle_green_white_drawable = 0x7f020190;
	public static final int text_error_bg_dotted_drawble = 0x7f020191;
	public static final int text_gary_black_drawable = 0x7f020192;
	public static final int text_gary_white_drawable = 0x7f020193;
	public static final int text_green_transparent_drawable = 0x7f020194;
	public static final int text_green_white_drawable = 0x7f020195;
	public static final int text_shape_green_bg_drawable = 0x7f020196;
	public static final int ticket = 0x7f020197;
	public static final int time = 0x7f020198;
	public static final int time_s = 0x7f020199;
	public static final int title_back = 0x7f02019a;
	public static final int title_shadow = 0x7f02019b;
	public static final int top_refresh = 0x7f02019c;
	public static final int touxiang = 0x7f02019d;
	public static final int trash = 0x7f02019e;
	public static final int unfold = 0x7f02019f;
	public static final int unfold_w = 0x7f0201a0;
	/**
	 * user0/user1 at 0x7f0201a1/0x7f0201a2 and vip0/vip1 at 0x7f0201a3/0x7f0201a4 repeat the
	 * pattern of adjacent numbered pairs. Each 1 variant is its 0 variant plus one.
	 */
	public static final int user0 = 0x7f0201a1;
	public static final int user1 = 0x7f0201a2;
	public static final int vip0 = 0x7f0201a3;
	public static final int vip1 = 0x7f0201a4;
	/**
	 * vip_, xianshang_ and xianxia_ each hold four names with the same suffixes in the same order,
	 * so a suffix keeps its offset inside each group. For example, xianshang_dianxin at 0x7f0201b1
	 * and xianxia_dianxin at 0x7f0201b5 differ by 4. vip_dianxin sits 12 below xianshang_dianxin
	 * because eight other names fall between the groups.
	 */
	public static final int vip_dianxin = 0x7f0201a5;
	public static final int vip_guangfa = 0x7f0201a6;
	public static final int vip_renbao = 0x7f0201a7;
	public static final int vip_yidong = 0x7f0201a8;
	public static final int wallet = 0x7f0201a9;
	public static final int wallet_coin = 0x7f0201aa;
	public static final int wallet_coupons = 0x7f0201ab;
	public static final int wechat = 0x7f0201ac;
	public static final int wechat_pay = 0x7f0201ad;
	public static final int wechat_pay_question = 0x7f0201ae;
	public static final int welcome = 0x7f0201af;
	public static final int wusousuo = 0x7f0201b0;
	public static final int xianshang_dianxin = 0x7f0201b1;
	public static final int xianshang_guangfa = 0x7f0201b2;
	public static final int xianshang_renbao = 0x7f0201b3;
	public static final int xianshang_yidong = 0x7f0201b4;
	public static final int xianxia_dianxin = 0x7f0201b5;
	public static final int xianxia_guangfa = 0x7f0201b6;
	public static final int xianxia_renbao = 0x7f0201b7;
	public static final int xianxia_yidong = 0x7f0201b8;
	public static final int xiuxian = 0x7f0201b9;
	public static final int xuzhi_anquan = 0x7f0201ba;
	public static final int xuzhi_feiyong = 0x7f0201bb;
	public static final int xuzhi_tish = 0x7f0201bc;
	public static final int xuzhi_yuding = 0x7f0201bd;
	/**
	 * yooyo1 to yooyo3 take 0x7f0201be to 0x7f0201c0, so yooyo1 + 2 equals yooyo3 as long as
	 * nothing sorts between them.
	 */
	public static final int yooyo1 = 0x7f0201be;
	public static final int yooyo2 = 0x7f0201bf;
	public static final int yooyo3 = 0x7f0201c0;
	public static final int youbi = 0x7f0201c1;
	public static final int youbi_bg = 0x7f0201c2;
	public static final int youhuijingqu = 0x7f0201c3;
	public static final int youjingxi = 0x7f0201c4;
	public static final int youyou_coin = 0x7f0201c5;
	public static final int youyouzhoumo = 0x7f0201c6;
	public static final int youzhongguo = 0x7f0201c7;
	public static final int zhifushibai = 0x7f0201c8;
	public static final int zhoubian = 0x7f0201c9;
	public static final int zhoubianxing = 0x7f0201ca;
	/**
	 * zhuanqu_img1 to zhuanqu_img3 (0x7f0201cb to 0x7f0201cd) are the last names in alphabetical
	 * order, and zhuanqu_img3 is the highest value assigned in name order.
	 */
	public static final int zhuanqu_img1 = 0x7f0201cb;
	public static final int zhuanqu_img2 = 0x7f0201cc;
	public static final int zhuanqu_img3 = 0x7f0201cd;
	/**
	 * This field follows zhuanqu_img3 rather than sitting near top_refresh, and takes the next
	 * value, 0x7f0201ce, which is ordinal 0x1ce = 462 and so the 463rd field. Any field added
	 * after it would take 0x7f0201cf. Inserting a name earlier in the list and renumbering would
	 * move this value too.
	 */
	public static final int top_tab_color= 0x7f0201ce;
}
