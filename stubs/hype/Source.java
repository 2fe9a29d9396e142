// Stand-in for Compose UI's source of cached values (not served here): a coroutine scope.
package hype;

import kotlinx.coroutines.CoroutineScope;

public interface Source extends CoroutineScope {
}
