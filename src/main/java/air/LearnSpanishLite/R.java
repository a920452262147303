package air.LearnSpanishLite;

public final class R {

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int cardBackgroundColor = 2130771971;
        public static final int cardCornerRadius = 2130771972;
        public static final int cardElevation = 2130771973;
        public static final int cardMaxElevation = 2130771974;
        public static final int cardPreventCornerOverlap = 2130771976;
        public static final int cardUseCompatPadding = 2130771975;
        public static final int circleCrop = 2130771984;
        public static final int contentPadding = 2130771977;
        public static final int contentPaddingBottom = 2130771981;
        public static final int contentPaddingLeft = 2130771978;
        public static final int contentPaddingRight = 2130771979;
        public static final int contentPaddingTop = 2130771980;
        public static final int imageAspectRatio = 2130771983;
        public static final int imageAspectRatioAdjust = 2130771982;
    }

    public static final class color {
        public static final int Gray = 2131296256;
        public static final int cardview_dark_background = 2131296257;
        public static final int cardview_light_background = 2131296258;
        public static final int cardview_shadow_end_color = 2131296259;
        public static final int cardview_shadow_start_color = 2131296260;
        public static final int common_action_bar_splitter = 2131296261;
        public static final int common_signin_btn_dark_text_default = 2131296262;
        public static final int common_signin_btn_dark_text_disabled = 2131296263;
        public static final int common_signin_btn_dark_text_focused = 2131296264;
        public static final int common_signin_btn_dark_text_pressed = 2131296265;
        public static final int common_signin_btn_default_background = 2131296266;
        public static final int common_signin_btn_light_text_default = 2131296267;
        public static final int common_signin_btn_light_text_disabled = 2131296268;
        public static final int common_signin_btn_light_text_focused = 2131296269;
        public static final int common_signin_btn_light_text_pressed = 2131296270;
        public static final int common_signin_btn_text_dark = 2131296272;
        public static final int common_signin_btn_text_light = 2131296273;
        public static final int white = 2131296271;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165184;
        public static final int activity_vertical_margin = 2131165185;
        public static final int cardview_compat_inset_shadow = 2131165186;
        public static final int cardview_default_elevation = 2131165187;
        public static final int cardview_default_radius = 2131165188;
    }

    public static final class drawable {
        public static final int a = 2130837504;
        public static final int abc_icon = 2130837505;
        public static final int alphabate_icon = 2130837506;
        public static final int alphabg = 2130837507;
        public static final int alphabg1 = 2130837508;
        public static final int b = 2130837509;
        public static final int backb = 2130837510;
        public static final int bg = 2130837511;
        public static final int blackcircle = 2130837512;
        public static final int bluecircle = 2130837513;
        public static final int boardbg = 2130837514;
        public static final int boardbg2 = 2130837515;
        public static final int boardbg3 = 2130837516;
        public static final int brush = 2130837517;
        public static final int brush2 = 2130837518;
        public static final int btn_email = 2130837519;
        public static final int btn_moreapp1 = 2130837520;
        public static final int btn_stopad = 2130837521;
        public static final int bubble_icon = 2130837522;
        public static final int c = 2130837523;
        public static final int color_btn = 2130837524;
        public static final int colorpallate = 2130837525;
        public static final int common_full_open_on_phone = 2130837526;
        public static final int common_ic_googleplayservices = 2130837527;
        public static final int common_signin_btn_icon_dark = 2130837528;
        public static final int common_signin_btn_icon_disabled_dark = 2130837529;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837530;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837531;
        public static final int common_signin_btn_icon_disabled_light = 2130837532;
        public static final int common_signin_btn_icon_focus_dark = 2130837533;
        public static final int common_signin_btn_icon_focus_light = 2130837534;
        public static final int common_signin_btn_icon_light = 2130837535;
        public static final int common_signin_btn_icon_normal_dark = 2130837536;
        public static final int common_signin_btn_icon_normal_light = 2130837537;
        public static final int common_signin_btn_icon_pressed_dark = 2130837538;
        public static final int common_signin_btn_icon_pressed_light = 2130837539;
        public static final int common_signin_btn_text_dark = 2130837540;
        public static final int common_signin_btn_text_disabled_dark = 2130837541;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837542;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837543;
        public static final int common_signin_btn_text_disabled_light = 2130837544;
        public static final int common_signin_btn_text_focus_dark = 2130837545;
        public static final int common_signin_btn_text_focus_light = 2130837546;
        public static final int common_signin_btn_text_light = 2130837547;
        public static final int common_signin_btn_text_normal_dark = 2130837548;
        public static final int common_signin_btn_text_normal_light = 2130837549;
        public static final int common_signin_btn_text_pressed_dark = 2130837550;
        public static final int common_signin_btn_text_pressed_light = 2130837551;
        public static final int contactus_btn = 2130837552;
        public static final int conversation_icon = 2130837553;
        public static final int d = 2130837554;
        public static final int dashboardbg = 2130837555;
        public static final int delete = 2130837556;
        public static final int delete_btn = 2130837557;
        public static final int drawa = 2130837558;
        public static final int e = 2130837559;
        public static final int f = 2130837560;
        public static final int four_btn = 2130837561;
        public static final int g = 2130837562;
        public static final int h = 2130837563;
        public static final int home_btn = 2130837564;
        public static final int i = 2130837565;
        public static final int ic_launcher = 2130837566;
        public static final int icon = 2130837567;
        public static final int ihola_icon = 2130837568;
        public static final int j = 2130837569;
        public static final int k = 2130837570;
        public static final int l = 2130837571;
        public static final int ll = 2130837572;
        public static final int logo = 2130837573;
        public static final int m = 2130837574;
        public static final int menu = 2130837575;
        public static final int menu_slide = 2130837576;
        public static final int moreapp_btn = 2130837577;
        public static final int n = 2130837578;
        public static final int next_btn = 2130837579;
        public static final int next_small = 2130837580;
        public static final int nn = 2130837581;
        public static final int num = 2130837582;
        public static final int num1 = 2130837583;
        public static final int num10 = 2130837584;
        public static final int num2 = 2130837585;
        public static final int num3 = 2130837586;
        public static final int num4 = 2130837587;
        public static final int num5 = 2130837588;
        public static final int num6 = 2130837589;
        public static final int num7 = 2130837590;
        public static final int num8 = 2130837591;
        public static final int num9 = 2130837592;
        public static final int number_icon = 2130837593;
        public static final int o = 2130837594;
        public static final int p = 2130837595;
        public static final int prev_small = 2130837596;
        public static final int preview_btn = 2130837597;
        public static final int previous_btn = 2130837598;
        public static final int q = 2130837599;
        public static final int r = 2130837600;
        public static final int s = 2130837601;
        public static final int sdk_brush_size1 = 2130837602;
        public static final int sdk_brush_size10 = 2130837603;
        public static final int sdk_brush_size100 = 2130837604;
        public static final int sdk_brush_size2 = 2130837605;
        public static final int sdk_brush_size20 = 2130837606;
        public static final int sdk_brush_size3 = 2130837607;
        public static final int sdk_brush_size30 = 2130837608;
        public static final int sdk_brush_size5 = 2130837609;
        public static final int sdk_brush_size50 = 2130837610;
        public static final int sdk_brush_size60 = 2130837611;
        public static final int sdk_brush_size70 = 2130837612;
        public static final int sdk_brush_size80 = 2130837613;
        public static final int size_btn = 2130837614;
        public static final int sound = 2130837615;
        public static final int sound_bt = 2130837616;
        public static final int sound_btn = 2130837617;
        public static final int sound_small = 2130837618;
        public static final int spanish_index = 2130837619;
        public static final int splash = 2130837620;
        public static final int splash1 = 2130837621;
        public static final int splash_3 = 2130837622;
        public static final int stopedd_btn = 2130837623;
        public static final int stroke = 2130837624;
        public static final int t = 2130837625;
        public static final int transparent = 2130837626;
        public static final int u = 2130837627;
        public static final int v = 2130837628;
        public static final int vocabulary_icon = 2130837629;
        public static final int w = 2130837630;
        public static final int x = 2130837631;
        public static final int y = 2130837632;
        public static final int z = 2130837633;
    }

    public static final class id {
        public static final int Cancel = 2131492951;
        public static final int Set = 2131492950;
        public static final int a = 2131492877;
        public static final int action_settings = 2131492969;
        public static final int adView = 2131492876;
        public static final int adjust_height = 2131492864;
        public static final int adjust_width = 2131492865;
        public static final int alphabets = 2131492940;
        public static final int b = 2131492878;
        public static final int backtextview = 2131492963;
        public static final int backtextview1 = 2131492964;
        public static final int button1 = 2131492907;
        public static final int button3 = 2131492908;
        public static final int button4 = 2131492909;
        public static final int button5 = 2131492910;
        public static final int button6 = 2131492911;
        public static final int button7 = 2131492912;
        public static final int c = 2131492879;
        public static final int card_view = 2131492959;
        public static final int colorpick1 = 2131492873;
        public static final int conversions = 2131492943;
        public static final int d = 2131492880;
        public static final int draw = 2131492871;
        public static final int e = 2131492881;
        public static final int f = 2131492882;
        public static final int g = 2131492883;
        public static final int h = 2131492884;
        public static final int home = 2131492872;
        public static final int i = 2131492885;
        public static final int image = 2131492905;
        public static final int imageback = 2131492962;
        public static final int img_Contactas = 2131492944;
        public static final int img_Moreapp = 2131492945;
        public static final int img_img_Stopadd = 2131492946;
        public static final int innerlistview = 2131492955;
        public static final int j = 2131492886;
        public static final int k = 2131492887;
        public static final int l = 2131492888;
        public static final int learn = 2131492867;
        public static final int learn1 = 2131492956;
        public static final int ll = 2131492889;
        public static final int m = 2131492890;
        public static final int n = 2131492891;
        public static final int nex1t = 2131492968;
        public static final int next = 2131492870;
        public static final int nn = 2131492892;
        public static final int none = 2131492866;
        public static final int numbers = 2131492941;
        public static final int o = 2131492893;
        public static final int p = 2131492894;
        public static final int parentlistview = 2131492954;
        public static final int prev = 2131492869;
        public static final int prev1 = 2131492966;
        public static final int q = 2131492895;
        public static final int r = 2131492896;
        public static final int reset = 2131492875;
        public static final int review1 = 2131492957;
        public static final int rootView = 2131492958;
        public static final int s = 2131492897;
        public static final int sdk_brush_size_btn1 = 2131492930;
        public static final int sdk_brush_size_btn10 = 2131492934;
        public static final int sdk_brush_size_btn100 = 2131492939;
        public static final int sdk_brush_size_btn2 = 2131492931;
        public static final int sdk_brush_size_btn20 = 2131492935;
        public static final int sdk_brush_size_btn3 = 2131492932;
        public static final int sdk_brush_size_btn30 = 2131492936;
        public static final int sdk_brush_size_btn5 = 2131492933;
        public static final int sdk_brush_size_btn50 = 2131492937;
        public static final int sdk_brush_size_btn80 = 2131492938;
        public static final int sdk_color_btn1 = 2131492917;
        public static final int sdk_color_btn10 = 2131492926;
        public static final int sdk_color_btn11 = 2131492927;
        public static final int sdk_color_btn12 = 2131492928;
        public static final int sdk_color_btn2 = 2131492918;
        public static final int sdk_color_btn3 = 2131492919;
        public static final int sdk_color_btn4 = 2131492920;
        public static final int sdk_color_btn5 = 2131492921;
        public static final int sdk_color_btn6 = 2131492922;
        public static final int sdk_color_btn7 = 2131492923;
        public static final int sdk_color_btn8 = 2131492924;
        public static final int sdk_color_btn9 = 2131492925;
        public static final int sdk_color_picker_dialog_view = 2131492916;
        public static final int sdk_get_brush_size_dialog_view = 2131492929;
        public static final int seek = 2131492949;
        public static final int slideHolder = 2131492953;
        public static final int snapshot = 2131492915;
        public static final int sound = 2131492868;
        public static final int sound1 = 2131492965;
        public static final int sound3 = 2131492967;
        public static final int stroke = 2131492913;
        public static final int stroke1 = 2131492874;
        public static final int style = 2131492914;
        public static final int t = 2131492898;
        public static final int textView = 2131492960;
        public static final int textView1 = 2131492961;
        public static final int textview = 2131492947;
        public static final int titalBarSlidingDrawerActionImageButton = 2131492952;
        public static final int title = 2131492906;
        public static final int u = 2131492899;
        public static final int v = 2131492900;
        public static final int vocabulary = 2131492942;
        public static final int w = 2131492901;
        public static final int widthtext = 2131492948;
        public static final int x = 2131492902;
        public static final int y = 2131492903;
        public static final int z = 2131492904;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131361792;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int draw00view = 2130903041;
        public static final int drawing00dashboard = 2130903042;
        public static final int innervocabulary00view = 2130903043;
        public static final int listitem = 2130903044;
        public static final int number00dashboard = 2130903045;
        public static final int number00selection = 2130903046;
        public static final int optionsbar = 2130903047;
        public static final int sdk_color_picker_dialog1 = 2130903048;
        public static final int sdk_get_brush_size_dialog = 2130903049;
        public static final int selectiom = 2130903050;
        public static final int strokeseek = 2130903051;
        public static final int tital_bar = 2130903052;
        public static final int vocabulary = 2130903053;
    }

    public static final class menu {
        public static final int main = 2131427328;
    }

    public static final class raw {
        public static final int gtm_analytics = 2131034112;
    }

    public static final class string {
        public static final int Learn_name = 2131099680;
        public static final int Review_name = 2131099681;
        public static final int accept = 2131099682;
        public static final int action_settings = 2131099683;
        public static final int ad_Unit_Id = 2131099684;
        public static final int app_name = 2131099685;
        public static final int auth_google_play_services_client_facebook_display_name = 2131099686;
        public static final int auth_google_play_services_client_google_display_name = 2131099687;
        public static final int common_android_wear_notification_needs_update_text = 2131099648;
        public static final int common_android_wear_update_text = 2131099649;
        public static final int common_android_wear_update_title = 2131099650;
        public static final int common_google_play_services_api_unavailable_text = 2131099651;
        public static final int common_google_play_services_enable_button = 2131099652;
        public static final int common_google_play_services_enable_text = 2131099653;
        public static final int common_google_play_services_enable_title = 2131099654;
        public static final int common_google_play_services_error_notification_requested_by_msg = 2131099655;
        public static final int common_google_play_services_install_button = 2131099656;
        public static final int common_google_play_services_install_text_phone = 2131099657;
        public static final int common_google_play_services_install_text_tablet = 2131099658;
        public static final int common_google_play_services_install_title = 2131099659;
        public static final int common_google_play_services_invalid_account_text = 2131099660;
        public static final int common_google_play_services_invalid_account_title = 2131099661;
        public static final int common_google_play_services_needs_enabling_title = 2131099662;
        public static final int common_google_play_services_network_error_text = 2131099663;
        public static final int common_google_play_services_network_error_title = 2131099664;
        public static final int common_google_play_services_notification_needs_update_title = 2131099665;
        public static final int common_google_play_services_notification_ticker = 2131099666;
        public static final int common_google_play_services_sign_in_failed_text = 2131099667;
        public static final int common_google_play_services_sign_in_failed_title = 2131099668;
        public static final int common_google_play_services_unknown_issue = 2131099669;
        public static final int common_google_play_services_unsupported_text = 2131099670;
        public static final int common_google_play_services_unsupported_title = 2131099671;
        public static final int common_google_play_services_update_button = 2131099672;
        public static final int common_google_play_services_update_text = 2131099673;
        public static final int common_google_play_services_update_title = 2131099674;
        public static final int common_google_play_services_updating_text = 2131099675;
        public static final int common_google_play_services_updating_title = 2131099676;
        public static final int common_open_on_phone = 2131099677;
        public static final int common_signin_button_text = 2131099678;
        public static final int common_signin_button_text_long = 2131099679;
        public static final int create_calendar_message = 2131099688;
        public static final int create_calendar_title = 2131099689;
        public static final int decline = 2131099690;
        public static final int hello_world = 2131099691;
        public static final int store_picture_message = 2131099692;
        public static final int store_picture_title = 2131099693;
        public static final int text_name = 2131099694;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131230720;
        public static final int AppTheme = 2131230721;
        public static final int BrushSizeButton = 2131230722;
        public static final int CardView = 2131230723;
        public static final int CardView_Dark = 2131230724;
        public static final int CardView_Light = 2131230725;
        public static final int Theme_IAPTheme = 2131230726;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int CardView_cardBackgroundColor = 0;
        public static final int CardView_cardCornerRadius = 1;
        public static final int CardView_cardElevation = 2;
        public static final int CardView_cardMaxElevation = 3;
        public static final int CardView_cardPreventCornerOverlap = 5;
        public static final int CardView_cardUseCompatPadding = 4;
        public static final int CardView_contentPadding = 6;
        public static final int CardView_contentPaddingBottom = 10;
        public static final int CardView_contentPaddingLeft = 7;
        public static final int CardView_contentPaddingRight = 8;
        public static final int CardView_contentPaddingTop = 9;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int[] CardView = {R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardUseCompatPadding, R.attr.cardPreventCornerOverlap, R.attr.contentPadding, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop, R.attr.contentPaddingBottom};
        public static final int[] LoadingImageView = {R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
    }

    public static final class xml {
        public static final int app_tracker = 2130968576;
        public static final int ecommerce_tracker = 2130968577;
        public static final int global_tracker = 2130968578;
    }
}
