package com.zaltavik.culturalcalendar;

public final class R {
    private R() {
    }

    public static final class array {
        public static int payment_methods = 0x7f030000;

        private array() {
        }
    }

    public static final class color {
        public static int black = 0x7f060021;
        public static int white = 0x7f060303;

        private color() {
        }
    }

    public static final class dimen {
        public static int fab_margin = 0x7f070090;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int contri_icon_background = 0x7f080082;
        public static int cultural_calendar_background = 0x7f080083;
        public static int ic_launcher_background = 0x7f080093;
        public static int ic_launcher_foreground = 0x7f080094;
        public static int ic_launchers_background = 0x7f080095;

        private drawable() {
        }
    }

    public static final class id {
        public static int FirstFragment = 0x7f090005;
        public static int SecondFragment = 0x7f09000d;
        public static int action_FirstFragment_to_SecondFragment = 0x7f090035;
        public static int action_SecondFragment_to_FirstFragment = 0x7f090036;
        public static int action_settings = 0x7f090047;
        public static int activateButton = 0x7f09004a;
        public static int altMethodButton = 0x7f090051;
        public static int button_first = 0x7f09006b;
        public static int button_second = 0x7f09006c;
        public static int dateText = 0x7f090093;
        public static int developedByLabel = 0x7f0900a0;
        public static int footer = 0x7f0900ce;
        public static int footerView = 0x7f0900cf;
        public static int hiddenWebView = 0x7f0900dd;
        public static int instructionsText = 0x7f0900ed;
        public static int langToggle = 0x7f0900f5;
        public static int methodGroup = 0x7f09011c;
        public static int mtnOption = 0x7f090126;
        public static int nav_graph = 0x7f090140;
        public static int nav_host_fragment_content_main = 0x7f090142;
        public static int orangeOption = 0x7f090166;
        public static int phoneInput = 0x7f090175;
        public static int talinLink = 0x7f0901d5;
        public static int termsPrefixs = 0x7f0901d6;
        public static int termsText = 0x7f0901d7;
        public static int textview_first = 0x7f0901e8;
        public static int textview_second = 0x7f0901e9;
        public static int villageDayText = 0x7f090206;
        public static int villageLabel = 0x7f090207;
        public static int villageSpinner = 0x7f090208;
        public static int webView = 0x7f09020b;
        public static int widget_root = 0x7f09020d;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_activation = 0x7f0c001c;
        public static int activity_main = 0x7f0c001d;
        public static int content_main = 0x7f0c001e;
        public static int dialog_payment_form = 0x7f0c002f;
        public static int footer = 0x7f0c0030;
        public static int fragment_first = 0x7f0c0031;
        public static int fragment_second = 0x7f0c0032;
        public static int widget_layout = 0x7f0c0070;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_main = 0x7f0e0000;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int contri_icon = 0x7f0f0000;
        public static int contri_icon_foreground = 0x7f0f0001;
        public static int contri_icon_round = 0x7f0f0002;
        public static int cultural_calendar = 0x7f0f0003;
        public static int cultural_calendar_foreground = 0x7f0f0004;
        public static int cultural_calendar_round = 0x7f0f0005;
        public static int ic_launcher = 0x7f0f0006;
        public static int ic_launcher_foreground = 0x7f0f0007;
        public static int ic_launcher_round = 0x7f0f0008;
        public static int ic_launchers = 0x7f0f0009;
        public static int ic_launchers_foreground = 0x7f0f000a;
        public static int ic_launchers_round = 0x7f0f000b;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 0x7f100000;

        private navigation() {
        }
    }

    public static final class string {
        public static int action_settings = 0x7f12001b;
        public static int activate_app_title = 0x7f12001c;
        public static int activate_to_use_widget = 0x7f12001d;
        public static int activation_button_text = 0x7f12001e;
        public static int activation_instructions = 0x7f12001f;
        public static int activation_message = 0x7f120020;
        public static int alt_method_button = 0x7f120021;
        public static int app_name = 0x7f120023;
        public static int cancel_button = 0x7f120032;
        public static int complete_all_fields = 0x7f120037;
        public static int config_failed = 0x7f120038;
        public static int config_fallback_used = 0x7f120039;
        public static int config_loaded = 0x7f12003a;
        public static int developed_by = 0x7f12003c;
        public static int first_fragment_label = 0x7f120042;
        public static int language_toggle = 0x7f120046;
        public static int lorem_ipsum = 0x7f120047;
        public static int network_error = 0x7f1200ae;
        public static int next = 0x7f1200af;
        public static int payment_failed = 0x7f1200b5;
        public static int payment_method_mtn = 0x7f1200b6;
        public static int payment_method_orange = 0x7f1200b7;
        public static int payment_request_sent = 0x7f1200b8;
        public static int phone_hint = 0x7f1200b9;
        public static int previous = 0x7f1200ba;
        public static int second_fragment_label = 0x7f1200bf;
        public static int submit_button = 0x7f1200c3;
        public static int talin_digital = 0x7f1200c4;
        public static int terms = 0x7f1200c5;
        public static int terms_link = 0x7f1200c6;
        public static int terms_prefix = 0x7f1200c7;
        public static int terms_prefixs = 0x7f1200c8;
        public static int terms_text = 0x7f1200c9;
        public static int village_label = 0x7f1200ca;
        public static int widget_date_format = 0x7f1200cb;
        public static int widget_date_label = 0x7f1200cc;
        public static int widget_village_day = 0x7f1200cd;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Cambaw = 0x7f130059;
        public static int Theme_Cambaw = 0x7f130222;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f150000;
        public static int cambaw_widget_info = 0x7f150001;
        public static int data_extraction_rules = 0x7f150002;

        private xml() {
        }
    }
}
