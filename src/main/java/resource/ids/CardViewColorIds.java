/*
 * Holds integer colour resource identifiers for card view dark and light backgrounds and shadow
 * start and end colours.
 */
package resource.ids;

public final class CardViewColorIds {
    public static final int cardview_dark_background = 2131034159;
    public static final int cardview_light_background = 2131034160;
    public static final int cardview_shadow_end_color = 2131034161;
    public static final int cardview_shadow_start_color = 2131034162;
}
