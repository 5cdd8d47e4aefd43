package androidx.cardview;

/** Convenience class that offers access to all public resources found in this package. */
public final class R {

  private R() {}

  /** Attribute IDs for use in XML files. */
  public static final class attr {

    private attr() {}

    public static int cardBackgroundColor = 0x7f0400af;

    public static int cardCornerRadius = 0x7f0400b0;

    public static int cardElevation = 0x7f0400b1;

    public static int cardMaxElevation = 0x7f0400b3;

    public static int cardPreventCornerOverlap = 0x7f0400b4;

    public static int cardUseCompatPadding = 0x7f0400b5;

    public static int cardViewStyle = 0x7f0400b6;

    public static int contentPadding = 0x7f040161;

    public static int contentPaddingBottom = 0x7f040162;

    public static int contentPaddingLeft = 0x7f040164;

    public static int contentPaddingRight = 0x7f040165;

    public static int contentPaddingTop = 0x7f040167;
  }

  /** Color values for use in XML files. */
  public static final class color {

    private color() {}

    public static int cardview_dark_background = 0x7f060046;

    public static int cardview_light_background = 0x7f060047;

    public static int cardview_shadow_end_color = 0x7f060048;

    public static int cardview_shadow_start_color = 0x7f060049;
  }

  /** Dimension values for use in XML files. */
  public static final class dimen {

    private dimen() {}

    public static int cardview_compat_inset_shadow = 0x7f07010e;

    public static int cardview_default_elevation = 0x7f07010f;

    public static int cardview_default_radius = 0x7f070110;
  }

  /** Style resource IDs. */
  public static final class style {

    private style() {}

    public static int Base_CardView = 0x7f15001c;

    public static int CardView = 0x7f15013c;

    public static int CardView_Dark = 0x7f15013d;

    public static int CardView_Light = 0x7f15013e;
  }

  /**
   * Attributes that can be used in styles or passed as parameters to methods.
   *
   * <p>Includes the following attrs styleables:
   *
   * <ul>
   *   <li>{@link #CardView}
   * </ul>
   */
  public static final class styleable {

    private styleable() {}

    /**
     * Attributes that can be used with a CardView.
     *
     * @see #CardView_android_minWidth
     * @see #CardView_android_minHeight
     * @see #CardView_cardBackgroundColor
     * @see #CardView_cardCornerRadius
     * @see #CardView_cardElevation
     * @see #CardView_cardMaxElevation
     * @see #CardView_cardPreventCornerOverlap
     * @see #CardView_cardUseCompatPadding
     * @see #CardView_contentPadding
     * @see #CardView_contentPaddingBottom
     * @see #CardView_contentPaddingLeft
     * @see #CardView_contentPaddingRight
     * @see #CardView_contentPaddingTop
     */
    public static int[] CardView = {
      0x0101013f,
      0x01010140,
      0x7f0400af,
      0x7f0400b0,
      0x7f0400b1,
      0x7f0400b3,
      0x7f0400b4,
      0x7f0400b5,
      0x7f040161,
      0x7f040162,
      0x7f040164,
      0x7f040165,
      0x7f040167
    };

    /**
     * This symbol is the offset where the {@link androidx.cardview.R.attr#minWidth} attribute's value can be
     * found in the {@link #CardView} array.
     */
    public static int CardView_android_minWidth = 0;

    /**
     * This symbol is the offset where the {@link androidx.cardview.R.attr#minHeight} attribute's value can be
     * found in the {@link #CardView} array.
     */
    public static int CardView_android_minHeight = 1;

    /** Offset of the CardView's background color in the {@link #CardView} array. */
    public static int CardView_cardBackgroundColor = 2;

    /** Offset of the CardView's corner radius in the {@link #CardView} array. */
    public static int CardView_cardCornerRadius = 3;

    /** Offset of the CardView's elevation in the {@link #CardView} array. */
    public static int CardView_cardElevation = 4;

    /** Offset of the CardView's max elevation in the {@link #CardView} array. */
    public static int CardView_cardMaxElevation = 5;

    /** Offset of the cardPreventCornerOverlap flag in the {@link #CardView} array. */
    public static int CardView_cardPreventCornerOverlap = 6;

    /** Offset of the cardUseCompatPadding flag in the {@link #CardView} array. */
    public static int CardView_cardUseCompatPadding = 7;

    /** Offset of the CardView's content padding in the {@link #CardView} array. */
    public static int CardView_contentPadding = 8;

    /** Offset of the CardView's content padding bottom in the {@link #CardView} array. */
    public static int CardView_contentPaddingBottom = 9;

    /** Offset of the CardView's content padding left in the {@link #CardView} array. */
    public static int CardView_contentPaddingLeft = 10;

    /** Offset of the CardView's content padding right in the {@link #CardView} array. */
    public static int CardView_contentPaddingRight = 11;

    /** Offset of the CardView's content padding top in the {@link #CardView} array. */
    public static int CardView_contentPaddingTop = 12;
  }
}
