package me.yokeyword.fragmentation;

public final class R {
    public static final class anim {
        public static final int h_fragment_enter;
        public static final int h_fragment_exit;
        public static final int h_fragment_pop_enter;
        public static final int h_fragment_pop_exit;
        public static final int no_anim;
        public static final int pop_exit_no_anim = 2130771998;
        public static final int v_fragment_enter;
        public static final int v_fragment_exit;
        public static final int v_fragment_pop_enter;
        public static final int v_fragment_pop_exit;

        static {
            h_fragment_enter = 2130771985;
            h_fragment_exit = 2130771986;
            h_fragment_pop_enter = 2130771987;
            h_fragment_pop_exit = 2130771988;
            no_anim = 2130771993;
            v_fragment_enter = 2130772005;
            v_fragment_exit = 2130772006;
            v_fragment_pop_enter = 2130772007;
            v_fragment_pop_exit = 2130772008;
        }
    }

    public static final class drawable {
        public static final int fragmentation_help;
        public static final int fragmentation_ic_expandable;
        public static final int fragmentation_ic_right;
        public static final int fragmentation_ic_stack;

        static {
            fragmentation_help = 2131165295;
            fragmentation_ic_expandable = 2131165296;
            fragmentation_ic_right = 2131165297;
            fragmentation_ic_stack = 2131165298;
        }
    }

    public static final class id {
        public static final int hierarchy;
        public static final int isexpand;

        static {
            hierarchy = 2131230857;
            isexpand = 2131230893;
        }
    }
}
