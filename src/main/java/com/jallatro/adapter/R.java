package com.jallatro.adapter;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int load_more_default_footer_progress_bar = 2131296941;
        public static final int load_more_default_footer_text_view = 2131296942;
    }

    public static final class layout {
        private layout() {
        }

        public static final int load_more_default_footer = 2131493195;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131755074;
        public static final int load_more_click_to_load_more = 2131755321;
        public static final int load_more_error = 2131755322;
        public static final int load_more_loaded_empty = 2131755323;
        public static final int load_more_loaded_no_more = 2131755324;
        public static final int load_more_loading = 2131755325;
    }
}
