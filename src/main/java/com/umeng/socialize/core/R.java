package com.umeng.socialize.core;

public final class R {
	private R(){}
	public static final class drawable {
		private drawable() {
		}

		public static final int umeng_socialize_back_icon = 0x7f07015c;
		public static final int umeng_socialize_btn_bg = 0x7f07015d;
		public static final int umeng_socialize_copy = 0x7f07015e;
		public static final int umeng_socialize_copyurl = 0x7f07015f;
		public static final int umeng_socialize_delete = 0x7f070160;
		public static final int umeng_socialize_edit_bg = 0x7f070161;
		public static final int umeng_socialize_menu_default = 0x7f070163;
		public static final int umeng_socialize_more = 0x7f070164;
		public static final int umeng_socialize_share_music = 0x7f070165;
		public static final int umeng_socialize_share_video = 0x7f070166;
		public static final int umeng_socialize_share_web = 0x7f070167;
	}

	public static final class layout {
		private layout() {
		}

		public static final int socialize_share_menu_item = 0x7f0b00e5;
		public static final int umeng_socialize_oauth_dialog = 0x7f0b00ea;
		public static final int umeng_socialize_share = 0x7f0b00eb;
	}
	
	public static final class id{
	    private id(){}
	    public static final int root = 0x7f0802a2;
	    public static final int umeng_share_btn = 0x7f08042b;
	    public static final int umeng_image_edge = 0x7f08042a;
	    public static final int umeng_share_icon = 0x7f08042c;
	    public static final int umeng_back = 0x7f080428;
	    public static final int umeng_del = 0x7f080429;
	    public static final int umeng_title = 0x7f080434;
	    public static final int umeng_web_title = 0x7f080435;
        public static final int umeng_socialize_follow_check = 0x7f08042e;
        public static final int umeng_socialize_follow = 0x7f08042d;
        public static final int umeng_socialize_share_titlebar = 0x7f080431;
        public static final int umeng_socialize_share_word_num = 0x7f080432;
        public static final int umeng_socialize_share_edittext = 0x7f080430;
        public static final int umeng_socialize_share_bottom_area = 0x7f08042f;
        public static final int umeng_socialize_titlebar = 0x7f080433;
        public static final int webView = 0x7f08045a;
        public static final int progress_bar_parent = 0x7f080275;
        public static final int socialize_text_view = 0x7f0802e7;
        public static final int socialize_image_view = 0x7f0802e6;
	}
	
	public static final class style{
	    private style(){}
	    public static final int Theme_UMDefault = 0x7f110287;
	    public static final int umeng_socialize_popup_dialog = 0x7f11046f;
	}
	
	public static final class string{
	    private string(){}
        public static final int umeng_socialize_sharetorenren = 0x7f10013b;
        public static final int umeng_socialize_sharetodouban = 0x7f100139;
        public static final int umeng_socialize_sharetolinkin = 0x7f10013a;
        public static final int umeng_socialize_sharetotwitter = 0x7f10013e;
        public static final int umeng_socialize_sharetotencent = 0x7f10013d;
        public static final int umeng_socialize_sharetosina = 0x7f10013c;
  }
}
