package com.example.base;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int brvah_sample_footer_loading=0x7f0700ac;
        public static final int ic_back = 0x7f0700c4;
        public static final int ic_back_black=0x7f0700c5;
        public static final int mvvm_ic_close_black=0x7f070137;
        public static final int mvvm_ic_close_white = 0x7f070138;
        public static final int mvvm_ic_menu_browser = 0x7f070139;
        public static final int mvvm_ic_menu_link = 0x7f07013a;
        public static final int mvvm_ic_menu_refresh = 0x7f07013b;
        public static final int mvvm_ic_menu_share = 0x7f07013c;
        public static final int mvvm_shape_dark8 = 0x7f07013d;
        public static final int mvvm_toolbar_divide = 0x7f07013e;
        public static final int progressbar = 0x7f070150;

        private drawable() {}
    }

    public static final class mipmap {
        public static final int no_empty = 0x7f0e004c;
        public static final int no_wifi = 0x7f0e004d;

        private mipmap() {}
    }

    public static final class id {
        public static final int action_browser = 0x7f080052;
        public static final int action_copy = 0x7f080055;
        public static final int action_refresh = 0x7f08005d;
        public static final int action_share = 0x7f08005e;
        public static final int content=0x7f0800cc;
        public static final int datePicker=0x7f0800e1;
        public static final int fcvContainer=0x7f08012b;
        public static final int ivLogo=0x7f080173;
        public static final int llLoading=0x7f0801c4;
        public static final int mRecyclerView=0x7f0801d6;
        public static final int mRefreshLayout = 0x7f0801d7;
        public static final int mTitleBar=0x7f0801d8;
        public static final int timePicker = 0x7f080336;
        public static final int tvCamera=0x7f080354;
        public static final int tvGallery=0x7f080357;
        public static final int tvLoadEnd=0x7f080359;
        public static final int tvLoadFail=0x7f08035a;
        public static final int tvMessage=0x7f08035c;
        public static final int tvNoData=0x7f08035d;
        public static final int tvTime=0x7f080373;
        public static final int tvError = 0x7f080356;
        public static final int tv_title = 0x7f080409;

        private id() {}
    }

    public static final class layout {
        public static final int mvvm_activity_base = 0x7f0b00c2;
        public static final int mvvm_activity_browser = 0x7f0b00c3;
        public static final int mvvm_dialog_date = 0x7f0b00c4;
        public static final int mvvm_dialog_date_time = 0x7f0b00c5;
        public static final int mvvm_dialog_loading = 0x7f0b00c6;
        public static final int mvvm_dialog_select_photo = 0x7f0b00c7;
        public static final int mvvm_dialog_time = 0x7f0b00c8;
        public static final int mvvm_emptyview_error=0x7f0b00c9;
        public static final int mvvm_emptyview_loading=0x7f0b00ca;
        public static final int mvvm_emptyview_nodata=0x7f0b00cb;
        public static final int mvvm_layout_loading = 0x7f0b00cc;
        public static final int mvvm_list = 0x7f0b00cd;
        public static final int mvvm_list_loadmore = 0x7f0b00ce;
        public static final int mvvm_list_title_bar = 0x7f0b00cf;

        private layout() {}
    }

    public static final class menu {
        public static final int mvvm_menu_browser = 0x7f0d0000;

        private menu() {}
    }

    public static final class string {
        public static final int app_name=0x7f10003c;
        public static final int camera=0x7f10006a;
        public static final int gallery=0x7f100086;
        public static final int load_fail_retry=0x7f100090;
        public static final int load_more_end=0x7f100091;
        public static final int loading=0x7f100092;
        public static final int no_data=0x7f1000f5;

        private string() {}
    }

    public static final class style {
        public static final int Custom_BottomSheet = 0x7f110123;
        public static final int Custom_BottomSheet_DialogTheme = 0x7f110124;
        public static final int Custom_MaterialButton_CleanStyle = 0x7f110125;
        public static final int Custom_TitleBar = 0x7f110126;
        public static final int _titleTextAppearance=0x7f11046c;

        private style() {}
    }

    public static final class xml {
        public static final int network_security_config=0x7f130004;
        public static final int provider_paths=0x7f130005;

        private xml() {}
    }
}
