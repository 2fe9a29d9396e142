package hype;

import java.io.File;

/** Tag 1: the producer that puts the file's name into the produced state, launched in the source. */
public final class SourceFileLambda implements TwoArgFunction {
    public final ProducerSource source;
    public final File file;

    public SourceFileLambda(ProducerSource source, File file, Object continuation, byte tag) {
        this.source = source;
        this.file = file;
    }

    @Override
    public Object invoke(Object state, Object unused) {
        final MutableState target = (MutableState) state;
        source.launch(() -> target.setValue(file.getName()));
        return UnitValue.INSTANCE;
    }
}
