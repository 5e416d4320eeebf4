package com.velrivex.fatty;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int abtus1=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int me=0x7f020002;
        public static final int right=0x7f020003;
    }
    public static final class id {
        public static final int ImageView01=0x7f060002;
        public static final int button=0x7f060001;
        public static final int menu_settings=0x7f060004;
        public static final int scrollView1=0x7f060000;
        public static final int web=0x7f060003;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int scroller=0x7f030001;
        public static final int webpage=0x7f030002;
    }
    public static final class menu {
        public static final int activity_main=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
        public static final int menu_settings=0x7f040002;
        public static final int title_activity_main=0x7f040003;
    }
}
