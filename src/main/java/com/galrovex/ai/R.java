package com.galrovex.ai;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int scale_center_in = 2130772021;

    public static final int scale_center_out = 2130772022;

    public static final int slide_bottom_in = 2130772023;

    public static final int slide_bottom_out = 2130772024;

    public static final int slide_left_in = 2130772025;

    public static final int slide_left_out = 2130772026;

    public static final int slide_right_in = 2130772027;

    public static final int slide_right_out = 2130772028;
  }

  public static final class attr {
    private attr() {}

    public static final int csb_activeEnable = 2130903421;

    public static final int csb_cornerPosition = 2130903422;

    public static final int csb_cornerRadius = 2130903423;

    public static final int csb_drawablePosition = 2130903424;

    public static final int csb_endColor = 2130903425;

    public static final int csb_fillColor = 2130903426;

    public static final int csb_orientation = 2130903427;

    public static final int csb_pressedColor = 2130903428;

    public static final int csb_shapeMode = 2130903429;

    public static final int csb_startColor = 2130903430;

    public static final int csb_strokeColor = 2130903431;

    public static final int csb_strokeWidth = 2130903432;
  }

  public static final class color {
    private color() {}

    public static final int background = 2131034152;

    public static final int black = 2131034157;

    public static final int colorAccent = 2131034171;

    public static final int colorOnSecondary = 2131034172;

    public static final int colorPrimary = 2131034173;

    public static final int colorPrimaryDark = 2131034174;

    public static final int color_002028 = 2131034175;

    public static final int color_262f2e = 2131034176;

    public static final int color_28e1f7 = 2131034177;

    public static final int color_49e6fa = 2131034178;

    public static final int color_6f7577 = 2131034179;

    public static final int color_909090 = 2131034180;

    public static final int color_9ba0a0 = 2131034181;

    public static final int color_a3f0f8 = 2131034182;

    public static final int color_f9feff = 2131034183;

    public static final int color_red = 2131034184;

    public static final int color_transparent = 2131034185;

    public static final int purple_200 = 2131034783;

    public static final int purple_500 = 2131034784;

    public static final int purple_700 = 2131034785;

    public static final int teal_200 = 2131034800;

    public static final int teal_700 = 2131034801;

    public static final int white = 2131034817;

    public static final int windowBackground = 2131034819;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_01090b_cor10 = 2131165310;

    public static final int bg_141d1f_cor10 = 2131165311;

    public static final int bg_141d1f_cor5 = 2131165312;

    public static final int bg_141d1f_line_cor10 = 2131165313;

    public static final int bg_16_9_cor = 2131165314;

    public static final int bg_1_1_cor = 2131165315;

    public static final int bg_1b2224_cor5 = 2131165316;

    public static final int bg_262f2e_cor = 2131165317;

    public static final int bg_275573_cor = 2131165318;

    public static final int bg_275573_lr_co10 = 2131165319;

    public static final int bg_283133_cor10 = 2131165320;

    public static final int bg_283133_cor8 = 2131165321;

    public static final int bg_283234_cor10 = 2131165322;

    public static final int bg_28e1f7_cor10 = 2131165323;

    public static final int bg_28e1f7_cor25 = 2131165324;

    public static final int bg_28e1f7_cor5 = 2131165325;

    public static final int bg_28e1f7_cor_shape = 2131165326;

    public static final int bg_3_4_cor = 2131165327;

    public static final int bg_4_3_cor = 2131165328;

    public static final int bg_9_16_cor = 2131165329;

    public static final int bg_a3f0f8_cor10 = 2131165330;

    public static final int bg_a3f0f8_cor25 = 2131165331;

    public static final int bg_auto_cor = 2131165332;

    public static final int bg_black_cor10 = 2131165333;

    public static final int bg_e5e5e5_line_cor6 = 2131165336;

    public static final int bg_eeeeee_cor25 = 2131165337;

    public static final int bg_f9feff_cor8 = 2131165338;

    public static final int bg_points_radio = 2131165340;

    public static final int bg_points_radio_txt = 2131165341;

    public static final int bg_radiobutton_cor = 2131165342;

    public static final int bg_radiobutton_txt = 2131165343;

    public static final int bg_tran_cor25 = 2131165352;

    public static final int bg_white_circle = 2131165353;

    public static final int bg_work_radio = 2131165354;

    public static final int bg_work_txt = 2131165355;

    public static final int checkbox_selector = 2131165366;

    public static final int radiobutton2 = 2131165521;

    public static final int radiobutton2_txt = 2131165522;

    public static final int radiobutton_false = 2131165523;

    public static final int radiobutton_true = 2131165524;

    public static final int shape_eeeeee_cor25 = 2131165526;
  }

  public static final class id {
    private id() {}

    public static final int LEFT_RIGHT = 2131230738;

    public static final int TOP_BOTTOM = 2131230751;

    public static final int add_img_ico = 2131230823;

    public static final int add_invite_layout = 2131230824;

    public static final int aliLayout = 2131230829;

    public static final int ali_layout = 2131230830;

    public static final int ali_with_title = 2131230831;

    public static final int appbarLayout = 2131230844;

    public static final int autoPollRecyclerView = 2131230854;

    public static final int bind_layout = 2131230867;

    public static final int bottom = 2131230869;

    public static final int bottom_layout = 2131230872;

    public static final int center_layout = 2131230890;

    public static final int checkbox1 = 2131230896;

    public static final int checkbox2 = 2131230897;

    public static final int checkbox3 = 2131230898;

    public static final int checkbox4 = 2131230899;

    public static final int checkbox5 = 2131230900;

    public static final int checkbox6 = 2131230901;

    public static final int checkbox7 = 2131230902;

    public static final int closeBtn = 2131230911;

    public static final int code_layout = 2131230913;

    public static final int content_layout = 2131230927;

    public static final int coypBtn = 2131230934;

    public static final int custom_controller = 2131230940;

    public static final int custom_player = 2131230942;

    public static final int deleteBtn = 2131230952;

    public static final int durationProportion = 2131230978;

    public static final int edCode = 2131230985;

    public static final int edPhone = 2131230986;

    public static final int ed_code = 2131230987;

    public static final int ed_content = 2131230988;

    public static final int ed_key = 2131230989;

    public static final int ed_layout = 2131230990;

    public static final int ed_num = 2131230991;

    public static final int ed_parent_phone = 2131230992;

    public static final int ed_phone = 2131230993;

    public static final int ed_product_name = 2131230994;

    public static final int empty_view = 2131230999;

    public static final int et_account = 2131231008;

    public static final int et_invite = 2131231009;

    public static final int et_money = 2131231010;

    public static final int et_name = 2131231011;

    public static final int et_nickname = 2131231012;

    public static final int groupFormat = 2131231049;

    public static final int groupProportion = 2131231050;

    public static final int groupResolution = 2131231051;

    public static final int hdRadioGroup = 2131231059;

    public static final int invite_layout = 2131231084;

    public static final int ivAgree = 2131231088;

    public static final int ivClose = 2131231089;

    public static final int ivImageTip = 2131231090;

    public static final int iv_add_image = 2131231092;

    public static final int iv_agree = 2131231093;

    public static final int iv_ali_avatar = 2131231096;

    public static final int iv_ali_select = 2131231097;

    public static final int iv_avatar = 2131231098;

    public static final int iv_avatar_title = 2131231099;

    public static final int iv_balance = 2131231101;

    public static final int iv_bind_ali = 2131231103;

    public static final int iv_clear_parent_phone = 2131231107;

    public static final int iv_clear_phone = 2131231108;

    public static final int iv_customer = 2131231110;

    public static final int iv_default_image = 2131231112;

    public static final int iv_default_img = 2131231113;

    public static final int iv_delete = 2131231114;

    public static final int iv_delete_img = 2131231115;

    public static final int iv_ico1 = 2131231119;

    public static final int iv_ico2 = 2131231120;

    public static final int iv_ico3 = 2131231121;

    public static final int iv_ico4 = 2131231122;

    public static final int iv_image = 2131231124;

    public static final int iv_img = 2131231125;

    public static final int iv_is_vip = 2131231126;

    public static final int iv_jt = 2131231127;

    public static final int iv_loading = 2131231128;

    public static final int iv_login_title = 2131231129;

    public static final int iv_logo = 2131231130;

    public static final int iv_pay_ico = 2131231135;

    public static final int iv_play = 2131231138;

    public static final int iv_select = 2131231144;

    public static final int iv_setting = 2131231147;

    public static final int iv_today_invite = 2131231148;

    public static final int iv_total_invite = 2131231149;

    public static final int iv_vip_bg = 2131231150;

    public static final int iv_wx_avatar = 2131231152;

    public static final int iv_wx_select = 2131231153;

    public static final int left = 2131231162;

    public static final int line = 2131231165;

    public static final int loginBtn = 2131231185;

    public static final int login_layout = 2131231186;

    public static final int mRecyclerView = 2131231190;

    public static final int mRefreshLayout = 2131231191;

    public static final int mTitleBar = 2131231192;

    public static final int mTitleBar2 = 2131231193;

    public static final int navigationBar = 2131231288;

    public static final int nestedScrollview = 2131231297;

    public static final int nextBtn = 2131231301;

    public static final int oval = 2131231323;

    public static final int payRecyclerview = 2131231334;

    public static final int pay_layout = 2131231335;

    public static final int phone_layout = 2131231338;

    public static final int photoView = 2131231339;

    public static final int polishBtn = 2131231341;

    public static final int privacy = 2131231346;

    public static final int radio1 = 2131231356;

    public static final int radio2 = 2131231357;

    public static final int radio3 = 2131231358;

    public static final int radio4 = 2131231359;

    public static final int radio5 = 2131231360;

    public static final int radio6 = 2131231361;

    public static final int radio7 = 2131231362;

    public static final int radio8 = 2131231363;

    public static final int radioAll = 2131231364;

    public static final int radioButton1 = 2131231365;

    public static final int radioButton10 = 2131231366;

    public static final int radioButton11 = 2131231367;

    public static final int radioButton2 = 2131231368;

    public static final int radioButton3 = 2131231369;

    public static final int radioButton4 = 2131231370;

    public static final int radioButton5 = 2131231371;

    public static final int radioButton6 = 2131231372;

    public static final int radioButton7 = 2131231373;

    public static final int radioButton8 = 2131231374;

    public static final int radioButton9 = 2131231375;

    public static final int radioGroup = 2131231376;

    public static final int radioGroup2 = 2131231377;

    public static final int radioVIP = 2131231378;

    public static final int rectangle = 2131231380;

    public static final int reference_layout = 2131231383;

    public static final int right = 2131231387;

    public static final int ring = 2131231391;

    public static final int saveBtn = 2131231405;

    public static final int seek_bar = 2131231440;

    public static final int tablayout = 2131231505;

    public static final int tableLayout = 2131231506;

    public static final int text_bottom = 2131231530;

    public static final int time_layout = 2131231543;

    public static final int todayNum = 2131231550;

    public static final int top = 2131231552;

    public static final int top_layout = 2131231556;

    public static final int totalNum = 2131231558;

    public static final int tvAgree = 2131231568;

    public static final int tvAnchorTotalCount = 2131231569;

    public static final int tvAppVersion = 2131231570;

    public static final int tvBindStatus = 2131231571;

    public static final int tvEndTime = 2131231573;

    public static final int tvInviteCode = 2131231576;

    public static final int tvMeal = 2131231579;

    public static final int tvMessage = 2131231580;

    public static final int tvOk = 2131231582;

    public static final int tvOrderAmout = 2131231583;

    public static final int tvOrderCount = 2131231584;

    public static final int tvOrderNum = 2131231585;

    public static final int tvOrderStatus = 2131231586;

    public static final int tvOrderType = 2131231587;

    public static final int tvParentPhone = 2131231588;

    public static final int tvPayStatusTitle = 2131231589;

    public static final int tvPhone = 2131231590;

    public static final int tvPoints = 2131231591;

    public static final int tvRefundAmount = 2131231592;

    public static final int tvRefundAmountTitle = 2131231593;

    public static final int tvRefundCount = 2131231594;

    public static final int tvRefundCountTitle = 2131231595;

    public static final int tvReset = 2131231596;

    public static final int tvSendCode = 2131231597;

    public static final int tvSettledMoney = 2131231598;

    public static final int tvSettledMoneyTitle = 2131231599;

    public static final int tvSettlementAmount = 2131231600;

    public static final int tvSettlementPrice = 2131231601;

    public static final int tvStartTime = 2131231602;

    public static final int tvTime = 2131231603;

    public static final int tvTitle = 2131231604;

    public static final int tvTotalCount = 2131231605;

    public static final int tvType = 2131231606;

    public static final int tvUnsubscribe = 2131231607;

    public static final int tvUserNum = 2131231608;

    public static final int tvWaitMoney = 2131231609;

    public static final int tvWaitMoneyTitle = 2131231610;

    public static final int tv_about_us = 2131231611;

    public static final int tv_add_time = 2131231612;

    public static final int tv_again_create = 2131231613;

    public static final int tv_agree = 2131231614;

    public static final int tv_agreement = 2131231615;

    public static final int tv_ali_nick_name = 2131231619;

    public static final int tv_all = 2131231620;

    public static final int tv_app_name = 2131231621;

    public static final int tv_app_version = 2131231622;

    public static final int tv_auth = 2131231623;

    public static final int tv_auth_ali = 2131231624;

    public static final int tv_auth_wx = 2131231625;

    public static final int tv_balance = 2131231627;

    public static final int tv_balance_title = 2131231628;

    public static final int tv_beian = 2131231629;

    public static final int tv_bind_account_title = 2131231630;

    public static final int tv_bind_name_title = 2131231631;

    public static final int tv_bind_tip = 2131231632;

    public static final int tv_bind_title = 2131231633;

    public static final int tv_cancel = 2131231634;

    public static final int tv_case = 2131231635;

    public static final int tv_change_title = 2131231636;

    public static final int tv_click = 2131231638;

    public static final int tv_code = 2131231639;

    public static final int tv_code_title = 2131231640;

    public static final int tv_company = 2131231641;

    public static final int tv_consume_points = 2131231643;

    public static final int tv_content = 2131231644;

    public static final int tv_content_name = 2131231645;

    public static final int tv_create_failure = 2131231646;

    public static final int tv_create_time = 2131231647;

    public static final int tv_creating = 2131231648;

    public static final int tv_customer = 2131231650;

    public static final int tv_delete = 2131231651;

    public static final int tv_desc = 2131231652;

    public static final int tv_disagree = 2131231654;

    public static final int tv_duration = 2131231656;

    public static final int tv_duration2 = 2131231657;

    public static final int tv_feedback = 2131231659;

    public static final int tv_feedback_content_title = 2131231660;

    public static final int tv_feedback_title = 2131231661;

    public static final int tv_ffxy = 2131231662;

    public static final int tv_format = 2131231663;

    public static final int tv_format_title = 2131231664;

    public static final int tv_gz = 2131231665;

    public static final int tv_hd = 2131231666;

    public static final int tv_home_desc = 2131231667;

    public static final int tv_home_title = 2131231668;

    public static final int tv_image = 2131231669;

    public static final int tv_image_tip = 2131231670;

    public static final int tv_img_bl = 2131231671;

    public static final int tv_img_size = 2131231672;

    public static final int tv_invite_code = 2131231673;

    public static final int tv_invite_num = 2131231674;

    public static final int tv_invite_title = 2131231675;

    public static final int tv_is_vip = 2131231676;

    public static final int tv_jf_title = 2131231677;

    public static final int tv_key = 2131231678;

    public static final int tv_loading = 2131231679;

    public static final int tv_logout = 2131231680;

    public static final int tv_model = 2131231682;

    public static final int tv_money = 2131231683;

    public static final int tv_month_price = 2131231684;

    public static final int tv_month_profit = 2131231685;

    public static final int tv_my_points_title = 2131231686;

    public static final int tv_name = 2131231687;

    public static final int tv_nickName = 2131231688;

    public static final int tv_nick_name = 2131231689;

    public static final int tv_nick_title = 2131231690;

    public static final int tv_notice = 2131231691;

    public static final int tv_num = 2131231692;

    public static final int tv_ok = 2131231694;

    public static final int tv_order = 2131231695;

    public static final int tv_order_amount = 2131231696;

    public static final int tv_order_amount_title = 2131231697;

    public static final int tv_order_name = 2131231698;

    public static final int tv_order_num = 2131231699;

    public static final int tv_order_num_title = 2131231700;

    public static final int tv_order_settlement = 2131231701;

    public static final int tv_order_status = 2131231702;

    public static final int tv_parent_phone = 2131231704;

    public static final int tv_parent_phone_title = 2131231705;

    public static final int tv_pay_time = 2131231706;

    public static final int tv_pay_time_title = 2131231707;

    public static final int tv_pay_title = 2131231708;

    public static final int tv_pay_type = 2131231709;

    public static final int tv_pay_type_title = 2131231710;

    public static final int tv_phone = 2131231712;

    public static final int tv_phone_title = 2131231713;

    public static final int tv_points = 2131231714;

    public static final int tv_points_detail = 2131231715;

    public static final int tv_points_title = 2131231716;

    public static final int tv_price = 2131231718;

    public static final int tv_privacy = 2131231719;

    public static final int tv_product_name = 2131231720;

    public static final int tv_profit_detail = 2131231721;

    public static final int tv_progress = 2131231722;

    public static final int tv_proportion = 2131231724;

    public static final int tv_proportion_title = 2131231725;

    public static final int tv_qd = 2131231727;

    public static final int tv_refund_amount = 2131231728;

    public static final int tv_refund_amount_title = 2131231729;

    public static final int tv_refund_time = 2131231730;

    public static final int tv_refund_time_title = 2131231731;

    public static final int tv_relate = 2131231732;

    public static final int tv_remark = 2131231733;

    public static final int tv_resolution = 2131231734;

    public static final int tv_resolution_title = 2131231735;

    public static final int tv_s2 = 2131231736;

    public static final int tv_s2pro = 2131231737;

    public static final int tv_save = 2131231739;

    public static final int tv_select = 2131231740;

    public static final int tv_send_code = 2131231742;

    public static final int tv_share = 2131231743;

    public static final int tv_sub_content = 2131231745;

    public static final int tv_syxz = 2131231746;

    public static final int tv_tab = 2131231747;

    public static final int tv_text = 2131231749;

    public static final int tv_third_login_title = 2131231751;

    public static final int tv_time = 2131231752;

    public static final int tv_title = 2131231753;

    public static final int tv_today_invite = 2131231754;

    public static final int tv_today_price = 2131231755;

    public static final int tv_today_profit = 2131231756;

    public static final int tv_totalMoney = 2131231757;

    public static final int tv_total_invite = 2131231758;

    public static final int tv_total_invite_num = 2131231759;

    public static final int tv_total_money_title = 2131231760;

    public static final int tv_total_price = 2131231761;

    public static final int tv_total_profit_title = 2131231762;

    public static final int tv_tran_message = 2131231763;

    public static final int tv_tran_title = 2131231764;

    public static final int tv_transaction_detail = 2131231765;

    public static final int tv_unit = 2131231767;

    public static final int tv_unsubscribe_tip1 = 2131231768;

    public static final int tv_unsubscribe_tip2 = 2131231769;

    public static final int tv_update = 2131231770;

    public static final int tv_user_id = 2131231771;

    public static final int tv_user_list = 2131231772;

    public static final int tv_value = 2131231773;

    public static final int tv_wallet = 2131231774;

    public static final int tv_with_money = 2131231775;

    public static final int tv_with_set = 2131231776;

    public static final int tv_with_type_title = 2131231777;

    public static final int tv_withdrawal = 2131231778;

    public static final int tv_withdrawal_title = 2131231779;

    public static final int tv_work = 2131231780;

    public static final int tv_wx_nick_name = 2131231781;

    public static final int tv_yesterday_price = 2131231782;

    public static final int tv_yesterday_profit = 2131231783;

    public static final int unsubscribeBtn = 2131231801;

    public static final int videoPlayer = 2131231809;

    public static final int viewLine1 = 2131231810;

    public static final int viewLine2 = 2131231811;

    public static final int viewLine3 = 2131231812;

    public static final int viewLine4 = 2131231813;

    public static final int viewLine5 = 2131231814;

    public static final int viewLine6 = 2131231815;

    public static final int viewLine7 = 2131231816;

    public static final int viewLine8 = 2131231817;

    public static final int viewPager = 2131231818;

    public static final int view_line = 2131231819;

    public static final int view_line2 = 2131231820;

    public static final int view_line3 = 2131231821;

    public static final int view_line4 = 2131231822;

    public static final int vip_layout = 2131231829;

    public static final int with_ico = 2131231839;

    public static final int workBtn = 2131231842;

    public static final int wxLayout = 2131231847;

    public static final int wxLoginBtn = 2131231848;

    public static final int wx_layout = 2131231849;

    public static final int wx_with_ico = 2131231850;

    public static final int wx_with_title = 2131231851;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_launcher = 2131427357;

    public static final int custom_video_layout = 2131427367;

    public static final int dialog_download = 2131427383;

    public static final int dialog_generate_video = 2131427384;

    public static final int dialog_polish = 2131427386;

    public static final int dialog_privacy_policy = 2131427387;

    public static final int dialog_privacy_tip = 2131427388;

    public static final int dialog_select_image = 2131427389;

    public static final int dialog_select_order = 2131427390;

    public static final int dialog_select_time = 2131427391;

    public static final int dialog_tip = 2131427392;

    public static final int dialog_verify_phone = 2131427393;

    public static final int fragment_about = 2131427394;

    public static final int fragment_add_invite = 2131427395;

    public static final int fragment_ali_auth = 2131427396;

    public static final int fragment_auth = 2131427397;

    public static final int fragment_bind_phone = 2131427398;

    public static final int fragment_create_video = 2131427399;

    public static final int fragment_customer = 2131427400;

    public static final int fragment_exchange = 2131427401;

    public static final int fragment_feedback = 2131427402;

    public static final int fragment_home = 2131427403;

    public static final int fragment_image = 2131427404;

    public static final int fragment_image_browser = 2131427405;

    public static final int fragment_invite_list = 2131427406;

    public static final int fragment_junior_invite = 2131427407;

    public static final int fragment_login = 2131427408;

    public static final int fragment_main = 2131427409;

    public static final int fragment_mine = 2131427410;

    public static final int fragment_order = 2131427411;

    public static final int fragment_order_settlement = 2131427412;

    public static final int fragment_play_video = 2131427413;

    public static final int fragment_points = 2131427414;

    public static final int fragment_product = 2131427416;

    public static final int fragment_profit = 2131427417;

    public static final int fragment_related = 2131427418;

    public static final int fragment_settings = 2131427419;

    public static final int fragment_store = 2131427420;

    public static final int fragment_unsubscribe = 2131427422;

    public static final int fragment_update_nickname = 2131427423;

    public static final int fragment_user_list = 2131427424;

    public static final int fragment_vip = 2131427425;

    public static final int fragment_wallet = 2131427426;

    public static final int fragment_withdrawal = 2131427427;

    public static final int fragment_work = 2131427428;

    public static final int fragment_work_image = 2131427429;

    public static final int fragment_work_video = 2131427430;

    public static final int layout_tab = 2131427445;

    public static final int listitem_case = 2131427446;

    public static final int listitem_contact = 2131427447;

    public static final int listitem_feedback = 2131427448;

    public static final int listitem_home = 2131427449;

    public static final int listitem_image = 2131427450;

    public static final int listitem_invite = 2131427451;

    public static final int listitem_order = 2131427452;

    public static final int listitem_order_settlement = 2131427453;

    public static final int listitem_pay = 2131427454;

    public static final int listitem_points = 2131427455;

    public static final int listitem_transaction = 2131427456;

    public static final int listitem_user = 2131427457;

    public static final int listitem_vip = 2131427458;

    public static final int listitem_vip_member = 2131427459;

    public static final int listitem_work_image = 2131427460;

    public static final int listitem_work_video = 2131427461;

    public static final int popup_window_layout = 2131427553;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int bg = 2131623936;

    public static final int bind_ali_ico = 2131623937;

    public static final int ic_16_9_normal = 2131623938;

    public static final int ic_16_9_selected = 2131623939;

    public static final int ic_1_1_normal = 2131623940;

    public static final int ic_1_1_selected = 2131623941;

    public static final int ic_3_4_normal = 2131623942;

    public static final int ic_3_4_selected = 2131623943;

    public static final int ic_4_3_normal = 2131623944;

    public static final int ic_4_3_selected = 2131623945;

    public static final int ic_9_16_normal = 2131623946;

    public static final int ic_9_16_selected = 2131623947;

    public static final int ic_add = 2131623948;

    public static final int ic_again_create = 2131623949;

    public static final int ic_alipay = 2131623950;

    public static final int ic_arrow_down = 2131623951;

    public static final int ic_arrows = 2131623952;

    public static final int ic_arrows_white = 2131623953;

    public static final int ic_auto_normal = 2131623954;

    public static final int ic_auto_selected = 2131623955;

    public static final int ic_case_play = 2131623956;

    public static final int ic_clear_txt = 2131623957;

    public static final int ic_close = 2131623958;

    public static final int ic_close_white = 2131623959;

    public static final int ic_copy = 2131623961;

    public static final int ic_copy2 = 2131623962;

    public static final int ic_create_default_image = 2131623963;

    public static final int ic_create_failure = 2131623964;

    public static final int ic_customer = 2131623965;

    public static final int ic_default_avatar = 2131623966;

    public static final int ic_default_avatar2 = 2131623967;

    public static final int ic_default_image = 2131623968;

    public static final int ic_delete = 2131623969;

    public static final int ic_generate_video = 2131623972;

    public static final int ic_gou_selected = 2131623973;

    public static final int ic_home_bg = 2131623974;

    public static final int ic_home_ico1 = 2131623975;

    public static final int ic_home_ico2 = 2131623976;

    public static final int ic_home_ico3 = 2131623977;

    public static final int ic_home_ico4 = 2131623978;

    public static final int ic_home_normal = 2131623979;

    public static final int ic_home_selected = 2131623980;

    public static final int ic_image_normal = 2131623981;

    public static final int ic_image_selected = 2131623982;

    public static final int ic_key = 2131623983;

    public static final int ic_launcher = 2131623984;

    public static final int ic_launcher_round = 2131623985;

    public static final int ic_login_bg = 2131623986;

    public static final int ic_login_logo = 2131623987;

    public static final int ic_login_title = 2131623988;

    public static final int ic_mine_normal = 2131623989;

    public static final int ic_mine_seleted = 2131623990;

    public static final int ic_notice = 2131623992;

    public static final int ic_playing = 2131623993;

    public static final int ic_s_sj = 2131623995;

    public static final int ic_save = 2131623996;

    public static final int ic_select_false = 2131623997;

    public static final int ic_settings = 2131623998;

    public static final int ic_share = 2131623999;

    public static final int ic_sq = 2131624000;

    public static final int ic_upload = 2131624001;

    public static final int ic_video_dialog_bg = 2131624002;

    public static final int ic_vip_bg = 2131624003;

    public static final int ic_wallet = 2131624004;

    public static final int ic_wechat_login = 2131624005;

    public static final int ic_weixin_login = 2131624006;

    public static final int ic_work = 2131624007;

    public static final int ic_work_bg = 2131624008;

    public static final int ic_wxpay = 2131624009;

    public static final int icon = 2131624010;

    public static final int logo = 2131624011;

    public static final int update_bg = 2131624016;

    public static final int vip_bg = 2131624017;

    public static final int vip_ico = 2131624018;
  }

  public static final class string {
    private string() {}

    public static final int agree_continue_txt = 2131755062;

    public static final int agree_txt = 2131755063;

    public static final int app_name = 2131755068;

    public static final int disagree_txt = 2131755121;

    public static final int exit_app = 2131755136;

    public static final int exit_txt = 2131755137;

    public static final int feedback_content_max = 2131755141;

    public static final int pro_content = 2131755268;

    public static final int pro_sub_content = 2131755269;

    public static final int pro_title = 2131755270;

    public static final int refuse_txt = 2131755272;

    public static final int relieve_ali_content = 2131755273;

    public static final int relieve_wx_content = 2131755274;

    public static final int un_tiktok_auth_ok = 2131755327;

    public static final int unsubscribe_tip1 = 2131755328;

    public static final int unsubscribe_tip2 = 2131755329;

    public static final int warm_tip_content = 2131755332;
  }

  public static final class style {
    private style() {}

    public static final int BottomDialog = 2131820830;

    public static final int BottomDialogAnimation = 2131820831;

    public static final int CustomBottomSheetDialogTheme = 2131820839;

    public static final int CustomBottomSheetStyle = 2131820840;

    public static final int StyleLeftRightAnimation = 2131820962;

    public static final int Theme_AI = 2131821088;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] CommonShapeButton = { 2130903421, 2130903422, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430, 2130903431, 2130903432 };

    public static final int CommonShapeButton_csb_activeEnable = 0;

    public static final int CommonShapeButton_csb_cornerPosition = 1;

    public static final int CommonShapeButton_csb_cornerRadius = 2;

    public static final int CommonShapeButton_csb_drawablePosition = 3;

    public static final int CommonShapeButton_csb_endColor = 4;

    public static final int CommonShapeButton_csb_fillColor = 5;

    public static final int CommonShapeButton_csb_orientation = 6;

    public static final int CommonShapeButton_csb_pressedColor = 7;

    public static final int CommonShapeButton_csb_shapeMode = 8;

    public static final int CommonShapeButton_csb_startColor = 9;

    public static final int CommonShapeButton_csb_strokeColor = 10;

    public static final int CommonShapeButton_csb_strokeWidth = 11;
  }

  public static final class xml {
    private xml() {}

    public static final int filepath_data = 2131951619;
  }
}
