// Stand-in for the property setters of a Compose node (Updater.set targets, not served here).
package hype;

public enum BindKey {
    SESSION, CACHE, INDEX, REF
}
