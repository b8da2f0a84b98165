/*
 * Groups int resource ids by resource type in nested classes shaped like a generated R class, so
 * code can pass them to Android APIs such as findViewById, getString, getDimension or
 * obtainStyledAttributes. There is no behavior; each value is useful only if it matches the id the
 * packaged resources were built with. Fields set inline are compile-time constants that javac
 * copies into every class that uses them, while fields assigned in the static blocks are read from
 * this class at run time. Changing an inline value therefore takes effect only after every user is
 * recompiled.
 */
package com.veltevia.utils;

/**
 * Resource ids for the web view screen, its toolbar and its menus.
 */
public final class ResourceIds {
    private ResourceIds() {
        // Prevent instantiation of utility class.
    }

    /**
     * Animation resource ids; as plain ints they go to APIs such as AnimationUtils.loadAnimation
     * or Activity.overridePendingTransition, which look up the actual animation.
     */
    public static final class anim {
        private anim() {
            // Prevent instantiation of nested static class.
        }

        public static final int accelerate_cubic = 2130771980;

        public static final int accelerate_quart = 2130771981;

        public static final int accelerate_quint = 2130771982;

        public static final int activity_close_enter = 2130771983;

        public static final int activity_close_exit = 2130771984;

        public static final int activity_open_enter = 2130771985;

        public static final int activity_open_exit = 2130771986;

        public static final int decelerate_cubic = 2130772001;

        public static final int decelerate_quart = 2130772002;

        public static final int decelerate_quint = 2130772003;

        public static final int fade_in_fast = 2130772008;

        public static final int fade_in_medium = 2130772009;

        public static final int fade_out_fast = 2130772010;

        public static final int fade_out_medium = 2130772011;

        public static final int fragment_close_enter = 2130772013;

        public static final int fragment_close_exit = 2130772014;

        public static final int fragment_open_enter = 2130772016;

        public static final int fragment_open_exit = 2130772017;

        public static final int hold = 2130772018;

        /**
         * This field and the other modal and popup fields are blank finals assigned in the static
         * block, so they are not constant expressions. Unlike their inline neighbors, they cannot
         * serve as switch case labels or annotation values.
         */
        public static final int modal_activity_close_enter;

        public static final int modal_activity_close_exit;

        public static final int modal_activity_open_enter;

        public static final int modal_activity_open_exit;

        public static final int none = 2130772052;

        public static final int popup_flyout_hide;

        public static final int popup_flyout_show;

        public static final int slide_down = 2130772061;

        public static final int slide_left_in = 2130772062;

        public static final int slide_right_out = 2130772063;

        public static final int slide_up = 2130772064;

        static {
            // Each blank final must be assigned exactly once in this block or the class fails to
            // compile; the order of these assignments has no effect.
            modal_activity_close_enter = 2130772041;
            modal_activity_close_exit = 2130772042;
            modal_activity_open_enter = 2130772043;
            modal_activity_open_exit = 2130772044;
            popup_flyout_hide = 2130772053;
            popup_flyout_show = 2130772054;
        }
    }

    /**
     * Attribute ids for the shadow layout's custom attributes. The same five values, in this
     * order, form styleable.ShadowLayout, so a change here must be matched there.
     */
    public static final class attr {
        private attr() {
            // Prevent instantiation of nested static class.
        }

        public static final int slCornerRadius = 2130969831;

        public static final int slDx = 2130969832;

        public static final int slDy = 2130969833;

        public static final int slShadowColor = 2130969834;

        public static final int slShadowSize = 2130969835;
    }

    /**
     * Resources.getBoolean with this id returns the value resolved for the current configuration,
     * so the answer can differ between configurations while the id stays the same.
     */
    public static final class bool {
        private bool() {
            // Prevent instantiation of nested static class.
        }

        public static final int is_right_to_left;

        static {
            is_right_to_left = 2131034118;
        }
    }

    /**
     * Color resource ids, not colors: Resources.getColor or Context.getColor turns one into an
     * ARGB int. Passing the id itself where a color is expected gives a wrong color with no error.
     */
    public static final class color {
        private color() {
            // Prevent instantiation of nested static class.
        }

        public static final int finestBlack;

        public static final int finestBlack05 = 2131099841;

        public static final int finestBlack10;

        public static final int finestBlack20 = 2131099843;

        public static final int finestBlack30 = 2131099844;

        public static final int finestBlack40 = 2131099845;

        public static final int finestGray;

        public static final int finestGray10 = 2131099847;

        public static final int finestGray20 = 2131099848;

        public static final int finestSilver;

        public static final int finestWhite;

        public static final int finestWhite10 = 2131099851;

        public static final int finestWhite20 = 2131099852;

        public static final int finestWhite30 = 2131099853;

        static {
            finestBlack = 2131099840;
            finestBlack10 = 2131099842;
            finestGray = 2131099846;
            finestSilver = 2131099849;
            finestWhite = 2131099850;
        }
    }

    /**
     * Dimension ids; Resources.getDimension returns a float in pixels for the current display, and
     * getDimensionPixelSize turns that into an int.
     */
    public static final class dimen {
        public static final int defaultDividerHeight;

        public static final int defaultMenuCornerRadius;

        public static final int defaultMenuDropShadowCornerRadius;

        public static final int defaultMenuDropShadowSize;

        public static final int defaultMenuLayoutMargin;

        public static final int defaultMenuTextPaddingLeft;

        public static final int defaultMenuTextPaddingRight;

        public static final int defaultMenuTextSize;

        public static final int defaultProgressBarHeight;

        public static final int defaultTitleSize;

        public static final int defaultUrlSize;

        /**
         * menusWidth is the only inline constant among the dimens, so it alone is copied into
         * callers at compile time.
         */
        public static final int menusWidth = 2131165957;

        public static final int toolbarHeight;

        private dimen() {
            // Prevent instantiation of nested static class.
        }

        static {
            defaultDividerHeight = 2131165346;
            defaultMenuCornerRadius = 2131165347;
            defaultMenuDropShadowCornerRadius = 2131165348;
            defaultMenuDropShadowSize = 2131165349;
            defaultMenuLayoutMargin = 2131165350;
            defaultMenuTextPaddingLeft = 2131165351;
            defaultMenuTextPaddingRight = 2131165352;
            defaultMenuTextSize = 2131165353;
            defaultProgressBarHeight = 2131165354;
            defaultTitleSize = 2131165355;
            defaultUrlSize = 2131165356;
            toolbarHeight = 2131166195;
        }
    }

    /**
     * Drawable ids for Context.getDrawable or ImageView.setImageResource. Back, close, forward and
     * more each have a separate _vector id with its own value, so code must choose one of the two
     * explicitly.
     */
    public static final class drawable {
        public static final int back;

        public static final int back_vector = 2131230991;

        public static final int close;

        public static final int close_vector = 2131231015;

        public static final int forward;

        public static final int forward_vector = 2131231139;

        public static final int more;

        public static final int more_vector = 2131231245;

        public static final int progress_drawable = 2131231302;

        public static final int selector_dark_theme = 2131231311;

        public static final int selector_dark_theme_holo = 2131231312;

        public static final int selector_light_theme = 2131231313;

        public static final int selector_light_theme_holo = 2131231314;

        private drawable() {
            // Prevent instantiation of nested static class.
        }

        static {
            back = 2131230990;
            close = 2131231014;
            forward = 2131231138;
            more = 2131231244;
        }
    }

    /**
     * View ids for findViewById, which returns null when the id is absent from the hierarchy
     * searched, so each id must be looked up in a view tree that declares it.
     */
    public static final class id {
        public static final int appBar;

        public static final int back;

        /**
         * centerLayout is the only inline constant here, so it is the only id in this class usable
         * as a switch case label.
         */
        public static final int centerLayout = 2131362039;

        public static final int close;

        public static final int coordinatorLayout;

        public static final int divider;

        public static final int forward;

        public static final int gradient;

        public static final int menuBackground;

        public static final int menuCopyLink;

        public static final int menuCopyLinkTv;

        public static final int menuFind;

        public static final int menuFindTv;

        public static final int menuLayout;

        public static final int menuOpenWith;

        public static final int menuOpenWithTv;

        public static final int menuRefresh;

        public static final int menuRefreshTv;

        public static final int menuShareVia;

        public static final int menuShareViaTv;

        public static final int more;

        public static final int progressBar;

        public static final int shadowLayout;

        public static final int swipeRefreshLayout;

        public static final int title;

        public static final int toolbar;

        public static final int toolbarLayout;

        public static final int url;

        public static final int webLayout;

        private id() {
            // Prevent instantiation of nested static class.
        }

        static {
            appBar = 2131361943;
            back = 2131361977;
            close = 2131362060;
            coordinatorLayout = 2131362080;
            divider = 2131362116;
            forward = 2131362233;
            gradient = 2131362248;
            menuBackground = 2131362425;
            menuCopyLink = 2131362426;
            menuCopyLinkTv = 2131362427;
            menuFind = 2131362428;
            menuFindTv = 2131362429;
            menuLayout = 2131362430;
            menuOpenWith = 2131362431;
            menuOpenWithTv = 2131362432;
            menuRefresh = 2131362433;
            menuRefreshTv = 2131362434;
            menuShareVia = 2131362435;
            menuShareViaTv = 2131362436;
            more = 2131362450;
            progressBar = 2131362559;
            shadowLayout = 2131362624;
            swipeRefreshLayout = 2131362679;
            title = 2131362731;
            toolbar = 2131362735;
            toolbarLayout = 2131362736;
            url = 2131362758;
            webLayout = 2131362772;
        }
    }

    /**
     * Layout ids for LayoutInflater.inflate or Activity.setContentView; only finest_web_view is
     * assigned in the static block.
     */
    public static final class layout {
        public static final int finest_web_view;

        public static final int menus = 2131558580;

        public static final int toolbar_content = 2131558659;

        private layout() {
            // Prevent instantiation of nested static class.
        }

        static {
            finest_web_view = 2131558504;
        }
    }

    /**
     * String ids; Context.getString resolves one to text for the current locale, and the int
     * itself is never the text.
     */
    public static final class string {
        public static final int copied_to_clipboard;

        public static final int copy_link;

        public static final int find;

        public static final int open_with;

        public static final int refresh;

        public static final int share_via;

        private string() {
            // Prevent instantiation of nested static class.
        }

        static {
            copied_to_clipboard = 2131951900;
            copy_link = 2131951902;
            find = 2131952054;
            open_with = 2131952277;
            refresh = 2131952350;
            share_via = 2131952404;
        }
    }

    /**
     * Theme ids applied with Activity.setTheme or an activity's manifest entry. setTheme must run
     * before views are inflated, since views already created keep their old styling.
     */
    public static final class style {
        public static final int FinestWebViewTheme = 2132017562;

        public static final int FinestWebViewTheme_Dark;

        public static final int FinestWebViewTheme_Dark_Fullscreen = 2132017564;

        public static final int FinestWebViewTheme_Fullscreen = 2132017565;

        public static final int FinestWebViewTheme_Light;

        public static final int FinestWebViewTheme_Light_Fullscreen = 2132017567;

        private style() {
            // Prevent instantiation of nested static class.
        }

        static {
            FinestWebViewTheme_Dark = 2132017563;
            FinestWebViewTheme_Light = 2132017566;
        }
    }

    /**
     * ShadowLayout is the attribute array passed to obtainStyledAttributes, and each ShadowLayout_
     * constant is an index into the returned TypedArray, so index n must be the position of its
     * attribute in the array. Check: ShadowLayout_slDy is 2, and ShadowLayout[2] is 2130969833,
     * which equals attr.slDy.
     */
    public static final class styleable {
        public static final int[] ShadowLayout;

        public static final int ShadowLayout_slCornerRadius;

        public static final int ShadowLayout_slDx;

        public static final int ShadowLayout_slDy;

        public static final int ShadowLayout_slShadowColor;

        public static final int ShadowLayout_slShadowSize;

        private styleable() {
            // Prevent instantiation of nested static class.
        }

        static {
            ShadowLayout_slCornerRadius = 0x00000000;
            ShadowLayout_slDx = 0x00000001;
            ShadowLayout_slDy = 0x00000002;
            ShadowLayout_slShadowColor = 0x00000003;
            ShadowLayout_slShadowSize = 0x00000004;
            // Element order must stay aligned with the indices 0 to 4 above; adding an attribute
            // means appending its id here and giving it the next index.
            ShadowLayout = new int[]{2130969831, 2130969832, 2130969833, 2130969834, 2130969835};
        }
    }
}
