package hype;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope source; only what issue 7's files use. */
public interface Source extends CoroutineScope {
}
