package com.alnovia.auto.keyserver;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int purple_200 = 2131034690;
        public static final int purple_500 = 2131034691;
        public static final int purple_700 = 2131034692;
        public static final int teal_200 = 2131034706;
        public static final int teal_700 = 2131034707;
        public static final int white = 2131034713;

        private color() {
        }
    }

    public static final class id {
        public static final int btm_key = 2131230818;
        public static final int confirm_key = 2131230849;
        public static final int custom_key = 2131230862;
        public static final int exit_scene = 2131230908;
        public static final int knob = 2131230958;
        public static final int knob_next = 2131230959;
        public static final int knob_previous = 2131230960;
        public static final int left_key = 2131230965;
        public static final int right_key = 2131231076;
        public static final int top_key = 2131231182;
        public static final int trunk_close = 2131231192;
        public static final int trunk_open = 2131231193;
        public static final int voice_key = 2131231210;
        public static final int voice1_key = 2131231208;
        public static final int voice2_key = 2131231209;
        public static final int zdbc_key = 2131231219;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131427356;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131492864;
        public static final int ic_launcher_round = 2131492865;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131623964;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_AutoKeyServer = 2131689998;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131820544;
        public static final int data_extraction_rules = 2131820545;

        private xml() {
        }
    }

}
