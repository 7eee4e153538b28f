/*
 * Holds integer resource identifiers for card view attributes: background colour, corner radius,
 * elevation and maximum elevation, corner-overlap and compat-padding flags, a style reference, and
 * content padding overall and per side.
 */
package resource.ids;

public final class CardViewAttrIds {
    public static final int cardBackgroundColor = 2130903134;
    public static final int cardCornerRadius = 2130903135;
    public static final int cardElevation = 2130903136;
    public static final int cardMaxElevation = 2130903137;
    public static final int cardPreventCornerOverlap = 2130903138;
    public static final int cardUseCompatPadding = 2130903139;
    public static final int cardViewStyle = 2130903140;
    public static final int contentPadding = 2130903199;
    public static final int contentPaddingBottom = 2130903200;
    public static final int contentPaddingLeft = 2130903201;
    public static final int contentPaddingRight = 2130903202;
    public static final int contentPaddingTop = 2130903203;
}
