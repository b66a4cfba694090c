package com.ralrorel.service.dev;

public final class R {
    public static final class attr {
        public static final int qrcv_topOffset=0x7f010000;
        public static final int qrcv_cornerSize=0x7f010001;
        public static final int qrcv_cornerLength=0x7f010002;
        public static final int qrcv_cornerColor=0x7f010003;
        public static final int qrcv_rectWidth=0x7f010004;
        public static final int qrcv_barcodeRectHeight=0x7f010005;
        public static final int qrcv_maskColor=0x7f010006;
        public static final int qrcv_scanLineSize=0x7f010007;
        public static final int qrcv_scanLineColor=0x7f010008;
        public static final int qrcv_scanLineMargin=0x7f010009;
        public static final int qrcv_isShowDefaultScanLineDrawable=0x7f01000a;
        public static final int qrcv_customScanLineDrawable=0x7f01000b;
        public static final int qrcv_borderSize=0x7f01000c;
        public static final int qrcv_borderColor=0x7f01000d;
        public static final int qrcv_animTime=0x7f01000e;
        public static final int qrcv_isCenterVertical=0x7f01000f;
        public static final int qrcv_toolbarHeight=0x7f010010;
        public static final int qrcv_isBarcode=0x7f010011;
        public static final int qrcv_qrCodeTipText=0x7f010012;
        public static final int qrcv_barCodeTipText=0x7f010013;
        public static final int qrcv_tipTextSize=0x7f010014;
        public static final int qrcv_tipTextColor=0x7f010015;
        public static final int qrcv_isTipTextBelowRect=0x7f010016;
        public static final int qrcv_tipTextMargin=0x7f010017;
        public static final int qrcv_isShowTipTextAsSingleLine=0x7f010018;
        public static final int qrcv_isShowTipBackground=0x7f010019;
        public static final int qrcv_tipBackgroundColor=0x7f01001a;
        public static final int qrcv_isScanLineReverse=0x7f01001b;
        public static final int qrcv_isShowDefaultGridScanLineDrawable=0x7f01001c;
        public static final int qrcv_customGridScanLineDrawable=0x7f01001d;
        public static final int qrcv_isOnlyDecodeScanBoxArea=0x7f01001e;
    }
    public static final class color {
        public static final int bg_blue=0x7f05000c;
        public static final int black=0x7f050003;
        public static final int colorAccent=0x7f050002;
        public static final int colorPrimary=0x7f050000;
        public static final int colorPrimaryDark=0x7f050001;
        public static final int colorTitle=0x7f05000e;
        public static final int gray=0x7f050005;
        public static final int line=0x7f050006;
        public static final int possible_result_points=0x7f05000d;
        public static final int result_view=0x7f050009;
        public static final int viewfinder_frame=0x7f050007;
        public static final int viewfinder_laser=0x7f050008;
        public static final int viewfinder_line=0x7f05000b;
        public static final int viewfinder_mask=0x7f05000a;
        public static final int white=0x7f050004;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int bg_title_bar=0x7f020001;
        public static final int btn_blue=0x7f020002;
        public static final int btn_blue_bg=0x7f020003;
        public static final int btn_blue_pressed=0x7f020004;
        public static final int btn_disable=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int just=0x7f020007;
        public static final int switch_camera=0x7f020008;
    }
    public static final class id {
        public static final int action_settings=0x7f070014;
        public static final int auto_focus=0x7f070000;
        public static final int back=0x7f07000d;
        public static final int camera_switch=0x7f07000e;
        public static final int codeshow=0x7f070011;
        public static final int decode=0x7f070001;
        public static final int decode_failed=0x7f070002;
        public static final int decode_succeeded=0x7f070003;
        public static final int encode_failed=0x7f070004;
        public static final int encode_succeeded=0x7f070005;
        public static final int launch_product_query=0x7f070006;
        public static final int quit=0x7f070007;
        public static final int restart_preview=0x7f070008;
        public static final int search_book_contents_failed=0x7f070009;
        public static final int search_book_contents_succeeded=0x7f07000a;
        public static final int tablet_clear=0x7f070013;
        public static final int tablet_ok=0x7f070012;
        public static final int tablet_view=0x7f070010;
        public static final int titile=0x7f07000c;
        public static final int update=0x7f07000b;
        public static final int zxingview=0x7f07000f;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_scan=0x7f030001;
        public static final int signature=0x7f030002;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    public static final class mipmap {
        public static final int back=0x7f040000;
        public static final int notice=0x7f040001;
        public static final int scan_grid_line=0x7f040002;
        public static final int scan_line=0x7f040003;
        public static final int switch_camera=0x7f040004;
    }
    public static final class string {
        public static final int action_settings=0x7f080001;
        public static final int app_name=0x7f080000;
        public static final int b_cancel=0x7f080014;
        public static final int b_update=0x7f08000f;
        public static final int b_updatelate=0x7f080010;
        public static final int btn_update=0x7f08000c;
        public static final int camera_type_back=0x7f080006;
        public static final int camera_type_front=0x7f080005;
        public static final int data_display=0x7f08000b;
        public static final int hello_world=0x7f080002;
        public static final int illumination=0x7f080009;
        public static final int information=0x7f080007;
        public static final int resolution=0x7f080008;
        public static final int s_detectnew=0x7f08000e;
        public static final int s_prompt=0x7f080011;
        public static final int s_prompt1=0x7f080012;
        public static final int s_tprompt=0x7f080013;
        public static final int s_update=0x7f08000d;
        public static final int scan_text=0x7f080003;
        public static final int scan_title=0x7f080004;
        public static final int symbologies=0x7f08000a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
    }
    public static final class styleable {
        public static final int[] ScanCodeView={
                0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
                0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
                0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
                0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
                0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013,
                0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
                0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
                0x7f01001c, 0x7f01001d, 0x7f01001e
        };
        public static final int ScanCodeView_qrcv_topOffset=0;
        public static final int ScanCodeView_qrcv_cornerSize=1;
        public static final int ScanCodeView_qrcv_cornerLength=2;
        public static final int ScanCodeView_qrcv_cornerColor=3;
        public static final int ScanCodeView_qrcv_rectWidth=4;
        public static final int ScanCodeView_qrcv_barcodeRectHeight=5;
        public static final int ScanCodeView_qrcv_maskColor=6;
        public static final int ScanCodeView_qrcv_scanLineSize=7;
        public static final int ScanCodeView_qrcv_scanLineColor=8;
        public static final int ScanCodeView_qrcv_scanLineMargin=9;
        public static final int ScanCodeView_qrcv_isShowDefaultScanLineDrawable=10;
        public static final int ScanCodeView_qrcv_customScanLineDrawable=11;
        public static final int ScanCodeView_qrcv_borderSize=12;
        public static final int ScanCodeView_qrcv_borderColor=13;
        public static final int ScanCodeView_qrcv_animTime=14;
        public static final int ScanCodeView_qrcv_isCenterVertical=15;
        public static final int ScanCodeView_qrcv_toolbarHeight=16;
        public static final int ScanCodeView_qrcv_isBarcode=17;
        public static final int ScanCodeView_qrcv_qrCodeTipText=18;
        public static final int ScanCodeView_qrcv_barCodeTipText=19;
        public static final int ScanCodeView_qrcv_tipTextSize=20;
        public static final int ScanCodeView_qrcv_tipTextColor=21;
        public static final int ScanCodeView_qrcv_isTipTextBelowRect=22;
        public static final int ScanCodeView_qrcv_tipTextMargin=23;
        public static final int ScanCodeView_qrcv_isShowTipTextAsSingleLine=24;
        public static final int ScanCodeView_qrcv_isShowTipBackground=25;
        public static final int ScanCodeView_qrcv_tipBackgroundColor=26;
        public static final int ScanCodeView_qrcv_isScanLineReverse=27;
        public static final int ScanCodeView_qrcv_isShowDefaultGridScanLineDrawable=28;
        public static final int ScanCodeView_qrcv_customGridScanLineDrawable=29;
        public static final int ScanCodeView_qrcv_isOnlyDecodeScanBoxArea=30;
    }
}
