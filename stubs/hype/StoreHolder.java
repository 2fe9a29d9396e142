// Stand-in for AndroidX DataStore's preferencesDataStore delegate: holds the one store made for its name.
package hype;

public final class StoreHolder {
    public final String name;
    public final Object lock = new Object();
    public volatile DataStoreWrapper dataStore;

    public StoreHolder(String name, ProduceWrapper corruptionHandler, DataStoreGetter produceMigrations, Scope scope) {
        this.name = name;
    }
}
