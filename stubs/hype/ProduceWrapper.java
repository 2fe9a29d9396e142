// Stand-in for AndroidX DataStore's ReplaceFileCorruptionHandler: reports the corruption and takes fresh data.
package hype;

import java.util.Map;

public final class ProduceWrapper {
    public final DataStoreGetter produceNewData;
    public final byte tag;

    public ProduceWrapper(DataStoreGetter produceNewData, byte tag) {
        this.produceNewData = produceNewData;
        this.tag = tag;
    }

    @SuppressWarnings("unchecked")
    public Map<String, String> handleCorruption(Exception corruption) {
        ErrorReporter.getInstance().report(corruption);
        return (Map<String, String>) produceNewData.invoke(corruption);
    }
}
