// Stand-in for a Compose text field handle state (not served here).
package hype;

public enum InputMode { None, Selection }
