/*
 * Holds named int constants for an app's resources, grouped by resource kind into sixteen nested
 * classes in the layout of an Android R class. No code runs here: every field is public static
 * final, and each int field is a compile-time constant that callers copy into their own compiled
 * code. Only the five int[] arrays in styleable are read from this class at run time. The
 * styleable int constants are positions into those arrays, not resource ids. The value ranges of
 * the resource-kind classes do not overlap, so each value here belongs to exactly one nested
 * class.
 */
package com.sylerel.medical.app;

/**
 * Serves only as a namespace: callers write R_2.color.white or R_2.layout.splashscreen_activity,
 * and no instance is ever involved. The int fields are constant variables, so a caller may use
 * them as switch case labels. A changed value reaches such a caller only when that caller is
 * recompiled too. All ids share Java's plain int type. The compiler therefore accepts a layout id
 * where a string id is expected, and such a slip can surface only at run time, if at all.
 */
public final class R_2 {
    /**
     * This private empty constructor keeps R_2 from being instantiated outside itself, and the
     * final modifier stops subclassing. Each of the sixteen nested classes repeats the same
     * pattern with its own private constructor, so nothing in this file is meant to be created
     * with new.
     */
    private R_2() {}

    /**
     * Holds animation resource ids. Most names come in pairs such as leftdown and leftdown_logo,
     * or rightup and rightup_logo. The plain name and its _logo partner are independent ids, so
     * swapping one for the other compiles and simply plays a different animation. Values rise in
     * declaration order from 2130772012 (fadeout) to 2130772060 (rotate_back). The gaps between
     * them, such as the jump of seven from fadeout to leftdown, are only a property of these
     * literals, so callers should use the names rather than arithmetic.
     */
    public static final class anim {
        public static final int fadeout = 2130772012;
        public static final int leftdown = 2130772019;
        public static final int leftdown_logo = 2130772020;
        public static final int leftup = 2130772021;
        public static final int leftup_logo = 2130772022;
        /**
         * The six names starting with logo form a nearly consecutive run from 2130772027 to
         * 2130772032. logolefttext and logolefttext24 differ only by their trailing digits, yet
         * they are separate constants, one apart in value. Nothing here ties either of them to the
         * logo drawables or the imageView_logo view ids in other classes.
         */
        public static final int logobigarrow = 2130772027;
        public static final int logohide = 2130772028;
        public static final int logolefttext = 2130772029;
        public static final int logolefttext24 = 2130772030;
        public static final int logoroundleft = 2130772031;
        public static final int logosmallarrow = 2130772032;
        /**
         * The four right-hand direction ids mirror the four left-hand ones: rightdown and
         * rightdown_logo, rightup and rightup_logo. They run from 2130772055 to 2130772058.
         * Mirroring exists only in the names; no value can be derived from its left-hand
         * counterpart, since leftdown is 2130772019 while rightdown is 2130772055.
         */
        public static final int rightdown = 2130772055;
        public static final int rightdown_logo = 2130772056;
        public static final int rightup = 2130772057;
        public static final int rightup_logo = 2130772058;
        /**
         * rotate and rotate_back are adjacent (2130772059, 2130772060) but independent ids. Code
         * that plays one and later the other has to name each explicitly, because nothing in this
         * class links the two.
         */
        public static final int rotate = 2130772059;
        public static final int rotate_back = 2130772060;

        /**
         * The holder exists only to scope names, so anim's constants could share a simple name
         * with a constant in another nested class without a clash. The private constructor keeps
         * it non-instantiable, like its siblings.
         */
        private anim() {}
    }

    /**
     * Holds ids of array resources. Several names form titles/values pairs: pref_lang_list_titles
     * with pref_lang_list_values, pref_main_page_type_titles with pref_main_page_type_values, and
     * the two pref_themes pairs. The ids say nothing about length or element order. Any code that
     * indexes one array of a pair by a position found in the other relies on both resources
     * matching, and this class cannot check that.
     */
    public static final class array {
        /**
         * auto_sync_interval_values (2130903042) sits one below auto_sync_intervals (2130903043)
         * because the names sort that way. The adjacency is only a property of these literals, so
         * pair the two by name rather than by adding 1 to one of them.
         */
        public static final int auto_sync_interval_values = 2130903042;
        public static final int auto_sync_intervals = 2130903043;
        /**
         * emotions and genders have no titles/values partner in this class. They are independent
         * array ids at 2130903044 and 2130903046.
         */
        public static final int emotions = 2130903044;
        public static final int genders = 2130903046;
        public static final int pref_lang_list_titles = 2130903047;
        public static final int pref_lang_list_values = 2130903048;
        public static final int pref_main_page_type_titles = 2130903049;
        public static final int pref_main_page_type_values = 2130903050;
        /**
         * The two theme-related pairs sit side by side, pref_themes_colors_list_* and
         * pref_themes_list_*, with values from 2130903051 to 2130903054 and titles before values
         * in each pair. All four are distinct, so passing the colors list where the plain theme
         * list is expected compiles without any warning.
         */
        public static final int pref_themes_colors_list_titles = 2130903051;
        public static final int pref_themes_colors_list_values = 2130903052;
        public static final int pref_themes_list_titles = 2130903053;
        public static final int pref_themes_list_values = 2130903054;

        private array() {}
    }

    /**
     * Holds ids of custom attributes. The arc_, circle_ and donut_ families, the three
     * *ProgressStyle ids and textColorNormal/textColorPressed reappear as literal elements of the
     * styleable arrays below. The styleable arrays hold copies of these numbers, not references to
     * these fields. If an attr value here changes, every styleable array listing it must change to
     * match, or lookups through that array will name a different attribute.
     */
    public static final class attr {
        /**
         * arcProgressStyle (2130968691) is element 0 of styleable.Themes, which is why
         * Themes_arcProgressStyle is 0. It sits one below arc_angle, the first ArcProgress
         * element, but is not itself in styleable.ArcProgress.
         */
        public static final int arcProgressStyle = 2130968691;
        /**
         * The fourteen arc_ attributes, arc_angle through arc_unfinished_color, hold consecutive
         * values from 2130968692 to 2130968705. styleable.ArcProgress lists exactly these, in this
         * order. So each ArcProgress position equals the attr value minus 2130968692. For example,
         * arc_max is 2130968696, which gives position 4, the value of ArcProgress_arc_max.
         */
        public static final int arc_angle = 2130968692;
        public static final int arc_bottom_text = 2130968693;
        public static final int arc_bottom_text_size = 2130968694;
        public static final int arc_finished_color = 2130968695;
        public static final int arc_max = 2130968696;
        public static final int arc_progress = 2130968697;
        public static final int arc_stroke_width = 2130968698;
        public static final int arc_suffix_text = 2130968699;
        public static final int arc_suffix_text_font = 2130968700;
        public static final int arc_suffix_text_padding = 2130968701;
        public static final int arc_suffix_text_size = 2130968702;
        public static final int arc_text_color = 2130968703;
        public static final int arc_text_size = 2130968704;
        public static final int arc_unfinished_color = 2130968705;
        /**
         * These attrs appear in none of the five styleable arrays: backgroundfirstprepare,
         * backgroundfirstpreparetoolbox, button_login, cardTitleBackground, colorSideIndex,
         * colorSideIndexPressed, comment_oblako_image, the comments_list_ pair, the login_screen_
         * pair, previewLinkSheetBackgroundColor and the two tab*InDetailColor ids. No styleable
         * position constant exists for them, so any lookup must use the attr id itself.
         */
        public static final int backgroundfirstprepare = 2130968734;
        public static final int backgroundfirstpreparetoolbox = 2130968735;
        public static final int button_login = 2130968813;
        public static final int cardTitleBackground = 2130968822;
        /**
         * circleProgressStyle (2130968875) is element 1 of styleable.Themes. The circle_ family
         * starts two above it, at 2130968877, whereas the arc_ family starts one above
         * arcProgressStyle. So no fixed offset links a style attr to its family, and none should
         * be assumed.
         */
        public static final int circleProgressStyle = 2130968875;
        /**
         * The eight circle_ attributes have consecutive values from 2130968877 to 2130968884,
         * copied in this order into styleable.CircleProgress. For example, circle_text_color is
         * 2130968882, five above circle_finished_color. So CircleProgress_circle_text_color is 5,
         * and CircleProgress[5] holds 2130968882.
         */
        public static final int circle_finished_color = 2130968877;
        public static final int circle_max = 2130968878;
        public static final int circle_prefix_text = 2130968879;
        public static final int circle_progress = 2130968880;
        public static final int circle_suffix_text = 2130968881;
        public static final int circle_text_color = 2130968882;
        public static final int circle_text_size = 2130968883;
        public static final int circle_unfinished_color = 2130968884;
        /**
         * colorSideIndex and colorSideIndexPressed (2130968964, 2130968965) are attribute ids.
         * They are distinct from the color ids color_side_index and color_side_index_pressed, and
         * from the SideIndexView pair textColorNormal and textColorPressed. The three pairs share
         * a theme in their names but have unrelated numbers, so none can replace another.
         */
        public static final int colorSideIndex = 2130968964;
        public static final int colorSideIndexPressed = 2130968965;
        public static final int comment_oblako_image = 2130968981;
        public static final int comments_list_background = 2130968982;
        public static final int comments_list_items = 2130968983;
        /**
         * donutProgressStyle (2130969086) is element 2 of styleable.Themes. It directly precedes
         * donut_background_color (2130969087), the first donut_ attribute, but is not part of
         * styleable.DonutProgress.
         */
        public static final int donutProgressStyle = 2130969086;
        /**
         * The nineteen donut_ attributes hold values from 2130969087 to 2130969105 without gaps,
         * copied in this order into styleable.DonutProgress. A member's position is its value
         * minus 2130969087. For example, donut_show_text is 2130969099, which gives 12, matching
         * DonutProgress_donut_show_text = 0x0000000c.
         */
        public static final int donut_background_color = 2130969087;
        public static final int donut_circle_starting_degree = 2130969088;
        public static final int donut_clockWise = 2130969089;
        public static final int donut_finished_color = 2130969090;
        public static final int donut_finished_stroke_width = 2130969091;
        public static final int donut_inner_bottom_text = 2130969092;
        public static final int donut_inner_bottom_text_color = 2130969093;
        public static final int donut_inner_bottom_text_size = 2130969094;
        public static final int donut_inner_drawable = 2130969095;
        public static final int donut_max = 2130969096;
        public static final int donut_prefix_text = 2130969097;
        public static final int donut_progress = 2130969098;
        public static final int donut_show_text = 2130969099;
        public static final int donut_suffix_text = 2130969100;
        public static final int donut_text = 2130969101;
        public static final int donut_text_color = 2130969102;
        public static final int donut_text_size = 2130969103;
        public static final int donut_unfinished_color = 2130969104;
        public static final int donut_unfinished_stroke_width = 2130969105;
        /**
         * login_screen_background and login_screen_button_color are attribute ids. The color class
         * separately declares login_screen_background_dark and login_screen_background_light.
         * Nothing here links the attribute to either color, so mapping one to the other depends on
         * resources outside this class.
         */
        public static final int login_screen_background = 2130969465;
        public static final int login_screen_button_color = 2130969466;
        public static final int previewLinkSheetBackgroundColor = 2130969724;
        public static final int tabIndicatorInDetailColor = 2130969920;
        public static final int tabSelectedIndicatorInDetailColor = 2130969932;
        /**
         * textColorNormal and textColorPressed (2130969988, 2130969989) are the two elements of
         * styleable.SideIndexView, at positions 0 and 1. They are also the highest values in the
         * attr class.
         */
        public static final int textColorNormal = 2130969988;
        public static final int textColorPressed = 2130969989;

        private attr() {}
    }

    /**
     * Holds color resource ids. Many light/dark variants are separate constants whose names differ
     * only by a suffix or prefix, such as background_color_dark/_light, button_login_dark/_light
     * and card_background_dark/_light. Nothing here links the members of a pair, so choosing one
     * is left to callers. Most of the class is nine md_theme_N blocks of sixty ids each; the
     * comments on those blocks trace their numbering.
     */
    public static final class color {
        public static final int accent = 2131099673;
        public static final int background = 2131099715;
        /**
         * background_color_dark, background_color_light and background_color_lightBlue are three
         * independent ids (2131099716 to 2131099718). A two-way dark/light choice covers only the
         * first two, so the third is reached only by naming it directly.
         */
        public static final int background_color_dark = 2131099716;
        public static final int background_color_light = 2131099717;
        public static final int background_color_lightBlue = 2131099718;
        public static final int backgroundalphabetdark = 2131099723;
        public static final int backgroundalphabetlight = 2131099724;
        public static final int backgroundcontour = 2131099725;
        public static final int black = 2131099726;
        public static final int black_semi_transparent = 2131099727;
        public static final int blacklight = 2131099728;
        /**
         * blue through blue_semi_transparent_pressed form ten consecutive ids, 2131099729 to
         * 2131099738, including a five-step blue_grey scale. The values count up by one per entry,
         * not by the shade number: blue_grey_700 (2131099734) is two above blue_grey_500
         * (2131099732), not 200.
         */
        public static final int blue = 2131099729;
        public static final int blueBackground = 2131099730;
        public static final int blueToolbox = 2131099731;
        public static final int blue_grey_500 = 2131099732;
        public static final int blue_grey_600 = 2131099733;
        public static final int blue_grey_700 = 2131099734;
        public static final int blue_grey_800 = 2131099735;
        public static final int blue_grey_900 = 2131099736;
        public static final int blue_semi_transparent = 2131099737;
        public static final int blue_semi_transparent_pressed = 2131099738;
        public static final int button_login_dark = 2131099749;
        public static final int button_login_light = 2131099750;
        /**
         * card_background_dark here (2131099755) and drawable.card_background_dark (2131231013)
         * share a name but live in different nested classes with different values. Both are plain
         * ints, so passing this color id to a drawable lookup compiles, yet it names a different
         * kind of resource.
         */
        public static final int card_background_dark = 2131099755;
        public static final int card_background_light = 2131099756;
        public static final int card_background_shadow_dark = 2131099757;
        public static final int card_background_shadow_light = 2131099758;
        /**
         * color_side_index and color_side_index_pressed, together with dark_color_side_index and
         * dark_color_side_index_pressed further down (2131099783, 2131099784), give four ids
         * covering two states in two modes. The dark ones use a dark_ prefix rather than the _dark
         * suffix seen in names like card_background_dark. So a name formed by appending _dark
         * matches no constant in this group.
         */
        public static final int color_side_index = 2131099764;
        public static final int color_side_index_pressed = 2131099765;
        public static final int comment_button = 2131099766;
        public static final int comment_button_false = 2131099767;
        /**
         * The four comments_list_ colors are ordered by name, not by mode, so dark and light
         * partners are not adjacent. comments_list_dark is 2131099768, comments_list_light is
         * 2131099771, and the two _items_ variants sit between them.
         */
        public static final int comments_list_dark = 2131099768;
        public static final int comments_list_items_dark = 2131099769;
        public static final int comments_list_items_light = 2131099770;
        public static final int comments_list_light = 2131099771;
        public static final int dark_color_side_index = 2131099783;
        public static final int dark_color_side_index_pressed = 2131099784;
        public static final int detail_appbar_textbackground = 2131099823;
        public static final int details_preview_line = 2131099824;
        public static final int drawer_icon_tint_selector = 2131099829;
        public static final int foundation_gray = 2131099856;
        public static final int gray = 2131099857;
        public static final int half_black = 2131099858;
        public static final int lead_text_color = 2131099861;
        public static final int light_gray = 2131099862;
        public static final int login_screen_background_dark = 2131099863;
        public static final int login_screen_background_light = 2131099864;
        /**
         * md_indigo_100 (2131100463) is a lone color immediately before the theme blocks. It
         * shares their md_ prefix but not their md_theme_N_mode_role pattern, so it belongs to no
         * theme's sixty-id run.
         */
        public static final int md_indigo_100 = 2131100463;
        /**
         * This is the first of nine theme blocks. Each block holds thirty dark role ids followed
         * by thirty light role ids, in the same alphabetical role order: background at position 0
         * through tertiaryContainer at position 29. For theme 0 the dark half spans 2131100464 to
         * 2131100493. primary is position 19, so md_theme_0_dark_primary = 2131100464 + 19 =
         * 2131100483.
         */
        public static final int md_theme_0_dark_background = 2131100464;
        public static final int md_theme_0_dark_error = 2131100465;
        public static final int md_theme_0_dark_errorContainer = 2131100466;
        public static final int md_theme_0_dark_inverseOnSurface = 2131100467;
        public static final int md_theme_0_dark_inversePrimary = 2131100468;
        public static final int md_theme_0_dark_inverseSurface = 2131100469;
        public static final int md_theme_0_dark_onBackground = 2131100470;
        public static final int md_theme_0_dark_onError = 2131100471;
        public static final int md_theme_0_dark_onErrorContainer = 2131100472;
        public static final int md_theme_0_dark_onPrimary = 2131100473;
        public static final int md_theme_0_dark_onPrimaryContainer = 2131100474;
        public static final int md_theme_0_dark_onSecondary = 2131100475;
        public static final int md_theme_0_dark_onSecondaryContainer = 2131100476;
        public static final int md_theme_0_dark_onSurface = 2131100477;
        public static final int md_theme_0_dark_onSurfaceVariant = 2131100478;
        public static final int md_theme_0_dark_onTertiary = 2131100479;
        public static final int md_theme_0_dark_onTertiaryContainer = 2131100480;
        public static final int md_theme_0_dark_outline = 2131100481;
        public static final int md_theme_0_dark_outlineVariant = 2131100482;
        public static final int md_theme_0_dark_primary = 2131100483;
        public static final int md_theme_0_dark_primaryContainer = 2131100484;
        public static final int md_theme_0_dark_scrim = 2131100485;
        public static final int md_theme_0_dark_secondary = 2131100486;
        public static final int md_theme_0_dark_secondaryContainer = 2131100487;
        public static final int md_theme_0_dark_shadow = 2131100488;
        public static final int md_theme_0_dark_surface = 2131100489;
        public static final int md_theme_0_dark_surfaceTint = 2131100490;
        public static final int md_theme_0_dark_surfaceVariant = 2131100491;
        public static final int md_theme_0_dark_tertiary = 2131100492;
        public static final int md_theme_0_dark_tertiaryContainer = 2131100493;
        /**
         * In the light half of theme 0, each id is its dark counterpart plus 30. For example,
         * md_theme_0_dark_onSurface is 2131100477 and md_theme_0_light_onSurface is 2131100507.
         * The same offset holds in all nine blocks, but only as a property of these literals, so
         * look roles up by name.
         */
        public static final int md_theme_0_light_background = 2131100494;
        public static final int md_theme_0_light_error = 2131100495;
        public static final int md_theme_0_light_errorContainer = 2131100496;
        public static final int md_theme_0_light_inverseOnSurface = 2131100497;
        public static final int md_theme_0_light_inversePrimary = 2131100498;
        public static final int md_theme_0_light_inverseSurface = 2131100499;
        public static final int md_theme_0_light_onBackground = 2131100500;
        public static final int md_theme_0_light_onError = 2131100501;
        public static final int md_theme_0_light_onErrorContainer = 2131100502;
        public static final int md_theme_0_light_onPrimary = 2131100503;
        public static final int md_theme_0_light_onPrimaryContainer = 2131100504;
        public static final int md_theme_0_light_onSecondary = 2131100505;
        public static final int md_theme_0_light_onSecondaryContainer = 2131100506;
        public static final int md_theme_0_light_onSurface = 2131100507;
        public static final int md_theme_0_light_onSurfaceVariant = 2131100508;
        public static final int md_theme_0_light_onTertiary = 2131100509;
        public static final int md_theme_0_light_onTertiaryContainer = 2131100510;
        public static final int md_theme_0_light_outline = 2131100511;
        public static final int md_theme_0_light_outlineVariant = 2131100512;
        public static final int md_theme_0_light_primary = 2131100513;
        public static final int md_theme_0_light_primaryContainer = 2131100514;
        public static final int md_theme_0_light_scrim = 2131100515;
        public static final int md_theme_0_light_secondary = 2131100516;
        public static final int md_theme_0_light_secondaryContainer = 2131100517;
        public static final int md_theme_0_light_shadow = 2131100518;
        public static final int md_theme_0_light_surface = 2131100519;
        public static final int md_theme_0_light_surfaceTint = 2131100520;
        public static final int md_theme_0_light_surfaceVariant = 2131100521;
        public static final int md_theme_0_light_tertiary = 2131100522;
        public static final int md_theme_0_light_tertiaryContainer = 2131100523;
        /**
         * Theme 1 starts 60 above theme 0. In general, md_theme_N_dark_background = 2131100464 +
         * 60·N, and a role at position p adds p, plus 30 more for the light half. For example,
         * md_theme_1_dark_outline (position 17) is 2131100464 + 60 + 17 = 2131100541.
         */
        public static final int md_theme_1_dark_background = 2131100524;
        public static final int md_theme_1_dark_error = 2131100525;
        public static final int md_theme_1_dark_errorContainer = 2131100526;
        public static final int md_theme_1_dark_inverseOnSurface = 2131100527;
        public static final int md_theme_1_dark_inversePrimary = 2131100528;
        public static final int md_theme_1_dark_inverseSurface = 2131100529;
        public static final int md_theme_1_dark_onBackground = 2131100530;
        public static final int md_theme_1_dark_onError = 2131100531;
        public static final int md_theme_1_dark_onErrorContainer = 2131100532;
        public static final int md_theme_1_dark_onPrimary = 2131100533;
        public static final int md_theme_1_dark_onPrimaryContainer = 2131100534;
        public static final int md_theme_1_dark_onSecondary = 2131100535;
        public static final int md_theme_1_dark_onSecondaryContainer = 2131100536;
        public static final int md_theme_1_dark_onSurface = 2131100537;
        public static final int md_theme_1_dark_onSurfaceVariant = 2131100538;
        public static final int md_theme_1_dark_onTertiary = 2131100539;
        public static final int md_theme_1_dark_onTertiaryContainer = 2131100540;
        public static final int md_theme_1_dark_outline = 2131100541;
        public static final int md_theme_1_dark_outlineVariant = 2131100542;
        public static final int md_theme_1_dark_primary = 2131100543;
        public static final int md_theme_1_dark_primaryContainer = 2131100544;
        public static final int md_theme_1_dark_scrim = 2131100545;
        public static final int md_theme_1_dark_secondary = 2131100546;
        public static final int md_theme_1_dark_secondaryContainer = 2131100547;
        public static final int md_theme_1_dark_shadow = 2131100548;
        public static final int md_theme_1_dark_surface = 2131100549;
        public static final int md_theme_1_dark_surfaceTint = 2131100550;
        public static final int md_theme_1_dark_surfaceVariant = 2131100551;
        public static final int md_theme_1_dark_tertiary = 2131100552;
        public static final int md_theme_1_dark_tertiaryContainer = 2131100553;
        /**
         * A light-half example for theme 1: md_theme_1_light_scrim = 2131100464 + 60 + 30 + 21 =
         * 2131100575, matching the declared value. scrim is position 21, between primaryContainer
         * (20) and secondary (22).
         */
        public static final int md_theme_1_light_background = 2131100554;
        public static final int md_theme_1_light_error = 2131100555;
        public static final int md_theme_1_light_errorContainer = 2131100556;
        public static final int md_theme_1_light_inverseOnSurface = 2131100557;
        public static final int md_theme_1_light_inversePrimary = 2131100558;
        public static final int md_theme_1_light_inverseSurface = 2131100559;
        public static final int md_theme_1_light_onBackground = 2131100560;
        public static final int md_theme_1_light_onError = 2131100561;
        public static final int md_theme_1_light_onErrorContainer = 2131100562;
        public static final int md_theme_1_light_onPrimary = 2131100563;
        public static final int md_theme_1_light_onPrimaryContainer = 2131100564;
        public static final int md_theme_1_light_onSecondary = 2131100565;
        public static final int md_theme_1_light_onSecondaryContainer = 2131100566;
        public static final int md_theme_1_light_onSurface = 2131100567;
        public static final int md_theme_1_light_onSurfaceVariant = 2131100568;
        public static final int md_theme_1_light_onTertiary = 2131100569;
        public static final int md_theme_1_light_onTertiaryContainer = 2131100570;
        public static final int md_theme_1_light_outline = 2131100571;
        public static final int md_theme_1_light_outlineVariant = 2131100572;
        public static final int md_theme_1_light_primary = 2131100573;
        public static final int md_theme_1_light_primaryContainer = 2131100574;
        public static final int md_theme_1_light_scrim = 2131100575;
        public static final int md_theme_1_light_secondary = 2131100576;
        public static final int md_theme_1_light_secondaryContainer = 2131100577;
        public static final int md_theme_1_light_shadow = 2131100578;
        public static final int md_theme_1_light_surface = 2131100579;
        public static final int md_theme_1_light_surfaceTint = 2131100580;
        public static final int md_theme_1_light_surfaceVariant = 2131100581;
        public static final int md_theme_1_light_tertiary = 2131100582;
        public static final int md_theme_1_light_tertiaryContainer = 2131100583;
        /**
         * Theme 2 spans 2131100584 to 2131100643. Its dark surfaceTint, at position 26, is
         * 2131100584 + 26 = 2131100610. surface (25) and surfaceVariant (27) differ from it by
         * one, so a slip between neighbouring roles is caught by no check here.
         */
        public static final int md_theme_2_dark_background = 2131100584;
        public static final int md_theme_2_dark_error = 2131100585;
        public static final int md_theme_2_dark_errorContainer = 2131100586;
        public static final int md_theme_2_dark_inverseOnSurface = 2131100587;
        public static final int md_theme_2_dark_inversePrimary = 2131100588;
        public static final int md_theme_2_dark_inverseSurface = 2131100589;
        public static final int md_theme_2_dark_onBackground = 2131100590;
        public static final int md_theme_2_dark_onError = 2131100591;
        public static final int md_theme_2_dark_onErrorContainer = 2131100592;
        public static final int md_theme_2_dark_onPrimary = 2131100593;
        public static final int md_theme_2_dark_onPrimaryContainer = 2131100594;
        public static final int md_theme_2_dark_onSecondary = 2131100595;
        public static final int md_theme_2_dark_onSecondaryContainer = 2131100596;
        public static final int md_theme_2_dark_onSurface = 2131100597;
        public static final int md_theme_2_dark_onSurfaceVariant = 2131100598;
        public static final int md_theme_2_dark_onTertiary = 2131100599;
        public static final int md_theme_2_dark_onTertiaryContainer = 2131100600;
        public static final int md_theme_2_dark_outline = 2131100601;
        public static final int md_theme_2_dark_outlineVariant = 2131100602;
        public static final int md_theme_2_dark_primary = 2131100603;
        public static final int md_theme_2_dark_primaryContainer = 2131100604;
        public static final int md_theme_2_dark_scrim = 2131100605;
        public static final int md_theme_2_dark_secondary = 2131100606;
        public static final int md_theme_2_dark_secondaryContainer = 2131100607;
        public static final int md_theme_2_dark_shadow = 2131100608;
        public static final int md_theme_2_dark_surface = 2131100609;
        public static final int md_theme_2_dark_surfaceTint = 2131100610;
        public static final int md_theme_2_dark_surfaceVariant = 2131100611;
        public static final int md_theme_2_dark_tertiary = 2131100612;
        public static final int md_theme_2_dark_tertiaryContainer = 2131100613;
        public static final int md_theme_2_light_background = 2131100614;
        public static final int md_theme_2_light_error = 2131100615;
        public static final int md_theme_2_light_errorContainer = 2131100616;
        public static final int md_theme_2_light_inverseOnSurface = 2131100617;
        public static final int md_theme_2_light_inversePrimary = 2131100618;
        public static final int md_theme_2_light_inverseSurface = 2131100619;
        public static final int md_theme_2_light_onBackground = 2131100620;
        public static final int md_theme_2_light_onError = 2131100621;
        public static final int md_theme_2_light_onErrorContainer = 2131100622;
        public static final int md_theme_2_light_onPrimary = 2131100623;
        public static final int md_theme_2_light_onPrimaryContainer = 2131100624;
        public static final int md_theme_2_light_onSecondary = 2131100625;
        public static final int md_theme_2_light_onSecondaryContainer = 2131100626;
        public static final int md_theme_2_light_onSurface = 2131100627;
        public static final int md_theme_2_light_onSurfaceVariant = 2131100628;
        public static final int md_theme_2_light_onTertiary = 2131100629;
        public static final int md_theme_2_light_onTertiaryContainer = 2131100630;
        public static final int md_theme_2_light_outline = 2131100631;
        public static final int md_theme_2_light_outlineVariant = 2131100632;
        public static final int md_theme_2_light_primary = 2131100633;
        public static final int md_theme_2_light_primaryContainer = 2131100634;
        public static final int md_theme_2_light_scrim = 2131100635;
        public static final int md_theme_2_light_secondary = 2131100636;
        public static final int md_theme_2_light_secondaryContainer = 2131100637;
        public static final int md_theme_2_light_shadow = 2131100638;
        public static final int md_theme_2_light_surface = 2131100639;
        public static final int md_theme_2_light_surfaceTint = 2131100640;
        public static final int md_theme_2_light_surfaceVariant = 2131100641;
        public static final int md_theme_2_light_tertiary = 2131100642;
        public static final int md_theme_2_light_tertiaryContainer = 2131100643;
        /**
         * Theme 3's dark half starts at 2131100644 = 2131100464 + 180. Its light error role
         * (position 1) is 2131100644 + 30 + 1 = 2131100675, and light errorContainer follows at
         * 2131100676. Every block repeats this pattern.
         */
        public static final int md_theme_3_dark_background = 2131100644;
        public static final int md_theme_3_dark_error = 2131100645;
        public static final int md_theme_3_dark_errorContainer = 2131100646;
        public static final int md_theme_3_dark_inverseOnSurface = 2131100647;
        public static final int md_theme_3_dark_inversePrimary = 2131100648;
        public static final int md_theme_3_dark_inverseSurface = 2131100649;
        public static final int md_theme_3_dark_onBackground = 2131100650;
        public static final int md_theme_3_dark_onError = 2131100651;
        public static final int md_theme_3_dark_onErrorContainer = 2131100652;
        public static final int md_theme_3_dark_onPrimary = 2131100653;
        public static final int md_theme_3_dark_onPrimaryContainer = 2131100654;
        public static final int md_theme_3_dark_onSecondary = 2131100655;
        public static final int md_theme_3_dark_onSecondaryContainer = 2131100656;
        public static final int md_theme_3_dark_onSurface = 2131100657;
        public static final int md_theme_3_dark_onSurfaceVariant = 2131100658;
        public static final int md_theme_3_dark_onTertiary = 2131100659;
        public static final int md_theme_3_dark_onTertiaryContainer = 2131100660;
        public static final int md_theme_3_dark_outline = 2131100661;
        public static final int md_theme_3_dark_outlineVariant = 2131100662;
        public static final int md_theme_3_dark_primary = 2131100663;
        public static final int md_theme_3_dark_primaryContainer = 2131100664;
        public static final int md_theme_3_dark_scrim = 2131100665;
        public static final int md_theme_3_dark_secondary = 2131100666;
        public static final int md_theme_3_dark_secondaryContainer = 2131100667;
        public static final int md_theme_3_dark_shadow = 2131100668;
        public static final int md_theme_3_dark_surface = 2131100669;
        public static final int md_theme_3_dark_surfaceTint = 2131100670;
        public static final int md_theme_3_dark_surfaceVariant = 2131100671;
        public static final int md_theme_3_dark_tertiary = 2131100672;
        public static final int md_theme_3_dark_tertiaryContainer = 2131100673;
        public static final int md_theme_3_light_background = 2131100674;
        public static final int md_theme_3_light_error = 2131100675;
        public static final int md_theme_3_light_errorContainer = 2131100676;
        public static final int md_theme_3_light_inverseOnSurface = 2131100677;
        public static final int md_theme_3_light_inversePrimary = 2131100678;
        public static final int md_theme_3_light_inverseSurface = 2131100679;
        public static final int md_theme_3_light_onBackground = 2131100680;
        public static final int md_theme_3_light_onError = 2131100681;
        public static final int md_theme_3_light_onErrorContainer = 2131100682;
        public static final int md_theme_3_light_onPrimary = 2131100683;
        public static final int md_theme_3_light_onPrimaryContainer = 2131100684;
        public static final int md_theme_3_light_onSecondary = 2131100685;
        public static final int md_theme_3_light_onSecondaryContainer = 2131100686;
        public static final int md_theme_3_light_onSurface = 2131100687;
        public static final int md_theme_3_light_onSurfaceVariant = 2131100688;
        public static final int md_theme_3_light_onTertiary = 2131100689;
        public static final int md_theme_3_light_onTertiaryContainer = 2131100690;
        public static final int md_theme_3_light_outline = 2131100691;
        public static final int md_theme_3_light_outlineVariant = 2131100692;
        public static final int md_theme_3_light_primary = 2131100693;
        public static final int md_theme_3_light_primaryContainer = 2131100694;
        public static final int md_theme_3_light_scrim = 2131100695;
        public static final int md_theme_3_light_secondary = 2131100696;
        public static final int md_theme_3_light_secondaryContainer = 2131100697;
        public static final int md_theme_3_light_shadow = 2131100698;
        public static final int md_theme_3_light_surface = 2131100699;
        public static final int md_theme_3_light_surfaceTint = 2131100700;
        public static final int md_theme_3_light_surfaceVariant = 2131100701;
        public static final int md_theme_3_light_tertiary = 2131100702;
        public static final int md_theme_3_light_tertiaryContainer = 2131100703;
        /**
         * Theme 4 occupies 2131100704 to 2131100763. The inverse roles sit at positions 3 to 5
         * (inverseOnSurface, inversePrimary, inverseSurface). So md_theme_4_dark_inversePrimary =
         * 2131100704 + 4 = 2131100708.
         */
        public static final int md_theme_4_dark_background = 2131100704;
        public static final int md_theme_4_dark_error = 2131100705;
        public static final int md_theme_4_dark_errorContainer = 2131100706;
        public static final int md_theme_4_dark_inverseOnSurface = 2131100707;
        public static final int md_theme_4_dark_inversePrimary = 2131100708;
        public static final int md_theme_4_dark_inverseSurface = 2131100709;
        public static final int md_theme_4_dark_onBackground = 2131100710;
        public static final int md_theme_4_dark_onError = 2131100711;
        public static final int md_theme_4_dark_onErrorContainer = 2131100712;
        public static final int md_theme_4_dark_onPrimary = 2131100713;
        public static final int md_theme_4_dark_onPrimaryContainer = 2131100714;
        public static final int md_theme_4_dark_onSecondary = 2131100715;
        public static final int md_theme_4_dark_onSecondaryContainer = 2131100716;
        public static final int md_theme_4_dark_onSurface = 2131100717;
        public static final int md_theme_4_dark_onSurfaceVariant = 2131100718;
        public static final int md_theme_4_dark_onTertiary = 2131100719;
        public static final int md_theme_4_dark_onTertiaryContainer = 2131100720;
        public static final int md_theme_4_dark_outline = 2131100721;
        public static final int md_theme_4_dark_outlineVariant = 2131100722;
        public static final int md_theme_4_dark_primary = 2131100723;
        public static final int md_theme_4_dark_primaryContainer = 2131100724;
        public static final int md_theme_4_dark_scrim = 2131100725;
        public static final int md_theme_4_dark_secondary = 2131100726;
        public static final int md_theme_4_dark_secondaryContainer = 2131100727;
        public static final int md_theme_4_dark_shadow = 2131100728;
        public static final int md_theme_4_dark_surface = 2131100729;
        public static final int md_theme_4_dark_surfaceTint = 2131100730;
        public static final int md_theme_4_dark_surfaceVariant = 2131100731;
        public static final int md_theme_4_dark_tertiary = 2131100732;
        public static final int md_theme_4_dark_tertiaryContainer = 2131100733;
        public static final int md_theme_4_light_background = 2131100734;
        public static final int md_theme_4_light_error = 2131100735;
        public static final int md_theme_4_light_errorContainer = 2131100736;
        public static final int md_theme_4_light_inverseOnSurface = 2131100737;
        public static final int md_theme_4_light_inversePrimary = 2131100738;
        public static final int md_theme_4_light_inverseSurface = 2131100739;
        public static final int md_theme_4_light_onBackground = 2131100740;
        public static final int md_theme_4_light_onError = 2131100741;
        public static final int md_theme_4_light_onErrorContainer = 2131100742;
        public static final int md_theme_4_light_onPrimary = 2131100743;
        public static final int md_theme_4_light_onPrimaryContainer = 2131100744;
        public static final int md_theme_4_light_onSecondary = 2131100745;
        public static final int md_theme_4_light_onSecondaryContainer = 2131100746;
        public static final int md_theme_4_light_onSurface = 2131100747;
        public static final int md_theme_4_light_onSurfaceVariant = 2131100748;
        public static final int md_theme_4_light_onTertiary = 2131100749;
        public static final int md_theme_4_light_onTertiaryContainer = 2131100750;
        public static final int md_theme_4_light_outline = 2131100751;
        public static final int md_theme_4_light_outlineVariant = 2131100752;
        public static final int md_theme_4_light_primary = 2131100753;
        public static final int md_theme_4_light_primaryContainer = 2131100754;
        public static final int md_theme_4_light_scrim = 2131100755;
        public static final int md_theme_4_light_secondary = 2131100756;
        public static final int md_theme_4_light_secondaryContainer = 2131100757;
        public static final int md_theme_4_light_shadow = 2131100758;
        public static final int md_theme_4_light_surface = 2131100759;
        public static final int md_theme_4_light_surfaceTint = 2131100760;
        public static final int md_theme_4_light_surfaceVariant = 2131100761;
        public static final int md_theme_4_light_tertiary = 2131100762;
        public static final int md_theme_4_light_tertiaryContainer = 2131100763;
        /**
         * Theme 5's dark half begins at 2131100764. As a check of the formula,
         * md_theme_5_light_primary = 2131100464 + 300 + 30 + 19 = 2131100813, the value declared
         * for it.
         */
        public static final int md_theme_5_dark_background = 2131100764;
        public static final int md_theme_5_dark_error = 2131100765;
        public static final int md_theme_5_dark_errorContainer = 2131100766;
        public static final int md_theme_5_dark_inverseOnSurface = 2131100767;
        public static final int md_theme_5_dark_inversePrimary = 2131100768;
        public static final int md_theme_5_dark_inverseSurface = 2131100769;
        public static final int md_theme_5_dark_onBackground = 2131100770;
        public static final int md_theme_5_dark_onError = 2131100771;
        public static final int md_theme_5_dark_onErrorContainer = 2131100772;
        public static final int md_theme_5_dark_onPrimary = 2131100773;
        public static final int md_theme_5_dark_onPrimaryContainer = 2131100774;
        public static final int md_theme_5_dark_onSecondary = 2131100775;
        public static final int md_theme_5_dark_onSecondaryContainer = 2131100776;
        public static final int md_theme_5_dark_onSurface = 2131100777;
        public static final int md_theme_5_dark_onSurfaceVariant = 2131100778;
        public static final int md_theme_5_dark_onTertiary = 2131100779;
        public static final int md_theme_5_dark_onTertiaryContainer = 2131100780;
        public static final int md_theme_5_dark_outline = 2131100781;
        public static final int md_theme_5_dark_outlineVariant = 2131100782;
        public static final int md_theme_5_dark_primary = 2131100783;
        public static final int md_theme_5_dark_primaryContainer = 2131100784;
        public static final int md_theme_5_dark_scrim = 2131100785;
        public static final int md_theme_5_dark_secondary = 2131100786;
        public static final int md_theme_5_dark_secondaryContainer = 2131100787;
        public static final int md_theme_5_dark_shadow = 2131100788;
        public static final int md_theme_5_dark_surface = 2131100789;
        public static final int md_theme_5_dark_surfaceTint = 2131100790;
        public static final int md_theme_5_dark_surfaceVariant = 2131100791;
        public static final int md_theme_5_dark_tertiary = 2131100792;
        public static final int md_theme_5_dark_tertiaryContainer = 2131100793;
        public static final int md_theme_5_light_background = 2131100794;
        public static final int md_theme_5_light_error = 2131100795;
        public static final int md_theme_5_light_errorContainer = 2131100796;
        public static final int md_theme_5_light_inverseOnSurface = 2131100797;
        public static final int md_theme_5_light_inversePrimary = 2131100798;
        public static final int md_theme_5_light_inverseSurface = 2131100799;
        public static final int md_theme_5_light_onBackground = 2131100800;
        public static final int md_theme_5_light_onError = 2131100801;
        public static final int md_theme_5_light_onErrorContainer = 2131100802;
        public static final int md_theme_5_light_onPrimary = 2131100803;
        public static final int md_theme_5_light_onPrimaryContainer = 2131100804;
        public static final int md_theme_5_light_onSecondary = 2131100805;
        public static final int md_theme_5_light_onSecondaryContainer = 2131100806;
        public static final int md_theme_5_light_onSurface = 2131100807;
        public static final int md_theme_5_light_onSurfaceVariant = 2131100808;
        public static final int md_theme_5_light_onTertiary = 2131100809;
        public static final int md_theme_5_light_onTertiaryContainer = 2131100810;
        public static final int md_theme_5_light_outline = 2131100811;
        public static final int md_theme_5_light_outlineVariant = 2131100812;
        public static final int md_theme_5_light_primary = 2131100813;
        public static final int md_theme_5_light_primaryContainer = 2131100814;
        public static final int md_theme_5_light_scrim = 2131100815;
        public static final int md_theme_5_light_secondary = 2131100816;
        public static final int md_theme_5_light_secondaryContainer = 2131100817;
        public static final int md_theme_5_light_shadow = 2131100818;
        public static final int md_theme_5_light_surface = 2131100819;
        public static final int md_theme_5_light_surfaceTint = 2131100820;
        public static final int md_theme_5_light_surfaceVariant = 2131100821;
        public static final int md_theme_5_light_tertiary = 2131100822;
        public static final int md_theme_5_light_tertiaryContainer = 2131100823;
        /**
         * Theme 6 spans 2131100824 to 2131100883. The on-roles, onBackground (6) through
         * onTertiaryContainer (16), form one contiguous run of eleven. For example,
         * md_theme_6_dark_onSecondary = 2131100824 + 11 = 2131100835.
         */
        public static final int md_theme_6_dark_background = 2131100824;
        public static final int md_theme_6_dark_error = 2131100825;
        public static final int md_theme_6_dark_errorContainer = 2131100826;
        public static final int md_theme_6_dark_inverseOnSurface = 2131100827;
        public static final int md_theme_6_dark_inversePrimary = 2131100828;
        public static final int md_theme_6_dark_inverseSurface = 2131100829;
        public static final int md_theme_6_dark_onBackground = 2131100830;
        public static final int md_theme_6_dark_onError = 2131100831;
        public static final int md_theme_6_dark_onErrorContainer = 2131100832;
        public static final int md_theme_6_dark_onPrimary = 2131100833;
        public static final int md_theme_6_dark_onPrimaryContainer = 2131100834;
        public static final int md_theme_6_dark_onSecondary = 2131100835;
        public static final int md_theme_6_dark_onSecondaryContainer = 2131100836;
        public static final int md_theme_6_dark_onSurface = 2131100837;
        public static final int md_theme_6_dark_onSurfaceVariant = 2131100838;
        public static final int md_theme_6_dark_onTertiary = 2131100839;
        public static final int md_theme_6_dark_onTertiaryContainer = 2131100840;
        public static final int md_theme_6_dark_outline = 2131100841;
        public static final int md_theme_6_dark_outlineVariant = 2131100842;
        public static final int md_theme_6_dark_primary = 2131100843;
        public static final int md_theme_6_dark_primaryContainer = 2131100844;
        public static final int md_theme_6_dark_scrim = 2131100845;
        public static final int md_theme_6_dark_secondary = 2131100846;
        public static final int md_theme_6_dark_secondaryContainer = 2131100847;
        public static final int md_theme_6_dark_shadow = 2131100848;
        public static final int md_theme_6_dark_surface = 2131100849;
        public static final int md_theme_6_dark_surfaceTint = 2131100850;
        public static final int md_theme_6_dark_surfaceVariant = 2131100851;
        public static final int md_theme_6_dark_tertiary = 2131100852;
        public static final int md_theme_6_dark_tertiaryContainer = 2131100853;
        public static final int md_theme_6_light_background = 2131100854;
        public static final int md_theme_6_light_error = 2131100855;
        public static final int md_theme_6_light_errorContainer = 2131100856;
        public static final int md_theme_6_light_inverseOnSurface = 2131100857;
        public static final int md_theme_6_light_inversePrimary = 2131100858;
        public static final int md_theme_6_light_inverseSurface = 2131100859;
        public static final int md_theme_6_light_onBackground = 2131100860;
        public static final int md_theme_6_light_onError = 2131100861;
        public static final int md_theme_6_light_onErrorContainer = 2131100862;
        public static final int md_theme_6_light_onPrimary = 2131100863;
        public static final int md_theme_6_light_onPrimaryContainer = 2131100864;
        public static final int md_theme_6_light_onSecondary = 2131100865;
        public static final int md_theme_6_light_onSecondaryContainer = 2131100866;
        public static final int md_theme_6_light_onSurface = 2131100867;
        public static final int md_theme_6_light_onSurfaceVariant = 2131100868;
        public static final int md_theme_6_light_onTertiary = 2131100869;
        public static final int md_theme_6_light_onTertiaryContainer = 2131100870;
        public static final int md_theme_6_light_outline = 2131100871;
        public static final int md_theme_6_light_outlineVariant = 2131100872;
        public static final int md_theme_6_light_primary = 2131100873;
        public static final int md_theme_6_light_primaryContainer = 2131100874;
        public static final int md_theme_6_light_scrim = 2131100875;
        public static final int md_theme_6_light_secondary = 2131100876;
        public static final int md_theme_6_light_secondaryContainer = 2131100877;
        public static final int md_theme_6_light_shadow = 2131100878;
        public static final int md_theme_6_light_surface = 2131100879;
        public static final int md_theme_6_light_surfaceTint = 2131100880;
        public static final int md_theme_6_light_surfaceVariant = 2131100881;
        public static final int md_theme_6_light_tertiary = 2131100882;
        public static final int md_theme_6_light_tertiaryContainer = 2131100883;
        /**
         * Theme 7 spans 2131100884 to 2131100943. Its light outlineVariant, at position 18, is
         * 2131100884 + 30 + 18 = 2131100932.
         */
        public static final int md_theme_7_dark_background = 2131100884;
        public static final int md_theme_7_dark_error = 2131100885;
        public static final int md_theme_7_dark_errorContainer = 2131100886;
        public static final int md_theme_7_dark_inverseOnSurface = 2131100887;
        public static final int md_theme_7_dark_inversePrimary = 2131100888;
        public static final int md_theme_7_dark_inverseSurface = 2131100889;
        public static final int md_theme_7_dark_onBackground = 2131100890;
        public static final int md_theme_7_dark_onError = 2131100891;
        public static final int md_theme_7_dark_onErrorContainer = 2131100892;
        public static final int md_theme_7_dark_onPrimary = 2131100893;
        public static final int md_theme_7_dark_onPrimaryContainer = 2131100894;
        public static final int md_theme_7_dark_onSecondary = 2131100895;
        public static final int md_theme_7_dark_onSecondaryContainer = 2131100896;
        public static final int md_theme_7_dark_onSurface = 2131100897;
        public static final int md_theme_7_dark_onSurfaceVariant = 2131100898;
        public static final int md_theme_7_dark_onTertiary = 2131100899;
        public static final int md_theme_7_dark_onTertiaryContainer = 2131100900;
        public static final int md_theme_7_dark_outline = 2131100901;
        public static final int md_theme_7_dark_outlineVariant = 2131100902;
        public static final int md_theme_7_dark_primary = 2131100903;
        public static final int md_theme_7_dark_primaryContainer = 2131100904;
        public static final int md_theme_7_dark_scrim = 2131100905;
        public static final int md_theme_7_dark_secondary = 2131100906;
        public static final int md_theme_7_dark_secondaryContainer = 2131100907;
        public static final int md_theme_7_dark_shadow = 2131100908;
        public static final int md_theme_7_dark_surface = 2131100909;
        public static final int md_theme_7_dark_surfaceTint = 2131100910;
        public static final int md_theme_7_dark_surfaceVariant = 2131100911;
        public static final int md_theme_7_dark_tertiary = 2131100912;
        public static final int md_theme_7_dark_tertiaryContainer = 2131100913;
        public static final int md_theme_7_light_background = 2131100914;
        public static final int md_theme_7_light_error = 2131100915;
        public static final int md_theme_7_light_errorContainer = 2131100916;
        public static final int md_theme_7_light_inverseOnSurface = 2131100917;
        public static final int md_theme_7_light_inversePrimary = 2131100918;
        public static final int md_theme_7_light_inverseSurface = 2131100919;
        public static final int md_theme_7_light_onBackground = 2131100920;
        public static final int md_theme_7_light_onError = 2131100921;
        public static final int md_theme_7_light_onErrorContainer = 2131100922;
        public static final int md_theme_7_light_onPrimary = 2131100923;
        public static final int md_theme_7_light_onPrimaryContainer = 2131100924;
        public static final int md_theme_7_light_onSecondary = 2131100925;
        public static final int md_theme_7_light_onSecondaryContainer = 2131100926;
        public static final int md_theme_7_light_onSurface = 2131100927;
        public static final int md_theme_7_light_onSurfaceVariant = 2131100928;
        public static final int md_theme_7_light_onTertiary = 2131100929;
        public static final int md_theme_7_light_onTertiaryContainer = 2131100930;
        public static final int md_theme_7_light_outline = 2131100931;
        public static final int md_theme_7_light_outlineVariant = 2131100932;
        public static final int md_theme_7_light_primary = 2131100933;
        public static final int md_theme_7_light_primaryContainer = 2131100934;
        public static final int md_theme_7_light_scrim = 2131100935;
        public static final int md_theme_7_light_secondary = 2131100936;
        public static final int md_theme_7_light_secondaryContainer = 2131100937;
        public static final int md_theme_7_light_shadow = 2131100938;
        public static final int md_theme_7_light_surface = 2131100939;
        public static final int md_theme_7_light_surfaceTint = 2131100940;
        public static final int md_theme_7_light_surfaceVariant = 2131100941;
        public static final int md_theme_7_light_tertiary = 2131100942;
        public static final int md_theme_7_light_tertiaryContainer = 2131100943;
        /**
         * Theme 8 is the last block, from 2131100944 to 2131101003. Its final id,
         * md_theme_8_light_tertiaryContainer, is 2131100464 + 480 + 59 = 2131101003. So the nine
         * blocks fill 540 consecutive values with no gaps between them.
         */
        public static final int md_theme_8_dark_background = 2131100944;
        public static final int md_theme_8_dark_error = 2131100945;
        public static final int md_theme_8_dark_errorContainer = 2131100946;
        public static final int md_theme_8_dark_inverseOnSurface = 2131100947;
        public static final int md_theme_8_dark_inversePrimary = 2131100948;
        public static final int md_theme_8_dark_inverseSurface = 2131100949;
        public static final int md_theme_8_dark_onBackground = 2131100950;
        public static final int md_theme_8_dark_onError = 2131100951;
        public static final int md_theme_8_dark_onErrorContainer = 2131100952;
        public static final int md_theme_8_dark_onPrimary = 2131100953;
        public static final int md_theme_8_dark_onPrimaryContainer = 2131100954;
        public static final int md_theme_8_dark_onSecondary = 2131100955;
        public static final int md_theme_8_dark_onSecondaryContainer = 2131100956;
        public static final int md_theme_8_dark_onSurface = 2131100957;
        public static final int md_theme_8_dark_onSurfaceVariant = 2131100958;
        public static final int md_theme_8_dark_onTertiary = 2131100959;
        public static final int md_theme_8_dark_onTertiaryContainer = 2131100960;
        public static final int md_theme_8_dark_outline = 2131100961;
        public static final int md_theme_8_dark_outlineVariant = 2131100962;
        public static final int md_theme_8_dark_primary = 2131100963;
        public static final int md_theme_8_dark_primaryContainer = 2131100964;
        public static final int md_theme_8_dark_scrim = 2131100965;
        public static final int md_theme_8_dark_secondary = 2131100966;
        public static final int md_theme_8_dark_secondaryContainer = 2131100967;
        public static final int md_theme_8_dark_shadow = 2131100968;
        public static final int md_theme_8_dark_surface = 2131100969;
        public static final int md_theme_8_dark_surfaceTint = 2131100970;
        public static final int md_theme_8_dark_surfaceVariant = 2131100971;
        public static final int md_theme_8_dark_tertiary = 2131100972;
        public static final int md_theme_8_dark_tertiaryContainer = 2131100973;
        public static final int md_theme_8_light_background = 2131100974;
        public static final int md_theme_8_light_error = 2131100975;
        public static final int md_theme_8_light_errorContainer = 2131100976;
        public static final int md_theme_8_light_inverseOnSurface = 2131100977;
        public static final int md_theme_8_light_inversePrimary = 2131100978;
        public static final int md_theme_8_light_inverseSurface = 2131100979;
        public static final int md_theme_8_light_onBackground = 2131100980;
        public static final int md_theme_8_light_onError = 2131100981;
        public static final int md_theme_8_light_onErrorContainer = 2131100982;
        public static final int md_theme_8_light_onPrimary = 2131100983;
        public static final int md_theme_8_light_onPrimaryContainer = 2131100984;
        public static final int md_theme_8_light_onSecondary = 2131100985;
        public static final int md_theme_8_light_onSecondaryContainer = 2131100986;
        public static final int md_theme_8_light_onSurface = 2131100987;
        public static final int md_theme_8_light_onSurfaceVariant = 2131100988;
        public static final int md_theme_8_light_onTertiary = 2131100989;
        public static final int md_theme_8_light_onTertiaryContainer = 2131100990;
        public static final int md_theme_8_light_outline = 2131100991;
        public static final int md_theme_8_light_outlineVariant = 2131100992;
        public static final int md_theme_8_light_primary = 2131100993;
        public static final int md_theme_8_light_primaryContainer = 2131100994;
        public static final int md_theme_8_light_scrim = 2131100995;
        public static final int md_theme_8_light_secondary = 2131100996;
        public static final int md_theme_8_light_secondaryContainer = 2131100997;
        public static final int md_theme_8_light_shadow = 2131100998;
        public static final int md_theme_8_light_surface = 2131100999;
        public static final int md_theme_8_light_surfaceTint = 2131101000;
        public static final int md_theme_8_light_surfaceVariant = 2131101001;
        public static final int md_theme_8_light_tertiary = 2131101002;
        public static final int md_theme_8_light_tertiaryContainer = 2131101003;
        /**
         * pink and pink_pressed pair a resting color with a pressed one under separate ids, as do
         * white and white_pressed, and blue_semi_transparent with its _pressed partner. The
         * pressed member can be reached only by its full name, because nothing in this class maps
         * one to the other.
         */
        public static final int pink = 2131101062;
        public static final int pink_pressed = 2131101063;
        public static final int pressed_styled = 2131101065;
        /**
         * seed and the numbered seed_ ids form their own run starting at 2131101080. Their numeric
         * suffixes resemble the md_theme_N block numbers, but their values are unrelated to those
         * blocks, so refer to each one by name.
         */
        public static final int seed = 2131101080;
        public static final int seed_0 = 2131101081;
        public static final int seed_1 = 2131101082;
        public static final int seed_2 = 2131101083;
        public static final int seed_3 = 2131101084;
        public static final int seed_4 = 2131101085;
        public static final int seed_5 = 2131101086;
        public static final int seed_6 = 2131101087;
        public static final int seed_8 = 2131101088;
        /**
         * tab_color, tab_color_dark, tab_selected_color and tab_selected_color_dark are four
         * independent color ids (2131101095 to 2131101098). The attrs tabIndicatorInDetailColor
         * and tabSelectedIndicatorInDetailColor are attribute ids, not colors, and hold none of
         * these numbers.
         */
        public static final int tab_color = 2131101095;
        public static final int tab_color_dark = 2131101096;
        public static final int tab_selected_color = 2131101097;
        public static final int tab_selected_color_dark = 2131101098;
        /**
         * transparent (2131101101) is followed by white, whiteText and white_pressed (2131101102
         * to 2131101104), the highest values in the class. Each is its own id, so picking a text
         * shade of white means naming whiteText, not white.
         */
        public static final int transparent = 2131101101;
        public static final int white = 2131101102;
        public static final int whiteText = 2131101103;
        public static final int white_pressed = 2131101104;

        private color() {}
    }

    /**
     * Holds dimension resource ids. Some names suggest a fixed step, as in min_ads_height with
     * _plus_5, _plus_25 and _plus_35. The sizes themselves are not in this class, so code should
     * not compute one dimension from another on the strength of the names; each should be read
     * through its own id.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;
        public static final int app_bar_height = 2131165317;
        public static final int appbar_padding_top = 2131165318;
        public static final int bottom_button_bay_margin = 2131165330;
        public static final int buttonSize = 2131165333;
        public static final int fab_margin = 2131165445;
        public static final int g_top_margin = 2131165449;
        /**
         * height_above_ads_layout, height_adclose_button and len_close_ads sit in a row
         * (2131165450 to 2131165464 with gaps). The width partner of height_adclose_button is
         * wigth_adclose_button at the end of the class. These are four unrelated ints, so a width
         * lookup must name that last constant.
         */
        public static final int height_above_ads_layout = 2131165450;
        public static final int height_adclose_button = 2131165451;
        public static final int indexlayoutpadding = 2131165459;
        public static final int item_width = 2131165463;
        public static final int len_close_ads = 2131165464;
        public static final int license_notice_text = 2131165465;
        public static final int license_notice_title = 2131165466;
        public static final int list_titles_margin_right = 2131165467;
        public static final int min_ads_admob_height = 2131165960;
        /**
         * min_ads_height and its three _plus_ variants hold consecutive values from 2131165961 to
         * 2131165964, declared in name order _plus_25, _plus_35, _plus_5. Text order puts 5 last,
         * so the ids' numeric order does not follow the numbers in their names.
         */
        public static final int min_ads_height = 2131165961;
        public static final int min_ads_height_plus_25 = 2131165962;
        public static final int min_ads_height_plus_35 = 2131165963;
        public static final int min_ads_height_plus_5 = 2131165964;
        public static final int premium_bay_top_margin_item = 2131166185;
        /**
         * The four side_index_ dimensions are separate ids from 2131166186 to 2131166189. The attr
         * colorSideIndex, the color color_side_index and the drawable sideindex_rounded_corners
         * use related stems but are different kinds of resource with unrelated numbers.
         */
        public static final int side_index_all_width = 2131166186;
        public static final int side_index_margin_bottom = 2131166187;
        public static final int side_index_margin_right = 2131166188;
        public static final int side_index_width = 2131166189;
        public static final int tab_height = 2131166191;
        public static final int textInList = 2131166192;
        public static final int textInPreviewLink = 2131166193;
        public static final int text_margin = 2131166194;
        public static final int top_list_margin = 2131166204;
        public static final int top_textView_margin = 2131166205;
        public static final int wigth_adclose_button = 2131166206;

        private dimen() {}
    }

    /**
     * Holds drawable resource ids for icons, backgrounds and logos. Many icon names end in a
     * colour and size, such as _black_24dp and _white_24dp. Black and white forms of the same icon
     * (ic_add_black_24dp and ic_add_white_24dp, ic_clear_black_24dp and ic_clear_white_24dp) are
     * independent ids. Code that swaps one for the other must name the other constant.
     */
    public static final class drawable {
        public static final int ad_close_vector = 2131230849;
        public static final int ad_label_icon = 2131230850;
        public static final int appbar_image = 2131230901;
        public static final int award_icon = 2131230989;
        /**
         * banner_premium_0 to banner_premium_3 hold consecutive values from 2131230992 to
         * 2131230995. For these four, the value equals banner_premium_0 plus the suffix, but only
         * because of these literals. Selecting by name, for example through an array of the four
         * constants, does not depend on that.
         */
        public static final int banner_premium_0 = 2131230992;
        public static final int banner_premium_1 = 2131230993;
        public static final int banner_premium_2 = 2131230994;
        public static final int banner_premium_3 = 2131230995;
        /**
         * The five baseline_ drawables (arrow_back, delete, mic, thumb_down, thumb_up) take values
         * from 2131230996 to 2131231000. thumb_down and thumb_up are separate ids, so each state
         * of a thumbs control needs its own constant.
         */
        public static final int baseline_arrow_back_24 = 2131230996;
        public static final int baseline_delete_24 = 2131230997;
        public static final int baseline_mic_24 = 2131230998;
        public static final int baseline_thumb_down_24 = 2131230999;
        public static final int baseline_thumb_up_24 = 2131231000;
        /**
         * btn_star_big_off and btn_star_big_on, like favotites_white and favotites_yellow, are
         * two-state drawable pairs under separate ids. Nothing here encodes the state in the
         * value, so toggling means choosing the other constant.
         */
        public static final int btn_star_big_off = 2131231010;
        public static final int btn_star_big_on = 2131231011;
        public static final int card_background = 2131231012;
        public static final int card_background_dark = 2131231013;
        public static final int dream_journal = 2131231041;
        public static final int error_in_circle = 2131231042;
        public static final int favotites_white = 2131231136;
        public static final int favotites_yellow = 2131231137;
        public static final int gallery_text_gradient = 2131231140;
        public static final int google_play_icon = 2131231141;
        public static final int google_play_icon_filled = 2131231142;
        public static final int history_icon = 2131231145;
        public static final int home_icon = 2131231146;
        public static final int ic_account_circle_black_24dp = 2131231147;
        public static final int ic_action_settings = 2131231148;
        public static final int ic_add_black_24dp = 2131231149;
        public static final int ic_add_white_24dp = 2131231150;
        public static final int ic_baseline_close_24 = 2131231153;
        public static final int ic_baseline_photo_camera_24 = 2131231154;
        public static final int ic_bay_photo = 2131231155;
        public static final int ic_bay_yey = 2131231156;
        public static final int ic_clear_black_24dp = 2131231164;
        public static final int ic_clear_history = 2131231165;
        public static final int ic_clear_white_24dp = 2131231166;
        public static final int ic_copyright_black_24dp = 2131231168;
        public static final int ic_cut_white_24dp = 2131231169;
        public static final int ic_delete = 2131231170;
        public static final int ic_email_black_24dp = 2131231171;
        public static final int ic_get_app_black_24dp = 2131231172;
        public static final int ic_grade_black_24dp = 2131231173;
        public static final int ic_history_black_24dp = 2131231174;
        public static final int ic_image_not_found = 2131231175;
        public static final int ic_import_export_24 = 2131231176;
        public static final int ic_keyboard_arrow_up_black_24dp = 2131231177;
        public static final int ic_keyboard_arrow_up_white_24dp = 2131231178;
        public static final int ic_library_books_black_24dp = 2131231180;
        public static final int ic_license_cc = 2131231181;
        public static final int ic_menu_info_details = 2131231185;
        public static final int ic_monetization_on_black_24dp = 2131231186;
        public static final int ic_print_pdf = 2131231191;
        public static final int ic_search_black_24dp = 2131231193;
        public static final int ic_send_black_24dp = 2131231194;
        public static final int ic_send_white_24dp = 2131231195;
        public static final int ic_settings_applications_black_24dp = 2131231196;
        public static final int ic_share = 2131231197;
        public static final int ic_windows = 2131231198;
        public static final int icon_launcher = 2131231199;
        public static final int image_icon = 2131231200;
        public static final int info_icon = 2131231202;
        public static final int list_icon = 2131231203;
        public static final int list_selector_background_selected = 2131231204;
        /**
         * The five logo drawables, logo24_24_ through logo_24round_final, form the run 2131231205
         * to 2131231209. The id class has imageView_logo24, imageView_logo_hours,
         * imageView_logo_bigarrow, imageView_logo_smallarrow and imageView_logo_round, and anim
         * has logobigarrow, logosmallarrow and logoroundleft. The three families share stems but
         * not numbers, and which view shows which drawable or animation is decided outside this
         * class.
         */
        public static final int logo24_24_ = 2131231205;
        public static final int logo_24_hours = 2131231206;
        public static final int logo_24arrowbig = 2131231207;
        public static final int logo_24arrowsmall = 2131231208;
        public static final int logo_24round_final = 2131231209;
        public static final int logo_publisher = 2131231210;
        public static final int message = 2131231243;
        public static final int outline_add_24 = 2131231297;
        public static final int pictogrammers_material_send_circle = 2131231298;
        public static final int privacy_policy_icon = 2131231300;
        public static final int progress_circle = 2131231301;
        public static final int qa_item_background = 2131231303;
        public static final int remove_ads_icon = 2131231304;
        public static final int round_outline = 2131231305;
        public static final int rounded_corners = 2131231306;
        public static final int rounded_dialog = 2131231307;
        /**
         * rounded_edittext_dark and rounded_edittext_light are adjacent ids (2131231308,
         * 2131231309) for the two modes. selector_transparent_button and
         * selector_transparent_button_black follow the plain-versus-suffixed pattern instead.
         */
        public static final int rounded_edittext_dark = 2131231308;
        public static final int rounded_edittext_light = 2131231309;
        public static final int selector_transparent_button = 2131231315;
        public static final int selector_transparent_button_black = 2131231316;
        public static final int settings_icon = 2131231317;
        public static final int share_icon = 2131231318;
        public static final int sideindex_rounded_corners = 2131231319;
        public static final int splash_icon = 2131231320;
        public static final int star_icon = 2131231321;
        public static final int tick_mark = 2131231323;
        /**
         * unpack_black_24px and unpack_white_24px are image ids. The string class has
         * unpack_complete, unpack_db, unpack_fts and unpack_progress with the same stem, but those
         * are text ids in a different number range.
         */
        public static final int unpack_black_24px = 2131231326;
        public static final int unpack_white_24px = 2131231327;
        public static final int v_share_24 = 2131231328;
        /**
         * view_categories, view_grid and view_list are three consecutive drawable ids (2131231329
         * to 2131231331). The array class separately holds pref_main_page_type_titles and _values.
         * Any pairing between a drawable here and an entry in those arrays is made by callers, not
         * by these numbers.
         */
        public static final int view_categories = 2131231329;
        public static final int view_grid = 2131231330;
        public static final int view_list = 2131231331;
        public static final int warning = 2131231332;
        public static final int zamok = 2131231333;

        private drawable() {}
    }

    /**
     * Holds ids for views, menu items and navigation. A lookup succeeds only against an element
     * declared with that same id. Several near-duplicate names are distinct numbers: app_bar and
     * appbar, closeButton and close_button, dialogTitle and dialog_title, progressBar and
     * progress_bar. Searching with the wrong member of a pair finds nothing, and Android's
     * findViewById returns null in that case.
     */
    public static final class id {
        /**
         * Names of the form action_X_to_Y pair two destinations whose own ids are also declared
         * here: dreamListFragment (2131362127), addDreamFragment (2131361878) and
         * dreamDetailFragment (2131362126). Action ids and destination ids are separate numbers,
         * and both are plain ints, so using a destination id where an action id is expected, or
         * the reverse, is not caught at compile time.
         */
        public static final int action_dreamListFragment_to_addDreamFragment = 2131361855;
        public static final int action_dreamListFragment_to_dreamDetailFragment = 2131361856;
        /**
         * action_pdf, action_search and action_share are item ids. string.action_search
         * (2131951712) has the same simple name but is a string id and cannot replace
         * id.action_search (2131361864).
         */
        public static final int action_pdf = 2131361863;
        public static final int action_search = 2131361864;
        public static final int action_share = 2131361865;
        public static final int adFrame = 2131361869;
        public static final int ad_layout = 2131361872;
        public static final int adclose_container = 2131361876;
        public static final int addDreamFragment = 2131361878;
        public static final int allAward = 2131361926;
        public static final int app_bar = 2131361944;
        public static final int app_in_google_play_img = 2131361945;
        public static final int app_in_google_play_txt = 2131361946;
        public static final int appbar = 2131361949;
        public static final int awardIcon = 2131361976;
        public static final int bayButton = 2131361991;
        public static final int bettermovementmethod_highlight_background_span = 2131361995;
        public static final int btnNoThanksFeedback = 2131362008;
        public static final int btnNoThanksStore = 2131362009;
        public static final int btnOkSureFeedback = 2131362010;
        public static final int btnOkSureStore = 2131362011;
        public static final int btnRateNotReally = 2131362012;
        public static final int btnRateYes = 2131362013;
        public static final int buttonAddFavorite = 2131362015;
        public static final int buttonCancel = 2131362016;
        public static final int buttonOk = 2131362017;
        public static final int buttonOpen = 2131362018;
        /**
         * Two naming styles sit side by side: button_capture_image (2131362020) and
         * capture_photo_button (2131362028) are different ids, as are button_search_by_image and
         * image_search. Each view has to be found with the exact id it was declared with.
         */
        public static final int button_capture_image = 2131362020;
        public static final int button_search_by_image = 2131362021;
        public static final int button_upload_image = 2131362022;
        public static final int cancelButton = 2131362025;
        public static final int capture_photo_button = 2131362028;
        public static final int captured_image_view = 2131362029;
        public static final int card_image = 2131362031;
        public static final int card_title = 2131362033;
        public static final int categoryName = 2131362035;
        public static final int changeViewInCategory = 2131362045;
        public static final int changeViewItem = 2131362046;
        /**
         * clearHistoryButton, clearHistoryEnabled, clearHistoryMessage and clearHistoryText form a
         * Button/Enabled/Message/Text set, and exportImport and printPdf repeat it with their own
         * ids. The fullsearch set differs: its message is fulltextsearchMessage, not a
         * fullsearch-prefixed name. Copying code from one feature to another therefore means
         * checking every id, not just renaming one stem.
         */
        public static final int clearHistoryButton = 2131362051;
        public static final int clearHistoryEnabled = 2131362052;
        public static final int clearHistoryMessage = 2131362053;
        public static final int clearHistoryText = 2131362054;
        public static final int clear_history = 2131362055;
        public static final int closeButton = 2131362061;
        public static final int close_button = 2131362062;
        public static final int collapsing_toolbar = 2131362066;
        public static final int conatinerHoursImg = 2131362068;
        public static final int conatiner_buttons = 2131362069;
        public static final int contact_us_img = 2131362072;
        public static final int contact_us_txt = 2131362073;
        public static final int container = 2131362074;
        public static final int coordinator = 2131362079;
        public static final int coordinatorLayout = 2131362080;
        public static final int descText = 2131362096;
        public static final int dialogCheckbox = 2131362103;
        public static final int dialogMessage = 2131362104;
        public static final int dialogTitle = 2131362105;
        public static final int dialog_title = 2131362107;
        public static final int drawer_layout = 2131362125;
        public static final int dreamDetailFragment = 2131362126;
        public static final int dreamListFragment = 2131362127;
        public static final int errors_message = 2131362147;
        public static final int exampleText = 2131362148;
        public static final int exportButton = 2131362201;
        public static final int exportData = 2131362202;
        public static final int exportImportButton = 2131362203;
        public static final int exportImportEnabled = 2131362204;
        public static final int exportImportLists = 2131362205;
        public static final int exportImportMessage = 2131362206;
        public static final int exportImportText = 2131362207;
        public static final int exportPdfImg = 2131362208;
        public static final int exportPdfText = 2131362209;
        public static final int feedBackText = 2131362213;
        public static final int filterFullsearch = 2131362218;
        public static final int filterName = 2131362219;
        public static final int filters_bar = 2131362220;
        public static final int frame_container = 2131362235;
        public static final int fullsearchButton = 2131362238;
        public static final int fullsearchEnabled = 2131362239;
        public static final int fullsearchText = 2131362240;
        public static final int fulltextsearchMessage = 2131362241;
        public static final int gallery_description_text = 2131362242;
        public static final int gallery_source = 2131362243;
        public static final int horizontal_scrollview_filters_bar = 2131362262;
        public static final int icon = 2131362263;
        public static final int iconExportImportLists = 2131362264;
        public static final int icon_app = 2131362265;
        public static final int icon_close_ads = 2131362266;
        public static final int imageClearHistory = 2131362274;
        public static final int imageCollapsingTollbar = 2131362275;
        public static final int imageFulltextSearch = 2131362276;
        public static final int imageNoAds = 2131362277;
        public static final int imageView5 = 2131362279;
        public static final int imageViewTitleList = 2131362280;
        public static final int imageView_logo24 = 2131362281;
        public static final int imageView_logo_bigarrow = 2131362282;
        public static final int imageView_logo_hours = 2131362283;
        public static final int imageView_logo_round = 2131362284;
        public static final int imageView_logo_smallarrow = 2131362285;
        public static final int image_search = 2131362288;
        public static final int imgDisplay = 2131362290;
        public static final int imgOfflineImages = 2131362291;
        public static final int imgPreview = 2131362292;
        public static final int imgRemoveFromWatchList = 2131362293;
        public static final int imgScan = 2131362294;
        public static final int importButton = 2131362296;
        public static final int item_detail_container = 2131362306;
        public static final int item_list = 2131362307;
        public static final int layoutEnjoy = 2131362313;
        public static final int layoutFeedback = 2131362314;
        public static final int layoutStore = 2131362315;
        public static final int layoutViewText = 2131362316;
        public static final int left_column = 2131362320;
        /**
         * line1 to line5 are five consecutive ids (2131362323 to 2131362327), so here each suffix
         * equals its value minus 2131362322. That holds only for these literals. A loop over an
         * array of the five constants keeps working if they are renumbered; arithmetic on the
         * numbers does not.
         */
        public static final int line1 = 2131362323;
        public static final int line2 = 2131362324;
        public static final int line3 = 2131362325;
        public static final int line4 = 2131362326;
        public static final int line5 = 2131362327;
        /**
         * The numbered linearLayout ids do not follow their suffixes. linearLayout11 (2131362330)
         * comes before linearLayout2 (2131362331) because the names sort as text, so arithmetic on
         * the suffix gives wrong ids.
         */
        public static final int linearLayout = 2131362329;
        public static final int linearLayout11 = 2131362330;
        public static final int linearLayout2 = 2131362331;
        public static final int linearLayout3 = 2131362332;
        public static final int linearLayout4 = 2131362333;
        public static final int linearLayout5 = 2131362334;
        public static final int linearLayout6 = 2131362335;
        public static final int linearLayout7 = 2131362336;
        public static final int linearLayout8 = 2131362337;
        public static final int linearLayout9 = 2131362338;
        public static final int main_layout = 2131362346;
        /**
         * id.message (2131362437) and drawable.message (2131231243) share a simple name but belong
         * to different classes and number ranges. An unqualified reference resolves only through
         * the class named with it.
         */
        public static final int message = 2131362437;
        public static final int name_app_txt = 2131362480;
        /**
         * id.nav_graph (2131362487) and navigation.nav_graph (2131755008) share a simple name but
         * hold different numbers. The first identifies an element inside a layout or graph; the
         * second identifies the navigation resource itself. Only qualifying the reference as
         * R_2.id or R_2.navigation tells them apart.
         */
        public static final int nav_graph = 2131362487;
        public static final int open_sources_licenses_img = 2131362525;
        public static final int open_sources_licenses_txt = 2131362526;
        public static final int our_app_in_google_play_img = 2131362527;
        public static final int our_app_in_google_play_txt = 2131362528;
        public static final int pdf_item = 2131362541;
        public static final int printPdfButton = 2131362553;
        public static final int printPdfEnabled = 2131362554;
        public static final int printPdfMessage = 2131362555;
        public static final int printPdfText = 2131362556;
        public static final int privacy_policy_img = 2131362557;
        public static final int privacy_policy_txt = 2131362558;
        /**
         * progressBar, progressContainer, progressStatusTextView, progress_bar, progress_layout
         * and progress_title are six separate ids between 2131362559 and 2131362566. progressBar
         * (2131362559) and progress_bar (2131362562) are easy to confuse but are different
         * numbers.
         */
        public static final int progressBar = 2131362559;
        public static final int progressContainer = 2131362560;
        public static final int progressStatusTextView = 2131362561;
        public static final int progress_bar = 2131362562;
        public static final int progress_layout = 2131362565;
        public static final int progress_title = 2131362566;
        public static final int recycler_view_title = 2131362571;
        public static final int removeAds = 2131362572;
        public static final int result_layout = 2131362576;
        public static final int right_column = 2131362585;
        public static final int scanObjects = 2131362595;
        public static final int scrollIndicator = 2131362598;
        public static final int scrollView = 2131362601;
        public static final int scrollView2 = 2131362602;
        public static final int search_results_list = 2131362612;
        public static final int search_voice = 2131362614;
        /**
         * seekBarPrefBarContainer, seekBarPrefSeekBar and seekbar are three view ids.
         * seekbar_dialog and settingscreen_seek_bar_preference are layout ids in another class.
         * None of these five numbers can replace another.
         */
        public static final int seekBarPrefBarContainer = 2131362617;
        public static final int seekBarPrefSeekBar = 2131362618;
        public static final int seekbar = 2131362619;
        public static final int side_index = 2131362633;
        public static final int slider = 2131362638;
        public static final int sponsoredText = 2131362653;
        public static final int sponsoredTextUnderFrame = 2131362654;
        public static final int termsOfUseButton = 2131362695;
        public static final int termsOfUseCloseButton = 2131362696;
        public static final int termsOfUseText = 2131362697;
        public static final int textBenefits = 2131362700;
        public static final int textClearHistory = 2131362701;
        public static final int textDefinition = 2131362702;
        public static final int textFulltextSearch = 2131362704;
        public static final int textNoAds = 2131362705;
        public static final int textRateEnjoy = 2131362706;
        public static final int textTitle = 2131362710;
        public static final int textUnderDefinition = 2131362712;
        public static final int textUnderDefinitionUnder = 2131362713;
        public static final int textView = 2131362714;
        public static final int textView11 = 2131362715;
        public static final int textView3 = 2131362716;
        public static final int text_crosspromo = 2131362717;
        public static final int text_disable_ads = 2131362718;
        public static final int textview_error = 2131362729;
        /**
         * title, toolbar_title, tv_title and dialog_title each name a different view id. toolbar
         * (2131362735) and toolbar_title (2131362737) are separate ids, so finding toolbar_title
         * works only if the layout in use declares a view with it.
         */
        public static final int title = 2131362731;
        public static final int toolbar = 2131362735;
        public static final int toolbar_title = 2131362737;
        public static final int tv_close = 2131362749;
        public static final int tv_title = 2131362750;
        public static final int txtOfflineImages = 2131362751;
        public static final int txtScan = 2131362752;
        public static final int upgradeText = 2131362757;
        public static final int ver_app_txt = 2131362760;
        public static final int view_lifecycle_owner = 2131362763;
        public static final int webView = 2131362773;
        public static final int webViewContainer = 2131362774;

        private id() {}
    }

    /**
     * Holds layout resource ids, one per inflatable layout. Names end in _activity, _fragment or
     * _dialog, or carry a variant suffix such as _v2, _two_column, _without_pics or
     * _inflate_error. Each variant is an independent id, so choosing a variant means choosing a
     * constant; these numbers do not encode the variant.
     */
    public static final class layout {
        public static final int aboutscreen_activity = 2131558428;
        public static final int activity_fullscreen_webview = 2131558429;
        public static final int activity_premium_bay = 2131558430;
        public static final int award_description_dialog = 2131558446;
        public static final int banner_ads = 2131558448;
        public static final int banner_container = 2131558449;
        public static final int banner_crosspromo_ads = 2131558450;
        public static final int banner_init = 2131558451;
        /**
         * detailscreen_activity_v2, detailscreen_fragment and detailscreen_fragment_inflate_error
         * are three consecutive ids (2131558484 to 2131558486). The _inflate_error layout is a
         * separate resource from detailscreen_fragment, with its own id.
         */
        public static final int detailscreen_activity_v2 = 2131558484;
        public static final int detailscreen_fragment = 2131558485;
        public static final int detailscreen_fragment_inflate_error = 2131558486;
        public static final int dialog_capture_photo = 2131558487;
        public static final int dialog_confirmation = 2131558488;
        public static final int dialog_wait = 2131558489;
        public static final int fragment_export_import_dialog = 2131558505;
        public static final int galleryscreen_activity = 2131558506;
        public static final int galleryscreen_fragment = 2131558507;
        public static final int layout_alert_dialog_title = 2131558512;
        public static final int layout_image_search = 2131558513;
        public static final int layout_pdf = 2131558514;
        public static final int mainscreen_activity = 2131558520;
        /**
         * The four mainscreen_item_list_content ids cover all combinations of the optional
         * suffixes _fullsearch and _without_pics: 2131558521 (plain), 2131558522 (_fullsearch),
         * 2131558523 (_fullsearch_without_pics) and 2131558524 (_without_pics).
         * mainscreen_item_list_watch_later (2131558525) is a fifth, separate layout.
         */
        public static final int mainscreen_item_list_content = 2131558521;
        public static final int mainscreen_item_list_content_fullsearch = 2131558522;
        public static final int mainscreen_item_list_content_fullsearch_without_pics = 2131558523;
        public static final int mainscreen_item_list_content_without_pics = 2131558524;
        public static final int mainscreen_item_list_watch_later = 2131558525;
        public static final int modal_bottom_sheet_link_info = 2131558582;
        public static final int opensource_activity = 2131558631;
        public static final int ratescreen_dialog = 2131558648;
        /**
         * search_by_image_dialog and search_by_image_dialog_two_column are alternative dialog
         * layouts with adjacent ids, and search_by_image_result_item follows them. The id class's
         * button_search_by_image, captured_image_view and recycler_view_title are view ids, not
         * layouts.
         */
        public static final int search_by_image_dialog = 2131558649;
        public static final int search_by_image_dialog_two_column = 2131558650;
        public static final int search_by_image_result_item = 2131558651;
        public static final int seekbar_dialog = 2131558652;
        public static final int settingscreen_seek_bar_preference = 2131558656;
        public static final int splashscreen_activity = 2131558657;

        private layout() {}
    }

    /**
     * Holds menu resource ids in two pairs. Each menu has a _low_perfomance_device counterpart:
     * mainscreen_menu (2131689473) with 2131689474, and menu_share (2131689476) with 2131689477.
     * The counterpart is a separate menu, so which member of a pair is inflated is decided by
     * whoever picks the constant.
     */
    public static final class menu {
        public static final int mainscreen_menu = 2131689473;
        public static final int mainscreen_menu_low_perfomance_device = 2131689474;
        public static final int menu_share = 2131689476;
        public static final int menu_share_low_perfomance_device = 2131689477;

        private menu() {}
    }

    /**
     * Holds the one navigation resource id. Its simple name also appears in the id class with a
     * different value, so references must be qualified to get this number.
     */
    public static final class navigation {
        public static final int nav_graph = 2131755008;

        private navigation() {}
    }

    /**
     * Holds raw resource ids for four files: awards_terms_of_use, base, keep and links, at
     * 2131886083, 2131886084, 2131886089 and 2131886091. The ids only name the resources; how each
     * file is opened and parsed is up to the code that reads it.
     */
    public static final class raw {
        public static final int awards_terms_of_use = 2131886083;
        public static final int base = 2131886084;
        public static final int keep = 2131886089;
        public static final int links = 2131886091;

        private raw() {}
    }

    /**
     * Holds string resource ids. Names sort with uppercase before lowercase, so capitalised names
     * (About through WaitLoad) come first, and aboutScreenView begins the lowercase run at
     * 2131951704. Names that differ only in case are different ids: Ads is 2131951617 while ads is
     * 2131951716, and Ok is 2131951652 while ok is 2131952260. Comment (2131951631) is likewise
     * unrelated to comments (2131951880).
     */
    public static final class string {
        public static final int About = 2131951616;
        public static final int Ads = 2131951617;
        public static final int BugFixPromoActionLinkVK = 2131951618;
        public static final int BugFixPromoCategory = 2131951619;
        public static final int BuyEventFailed = 2131951620;
        public static final int BuyEventStartFromAds = 2131951621;
        public static final int BuyEventStartFromConsentForm = 2131951622;
        public static final int BuyEventStartFromMenu = 2131951623;
        public static final int BuyEventStartFromMenuTop = 2131951624;
        public static final int BuyEventStartFromPremiumActivity = 2131951625;
        public static final int BuyEventStartFromRewarded = 2131951626;
        public static final int BuyEventStartFromScannerOnlineActivity = 2131951627;
        public static final int BuyEventStartFromSettings = 2131951628;
        public static final int BuyEventSuccess = 2131951629;
        public static final int ByEventStartFromFulltextSearch = 2131951630;
        public static final int Comment = 2131951631;
        public static final int CommentClickAdd = 2131951632;
        public static final int CommentSave = 2131951633;
        public static final int CommentSaveCancel = 2131951634;
        public static final int DetailsEventActionFacebook = 2131951636;
        public static final int DetailsEventActionGplus = 2131951637;
        public static final int DetailsEventActionOdnokls = 2131951638;
        public static final int DetailsEventActionShare = 2131951639;
        public static final int DetailsEventActionShareIt = 2131951640;
        public static final int DetailsEventActionShareItDynamicLink = 2131951641;
        public static final int DetailsEventActionShareItNew = 2131951642;
        public static final int DetailsEventActionTwitter = 2131951643;
        public static final int DetailsEventActionVkontakte = 2131951644;
        public static final int Favorites = 2131951645;
        public static final int FunText1 = 2131951646;
        public static final int FunText2 = 2131951647;
        public static final int JustifiedTextView = 2131951648;
        public static final int LoginScreen = 2131951649;
        public static final int LoginSignIn = 2131951650;
        public static final int LoginSignOut = 2131951651;
        public static final int Ok = 2131951652;
        public static final int Preparation = 2131951653;
        public static final int Publisher = 2131951654;
        public static final int PublisherName = 2131951655;
        /**
         * The RateDialog, Search and Settings groups each pair a …EventCategory string with
         * …EventAction… strings of the same prefix. Action sorts before Category, so each category
         * follows its actions: SearchEventCategory is 2131951664, just after
         * SearchEventActionSelectEmpty. Category and action strings are separate ids, so passing
         * one where the other is expected compiles and yields different text.
         */
        public static final int PurchaseEventCategory = 2131951656;
        public static final int RateDialogEventActionFeedback = 2131951657;
        public static final int RateDialogEventActionFeedbackNo = 2131951658;
        public static final int RateDialogEventActionRateNo = 2131951659;
        public static final int RateDialogEventActionRateYes = 2131951660;
        public static final int RateDialogEventCategory = 2131951661;
        public static final int SearchEventActionSelect = 2131951662;
        public static final int SearchEventActionSelectEmpty = 2131951663;
        public static final int SearchEventCategory = 2131951664;
        public static final int SettingsEventActionClickGroupVK = 2131951665;
        public static final int SettingsEventActionFontsize = 2131951666;
        public static final int SettingsEventActionImagesOffline = 2131951667;
        public static final int SettingsEventActionLanguage = 2131951668;
        public static final int SettingsEventActionOpen = 2131951669;
        public static final int SettingsEventActionOpenBugfix = 2131951670;
        public static final int SettingsEventActionSocialButtons = 2131951671;
        public static final int SettingsEventActionThema = 2131951672;
        public static final int SettingsEventActionThemaColor = 2131951673;
        public static final int SettingsEventCategory = 2131951674;
        public static final int UserMessageToEmail = 2131951675;
        public static final int WaitLoad = 2131951676;
        /**
         * aboutScreenView is the first of several …ScreenView strings spread across the lowercase
         * run, from aboutScreenView (2131951704) to settingsScreenView (2131952400) and
         * titleScreenView. They are not contiguous, so code that needs the whole set must list the
         * constants rather than take a range.
         */
        public static final int aboutScreenView = 2131951704;
        public static final int action_commentSave = 2131951705;
        public static final int action_favorite = 2131951706;
        public static final int action_item_menu_about = 2131951707;
        public static final int action_item_menu_logsreen = 2131951708;
        public static final int action_item_menu_recallemail = 2131951709;
        public static final int action_item_menu_settings = 2131951710;
        public static final int action_item_menu_whatnew = 2131951711;
        public static final int action_search = 2131951712;
        public static final int action_settings = 2131951713;
        public static final int add_free_text = 2131951714;
        public static final int addfavorite = 2131951715;
        public static final int ads = 2131951716;
        public static final int adsConsentFormClosed = 2131951717;
        public static final int adsKeywords = 2131951718;
        public static final int ads_free_version = 2131951719;
        public static final int aerServAdFailed = 2131951720;
        public static final int aerServAdLoaded = 2131951721;
        public static final int aerServInerstitialAdFailed = 2131951722;
        public static final int aerServInerstitialAdLoaded = 2131951723;
        public static final int aerServInerstitialPreloadReady = 2131951724;
        public static final int aerServPreloadReady = 2131951725;
        /**
         * The alert_ strings come as message/title pairs: alert_clear_hisory_msg with _title,
         * alert_clear_watch_later_list with its _title, and two alert_start_rewarded_for_ pairs.
         * The two halves of each pair are distinct ids, and swapping them between a message slot
         * and a title slot still compiles.
         */
        public static final int alert_clear_hisory_msg = 2131951780;
        public static final int alert_clear_hisory_title = 2131951781;
        public static final int alert_clear_watch_later_list = 2131951782;
        public static final int alert_clear_watch_later_list_title = 2131951783;
        public static final int alert_start_rewarded_for_clear_history_msg = 2131951784;
        public static final int alert_start_rewarded_for_clear_history_title = 2131951785;
        public static final int alert_start_rewarded_for_export_import_msg = 2131951786;
        public static final int alert_start_rewarded_for_export_import_title = 2131951787;
        public static final int already_purchased = 2131951788;
        public static final int appBrainClicked = 2131951795;
        public static final int appBrainMenuItemClick = 2131951796;
        public static final int appBrainOnAdFailedToLoad = 2131951797;
        public static final int appBrainOnDismissed = 2131951798;
        public static final int appBrainOnPresented = 2131951799;
        public static final int appBrainoOAdLoaded = 2131951800;
        public static final int appWithoutPaid = 2131951801;
        public static final int app_name = 2131951802;
        public static final int article_image = 2131951815;
        public static final int auth_service_error = 2131951816;
        public static final int auto_sync = 2131951817;
        public static final int auto_sync_interval = 2131951818;
        public static final int auto_sync_interval_default = 2131951819;
        public static final int auto_sync_interval_summary = 2131951820;
        public static final int auto_sync_summary = 2131951821;
        /**
         * The award_for_entry_ strings come in can_be_activated/is_activated pairs for four
         * features (clear_history, fulltext, import_export, print_pdf), plus dialog, button and
         * menu texts. The import/export pair differs by more than its ending:
         * import_export_is_activated versus import_export_list_can_be_activated. So one name
         * cannot be derived from the other by swapping the suffix.
         */
        public static final int award_for_entry_all_award = 2131951822;
        public static final int award_for_entry_clear_history_can_be_activated = 2131951823;
        public static final int award_for_entry_clear_history_is_activated = 2131951824;
        public static final int award_for_entry_dialog_button_close = 2131951825;
        public static final int award_for_entry_dialog_button_enable_feature = 2131951826;
        public static final int award_for_entry_dialog_button_terms_or_use = 2131951827;
        public static final int award_for_entry_dialog_button_terms_or_use_hide_button = 2131951828;
        public static final int award_for_entry_dialog_desc_text = 2131951829;
        public static final int award_for_entry_dialog_title = 2131951830;
        public static final int award_for_entry_error_pay = 2131951831;
        public static final int award_for_entry_fulltext_can_be_activated = 2131951832;
        public static final int award_for_entry_fulltext_is_activated = 2131951833;
        public static final int award_for_entry_import_export_is_activated = 2131951834;
        public static final int award_for_entry_import_export_list_can_be_activated = 2131951835;
        public static final int award_for_entry_print_pdf_can_be_activated = 2131951836;
        public static final int award_for_entry_print_pdf_is_activated = 2131951837;
        public static final int award_for_entry_reward_button_title = 2131951838;
        public static final int award_for_entry_reward_button_title_cant = 2131951839;
        public static final int award_for_entry_reward_menu_item_title = 2131951840;
        public static final int award_for_entry_scroll_down_for_more = 2131951841;
        public static final int banner_size = 2131951842;
        public static final int bay_premium_button = 2131951843;
        public static final int bay_premium_export_pdf = 2131951844;
        public static final int bay_premium_text_object_recognition = 2131951845;
        public static final int bugfixScreenView = 2131951852;
        /**
         * The seven camera_ strings, from camera_access_required to camera_unavailable, are
         * consecutive (2131951860 to 2131951866). Each names a different outcome, so a caller
         * reporting a camera state chooses the matching constant directly.
         */
        public static final int camera_access_required = 2131951860;
        public static final int camera_not_find = 2131951861;
        public static final int camera_permission_denied = 2131951862;
        public static final int camera_permission_granted = 2131951863;
        public static final int camera_permission_not_available = 2131951864;
        public static final int camera_premission_dialog_title = 2131951865;
        public static final int camera_unavailable = 2131951866;
        public static final int changeEmail = 2131951868;
        public static final int channel_description = 2131951869;
        public static final int channel_name = 2131951870;
        public static final int clear_history_text = 2131951874;
        public static final int close_app = 2131951876;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131951877;
        public static final int commentEditorScreenView = 2131951878;
        public static final int commentListScreenView = 2131951879;
        public static final int comments = 2131951880;
        public static final int connect_with_us = 2131951899;
        /**
         * Two failures about free space have separate ids, err_no_free_space (2131951977) and
         * not_have_free_space (2131952255). database_corrupted and err_unpack_db are further
         * separate texts. Nothing here says which one applies in which situation.
         */
        public static final int database_corrupted = 2131951904;
        public static final int default_web_client_id = 2131951905;
        public static final int define_android_about_page = 2131951906;
        public static final int definitionHeader_text = 2131951909;
        public static final int definition_html_to_pdf = 2131951910;
        public static final int definition_html_view = 2131951911;
        public static final int definition_text = 2131951912;
        public static final int deletefavorite = 2131951913;
        public static final int desc_google_icon = 2131951914;
        public static final int detailsScreenView = 2131951916;
        public static final int devPlay = 2131951917;
        public static final int did_you_find_a_mistake_email_us_for_a_quick_fix = 2131951918;
        public static final int disable_ads = 2131951919;
        /**
         * do_more_with_premium and its five suffixed forms (_text, _text_purchased, _text_sale,
         * _title, _what) are six consecutive ids, 2131951920 to 2131951925. The three _text forms
         * are alternatives, so a caller picks one constant per state.
         */
        public static final int do_more_with_premium = 2131951920;
        public static final int do_more_with_premium_text = 2131951921;
        public static final int do_more_with_premium_text_purchased = 2131951922;
        public static final int do_more_with_premium_text_sale = 2131951923;
        public static final int do_more_with_premium_title = 2131951924;
        public static final int do_more_with_premium_what = 2131951925;
        /**
         * The dream_interpretation_ block (2131951926 to 2131951975) and the question_answer_
         * block further down share many suffixes. These include button_retry,
         * button_rewarded_ok_name, error_auth_failed, error_task_id_failed,
         * rate_limiter_exception, unknown_error and very_short_description. Each suffix has a
         * different id in each block, so code shared by both features needs both constants
         * supplied.
         */
        public static final int dream_interpretation_add_dream = 2131951926;
        public static final int dream_interpretation_age = 2131951927;
        public static final int dream_interpretation_age_hint = 2131951928;
        public static final int dream_interpretation_ask_delete_dream = 2131951929;
        public static final int dream_interpretation_button_dream_interpreter = 2131951930;
        public static final int dream_interpretation_button_microphone_content_desc = 2131951931;
        public static final int dream_interpretation_button_retry = 2131951932;
        public static final int dream_interpretation_button_rewarded_ok_name = 2131951933;
        public static final int dream_interpretation_button_send_dream_content_desc = 2131951934;
        public static final int dream_interpretation_chip_group_description = 2131951935;
        public static final int dream_interpretation_date_dream_not_specified = 2131951936;
        public static final int dream_interpretation_delete_dream = 2131951937;
        public static final int dream_interpretation_delete_dream_question = 2131951938;
        public static final int dream_interpretation_do_not_ask_again_delete_dream = 2131951939;
        public static final int dream_interpretation_dream_date = 2131951940;
        public static final int dream_interpretation_dream_date_hint = 2131951941;
        public static final int dream_interpretation_dream_journal = 2131951942;
        public static final int dream_interpretation_emotions_after_dream = 2131951943;
        public static final int dream_interpretation_emotions_during_dream = 2131951944;
        public static final int dream_interpretation_empty_desc_error = 2131951945;
        public static final int dream_interpretation_empty_dream_list_desc = 2131951946;
        public static final int dream_interpretation_error_auth_failed = 2131951947;
        public static final int dream_interpretation_error_task_id_failed = 2131951948;
        public static final int dream_interpretation_gender = 2131951949;
        public static final int dream_interpretation_hint_input_dream_desc = 2131951950;
        public static final int dream_interpretation_internal_error_request_is_empty = 2131951951;
        public static final int dream_interpretation_label_add_dream = 2131951952;
        public static final int dream_interpretation_label_dream_details = 2131951953;
        public static final int dream_interpretation_label_dream_list = 2131951954;
        public static final int dream_interpretation_layout_close_button_content_description = 2131951955;
        public static final int dream_interpretation_rate_limiter_exception = 2131951956;
        /**
         * The dream_interpretation_reminder_ strings (chanel name and description, content text,
         * four permission-dialog texts and a title) parallel the unprefixed reminder_ strings that
         * start at 2131952351. Both sets are declared, and a reminder's texts come from whichever
         * prefix the caller names.
         */
        public static final int dream_interpretation_reminder_chanel_description = 2131951957;
        public static final int dream_interpretation_reminder_chanel_name = 2131951958;
        public static final int dream_interpretation_reminder_content_text = 2131951959;
        public static final int dream_interpretation_reminder_permission_dialog_cancel = 2131951960;
        public static final int dream_interpretation_reminder_permission_dialog_ok = 2131951961;
        public static final int dream_interpretation_reminder_permission_dialog_text = 2131951962;
        public static final int dream_interpretation_reminder_permission_dialog_title = 2131951963;
        public static final int dream_interpretation_reminder_title = 2131951964;
        public static final int dream_interpretation_rewarded_ads_not_loaded = 2131951965;
        public static final int dream_interpretation_share_button_desc = 2131951966;
        public static final int dream_interpretation_share_deam_text = 2131951967;
        public static final int dream_interpretation_text_before_dream_interpretation_result = 2131951968;
        public static final int dream_interpretation_thumb_down_desc = 2131951969;
        public static final int dream_interpretation_thumb_up_desc = 2131951970;
        public static final int dream_interpretation_title_about_add_dream = 2131951971;
        public static final int dream_interpretation_unknown_error = 2131951972;
        public static final int dream_interpretation_very_short_description = 2131951973;
        public static final int dream_interpretation_wait_before_analyzing_dream = 2131951974;
        public static final int dream_interpretation_while_searching = 2131951975;
        public static final int emailSupport = 2131951976;
        public static final int err_no_free_space = 2131951977;
        public static final int err_unpack_db = 2131951978;
        public static final int error = 2131951979;
        public static final int error_exporting_data = 2131951981;
        public static final int error_importing_data = 2131951983;
        public static final int example_text = 2131951984;
        public static final int exported_to_pdf = 2131952039;
        public static final int extended_settings = 2131952041;
        public static final int features_assets = 2131952048;
        public static final int features_fts_name_template = 2131952049;
        public static final int features_name_template = 2131952050;
        public static final int file_not_found = 2131952051;
        public static final int file_not_selected_for_load = 2131952052;
        public static final int file_not_selected_for_save = 2131952053;
        public static final int firebase_database_url = 2131952055;
        public static final int firstPrepare = 2131952056;
        public static final int font_size = 2131952057;
        public static final int fragment_export_import_export_button = 2131952058;
        public static final int fragment_export_import_import_button = 2131952059;
        public static final int fragment_export_import_progress_status_textview = 2131952060;
        /**
         * The fulltext_search_chip_by_fulltext_ strings give one chip several states: plain,
         * _awaiting_upload, _enable, _index_loading and _installing_index, plus two error-dialog
         * buttons and an uploading error. They span 2131952063 to 2131952070, next to
         * fulltext_search_chip_by_name. Each state is a separate id, so showing a state means
         * choosing its constant.
         */
        public static final int fulltext_seach_in_all = 2131952061;
        public static final int fulltext_search_alert_start_rewarded_for_fulltext_search_msg = 2131952062;
        public static final int fulltext_search_chip_by_fulltext = 2131952063;
        public static final int fulltext_search_chip_by_fulltext_awaiting_upload = 2131952064;
        public static final int fulltext_search_chip_by_fulltext_enable = 2131952065;
        public static final int fulltext_search_chip_by_fulltext_error_close_dialog = 2131952066;
        public static final int fulltext_search_chip_by_fulltext_error_retry_dialog = 2131952067;
        public static final int fulltext_search_chip_by_fulltext_error_uploading_index = 2131952068;
        public static final int fulltext_search_chip_by_fulltext_index_loading = 2131952069;
        public static final int fulltext_search_chip_by_fulltext_installing_index = 2131952070;
        public static final int fulltext_search_chip_by_name = 2131952071;
        public static final int fulltext_search_in_premium = 2131952072;
        public static final int fulltext_search_user_canceled_the_download = 2131952073;
        public static final int gcm_defaultSenderId = 2131952074;
        public static final int general_settings = 2131952075;
        public static final int google_api_key = 2131952076;
        public static final int google_app_id = 2131952077;
        public static final int google_crash_reporting_api_key = 2131952078;
        public static final int google_storage_bucket = 2131952079;
        public static final int gp_is_not_available = 2131952080;
        public static final int history = 2131952082;
        public static final int html_card_video_button_action_name_play_video = 2131952083;
        public static final int html_card_video_button_action_name_watch_later = 2131952084;
        public static final int html_h2_name_video = 2131952085;
        /**
         * images_offline with its _off and _on forms, like social_buttons with social_buttons_off
         * and social_buttons_on, gives a label and two state texts as three consecutive ids. The
         * state forms are siblings of the label, not derived from it.
         */
        public static final int image_offline_text = 2131952087;
        public static final int images_offline = 2131952088;
        public static final int images_offline_off = 2131952089;
        public static final int images_offline_on = 2131952090;
        /**
         * init_lang_resources, installing_lang_resources and load_lang_resources are three
         * separate texts with the same _lang_resources ending. They are not contiguous
         * (2131952091, 2131952092, 2131952133), so they cannot be walked as a range.
         */
        public static final int init_lang_resources = 2131952091;
        public static final int installing_lang_resources = 2131952092;
        public static final int invalid_input_format = 2131952093;
        public static final int lang = 2131952095;
        /**
         * The ten library_android_about_page_ strings (author through repositoryLink) are
         * consecutive, from 2131952096 to 2131952105, and each holds one field.
         * define_android_about_page (2131951906) shares the stem but sits elsewhere in the class.
         */
        public static final int library_android_about_page_author = 2131952096;
        public static final int library_android_about_page_authorWebsite = 2131952097;
        public static final int library_android_about_page_classPath = 2131952098;
        public static final int library_android_about_page_isOpenSource = 2131952099;
        public static final int library_android_about_page_libraryDescription = 2131952100;
        public static final int library_android_about_page_libraryName = 2131952101;
        public static final int library_android_about_page_libraryVersion = 2131952102;
        public static final int library_android_about_page_libraryWebsite = 2131952103;
        public static final int library_android_about_page_licenseId = 2131952104;
        public static final int library_android_about_page_repositoryLink = 2131952105;
        public static final int licenseScreenView = 2131952128;
        public static final int licenseText = 2131952129;
        public static final int links_added_to_watch_later = 2131952130;
        public static final int links_failed_add_watch_later = 2131952131;
        public static final int links_failed_remove_watch_later = 2131952132;
        public static final int load_lang_resources = 2131952133;
        public static final int loginScreenView = 2131952134;
        public static final int login_activity_welcome = 2131952135;
        public static final int main_page_view_type_change_view_item_title = 2131952152;
        public static final int manage_account = 2131952153;
        public static final int menu_export_data_title = 2131952180;
        public static final int menu_item_title = 2131952181;
        public static final int message_100mb = 2131952182;
        public static final int message_size_base = 2131952183;
        public static final int mobKnowInit = 2131952184;
        public static final int need_internet = 2131952251;
        public static final int need_restart = 2131952252;
        public static final int network_security_config_default = 2131952253;
        public static final int not_auth_in_server = 2131952254;
        public static final int not_have_free_space = 2131952255;
        public static final int not_showing_rewarded_ads = 2131952257;
        public static final int notices_for_files = 2131952258;
        public static final int object_recognition = 2131952259;
        public static final int ok = 2131952260;
        public static final int ok_login = 2131952261;
        public static final int onAdClosed = 2131952262;
        public static final int onAdDisplayed = 2131952263;
        public static final int onAdError = 2131952264;
        public static final int onAdFound = 2131952265;
        public static final int onAdNotFound = 2131952266;
        public static final int onClickAdMarvel = 2131952267;
        public static final int onClickBannerAdMob = 2131952268;
        public static final int onClickInterstitialAdsAdMob = 2131952269;
        public static final int onFailedToReceiveAdMarvel = 2131952270;
        public static final int onFailedToReceiveAdMob = 2131952271;
        public static final int onReceiveAdMarvel = 2131952272;
        public static final int open = 2131952273;
        public static final int open_in_external_app = 2131952274;
        public static final int open_in_webview = 2131952275;
        public static final int open_source_licenses = 2131952276;
        public static final int our_apps = 2131952278;
        public static final int panding_purchased = 2131952279;
        /**
         * pref_title_select_lang, pref_title_select_main_page_view_type, pref_title_select_theme
         * and pref_title_select_theme_ligth_or_dark are string ids. The choice lists with similar
         * names, such as pref_lang_list_titles, live in the array class under their own ids.
         */
        public static final int pref_header_general = 2131952285;
        public static final int pref_title_select_lang = 2131952286;
        public static final int pref_title_select_main_page_view_type = 2131952287;
        public static final int pref_title_select_theme = 2131952288;
        public static final int pref_title_select_theme_ligth_or_dark = 2131952289;
        public static final int premium_feature_export_import_lists = 2131952291;
        public static final int premium_is_bay = 2131952292;
        public static final int premuim_is_panding = 2131952293;
        public static final int print_pdf = 2131952294;
        /**
         * privacy_policy and the four privacy_policy_dialog_ strings (cancel, ok, text, title) are
         * five consecutive ids, 2131952295 to 2131952299. The same cancel/ok/text/title quartet
         * appears under reminder_permission_dialog_ and
         * dream_interpretation_reminder_permission_dialog_, each with its own numbers.
         */
        public static final int privacy_policy = 2131952295;
        public static final int privacy_policy_dialog_cancel = 2131952296;
        public static final int privacy_policy_dialog_ok = 2131952297;
        public static final int privacy_policy_dialog_text = 2131952298;
        public static final int privacy_policy_dialog_title = 2131952299;
        public static final int project_id = 2131952300;
        /**
         * The question_answer_ block runs from 2131952301 to 2131952339. Besides the suffixes it
         * shares with dream_interpretation_, it has a feedback dialog (dialog_feedback_ button_ok,
         * enter_other_reason and four reason labels), citations_description and
         * example_questions_label. None of these has a dream_interpretation_ counterpart in this
         * class.
         */
        public static final int question_answer_add_question = 2131952301;
        public static final int question_answer_ask_delete_question = 2131952302;
        public static final int question_answer_button_microphone_content_desc = 2131952303;
        public static final int question_answer_button_retry = 2131952304;
        public static final int question_answer_button_rewarded_ok_name = 2131952305;
        public static final int question_answer_button_send_question_content_desc = 2131952306;
        public static final int question_answer_citations_description = 2131952307;
        public static final int question_answer_delete_qa = 2131952308;
        public static final int question_answer_delete_question = 2131952309;
        public static final int question_answer_dialog_feedback_button_ok = 2131952310;
        public static final int question_answer_dialog_feedback_enter_other_reason = 2131952311;
        public static final int question_answer_dialog_feedback_incorrect = 2131952312;
        public static final int question_answer_dialog_feedback_misleading = 2131952313;
        public static final int question_answer_dialog_feedback_offensive = 2131952314;
        public static final int question_answer_dialog_feedback_other = 2131952315;
        public static final int question_answer_do_not_ask_again_delete_question = 2131952316;
        public static final int question_answer_empty_desc_error = 2131952317;
        public static final int question_answer_empty_question_list_desc = 2131952318;
        public static final int question_answer_error_auth_failed = 2131952319;
        public static final int question_answer_error_task_id_failed = 2131952320;
        public static final int question_answer_example_questions_label = 2131952321;
        public static final int question_answer_feedback_title = 2131952322;
        public static final int question_answer_hint_input_question_desc = 2131952323;
        public static final int question_answer_internal_error_request_is_empty = 2131952324;
        public static final int question_answer_label_answer = 2131952325;
        public static final int question_answer_label_question_details = 2131952326;
        public static final int question_answer_label_questions_list = 2131952327;
        public static final int question_answer_qa_journal = 2131952328;
        public static final int question_answer_rate_limiter_exception = 2131952329;
        public static final int question_answer_rewarded_ads_not_loaded = 2131952330;
        public static final int question_answer_share_button_desc = 2131952331;
        public static final int question_answer_share_text = 2131952332;
        public static final int question_answer_thumb_down_desc = 2131952333;
        public static final int question_answer_thumb_up_desc = 2131952334;
        public static final int question_answer_title_about_add_question = 2131952335;
        public static final int question_answer_unknown_error = 2131952336;
        public static final int question_answer_very_short_description = 2131952337;
        public static final int question_answer_wait_before_analyzing_question = 2131952338;
        public static final int question_answer_while_searching = 2131952339;
        /**
         * rateEnjoy, rateFeedback, rateStore and the rate button texts are string ids. The
         * similarly named layoutEnjoy, layoutFeedback, layoutStore and textRateEnjoy are view ids
         * in the id class. Similar stems do not make the numbers interchangeable, and since all
         * are plain ints a mix-up compiles.
         */
        public static final int rateEmailTextBody = 2131952340;
        public static final int rateEnjoy = 2131952341;
        public static final int rateFeedback = 2131952342;
        public static final int rateNoReally = 2131952343;
        public static final int rateNoThanks = 2131952344;
        public static final int rateOkSure = 2131952345;
        public static final int rateScreenView = 2131952346;
        public static final int rateStore = 2131952347;
        public static final int rateYes = 2131952348;
        public static final int recallEmailTextBody = 2131952349;
        public static final int reminder_chanel_description = 2131952351;
        public static final int reminder_chanel_name = 2131952352;
        public static final int reminder_permission_dialog_cancel = 2131952353;
        public static final int reminder_permission_dialog_ok = 2131952354;
        public static final int reminder_permission_dialog_text = 2131952355;
        public static final int reminder_permission_dialog_title = 2131952356;
        /**
         * reminder_text_1 to _3 are declared before reminder_title_1 to _3 because of name order,
         * so text_N and title_N are three apart. For example, reminder_text_2 is 2131952358 and
         * reminder_title_2 is 2131952361.
         */
        public static final int reminder_text_1 = 2131952357;
        public static final int reminder_text_2 = 2131952358;
        public static final int reminder_text_3 = 2131952359;
        public static final int reminder_title_1 = 2131952360;
        public static final int reminder_title_2 = 2131952361;
        public static final int reminder_title_3 = 2131952362;
        public static final int removew_from_watch_later_list = 2131952363;
        /**
         * The five scanner_active_rewarded_ads_ strings (bay_premium, cancel, message, ok, title)
         * are consecutive, 2131952364 to 2131952368. scanner_start follows them as a separate
         * text.
         */
        public static final int scanner_active_rewarded_ads_bay_premium = 2131952364;
        public static final int scanner_active_rewarded_ads_cancel = 2131952365;
        public static final int scanner_active_rewarded_ads_message = 2131952366;
        public static final int scanner_active_rewarded_ads_ok = 2131952367;
        public static final int scanner_active_rewarded_ads_title = 2131952368;
        public static final int scanner_start = 2131952369;
        public static final int searchEmpty = 2131952370;
        /**
         * The search_by_image_ strings split into error_ texts (2131952371 to 2131952378) and
         * layout_ texts (2131952379 to 2131952386), followed by search_by_image_service_menu_name.
         * The layout_ names parallel view ids such as button_capture_image and progress_title in
         * the id class, which are different numbers.
         */
        public static final int search_by_image_error_auth_failed = 2131952371;
        public static final int search_by_image_error_dialog_no_photo_selected = 2131952372;
        public static final int search_by_image_error_dialog_no_photo_taker = 2131952373;
        public static final int search_by_image_error_dialog_nothing_was_found = 2131952374;
        public static final int search_by_image_error_dialog_permission_to_photo = 2131952375;
        public static final int search_by_image_error_dialog_unknown_error_take_photo = 2131952376;
        public static final int search_by_image_error_task_id_failed = 2131952377;
        public static final int search_by_image_error_while_searching = 2131952378;
        public static final int search_by_image_layout_button_capture_image = 2131952379;
        public static final int search_by_image_layout_button_search_by_image = 2131952380;
        public static final int search_by_image_layout_button_upload_image = 2131952381;
        public static final int search_by_image_layout_captured_image_view_content_description = 2131952382;
        public static final int search_by_image_layout_close_button_content_description = 2131952383;
        public static final int search_by_image_layout_dialog_title_text = 2131952384;
        public static final int search_by_image_layout_progress_title = 2131952385;
        public static final int search_by_image_layout_recycler_view_title = 2131952386;
        public static final int search_by_image_service_menu_name = 2131952387;
        public static final int search_hint = 2131952388;
        /**
         * The six select_scan_ strings (help, offline, online, service_search_by_image, text,
         * title) are consecutive, from 2131952393 to 2131952398. Each option text is a separate id
         * from the title.
         */
        public static final int select_scan_help = 2131952393;
        public static final int select_scan_offline = 2131952394;
        public static final int select_scan_online = 2131952395;
        public static final int select_scan_service_search_by_image = 2131952396;
        public static final int select_scan_text = 2131952397;
        public static final int select_scan_title = 2131952398;
        public static final int settings = 2131952399;
        public static final int settingsScreenView = 2131952400;
        public static final int share_app_menu = 2131952401;
        public static final int share_app_title = 2131952402;
        public static final int share_item_title = 2131952403;
        public static final int sign_out = 2131952407;
        public static final int social_buttons = 2131952408;
        public static final int social_buttons_off = 2131952409;
        public static final int social_buttons_on = 2131952410;
        public static final int sponsored = 2131952411;
        public static final int support_development_text = 2131952414;
        public static final int sync = 2131952415;
        public static final int sync_settings_summary = 2131952416;
        public static final int system_error = 2131952417;
        public static final int tab_comments = 2131952418;
        public static final int tab_information = 2131952419;
        public static final int textDialogGooglePlay = 2131952420;
        public static final int textbox_comment_comment = 2131952421;
        public static final int the_process_has_been_completed_successfully = 2131952422;
        public static final int titleScreenView = 2131952423;
        public static final int title_activity_gallery = 2131952424;
        public static final int title_activity_license = 2131952425;
        public static final int title_activity_login = 2131952426;
        public static final int title_activity_settings = 2131952427;
        public static final int title_feature_fts = 2131952428;
        public static final int title_organization_detail = 2131952429;
        public static final int txt = 2131952430;
        public static final int unknown_name = 2131952431;
        public static final int unpack_complete = 2131952432;
        public static final int unpack_db = 2131952433;
        public static final int unpack_fts = 2131952434;
        public static final int unpack_progress = 2131952435;
        public static final int userinfo_defaul_displayName = 2131952436;
        public static final int userinfo_defaul_email = 2131952437;
        public static final int version = 2131952440;
        public static final int watch_later_list = 2131952441;

        private string() {}
    }

    /**
     * Holds style ids: nine AppTheme_N groups numbered 0 to 8, each with four variants, plus a few
     * standalone styles. Callers pick the variant to apply. Every id is a plain int, so nothing
     * here stops a Dark style from being used where a light one was meant.
     */
    public static final class style {
        /**
         * Within these literals, AppTheme_N = 2132017198 + 4·N, and AppTheme_N_Dark is one higher.
         * For N = 3 that gives 2132017210 and 2132017211, the declared AppTheme_3 and
         * AppTheme_3_Dark. Code that computes a theme id from N depends on this relation; a lookup
         * by name does not.
         */
        public static final int AppTheme_0 = 2132017198;
        public static final int AppTheme_0_Dark = 2132017199;
        /**
         * Each WithoutAppBarLayout pair is numbered in reverse declaration order: for every N, the
         * _Dark variant is 2132017198 + 4·N + 2 and the plain one is + 3. For N = 0 that gives
         * 2132017200 for AppTheme_0_WithoutAppBarLayout_Dark and 2132017201 for
         * AppTheme_0_WithoutAppBarLayout, so sorting these constants by value does not reproduce
         * this listing.
         */
        public static final int AppTheme_0_WithoutAppBarLayout = 2132017201;
        public static final int AppTheme_0_WithoutAppBarLayout_Dark = 2132017200;
        public static final int AppTheme_1 = 2132017202;
        public static final int AppTheme_1_Dark = 2132017203;
        public static final int AppTheme_1_WithoutAppBarLayout = 2132017205;
        public static final int AppTheme_1_WithoutAppBarLayout_Dark = 2132017204;
        public static final int AppTheme_2 = 2132017206;
        public static final int AppTheme_2_Dark = 2132017207;
        public static final int AppTheme_2_WithoutAppBarLayout = 2132017209;
        public static final int AppTheme_2_WithoutAppBarLayout_Dark = 2132017208;
        public static final int AppTheme_3 = 2132017210;
        public static final int AppTheme_3_Dark = 2132017211;
        public static final int AppTheme_3_WithoutAppBarLayout = 2132017213;
        public static final int AppTheme_3_WithoutAppBarLayout_Dark = 2132017212;
        public static final int AppTheme_4 = 2132017214;
        public static final int AppTheme_4_Dark = 2132017215;
        public static final int AppTheme_4_WithoutAppBarLayout = 2132017217;
        public static final int AppTheme_4_WithoutAppBarLayout_Dark = 2132017216;
        public static final int AppTheme_5 = 2132017218;
        public static final int AppTheme_5_Dark = 2132017219;
        public static final int AppTheme_5_WithoutAppBarLayout = 2132017221;
        public static final int AppTheme_5_WithoutAppBarLayout_Dark = 2132017220;
        public static final int AppTheme_6 = 2132017222;
        public static final int AppTheme_6_Dark = 2132017223;
        public static final int AppTheme_6_WithoutAppBarLayout = 2132017225;
        public static final int AppTheme_6_WithoutAppBarLayout_Dark = 2132017224;
        public static final int AppTheme_7 = 2132017226;
        public static final int AppTheme_7_Dark = 2132017227;
        public static final int AppTheme_7_WithoutAppBarLayout = 2132017229;
        public static final int AppTheme_7_WithoutAppBarLayout_Dark = 2132017228;
        public static final int AppTheme_8 = 2132017230;
        public static final int AppTheme_8_Dark = 2132017231;
        public static final int AppTheme_8_WithoutAppBarLayout = 2132017233;
        public static final int AppTheme_8_WithoutAppBarLayout_Dark = 2132017232;
        /**
         * AppTheme_AppBarOverlay (2132017196) and AppTheme_PopupOverlay (2132017197) are declared
         * after the numbered groups but hold the two lowest values in the class. Neither carries a
         * theme number.
         */
        public static final int AppTheme_AppBarOverlay = 2132017196;
        public static final int AppTheme_PopupOverlay = 2132017197;
        public static final int FullWidthBottomSheetDialog = 2132017568;
        public static final int Presage_Theme_Transparent = 2132017636;
        /**
         * Widget_CardTitle (2132018134) is a style id. attr.cardTitleBackground is an attribute id
         * and id.card_title a view id, both with related stems. Each kind is resolved through a
         * different platform lookup, so they cannot replace one another.
         */
        public static final int Widget_CardTitle = 2132018134;
        public static final int deeplink = 2132018468;
        public static final int roundedImageView = 2132018469;

        private style() {}
    }

    /**
     * Groups attribute ids for three progress groups, a side index and a theme. Each int[] lists
     * attr ids in ascending order, and each int constant named Group_attr is that attr's position
     * in its group's array. The two must change together: inserting an id mid-array shifts every
     * later position. Callers that copied the old positions as constants keep reading the old
     * slots until they are recompiled.
     */
    public static final class styleable {
        /**
         * These are positions 0 to 13 in ArcProgress, written in hex. For example, 0x0000000a is
         * 10, so ArcProgress_arc_suffix_text_size selects element 10 of the array, 2130968702,
         * which is attr.arc_suffix_text_size. The positions follow the attr values exactly because
         * the fourteen attrs are consecutive.
         */
        public static final int ArcProgress_arc_angle = 0x00000000;
        public static final int ArcProgress_arc_bottom_text = 0x00000001;
        public static final int ArcProgress_arc_bottom_text_size = 0x00000002;
        public static final int ArcProgress_arc_finished_color = 0x00000003;
        public static final int ArcProgress_arc_max = 0x00000004;
        public static final int ArcProgress_arc_progress = 0x00000005;
        public static final int ArcProgress_arc_stroke_width = 0x00000006;
        public static final int ArcProgress_arc_suffix_text = 0x00000007;
        public static final int ArcProgress_arc_suffix_text_font = 0x00000008;
        public static final int ArcProgress_arc_suffix_text_padding = 0x00000009;
        public static final int ArcProgress_arc_suffix_text_size = 0x0000000a;
        public static final int ArcProgress_arc_text_color = 0x0000000b;
        public static final int ArcProgress_arc_text_size = 0x0000000c;
        public static final int ArcProgress_arc_unfinished_color = 0x0000000d;
        /**
         * These are CircleProgress positions 0 to 7. The first is written as a plain 0 and the
         * rest in hex, which does not change any value. For example, CircleProgress_circle_max is
         * 1, and CircleProgress[1] is 2130968878, attr.circle_max.
         */
        public static final int CircleProgress_circle_finished_color = 0;
        public static final int CircleProgress_circle_max = 0x00000001;
        public static final int CircleProgress_circle_prefix_text = 0x00000002;
        public static final int CircleProgress_circle_progress = 0x00000003;
        public static final int CircleProgress_circle_suffix_text = 0x00000004;
        public static final int CircleProgress_circle_text_color = 0x00000005;
        public static final int CircleProgress_circle_text_size = 0x00000006;
        public static final int CircleProgress_circle_unfinished_color = 0x00000007;
        /**
         * DonutProgress positions run from 0 to 0x12 (18) for nineteen attributes. For example,
         * DonutProgress_donut_text_size is 0x10 = 16, and DonutProgress[16] = 2130969103 =
         * attr.donut_text_size. The last, donut_unfinished_stroke_width, is 0x12 = 18 and reads
         * 2130969105.
         */
        public static final int DonutProgress_donut_background_color = 0;
        public static final int DonutProgress_donut_circle_starting_degree = 0x00000001;
        public static final int DonutProgress_donut_clockWise = 0x00000002;
        public static final int DonutProgress_donut_finished_color = 0x00000003;
        public static final int DonutProgress_donut_finished_stroke_width = 0x00000004;
        public static final int DonutProgress_donut_inner_bottom_text = 0x00000005;
        public static final int DonutProgress_donut_inner_bottom_text_color = 0x00000006;
        public static final int DonutProgress_donut_inner_bottom_text_size = 0x00000007;
        public static final int DonutProgress_donut_inner_drawable = 0x00000008;
        public static final int DonutProgress_donut_max = 0x00000009;
        public static final int DonutProgress_donut_prefix_text = 0x0000000a;
        public static final int DonutProgress_donut_progress = 0x0000000b;
        public static final int DonutProgress_donut_show_text = 0x0000000c;
        public static final int DonutProgress_donut_suffix_text = 0x0000000d;
        public static final int DonutProgress_donut_text = 0x0000000e;
        public static final int DonutProgress_donut_text_color = 0x0000000f;
        public static final int DonutProgress_donut_text_size = 0x00000010;
        public static final int DonutProgress_donut_unfinished_color = 0x00000011;
        public static final int DonutProgress_donut_unfinished_stroke_width = 0x00000012;
        /**
         * Two positions: textColorNormal at 0 and textColorPressed at 1. They match the
         * SideIndexView array, whose elements are exactly the attr values of those two names.
         */
        public static final int SideIndexView_textColorNormal = 0;
        public static final int SideIndexView_textColorPressed = 0x00000001;
        /**
         * Themes positions 0, 1 and 2 select arcProgressStyle, circleProgressStyle and
         * donutProgressStyle. These three attrs are not consecutive (2130968691, 2130968875,
         * 2130969086), so a position here cannot be found by subtracting a base id; only the
         * array's order links a name to its slot.
         */
        public static final int Themes_arcProgressStyle = 0;
        public static final int Themes_circleProgressStyle = 0x00000001;
        public static final int Themes_donutProgressStyle = 0x00000002;
        /**
         * Lists fourteen attr ids, 2130968692 through 2130968705, equal in order to attr.arc_angle
         * through attr.arc_unfinished_color. Passed to Android's obtainStyledAttributes, it yields
         * a TypedArray whose index i holds the value for ArcProgress[i]. That is why
         * ArcProgress_arc_text_color (11) reads the arc_text_color attribute. The array is not a
         * compile-time constant, so callers read its elements from this class at run time.
         */
        public static final int[] ArcProgress = {
            2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699,
            2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705
        };
        /**
         * Lists eight attr ids, 2130968877 to 2130968884, one per circle_ attribute in name order.
         * Its length equals the number of CircleProgress_ positions declared above, so every
         * position from 0 to 7 is in range.
         */
        public static final int[] CircleProgress = {
            2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884
        };
        /**
         * Lists nineteen attr ids, 2130969087 to 2130969105, eight per row; the third row holds
         * elements 16 to 18. An attr added to the donut_ family needs both a slot here and a
         * matching DonutProgress_ position; without the slot, the new position would correspond to
         * no element.
         */
        public static final int[] DonutProgress = {
            2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
            2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102,
            2130969103, 2130969104, 2130969105
        };
        /**
         * Lists two attr ids, attr.textColorNormal and attr.textColorPressed, in ascending order
         * like the other arrays. It is the smallest group, so its positions are just 0 and 1.
         */
        public static final int[] SideIndexView = {
            2130969988, 2130969989
        };
        /**
         * Lists three attr ids in ascending order: arcProgressStyle, circleProgressStyle,
         * donutProgressStyle. Its elements are the only members of the five arrays that do not
         * form one consecutive run of attr values.
         */
        public static final int[] Themes = {
            2130968691, 2130968875, 2130969086
        };

        /**
         * Keeps the holder non-instantiable. The arrays above are static, so they exist once per
         * loaded class, and every caller shares the same array objects.
         */
        private styleable() {}
    }

    /**
     * Holds two transition ids, activity_fade and activity_slide, adjacent at 2132148224 and
     * 2132148225. They are distinct from anim ids such as fadeout, which belong to another class
     * and number range.
     */
    public static final class transition {
        public static final int activity_fade = 2132148224;
        public static final int activity_slide = 2132148225;

        private transition() {}
    }

    /**
     * Holds ids of XML resources, including preference screens, backup and data-extraction rules,
     * file paths and a searchable configuration. The class holds only their numbers; each file's
     * content and the way it is read are outside this class.
     */
    public static final class xml {
        public static final int backup_descriptor = 2132213760;
        public static final int data_extraction_rules = 2132213762;
        public static final int file_paths = 2132213763;
        /**
         * network_security_config_debug and network_security_config_release are separate xml ids
         * (2132213767, 2132213768). string.network_security_config_default (2131952253) shares the
         * stem but is a string id in another class, so it cannot name either xml file.
         */
        public static final int network_security_config_debug = 2132213767;
        public static final int network_security_config_release = 2132213768;
        /**
         * pref_general and pref_headers are consecutive xml ids (2132213769, 2132213770). The
         * similarly named string pref_header_general is a different number (2131952285) in the
         * string class.
         */
        public static final int pref_general = 2132213769;
        public static final int pref_headers = 2132213770;
        /**
         * searchable (2132213771) is the highest id in the xml class. Like the others here, it is
         * only a number, and whatever reads the searchable configuration does so through this id.
         */
        public static final int searchable = 2132213771;

        private xml() {}
    }
}
