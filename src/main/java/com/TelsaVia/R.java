package com.TelsaVia;

public final class R {
    public static final class attr {
        /**
         * @attr name com.TelsaVia:banner_type
         */
        public static final int banner_type = 0x7f010012;
        /**
         * @attr name com.TelsaVia:test_mode
         */
        public static final int test_mode = 0x7f010011;
        /**
         * @attr name com.TelsaVia:placementType
         */
        public static final int placementType = 0x7f010014;
        /**
         * @attr name com.TelsaVia:animation
         */
        public static final int animation = 0x7f010013;
        /**
         * @attr name com.TelsaVia:canShowMR
         */
        public static final int canShowMR = 0x7f010015;
        /**
         * @attr name com.TelsaVia:adSize
         */
        public static final int adSize = 0x7f010000;
        /**
         * @attr name com.TelsaVia:adSizes
         */
        public static final int adSizes = 0x7f010001;
        /**
         * @attr name com.TelsaVia:adUnitId
         */
        public static final int adUnitId = 0x7f010002;
        /**
         * @attr name com.TelsaVia:cameraBearing
         */
        public static final int cameraBearing = 0x7f010004;
        /**
         * @attr name com.TelsaVia:cameraTargetLat
         */
        public static final int cameraTargetLat = 0x7f010005;
        /**
         * @attr name com.TelsaVia:cameraTargetLng
         */
        public static final int cameraTargetLng = 0x7f010006;
        /**
         * @attr name com.TelsaVia:cameraTilt
         */
        public static final int cameraTilt = 0x7f010007;
        /**
         * @attr name com.TelsaVia:cameraZoom
         */
        public static final int cameraZoom = 0x7f010008;
        /**
         * @attr name com.TelsaVia:mapType
         */
        public static final int mapType = 0x7f010003;
        /**
         * @attr name com.TelsaVia:uiCompass
         */
        public static final int uiCompass = 0x7f010009;
        /**
         * @attr name com.TelsaVia:uiRotateGestures
         */
        public static final int uiRotateGestures = 0x7f01000a;
        /**
         * @attr name com.TelsaVia:uiScrollGestures
         */
        public static final int uiScrollGestures = 0x7f01000b;
        /**
         * @attr name com.TelsaVia:uiTiltGestures
         */
        public static final int uiTiltGestures = 0x7f01000c;
        /**
         * @attr name com.TelsaVia:uiZoomControls
         */
        public static final int uiZoomControls = 0x7f01000d;
        /**
         * @attr name com.TelsaVia:uiZoomGestures
         */
        public static final int uiZoomGestures = 0x7f01000e;
        /**
         * @attr name com.TelsaVia:useViewLifecycle
         */
        public static final int useViewLifecycle = 0x7f01000f;
        /**
         * @attr name com.TelsaVia:zOrderOnTop
         */
        public static final int zOrderOnTop = 0x7f010010;
    }
    public static final class raw {
        public static final int map_main_bg = 0x7f050000;
        public static final int money_get = 0x7f050001;
        public static final int paodan_hit = 0x7f050002;
        public static final int paodan_miss = 0x7f050003;
        public static final int ship_fire = 0x7f050004;
        public static final int war_main_bg = 0x7f050005;
    }
    public static final class drawable {
        public static final int a1 = 0x7f020000;
        public static final int a1_chosed = 0x7f020001;
        public static final int a1_r = 0x7f020002;
        public static final int a2 = 0x7f020003;
        public static final int a2_chosed = 0x7f020004;
        public static final int a2_r = 0x7f020005;
        public static final int a3 = 0x7f020006;
        public static final int a3_chosed = 0x7f020007;
        public static final int a3_r = 0x7f020008;
        public static final int a4 = 0x7f020009;
        public static final int a4_chosed = 0x7f02000a;
        public static final int a4_r = 0x7f02000b;
        public static final int a5 = 0x7f02000c;
        public static final int a5_chosed = 0x7f02000d;
        public static final int a5_r = 0x7f02000e;
        public static final int a6 = 0x7f02000f;
        public static final int a6_chosed = 0x7f020010;
        public static final int a6_r = 0x7f020011;
        public static final int a7 = 0x7f020012;
        public static final int a7_chosed = 0x7f020013;
        public static final int a7_r = 0x7f020014;
        public static final int arrow = 0x7f020015;
        public static final int b1 = 0x7f020016;
        public static final int b1_r = 0x7f020017;
        public static final int b2 = 0x7f020018;
        public static final int b2_r = 0x7f020019;
        public static final int b3 = 0x7f02001a;
        public static final int b3_r = 0x7f02001b;
        public static final int b4 = 0x7f02001c;
        public static final int b4_r = 0x7f02001d;
        public static final int b5 = 0x7f02001e;
        public static final int b5_r = 0x7f02001f;
        public static final int banner_left_btn1 = 0x7f020020;
        public static final int banner_left_btn2 = 0x7f020021;
        public static final int banner_left_btn3 = 0x7f020022;
        public static final int banner_left_ic = 0x7f020023;
        public static final int banner_left_ic2 = 0x7f020024;
        public static final int banner_left_ic3 = 0x7f020025;
        public static final int banner_mid_btn1 = 0x7f020026;
        public static final int banner_mid_btn2 = 0x7f020027;
        public static final int banner_right_btn1 = 0x7f020028;
        public static final int banner_right_btn2 = 0x7f020029;
        public static final int banner_right_btn3 = 0x7f02002a;
        public static final int banner_right_ic = 0x7f02002b;
        public static final int banner_right_ic2 = 0x7f02002c;
        public static final int banner_right_ic3 = 0x7f02002d;
        public static final int battle_bg = 0x7f02002e;
        public static final int battle_btn_no = 0x7f02002f;
        public static final int battle_btn_yes = 0x7f020030;
        public static final int boat1 = 0x7f020031;
        public static final int boat1_choced = 0x7f020032;
        public static final int boat1_emy = 0x7f020033;
        public static final int boat_shadow = 0x7f020034;
        public static final int boat_shadow_r = 0x7f020035;
        public static final int btn_bg = 0x7f020036;
        public static final int btn_bg_normal = 0x7f020037;
        public static final int btn_bg_normal_upgrade = 0x7f020038;
        public static final int btn_bg_normal_xiao = 0x7f020039;
        public static final int btn_bg_pressed = 0x7f02003a;
        public static final int btn_bg_pressed_upgrade = 0x7f02003b;
        public static final int btn_bg_pressed_xiao = 0x7f02003c;
        public static final int btn_bg_upgrade = 0x7f02003d;
        public static final int btn_bg_xiao = 0x7f02003e;
        public static final int btn_map = 0x7f02003f;
        public static final int common_signin_btn_icon_dark = 0x7f020040;
        public static final int common_signin_btn_icon_disabled_dark = 0x7f020041;
        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020042;
        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020043;
        public static final int common_signin_btn_icon_disabled_light = 0x7f020044;
        public static final int common_signin_btn_icon_focus_dark = 0x7f020045;
        public static final int common_signin_btn_icon_focus_light = 0x7f020046;
        public static final int common_signin_btn_icon_light = 0x7f020047;
        public static final int common_signin_btn_icon_normal_dark = 0x7f020048;
        public static final int common_signin_btn_icon_normal_light = 0x7f020049;
        public static final int common_signin_btn_icon_pressed_dark = 0x7f02004a;
        public static final int common_signin_btn_icon_pressed_light = 0x7f02004b;
        public static final int common_signin_btn_text_dark = 0x7f02004c;
        public static final int common_signin_btn_text_disabled_dark = 0x7f02004d;
        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02004e;
        public static final int common_signin_btn_text_disabled_focus_light = 0x7f02004f;
        public static final int common_signin_btn_text_disabled_light = 0x7f020050;
        public static final int common_signin_btn_text_focus_dark = 0x7f020051;
        public static final int common_signin_btn_text_focus_light = 0x7f020052;
        public static final int common_signin_btn_text_light = 0x7f020053;
        public static final int common_signin_btn_text_normal_dark = 0x7f020054;
        public static final int common_signin_btn_text_normal_light = 0x7f020055;
        public static final int common_signin_btn_text_pressed_dark = 0x7f020056;
        public static final int common_signin_btn_text_pressed_light = 0x7f020057;
        public static final int crash_1 = 0x7f020058;
        public static final int crash_2 = 0x7f020059;
        public static final int crash_3 = 0x7f02005a;
        public static final int crash_4 = 0x7f02005b;
        public static final int crash_5 = 0x7f02005c;
        public static final int crash_6 = 0x7f02005d;
        public static final int crash_7 = 0x7f02005e;
        public static final int crash_8 = 0x7f02005f;
        public static final int crash_9 = 0x7f020060;
        public static final int daizi = 0x7f020061;
        public static final int ex_flash_big = 0x7f020062;
        public static final int fire_smoke_1 = 0x7f020063;
        public static final int fire_smoke_2 = 0x7f020064;
        public static final int fire_smoke_3 = 0x7f020065;
        public static final int first_bg = 0x7f020066;
        public static final int haidaoqi = 0x7f020067;
        public static final int heart_big = 0x7f020068;
        public static final int huowu_1 = 0x7f020069;
        public static final int huowu_2 = 0x7f02006a;
        public static final int huowu_3 = 0x7f02006b;
        public static final int huowu_4 = 0x7f02006c;
        public static final int huowu_5 = 0x7f02006d;
        public static final int huowu_6 = 0x7f02006e;
        public static final int huowu_7 = 0x7f02006f;
        public static final int huowu_8 = 0x7f020070;
        public static final int hz_title = 0x7f020071;
        public static final int hz_title_bg = 0x7f020072;
        public static final int hz_title_bg_160 = 0x7f020073;
        public static final int ic_launcher = 0x7f020074;
        public static final int ic_plusone_medium_off_client = 0x7f020075;
        public static final int ic_plusone_small_off_client = 0x7f020076;
        public static final int ic_plusone_standard_off_client = 0x7f020077;
        public static final int ic_plusone_tall_off_client = 0x7f020078;
        public static final int icon = 0x7f020079;
        public static final int jinbi = 0x7f02007a;
        public static final int langhua1_1 = 0x7f02007b;
        public static final int langhua1_2 = 0x7f02007c;
        public static final int langhua1_3 = 0x7f02007d;
        public static final int langhua1_4 = 0x7f02007e;
        public static final int langhua1_5 = 0x7f02007f;
        public static final int langhua1_6 = 0x7f020080;
        public static final int langhua2_1 = 0x7f020081;
        public static final int langhua2_2 = 0x7f020082;
        public static final int langhua2_3 = 0x7f020083;
        public static final int langhua2_4 = 0x7f020084;
        public static final int langhua2_5 = 0x7f020085;
        public static final int langhua2_6 = 0x7f020086;
        public static final int life_bg = 0x7f020087;
        public static final int life_bg_heart = 0x7f020088;
        public static final int life_bg_red = 0x7f020089;
        public static final int life_bg_red_left = 0x7f02008a;
        public static final int life_bg_red_mid = 0x7f02008b;
        public static final int life_bg_red_right = 0x7f02008c;
        public static final int loose_bg = 0x7f02008d;
        public static final int matou_bg = 0x7f02008e;
        public static final int newship = 0x7f02008f;
        public static final int paodan2 = 0x7f020090;
        public static final int paodan3 = 0x7f020091;
        public static final int paodan_normod = 0x7f020092;
        public static final int play_btn = 0x7f020093;
        public static final int point = 0x7f020094;
        public static final int sea_bg = 0x7f020095;
        public static final int seamap_bg = 0x7f020096;
        public static final int ship_destory = 0x7f020097;
        public static final int shuihua_1 = 0x7f020098;
        public static final int shuihua_10 = 0x7f020099;
        public static final int shuihua_11 = 0x7f02009a;
        public static final int shuihua_12 = 0x7f02009b;
        public static final int shuihua_2 = 0x7f02009c;
        public static final int shuihua_3 = 0x7f02009d;
        public static final int shuihua_4 = 0x7f02009e;
        public static final int shuihua_5 = 0x7f02009f;
        public static final int shuihua_6 = 0x7f0200a0;
        public static final int shuihua_7 = 0x7f0200a1;
        public static final int shuihua_8 = 0x7f0200a2;
        public static final int shuihua_9 = 0x7f0200a3;
        public static final int war_page_banner_bg = 0x7f0200a4;
        public static final int win_bg = 0x7f0200a5;
    }
    public static final class anim {
        public static final int hide_anim = 0x7f040000;
        public static final int show_anim = 0x7f040001;
        public static final int show_anim_top_down = 0x7f040002;
    }
    public static final class id {
        public static final int none = 0x7f070000;
        public static final int normal = 0x7f070001;
        public static final int satellite = 0x7f070002;
        public static final int terrain = 0x7f070003;
        public static final int hybrid = 0x7f070004;
        public static final int play_btn = 0x7f070005;
        public static final int upgrade = 0x7f070006;
        public static final int seaOfClashView = 0x7f070007;
        public static final int main_cargo_id = 0x7f070008;
        public static final int main_money_id = 0x7f070009;
        public static final int main_wp_id = 0x7f07000a;
        public static final int control_bg = 0x7f07000b;
        public static final int left_btn1 = 0x7f07000d;
        public static final int left_btn2 = 0x7f07000e;
        public static final int left_btn3 = 0x7f07000f;
        public static final int left_icon = 0x7f07000c;
        public static final int right_btn1 = 0x7f070011;
        public static final int right_btn2 = 0x7f070012;
        public static final int right_btn3 = 0x7f070013;
        public static final int right_icon = 0x7f070010;
        public static final int win_bg = 0x7f070014;
        public static final int win_btn = 0x7f070015;
        public static final int loose_bg = 0x7f070016;
        public static final int loose_btn = 0x7f070017;
        public static final int cargo_id = 0x7f070018;
        public static final int money_id = 0x7f070019;
        public static final int wp_id = 0x7f07001a;
        public static final int xiuli_layout = 0x7f07001b;
        public static final int myship_1 = 0x7f07001c;
        public static final int my_fix_1 = 0x7f07001d;
        public static final int my_buy_1 = 0x7f07001e;
        public static final int myship_2 = 0x7f070021;
        public static final int my_fix_2 = 0x7f070022;
        public static final int my_buy_2 = 0x7f070023;
        public static final int myship_3 = 0x7f070026;
        public static final int my_fix_3 = 0x7f070027;
        public static final int my_buy_3 = 0x7f070028;
        public static final int my_upgrade_1 = 0x7f070020;
        public static final int my_upgrade_2 = 0x7f070025;
        public static final int my_upgrade_3 = 0x7f07002a;
        public static final int my_change_1 = 0x7f07001f;
        public static final int my_change_2 = 0x7f070024;
        public static final int my_change_3 = 0x7f070029;
        public static final int shengji_layout = 0x7f07002b;
        public static final int upgrade_ship = 0x7f07002c;
        public static final int text_upgrade_hull = 0x7f07002d;
        public static final int text_upgrade_crew = 0x7f07002e;
        public static final int text_upgrade_sail = 0x7f07002f;
        public static final int text_upgrade_cargo = 0x7f070030;
        public static final int text_upgrade_damage = 0x7f070031;
        public static final int upgrade_hull_text = 0x7f070032;
        public static final int upgrade_cargo_text = 0x7f070033;
        public static final int upgrade_damage_text = 0x7f070034;
        public static final int upgrade_hull_study = 0x7f070035;
        public static final int upgrade_hull_buy = 0x7f070036;
        public static final int upgrade_cargo_study = 0x7f070037;
        public static final int upgrade_cargo_buy = 0x7f070038;
        public static final int upgrade_damage_study = 0x7f070039;
        public static final int upgrade_damage_buy = 0x7f07003a;
        public static final int upgrade_btn_close = 0x7f07003b;
        public static final int huanchuan_layout = 0x7f07003c;
        public static final int chuan_1 = 0x7f07003d;
        public static final int huanchuan_change_1 = 0x7f07003e;
        public static final int chuan_2 = 0x7f07003f;
        public static final int huanchuan_change_2 = 0x7f070040;
        public static final int chuan_3 = 0x7f070041;
        public static final int huanchuan_change_3 = 0x7f070042;
        public static final int chuan_4 = 0x7f070043;
        public static final int huanchuan_change_4 = 0x7f070044;
        public static final int chuan_5 = 0x7f070045;
        public static final int huanchuan_change_5 = 0x7f070046;
        public static final int chuan_6 = 0x7f070047;
        public static final int huanchuan_change_6 = 0x7f070048;
        public static final int chuan_7 = 0x7f070049;
        public static final int huanchuan_change_7 = 0x7f07004a;
        public static final int huanchuan_btn_close = 0x7f07004b;
        public static final int huanchuan_menu_layout = 0x7f07004c;
        public static final int huanchuan_name_text = 0x7f07004d;
        public static final int huanchuan_ship = 0x7f07004e;
        public static final int huanchuan_hull = 0x7f07004f;
        public static final int huanchuan_crew = 0x7f070050;
        public static final int huanchuan_sail = 0x7f070051;
        public static final int huanchuan_cargo = 0x7f070052;
        public static final int huanchuan_damage = 0x7f070053;
        public static final int huanchuan_buy = 0x7f070054;
        public static final int huanchuan_menu_btn_close = 0x7f070055;
        public static final int trade_layout = 0x7f070056;
        public static final int btn_close = 0x7f070059;
        public static final int btn_map = 0x7f07005a;
        public static final int btn_sell = 0x7f070058;
        public static final int btn_buy = 0x7f070057;
        public static final int buy_huowu_layout = 0x7f07005b;
        public static final int buy_img_1 = 0x7f07005c;
        public static final int buy_mingzi_text_1 = 0x7f07005d;
        public static final int buy_jine_text_1 = 0x7f07005f;
        public static final int buy_daizi_text_1 = 0x7f07005e;
        public static final int btn_buy_1 = 0x7f070060;
        public static final int buy_img_3 = 0x7f070061;
        public static final int buy_mingzi_text_3 = 0x7f070062;
        public static final int buy_jine_text_3 = 0x7f070064;
        public static final int buy_daizi_text_3 = 0x7f070063;
        public static final int btn_buy_3 = 0x7f070065;
        public static final int buy_img_5 = 0x7f070066;
        public static final int buy_mingzi_text_5 = 0x7f070067;
        public static final int buy_jine_text_5 = 0x7f070069;
        public static final int buy_daizi_text_5 = 0x7f070068;
        public static final int btn_buy_5 = 0x7f07006a;
        public static final int buy_img_7 = 0x7f07006b;
        public static final int buy_mingzi_text_7 = 0x7f07006c;
        public static final int buy_jine_text_7 = 0x7f07006e;
        public static final int buy_daizi_text_7 = 0x7f07006d;
        public static final int btn_buy_7 = 0x7f07006f;
        public static final int buy_img_2 = 0x7f070070;
        public static final int buy_mingzi_text_2 = 0x7f070071;
        public static final int buy_jine_text_2 = 0x7f070073;
        public static final int buy_daizi_text_2 = 0x7f070072;
        public static final int btn_buy_2 = 0x7f070074;
        public static final int buy_img_4 = 0x7f070075;
        public static final int buy_mingzi_text_4 = 0x7f070076;
        public static final int buy_jine_text_4 = 0x7f070078;
        public static final int buy_daizi_text_4 = 0x7f070077;
        public static final int btn_buy_4 = 0x7f070079;
        public static final int buy_img_6 = 0x7f07007a;
        public static final int buy_mingzi_text_6 = 0x7f07007b;
        public static final int buy_jine_text_6 = 0x7f07007d;
        public static final int buy_daizi_text_6 = 0x7f07007c;
        public static final int btn_buy_6 = 0x7f07007e;
        public static final int buy_img_8 = 0x7f07007f;
        public static final int buy_mingzi_text_8 = 0x7f070080;
        public static final int buy_jine_text_8 = 0x7f070082;
        public static final int buy_daizi_text_8 = 0x7f070081;
        public static final int btn_buy_8 = 0x7f070083;
        public static final int sell_huowu_layout = 0x7f070084;
        public static final int sell_img_1 = 0x7f070085;
        public static final int sell_mingzi_text_1 = 0x7f070086;
        public static final int sell_jine_text_1 = 0x7f070088;
        public static final int sell_daizi_text_1 = 0x7f070087;
        public static final int btn_sell_1 = 0x7f070089;
        public static final int sell_img_3 = 0x7f07008a;
        public static final int sell_mingzi_text_3 = 0x7f07008b;
        public static final int sell_jine_text_3 = 0x7f07008d;
        public static final int sell_daizi_text_3 = 0x7f07008c;
        public static final int btn_sell_3 = 0x7f07008e;
        public static final int sell_img_5 = 0x7f07008f;
        public static final int sell_mingzi_text_5 = 0x7f070090;
        public static final int sell_jine_text_5 = 0x7f070092;
        public static final int sell_daizi_text_5 = 0x7f070091;
        public static final int btn_sell_5 = 0x7f070093;
        public static final int sell_img_7 = 0x7f070094;
        public static final int sell_mingzi_text_7 = 0x7f070095;
        public static final int sell_jine_text_7 = 0x7f070097;
        public static final int sell_daizi_text_7 = 0x7f070096;
        public static final int btn_sell_7 = 0x7f070098;
        public static final int sell_img_2 = 0x7f070099;
        public static final int sell_mingzi_text_2 = 0x7f07009a;
        public static final int sell_jine_text_2 = 0x7f07009c;
        public static final int sell_daizi_text_2 = 0x7f07009b;
        public static final int btn_sell_2 = 0x7f07009d;
        public static final int sell_img_4 = 0x7f07009e;
        public static final int sell_mingzi_text_4 = 0x7f07009f;
        public static final int sell_jine_text_4 = 0x7f0700a1;
        public static final int sell_daizi_text_4 = 0x7f0700a0;
        public static final int btn_sell_4 = 0x7f0700a2;
        public static final int sell_img_6 = 0x7f0700a3;
        public static final int sell_mingzi_text_6 = 0x7f0700a4;
        public static final int sell_jine_text_6 = 0x7f0700a6;
        public static final int sell_daizi_text_6 = 0x7f0700a5;
        public static final int btn_sell_6 = 0x7f0700a7;
        public static final int sell_img_8 = 0x7f0700a8;
        public static final int sell_mingzi_text_8 = 0x7f0700a9;
        public static final int sell_jine_text_8 = 0x7f0700ab;
        public static final int sell_daizi_text_8 = 0x7f0700aa;
        public static final int btn_sell_8 = 0x7f0700ac;
        public static final int show_trade_layout = 0x7f0700ad;
        public static final int btn_trade = 0x7f0700ae;
        public static final int btn_map_bottom = 0x7f0700af;
        public static final int seamap = 0x7f0700b0;
        public static final int mapView = 0x7f0700b1;
    }
    public static final class layout {
        public static final int first = 0x7f030000;
        public static final int main = 0x7f030001;
        public static final int matou = 0x7f030002;
        public static final int seamap = 0x7f030003;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdsAttrs_adSize com.TelsaVia:adSize}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adSizes com.TelsaVia:adSizes}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adUnitId com.TelsaVia:adUnitId}</code></td><td></td></tr>
           </table>
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.TelsaVia.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.TelsaVia:adSize
        */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link com.TelsaVia.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.TelsaVia:adSizes
        */
        public static final int AdsAttrs_adSizes = 1;
        /**
          <p>This symbol is the offset where the {@link com.TelsaVia.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.TelsaVia:adUnitId
        */
        public static final int AdsAttrs_adUnitId = 2;
        /** Attributes that can be used with a AdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdView_animation com.TelsaVia:animation}</code></td><td></td></tr>
           <tr><td><code>{@link #AdView_banner_type com.TelsaVia:banner_type}</code></td><td></td></tr>
           <tr><td><code>{@link #AdView_canShowMR com.TelsaVia:canShowMR}</code></td><td></td></tr>
           <tr><td><code>{@link #AdView_placementType com.TelsaVia:placementType}</code></td><td></td></tr>
           <tr><td><code>{@link #AdView_test_mode com.TelsaVia:test_mode}</code></td><td></td></tr>
           </table>
           @see #AdView_animation
           @see #AdView_banner_type
           @see #AdView_canShowMR
           @see #AdView_placementType
           @see #AdView_test_mode
         */
        public static final int[] AdView = {
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015
        };
        /**
          <p>This symbol is the offset where the {@link com.TelsaVia.R.attr#animation}
          attribute's value can be found in the {@link #AdView} array.

          @attr name com.TelsaVia:animation
        */
        public static final int AdView_animation = 2;
        /**
          <p>This symbol is the offset where the {@link com.TelsaVia.R.attr#banner_type}
          attribute's value can be found in the {@link #AdView} array.

          @attr name com.TelsaVia:banner_type
        */
        public static final int AdView_banner_type = 1;
        /**
          <p>This symbol is the offset where the {@link com.TelsaVia.R.attr#canShowMR}
          attribute's value can be found in the {@link #AdView} array.

          @attr name com.TelsaVia:canShowMR
        */
        public static final int AdView_canShowMR = 4;
        /**
          <p>This symbol is the offset where the {@link com.TelsaVia.R.attr#placementType}
          attribute's value can be found in the {@link #AdView} array.

          @attr name com.TelsaVia:placementType
        */
        public static final int AdView_placementType = 3;
        /**
          <p>This symbol is the offset where the {@link com.TelsaVia.R.attr#test_mode}
          attribute's value can be found in the {@link #AdView} array.

          @attr name com.TelsaVia:test_mode
        */
        public static final int AdView_test_mode = 0;
        /** Attributes that can be used with a MapAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MapAttrs_cameraBearing com.TelsaVia:cameraBearing}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLat com.TelsaVia:cameraTargetLat}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLng com.TelsaVia:cameraTargetLng}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTilt com.TelsaVia:cameraTilt}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_cameraZoom com.TelsaVia:cameraZoom}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_mapType com.TelsaVia:mapType}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiCompass com.TelsaVia:uiCompass}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiRotateGestures com.TelsaVia:uiRotateGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiScrollGestures com.TelsaVia:uiScrollGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiTiltGestures com.TelsaVia:uiTiltGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomControls com.TelsaVia:uiZoomControls}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomGestures com.TelsaVia:uiZoomGestures}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_useViewLifecycle com.TelsaVia:useViewLifecycle}</code></td><td></td></tr>
           <tr><td><code>{@link #MapAttrs_zOrderOnTop com.TelsaVia:zOrderOnTop}</code></td><td></td></tr>
           </table>
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010
        };
        /**
          <p>This symbol is the offset where the {@link com.TelsaVia.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.TelsaVia:cameraBearing
        */
        public static final int MapAttrs_cameraBearing = 1;
        /**
          <p>This symbol is the offset where the {@link com.TelsaVia.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.TelsaVia:cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
          <p>This symbol is the offset where the {@link com.TelsaVia.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.TelsaVia:cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
          <p>This symbol is the offset where the {@link com.TelsaVia.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.TelsaVia:cameraTilt
        */
        public static final int MapAttrs_cameraTilt = 4;
        /**
          <p>This symbol is the offset where the {@link com.TelsaVia.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.TelsaVia:cameraZoom
        */
        public static final int MapAttrs_cameraZoom = 5;
        /**
          <p>This symbol is the offset where the {@link com.TelsaVia.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.TelsaVia:mapType
        */
        public static final int MapAttrs_mapType = 0;
        /**
          <p>This symbol is the offset where the {@link com.TelsaVia.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.TelsaVia:uiCompass
        */
        public static final int MapAttrs_uiCompass = 6;
        /**
          <p>This symbol is the offset where the {@link com.TelsaVia.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.TelsaVia:uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
          <p>This symbol is the offset where the {@link com.TelsaVia.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.TelsaVia:uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
          <p>This symbol is the offset where the {@link com.TelsaVia.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.TelsaVia:uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
          <p>This symbol is the offset where the {@link com.TelsaVia.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.TelsaVia:uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
          <p>This symbol is the offset where the {@link com.TelsaVia.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.TelsaVia:uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
          <p>This symbol is the offset where the {@link com.TelsaVia.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.TelsaVia:useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
          <p>This symbol is the offset where the {@link com.TelsaVia.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.

          @attr name com.TelsaVia:zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop = 13;
    };
    public static final class integer {
        public static final int google_play_services_version=0x7f090000;
    };
    public static final class color {
        public static final int common_action_bar_splitter=0x7f060009;
        public static final int common_signin_btn_dark_text_default=0x7f060000;
        public static final int common_signin_btn_dark_text_disabled=0x7f060002;
        public static final int common_signin_btn_dark_text_focused=0x7f060003;
        public static final int common_signin_btn_dark_text_pressed=0x7f060001;
        public static final int common_signin_btn_default_background=0x7f060008;
        public static final int common_signin_btn_light_text_default=0x7f060004;
        public static final int common_signin_btn_light_text_disabled=0x7f060006;
        public static final int common_signin_btn_light_text_focused=0x7f060007;
        public static final int common_signin_btn_light_text_pressed=0x7f060005;
        public static final int common_signin_btn_text_dark=0x7f06000a;
        public static final int common_signin_btn_text_light=0x7f06000b;
    };
    public static final class string {
        public static final int app_name=0x7f08001b;
        public static final int auth_client_needs_enabling_title=0x7f080015;
        public static final int auth_client_needs_installation_title=0x7f080016;
        public static final int auth_client_needs_update_title=0x7f080017;
        public static final int auth_client_play_services_err_notification_msg=0x7f080018;
        public static final int auth_client_requested_by_msg=0x7f080019;
        public static final int auth_client_using_bad_version_title=0x7f080014;
        public static final int common_google_play_services_enable_button=0x7f080006;
        public static final int common_google_play_services_enable_text=0x7f080005;
        public static final int common_google_play_services_enable_title=0x7f080004;
        public static final int common_google_play_services_install_button=0x7f080003;
        public static final int common_google_play_services_install_text_phone=0x7f080001;
        public static final int common_google_play_services_install_text_tablet=0x7f080002;
        public static final int common_google_play_services_install_title=0x7f080000;
        public static final int common_google_play_services_invalid_account_text=0x7f08000c;
        public static final int common_google_play_services_invalid_account_title=0x7f08000b;
        public static final int common_google_play_services_network_error_text=0x7f08000a;
        public static final int common_google_play_services_network_error_title=0x7f080009;
        public static final int common_google_play_services_unknown_issue=0x7f08000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f080010;
        public static final int common_google_play_services_unsupported_text=0x7f08000f;
        public static final int common_google_play_services_unsupported_title=0x7f08000e;
        public static final int common_google_play_services_update_button=0x7f080011;
        public static final int common_google_play_services_update_text=0x7f080008;
        public static final int common_google_play_services_update_title=0x7f080007;
        public static final int common_signin_button_text=0x7f080012;
        public static final int common_signin_button_text_long=0x7f080013;
        public static final int hello=0x7f08001a;
    };
}
