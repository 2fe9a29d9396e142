// Stand-in for Compose foundation PrefetchScheduler (not served here): a type the prefetch jobs carry.
package hype;

public class Scheduler {
}
