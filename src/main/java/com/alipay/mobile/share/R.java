package com.alipay.mobile.share;

import com.mpaas.project.aar.convert.converter.FinalR;

public final class R {

    public static final class attr {
        public static final int ap_genericButtonIcon = FinalR.invokeRInnerClassIntWithOutException("attr","ap_genericButtonIcon" );
        public static final int ap_genericButtonText = FinalR.invokeRInnerClassIntWithOutException("attr","ap_genericButtonText" );
        public static final int ap_leftButtonIcon = FinalR.invokeRInnerClassIntWithOutException("attr","ap_leftButtonIcon" );
        public static final int ap_leftText = FinalR.invokeRInnerClassIntWithOutException("attr","ap_leftText" );
        public static final int ap_rightButtonIcon = FinalR.invokeRInnerClassIntWithOutException("attr","ap_rightButtonIcon" );
        public static final int ap_rightText = FinalR.invokeRInnerClassIntWithOutException("attr","ap_rightText" );
        public static final int ap_showBackButton = FinalR.invokeRInnerClassIntWithOutException("attr","ap_showBackButton" );
        public static final int ap_showGenericButton = FinalR.invokeRInnerClassIntWithOutException("attr","ap_showGenericButton" );
        public static final int ap_showSwitch = FinalR.invokeRInnerClassIntWithOutException("attr","ap_showSwitch" );
        public static final int ap_titleText = FinalR.invokeRInnerClassIntWithOutException("attr","ap_titleText" );
        public static final int showInputTarget = FinalR.invokeRInnerClassIntWithOutException("attr","showInputTarget" );
    }

    public static final class drawable {
        public static final int ap_app_titlebar_bg = FinalR.invokeRInnerClassIntWithOutException("drawable","ap_app_titlebar_bg" );
        public static final int ap_def_share_icon = FinalR.invokeRInnerClassIntWithOutException("drawable","ap_def_share_icon" );
        public static final int ap_input_normal = FinalR.invokeRInnerClassIntWithOutException("drawable","ap_input_normal" );
        public static final int ap_search_bar_clear_btn = FinalR.invokeRInnerClassIntWithOutException("drawable","ap_search_bar_clear_btn" );
        public static final int ap_search_bar_unactivity_icon = FinalR.invokeRInnerClassIntWithOutException("drawable","ap_search_bar_unactivity_icon" );
        public static final int ap_search_bg = FinalR.invokeRInnerClassIntWithOutException("drawable","ap_search_bg" );
        public static final int ap_title_bar_btn_bg = FinalR.invokeRInnerClassIntWithOutException("drawable","ap_title_bar_btn_bg" );
        public static final int ap_title_bar_btn_bg_press = FinalR.invokeRInnerClassIntWithOutException("drawable","ap_title_bar_btn_bg_press" );
        public static final int ap_user_head_cover = FinalR.invokeRInnerClassIntWithOutException("drawable","ap_user_head_cover" );
        public static final int bottom_dialog_bg = FinalR.invokeRInnerClassIntWithOutException("drawable","bottom_dialog_bg" );
        public static final int btn_dialog_bg = FinalR.invokeRInnerClassIntWithOutException("drawable","btn_dialog_bg" );
        public static final int btn_dialog_bg_press = FinalR.invokeRInnerClassIntWithOutException("drawable","btn_dialog_bg_press" );
        public static final int dark_trans = FinalR.invokeRInnerClassIntWithOutException("drawable","dark_trans" );
        public static final int dark_trans_125 = FinalR.invokeRInnerClassIntWithOutException("drawable","dark_trans_125" );
        public static final int dialog_button_bg = FinalR.invokeRInnerClassIntWithOutException("drawable","dialog_button_bg" );
        public static final int selector_share_item = FinalR.invokeRInnerClassIntWithOutException("drawable","selector_share_item" );
    }

    public static final class id {
        public static final int at_frind_view = FinalR.invokeRInnerClassIntWithOutException("id","at_frind_view" );
        public static final int at_urer_search_bar = FinalR.invokeRInnerClassIntWithOutException("id","at_urer_search_bar" );
        public static final int auth_web_page = FinalR.invokeRInnerClassIntWithOutException("id","auth_web_page" );
        public static final int avatar_iv = FinalR.invokeRInnerClassIntWithOutException("id","avatar_iv" );
        public static final int btn_cancel = FinalR.invokeRInnerClassIntWithOutException("id","btn_cancel" );
        public static final int btn_search_bar_clear = FinalR.invokeRInnerClassIntWithOutException("id","btn_search_bar_clear" );
        public static final int edit_text_box_notify_view = FinalR.invokeRInnerClassIntWithOutException("id","edit_text_box_notify_view" );
        public static final int edit_text_layout = FinalR.invokeRInnerClassIntWithOutException("id","edit_text_layout" );
        public static final int frind_list = FinalR.invokeRInnerClassIntWithOutException("id","frind_list" );
        public static final int grid_view = FinalR.invokeRInnerClassIntWithOutException("id","grid_view" );
        public static final int layout_past = FinalR.invokeRInnerClassIntWithOutException("id","layout_past" );
        public static final int layout_viewgroup = FinalR.invokeRInnerClassIntWithOutException("id","layout_viewgroup" );
        public static final int search_bar_button = FinalR.invokeRInnerClassIntWithOutException("id","search_bar_button" );
        public static final int search_bar_button_text = FinalR.invokeRInnerClassIntWithOutException("id","search_bar_button_text" );
        public static final int search_bar_icon = FinalR.invokeRInnerClassIntWithOutException("id","search_bar_icon" );
        public static final int search_bar_inputbox = FinalR.invokeRInnerClassIntWithOutException("id","search_bar_inputbox" );
        public static final int search_bar_inputbox_layout = FinalR.invokeRInnerClassIntWithOutException("id","search_bar_inputbox_layout" );
        public static final int search_bar_inputbox_layout_target = FinalR.invokeRInnerClassIntWithOutException("id","search_bar_inputbox_layout_target" );
        public static final int search_bar_inputbox_target = FinalR.invokeRInnerClassIntWithOutException("id","search_bar_inputbox_target" );
        public static final int search_bar_search_btn_target = FinalR.invokeRInnerClassIntWithOutException("id","search_bar_search_btn_target" );
        public static final int share_content = FinalR.invokeRInnerClassIntWithOutException("id","share_content" );
        public static final int share_img = FinalR.invokeRInnerClassIntWithOutException("id","share_img" );
        public static final int switch_container = FinalR.invokeRInnerClassIntWithOutException("id","switch_container" );
        public static final int titleBar = FinalR.invokeRInnerClassIntWithOutException("id","titleBar" );
        public static final int title_bar = FinalR.invokeRInnerClassIntWithOutException("id","title_bar" );
        public static final int title_bar_back_button = FinalR.invokeRInnerClassIntWithOutException("id","title_bar_back_button" );
        public static final int title_bar_generic_button = FinalR.invokeRInnerClassIntWithOutException("id","title_bar_generic_button" );
        public static final int title_bar_left_button = FinalR.invokeRInnerClassIntWithOutException("id","title_bar_left_button" );
        public static final int title_bar_progress = FinalR.invokeRInnerClassIntWithOutException("id","title_bar_progress" );
        public static final int title_bar_right_button = FinalR.invokeRInnerClassIntWithOutException("id","title_bar_right_button" );
        public static final int title_bar_title = FinalR.invokeRInnerClassIntWithOutException("id","title_bar_title" );
        public static final int title_bar_title_second = FinalR.invokeRInnerClassIntWithOutException("id","title_bar_title_second" );
        public static final int title_bar_top_ll = FinalR.invokeRInnerClassIntWithOutException("id","title_bar_top_ll" );
        public static final int titlebar_kenel = FinalR.invokeRInnerClassIntWithOutException("id","titlebar_kenel" );
        public static final int usename_tv = FinalR.invokeRInnerClassIntWithOutException("id","usename_tv" );
    }

    public static final class layout {
        public static final int ap_activity_transparent = FinalR.invokeRInnerClassIntWithOutException("layout","ap_activity_transparent" );
        public static final int ap_footview_more_loading = FinalR.invokeRInnerClassIntWithOutException("layout","ap_footview_more_loading" );
        public static final int ap_friend_item_view = FinalR.invokeRInnerClassIntWithOutException("layout","ap_friend_item_view" );
        public static final int ap_layout_weibo_auth = FinalR.invokeRInnerClassIntWithOutException("layout","ap_layout_weibo_auth" );
        public static final int ap_layout_weibo_edit = FinalR.invokeRInnerClassIntWithOutException("layout","ap_layout_weibo_edit" );
        public static final int ap_search_bar = FinalR.invokeRInnerClassIntWithOutException("layout","ap_search_bar" );
        public static final int ap_title_bar = FinalR.invokeRInnerClassIntWithOutException("layout","ap_title_bar" );
        public static final int ap_weibo_friend_list = FinalR.invokeRInnerClassIntWithOutException("layout","ap_weibo_friend_list" );
        public static final int layout_share_select = FinalR.invokeRInnerClassIntWithOutException("layout","layout_share_select" );
    }

    public static final class string {
        public static final int about_check_new_app = FinalR.invokeRInnerClassIntWithOutException("string","about_check_new_app" );
        public static final int about_confirm = FinalR.invokeRInnerClassIntWithOutException("string","about_confirm" );
        public static final int about_copyright1 = FinalR.invokeRInnerClassIntWithOutException("string","about_copyright1" );
        public static final int about_feedback = FinalR.invokeRInnerClassIntWithOutException("string","about_feedback" );
        public static final int about_feedback_cant_empty = FinalR.invokeRInnerClassIntWithOutException("string","about_feedback_cant_empty" );
        public static final int about_feedback_submit = FinalR.invokeRInnerClassIntWithOutException("string","about_feedback_submit" );
        public static final int about_goto_score = FinalR.invokeRInnerClassIntWithOutException("string","about_goto_score" );
        public static final int about_is_new_client = FinalR.invokeRInnerClassIntWithOutException("string","about_is_new_client" );
        public static final int about_update_find_new_version = FinalR.invokeRInnerClassIntWithOutException("string","about_update_find_new_version" );
        public static final int about_update_force_process = FinalR.invokeRInnerClassIntWithOutException("string","about_update_force_process" );
        public static final int about_update_next_time_to_choice = FinalR.invokeRInnerClassIntWithOutException("string","about_update_next_time_to_choice" );
        public static final int about_update_now = FinalR.invokeRInnerClassIntWithOutException("string","about_update_now" );
        public static final int about_version = FinalR.invokeRInnerClassIntWithOutException("string","about_version" );
        public static final int about_version_desc = FinalR.invokeRInnerClassIntWithOutException("string","about_version_desc" );
        public static final int app_name = FinalR.invokeRInnerClassIntWithOutException("string","app_name" );
        public static final int cancel = FinalR.invokeRInnerClassIntWithOutException("string","cancel" );
        public static final int commit_error = FinalR.invokeRInnerClassIntWithOutException("string","commit_error" );
        public static final int commit_success = FinalR.invokeRInnerClassIntWithOutException("string","commit_success" );
        public static final int dingding_not_install = FinalR.invokeRInnerClassIntWithOutException("string","dingding_not_install" );
        public static final int dingding_not_support_api = FinalR.invokeRInnerClassIntWithOutException("string","dingding_not_support_api" );
        public static final int disk_error = FinalR.invokeRInnerClassIntWithOutException("string","disk_error" );
        public static final int drawbmp = FinalR.invokeRInnerClassIntWithOutException("string","drawbmp" );
        public static final int edit_text_box_notify = FinalR.invokeRInnerClassIntWithOutException("string","edit_text_box_notify" );
        public static final int feed_add_picture = FinalR.invokeRInnerClassIntWithOutException("string","feed_add_picture" );
        public static final int feed_assistant = FinalR.invokeRInnerClassIntWithOutException("string","feed_assistant" );
        public static final int feed_back_floatwindow = FinalR.invokeRInnerClassIntWithOutException("string","feed_back_floatwindow" );
        public static final int feed_close_floatwindow = FinalR.invokeRInnerClassIntWithOutException("string","feed_close_floatwindow" );
        public static final int feed_completed = FinalR.invokeRInnerClassIntWithOutException("string","feed_completed" );
        public static final int feed_go_assistant = FinalR.invokeRInnerClassIntWithOutException("string","feed_go_assistant" );
        public static final int feed_has_selected = FinalR.invokeRInnerClassIntWithOutException("string","feed_has_selected" );
        public static final int feed_max_pics = FinalR.invokeRInnerClassIntWithOutException("string","feed_max_pics" );
        public static final int feed_network_error = FinalR.invokeRInnerClassIntWithOutException("string","feed_network_error" );
        public static final int feed_no_photo = FinalR.invokeRInnerClassIntWithOutException("string","feed_no_photo" );
        public static final int feed_photo = FinalR.invokeRInnerClassIntWithOutException("string","feed_photo" );
        public static final int feed_screen_shot = FinalR.invokeRInnerClassIntWithOutException("string","feed_screen_shot" );
        public static final int feedback_send_ok = FinalR.invokeRInnerClassIntWithOutException("string","feedback_send_ok" );
        public static final int flow_network_error = FinalR.invokeRInnerClassIntWithOutException("string","flow_network_error" );
        public static final int imgpreview = FinalR.invokeRInnerClassIntWithOutException("string","imgpreview" );
        public static final int laiwang_def_title = FinalR.invokeRInnerClassIntWithOutException("string","laiwang_def_title" );
        public static final int laiwang_not_install = FinalR.invokeRInnerClassIntWithOutException("string","laiwang_not_install" );
        public static final int link_copy_success = FinalR.invokeRInnerClassIntWithOutException("string","link_copy_success" );
        public static final int loading_now = FinalR.invokeRInnerClassIntWithOutException("string","loading_now" );
        public static final int most_select_pic = FinalR.invokeRInnerClassIntWithOutException("string","most_select_pic" );
        public static final int most_select_pic_count = FinalR.invokeRInnerClassIntWithOutException("string","most_select_pic_count" );
        public static final int multi_picture_selected_full = FinalR.invokeRInnerClassIntWithOutException("string","multi_picture_selected_full" );
        public static final int net_not_connected = FinalR.invokeRInnerClassIntWithOutException("string","net_not_connected" );
        public static final int photo_is_invalid = FinalR.invokeRInnerClassIntWithOutException("string","photo_is_invalid" );
        public static final int please_input_feed_back = FinalR.invokeRInnerClassIntWithOutException("string","please_input_feed_back" );
        public static final int please_input_feedback_phone = FinalR.invokeRInnerClassIntWithOutException("string","please_input_feedback_phone" );
        public static final int please_input_mobile_no = FinalR.invokeRInnerClassIntWithOutException("string","please_input_mobile_no" );
        public static final int please_input_right_mobile_no = FinalR.invokeRInnerClassIntWithOutException("string","please_input_right_mobile_no" );
        public static final int preview = FinalR.invokeRInnerClassIntWithOutException("string","preview" );
        public static final int share_auth = FinalR.invokeRInnerClassIntWithOutException("string","share_auth" );
        public static final int share_auth_fail = FinalR.invokeRInnerClassIntWithOutException("string","share_auth_fail" );
        public static final int share_fail = FinalR.invokeRInnerClassIntWithOutException("string","share_fail" );
        public static final int share_friend = FinalR.invokeRInnerClassIntWithOutException("string","share_friend" );
        public static final int share_loading = FinalR.invokeRInnerClassIntWithOutException("string","share_loading" );
        public static final int share_name_laiwang = FinalR.invokeRInnerClassIntWithOutException("string","share_name_laiwang" );
        public static final int share_name_laiwang_timeline = FinalR.invokeRInnerClassIntWithOutException("string","share_name_laiwang_timeline" );
        public static final int share_name_linkcopy = FinalR.invokeRInnerClassIntWithOutException("string","share_name_linkcopy" );
        public static final int share_name_sms = FinalR.invokeRInnerClassIntWithOutException("string","share_name_sms" );
        public static final int share_name_weibo = FinalR.invokeRInnerClassIntWithOutException("string","share_name_weibo" );
        public static final int share_ok = FinalR.invokeRInnerClassIntWithOutException("string","share_ok" );
        public static final int share_search = FinalR.invokeRInnerClassIntWithOutException("string","share_search" );
        public static final int share_str = FinalR.invokeRInnerClassIntWithOutException("string","share_str" );
        public static final int share_success = FinalR.invokeRInnerClassIntWithOutException("string","share_success" );
        public static final int share_to_weibo = FinalR.invokeRInnerClassIntWithOutException("string","share_to_weibo" );
        public static final int share_uninstall = FinalR.invokeRInnerClassIntWithOutException("string","share_uninstall" );
        public static final int total_pic = FinalR.invokeRInnerClassIntWithOutException("string","total_pic" );
        public static final int total_pic_count = FinalR.invokeRInnerClassIntWithOutException("string","total_pic_count" );
        public static final int tryAgin = FinalR.invokeRInnerClassIntWithOutException("string","tryAgin" );
        public static final int update_now = FinalR.invokeRInnerClassIntWithOutException("string","update_now" );
        public static final int useragent = FinalR.invokeRInnerClassIntWithOutException("string","useragent" );
        public static final int warnning = FinalR.invokeRInnerClassIntWithOutException("string","warnning" );
        public static final int weixin_not_install = FinalR.invokeRInnerClassIntWithOutException("string","weixin_not_install" );
        public static final int weixin_not_support_api = FinalR.invokeRInnerClassIntWithOutException("string","weixin_not_support_api" );
    }

    public static final class style {
        public static final int dialogButtonStyle = FinalR.invokeRInnerClassIntWithOutException("style","dialogButtonStyle" );
        public static final int friend_item_view = FinalR.invokeRInnerClassIntWithOutException("style","friend_item_view" );
        public static final int share_select_dialog = FinalR.invokeRInnerClassIntWithOutException("style","share_select_dialog" );
    }

    public static final class dimen {
        public static final int title_bar_icon_height = FinalR.invokeRInnerClassIntWithOutException("dimen","title_bar_icon_height" );
        public static final int title_bar_icon_margin_right = FinalR.invokeRInnerClassIntWithOutException("dimen","title_bar_icon_margin_right" );
        public static final int title_bar_icon_margin_right_generic = FinalR.invokeRInnerClassIntWithOutException("dimen","title_bar_icon_margin_right_generic" );
        public static final int title_bar_icon_margin_seperator = FinalR.invokeRInnerClassIntWithOutException("dimen","title_bar_icon_margin_seperator" );
        public static final int title_bar_icon_width = FinalR.invokeRInnerClassIntWithOutException("dimen","title_bar_icon_width" );
    }

    public static final class styleable {
        public static final int[] APSearchBar = FinalR.invokeRInnerClassArrayWithOutException("styleable","APSearchBar" );
        public static final int APSearchBar_android_maxLength = FinalR.invokeRInnerClassIntWithOutException("styleable","APSearchBar_android_maxLength" );
        public static final int APSearchBar_showInputTarget = FinalR.invokeRInnerClassIntWithOutException("styleable", "APSearchBar_showInputTarget");
        public static final int[] APTitleBar = FinalR.invokeRInnerClassArrayWithOutException("styleable","APTitleBar" );
        public static final int APTitleBar_ap_genericButtonIcon = FinalR.invokeRInnerClassIntWithOutException("styleable","APTitleBar_ap_genericButtonIcon" );
        public static final int APTitleBar_ap_genericButtonText = FinalR.invokeRInnerClassIntWithOutException("styleable","APTitleBar_ap_genericButtonText" );
        public static final int APTitleBar_ap_leftButtonIcon = FinalR.invokeRInnerClassIntWithOutException("styleable","APTitleBar_ap_leftButtonIcon" );
        public static final int APTitleBar_ap_leftText = FinalR.invokeRInnerClassIntWithOutException("styleable","APTitleBar_ap_leftText" );
        public static final int APTitleBar_ap_rightButtonIcon = FinalR.invokeRInnerClassIntWithOutException("styleable","APTitleBar_ap_rightButtonIcon" );
        public static final int APTitleBar_ap_rightText = FinalR.invokeRInnerClassIntWithOutException("styleable","APTitleBar_ap_rightText" );
        public static final int APTitleBar_ap_showBackButton = FinalR.invokeRInnerClassIntWithOutException("styleable","APTitleBar_ap_showBackButton" );
        public static final int APTitleBar_ap_showGenericButton = FinalR.invokeRInnerClassIntWithOutException("styleable","APTitleBar_ap_showGenericButton" );
        public static final int APTitleBar_ap_showSwitch = FinalR.invokeRInnerClassIntWithOutException("styleable","APTitleBar_ap_showSwitch" );
        public static final int APTitleBar_ap_titleText = FinalR.invokeRInnerClassIntWithOutException("styleable","APTitleBar_ap_titleText" );
    }
}
