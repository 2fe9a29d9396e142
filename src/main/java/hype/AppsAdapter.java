package hype;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.launcher3.BubbleTextView;

import java.util.ArrayList;

import projekt.launcher.R;

/**
 * The drawer list's rows: the search results while there are any, else every app. A row's title
 * scrolls once the row is attached, and ends in a dot while its app has notifications.
 */
public class AppsAdapter extends BaseAdapter {
    public final SearchState state;

    public AppsAdapter(SearchState state) {
        this.state = state;
        state.adapter = this;
    }

    private ArrayList shown() {
        return state.results != null ? state.results : state.apps;
    }

    @Override
    public int getCount() {
        return shown().size();
    }

    @Override
    public Object getItem(int position) {
        return shown().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BubbleTextView row = (BubbleTextView) convertView;
        if (row == null) {
            row = new BubbleTextView(parent.getContext(), null);
            int padding = parent.getResources().getDimensionPixelSize(R.dimen.all_apps_item_padding);
            row.setPadding(padding, padding, padding, padding);
            row.addOnAttachStateChangeListener(new BubbleAttachListener(
                    ValueAnimator.areAnimatorsEnabled(), parent.isEnabled(), row));
        }
        Object title = getItem(position);
        row.setText(state.notified.contains(state.packages.get(title)) ? title + " •" : (CharSequence) title);
        return row;
    }
}
