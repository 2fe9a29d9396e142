package hype;

import java.util.function.Consumer;

import projekt.launcher.views.qsb.FallbackAppsSearchView;

/**
 * Hands launcher events to the drawer search view. Tag 0: predictions shown or not (Boolean);
 * tag 1: the cursor colour (Integer).
 */
public class SearchEventHandler implements Consumer<Object> {
    private final FallbackAppsSearchView view;
    private final byte tag;

    public SearchEventHandler(FallbackAppsSearchView view, byte tag) {
        this.view = view;
        this.tag = tag;
    }

    @Override
    public void accept(Object value) {
        switch (tag) {
            case 0:
                view.setPredictionsVisible((Boolean) value);
                break;
            case 1:
                view.setCursorTint((Integer) value);
                break;
            default:
                throw new IllegalArgumentException("tag " + tag);
        }
    }
}
