package com.garvevo.myl;

public final class R {
    public static final class attr {
        /**
         * 圆形imageview的border的宽度和颜色
         * <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
         * "<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".
         */
        public static final int border_color=0x7f010001;
        /** <p>Must be a dimension value, which is a floating point number appended with a units abbreviation such as "14.5sp".
Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
in (inches), and mm (millimeters).
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
        public static final int border_width=0x7f010000;
    }
    public static final class color {
        public static final int the_status_bar=0x7f040000;
    }
    public static final class dimen {
        /**  Default screen margins, per the Android Design guidelines.
         */
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int ad_backbar=0x7f020000;
        public static final int ad_default=0x7f020001;
        public static final int app_icon=0x7f020002;
        public static final int banner01=0x7f020003;
        public static final int button_stytle=0x7f020004;
        public static final int find_icon=0x7f020005;
        public static final int find_talkabout=0x7f020006;
        public static final int find_time=0x7f020007;
        public static final int findpageicon=0x7f020008;
        public static final int findpageicon_checked=0x7f020009;
        public static final int firstpageicon=0x7f02000a;
        public static final int firstpageicon_checked=0x7f02000b;
        public static final int head=0x7f02000c;
        public static final int headmask=0x7f02000d;
        public static final int hzq_img01=0x7f02000e;
        public static final int hzq_img02=0x7f02000f;
        public static final int hzq_img03=0x7f020010;
        public static final int hzq_img04=0x7f020011;
        public static final int ic_launcher=0x7f020012;
        public static final int icon_empty=0x7f020013;
        public static final int icon_error=0x7f020014;
        public static final int icon_indicator_blue=0x7f020015;
        public static final int icon_indicator_gray=0x7f020016;
        public static final int icon_point=0x7f020017;
        public static final int icon_point_pre=0x7f020018;
        public static final int icon_smallma=0x7f020019;
        public static final int icon_stub=0x7f02001a;
        public static final int minepageicon_checked=0x7f02001b;
        public static final int my_collection=0x7f02001c;
        public static final int my_collection_information=0x7f02001d;
        public static final int my_collection_post=0x7f02001e;
        public static final int my_coupons=0x7f02001f;
        public static final int my_dajiantou=0x7f020020;
        public static final int my_evaluation=0x7f020021;
        public static final int my_intergral=0x7f020022;
        public static final int my_message=0x7f020023;
        public static final int my_minepageicon=0x7f020024;
        public static final int my_opinion=0x7f020025;
        public static final int my_order=0x7f020026;
        public static final int my_post=0x7f020027;
        public static final int my_readinfo=0x7f020028;
        public static final int my_remind=0x7f020029;
        public static final int my_selftest=0x7f02002a;
        public static final int my_set=0x7f02002b;
        public static final int my_subscribe=0x7f02002c;
        public static final int my_xiaojiantou=0x7f02002d;
        public static final int myl_news_img=0x7f02002e;
        public static final int servicepageicon=0x7f02002f;
        public static final int servicepageicon_checked=0x7f020030;
        public static final int shape_progressbar_bg=0x7f020031;
        public static final int shape_progressbar_mini=0x7f020032;
        public static final int yindaofive=0x7f020033;
        public static final int yindaofour=0x7f020034;
        public static final int yindaoone=0x7f020035;
        public static final int yindaothree=0x7f020036;
        public static final int yindaotwo=0x7f020037;
    }
    public static final class id {
        public static final int action_settings=0x7f090084;
        public static final int advert_back=0x7f090002;
        public static final int advert_heading=0x7f090003;
        public static final int advert_progress=0x7f090005;
        public static final int advert_progresslayout=0x7f090004;
        public static final int advert_toplayout=0x7f090001;
        public static final int advert_webview=0x7f090008;
        public static final int collection_information_regrecordsign=0x7f090058;
        public static final int collection_post_regrecordsign=0x7f090055;
        public static final int collection_regrecordsign=0x7f090050;
        public static final int common_found=0x7f090014;
        public static final int common_foundimg=0x7f090013;
        public static final int common_foundimglayout=0x7f090012;
        public static final int common_foundlayout=0x7f090011;
        public static final int common_homepage=0x7f09000c;
        public static final int common_homepageimg=0x7f09000b;
        public static final int common_homepageimglayout=0x7f09000a;
        public static final int common_homepagelayout=0x7f090009;
        public static final int common_my=0x7f090018;
        public static final int common_myimg=0x7f090017;
        public static final int common_myimglayout=0x7f090016;
        public static final int common_mylayout=0x7f090015;
        public static final int common_service=0x7f090010;
        public static final int common_serviceimg=0x7f09000f;
        public static final int common_serviceimglayout=0x7f09000e;
        public static final int common_servicelayout=0x7f09000d;
        public static final int coupon_regrecordsign=0x7f090047;
        public static final int find=0x7f09001b;
        public static final int find_huanzhequan=0x7f09001f;
        public static final int find_huanzhequan_view=0x7f090020;
        public static final int find_icon=0x7f09001a;
        public static final int find_jiangkangzixun=0x7f090022;
        public static final int find_list_bianmi=0x7f090028;
        public static final int find_list_img=0x7f090025;
        public static final int find_list_layout=0x7f090027;
        public static final int find_list_title=0x7f090026;
        public static final int find_list_zhichuang=0x7f090029;
        public static final int find_listview=0x7f090023;
        public static final int find_message=0x7f09001c;
        public static final int find_scroolview=0x7f09001d;
        public static final int find_talk=0x7f09002d;
        public static final int find_talk_icon=0x7f09002c;
        public static final int find_time=0x7f09002b;
        public static final int find_time_icon=0x7f09002a;
        public static final int find_toplayput=0x7f090019;
        public static final int find_view=0x7f09001e;
        public static final int fl_video=0x7f090006;
        public static final int id_viewpager=0x7f090000;
        public static final int image_four=0x7f090031;
        public static final int image_indicator=0x7f090073;
        public static final int image_one=0x7f09002e;
        public static final int image_three=0x7f090030;
        public static final int image_two=0x7f09002f;
        public static final int imgbtn_enter=0x7f09007f;
        public static final int industrynews_progress=0x7f09006d;
        public static final int intergral_regrecordsign=0x7f09004b;
        public static final int layout_viewager_content=0x7f090070;
        public static final int layout_viewpager_indicator=0x7f090072;
        public static final int layout_webview=0x7f09006e;
        public static final int ll_content=0x7f090007;
        public static final int my_collection=0x7f09004f;
        public static final int my_collection_icon=0x7f09004e;
        public static final int my_collection_information=0x7f090057;
        public static final int my_collection_information_icon=0x7f090056;
        public static final int my_collection_layout=0x7f09004d;
        public static final int my_collection_number=0x7f090051;
        public static final int my_collection_post=0x7f090054;
        public static final int my_collection_post_icon=0x7f090053;
        public static final int my_collection_post_layout=0x7f090052;
        public static final int my_coupon=0x7f090045;
        public static final int my_coupon_layout=0x7f090043;
        public static final int my_coupon_number=0x7f090046;
        public static final int my_couponicon=0x7f090044;
        public static final int my_evaluation=0x7f090040;
        public static final int my_evaluation_layout=0x7f09003f;
        public static final int my_intergral=0x7f09004a;
        public static final int my_intergral_icon=0x7f090049;
        public static final int my_intergral_layout=0x7f090048;
        public static final int my_intergral_number=0x7f09004c;
        public static final int my_kongbai=0x7f09003b;
        public static final int my_opinion=0x7f09006b;
        public static final int my_opinion_icon=0x7f09006a;
        public static final int my_opinlayout=0x7f090069;
        public static final int my_order=0x7f09003e;
        public static final int my_order_layout=0x7f09003d;
        public static final int my_post=0x7f090042;
        public static final int my_post_layout=0x7f090041;
        public static final int my_readInfo=0x7f09005f;
        public static final int my_readInfo_icon=0x7f09005e;
        public static final int my_readinfo_layout=0x7f09005d;
        public static final int my_remind=0x7f090067;
        public static final int my_remind_icon=0x7f090066;
        public static final int my_remind_layout=0x7f090065;
        public static final int my_selftest=0x7f09005b;
        public static final int my_selftest_icon=0x7f09005a;
        public static final int my_selftest_layout=0x7f090059;
        public static final int my_subscribe=0x7f090063;
        public static final int my_subscribe_icon=0x7f090062;
        public static final int my_subscribe_layout=0x7f090061;
        public static final int my_zhuye_icon=0x7f09003c;
        public static final int mymain_bottomlayout=0x7f090024;
        public static final int mymain_heading_message=0x7f090033;
        public static final int mymain_heading_shezhi=0x7f090034;
        public static final int mymain_toplayout=0x7f090032;
        public static final int mymain_userid=0x7f090039;
        public static final int mymain_userimg=0x7f090036;
        public static final int mymain_userimgcover=0x7f090037;
        public static final int mymain_userinfolayout=0x7f090035;
        public static final int mymain_username=0x7f090038;
        public static final int mymain_usersign=0x7f09003a;
        public static final int opinion_regrecordsign=0x7f09006c;
        public static final int progress=0x7f09006f;
        public static final int readInfo_regrecordsign=0x7f090060;
        public static final int remind_regrecordsign=0x7f090068;
        public static final int selftest_regrecordsign=0x7f09005c;
        public static final int subscribe_regrecordsign=0x7f090064;
        public static final int tab01=0x7f090081;
        public static final int tab02=0x7f090083;
        public static final int tab03=0x7f090082;
        public static final int tab04=0x7f090080;
        public static final int tab05=0x7f09007e;
        public static final int viewPager=0x7f090071;
        public static final int viewpager=0x7f090021;
        public static final int web_coupon_layout=0x7f090077;
        public static final int web_evaluation_layout=0x7f090074;
        public static final int web_my_information=0x7f090075;
        public static final int web_my_shezhi=0x7f09007d;
        public static final int web_opin_layout=0x7f090078;
        public static final int web_order=0x7f090076;
        public static final int web_post_layout=0x7f090079;
        public static final int web_readinfo_layout=0x7f09007a;
        public static final int web_selftest_layout=0x7f09007c;
        public static final int web_subsrcibe_layout=0x7f09007b;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_main_yindaoye=0x7f030001;
        public static final int advert=0x7f030002;
        public static final int bottom_layout=0x7f030003;
        public static final int find_layout=0x7f030004;
        public static final int find_listvew_layout=0x7f030005;
        public static final int find_viewpaper=0x7f030006;
        public static final int item=0x7f030007;
        public static final int my_main_layout=0x7f030008;
        public static final int myl_main_layout=0x7f030009;
        public static final int progress=0x7f03000a;
        public static final int view_banner=0x7f03000b;
        public static final int view_cycle_viewpager_contet=0x7f03000c;
        public static final int view_cycle_viewpager_indicator=0x7f03000d;
        public static final int web_evaluation=0x7f03000e;
        public static final int web_my=0x7f03000f;
        public static final int web_my_order=0x7f030010;
        public static final int web_mycoupon=0x7f030011;
        public static final int web_myopin=0x7f030012;
        public static final int web_mypost=0x7f030013;
        public static final int web_myreadinfo=0x7f030014;
        public static final int web_mysubscribe=0x7f030015;
        public static final int web_selftest=0x7f030016;
        public static final int web_shezhi=0x7f030017;
        public static final int yindao_five=0x7f030018;
        public static final int yindao_four=0x7f030019;
        public static final int yindao_one=0x7f03001a;
        public static final int yindao_three=0x7f03001b;
        public static final int yindao_two=0x7f03001c;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        /**
        Base application theme, dependent on API level. This theme is replaced
        by AppBaseTheme from res/values-vXX/styles.xml on newer devices.
     */
        public static final int AppBaseTheme=0x7f070000;
        public static final int StyleProgressBarMini=0x7f070001;
    }
    public static final class styleable {
        /** Attributes that can be used with a CircleImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CircleImageView_border_color com.garvevo.myl:border_color}</code></td><td>圆形imageview的border的宽度和颜色</td></tr>
           <tr><td><code>{@link #CircleImageView_border_width com.garvevo.myl:border_width}</code></td><td></td></tr>
           </table>
           @see #CircleImageView_border_color
           @see #CircleImageView_border_width
         */
        public static final int[] CircleImageView={
                0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link com.garvevo.myl.R.attr#border_color}
          attribute's value can be found in the {@link #CircleImageView} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
"<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".
         */
        public static final int CircleImageView_border_color=1;
        /**
          <p>This symbol is the offset where the {@link com.garvevo.myl.R.attr#border_width}
          attribute's value can be found in the {@link #CircleImageView} array.


          <p>Must be a dimension value, which is a floating point number appended with a units abbreviation such as "14.5sp".
Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size),
in (inches), and mm (millimeters).
         */
        public static final int CircleImageView_border_width=0;
    }
}
