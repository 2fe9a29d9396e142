/*
 * Maps a drawer folder to JSON under the keys title, tabId, tabIdForFolder, position, contents and
 * maskInfo, and back again. serialize and deserialize mirror each other key for key, so a field
 * added to one must be added to the other. Items in contents keep their order and their null
 * slots, and each stores only title, intent and componentName, so other ShortcutInfo fields come
 * back at their defaults.
 */
package hype;

import android.content.Intent;

import com.android.launcher3.ShortcutInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.util.ArrayList;

import projekt.launcher.providers.DrawerFolderInfo;

/**
 * Writes a drawer tab or folder as a JSON object and reads it back. Titles go through the
 * mapper's CharSequence adapters, intents are kept as intent URIs, and fields missing from the
 * JSON stay unset (null lists and mask info, -1 tab ids) for the loader to repair.
 */
public final class DrawerFolderAdapter implements JsonSerializer<DrawerFolderInfo>, JsonDeserializer<DrawerFolderInfo> {
    /**
     * Format 0, the only one, is the one described above.
     */
    public DrawerFolderAdapter(final int format) {
    }

    @Override
    public JsonElement serialize(final DrawerFolderInfo info, final Type type, final JsonSerializationContext context) {
        final JsonObject object = new JsonObject();
        // Passing CharSequence.class makes the context use the adapter for CharSequence rather
        // than for the title's runtime class, such as a Spanned.
        object.add("title", context.serialize(info.title, CharSequence.class));
        object.addProperty("tabId", info.tabId);
        object.addProperty("tabIdForFolder", info.tabIdForFolder);
        object.addProperty("position", info.position);
        // A null list writes no key, which deserialize reads back as null rather than as an empty
        // list.
        if (info.contents != null) {
            final JsonArray contents = new JsonArray();
            for (final ShortcutInfo shortcut : info.contents) {
                if (shortcut == null) {
                    // Null items are kept as JSON null so every other item keeps its index when
                    // read back.
                    contents.add(JsonNull.INSTANCE);
                    continue;
                }
                final JsonObject item = new JsonObject();
                item.add("title", context.serialize(shortcut.title, CharSequence.class));
                // toUri(0) gives a URI that Intent.parseUri(uri, 0) turns back into an intent; a
                // null string is stored as JSON null.
                item.addProperty("intent", shortcut.intent == null ? null : shortcut.intent.toUri(0));
                item.addProperty("componentName", shortcut.componentName);
                contents.add(item);
            }
            object.add("contents", contents);
        }
        // A null mask writes no key, and the absent key reads back as null.
        if (info.maskInfo != null) {
            object.add("maskInfo", context.serialize(info.maskInfo));
        }
        return object;
    }

    @Override
    public DrawerFolderInfo deserialize(final JsonElement json, final Type type, final JsonDeserializationContext context) {
        final JsonObject object = json.getAsJsonObject();
        final DrawerFolderInfo info = new DrawerFolderInfo();
        info.title = context.deserialize(object.get("title"), CharSequence.class);
        // Absent or null tab ids become -1 and position becomes 0; e.g. {"title":"Work"} yields
        // tabId -1, tabIdForFolder -1 and position 0.
        info.tabId = intOf(object, "tabId", -1);
        info.tabIdForFolder = intOf(object, "tabIdForFolder", -1);
        info.position = intOf(object, "position", 0);
        final JsonElement contents = object.get("contents");
        // An absent key and an explicit null both leave contents null.
        if (contents != null && !contents.isJsonNull()) {
            info.contents = new ArrayList<>();
            for (final JsonElement element : contents.getAsJsonArray()) {
                if (element.isJsonNull()) {
                    info.contents.add(null);
                    continue;
                }
                final JsonObject item = element.getAsJsonObject();
                final ShortcutInfo shortcut = new ShortcutInfo();
                shortcut.title = context.deserialize(item.get("title"), CharSequence.class);
                final String uri = stringOf(item, "intent");
                try {
                    // A malformed URI is rethrown as JsonParseException, so Gson reports it as a
                    // parse failure.
                    shortcut.intent = uri == null ? null : Intent.parseUri(uri, 0);
                } catch (final URISyntaxException e) {
                    throw new JsonParseException(e);
                }
                shortcut.componentName = stringOf(item, "componentName");
                info.contents.add(shortcut);
            }
        }
        // Read through the context, so the mask comes from the stored JSON rather than being
        // rebuilt from contents.
        info.maskInfo = context.deserialize(object.get("maskInfo"), FolderMaskInfo.class);
        return info;
    }

    /**
     * Returns fallback for an absent or null element; a value that is not a number throws from
     * getAsInt.
     */
    private static int intOf(final JsonObject object, final String name, final int fallback) {
        final JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? fallback : element.getAsInt();
    }

    /**
     * Returns null for an absent or null element; a number element comes back as its text.
     */
    private static String stringOf(final JsonObject object, final String name) {
        final JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
