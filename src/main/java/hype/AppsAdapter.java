package hype;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import projekt.launcher.R;

/**
 * The drawer list's rows: the search results while there are any, else every app.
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
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(parent.getContext());
            int padding = parent.getResources().getDimensionPixelSize(R.dimen.all_apps_item_padding);
            row.setPadding(padding, padding, padding, padding);
        }
        row.setText((CharSequence) getItem(position));
        return row;
    }
}
