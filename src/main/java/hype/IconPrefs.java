/*
 * Declares each icon and notification preference by its storage key and default value. Defaults
 * are strings, except for the shape-drawing flag (false), the shape colour (0xFFFFFFFF, opaque
 * white in ARGB) and the indicator size (100). themedIconsPref alone is a ChoicePref.
 */
package hype;

/** The icon style and notification style preferences. */
public final class IconPrefs {
    public final Pref iconPackPref = new Pref("pref_icon_pack", "");
    public final Pref iconShapeOverridePref = new Pref("pref_override_icon_shape", "");
    public final ChoicePref themedIconsPref = new ChoicePref("pref_themed_icons", "off");
    public final Pref iconShapeDrawPref = new Pref("pref_icon_shape_draw", false);
    public final Pref iconShapeColorModePref = new Pref("pref_icon_shape_color_mode", "dynamic");
    public final Pref iconShapeColorPref = new Pref("pref_icon_shape_color", 0xFFFFFFFF);
    public final Pref notificationIndicatorStylePref = new Pref("pref_notification_indicator_style", "dot");
    public final Pref notificationBadgePlacementPref = new Pref("pref_notification_badge_placement", "top_right");
    public final Pref notificationIndicatorSizePref = new Pref("pref_notification_indicator_size", 100);
}
