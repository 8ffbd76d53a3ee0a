package com.lantara.clients.migreencabannarbor;

public final class R {
    private R() {
    }

    public static final class bool {
        private bool() {
        }

        public static int has_notification_icon = 2131034117;
    }

    public static final class color {
        private color() {
        }

        public static int client_primary = 2131099703;
        public static int client_primary_darker = 2131099704;
        public static int client_secondary = 2131099705;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_client_logo_large = 2131231179;
        public static int ic_client_logo_small = 2131231180;
        public static int ic_notification = 2131231225;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131623936;
    }

    public static final class string {
        private string() {
        }

        public static int api_key = 2131820658;
        public static int app_name = 2131820660;
        public static int app_package = 2131820661;
        public static int com_crashlytics_android_build_id = 2131820721;
        public static int firebase_database_url = 2131820899;
        public static int gcm_defaultSenderId = 2131820911;
        public static int google_api_key = 2131820917;
        public static int google_app_id = 2131820918;
        public static int google_crash_reporting_api_key = 2131820919;
        public static int project_id = 2131821087;
        public static int url_link_one = 2131821229;
        public static int url_link_two = 2131821230;
        public static int url_privacy = 2131821233;
        public static int url_terms = 2131821235;
    }
}
