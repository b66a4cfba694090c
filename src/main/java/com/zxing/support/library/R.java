package com.zxing.support.library;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int possible_result_points = 2131099891;
        public static final int result_view = 2131099907;
        public static final int viewfinder_frame = 2131099974;
        public static final int viewfinder_laser = 2131099975;
        public static final int viewfinder_mask = 2131099976;

        private color() {
        }
    }

    public static final class mipmap {
        public static final int scan_corner_bottom_left = 2131624354;
        public static final int scan_corner_bottom_right = 2131624355;
        public static final int scan_corner_top_left = 2131624356;
        public static final int scan_corner_top_right = 2131624357;
        public static final int scan_laser = 2131624359;

        private mipmap() {
        }
    }
}
