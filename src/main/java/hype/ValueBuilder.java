/*
 * Keeps one ArrayList whose contents depend on the caller: name/value string pairs,
 * PropertyValuesHolder animation values, PathEntry items applied to a Path, or
 * LauncherAppWidgetInfo entries bound in visit. The kind byte set at construction only affects the
 * starting capacity and what visit does with the list. Each converter casts every element, so a
 * builder must hold one element type for the methods it is used with.
 */
package hype;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.view.View;

import com.android.launcher3.LauncherAppWidgetInfo;
import com.android.launcher3.Workspace;
import com.android.launcher3.compat.AppWidgetManagerCompat;

import java.util.ArrayList;

public final class ValueBuilder implements Visitor {

    public final ArrayList values;

    public final byte kind;

    /**
     * Kind 1 reserves room for 20 elements. Other kinds use the default capacity, and no kind
     * limits how many elements can be added.
     */
    public ValueBuilder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                values = new ArrayList(20);
                return;
            case 4:
                values = new ArrayList();
                return;
            default:
                values = new ArrayList();
                return;
        }
    }

    /**
     * The given list is stored as is, so changes made through this builder and through the
     * caller's reference affect the same list.
     */
    public ValueBuilder(ArrayList collection, byte kind) {
        this.kind = kind;
        values = collection;
    }

    public void addChecked(String name, String value) {
        Binder.validateName(name);
        Binder.validateValue(value, name);
        // The existing pairs are removed first, so the name appears only once, with any case
        // difference ignored by removeHeader.
        removeHeader(name);
        appendHeader(name, value);
    }

    public void appendHeader(String headerName, String value) {
        values.add(headerName);
        values.add(StringChecks.encode(value).toString());
    }

    public PropertyValuesHolder[] toHolderArray() {
        // Any element that is not a PropertyValuesHolder makes toArray throw ArrayStoreException.
        return (PropertyValuesHolder[]) this.values.toArray(new PropertyValuesHolder[this.values.size()]);
    }

    public void addScaleHolders() {
        this.values.add(PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0F));
        this.values.add(PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0F));
    }

    public void addTranslationX() {
        this.values.add(PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0.0F));
    }

    public void addTranslationY(float translationMax) {
        this.values.add(PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translationMax));
    }

    public void addHeaderChecked(String name, String value) {
        if (name.length() > 0) {
            for (int i = 0; i < name.length(); i++) {
                char c = name.charAt(i);
                // Only printable ASCII from 33 to 126 passes. For example, "X Y" is rejected at
                // index 1 with 0x20, and nothing is appended.
                if (33 > c || c >= 127) {
                    ErrorReporter.report(Messages.format("Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
                    return;
                }
            }
            appendHeader(name, value);
            return;
        }
        ErrorReporter.fail("name is empty");
    }

    public void applyPath(Path path) {
        // Walks from the last entry to the first and skips null or hidden entries. Scales are
        // divided by 100 and rotation by 360, so scaleX 50 gives 0.5 and rotation 90 gives 0.25.
        for (int i = this.values.size() - 1; i >= 0; i--) {
            PathEntry entry = (PathEntry) this.values.get(i);
            if (entry != null && !entry.hidden) {
                PathOps.apply(path, entry.scaleX.getFloatValue() / 100.0F, entry.scaleY.getFloatValue() / 100.0F, entry.rotation.getFloatValue() / 360.0F);
            }
        }
    }

    public HeaderSet toHeaderSet() {
        return new HeaderSet((String[]) this.values.toArray(new String[0]));
    }

    @Override
    public void visit(Target target) {
        switch (kind) {
            case 2:
                ((Host) target).applyValues(this.values);
                return;

            default:
                Workspace workspace = ((Host) target).workspace;
                Host host = workspace.host;
                ArrayList list = this.values;
                // An empty list does nothing.
                if (!list.isEmpty()) {
                    WidgetBinder binder = new WidgetBinder(workspace, list, host.context);
                    LauncherAppWidgetInfo firstInfo = (LauncherAppWidgetInfo) list.get(0);
                    // Only the first entry decides the outcome. If it has restore flag 1, its
                    // provider is looked up by name and user, otherwise by widget id. If that
                    // lookup finds something, the whole list is bound; if not, a kind 5 ClearTask
                    // is deferred.
                    if ((firstInfo.hasRestoreFlag(1)
                            ? AppWidgetManagerCompat.getInstance(host).findProvider(firstInfo.providerName, firstInfo.user)
                            : AppWidgetManagerCompat.getInstance(host).getLauncherAppWidgetInfo(firstInfo.appWidgetId)) != null) {
                        binder.run();
                    } else {
                        workspace.deferTask(false, new ClearTask(list, (byte) 5));
                    }
                }
                return;
        }
    }

    // Entries are stored as alternating name/value pairs.
    public void removeHeader(String name) {
        int i = 0;
        while (i < values.size()) {
            if (name.equalsIgnoreCase((String) values.get(i))) {
                values.remove(i);
                values.remove(i);
                // Subtracting 2 here cancels the step below, so the pair that shifts into index i
                // is also checked. For example, removing "a" from [a,1,A,2] removes both pairs.
                i -= 2;
            }
            i += 2;
        }
    }
}
