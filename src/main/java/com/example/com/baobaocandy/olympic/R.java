package com.example.com.baobaocandy.olympic;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f040001;
        public static final int brown=0x7f040004;
        public static final int gray=0x7f040003;
        public static final int tuhuang=0x7f040000;
        public static final int white=0x7f040002;
    }
    public static final class dimen {
        public static final int bottom_tab_font_size=0x7f050005;
        public static final int bottom_tab_padding_drawable=0x7f050003;
        public static final int bottom_tab_padding_up=0x7f050004;
        public static final int padding_large=0x7f050002;
        public static final int padding_medium=0x7f050001;
        public static final int padding_small=0x7f050000;
    }
    public static final class drawable {
        public static final int app_background=0x7f020000;
        public static final int app_list_corner_border=0x7f020001;
        public static final int arrow_left=0x7f020002;
        public static final int arrow_right=0x7f020003;
        public static final int bg=0x7f020004;
        public static final int bg_title=0x7f020005;
        public static final int book_dpcq_wsdf=0x7f020006;
        public static final int book_dpcq_xkp=0x7f020007;
        public static final int book_dpcq_zclh=0x7f020008;
        public static final int book_jpqg=0x7f020009;
        public static final int book_lxzz=0x7f02000a;
        public static final int book_zqds=0x7f02000b;
        public static final int btn_bg=0x7f02000c;
        public static final int button_back_normal=0x7f02000d;
        public static final int button_back_pressed=0x7f02000e;
        public static final int button_square_normal=0x7f02000f;
        public static final int button_square_pressed=0x7f020010;
        public static final int chapter_arrow_normal=0x7f020011;
        public static final int chapter_icon=0x7f020012;
        public static final int chapter_list_bg=0x7f020013;
        public static final int content_bg=0x7f020014;
        public static final int content_bg_1=0x7f020015;
        public static final int content_bg_2=0x7f020016;
        public static final int content_bg_3=0x7f020017;
        public static final int content_bg_4=0x7f020018;
        public static final int copyright_corners_bg=0x7f020019;
        public static final int corners_bg=0x7f02001a;
        public static final int harve_icon=0x7f02001b;
        public static final int home_bg=0x7f02001c;
        public static final int home_btn_bg_d=0x7f02001d;
        public static final int home_btn_bg_n=0x7f02001e;
        public static final int home_btn_bg_s=0x7f02001f;
        public static final int ic_action_search=0x7f020020;
        public static final int ic_launcher=0x7f020021;
        public static final int setting_left_checked=0x7f020022;
        public static final int setting_left_normal=0x7f020023;
        public static final int setting_middle_checked=0x7f020024;
        public static final int setting_middle_normal=0x7f020025;
        public static final int setting_right_checked=0x7f020026;
        public static final int setting_right_normal=0x7f020027;
        public static final int tab_btn_pressed=0x7f020028;
        public static final int tab_change=0x7f020029;
        public static final int tabicon_bookmark_normal=0x7f02002a;
        public static final int tabicon_category_normal=0x7f02002b;
        public static final int tabicon_history_normal=0x7f02002c;
        public static final int tabicon_more_normal=0x7f02002d;
        public static final int tabicon_setting_normal=0x7f02002e;
        public static final int tabmenu_background=0x7f02002f;
        public static final int transparent=0x7f020030;
    }
    public static final class id {
        public static final int RelativeLayout_Item=0x7f09000e;
        public static final int addmarkBtn=0x7f090019;
        public static final int adviewlayout=0x7f09001c;
        public static final int backBtn=0x7f090015;
        public static final int baiheizuhe=0x7f090035;
        public static final int baizongzuhe=0x7f090033;
        public static final int book_image=0x7f09000f;
        public static final int bookmark=0x7f090003;
        public static final int bookmark_item_text=0x7f090021;
        public static final int bookmark_list=0x7f090024;
        public static final int bookname_list_item_text=0x7f090013;
        public static final int chapter_list=0x7f090018;
        public static final int chapter_list_layout=0x7f090017;
        public static final int chapter_text=0x7f09001b;
        public static final int clearbookmark=0x7f090023;
        public static final int clearhistory=0x7f090025;
        public static final int content_layout=0x7f09001a;
        public static final int defaultzuhe=0x7f090031;
        public static final int email=0x7f09002b;
        public static final int goodappsBtn=0x7f090029;
        public static final int gridview=0x7f090008;
        public static final int heihuizuhe=0x7f090034;
        public static final int history=0x7f090004;
        public static final int history_item_text=0x7f090011;
        public static final int history_list=0x7f090026;
        public static final int home=0x7f090002;
        public static final int itemname_list_item_text=0x7f090012;
        public static final int login_div=0x7f090027;
        public static final int main_tab=0x7f090000;
        public static final int main_tab_banner=0x7f090014;
        public static final int main_tab_container=0x7f090007;
        public static final int menu_settings=0x7f090039;
        public static final int more=0x7f090006;
        public static final int nextbtn=0x7f090020;
        public static final int olympicAnecdoteBtn=0x7f09000b;
        public static final int olympicBusinessBtn=0x7f09000c;
        public static final int olympicCityBtn=0x7f09000d;
        public static final int olympicHistoryBtn=0x7f09000a;
        public static final int olympicHome=0x7f090009;
        public static final int pageinfo=0x7f09001f;
        public static final int preBtn=0x7f09001e;
        public static final int preOrnext=0x7f09001d;
        public static final int radiogroup=0x7f090001;
        public static final int readsetting=0x7f09002c;
        public static final int setcontent=0x7f09002d;
        public static final int setdefault=0x7f090036;
        public static final int setdefaultBtn=0x7f090037;
        public static final int setfontsize=0x7f09002e;
        public static final int setting=0x7f090005;
        public static final int setting_list_item_arrow=0x7f090010;
        public static final int setting_list_item_text=0x7f090038;
        public static final int setzuhe=0x7f090030;
        public static final int share=0x7f09002a;
        public static final int time_list_item_text=0x7f090022;
        public static final int title=0x7f090016;
        public static final int tuheizuhe=0x7f090032;
        public static final int version=0x7f090028;
        public static final int zoomcontrols=0x7f09002f;
    }
    public static final class layout {
        public static final int activity_ebook_main=0x7f030000;
        public static final int activity_olympic_main=0x7f030001;
        public static final int book_item=0x7f030002;
        public static final int bookmark_list_item=0x7f030003;
        public static final int chaper_list=0x7f030004;
        public static final int chapter_content=0x7f030005;
        public static final int history_list_item=0x7f030006;
        public static final int ibookmark=0x7f030007;
        public static final int ihistory=0x7f030008;
        public static final int ihome=0x7f030009;
        public static final int imore=0x7f03000a;
        public static final int isetting=0x7f03000b;
        public static final int main_tab_setting_list_item=0x7f03000c;
    }
    public static final class menu {
        public static final int activity_ebook_main=0x7f080000;
    }
    public static final class string {
        public static final int addmark=0x7f060017;
        public static final int app_name=0x7f060000;
        public static final int back=0x7f06000c;
        public static final int back_chapter=0x7f060016;
        public static final int back_home=0x7f060015;
        public static final int baihei=0x7f06001e;
        public static final int baizong=0x7f06001c;
        public static final int bookmark=0x7f060004;
        public static final int bookmark_list=0x7f060005;
        public static final int clearbookmark=0x7f060018;
        public static final int clearhistory=0x7f060019;
        public static final int content=0x7f06000d;
        public static final int copyright=0x7f06000e;
        public static final int defaultzh=0x7f06001a;
        public static final int email=0x7f060011;
        public static final int heihui=0x7f06001d;
        public static final int history=0x7f060006;
        public static final int history_list=0x7f060007;
        public static final int home=0x7f060003;
        public static final int jpyy=0x7f060021;
        public static final int menu_settings=0x7f060001;
        public static final int more=0x7f060009;
        public static final int olympicAnecdoteBtn=0x7f060023;
        public static final int olympicBusinessBtn=0x7f060024;
        public static final int olympicCityBtn=0x7f060025;
        public static final int olympicHistoryBtn=0x7f060022;
        public static final int pre=0x7f06000a;
        public static final int read_setting=0x7f060012;
        public static final int setcontent=0x7f060013;
        public static final int setdefault=0x7f06001f;
        public static final int setfontsize=0x7f060014;
        public static final int setting=0x7f060008;
        public static final int share=0x7f060010;
        public static final int sharecontent=0x7f060020;
        public static final int title=0x7f06000b;
        public static final int title_activity_olympic_main=0x7f060002;
        public static final int tuhei=0x7f06001b;
        public static final int version=0x7f06000f;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
        public static final int main_tab_bottom=0x7f070001;
    }
}
