/*
 * A single function object whose behaviour is chosen by the type byte given at construction, with
 * each branch acting on the shared SaveableOwner. Type 0 creates the owner's cache on first use
 * and wraps it with the given source in a CacheProvider. Type 1 runs a Stepper directly on the
 * owner's handler thread or posts it to that handler. Type 2 clears a dirty flag. Type 3 builds
 * and memoizes a saveable handle backed by the state registry. Any other type returns the owner's
 * default value.
 */
package hype;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.LinkedHashMap;

import projekt.launcher.R;

public final class SaveableStateFunction implements UnaryFunction {

    /**
     * Selects the branch taken in invoke and stays fixed for the lifetime of the object.
     */
    public final byte type;
    public final SaveableOwner owner;

    public SaveableStateFunction(SaveableOwner saveableOwner, byte type) {
        this.type = type;
        this.owner = saveableOwner;
    }

    @Override
    public final Object invoke(Object any) {
        LinkedHashMap restored = null;
        SaveableOwner owner = this.owner;
        switch (type) {
            case 0:  
                final Source load = (Source) any;
                CacheHolder cache = owner.cache;
                // The cache is created once and stored on the owner, so later calls through any
                // function that shares this owner reuse it.
                if (cache == null) {
                    cache = new CacheHolder(owner.createCacheStore());
                    owner.cache = cache;
                }
                return new CacheProvider(owner, cache, load);
                
            case 1:  
                final Stepper forceComposition = (Stepper) any;
                Handler currentHandler = owner.getHandler();
                // Compares the handler's looper with the current thread's looper. With no handler
                // the left side is null, which matches only when the current thread also has no
                // looper, and in that case the stepper runs inline.
                if ((currentHandler != null ? currentHandler.getLooper() : null) == Looper.myLooper()) {
                    forceComposition.run();
                } else {
                    Handler handler = owner.getHandler();
                    // When the handler is null at this point, the step is neither run nor posted.
                    if (handler != null) {
                        handler.post(new StepperRunnable(forceComposition, (byte) 0));
                    }
                }
                return UnitValue.INSTANCE;
                
            case 2:  
                DirtyRequest request = (DirtyRequest) any;
                // Clears the dirty mark for the request's value by passing false.
                owner.dirtyTracker.setDirty(request.value, false);
                return UnitValue.INSTANCE;
                
            case 3:  
                Param key = (Param) any;
                SaveableHandle handle = owner.saveable;
                // The handle is built once and cached in owner.saveable, and later calls return it
                // unchanged.
                if (handle == null) {
                    RegistryOwner localOwner = owner.getStateRegistryOwner();
                    localOwner.init();
                    final Registry registry = localOwner.registry;
                    final View view = (View) owner.getParent();
                    // A String tag supplies the id for the registry key; otherwise the view's
                    // numeric id is used, so an id of 42 gives "SaveableStateRegistry:42".
                    Object tag = view.getTag(R.id.compose_view_saveable_id_tag);
                    String id = tag instanceof String ? (String) tag : null;
                    id = id == null ? String.valueOf(view.getId())
                            : id;
                    final String registryKey = StringHelpers.concat("SaveableStateRegistry:", id);
                    final SaveRegistry saveRegistry = registry.getSaveRegistry();
                    // Each restored entry is copied into restored as a parcelable list. restored
                    // stays null when nothing is returned for this key.
                    Bundle consumeRestoredData = saveRegistry.consumeRestoredData(registryKey);
                    if (consumeRestoredData != null) {
                        restored = new LinkedHashMap<>();
                        for (String keyString : consumeRestoredData.keySet()) {
                            restored.put(keyString, consumeRestoredData.getParcelableArrayList(keyString));
                        }
                    }
                    ValueCollector valueCollector = new ValueCollector((byte) 16);
                    RestoredValues restoredValues = new RestoredValues(restored, valueCollector);
                    // Register a provider only when none exists yet for this key.
                    boolean registered;
                    // registerProvider can still throw IllegalArgumentException, which is caught
                    // and treated as not registered. The outcome is stored in the RegistryEntry.
                    if (saveRegistry.getProvider(registryKey) == null) {
                        try {
                            saveRegistry.registerProvider(registryKey,
                                    new SavedStateProviderAdapter(restoredValues, (byte) 0));
                            registered = true;
                        } catch (IllegalArgumentException e) {
                            registered = false;
                        }
                    } else {
                        registered = false;
                    }
                    RegistryEntry entry = new RegistryEntry((byte) 0, saveRegistry, registryKey, registered);
                    handle = owner.saveable = new SaveableHandle(restoredValues, entry);
                }
                return handle;
                
            default:
                Param param = (Param) any;
                return owner.getDefaultValue();
        }
    }
}
