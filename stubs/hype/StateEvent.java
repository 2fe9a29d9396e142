// Stand-in for AndroidX Lifecycle.Event (not served here).
package hype;

public enum StateEvent { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP }
