package com.obvinia.multiphotopicker.activity;

public final class R {

    /**
     * Animations APP动画
     */
    public static final class anim {
        public static final int alpha = 0x7f040000;

        public static final int imofan_round_progress_bar_1 = 0x7f040004;

        public static final int push_bottom_in = 0x7f040005;

        public static final int push_bottom_out = 0x7f040006;

        public static final int push_left_in = 0x7f040007;

        public static final int push_left_out = 0x7f040008;

        public static final int push_right_in = 0x7f040009;

        public static final int push_right_out = 0x7f04000a;
    }

    /**
     * Colors APP颜色
     */
    public static final class color {
        public static final int trans = 0x7f060000;

        public static final int black = 0x7f060001;

        public static final int bg_white = 0x7f060002;

        public static final int light_gray = 0x7f060003;

        public static final int deep_gray = 0x7f060004;

        public static final int border_gray = 0x7f060005;

        public static final int bg_gray = 0x7f060006;

        public static final int btn_gray = 0x7f060007;

        public static final int glass_gall = 0x7f060008;

        public static final int light_blue = 0x7f060009;

        public static final int bg_rl_checkin = 0x7f06000a;

        public static final int lines_gray = 0x7f06000b;

        public static final int txt_color_black = 0x7f06000c;

        public static final int listview_item_bg_white = 0x7f06000d;

        public static final int listview_item_bg_huise = 0x7f06000e;

        public static final int col_popwindow_bg = 0x7f06000f;

        public static final int col_popwindow_cancel_bg = 0x7f060010;

        public static final int letter_grey_deep_full = 0x7f060011;

        public static final int letter_grey_deep_13 = 0x7f060012;

        public static final int letter_grey_deep_4 = 0x7f060013;
    }

    /**
     * Styles APP默认主题
     */
    public static final class style {
        public static final int loading_l = 0x7f090004;
        public static final int comment_white_button = 0x7f090003;

        public static final int PopupAnimation = 0x7f090002;

        public static final int AppTheme = 0x7f090001;

        public static final int AppBaseTheme = 0x7f090000;

        public static final int MyDialog_pro = 0x7f090005;
    }

    /**
     * Dimensions APP绝对大小
     */
    public static final class dimen {
        public static final int dp0_5 = 0x7f070001;

        public static final int dp00 = 0x7f070002;

        public static final int dp01 = 0x7f070003;

        public static final int dp02 = 0x7f070004;

        public static final int dp03 = 0x7f070005;

        public static final int dp04 = 0x7f070006;

        public static final int dp05 = 0x7f070007;

        public static final int dp06 = 0x7f070008;

        public static final int dp07 = 0x7f070009;

        public static final int dp08 = 0x7f07000a;

        public static final int dp09 = 0x7f07000b;

        public static final int dp10 = 0x7f07000c;

        public static final int dp11 = 0x7f07000d;

        public static final int dp12 = 0x7f07000e;

        public static final int dp13 = 0x7f07000f;

        public static final int dp14 = 0x7f070010;

        public static final int dp15 = 0x7f070011;

        public static final int dp16 = 0x7f070012;

        public static final int dp17 = 0x7f070013;

        public static final int dp18 = 0x7f070014;

        public static final int dp19 = 0x7f070015;

        public static final int dp20 = 0x7f070016;

        public static final int dp21 = 0x7f070017;

        public static final int dp22 = 0x7f070018;

        public static final int dp23 = 0x7f070019;

        public static final int dp24 = 0x7f07001a;

        public static final int dp25 = 0x7f07001b;

        public static final int dp26 = 0x7f07001c;

        public static final int dp27 = 0x7f07001d;

        public static final int dp28 = 0x7f07001e;

        public static final int dp29 = 0x7f07001f;

        public static final int dp30 = 0x7f070020;

        public static final int dp31 = 0x7f070021;

        public static final int dp32 = 0x7f070022;

        public static final int dp33 = 0x7f070023;

        public static final int dp34 = 0x7f070024;

        public static final int dp35 = 0x7f070025;

        public static final int dp36 = 0x7f070026;

        public static final int dp37 = 0x7f070027;

        public static final int dp38 = 0x7f070028;

        public static final int dp39 = 0x7f070029;

        public static final int dp40 = 0x7f07002a;

        public static final int dp41 = 0x7f07002b;

        public static final int dp42 = 0x7f07002c;

        public static final int dp43 = 0x7f07002d;

        public static final int dp44 = 0x7f07002e;

        public static final int dp45 = 0x7f07002f;

        public static final int dp46 = 0x7f070030;

        public static final int dp47 = 0x7f070031;

        public static final int dp48 = 0x7f070032;

        public static final int dp49 = 0x7f070033;

        public static final int dp50 = 0x7f070034;

        public static final int dp51 = 0x7f070035;

        public static final int dp52 = 0x7f070036;

        public static final int dp53 = 0x7f070037;

        public static final int dp54 = 0x7f070038;

        public static final int dp55 = 0x7f070039;

        public static final int dp56 = 0x7f07003a;

        public static final int dp57 = 0x7f07003b;

        public static final int dp58 = 0x7f07003c;

        public static final int dp59 = 0x7f07003d;

        public static final int dp60 = 0x7f07003e;

        public static final int dp61 = 0x7f07003f;

        public static final int dp62 = 0x7f070040;

        public static final int dp63 = 0x7f070041;

        public static final int dp64 = 0x7f070042;

        public static final int dp65 = 0x7f070043;

        public static final int dp66 = 0x7f070044;

        public static final int dp67 = 0x7f070045;

        public static final int dp68 = 0x7f070046;

        public static final int dp69 = 0x7f070047;

        public static final int dp70 = 0x7f070048;

        public static final int dp73 = 0x7f070049;

        public static final int dp74 = 0x7f07004a;

        public static final int dp75 = 0x7f07004b;

        public static final int dp76 = 0x7f07004c;

        public static final int dp80 = 0x7f07004d;

        public static final int dp81 = 0x7f07004e;

        public static final int dp82 = 0x7f07004f;

        public static final int dp83 = 0x7f070050;

        public static final int dp84 = 0x7f070051;

        public static final int dp88 = 0x7f070052;

        public static final int dp89 = 0x7f070053;

        public static final int dp90 = 0x7f070054;

        public static final int dp91 = 0x7f070055;

        public static final int dp92 = 0x7f070056;

        public static final int dp95 = 0x7f070057;

        public static final int dp97 = 0x7f070058;

        public static final int dp99 = 0x7f070059;

        public static final int dp100 = 0x7f07005a;

        public static final int dp105 = 0x7f07005b;

        public static final int dp108 = 0x7f07005c;

        public static final int dp110 = 0x7f07005d;

        public static final int dp113 = 0x7f07005e;

        public static final int dp116 = 0x7f07005f;

        public static final int dp120 = 0x7f070060;

        public static final int dp125 = 0x7f070061;

        public static final int dp127 = 0x7f070062;

        public static final int dp129 = 0x7f070063;

        public static final int dp130 = 0x7f070064;

        public static final int dp131 = 0x7f070065;

        public static final int dp134 = 0x7f070066;

        public static final int dp137 = 0x7f070067;

        public static final int dp139 = 0x7f070068;

        public static final int dp143 = 0x7f070069;

        public static final int dp149 = 0x7f07006a;

        public static final int dp150 = 0x7f07006b;

        public static final int dp154 = 0x7f07006c;

        public static final int dp158 = 0x7f07006d;

        public static final int dp160 = 0x7f07006e;

        public static final int dp164 = 0x7f07006f;

        public static final int dp170 = 0x7f070070;

        public static final int dp173 = 0x7f070071;

        public static final int dp175 = 0x7f070072;

        public static final int dp177 = 0x7f070073;

        public static final int dp185 = 0x7f070074;

        public static final int dp187 = 0x7f070075;

        public static final int dp190 = 0x7f070076;

        public static final int dp197 = 0x7f070077;

        public static final int dp198 = 0x7f070078;

        public static final int dp201 = 0x7f070079;

        public static final int dp256 = 0x7f07007a;

        public static final int dp270 = 0x7f07007b;

        public static final int dp289 = 0x7f07007c;

        public static final int dp200 = 0x7f07007d;

        public static final int dp220 = 0x7f07007e;

        public static final int dp230 = 0x7f07007f;

        public static final int dp300 = 0x7f070080;

        public static final int dp310 = 0x7f070081;

        public static final int dp312 = 0x7f070082;

        public static final int dp320 = 0x7f070083;

        public static final int dp380 = 0x7f070084;

        public static final int dp410 = 0x7f070085;

        public static final int dp420 = 0x7f070086;

        public static final int dp438 = 0x7f070087;

        public static final int dp504 = 0x7f070088;

        public static final int dp517 = 0x7f070089;

        public static final int dp684 = 0x7f07008a;

        public static final int ndp01 = 0x7f07008b;

        public static final int ndp05 = 0x7f07008c;

        public static final int ndp09 = 0x7f07008d;

        public static final int ndp10 = 0x7f07008e;

        public static final int round_corner_true = 0x7f070000;

        public static final int round_corner_small = 0x7f07008f;

        public static final int round_corner = 0x7f070090;

        public static final int round_corner_circle = 0x7f070091;

        public static final int px16 = 0x7f070092;

        public static final int px18 = 0x7f070093;

        public static final int px20 = 0x7f070094;

        public static final int px22 = 0x7f070095;

        public static final int px24 = 0x7f070096;

        public static final int px26 = 0x7f070097;

        public static final int px28 = 0x7f070098;

        public static final int px30 = 0x7f070099;

        public static final int px32 = 0x7f07009a;

        public static final int px34 = 0x7f07009b;

        public static final int px36 = 0x7f07009c;

        public static final int px38 = 0x7f07009d;

        public static final int px40 = 0x7f07009e;

        public static final int px42 = 0x7f07009f;

        public static final int px44 = 0x7f0700a0;

        public static final int px48 = 0x7f0700a1;

        public static final int px50 = 0x7f0700a2;

        public static final int px60 = 0x7f0700a3;

        public static final int px72 = 0x7f0700a4;

        public static final int px100 = 0x7f0700a5;

        public static final int px140 = 0x7f0700a6;

        public static final int height_processing_dialog = 0x7f0700a7;

        public static final int width_processing_dialog = 0x7f0700a8;

        public static final int side_processing_circle = 0x7f0700a9;

    }

    /**
     * Drawables APP存放图片
     */
    public static final class drawable {

        public static final int back_left_icon = 0x7f02000c;

        public static final int img_loading = 0x7f0200ec;

        public static final int img_bg_black = 0x7f0200d1;

        public static final int umeng_socialize_share_pic = 0x7f02016c;

        public static final int ic_launcher = 0x7f0200bc;

        public static final int add_photo = 0x7f02000a;

        public static final int deletenew2 = 0x7f0200b7;

        public static final int choose_picture_no = 0x7f0200b4;

        public static final int choose_picture_yes = 0x7f0200b5;

        public static final int checkmark = 0x7f0200b3;

        public static final int actionsheet_top_normal = 0x7f020007;

        public static final int actionsheet_top_pressed = 0x7f020008;

        public static final int actionsheet_top_selector = 0x7f020009;

        public static final int actionsheet_single_normal = 0x7f020004;

        public static final int actionsheet_single_pressed = 0x7f020005;

        public static final int actionsheet_single_selector = 0x7f020006;

        public static final int actionsheet_bottom_normal = 0x7f020001;

        public static final int actionsheet_bottom_pressed = 0x7f020002;

        public static final int actionsheet_bottom_selector = 0x7f020003;

        public static final int shape_grey_frame_white_bg = 0x7f02012f;

        public static final int listview_item_bg_press = 0x7f020127;

        public static final int shape_popwindow_cancel_bg = 0x7f020130;

    }

    /**
     * Strings APP需要国际化的字符等
     */
    public static final class string {

        public static final int app_name = 0x7f080000;

        public static final int publish_empty_text = 0x7f080001;

        public static final int btn_pick_photo = 0x7f080003;

        public static final int btn_take_photo = 0x7f080002;

        public static final int img = 0x7f080004;

        public static final int title = 0x7f080005;

        public static final int tx_photo_album_name = 0x7f080006;

        public static final int str_photo_album = 0x7f080007;

        public static final int str_no = 0x7f080009;

        public static final int str_yes = 0x7f080008;

        public static final int str_cancel = 0x7f08000a;

        public static final int cancel = 0x7f08000d;

        public static final int take_phone = 0x7f08000b;

        public static final int choose_from_pics = 0x7f08000c;

    }

    /**
     * Layout APP页面布局
     */
    public static final class layout {

        public static final int activity_takephone_tool = 0x7f030014;

        public static final int activity_main = 0x7f03000c;

        public static final int title_layout = 0x7f03003b;

        public static final int layout_photo_picker_popwindow = 0x7f03002f;

        public static final int layout_pro = 0x7f030031;

        public static final int pa_act_image_bucket_choose = 0x7f030034;

        public static final int pa_act_image_choose = 0x7f030035;

        public static final int pa_act_zoom = 0x7f030036;

        public static final int pa_item_bucket_list = 0x7f030037;

        public static final int pa_item_image_list = 0x7f030038;

        public static final int pa_item_publish = 0x7f030039;

    }

    /**
     * IDs APP控件id
     */
    public static final class id {

        public static final int iv_share = 0x7f0a009d;

        public static final int iv_icon = 0x7f0a00bd;

        /**
         * pls choose image
         */
        public static final int btn_choose_from_device = 0x7f0a007e;

        public static final int btn_take_photo = 0x7f0a007d;

        public static final int btn_cancel = 0x7f0a007f;

        public static final int pop_layout = 0x7f0a00f8;

        public static final int btn_pick_photo = 0x7f0a00f9;

        public static final int title_bar = 0x7f0a0100;

        public static final int grid_view = 0x7f0a0101;

        public static final int btn_commit = 0x7f0a0102;

        public static final int list_view = 0x7f0a00ff;

        public static final int pro_text = 0x7f0a00fc;

        public static final int photo_relativeLayout = 0x7f0a0104;

        public static final int photo_bt_commit = 0x7f0a0105;

        public static final int view_pager = 0x7f0a0103;

        public static final int cover = 0x7f0a0107;

        public static final int photo_bt_del = 0x7f0a0106;

        public static final int info_layout = 0x7f0a0108;

        public static final int title = 0x7f0a0109;

        public static final int count = 0x7f0a010a;

        public static final int image = 0x7f0a010b;

        public static final int selected_tag = 0x7f0a010c;

        public static final int item_grid_image = 0x7f0a010d;

        public static final int rl_top = 0x7f0a0113;

        public static final int iv_back = 0x7f0a0114;

        public static final int tv_title = 0x7f0a0115;

        public static final int iv_favorites = 0x7f0a0116;

        public static final int txt_edit = 0x7f0a0117;

    }

}
