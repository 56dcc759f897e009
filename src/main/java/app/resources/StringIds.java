/*
 * Maps string resource names to the int ids that Resources.getString and similar calls take, as
 * static fields that any class can read without an instance. The fields are not final, so they are
 * not constant expressions: a reader sees whatever value the field holds at run time, and any code
 * could reassign one. The values are distinct and ascend in the order listed, with gaps between
 * some groups.
 */
package app.resources;

public final class StringIds {
    /**
     * An id is resolved through a Context or Resources object, which returns the text for the
     * current configuration, such as the device locale; the number itself carries no text.
     */
    public static int abc_action_bar_home_description = 2131820546;
    public static int abc_action_bar_up_description = 2131820547;
    public static int abc_action_menu_overflow_description = 2131820548;
    public static int abc_action_mode_done = 2131820549;
    public static int abc_activity_chooser_view_see_all = 2131820550;
    public static int abc_activitychooserview_choose_application = 2131820551;
    public static int abc_capital_off = 2131820552;
    public static int abc_capital_on = 2131820553;
    public static int abc_menu_alt_shortcut_label = 2131820554;
    public static int abc_menu_ctrl_shortcut_label = 2131820555;
    public static int abc_menu_delete_shortcut_label = 2131820556;
    public static int abc_menu_enter_shortcut_label = 2131820557;
    public static int abc_menu_function_shortcut_label = 2131820558;
    public static int abc_menu_meta_shortcut_label = 2131820559;
    public static int abc_menu_shift_shortcut_label = 2131820560;
    public static int abc_menu_space_shortcut_label = 2131820561;
    public static int abc_menu_sym_shortcut_label = 2131820562;
    public static int abc_prepend_shortcut_label = 2131820563;
    public static int abc_search_hint = 2131820564;
    public static int abc_searchview_description_clear = 2131820565;
    public static int abc_searchview_description_query = 2131820566;
    public static int abc_searchview_description_search = 2131820567;
    public static int abc_searchview_description_submit = 2131820568;
    public static int abc_searchview_description_voice = 2131820569;
    public static int abc_shareactionprovider_share_with = 2131820570;
    public static int abc_shareactionprovider_share_with_application = 2131820571;
    public static int abc_toolbar_collapse_description = 2131820572;
    /**
     * The ids jump here and before each later group, so code must not derive one id from another
     * by adding an offset.
     */
    public static int androidx_startup = 2131820588;
    public static int common_google_play_services_enable_button = 2131820615;
    public static int common_google_play_services_enable_text = 2131820616;
    public static int common_google_play_services_enable_title = 2131820617;
    public static int common_google_play_services_install_button = 2131820618;
    public static int common_google_play_services_install_text = 2131820619;
    public static int common_google_play_services_install_title = 2131820620;
    public static int common_google_play_services_notification_channel_name = 2131820621;
    public static int common_google_play_services_notification_ticker = 2131820622;
    public static int common_google_play_services_unknown_issue = 2131820623;
    public static int common_google_play_services_unsupported_text = 2131820624;
    public static int common_google_play_services_update_button = 2131820625;
    public static int common_google_play_services_update_text = 2131820626;
    public static int common_google_play_services_update_title = 2131820627;
    public static int common_google_play_services_updating_text = 2131820628;
    public static int common_google_play_services_wear_update_text = 2131820629;
    public static int common_open_on_phone = 2131820630;
    public static int common_signin_button_text = 2131820631;
    public static int common_signin_button_text_long = 2131820632;
    public static int fcm_fallback_notification_channel_label = 2131820652;
    public static int notification_permission_name_for_title = 2131820773;
    public static int notification_permission_settings_message = 2131820774;
    public static int permission_not_available_message = 2131820793;
    public static int permission_not_available_open_settings_option = 2131820794;
    public static int permission_not_available_title = 2131820795;
    public static int search_menu_title = 2131820820;
    public static int status_bar_notification_info_overflow = 2131820828;

    /**
     * Private and empty, so no instance can be made from outside and the class serves only as a
     * holder of static fields.
     */
    private StringIds() {
    }
}
