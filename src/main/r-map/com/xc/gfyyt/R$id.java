/*
 * Defines named integer constants in the 0x7f0a0000 range for use as Android view ids, one public
 * static final int per name. Other code only reads them, so there is no shared mutable state and
 * no required call order. The values follow the Android resource id layout 0xPPTTEEEE: package
 * byte, type byte, then a 16-bit entry index.
 */
package com.xc.gfyyt;

/**
 * The class is final and declares no constructor, so Java supplies an implicit public no-argument
 * one, but an instance carries nothing, because every member is static. Each field is a constant
 * variable, so javac copies its value into every class that reads it. If a value here changes,
 * classes compiled against the old one keep the old number until they are recompiled.
 */
public final class R$id {
    /**
     * Worked decode of 0x7f0a0135: the top byte 0x7f is the package part, the next byte 0x0a is
     * the type part, and the low 16 bits 0x0135 are entry 309. In decimal that is 127×16777216 +
     * 10×65536 + 309 = 2131362101. The top byte is below 0x80, so the sign bit is clear and every
     * value in this class is a positive int.
     */
    public static final int aas_child_num = 0x7f0a0135;
    /**
     * This entry, 0x0106 (262), is lower than the one on the line above even though it is listed
     * later. The fields are ordered by name, not by value, so nearby lines say nothing about which
     * entry numbers are free.
     */
    public static final int aas_num = 0x7f0a0106;
    public static final int actionbarLayout = 0x7f0a0210;
    /**
     * The constants from here down share the same 0x7f0a high half and differ only in the low 16
     * bits. Those low bits are what separate one id from another within this class.
     */
    public static final int activity_forget_radiogroup_viptype = 0x7f0a006c;
    public static final int activity_join_vip_ll_chinamobile = 0x7f0a0081;
    public static final int activity_join_vip_ll_chinatelecom = 0x7f0a007e;
    public static final int activity_join_vip_ll_guangfa = 0x7f0a0080;
    public static final int activity_join_vip_ll_picc = 0x7f0a007f;
    /**
     * These three snapping-related ids take consecutive entries: 0x0170, 0x0171 and 0x0172, that
     * is 368, 369 and 370.
     */
    public static final int activity_snapping_preferential_rl_hint = 0x7f0a0170;
    public static final int activity_snapping_preferential_tv_hint_1 = 0x7f0a0171;
    public static final int activity_snapping_preferential_tv_hint_2 = 0x7f0a0172;
    /**
     * The two image ids take consecutive entries 0x0176 and 0x0177. The useprocess/question pairs
     * below run 0x0178 through 0x0183, with useprocess one lower than its question partner in each
     * pair. For example, 0x0178 < 0x0179 and 0x0180 < 0x0181.
     */
    public static final int activity_use_process_iv_img_1 = 0x7f0a0176;
    public static final int activity_use_process_iv_img_2 = 0x7f0a0177;
    public static final int activity_vip_dianxin_tv_question = 0x7f0a0179;
    public static final int activity_vip_dianxin_tv_useprocess = 0x7f0a0178;
    public static final int activity_vip_guangfa_tv_question = 0x7f0a017b;
    public static final int activity_vip_guangfa_tv_useprocess = 0x7f0a017a;
    public static final int activity_vip_renbao_tv_question = 0x7f0a0181;
    public static final int activity_vip_renbao_tv_useprocess = 0x7f0a0180;
    public static final int activity_vip_yidong_tv_question = 0x7f0a0183;
    public static final int activity_vip_yidong_tv_useprocess = 0x7f0a0182;
    /**
     * The AM/PM pair sits at 0x022e and 0x022f. hour_space 0x0229, separator 0x022a, hours 0x022b,
     * minutes_space 0x022c and minutes 0x022d precede them. time_picker_dialog 0x0230, time_picker
     * 0x0231 and done_button 0x0232 follow them, so the whole group forms an unbroken run.
     */
    public static final int ampm_hitspace = 0x7f0a022e;
    public static final int ampm_label = 0x7f0a022f;
    /**
     * Entry 0x0015 is 21. It falls inside the run 0x0000 to 0x0019 that starts at decode and ends
     * at secondaryMenu.
     */
    public static final int animator = 0x7f0a0015;
    public static final int atDescTextView = 0x7f0a021c;
    public static final int atLayout = 0x7f0a0217;
    public static final int atTextView = 0x7f0a021b;
    public static final int backImageView = 0x7f0a021f;
    /**
     * Entry 0x001c is 28. The run from 0x001a (left) to 0x0032 (visible) is unbroken and holds
     * short names such as both, top, center, fill, start and end. Like every field here, these are
     * plain ints; the class gives them no further meaning.
     */
    public static final int both = 0x7f0a001c;
    public static final int bottom = 0x7f0a0025;
    public static final int btn_cancel = 0x7f0a019f;
    public static final int btn_cancel_order = 0x7f0a00ca;
    public static final int btn_city_name = 0x7f0a0063;
    public static final int btn_compile = 0x7f0a01de;
    public static final int btn_confirm = 0x7f0a00fc;
    public static final int btn_contacts = 0x7f0a0126;
    public static final int btn_continue = 0x7f0a00c8;
    public static final int btn_conversion = 0x7f0a019d;
    public static final int btn_end_date = 0x7f0a0153;
    public static final int btn_forgot_pwd = 0x7f0a0193;
    public static final int btn_get_verify_code = 0x7f0a006f;
    public static final int btn_go_on = 0x7f0a00fd;
    public static final int btn_head = 0x7f0a00b3;
    public static final int btn_join_vip = 0x7f0a009a;
    /**
     * btn_left is 0x0247. btn_right1 and btn_right2 follow at 0x0248 and 0x0249, so the three take
     * consecutive entries 583, 584 and 585.
     */
    public static final int btn_left = 0x7f0a0247;
    public static final int btn_line = 0x7f0a0087;
    public static final int btn_login = 0x7f0a009c;
    public static final int btn_logout = 0x7f0a00b2;
    public static final int btn_look = 0x7f0a00c7;
    public static final int btn_mine = 0x7f0a01f4;
    public static final int btn_open = 0x7f0a01ad;
    public static final int btn_open_card = 0x7f0a00ff;
    public static final int btn_order = 0x7f0a0143;
    public static final int btn_partner = 0x7f0a01f5;
    public static final int btn_passenger = 0x7f0a0138;
    public static final int btn_pay = 0x7f0a00cb;
    public static final int btn_phone_number = 0x7f0a011c;
    public static final int btn_price_total = 0x7f0a024f;
    public static final int btn_question = 0x7f0a003b;
    public static final int btn_regist = 0x7f0a00a1;
    public static final int btn_reset = 0x7f0a0068;
    public static final int btn_right1 = 0x7f0a0248;
    public static final int btn_right2 = 0x7f0a0249;
    public static final int btn_select_date = 0x7f0a01fe;
    public static final int btn_select_show_num = 0x7f0a0202;
    public static final int btn_sell_date = 0x7f0a0137;
    public static final int btn_service = 0x7f0a0142;
    public static final int btn_show_time = 0x7f0a0150;
    public static final int btn_snapping = 0x7f0a01ee;
    public static final int btn_start_date = 0x7f0a0152;
    /**
     * Entry 0x004f is 79. It comes right after et_contacts_name 0x004d and et_contacts_mobile
     * 0x004e, so these three values are adjacent even though their names sort far apart.
     */
    public static final int btn_submit = 0x7f0a004f;
    public static final int btn_supplier_address = 0x7f0a011b;
    public static final int btn_sx = 0x7f0a00c2;
    public static final int btn_update_password = 0x7f0a00b4;
    public static final int btn_use = 0x7f0a01a0;
    public static final int btn_vip = 0x7f0a01f6;
    public static final int button_search = 0x7f0a0266;
    public static final int cb_confirm = 0x7f0a01dd;
    public static final int cb_di = 0x7f0a012f;
    public static final int cb_protocol = 0x7f0a013f;
    public static final int cb_weixin = 0x7f0a00f7;
    public static final int cb_xieyi = 0x7f0a0130;
    public static final int cb_yinlian = 0x7f0a00fb;
    public static final int cb_zhifubao = 0x7f0a00f9;
    /**
     * center is 0x0027 (39), center_horizontal 0x0028 and center_vertical 0x0029. Three
     * consecutive entries sit inside the 0x001a–0x0032 run.
     */
    public static final int center = 0x7f0a0027;
    public static final int center_horizontal = 0x7f0a0028;
    public static final int center_vertical = 0x7f0a0029;
    public static final int center_view = 0x7f0a0228;
    public static final int checkedImageView = 0x7f0a0224;
    public static final int cityName = 0x7f0a018d;
    public static final int clip_horizontal = 0x7f0a002a;
    public static final int clip_vertical = 0x7f0a002b;
    public static final int closeImageView = 0x7f0a0214;
    public static final int content = 0x7f0a0017;
    public static final int content_webView = 0x7f0a01d9;
    /**
     * The date picker ids are spread over 0x000f to 0x0014: header 0x000f, month_and_day 0x0011,
     * month 0x0012, day 0x0013 and year 0x0014. day_picker_selected_date_layout takes 0x0010
     * between header and month_and_day.
     */
    public static final int date_picker_day = 0x7f0a0013;
    public static final int date_picker_header = 0x7f0a000f;
    public static final int date_picker_month = 0x7f0a0012;
    public static final int date_picker_month_and_day = 0x7f0a0011;
    public static final int date_picker_year = 0x7f0a0014;
    public static final int day_picker_selected_date_layout = 0x7f0a0010;
    /**
     * Entry 0x0000 is the smallest value in the class, so decode equals 0x7f0a0000, which is
     * 2131361792. decode_failed and decode_succeeded follow at entries 1 and 2.
     */
    public static final int decode = 0x7f0a0000;
    public static final int decode_failed = 0x7f0a0001;
    public static final int decode_succeeded = 0x7f0a0002;
    public static final int delete = 0x7f0a0227;
    public static final int disabled = 0x7f0a001d;
    public static final int divider = 0x7f0a0215;
    /**
     * done is 0x000e (14), while done_button further down is 0x0232. The two similar names map to
     * unrelated entries, and the code treats them as separate constants.
     */
    public static final int done = 0x7f0a000e;
    public static final int done_button = 0x7f0a0232;
    public static final int end = 0x7f0a002c;
    public static final int et_contacts_mobile = 0x7f0a004e;
    public static final int et_contacts_name = 0x7f0a004d;
    public static final int et_conversion_code = 0x7f0a019e;
    public static final int et_name = 0x7f0a0044;
    public static final int et_new_password = 0x7f0a026e;
    public static final int et_new_password_confirm = 0x7f0a026f;
    public static final int et_old_password = 0x7f0a026d;
    public static final int et_papers_no = 0x7f0a004a;
    public static final int et_phone = 0x7f0a006a;
    public static final int et_phone_no = 0x7f0a004b;
    public static final int et_pwd = 0x7f0a015a;
    public static final int et_update_car_plate = 0x7f0a0263;
    public static final int et_update_name = 0x7f0a026c;
    public static final int et_user_mobile = 0x7f0a0128;
    public static final int et_user_name = 0x7f0a0127;
    public static final int et_verify_code = 0x7f0a0070;
    public static final int except_info = 0x7f0a0186;
    public static final int fargment_member_login_radiogroup_viptype = 0x7f0a018f;
    public static final int fet_search = 0x7f0a015d;
    public static final int fill = 0x7f0a002d;
    public static final int fill_horizontal = 0x7f0a002e;
    public static final int fill_vertical = 0x7f0a002f;
    public static final int filter_conditions = 0x7f0a0062;
    public static final int fl_inner = 0x7f0a020b;
    public static final int fl_login = 0x7f0a008c;
    public static final int flip = 0x7f0a0023;
    public static final int gather_site = 0x7f0a01a4;
    public static final int gather_time = 0x7f0a01a2;
    public static final int goback_site = 0x7f0a01a6;
    /**
     * gridView (0x0221) and gridview (0x000b) differ only in letter case. Java names are
     * case-sensitive, so these are two distinct constants with different values, and choosing the
     * wrong one yields a different id.
     */
    public static final int gridView = 0x7f0a0221;
    public static final int gridview = 0x7f0a000b;
    public static final int gv_day = 0x7f0a0066;
    public static final int gv_search = 0x7f0a0160;
    public static final int gv_sort = 0x7f0a0064;
    public static final int gv_tags = 0x7f0a0065;
    public static final int gv_way = 0x7f0a0067;
    public static final int hScrollView = 0x7f0a0219;
    /**
     * holder is 0x0226 and delete 0x0227. Together with view_content 0x0225 and center_view 0x0228
     * they make four consecutive entries.
     */
    public static final int holder = 0x7f0a0226;
    public static final int hour_space = 0x7f0a0229;
    public static final int hours = 0x7f0a022b;
    public static final int ib_back = 0x7f0a015c;
    public static final int ib_coupon = 0x7f0a0156;
    public static final int imageRemoveBtn = 0x7f0a021e;
    public static final int imageView = 0x7f0a021d;
    public static final int imagesLinearLayout = 0x7f0a021a;
    public static final int indicater_layout = 0x7f0a0194;
    public static final int infoRowContainer = 0x7f0a018c;
    public static final int input_search_query = 0x7f0a0265;
    public static final int invisible = 0x7f0a0031;
    public static final int ipa_ll_end = 0x7f0a01c9;
    public static final int ipr_tv_money = 0x7f0a01cc;
    public static final int ipr_tv_privilege = 0x7f0a01cb;
    public static final int item = 0x7f0a0196;
    public static final int item_share_iv_logo = 0x7f0a01e0;
    public static final int item_share_tv_name = 0x7f0a01e1;
    public static final int iv = 0x7f0a01aa;
    public static final int iv01 = 0x7f0a0167;
    /**
     * iv_01, iv_02 and iv_03 are 0x00f6, 0x00f8 and 0x00fa. They skip every other entry because
     * three cb_ constants take the odd slots 0x00f7, 0x00f9 and 0x00fb. btn_confirm follows at
     * 0x00fc.
     */
    public static final int iv_01 = 0x7f0a00f6;
    public static final int iv_02 = 0x7f0a00f8;
    public static final int iv_03 = 0x7f0a00fa;
    public static final int iv_1 = 0x7f0a0133;
    public static final int iv_2 = 0x7f0a0136;
    public static final int iv_arrows = 0x7f0a00db;
    public static final int iv_banner = 0x7f0a01ce;
    public static final int iv_base_type = 0x7f0a0203;
    public static final int iv_checked = 0x7f0a01a8;
    public static final int iv_coin = 0x7f0a017e;
    public static final int iv_collect = 0x7f0a01e9;
    public static final int iv_confirm = 0x7f0a018e;
    public static final int iv_ecard = 0x7f0a009d;
    public static final int iv_head = 0x7f0a00a3;
    public static final int iv_img = 0x7f0a024d;
    public static final int iv_lianmingka = 0x7f0a017f;
    public static final int iv_logo = 0x7f0a01da;
    public static final int iv_msg = 0x7f0a0072;
    public static final int iv_pay = 0x7f0a00c3;
    public static final int iv_pay_flag = 0x7f0a00c4;
    public static final int iv_pic = 0x7f0a0241;
    public static final int iv_pic1 = 0x7f0a0245;
    public static final int iv_pic_rsurl = 0x7f0a01c8;
    public static final int iv_praise = 0x7f0a01d0;
    public static final int iv_preferential = 0x7f0a017d;
    public static final int iv_pwd = 0x7f0a0191;
    public static final int iv_show_upload_head = 0x7f0a026a;
    public static final int iv_snapping = 0x7f0a017c;
    public static final int iv_tag = 0x7f0a01fc;
    public static final int iv_trade_logo = 0x7f0a01b1;
    public static final int iv_upload_head = 0x7f0a0269;
    public static final int iv_verify = 0x7f0a006e;
    public static final int iv_vip_flag = 0x7f0a00a4;
    /**
     * Entry 0x0003 is 3. It sits between decode_succeeded at 2 and quit at 4 in the low run.
     */
    public static final int launch_product_query = 0x7f0a0003;
    public static final int layout_bottom = 0x7f0a01f1;
    public static final int layout_bztj = 0x7f0a01f3;
    public static final int layout_login = 0x7f0a012b;
    public static final int layout_loginType = 0x7f0a0192;
    public static final int layout_main_bztj = 0x7f0a0098;
    public static final int layout_no_info_tip = 0x7f0a024c;
    public static final int layout_order_submit = 0x7f0a0132;
    public static final int layout_passenger = 0x7f0a01c4;
    public static final int layout_passenger4 = 0x7f0a01c7;
    public static final int layout_product_top = 0x7f0a010c;
    public static final int layout_top = 0x7f0a01f0;
    public static final int left = 0x7f0a001a;
    /**
     * listview 0x0267 sits next to button_search 0x0266 and rl_member 0x0268, so three consecutive
     * entries span unrelated name prefixes.
     */
    public static final int listview = 0x7f0a0267;
    public static final int ll = 0x7f0a00c9;
    /**
     * ll1 is 0x0206 and ll2 is 0x0208, with tv_base_type at 0x0207 between them. The numeric
     * suffix in these names does not match the entry order.
     */
    public static final int ll1 = 0x7f0a0206;
    public static final int ll2 = 0x7f0a0208;
    public static final int llToast = 0x7f0a025c;
    public static final int ll_ad = 0x7f0a0097;
    /**
     * The four ll_ad_ ids are 0x008e, 0x0090, 0x0092 and 0x0094. The tv_ad_ ids fill the odd
     * entries between them: 0x008f, 0x0091, 0x0093 and 0x0095. v_ad_line takes 0x0096 and ll_ad
     * 0x0097.
     */
    public static final int ll_ad_01 = 0x7f0a008e;
    public static final int ll_ad_02 = 0x7f0a0090;
    public static final int ll_ad_03 = 0x7f0a0092;
    public static final int ll_ad_04 = 0x7f0a0094;
    public static final int ll_add_info = 0x7f0a003d;
    public static final int ll_base_type_hotel = 0x7f0a0151;
    public static final int ll_base_type_other = 0x7f0a014b;
    public static final int ll_bill_tip = 0x7f0a00e0;
    public static final int ll_bills = 0x7f0a00e2;
    public static final int ll_bills_data = 0x7f0a00e5;
    public static final int ll_bottom = 0x7f0a0061;
    public static final int ll_can_use_coin = 0x7f0a0111;
    public static final int ll_car_plate = 0x7f0a00bb;
    public static final int ll_card = 0x7f0a0048;
    public static final int ll_child = 0x7f0a0056;
    public static final int ll_city = 0x7f0a00b9;
    public static final int ll_clearSearch = 0x7f0a0162;
    public static final int ll_coin = 0x7f0a0112;
    public static final int ll_common_info = 0x7f0a003c;
    public static final int ll_compile_info = 0x7f0a0040;
    public static final int ll_contacts = 0x7f0a004c;
    public static final int ll_content = 0x7f0a0050;
    public static final int ll_depart = 0x7f0a0144;
    public static final int ll_desc = 0x7f0a01c0;
    public static final int ll_discount_coin = 0x7f0a005e;
    public static final int ll_discount_price = 0x7f0a005c;
    public static final int ll_favorable = 0x7f0a01d4;
    public static final int ll_favorite = 0x7f0a01cf;
    public static final int ll_gather = 0x7f0a0148;
    public static final int ll_gender = 0x7f0a00b7;
    public static final int ll_get_on = 0x7f0a013b;
    public static final int ll_gone_single = 0x7f0a00dc;
    public static final int ll_hotels = 0x7f0a00ea;
    public static final int ll_img = 0x7f0a00da;
    public static final int ll_info = 0x7f0a0157;
    public static final int ll_info_option = 0x7f0a0051;
    public static final int ll_insurance = 0x7f0a007a;
    public static final int ll_insurances = 0x7f0a005a;
    public static final int ll_insurances_details = 0x7f0a005b;
    public static final int ll_item_package = 0x7f0a0122;
    public static final int ll_join_vip = 0x7f0a007d;
    public static final int ll_jzd_dh = 0x7f0a0119;
    public static final int ll_keyword = 0x7f0a0101;
    public static final int ll_know = 0x7f0a0109;
    public static final int ll_member_details = 0x7f0a00a2;
    public static final int ll_msg = 0x7f0a0071;
    public static final int ll_my_benefit = 0x7f0a00a7;
    public static final int ll_name = 0x7f0a00b5;
    public static final int ll_no_bills = 0x7f0a00de;
    public static final int ll_no_coin = 0x7f0a0187;
    public static final int ll_no_login = 0x7f0a009b;
    public static final int ll_no_show_depart = 0x7f0a0146;
    public static final int ll_no_show_ticket = 0x7f0a00f2;
    public static final int ll_open_card = 0x7f0a00fe;
    public static final int ll_order_detail = 0x7f0a00cc;
    public static final int ll_order_ptour = 0x7f0a00d2;
    public static final int ll_orders = 0x7f0a00d1;
    public static final int ll_orientation = 0x7f0a011f;
    public static final int ll_package_product = 0x7f0a0125;
    public static final int ll_package_product_hotel = 0x7f0a01bc;
    public static final int ll_partner = 0x7f0a006b;
    public static final int ll_passenger = 0x7f0a0043;
    public static final int ll_pay_tip = 0x7f0a00c6;
    public static final int ll_phone = 0x7f0a0069;
    public static final int ll_plan = 0x7f0a0082;
    public static final int ll_preferential = 0x7f0a012c;
    public static final int ll_price = 0x7f0a0103;
    public static final int ll_prl = 0x7f0a0252;
    public static final int ll_product_detail = 0x7f0a01bb;
    public static final int ll_product_xiajia = 0x7f0a010a;
    public static final int ll_pwd = 0x7f0a0159;
    public static final int ll_remarks = 0x7f0a0149;
    public static final int ll_room_type = 0x7f0a011d;
    public static final int ll_sale_price = 0x7f0a010f;
    public static final int ll_scenic_product = 0x7f0a0107;
    public static final int ll_search = 0x7f0a015f;
    public static final int ll_seckill = 0x7f0a0115;
    public static final int ll_selected_coupon = 0x7f0a016c;
    public static final int ll_show = 0x7f0a0200;
    public static final int ll_show_order_single = 0x7f0a00d8;
    public static final int ll_show_ptour = 0x7f0a00d4;
    public static final int ll_show_ticket = 0x7f0a00f1;
    public static final int ll_show_time = 0x7f0a014f;
    public static final int ll_show_time_line = 0x7f0a014e;
    public static final int ll_snapping = 0x7f0a01eb;
    public static final int ll_sp = 0x7f0a01d2;
    public static final int ll_tab_view_pager = 0x7f0a0173;
    public static final int ll_tags = 0x7f0a010d;
    public static final int ll_ticket_date = 0x7f0a014d;
    public static final int ll_ticket_date_line = 0x7f0a014c;
    public static final int ll_ticket_product = 0x7f0a0158;
    public static final int ll_total = 0x7f0a01ec;
    public static final int ll_traveller_details = 0x7f0a00d7;
    public static final int ll_travellers = 0x7f0a00d6;
    public static final int ll_unlogin = 0x7f0a012a;
    public static final int ll_unselected_coupon = 0x7f0a016d;
    public static final int ll_upgrades = 0x7f0a0059;
    public static final int ll_vip_benefit = 0x7f0a0099;
    public static final int logoImageView = 0x7f0a0222;
    public static final int lv_activities = 0x7f0a0074;
    public static final int lv_citys = 0x7f0a0164;
    public static final int lv_common = 0x7f0a0041;
    public static final int lv_contacts = 0x7f0a016a;
    public static final int lv_get_on = 0x7f0a0076;
    public static final int lv_history = 0x7f0a0161;
    public static final int lv_passenger = 0x7f0a016b;
    public static final int lv_past_activities = 0x7f0a0075;
    public static final int lv_pos_list = 0x7f0a009e;
    public static final int lvke_card_no = 0x7f0a01e4;
    public static final int lvke_name = 0x7f0a01e3;
    public static final int lxr_mobile = 0x7f0a013a;
    public static final int lxr_name = 0x7f0a0139;
    public static final int mainRelLayout = 0x7f0a0211;
    public static final int manualOnly = 0x7f0a001e;
    /**
     * The menu ids are menu_home 0x0007, menu_preference 0x0008, menu_scan 0x0009 and menu_exit
     * 0x000a. They are consecutive although their alphabetical order differs.
     */
    public static final int menu_exit = 0x7f0a000a;
    public static final int menu_home = 0x7f0a0007;
    public static final int menu_preference = 0x7f0a0008;
    public static final int menu_scan = 0x7f0a0009;
    public static final int minutes = 0x7f0a022d;
    public static final int minutes_space = 0x7f0a022c;
    public static final int month_text_view = 0x7f0a0016;
    public static final int mttv = 0x7f0a025b;
    public static final int mv_map = 0x7f0a0088;
    public static final int nameTextView = 0x7f0a0223;
    public static final int notification_icon = 0x7f0a01f7;
    public static final int notification_text = 0x7f0a01f9;
    public static final int notification_time = 0x7f0a01fa;
    public static final int notification_title = 0x7f0a01f8;
    /**
     * numberbar1 is 0x024a, while numberbar_search is 0x015e. Sharing a prefix gives no numeric
     * relation.
     */
    public static final int numberbar1 = 0x7f0a024a;
    public static final int numberbar_search = 0x7f0a015e;
    public static final int okImageView = 0x7f0a0220;
    public static final int popup_share_ll = 0x7f0a0204;
    public static final int popup_share_mygridview = 0x7f0a0205;
    public static final int popup_text = 0x7f0a0251;
    public static final int preview_view = 0x7f0a0039;
    public static final int primaryMenu = 0x7f0a0018;
    public static final int prl_coin_usage = 0x7f0a018a;
    public static final int prl_product = 0x7f0a0078;
    public static final int prl_snapping_preferential = 0x7f0a016f;
    /**
     * These four pull constants are 0x001f, 0x0020, 0x0021 and 0x0022, consecutive inside the
     * 0x001a–0x0032 run. The pull_to_refresh_ ids below use a separate range, 0x020c to 0x020f.
     */
    public static final int pullDownFromTop = 0x7f0a001f;
    public static final int pullFromEnd = 0x7f0a0020;
    public static final int pullFromStart = 0x7f0a0021;
    public static final int pullUpFromBottom = 0x7f0a0022;
    public static final int pull_to_refresh_image = 0x7f0a020c;
    public static final int pull_to_refresh_progress = 0x7f0a020d;
    public static final int pull_to_refresh_sub_text = 0x7f0a020f;
    public static final int pull_to_refresh_text = 0x7f0a020e;
    public static final int quit = 0x7f0a0004;
    public static final int radio_01 = 0x7f0a008a;
    public static final int radio_02 = 0x7f0a008b;
    /**
     * rg_bottom is 0x0233, and rb_bottom_01 to rb_bottom_04 follow at 0x0234 to 0x0237. That gives
     * five adjacent entries, 563 to 567.
     */
    public static final int rb_bottom_01 = 0x7f0a0234;
    public static final int rb_bottom_02 = 0x7f0a0235;
    public static final int rb_bottom_03 = 0x7f0a0236;
    public static final int rb_bottom_04 = 0x7f0a0237;
    public static final int rb_check = 0x7f0a01ac;
    public static final int rb_drive = 0x7f0a0084;
    public static final int rb_female = 0x7f0a0047;
    public static final int rb_male = 0x7f0a0046;
    public static final int rb_time = 0x7f0a01ef;
    public static final int rb_transit = 0x7f0a0085;
    public static final int rb_walk = 0x7f0a0086;
    public static final int restart_preview = 0x7f0a0005;
    public static final int return_scan_result = 0x7f0a0006;
    /**
     * The rg_ ids are spread widely: rg_bottom 0x0233, rg_gender 0x0045, rg_line 0x0083, rg_show
     * 0x0271 and rg_tab 0x0089. Code must use each name, not a base value plus an offset.
     */
    public static final int rg_bottom = 0x7f0a0233;
    public static final int rg_gender = 0x7f0a0045;
    public static final int rg_line = 0x7f0a0083;
    public static final int rg_show = 0x7f0a0271;
    public static final int rg_tab = 0x7f0a0089;
    public static final int right = 0x7f0a001b;
    public static final int rl_ad = 0x7f0a023e;
    public static final int rl_ad1 = 0x7f0a0242;
    public static final int rl_add = 0x7f0a0166;
    public static final int rl_child_num = 0x7f0a0134;
    public static final int rl_coin = 0x7f0a012d;
    public static final int rl_conversion = 0x7f0a019b;
    public static final int rl_detail = 0x7f0a01b9;
    public static final int rl_member = 0x7f0a0268;
    public static final int rl_miaosha = 0x7f0a0259;
    public static final int rl_no_login = 0x7f0a009f;
    public static final int rl_product_single_detail = 0x7f0a0141;
    public static final int rl_pwd = 0x7f0a0190;
    public static final int rl_verify = 0x7f0a006d;
    public static final int rl_wss = 0x7f0a0079;
    public static final int rotate = 0x7f0a0024;
    public static final int scrollview = 0x7f0a000d;
    public static final int searchBarContainer = 0x7f0a0264;
    public static final int secondaryMenu = 0x7f0a0019;
    public static final int sectionTextView = 0x7f0a018b;
    public static final int select_date = 0x7f0a016e;
    public static final int separator = 0x7f0a022a;
    public static final int show_pop_layout = 0x7f0a0270;
    public static final int standardView_abstract = 0x7f0a01f2;
    public static final int start = 0x7f0a0030;
    public static final int sv_detail = 0x7f0a010b;
    /**
     * tab1 to tab4 are 0x025f to 0x0262, consecutive. The suffix goes up by one with each entry
     * here, so tabN equals tab1 + (N − 1), but that holds only for these four.
     */
    public static final int tab1 = 0x7f0a025f;
    public static final int tab2 = 0x7f0a0260;
    public static final int tab3 = 0x7f0a0261;
    public static final int tab4 = 0x7f0a0262;
    public static final int textCounterTextView = 0x7f0a0218;
    public static final int textEditText = 0x7f0a0216;
    public static final int time_picker = 0x7f0a0231;
    public static final int time_picker_dialog = 0x7f0a0230;
    public static final int titleEditText = 0x7f0a0213;
    public static final int titleLayout = 0x7f0a0212;
    public static final int top = 0x7f0a0026;
    public static final int top_tab = 0x7f0a0174;
    public static final int ttv = 0x7f0a010e;
    public static final int tv = 0x7f0a01df;
    public static final int tv02 = 0x7f0a0155;
    /**
     * tv1_viewseckill is 0x025a. tvImageToast 0x025d and tvTextToast 0x025e follow llToast 0x025c,
     * with mttv at 0x025b between.
     */
    public static final int tv1_viewseckill = 0x7f0a025a;
    public static final int tvImageToast = 0x7f0a025d;
    public static final int tvTextToast = 0x7f0a025e;
    public static final int tv_about_yooyo = 0x7f0a00b1;
    public static final int tv_ad_01 = 0x7f0a008f;
    public static final int tv_ad_02 = 0x7f0a0091;
    public static final int tv_ad_03 = 0x7f0a0093;
    public static final int tv_ad_04 = 0x7f0a0095;
    public static final int tv_add_title = 0x7f0a003e;
    public static final int tv_address = 0x7f0a011a;
    public static final int tv_adult_child_num = 0x7f0a0124;
    public static final int tv_adult_count = 0x7f0a0055;
    public static final int tv_adult_discount_rate = 0x7f0a0257;
    public static final int tv_adult_num = 0x7f0a0120;
    public static final int tv_adult_price = 0x7f0a0054;
    public static final int tv_base_type = 0x7f0a0207;
    public static final int tv_bi_msg = 0x7f0a0114;
    public static final int tv_bi_num = 0x7f0a0113;
    public static final int tv_bill = 0x7f0a00e1;
    public static final int tv_bill_name = 0x7f0a00e3;
    public static final int tv_bill_no = 0x7f0a00e6;
    public static final int tv_bill_pwd = 0x7f0a00e8;
    public static final int tv_car_discount_rate = 0x7f0a0256;
    public static final int tv_car_plate = 0x7f0a00bc;
    public static final int tv_card_no = 0x7f0a01c6;
    public static final int tv_card_number = 0x7f0a01b5;
    public static final int tv_card_type = 0x7f0a01c5;
    public static final int tv_chajia = 0x7f0a013d;
    public static final int tv_check_in_time = 0x7f0a00ed;
    public static final int tv_check_out_time = 0x7f0a00ee;
    public static final int tv_child_count = 0x7f0a0058;
    public static final int tv_child_num = 0x7f0a0121;
    public static final int tv_child_price = 0x7f0a0057;
    public static final int tv_city = 0x7f0a00ba;
    public static final int tv_city_name = 0x7f0a0197;
    public static final int tv_coin = 0x7f0a012e;
    public static final int tv_coin_question = 0x7f0a00a9;
    public static final int tv_column = 0x7f0a0254;
    public static final int tv_column_name = 0x7f0a01d7;
    public static final int tv_contacts = 0x7f0a0053;
    public static final int tv_content = 0x7f0a0240;
    public static final int tv_content1 = 0x7f0a0244;
    public static final int tv_content_name = 0x7f0a01d8;
    public static final int tv_conversion = 0x7f0a019c;
    public static final int tv_count = 0x7f0a01ff;
    public static final int tv_coupon = 0x7f0a013e;
    public static final int tv_current_city = 0x7f0a0163;
    public static final int tv_date = 0x7f0a01fd;
    public static final int tv_delete_tip = 0x7f0a0042;
    public static final int tv_depart = 0x7f0a0145;
    public static final int tv_desc_tag = 0x7f0a01c1;
    public static final int tv_detail = 0x7f0a007c;
    public static final int tv_detail_info = 0x7f0a007b;
    public static final int tv_discount_coin = 0x7f0a005f;
    public static final int tv_discount_name = 0x7f0a0255;
    public static final int tv_discount_price = 0x7f0a005d;
    public static final int tv_distance = 0x7f0a01d3;
    /**
     * The tv_dlg_ ids run 0x0238 (title), 0x0239 (versionCode), 0x023a (cancel), 0x023b (sure) and
     * 0x023d (msg). tv_historyStr takes 0x023c between sure and msg.
     */
    public static final int tv_dlg_cancel = 0x7f0a023a;
    public static final int tv_dlg_msg = 0x7f0a023d;
    public static final int tv_dlg_sure = 0x7f0a023b;
    public static final int tv_dlg_title = 0x7f0a0238;
    public static final int tv_dlg_versionCode = 0x7f0a0239;
    public static final int tv_end_time = 0x7f0a00df;
    public static final int tv_flag = 0x7f0a00e4;
    public static final int tv_flag_no = 0x7f0a0147;
    public static final int tv_function_introduce = 0x7f0a0034;
    public static final int tv_gather_site = 0x7f0a01a5;
    public static final int tv_gather_time = 0x7f0a01a3;
    public static final int tv_gender = 0x7f0a00b8;
    public static final int tv_get_on = 0x7f0a013c;
    public static final int tv_goback_site = 0x7f0a01a7;
    public static final int tv_help = 0x7f0a0036;
    public static final int tv_hetong = 0x7f0a0140;
    public static final int tv_historyStr = 0x7f0a023c;
    public static final int tv_hotel_market_price = 0x7f0a01bf;
    public static final int tv_hotel_name = 0x7f0a00eb;
    public static final int tv_hotel_num = 0x7f0a0154;
    public static final int tv_hotel_product_name = 0x7f0a01be;
    public static final int tv_hotel_supplier_name = 0x7f0a01bd;
    public static final int tv_id = 0x7f0a01b3;
    public static final int tv_id_card_type = 0x7f0a0049;
    public static final int tv_id_card_type_str = 0x7f0a01b4;
    public static final int tv_image_height = 0x7f0a026b;
    public static final int tv_info_tip = 0x7f0a003f;
    public static final int tv_insurance_name = 0x7f0a01ae;
    public static final int tv_introduce = 0x7f0a01ea;
    /**
     * tv_introduction (0x0038) and tv_introuduction (0x0195) are separate constants with different
     * values. The class treats each spelling as its own id.
     */
    public static final int tv_introduction = 0x7f0a0038;
    public static final int tv_introuduction = 0x7f0a0195;
    public static final int tv_invalid = 0x7f0a0189;
    public static final int tv_invalid_time = 0x7f0a0199;
    public static final int tv_item = 0x7f0a01c3;
    public static final int tv_item_name = 0x7f0a01e7;
    public static final int tv_item_price = 0x7f0a01e8;
    public static final int tv_item_type = 0x7f0a01e6;
    public static final int tv_keyword = 0x7f0a0102;
    public static final int tv_lately_browse = 0x7f0a00b0;
    public static final int tv_lianmingka = 0x7f0a00ab;
    public static final int tv_lvke_tishi = 0x7f0a0165;
    public static final int tv_market_price = 0x7f0a01d6;
    public static final int tv_member_order = 0x7f0a00ac;
    public static final int tv_member_state_str = 0x7f0a00ce;
    public static final int tv_member_vip_card = 0x7f0a00ad;
    public static final int tv_mobile = 0x7f0a01b6;
    public static final int tv_msg = 0x7f0a0073;
    public static final int tv_my_favorite = 0x7f0a00af;
    public static final int tv_my_wallet = 0x7f0a00ae;
    public static final int tv_name = 0x7f0a00b6;
    public static final int tv_night_num = 0x7f0a00ef;
    public static final int tv_no_login = 0x7f0a00a0;
    public static final int tv_num = 0x7f0a00f5;
    public static final int tv_oder_date = 0x7f0a01cd;
    public static final int tv_operation = 0x7f0a019a;
    public static final int tv_order_count = 0x7f0a00cf;
    public static final int tv_order_name = 0x7f0a00d9;
    public static final int tv_order_no = 0x7f0a00f3;
    public static final int tv_order_product_count = 0x7f0a00e7;
    public static final int tv_order_time = 0x7f0a00d0;
    public static final int tv_package_desc = 0x7f0a01c2;
    public static final int tv_package_name = 0x7f0a0123;
    public static final int tv_package_no = 0x7f0a01b7;
    public static final int tv_package_sale_price = 0x7f0a01b8;
    public static final int tv_partner = 0x7f0a00a6;
    public static final int tv_passenger = 0x7f0a0052;
    public static final int tv_passenger1 = 0x7f0a0168;
    public static final int tv_passenger2 = 0x7f0a0169;
    public static final int tv_pay_text = 0x7f0a00c5;
    public static final int tv_people_count = 0x7f0a01b0;
    public static final int tv_people_names = 0x7f0a00f0;
    public static final int tv_per_money = 0x7f0a0258;
    public static final int tv_phone = 0x7f0a00a5;
    public static final int tv_praise = 0x7f0a01d1;
    public static final int tv_preferential = 0x7f0a00a8;
    public static final int tv_price = 0x7f0a01ab;
    public static final int tv_price_text = 0x7f0a01d5;
    public static final int tv_price_total = 0x7f0a0129;
    public static final int tv_product_detail = 0x7f0a01ba;
    public static final int tv_product_name = 0x7f0a00f4;
    public static final int tv_product_no = 0x7f0a020a;
    public static final int tv_product_price = 0x7f0a01e2;
    public static final int tv_quantity = 0x7f0a0105;
    public static final int tv_relation = 0x7f0a0037;
    public static final int tv_remarks = 0x7f0a0077;
    public static final int tv_remind = 0x7f0a01fb;
    public static final int tv_room_type_name = 0x7f0a00ec;
    public static final int tv_sale_price = 0x7f0a0110;
    public static final int tv_scenic_market_price = 0x7f0a0104;
    public static final int tv_seckill_login = 0x7f0a0117;
    public static final int tv_seckill_redmine = 0x7f0a0116;
    public static final int tv_show_num = 0x7f0a0201;
    public static final int tv_site = 0x7f0a01a9;
    public static final int tv_snapping = 0x7f0a00aa;
    public static final int tv_sort = 0x7f0a01a1;
    public static final int tv_state_str = 0x7f0a00dd;
    public static final int tv_supplier_name = 0x7f0a0100;
    public static final int tv_time = 0x7f0a0108;
    public static final int tv_tip = 0x7f0a024e;
    /**
     * tv_title is 0x023f and tv_title1 is 0x0243. tv_content 0x0240, iv_pic 0x0241 and rl_ad1
     * 0x0242 sit between them.
     */
    public static final int tv_title = 0x7f0a023f;
    public static final int tv_title1 = 0x7f0a0243;
    public static final int tv_total = 0x7f0a01ed;
    public static final int tv_total_coin = 0x7f0a0188;
    public static final int tv_total_fee = 0x7f0a01af;
    public static final int tv_total_price = 0x7f0a0060;
    public static final int tv_tour_date = 0x7f0a00d5;
    public static final int tv_trade_name = 0x7f0a00d3;
    public static final int tv_trade_no = 0x7f0a00cd;
    public static final int tv_trade_type = 0x7f0a01b2;
    public static final int tv_type = 0x7f0a0209;
    public static final int tv_type_name = 0x7f0a01db;
    public static final int tv_type_price = 0x7f0a01dc;
    public static final int tv_type_tag = 0x7f0a014a;
    public static final int tv_update = 0x7f0a0035;
    public static final int tv_usage_trade_no = 0x7f0a0198;
    public static final int tv_valid_time = 0x7f0a00e9;
    public static final int tv_version_name = 0x7f0a0033;
    public static final int tv_xieyi = 0x7f0a0131;
    public static final int tv_xieyi_ifno = 0x7f0a0185;
    /**
     * The update_ ids take consecutive entries: update_head 0x00bd, update_car_plate 0x00be,
     * update_name 0x00bf, update_gender 0x00c0 and update_pwd 0x00c1. Their alphabetical order
     * differs from their numeric order.
     */
    public static final int update_car_plate = 0x7f0a00be;
    public static final int update_gender = 0x7f0a00c0;
    public static final int update_head = 0x7f0a00bd;
    public static final int update_name = 0x7f0a00bf;
    public static final int update_pwd = 0x7f0a00c1;
    public static final int v_ad_line = 0x7f0a0096;
    public static final int v_contacts_line = 0x7f0a01e5;
    public static final int v_detail = 0x7f0a011e;
    public static final int v_line = 0x7f0a0246;
    public static final int v_line_supplier = 0x7f0a0118;
    public static final int v_main_top_line = 0x7f0a024b;
    public static final int view = 0x7f0a01ca;
    /**
     * viewPager_main (0x008d), view_pager (0x0175) and viewpager (0x015b) are three distinct
     * constants whose names differ only in case and underscores. Each carries its own value.
     */
    public static final int viewPager_main = 0x7f0a008d;
    public static final int view_content = 0x7f0a0225;
    public static final int view_pager = 0x7f0a0175;
    public static final int view_qiuck_login_radiogroup_viptype = 0x7f0a0253;
    public static final int viewfinder_view = 0x7f0a003a;
    /**
     * Entry 0x015b is 347. It sits right after et_pwd 0x015a and just before ib_back 0x015c.
     */
    public static final int viewpager = 0x7f0a015b;
    public static final int visible = 0x7f0a0032;
    public static final int vp_list = 0x7f0a0250;
    /**
     * webViewMy is 0x0184 and webview below is 0x000c. Like the grid and pager pairs, they are
     * separate constants despite similar names.
     */
    public static final int webViewMy = 0x7f0a0184;
    /**
     * Entry 0x000c is 12, in the low run 0x0000–0x0019. Because this field is a constant
     * expression, it and every other field here can also serve as a case label in a Java switch
     * statement.
     */
    public static final int webview = 0x7f0a000c;
}
