package com.sellerex.tawabeen;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int ayaat_bg=0x7f020001;
        public static final int azkar_btn=0x7f020002;
        public static final int bar=0x7f020003;
        public static final int bg=0x7f020004;
        public static final int broadcast_btn=0x7f020005;
        public static final int content_bg=0x7f020006;
        public static final int dialog_round_corners=0x7f020007;
        public static final int download_btn=0x7f020008;
        public static final int home_btn=0x7f020009;
        public static final int ic_launcher=0x7f02000a;
        public static final int icon=0x7f02000b;
        public static final int item_selector=0x7f02000c;
        public static final int left_arrow=0x7f02000d;
        public static final int magnify=0x7f02000e;
        public static final int next_arrow=0x7f02000f;
        public static final int number_bg=0x7f020010;
        public static final int page_number_box=0x7f020011;
        public static final int play_btn=0x7f020012;
        public static final int play_btn_hover=0x7f020013;
        public static final int previous_arrow=0x7f020014;
        public static final int right_arrow=0x7f020015;
        public static final int round_download=0x7f020016;
        public static final int roundedbg=0x7f020017;
        public static final int rowdivider=0x7f020018;
        public static final int search_box=0x7f020019;
        public static final int search_btn=0x7f02001a;
        public static final int search_button=0x7f02001b;
        public static final int search_round=0x7f02001c;
        public static final int search_selection=0x7f02001d;
        public static final int splash=0x7f02001e;
        public static final int tabbar_background=0x7f02001f;
        public static final int tabbarbg=0x7f020020;
        public static final int update_bg=0x7f020021;
        public static final int update_select=0x7f020022;
        public static final int zoom_in=0x7f020023;
        public static final int zoom_out=0x7f020024;
    }
    public static final class id {
        public static final int articleListView=0x7f070004;
        public static final int article_title=0x7f070002;
        public static final int audioView=0x7f07001e;
        public static final int bayan_btn=0x7f07002d;
        public static final int bayan_date=0x7f070009;
        public static final int bayan_duration=0x7f07000a;
        public static final int bayan_title=0x7f070007;
        public static final int bayanlist=0x7f070006;
        public static final int btExit=0x7f070020;
        public static final int btOK=0x7f070021;
        public static final int btnBack=0x7f07002f;
        public static final int btnDownload=0x7f070003;
        public static final int btnNext=0x7f070031;
        public static final int btnPage=0x7f070030;
        public static final int btnPlay=0x7f070001;
        public static final int btnRecord=0x7f070010;
        public static final int btn_next=0x7f070013;
        public static final int btn_search=0x7f07000b;
        public static final int btn_viewbycategory=0x7f07000c;
        public static final int category_name=0x7f070011;
        public static final int categorylist=0x7f07001c;
        public static final int chkCache=0x7f070005;
        public static final int count=0x7f070012;
        public static final int etPassword=0x7f07001f;
        public static final int loading_id=0x7f070023;
        public static final int main_tab_layout=0x7f07001d;
        public static final int name=0x7f070033;
        public static final int pagenum_edit=0x7f07001b;
        public static final int play_btn=0x7f070029;
        public static final int progressBar1=0x7f07000e;
        public static final int progressdialog_layout_id=0x7f070022;
        public static final int searchBtn=0x7f070026;
        public static final int searchEt=0x7f070025;
        public static final int searchListView=0x7f070027;
        public static final int seekbar=0x7f070018;
        public static final int shaykh_name=0x7f07002c;
        public static final int title=0x7f070017;
        public static final int toggleButton2=0x7f070019;
        public static final int top_layout=0x7f070000;
        public static final int tvBack=0x7f070016;
        public static final int tvBroadcastMessage=0x7f07000d;
        public static final int tvBroadcastproblem=0x7f07000f;
        public static final int tvDate=0x7f07002a;
        public static final int tvDuration=0x7f07002b;
        public static final int tvLang=0x7f070008;
        public static final int tvName=0x7f070015;
        public static final int tvNotFound=0x7f070028;
        public static final int tvUpdate=0x7f070014;
        public static final int tvZikar=0x7f070032;
        public static final int tv_alert_text_id=0x7f070024;
        public static final int username_view=0x7f07001a;
        public static final int web_bayan=0x7f07002e;
    }
    public static final class layout {
        public static final int article_list_item=0x7f030000;
        public static final int articles_activity=0x7f030001;
        public static final int base=0x7f030002;
        public static final int bayan_activity=0x7f030003;
        public static final int bayan_list_item=0x7f030004;
        public static final int bayanaat_search_view=0x7f030005;
        public static final int bayanat=0x7f030006;
        public static final int broadcast=0x7f030007;
        public static final int category_list_item=0x7f030008;
        public static final int custom_actionbar=0x7f030009;
        public static final int custom_dialog=0x7f03000a;
        public static final int custom_dialog_title=0x7f03000b;
        public static final int custom_seekbar=0x7f03000c;
        public static final int dialog_pagenumber=0x7f03000d;
        public static final int expandable_list_item=0x7f03000e;
        public static final int langwise_category=0x7f03000f;
        public static final int mainscreen=0x7f030010;
        public static final int media_manager=0x7f030011;
        public static final int pdf_file_password=0x7f030012;
        public static final int progress_dialog=0x7f030013;
        public static final int search_activity=0x7f030014;
        public static final int search_list_item=0x7f030015;
        public static final int shaykh_listitem=0x7f030016;
        public static final int tab_language_activity=0x7f030017;
        public static final int web_activity=0x7f030018;
        public static final int zikar=0x7f030019;
    }
    public static final class menu {
        public static final int menu=0x7f060000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int back=0x7f040001;
        public static final int cache=0x7f040002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
    }
}
