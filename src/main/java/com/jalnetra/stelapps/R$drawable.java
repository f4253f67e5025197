/*
 * Holds one int constant per Android drawable resource, so code can name an image or state-list
 * drawable by field rather than by raw number. All 236 values are distinct and together fill the
 * unbroken range 2130837504 to 2130837739. Declaration order is not numeric order: the six ab_
 * entries hold the lowest values, and one picker separator entry holds the highest. Every field is
 * a static final int, so the class keeps no state and needs no call order.
 */
package com.jalnetra.stelapps;

/**
 * Declared final and holding only static constants, so subclassing or creating instances adds
 * nothing; members are read as R$drawable.name. Each field is a compile-time constant, so Java
 * copies the number into every class that refers to it, and a changed value here reaches those
 * classes only when they are recompiled as well.
 */
public final class R$drawable {
    /**
     * The 87 abc_ entries below run without gaps from 2130837510 to 2130837596, in alphabetical
     * order of name. This first one sits 6 above the class's lowest value, 2130837504, because the
     * six ab_ entries declared further down take 2130837504 through 2130837509.
     */
    public static final int abc_ab_bottom_solid_dark_holo = 2130837510;
    public static final int abc_ab_bottom_solid_light_holo = 2130837511;
    public static final int abc_ab_bottom_transparent_dark_holo = 2130837512;
    public static final int abc_ab_bottom_transparent_light_holo = 2130837513;
    public static final int abc_ab_share_pack_holo_dark = 2130837514;
    public static final int abc_ab_share_pack_holo_light = 2130837515;
    public static final int abc_ab_solid_dark_holo = 2130837516;
    public static final int abc_ab_solid_light_holo = 2130837517;
    public static final int abc_ab_stacked_solid_dark_holo = 2130837518;
    public static final int abc_ab_stacked_solid_light_holo = 2130837519;
    public static final int abc_ab_stacked_transparent_dark_holo = 2130837520;
    public static final int abc_ab_stacked_transparent_light_holo = 2130837521;
    public static final int abc_ab_transparent_dark_holo = 2130837522;
    public static final int abc_ab_transparent_light_holo = 2130837523;
    public static final int abc_cab_background_bottom_holo_dark = 2130837524;
    public static final int abc_cab_background_bottom_holo_light = 2130837525;
    public static final int abc_cab_background_top_holo_dark = 2130837526;
    public static final int abc_cab_background_top_holo_light = 2130837527;
    public static final int abc_ic_ab_back_holo_dark = 2130837528;
    public static final int abc_ic_ab_back_holo_light = 2130837529;
    public static final int abc_ic_cab_done_holo_dark = 2130837530;
    public static final int abc_ic_cab_done_holo_light = 2130837531;
    public static final int abc_ic_clear = 2130837532;
    public static final int abc_ic_clear_disabled = 2130837533;
    public static final int abc_ic_clear_holo_light = 2130837534;
    public static final int abc_ic_clear_normal = 2130837535;
    public static final int abc_ic_clear_search_api_disabled_holo_light = 2130837536;
    public static final int abc_ic_clear_search_api_holo_light = 2130837537;
    public static final int abc_ic_commit_search_api_holo_dark = 2130837538;
    public static final int abc_ic_commit_search_api_holo_light = 2130837539;
    public static final int abc_ic_go = 2130837540;
    public static final int abc_ic_go_search_api_holo_light = 2130837541;
    public static final int abc_ic_menu_moreoverflow_normal_holo_dark = 2130837542;
    public static final int abc_ic_menu_moreoverflow_normal_holo_light = 2130837543;
    public static final int abc_ic_menu_share_holo_dark = 2130837544;
    public static final int abc_ic_menu_share_holo_light = 2130837545;
    public static final int abc_ic_search = 2130837546;
    public static final int abc_ic_search_api_holo_light = 2130837547;
    public static final int abc_ic_voice_search = 2130837548;
    public static final int abc_ic_voice_search_api_holo_light = 2130837549;
    public static final int abc_item_background_holo_dark = 2130837550;
    public static final int abc_item_background_holo_light = 2130837551;
    public static final int abc_list_divider_holo_dark = 2130837552;
    public static final int abc_list_divider_holo_light = 2130837553;
    public static final int abc_list_focused_holo = 2130837554;
    public static final int abc_list_longpressed_holo = 2130837555;
    public static final int abc_list_pressed_holo_dark = 2130837556;
    public static final int abc_list_pressed_holo_light = 2130837557;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837558;
    public static final int abc_list_selector_background_transition_holo_light = 2130837559;
    public static final int abc_list_selector_disabled_holo_dark = 2130837560;
    public static final int abc_list_selector_disabled_holo_light = 2130837561;
    public static final int abc_list_selector_holo_dark = 2130837562;
    public static final int abc_list_selector_holo_light = 2130837563;
    public static final int abc_menu_dropdown_panel_holo_dark = 2130837564;
    public static final int abc_menu_dropdown_panel_holo_light = 2130837565;
    public static final int abc_menu_hardkey_panel_holo_dark = 2130837566;
    public static final int abc_menu_hardkey_panel_holo_light = 2130837567;
    public static final int abc_search_dropdown_dark = 2130837568;
    public static final int abc_search_dropdown_light = 2130837569;
    public static final int abc_spinner_ab_default_holo_dark = 2130837570;
    public static final int abc_spinner_ab_default_holo_light = 2130837571;
    public static final int abc_spinner_ab_disabled_holo_dark = 2130837572;
    public static final int abc_spinner_ab_disabled_holo_light = 2130837573;
    public static final int abc_spinner_ab_focused_holo_dark = 2130837574;
    public static final int abc_spinner_ab_focused_holo_light = 2130837575;
    public static final int abc_spinner_ab_holo_dark = 2130837576;
    public static final int abc_spinner_ab_holo_light = 2130837577;
    public static final int abc_spinner_ab_pressed_holo_dark = 2130837578;
    public static final int abc_spinner_ab_pressed_holo_light = 2130837579;
    public static final int abc_tab_indicator_ab_holo = 2130837580;
    public static final int abc_tab_selected_focused_holo = 2130837581;
    public static final int abc_tab_selected_holo = 2130837582;
    public static final int abc_tab_selected_pressed_holo = 2130837583;
    public static final int abc_tab_unselected_pressed_holo = 2130837584;
    public static final int abc_textfield_search_default_holo_dark = 2130837585;
    public static final int abc_textfield_search_default_holo_light = 2130837586;
    public static final int abc_textfield_search_right_default_holo_dark = 2130837587;
    public static final int abc_textfield_search_right_default_holo_light = 2130837588;
    public static final int abc_textfield_search_right_selected_holo_dark = 2130837589;
    public static final int abc_textfield_search_right_selected_holo_light = 2130837590;
    public static final int abc_textfield_search_selected_holo_dark = 2130837591;
    public static final int abc_textfield_search_selected_holo_light = 2130837592;
    public static final int abc_textfield_searchview_holo_dark = 2130837593;
    public static final int abc_textfield_searchview_holo_light = 2130837594;
    public static final int abc_textfield_searchview_right_holo_dark = 2130837595;
    public static final int abc_textfield_searchview_right_holo_light = 2130837596;
    /**
     * Continues the sequence straight after the last abc_ value (2130837596 plus 1 gives
     * 2130837597), even though it is declared before the ab_ block that holds lower numbers.
     */
    public static final int actionbar_bottom = 2130837597;
    /**
     * These six ab_ entries hold the lowest numbers in the class, 2130837504 to 2130837509, so the
     * numeric sequence starts here rather than at the first declared field; sorting the fields by
     * value would put them first.
     */
    public static final int ab_background_textured_stelapps_actionbar = 2130837504;
    public static final int ab_bottom_solid_stelapps_actionbar = 2130837505;
    public static final int ab_solid_stelapps_actionbar = 2130837506;
    public static final int ab_stacked_solid_stelapps_actionbar = 2130837507;
    public static final int ab_texture_tile_stelapps_actionbar = 2130837508;
    public static final int ab_transparent_stelapps_actionbar = 2130837509;
    /**
     * The five android_ entries resume the sequence at 2130837598, one past actionbar_bottom, and
     * end at 2130837602.
     */
    public static final int android_ic_action_photo = 2130837598;
    public static final int android_ic_action_send = 2130837599;
    public static final int android_ic_menu_start_conversation = 2130837600;
    public static final int android_textfield_activated_holo_light = 2130837601;
    public static final int android_textfield_default = 2130837602;
    /**
     * Fourteen entries with this prefix occupy 2130837603 to 2130837616. The negative and positive
     * button entries differ by exactly 2, at 2130837606 and 2130837608, because the negative
     * button's _text entry, 2130837607, lies between them.
     */
    public static final int apptentive_activity_background = 2130837603;
    public static final int apptentive_dialog_background = 2130837604;
    public static final int apptentive_dialog_background_with_border = 2130837605;
    public static final int apptentive_dialog_negative_button = 2130837606;
    public static final int apptentive_dialog_negative_button_text = 2130837607;
    public static final int apptentive_dialog_positive_button = 2130837608;
    public static final int apptentive_dialog_positive_button_text = 2130837609;
    public static final int apptentive_logo_black = 2130837610;
    public static final int apptentive_logo_reverse = 2130837611;
    public static final int apptentive_message_bubble_incoming_top = 2130837612;
    public static final int apptentive_message_bubble_outgoing_top = 2130837613;
    public static final int apptentive_paper_bg = 2130837614;
    public static final int apptentive_survey_question_background = 2130837615;
    public static final int apptentive_survey_question_background_invalid = 2130837616;
    /**
     * This single unprefixed entry takes 2130837617, one past the last entry of the block above,
     * which fits the alphabetical numbering seen across most of the class.
     */
    public static final int avatar = 2130837617;
    /**
     * The four background_ entries take 2130837618 to 2130837621. The _tabs and _tabs_diagonal
     * names here are distinct from tabs_pattern and tabs_pattern_diagonal at the end, which have
     * their own values, 2130837737 and 2130837738.
     */
    public static final int background_card = 2130837618;
    public static final int background_tab = 2130837619;
    public static final int background_tabs = 2130837620;
    public static final int background_tabs_diagonal = 2130837621;
    /**
     * The four btn_cab_done entries (default, focused, pressed and the unsuffixed one) take
     * 2130837622 to 2130837625. The two cab_background entries follow at 2130837626 and
     * 2130837627.
     */
    public static final int btn_cab_done_default_stelapps_actionbar = 2130837622;
    public static final int btn_cab_done_focused_stelapps_actionbar = 2130837623;
    public static final int btn_cab_done_pressed_stelapps_actionbar = 2130837624;
    public static final int btn_cab_done_stelapps_actionbar = 2130837625;
    public static final int cab_background_bottom_stelapps_actionbar = 2130837626;
    public static final int cab_background_top_stelapps_actionbar = 2130837627;
    /**
     * The 47 entries carrying this prefix run from 2130837628 to 2130837674 with no gaps, and the
     * next block continues at 2130837675. The only same-prefix entry outside this run is the
     * separator-colour field just after the block.
     */
    public static final int com_facebook_button_blue = 2130837628;
    public static final int com_facebook_button_blue_focused = 2130837629;
    public static final int com_facebook_button_blue_normal = 2130837630;
    public static final int com_facebook_button_blue_pressed = 2130837631;
    public static final int com_facebook_button_check = 2130837632;
    public static final int com_facebook_button_check_off = 2130837633;
    public static final int com_facebook_button_check_on = 2130837634;
    public static final int com_facebook_button_grey_focused = 2130837635;
    public static final int com_facebook_button_grey_normal = 2130837636;
    public static final int com_facebook_button_grey_pressed = 2130837637;
    public static final int com_facebook_button_like = 2130837638;
    public static final int com_facebook_button_like_background = 2130837639;
    public static final int com_facebook_button_like_background_selected = 2130837640;
    public static final int com_facebook_button_like_icon = 2130837641;
    public static final int com_facebook_button_like_icon_selected = 2130837642;
    public static final int com_facebook_button_like_pressed = 2130837643;
    public static final int com_facebook_button_like_selected = 2130837644;
    public static final int com_facebook_close = 2130837645;
    public static final int com_facebook_inverse_icon = 2130837646;
    public static final int com_facebook_list_divider = 2130837647;
    public static final int com_facebook_list_section_header_background = 2130837648;
    public static final int com_facebook_loginbutton_silver = 2130837649;
    public static final int com_facebook_logo = 2130837650;
    public static final int com_facebook_picker_item_background = 2130837651;
    public static final int com_facebook_picker_list_focused = 2130837652;
    public static final int com_facebook_picker_list_longpressed = 2130837653;
    public static final int com_facebook_picker_list_pressed = 2130837654;
    public static final int com_facebook_picker_list_selector = 2130837655;
    public static final int com_facebook_picker_list_selector_background_transition = 2130837656;
    public static final int com_facebook_picker_list_selector_disabled = 2130837657;
    public static final int com_facebook_picker_magnifier = 2130837658;
    public static final int com_facebook_picker_top_button = 2130837659;
    public static final int com_facebook_place_default_icon = 2130837660;
    public static final int com_facebook_profile_default_icon = 2130837661;
    public static final int com_facebook_profile_picture_blank_portrait = 2130837662;
    public static final int com_facebook_profile_picture_blank_square = 2130837663;
    public static final int com_facebook_tooltip_black_background = 2130837664;
    public static final int com_facebook_tooltip_black_bottomnub = 2130837665;
    public static final int com_facebook_tooltip_black_topnub = 2130837666;
    public static final int com_facebook_tooltip_black_xout = 2130837667;
    public static final int com_facebook_tooltip_blue_background = 2130837668;
    public static final int com_facebook_tooltip_blue_bottomnub = 2130837669;
    public static final int com_facebook_tooltip_blue_topnub = 2130837670;
    public static final int com_facebook_tooltip_blue_xout = 2130837671;
    public static final int com_facebook_top_background = 2130837672;
    public static final int com_facebook_top_button = 2130837673;
    public static final int com_facebook_usersettingsfragment_background_gradient = 2130837674;
    /**
     * Declared inside its prefix group, yet numbered 2130837739: the largest value in the class
     * and one past tabs_pattern_diagonal at 2130837738. That puts it outside its block's
     * contiguous range of 2130837628 to 2130837674. It still leaves 2147483647 minus 2130837739,
     * or 16645908, below Integer.MAX_VALUE, so every value in the class is a positive int.
     */
    public static final int com_facebook_picker_default_separator_color = 2130837739;
    /**
     * The twenty-six common_ entries occupy 2130837675 to 2130837700. For the focus,
     * disabled_focus, normal and pressed states, the dark and light entries sit next to each
     * other, for example 2130837679 and 2130837680. The unsuffixed icon_dark and icon_light are
     * seven apart, at 2130837677 and 2130837684, because alphabetical order puts the other icon
     * states between them.
     */
    public static final int common_full_open_on_phone = 2130837675;
    public static final int common_ic_googleplayservices = 2130837676;
    public static final int common_signin_btn_icon_dark = 2130837677;
    public static final int common_signin_btn_icon_disabled_dark = 2130837678;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837679;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837680;
    public static final int common_signin_btn_icon_disabled_light = 2130837681;
    public static final int common_signin_btn_icon_focus_dark = 2130837682;
    public static final int common_signin_btn_icon_focus_light = 2130837683;
    public static final int common_signin_btn_icon_light = 2130837684;
    public static final int common_signin_btn_icon_normal_dark = 2130837685;
    public static final int common_signin_btn_icon_normal_light = 2130837686;
    public static final int common_signin_btn_icon_pressed_dark = 2130837687;
    public static final int common_signin_btn_icon_pressed_light = 2130837688;
    public static final int common_signin_btn_text_dark = 2130837689;
    public static final int common_signin_btn_text_disabled_dark = 2130837690;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837691;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837692;
    public static final int common_signin_btn_text_disabled_light = 2130837693;
    public static final int common_signin_btn_text_focus_dark = 2130837694;
    public static final int common_signin_btn_text_focus_light = 2130837695;
    public static final int common_signin_btn_text_light = 2130837696;
    public static final int common_signin_btn_text_normal_dark = 2130837697;
    public static final int common_signin_btn_text_normal_light = 2130837698;
    public static final int common_signin_btn_text_pressed_dark = 2130837699;
    public static final int common_signin_btn_text_pressed_light = 2130837700;
    /**
     * The eleven ic_ entries take 2130837701 to 2130837711, with the three launcher variants
     * adjacent at 2130837704, 2130837705 and 2130837706.
     */
    public static final int ic_action_download = 2130837701;
    public static final int ic_action_help = 2130837702;
    public static final int ic_action_settings = 2130837703;
    public static final int ic_launcher = 2130837704;
    public static final int ic_launcher_actionbar = 2130837705;
    public static final int ic_launcher_debug = 2130837706;
    public static final int ic_plusone_medium_off_client = 2130837707;
    public static final int ic_plusone_small_off_client = 2130837708;
    public static final int ic_plusone_standard_off_client = 2130837709;
    public static final int ic_plusone_tall_off_client = 2130837710;
    public static final int ic_social_share = 2130837711;
    /**
     * From here to the end, the 27 remaining entries run from 2130837712 to 2130837738 in
     * declaration order. The last declared field, tabs_pattern_diagonal, is therefore not the
     * highest value; that belongs to the separator-colour entry in the earlier prefix block.
     */
    public static final int list_focused_stelapps_actionbar = 2130837712;
    public static final int menu_dropdown_panel_stelapps_actionbar = 2130837713;
    public static final int powered_by_google_dark = 2130837714;
    public static final int powered_by_google_light = 2130837715;
    public static final int pressed_background_stelapps_actionbar = 2130837716;
    public static final int progress_bg_stelapps_actionbar = 2130837717;
    /**
     * The four progress_ entries are consecutive, 2130837717 to 2130837720, with the horizontal
     * entry between bg and primary by name order.
     */
    public static final int progress_horizontal_stelapps_actionbar = 2130837718;
    public static final int progress_primary_stelapps_actionbar = 2130837719;
    public static final int progress_secondary_stelapps_actionbar = 2130837720;
    public static final int secondary_icon = 2130837721;
    public static final int selectable_background_stelapps_actionbar = 2130837722;
    /**
     * The four spinner_ab_ state entries take 2130837723 to 2130837726. The spinner_background_ab
     * entry follows at 2130837727, since its name sorts after all of them.
     */
    public static final int spinner_ab_default_stelapps_actionbar = 2130837723;
    public static final int spinner_ab_disabled_stelapps_actionbar = 2130837724;
    public static final int spinner_ab_focused_stelapps_actionbar = 2130837725;
    public static final int spinner_ab_pressed_stelapps_actionbar = 2130837726;
    public static final int spinner_background_ab_stelapps_actionbar = 2130837727;
    /**
     * The two splash entries are adjacent, at 2130837728 and 2130837729; the _logo_ name sorts
     * before the plain one and so gets the lower number.
     */
    public static final int splash_logo_stelapps = 2130837728;
    public static final int splash_stelapps = 2130837729;
    /**
     * The indicator entry at 2130837730 comes before the six tab state entries, 2130837731 to
     * 2130837736. Those cover selected and unselected, each in focused, pressed and plain form,
     * with the plain form numbered last in each group of three.
     */
    public static final int tab_indicator_ab_stelapps_actionbar = 2130837730;
    public static final int tab_selected_focused_stelapps_actionbar = 2130837731;
    public static final int tab_selected_pressed_stelapps_actionbar = 2130837732;
    public static final int tab_selected_stelapps_actionbar = 2130837733;
    public static final int tab_unselected_focused_stelapps_actionbar = 2130837734;
    public static final int tab_unselected_pressed_stelapps_actionbar = 2130837735;
    public static final int tab_unselected_stelapps_actionbar = 2130837736;
    public static final int tabs_pattern = 2130837737;
    public static final int tabs_pattern_diagonal = 2130837738;
}
