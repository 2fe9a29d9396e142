package hype;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.android.launcher3.LauncherRootView;
import com.android.launcher3.Workspace;

import java.util.ArrayList;

/**
 * The launcher activity: builds the root view, drag layer, workspace and sheet container, and
 * creates the wallpaper zoom helper.
 */
public class Host extends LauncherHost implements Target {
    public View rootView;
    public View dragLayer;
    public Workspace workspace;
    public Context context;
    public WallpaperZoomHelper zoomHelper;

    /** The activity behind a context, unwrapping context wrappers. */
    public static Host get(Context context) {
        while (!(context instanceof Host)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Host) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        LauncherRootView root = new LauncherRootView(this, null);
        FrameLayout drag = new FrameLayout(this);
        workspace = new Workspace(this, null);
        sheetContainer = new FrameLayout(this);
        drag.addView(workspace);
        drag.addView(sheetContainer);
        root.addView(drag);
        rootView = root;
        dragLayer = drag;
        setContentView(root);
        zoomHelper = new WallpaperZoomHelper(this);
    }

    /** Binds the given items on the workspace. */
    public void applyValues(ArrayList values) {
        workspace.bindItems(values);
    }
}
