// Stand-in for Compose UI LayoutDirection (not served here).
package hype;

public enum HorizontalDirection { Ltr, Rtl }
