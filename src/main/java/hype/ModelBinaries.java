/*
 * Bundles a model's entries and binaries lists with its signal holder, tag, source and signal. The
 * constructor stores each reference as given, so the lists stay shared with the caller.
 */
package hype;

import java.util.List;

public final class ModelBinaries {
    public final List entries;
    public final ModelSignalHolder signalHolder;
    public final ModelTag tag;
    public final ModelSource source;
    public final ModelSignal signal;
    public final List binaries;

    public ModelBinaries(List entries, ModelSignalHolder signalHolder, ModelTag tag, ModelSource source, ModelSignal signal, List binaries) {
        this.entries = entries;
        this.signalHolder = signalHolder;
        this.tag = tag;
        this.source = source;
        this.signal = signal;
        this.binaries = binaries;
    }
}
