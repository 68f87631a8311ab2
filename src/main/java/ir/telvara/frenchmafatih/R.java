package ir.telvara.frenchmafatih;

public final class R {
    public static final class array {
        public static final int FontNames=0x7f060009;
        public static final int S1=0x7f060001;
        public static final int S2=0x7f060002;
        public static final int S3=0x7f060003;
        public static final int S4=0x7f060004;
        public static final int S5=0x7f060005;
        public static final int S6=0x7f060006;
        public static final int SommaireList=0x7f060000;
        public static final int contextmenu=0x7f060007;
        public static final int contextmenu1=0x7f060008;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int about_btn1=0x7f020000;
        public static final int about_btn2=0x7f020001;
        public static final int actes_titles=0x7f020002;
        public static final int apptitle=0x7f020003;
        public static final int btnucbitmap=0x7f020004;
        public static final int ccontent_title_front=0x7f020005;
        public static final int check_buttons=0x7f020006;
        public static final int content_back=0x7f020007;
        public static final int content_background=0x7f020008;
        public static final int content_header_shadow=0x7f020009;
        public static final int content_title_front=0x7f02000a;
        public static final int coran_titles=0x7f02000b;
        public static final int devider=0x7f02000c;
        public static final int divers_titles=0x7f02000d;
        public static final int douas_titles=0x7f02000e;
        public static final int favoris_titles=0x7f02000f;
        public static final int grands_dua_titles=0x7f020010;
        public static final int header_left=0x7f020011;
        public static final int header_leftp=0x7f020012;
        public static final int header_leftpp=0x7f020013;
        public static final int header_right=0x7f020014;
        public static final int header_rightp=0x7f020015;
        public static final int hezb=0x7f020016;
        public static final int hezbd=0x7f020017;
        public static final int hezbp=0x7f020018;
        public static final int ic_action_about=0x7f020019;
        public static final int ic_action_share=0x7f02001a;
        public static final int ic_launcher=0x7f02001b;
        public static final int ic_menu_favorites=0x7f02001c;
        public static final int ic_menu_settings=0x7f02001d;
        public static final int icon_big=0x7f02001e;
        public static final int index_botton_sign=0x7f02001f;
        public static final int index_botton_sign_rev=0x7f020020;
        public static final int listbitmap=0x7f020021;
        public static final int listitem=0x7f020022;
        public static final int listitemp=0x7f020023;
        public static final int main_bg_down=0x7f020024;
        public static final int main_bg_middle=0x7f020025;
        public static final int main_bg_up=0x7f020026;
        public static final int salavat=0x7f020027;
        public static final int search_bg_down=0x7f020028;
        public static final int search_bg_middle=0x7f020029;
        public static final int search_bg_up=0x7f02002a;
        public static final int selected=0x7f02002b;
        public static final int sommaire_titles=0x7f02002c;
        public static final int splash=0x7f02002d;
        public static final int splash2=0x7f02002e;
        public static final int table_titles=0x7f02002f;
        public static final int textfield_default=0x7f020030;
        public static final int textfield_selected=0x7f020031;
        public static final int thumb=0x7f020032;
        public static final int title=0x7f020033;
        public static final int ziyarah_titles=0x7f020034;
    }
    public static final class id {
        public static final int action_about=0x7f09002e;
        public static final int action_favorites=0x7f09002d;
        public static final int action_settings=0x7f09002b;
        public static final int action_share=0x7f09002c;
        public static final int action_shareall=0x7f09002f;
        public static final int button1=0x7f090004;
        public static final int button2=0x7f090005;
        public static final int button3=0x7f090021;
        public static final int button4=0x7f090022;
        public static final int button5=0x7f090023;
        public static final int button7=0x7f090024;
        public static final int button8=0x7f090025;
        public static final int button9=0x7f090026;
        public static final int checkBox1=0x7f09001a;
        public static final int checkBox2=0x7f09001b;
        public static final int checkBox3=0x7f09001c;
        public static final int content=0x7f090008;
        public static final int content_header_back=0x7f090009;
        public static final int content_text=0x7f090012;
        public static final int contents_text=0x7f09000c;
        public static final int editText1=0x7f09002a;
        public static final int forward=0x7f09000a;
        public static final int imageSubject=0x7f090007;
        public static final int imageView1=0x7f090003;
        public static final int imageView2=0x7f090002;
        public static final int imageView3=0x7f090001;
        public static final int lblListHeader=0x7f09001d;
        public static final int lblListItem=0x7f09001e;
        public static final int linearLayout1=0x7f090011;
        public static final int list1=0x7f090029;
        public static final int listView1=0x7f090013;
        public static final int lvExp=0x7f09001f;
        public static final int pager=0x7f09000d;
        public static final int pager_title_strip=0x7f09000e;
        public static final int scrollView1=0x7f090000;
        public static final int scrollView2=0x7f090014;
        public static final int searchText1=0x7f090028;
        public static final int seekBar1=0x7f090017;
        public static final int seekBar2=0x7f090019;
        public static final int selected=0x7f09000b;
        public static final int spinner1=0x7f090015;
        public static final int text1=0x7f090027;
        public static final int textView1=0x7f090006;
        public static final int textView2=0x7f09000f;
        public static final int textView3=0x7f090010;
        public static final int textView4=0x7f090016;
        public static final int textView5=0x7f090018;
        public static final int textViewlist=0x7f090020;
    }
    public static final class layout {
        public static final int about_activity=0x7f030000;
        public static final int abouts_activity=0x7f030001;
        public static final int activity_splash=0x7f030002;
        public static final int activity_subtitles=0x7f030003;
        public static final int contents=0x7f030004;
        public static final int contents3_items=0x7f030005;
        public static final int contents_items=0x7f030006;
        public static final int contents_layout=0x7f030007;
        public static final int font_activity=0x7f030008;
        public static final int help_listgroup=0x7f030009;
        public static final int help_listitem=0x7f03000a;
        public static final int help_main=0x7f03000b;
        public static final int list_item=0x7f03000c;
        public static final int mainmenu=0x7f03000d;
        public static final int questrel_activity=0x7f03000e;
        public static final int search_activity=0x7f03000f;
        public static final int selecteds=0x7f030010;
        public static final int sharing_activity=0x7f030011;
        public static final int translitteration=0x7f030012;
    }
    public static final class menu {
        public static final int content_menu=0x7f080000;
        public static final int list_menu=0x7f080001;
    }
    public static final class string {
        public static final int QuestRelList=0x7f05000a;
        public static final int QuestRelList_email=0x7f05000b;
        public static final int action_about=0x7f05001b;
        public static final int action_favorites=0x7f05001a;
        public static final int action_settings=0x7f050017;
        public static final int action_share=0x7f050018;
        public static final int action_shareall=0x7f050019;
        public static final int app_name=0x7f050000;
        public static final int but1_str=0x7f050002;
        public static final int but2_str=0x7f050003;
        public static final int but3_str=0x7f050004;
        public static final int but5_str=0x7f050007;
        public static final int but6_str=0x7f050008;
        public static final int but7_str=0x7f050009;
        public static final int but8_str=0x7f050005;
        public static final int but9_str=0x7f050006;
        public static final int font_prompt=0x7f050013;
        public static final int hello_world=0x7f050001;
        public static final int linesp_prompt=0x7f050020;
        public static final int sample_ar=0x7f050014;
        public static final int sample_fr=0x7f050015;
        public static final int search_btn=0x7f050011;
        public static final int search_str=0x7f050010;
        public static final int search_str_result=0x7f050012;
        public static final int search_type=0x7f05001c;
        public static final int select_title=0x7f05000c;
        public static final int selfin=0x7f05000e;
        public static final int selfout=0x7f05000f;
        public static final int show_arabic=0x7f05001d;
        public static final int show_pronun=0x7f05001f;
        public static final int show_trans=0x7f05001e;
        public static final int size_prompt=0x7f050016;
        public static final int tekrary=0x7f05000d;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        
        public static final int AppTheme=0x7f070001;
    }
}
