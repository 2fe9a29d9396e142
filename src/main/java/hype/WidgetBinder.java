package hype;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.android.launcher3.LauncherAppWidgetInfo;
import com.android.launcher3.Workspace;

import java.util.ArrayList;

/**
 * Binds restored widgets: ids still to bind (restore flag 1) are bound to their provider, and each
 * bound widget loses the flag; then the widgets are put on the workspace.
 */
public final class WidgetBinder implements Runnable {
    public final Workspace workspace;
    public final ArrayList widgets;
    public final Context context;

    public WidgetBinder(Workspace workspace, ArrayList widgets, Context context) {
        this.workspace = workspace;
        this.widgets = widgets;
        this.context = context;
    }

    @Override
    public void run() {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (Object item : widgets) {
            LauncherAppWidgetInfo info = (LauncherAppWidgetInfo) item;
            if (info.hasRestoreFlag(LauncherAppWidgetInfo.FLAG_ID_NOT_VALID) && manager
                    .bindAppWidgetIdIfAllowed(info.appWidgetId, info.providerName, null)) {
                info.restoreStatus &= ~LauncherAppWidgetInfo.FLAG_ID_NOT_VALID;
            }
        }
        workspace.bindItems(widgets);
    }
}
