package androidx.coordinatorlayout;

/**
 * Resource identifier constants for the coordinator layout; they must match the generated
 * resources.
 */
public final class R {
  private R() {}

  public static final class attr {
    public static final int keylines = 2130969351;
    public static final int layout_anchor = 2130969364;
    public static final int layout_anchorGravity = 2130969365;
    public static final int layout_behavior = 2130969367;
    public static final int layout_dodgeInsetEdges = 2130969416;
    public static final int layout_insetEdge = 2130969427;
    public static final int layout_keyline = 2130969428;
    public static final int statusBarBackground = 2130969874;
    public static final int coordinatorLayoutStyle = 2130969012;

    private attr() {}
  }

  public static final class style {
    public static final int Widget_Support_CoordinatorLayout = 2132018440;

    private style() {}
  }

  public static final class styleable {
    /**
     * Entries here must line up with the index constants below: keylines at 0, statusBarBackground
     * at 1.
     */
    public static final int[] CoordinatorLayout = new int[] { 2130969351, 2130969874 };
    /**
     * Same value as attr.keylines at position 0 of the array above.
     */
    public static final int CoordinatorLayout_keylines = 0;
    public static final int CoordinatorLayout_statusBarBackground = 1;
    /**
     * Order is fixed; each index constant below points into this array, so reordering breaks
     * attribute lookups.
     */
    public static final int[] CoordinatorLayout_Layout = new int[] {
      16842931,
      2130969364,
      2130969365,
      2130969367,
      2130969416,
      2130969427,
      2130969428
    };
    /**
     * Index 0 holds the platform attribute, ahead of the layout attributes.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
    /**
     * Indices 1 to 6 follow the order of the attr values above, from layout_anchor through
     * layout_keyline.
     */
    public static final int CoordinatorLayout_Layout_layout_anchor = 1;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
    public static final int CoordinatorLayout_Layout_layout_behavior = 3;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
    public static final int CoordinatorLayout_Layout_layout_keyline = 6;

    private styleable() {}
  }

  /**
   * Identifiers for edge and gravity values used by the layout attributes.
   */
  public static final class id {
    public static final int top = 2131362738;
    public static final int start = 2131362663;
    public static final int right = 2131362583;
    public static final int none = 2131362501;
    public static final int left = 2131362318;
    public static final int end = 2131362140;
    public static final int bottom = 2131361998;

    private id() {}
  }
}
