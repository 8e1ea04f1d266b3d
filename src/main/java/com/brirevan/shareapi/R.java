package com.brirevan.shareapi;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int bg_common_blur = 2131165280;
        public static final int bt_background_normal = 2131165288;
        public static final int bt_background_pressed = 2131165289;
        public static final int bt_cancel_selector = 2131165290;
        public static final int cancel_btn_bg = 2131165299;
        public static final int chat_friends_ic = 2131165300;
        public static final int ic_share_chat = 2131165332;
        public static final int ic_share_circle = 2131165333;
        public static final int ll_icon_selector = 2131165335;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bt_cancel_share = 2131230806;
        public static final int iv_chat_scene = 2131230905;
        public static final int iv_moment_scene = 2131230906;
        public static final int ll_chat_scene = 2131230917;
        public static final int ll_moment_scene = 2131230918;
        public static final int rl_scene = 2131230989;

        private id() {
        }
    }

    public static final class layout {
        public static final int window_choose_scene_layout = 2131427453;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131623963;
        public static final int cancel_share = 2131623966;
        public static final int chat_scene = 2131623970;
        public static final int moment_scene = 2131623979;
        public static final int please_install_moment = 2131624019;
        public static final int please_install_weichat = 2131624020;

        private string() {
        }
    }
}
