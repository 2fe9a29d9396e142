package com.android.launcher3;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import projekt.launcher.providers.DrawerFolderInfo;

/**
 * Gson type of the stored drawer folder list.
 */
public final class DrawerFoldersTypeToken extends TypeToken<List<DrawerFolderInfo>> {
}
