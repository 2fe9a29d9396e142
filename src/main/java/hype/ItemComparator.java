package hype;

import android.view.View;

import com.android.launcher3.ShortcutInfo;

import java.util.Comparator;

/**
 * Orders folder items by title, ignoring case: tag 2 compares item views (by the item in their
 * tag), tag 3 compares the items themselves.
 */
public final class ItemComparator implements Comparator<Object> {
    public final byte kind;

    public ItemComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 2) {
            a = ((View) a).getTag();
            b = ((View) b).getTag();
        }
        return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(((ShortcutInfo) a).title),
                String.valueOf(((ShortcutInfo) b).title));
    }
}
