/*
 * Turns a new ModelSource into a rebuilt model. It copies the model held in the captured
 * ValueHolder and changes only the source inside its ModelBinaries details. apply reads the
 * current ModelImpl and its ModelBinaries, builds fresh copies with the new source substituted,
 * and builds the result through a ModelBuilder seeded from the holder. andThen and compose use the
 * library's default function composition.
 */
package hype;

import j$.util.function.Function$_CC;

import java.util.List;
import java.util.function.Function;

public final class ModelBuilderFunction implements Function {
    public final ValueHolder source;

    public ModelBuilderFunction(ValueHolder valueHolder) {
        this.source = valueHolder;
    }

    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    // Rebuilds the held model with the given source in place of the current one
    @Override // java.util.function.Function
    public final Object apply(Object newSource) {
        ModelSource modelSource = (ModelSource) newSource;
        ModelBuilder modelBuilder = new ModelBuilder(this.source);
        ModelImpl modelImpl = (ModelImpl) this.source.model;
        List items = modelImpl.items;
        List extraItems = modelImpl.extraItems;
        Boolean flag = modelImpl.flag;
        ModelMetadata modelMetadata = modelImpl.metadata;
        List otherItems = modelImpl.otherItems;
        int count = modelImpl.count;
        ModelBinaries modelBinaries = (ModelBinaries) modelImpl.details;
        List entries = modelBinaries.entries;
        ModelSignalHolder modelSignalHolder = modelBinaries.signalHolder;
        ModelTag modelTag = modelBinaries.tag;
        ModelSignal modelSignal = modelBinaries.signal;
        List binaries = modelBinaries.binaries;
        if (modelSignal != null && binaries != null) {
            // The new source takes the fourth ModelBinaries slot; every other value is passed
            // through unchanged.
            modelBuilder.model = new ModelImpl(new ModelBinaries(entries, modelSignalHolder, modelTag, modelSource, modelSignal, binaries), items, extraItems, flag, modelMetadata, otherItems, count);
            return modelBuilder.build();
        }
        // Lists the names of the missing required properties. For example, with both null the text
        // " signal binaries" follows the prefix.
        StringBuilder missing = new StringBuilder();
        if (modelSignal == null) {
            missing.append(" signal");
        }
        if (binaries == null) {
            missing.append(" binaries");
        }
        StateChecks.fail(MessageFormatter.concat("Missing required properties:", missing));
        // Reached only if StateChecks.fail returns without throwing.
        return null;
    }

    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
