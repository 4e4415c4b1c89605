package ru.yandex.money.android;

public final class R {
    private R() {
    }

    public static final class color {
        /**
         * Basic background color.
         */
        public static final int ym_background       = 2131099973;
        /**
         * Color for title text
         */
        public static final int ym_text_color_title = 2131099989;
        /**
         * Dark text color
         */
        public static final int ym_text_color_dark  = 2131099985;
        /**
         * Light text color
         */
        public static final int ym_text_color_light = 2131099986;

        public static final int ym_text_color_placeholder = 2131099988;

        public static final int ym_text_color_pan_fragment = 2131099987;

        /**
         * Color of the primary button
         */
        public static final int ym_button_primary   = 2131099975;
        /**
         * Color of the secondary button
         */
        public static final int ym_button_secondary = 2131099977;

        private color() {
        }
    }

    public static final class dimen {
        /**
         * Horizontal screen margin.
         */
        public static final int ym_screen_border_margin       = 2131165656;
        public static final int ym_card_item_height           = 2131165629;
        public static final int ym_card_item_drawable_padding = 2131165628;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ym_visa               = 2131231562;
        public static final int ym_mc_card            = 2131231559;
        public static final int ym_visa_card          = 2131231563;
        public static final int ym_success_marker     = 2131231561;
        public static final int ym_card_saved         = 2131231528;
        public static final int ym_ae                 = 2131231516;
        public static final int ym_ae_card            = 2131231517;
        public static final int ym_card_process       = 2131231527;
        public static final int ym_success_big        = 2131231560;
        public static final int ym_mc                 = 2131231558;
        public static final int ym_button_primary_background = 2131231521;
        public static final int ym_button_primary     = 2131231520;
        public static final int ym_button_secondary_background = 2131231524;
        public static final int ym_button_secondary   = 2131231523;
        public static final int ym_island_list        = 2131231557;
        public static final int ym_island             = 2131231556;
        public static final int ym_card_active        = 2131231526;
        public static final int ym_button_overflow    = 2131231519;
        public static final int ym_button_disabled    = 2131231518;
        public static final int ym_default_card       = 2131231529;
        public static final int ym_button_primary_pressed = 2131231522;
        public static final int ym_button_secondary_pressed = 2131231525;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ym_description    = 2131297459;
        public static final int ym_delete         = 2131297458;
        public static final int ym_container      = 2131297455;
        public static final int ym_card_container = 2131297452;
        public static final int ym_cancel         = 2131297450;
        public static final int ym_success_marker = 2131297472;
        public static final int ym_pay            = 2131297466;
        public static final int ym_actions        = 2131297449;
        public static final int error_view       = 2131296682;
        public static final int ym_payment_sum    = 2131297469;
        public static final int ym_card           = 2131297451;
        public static final int web_view          = 2131297424;
        public static final int ym_error_title    = 2131297463;
        public static final int ym_csc_hint       = 2131297457;
        public static final int ym_error_message  = 2131297462;
        public static final int ym_pan_fragment   = 2131297465;
        public static final int ym_comment        = 2131297454;
        public static final int ym_payment_name   = 2131297468;
        public static final int ym_error_action   = 2131297461;
        public static final int ym_payment_card_type = 2131297467;
        public static final int ym_error          = 2131297460;
        public static final int ym_save_card      = 2131297470;
        public static final int ym_success        = 2131297471;
        public static final int ym_csc            = 2131297456;

        private id() {
        }
    }

    public static final class layout {
        public static final int ym_web_fragment      = 2131493183;
        public static final int ym_success_fragment  = 2131493177;
        public static final int ym_payment_activity  = 2131493176;
        public static final int ym_cards_footer      = 2131493165;
        public static final int ym_error_fragment    = 2131493169;
        public static final int ym_cards_fragment    = 2131493166;
        public static final int ym_card_item         = 2131493164;
        public static final int ym_csc_fragment      = 2131493167;

        private layout() {
        }
    }

    public static final class menu {
        public static final int ym_card_actions = 2131558402;

        private menu() {
        }
    }

    public static final class string {
        public static final int ym_error_action_try_again        = 2131755827;
        public static final int ym_error_action_try_another_card = 2131755828;
        public static final int ym_error_authorization_reject    = 2131755829;
        public static final int ym_error_payee_not_found         = 2131755837;
        public static final int ym_activity_label                = 2131755797;
        public static final int ym_csc_back                      = 2131755820;
        public static final int ym_csc_four                      = 2131755822;
        public static final int ym_error_oops_title              = 2131755836;
        public static final int ym_success_comment               = 2131755865;
        public static final int ym_error_unknown                 = 2131755841;
        public static final int ym_error_csc_invalid             = 2131755830;
        public static final int ym_cards_payment_name            = 2131755813;
        public static final int ym_cards_payment_sum             = 2131755815;
        public static final int ym_cards_payment_sum_value       = 2131755816;
        public static final int ym_cards_payment_options_available = 2131755814;
        public static final int ym_cards_delete_card             = 2131755811;
        public static final int ym_csc_pay                       = 2131755825;
        public static final int ym_error_payment_refused         = 2131755838;
        public static final int ym_error_something_wrong_title   = 2131755840;
        public static final int ym_cards_pay_another_card        = 2131755812;
        public static final int ym_csc_three                     = 2131755826;
        public static final int ym_success_card_saved_description = 2131755864;
        public static final int ym_error_illegal_param_client_id  = 2131755832;
        public static final int ym_error_illegal_param_csc        = 2131755834;
        public static final int ym_success_thank_you               = 2131755870;
        public static final int ym_error_illegal_param_client_id_title = 2131755833;
        public static final int ym_success_save_card_description  = 2131755867;
        public static final int ym_success_save_card               = 2131755866;
        public static final int ym_success_saving_card             = 2131755868;
        public static final int ym_csc_hint                        = 2131755824;
        public static final int ym_csc_code                        = 2131755821;
        public static final int ym_success_saving_card_description = 2131755869;
        public static final int ym_csc_front                       = 2131755823;

        private string() {
        }
    }

    public static final class style {
        public static final int ym_button_Primary_Large = 2131821392;
        public static final int ym_button             = 2131821390;
        public static final int ym_text_view_Card     = 2131821397;
        public static final int ym_text_view          = 2131821396;
        public static final int ym_button_Secondary   = 2131821393;
        public static final int ym_theme              = 2131821401;
        public static final int ym_card               = 2131821394;
        public static final int ym_text_view_Small    = 2131821399;
        public static final int ym_text_view_Large    = 2131821398;
        public static final int ym_button_Primary     = 2131821391;
        public static final int ym_text_view_Title    = 2131821400;

        private style() {
        }
    }
}
