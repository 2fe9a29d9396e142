/*
 * An enum with a single key, SESSION.
 */
package hype;

public enum LookupKeys {
    SESSION
}
