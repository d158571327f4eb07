package com.example.flixbdiptv;

public final class R {
  private R() {}

  public static final class color {
    private color() {}
    public static int black = 0x7f060021;
    public static int dark_grey = 0x7f060030;
    public static int green_check = 0x7f060066;
    public static int grey_text = 0x7f060067;
    public static int ic_launcher_background = 0x7f06006a;
    public static int loader_color = 0x7f06006b;
    public static int nav_bg = 0x7f0602fa;
    public static int nav_selected_bg = 0x7f0602fb;
    public static int primaryColor = 0x7f0602ff;
    public static int red_primary = 0x7f060308;
    public static int white = 0x7f060317;
  }

  public static final class drawable {
    private drawable() {}
    public static int bg_ad_marquee = 0x7f08007a;
    public static int bg_card_bordered = 0x7f08007b;
    public static int bg_category_circle = 0x7f08007c;
    public static int bg_circle_border_grey = 0x7f08007d;
    public static int bg_circle_green = 0x7f08007e;
    public static int bg_circle_white = 0x7f08007f;
    public static int bg_circle_white_border = 0x7f080080;
    public static int bg_control_button = 0x7f080081;
    public static int bg_filter_selected = 0x7f080082;
    public static int bg_filter_unselected = 0x7f080083;
    public static int bg_link_selected = 0x7f080084;
    public static int bg_link_unselected = 0x7f080085;
    public static int bg_nav_item_selected = 0x7f080086;
    public static int bg_notice_blue = 0x7f080087;
    public static int bg_notice_green = 0x7f080088;
    public static int bg_notice_red = 0x7f080089;
    public static int bg_offline_border = 0x7f08008a;
    public static int bg_player_control_main = 0x7f08008b;
    public static int bg_player_gradient = 0x7f08008c;
    public static int bg_rounded_red = 0x7f08008d;
    public static int bg_tab_selected = 0x7f08008e;
    public static int bg_tab_unselected = 0x7f08008f;
    public static int bg_watch_now_new = 0x7f080090;
    public static int custom_loader = 0x7f080099;
    public static int ic_aspect_ratio = 0x7f0800f1;
    public static int ic_aspect_ratio_custom = 0x7f0800f2;
    public static int ic_back = 0x7f0800f3;
    public static int ic_cast = 0x7f0800fa;
    public static int ic_categories = 0x7f0800fb;
    public static int ic_check = 0x7f0800fc;
    public static int ic_default_logo = 0x7f0800ff;
    public static int ic_fast_forward = 0x7f080100;
    public static int ic_favorite = 0x7f080101;
    public static int ic_fullscreen = 0x7f080102;
    public static int ic_launcher_background = 0x7f080104;
    public static int ic_launcher_foreground_custom = 0x7f080105;
    public static int ic_launcher_round_custom = 0x7f080106;
    public static int ic_live = 0x7f080107;
    public static int ic_live_animated = 0x7f080108;
    public static int ic_loader_dots = 0x7f080109;
    public static int ic_lock = 0x7f08010a;
    public static int ic_lock_closed = 0x7f08010b;
    public static int ic_menu = 0x7f08010f;
    public static int ic_pause = 0x7f080114;
    public static int ic_pip = 0x7f080115;
    public static int ic_play = 0x7f080116;
    public static int ic_play_modern = 0x7f080117;
    public static int ic_refresh = 0x7f080118;
    public static int ic_rewind = 0x7f080119;
    public static int ic_screen_rotation = 0x7f08011a;
    public static int ic_search = 0x7f08011b;
    public static int ic_settings = 0x7f08011d;
    public static int ic_skip_next = 0x7f08011e;
    public static int ic_skip_previous = 0x7f08011f;
    public static int ic_sports = 0x7f080120;
    public static int ic_star = 0x7f080121;
    public static int ic_volume = 0x7f080122;
    public static int icons8_retro_tv_50 = 0x7f080123;
    public static int loader_dots = 0x7f080125;
    public static int rotating_red_border = 0x7f08016e;
  }

  public static final class xml {
    private xml() {}
    public static int backup_rules = 0x7f150000;
    public static int data_extraction_rules = 0x7f150001;
    public static int file_paths = 0x7f150002;
  }

  public static final class anim {
    private anim() {}
    public static int blink = 0x7f01000c;
    public static int marquee = 0x7f01002a;
  }

  public static final class font {
    private font() {}
    public static int poppins = 0x7f090000;
  }

  public static final class string {
    private string() {}
    public static int add_new_m3u_playlist = 0x7f12001b;
    public static int add_new_xtream_codes = 0x7f12001c;
    public static int app_name = 0x7f12001e;
    public static int flixbd = 0x7f12006a;
    public static int iptv = 0x7f12006d;
    public static int select_playlist_type = 0x7f1200dc;
    public static int splash_subtitle = 0x7f1200df;
  }

  public static final class style {
    private style() {}
    public static int Base_Theme_FLIXBDIPTV = 0x7f130059;
    public static int Theme_FLIXBDIPTV = 0x7f13024d;
    public static int Theme_Material3_DayNight_NoActionBar_Fullscreen = 0x7f13025d;
  }

  public static final class layout {
    private layout() {}
    public static int activity_main = 0x7f0d001c;
    public static int activity_player = 0x7f0d001d;
    public static int activity_playlist_setup = 0x7f0d001e;
    public static int activity_splash = 0x7f0d001f;
    public static int exo_player_control_view = 0x7f0d0034;
    public static int fragment_categories = 0x7f0d003a;
    public static int fragment_live_events = 0x7f0d003b;
    public static int fragment_sports = 0x7f0d003c;
    public static int item_category = 0x7f0d003f;
    public static int item_category_circle = 0x7f0d0040;
    public static int item_grid_card = 0x7f0d0041;
    public static int item_link = 0x7f0d0042;
    public static int item_match_card = 0x7f0d0043;
  }

  public static final class id {
    private id() {}
    public static int adContainer = 0x7f0a0048;
    public static int borderBox = 0x7f0a0062;
    public static int bottomButtons = 0x7f0a0064;
    public static int bottomNavigation = 0x7f0a0065;
    public static int btnAll = 0x7f0a006a;
    public static int btnAspectRatio = 0x7f0a006b;
    public static int btnBack = 0x7f0a006c;
    public static int btnBackToCategories = 0x7f0a006d;
    public static int btnCast = 0x7f0a006e;
    public static int btnLive = 0x7f0a006f;
    public static int btnNewM3U = 0x7f0a0070;
    public static int btnNewXtream = 0x7f0a0071;
    public static int btnPIP = 0x7f0a0072;
    public static int btnRecent = 0x7f0a0073;
    public static int btnUpcoming = 0x7f0a0074;
    public static int btn_fullscreen_custom = 0x7f0a0075;
    public static int categoryHeader = 0x7f0a007c;
    public static int clWatchNow = 0x7f0a0089;
    public static int cvLogoContainer = 0x7f0a00a0;
    public static int divider = 0x7f0a00b5;
    public static int exo_duration = 0x7f0a00db;
    public static int ivCategoryLogo = 0x7f0a0137;
    public static int ivCheck = 0x7f0a0138;
    public static int ivLeagueLogo = 0x7f0a0139;
    public static int ivLogo = 0x7f0a013a;
    public static int ivRefresh = 0x7f0a013b;
    public static int ivRotatingBorder = 0x7f0a013c;
    public static int ivSearch = 0x7f0a013d;
    public static int ivSettings = 0x7f0a028c;
    public static int ivSplashLogo = 0x7f0a013e;
    public static int ivStar = 0x7f0a013f;
    public static int ivTeam1 = 0x7f0a0140;
    public static int ivVolume = 0x7f0a0141;
    public static int ivWatchIcon = 0x7f0a0142;
    public static int iv_categories = 0x7f0a0143;
    public static int iv_fav = 0x7f0a0144;
    public static int iv_live = 0x7f0a0145;
    public static int iv_sports = 0x7f0a0146;
    public static int linkContainer = 0x7f0a0151;
    public static int llFilters = 0x7f0a0154;
    public static int llNotice = 0x7f0a0155;
    public static int llStatus = 0x7f0a0156;
    public static int logoContainer = 0x7f0a0157;
    public static int main = 0x7f0a0159;
    public static int main_container = 0x7f0a015a;
    public static int nav_categories = 0x7f0a0198;
    public static int nav_fav = 0x7f0a0199;
    public static int nav_live = 0x7f0a019a;
    public static int nav_sports = 0x7f0a019b;
    public static int offlineContainer = 0x7f0a01af;
    public static int playerContainer = 0x7f0a01d0;
    public static int playerView = 0x7f0a01d1;
    public static int progressBar = 0x7f0a01d6;
    public static int rvCategories = 0x7f0a01e4;
    public static int rvChannels = 0x7f0a01e5;
    public static int rvLinks = 0x7f0a01e6;
    public static int rvMatches = 0x7f0a01e7;
    public static int rvMoreChannels = 0x7f0a01e8;
    public static int rvSportsGrid = 0x7f0a01e9;
    public static int seekbarContainer = 0x7f0a01fe;
    public static int tealBar = 0x7f0a0239;
    public static int toolbar = 0x7f0a0250;
    public static int topBar = 0x7f0a0252;
    public static int topIcons = 0x7f0a0253;
    public static int tvCategoryName = 0x7f0a0261;
    public static int tvFooter = 0x7f0a0262;
    public static int tvLeagueName = 0x7f0a0263;
    public static int tvLinkTitle = 0x7f0a0264;
    public static int tvMarqueeAd = 0x7f0a0265;
    public static int tvNotice = 0x7f0a0266;
    public static int tvSportTag = 0x7f0a0267;
    public static int tvTeam1 = 0x7f0a0268;
    public static int tvTitle = 0x7f0a0269;
    public static int tvToolbarTitle = 0x7f0a026a;
    public static int tvWatchNow = 0x7f0a026b;
    public static int tv_categories = 0x7f0a026c;
    public static int tv_fav = 0x7f0a026d;
    public static int tv_live = 0x7f0a026e;
    public static int tv_sports = 0x7f0a026f;
    public static int wrapper_categories = 0x7f0a0288;
    public static int wrapper_fav = 0x7f0a0289;
    public static int wrapper_live = 0x7f0a028a;
    public static int wrapper_sports = 0x7f0a028b;
  }

  public static final class array {
    private array() {}
    public static int com_google_android_gms_fonts_certs = 0x7f030000;
    public static int com_google_android_gms_fonts_certs_dev = 0x7f030001;
    public static int com_google_android_gms_fonts_certs_prod = 0x7f030002;
    public static int preloaded_fonts = 0x7f030004;
  }

  public static final class menu {
    private menu() {}
    public static int bottom_nav_menu = 0x7f0f0000;
  }

  public static final class mipmap {
    private mipmap() {}
    public static int ic_launcher = 0x7f100000;
    public static int ic_launcher_foreground = 0x7f100001;
    public static int ic_launcher_round = 0x7f100002;
  }
}
