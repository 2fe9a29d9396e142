/*
 * Builds the iconography settings section inside a composition: four navigation entries for
 * desktop, dock, drawer and folder, then an icon style group and a notification style group. Icon
 * pack options come from the device profile's pack state, sorted and led by a default entry. Shape
 * override, color mode and notification option maps are zipped from paired resource arrays.
 * Remembered values and loaders live in the composer's slots, so the start and end group calls
 * around each branch must stay balanced and keyed the same way on every pass. Observed preference
 * states and a remembered notification-mode flow decide the flags passed to dependent settings and
 * which notification settings appear.
 */
package hype;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import projekt.launcher.R;

public abstract class IconographySection {
    /**
     * Shared modifier built once at class load: padding with the values 0 and 6, then a fixed
     * height of 40.
     */
    public static final Modifier ITEM_MODIFIER = SizeModifiers.height(PaddingModifiers.padding(ModifierCompanion.INSTANCE,
            0.0F, 6.0F, 1), 40.0F);

    /**
     * Must run inside a composition, because every string, painter, local and remembered value is
     * read through the given composer. Remembered slots are matched by position, so the order of
     * these reads must stay the same between passes.
     */
    public static final Section buildSection(Composer composer) {
        // The section carries exactly one category, the iconography subcategory title.
        List categories = Collections.singletonList(Strings.stringResource(R.string.home_category_theme_subcategory_iconography,
                composer));
        String desktopTitle = Strings.stringResource(R.string.section_desktop, composer);
        Painter desktopIcon = Painters.painterResource(R.drawable.ic_desktop, composer);
        // Each nav item pairs a title and painter with a route such as iconography_desktop; all
        // four pass null in the second slot and false for the flag.
        NavItem desktopItem = new NavItem(desktopTitle, null, desktopIcon, false, "iconography_desktop", 58);
        String dockTitle = Strings.stringResource(R.string.section_dock, composer);
        Painter dockIcon = Painters.painterResource(R.drawable.ic_dock, composer);
        NavItem dockItem = new NavItem(dockTitle, null, dockIcon, false, "iconography_dock", 58);
        String drawerTitle = Strings.stringResource(R.string.section_drawer, composer);
        Painter drawerIcon = Painters.painterResource(R.drawable.ic_drawer, composer);
        NavItem drawerItem = new NavItem(drawerTitle, null, drawerIcon, false, "iconography_drawer", 58);
        String folderTitle = Strings.stringResource(R.string.settings_folder_title, composer);
        Painter folderIcon = Painters.painterResource(R.drawable.ic_iconography_folder, composer);
        NavItem folderItem = new NavItem(folderTitle, null, folderIcon, false, "iconography_folder", 58);
        // Context and icon preferences come from composition locals rather than parameters.
        Context context = (Context) composer.consume(LocalContext.INSTANCE);
        IconPrefs iconPrefs = (IconPrefs) composer.consume(LocalIconPrefs.INSTANCE);
        // An EMPTY slot means first composition, so the pack state is looked up once and stored. A
        // null result is stored too, and since null is not EMPTY it is not looked up again on
        // later passes.
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = ComposerCompanion.EMPTY;
        if (remembered == empty) {
            DeviceProfile profile = DeviceProfile.current();
            if (profile != null) {
                remembered = profile.getState();
            } else {
                remembered = null;
            }
            composer.updateValue(remembered);
        }
        IconPackState packState = (IconPackState) remembered;
        Map iconPacks;
        if (packState != null) {
            // Packs are loaded, with argument false, before the map is read.
            packState.ensureLoaded(false);
            iconPacks = packState.packs;
        } else {
            iconPacks = null;
        }
        LinkedHashMap mappedIconPacks;
        // Both branches open a group with neighbouring keys, so the composer can tell which branch
        // ran and keeps the loaders remembered in the else branch in their own slots.
        if (iconPacks == null) {
            composer.startGroup(-1527451505);
            composer.endGroup(false);
            mappedIconPacks = null;
        } else {
            composer.startGroup(-1527451504);
            // Capacity is sized from the pack count, and the LinkedHashMap keeps the pack map's
            // iteration order until the sort below.
            mappedIconPacks = new LinkedHashMap<>(MapsJvmKt.mapCapacity(iconPacks.size()));
            for (Map.Entry entry : (Set<Map.Entry>) iconPacks.entrySet()) {
                Object packKey = entry.getKey();
                IconPack iconPack = (IconPack) entry.getValue();
                String name = iconPack.getName().toString();
                // Each pack gets its own remembered loader at its position in the loop, all under
                // the same key.
                RememberedContent loader = Remembers.remember(133947424,
                        new PackIconLoader(iconPack, (byte) 10), composer);
                mappedIconPacks.put(packKey, new IconPackValue(name, loader));
            }
            composer.endGroup(false);
        }
        ArrayList packChoices;
        if (mappedIconPacks != null) {
            // Entries are sorted by EntryComparator and copied into an ArrayList so the default
            // choice can be inserted at index 0.
            List sortedPacks = CollectionsKt.sortedWith(MapsKt.toList(mappedIconPacks),
                    new EntryComparator((byte) 27));
            packChoices = new ArrayList<>(sortedPacks);
        } else {
            packChoices = null;
        }
        // Group keys again differ by branch, so the remembered default loader keeps its own slot.
        if (packChoices == null) {
            composer.startGroup(-1526908695);
            composer.endGroup(false);
            packChoices = null;
        } else {
            composer.startGroup(-1526908694);
            String defaultName = Strings.stringResource(R.string.icon_pack_default, composer);
            // The default loader is a LauncherIconLoader built from the context and the localized
            // default name, not from a pack.
            RememberedContent defaultLoader = Remembers.remember(-529332058,
                    new LauncherIconLoader(context, defaultName, (byte) 10), composer);
            IconPackValue defaultValue = new IconPackValue(defaultName, defaultLoader);
            // The default icon pack always comes first
            packChoices.add(0, new Choice("", defaultValue));
            composer.endGroup(false);
        }
        // Without pack state the icon pack options are an empty map. Otherwise toMap keeps list
        // order, so the default comes first and the sorted packs follow; a duplicate key would
        // keep its last value.
        Map iconPackOptions = packChoices != null ? MapsKt.toMap(packChoices) : EmptyMap.INSTANCE;
        String[] shapeValues = context.getResources().getStringArray(R.array.icon_shape_override_paths_values);
        String[] shapeNames = context.getResources().getStringArray(R.array.icon_shape_override_paths_names);
        composer.startGroup(-880501531);
        // Shape values and names are paired by index, and zip stops at the shorter array: 3 values
        // with 2 names give two options. A repeated value keeps the last name.
        Map overrideShapes = MapsKt.toMap(ArraysKt.zip(shapeValues,
                shapeNames));
        Map overrideOptions = new LinkedHashMap<>(MapsJvmKt.mapCapacity(overrideShapes.size()));
        for (Map.Entry entry : (Set<Map.Entry>) overrideShapes.entrySet()) {
            Object shapeKey = entry.getKey();
            String iconName = (String) entry.getValue();
            // Each shape's loader receives the whole entry and the context and is remembered at
            // its loop position within this group.
            RememberedContent iconLoader = Remembers.remember(476735694, new LauncherIconLoader(entry, context), composer);
            overrideOptions.put(shapeKey, new IconPackValue(iconName, iconLoader));
        }
        composer.endGroup(false);
        Pref iconShapeDrawPref = iconPrefs.iconShapeDrawPref;
        Pref iconShapeColorModePref = iconPrefs.iconShapeColorModePref;
        // Observing these two preferences as state ties the later reads of their values to this
        // composition, so the dependent flags are recomputed when they change.
        MutableState iconShapeDraw = Prefs.observeState(iconShapeDrawPref, composer);
        MutableState iconShapeColorMode = Prefs.observeState(iconShapeColorModePref, composer);
        String iconStyleTitle = Strings.stringResource(R.string.theming_category_icon_style, composer);
        Pref iconPackPref = iconPrefs.iconPackPref;
        String iconPackTitle = Strings.stringResource(R.string.icon_pack_button_text, composer);
        ListPreference iconPackSetting = new ListPreference(iconPackPref, iconPackTitle, "%s", false, false, false, null, iconPackOptions, 248);
        Pref iconShapeOverridePref = iconPrefs.iconShapeOverridePref;
        String overrideTitle = Strings.stringResource(R.string.icon_shape_override_label, composer);
        // The same negated isAndroid8Plus flag goes to the override, shape draw, color mode and
        // color settings. In the matching argument the icon pack setting passes false and themed
        // icons passes true.
        boolean belowAndroid8 = !com.android.launcher3.LauncherUtilities.isAndroid8Plus;
        ListPreference overrideSetting = new ListPreference(iconShapeOverridePref, overrideTitle, "%s", false, false, belowAndroid8, null, overrideOptions, 184);
        ChoicePref themedIconsPref = iconPrefs.themedIconsPref;
        String themedIconsTitle = Strings.stringResource(R.string.themed_icons, composer);
        String offLabel = Strings.stringResource(R.string.icon_badging_desc_off, composer);
        TextValue offValue = new TextValue(offLabel);
        Choice offChoice = new Choice("off", offValue);
        String allLabel = Strings.stringResource(R.string.themed_icons_desktop_and_drawer, composer);
        TextValue allValue = new TextValue(allLabel);
        Choice allChoice = new Choice("all", allValue);
        String desktopOnlyLabel = Strings.stringResource(R.string.themed_icons_desktop_only, composer);
        TextValue desktopOnlyValue = new TextValue(desktopOnlyLabel);
        // Themed icons use a fixed three-entry map, off, all and desktop_only, with localized
        // labels; mapOf keeps that order.
        Map themedIconsOptions = MapsKt.mapOf(offChoice, allChoice,
                new Choice("desktop_only", desktopOnlyValue));
        ListPreference themedIconsSetting = new ListPreference(themedIconsPref, themedIconsTitle, "%s", false, false, true, null, themedIconsOptions, 184);
        String shapeDrawTitle = Strings.stringResource(R.string.icon_shape_draw_label, composer);
        SwitchPreference shapeDrawSetting = new SwitchPreference(iconShapeDrawPref, shapeDrawTitle, null, false, false, belowAndroid8, null,
                188);
        String colorModeTitle = Strings.stringResource(R.string.icon_shape_color_mode_title, composer);
        // The current shape draw value goes to the color mode setting in the slot where the
        // notification settings pass indicatorsOn, so color mode depends on the shape draw switch.
        boolean shapeDrawn = (Boolean) iconShapeDraw.getValue();
        Map colorModes = MapsKt.toMap(ArraysKt.zip(context.getResources()
                .getStringArray(R.array.icon_shape_color_mode_values),
                context.getResources().getStringArray(R.array.icon_shape_color_mode_entries)));
        // Labels are wrapped in TextValue, and the keys keep the zipped order.
        Map colorModeOptions = new LinkedHashMap<>(MapsJvmKt.mapCapacity(colorModes.size()));
        for (Map.Entry entry : (Set<Map.Entry>) colorModes.entrySet()) {
            Object key = entry.getKey();
            String value = (String) entry.getValue();
            colorModeOptions.put(key, new TextValue(value));
        }
        ListPreference colorModeSetting = new ListPreference(iconShapeColorModePref, colorModeTitle, "%s", false, shapeDrawn, belowAndroid8, null, colorModeOptions, 152);
        Pref iconShapeColorPref = iconPrefs.iconShapeColorPref;
        String colorTitle = Strings.stringResource(R.string.icon_shape_color_mode_color_title, composer);
        boolean colorBelowAndroid8 = !com.android.launcher3.LauncherUtilities.isAndroid8Plus;
        // The color picker only applies to drawn shapes with a static color mode
        boolean staticColor = (Boolean) iconShapeDraw.getValue()
                && Equality.areEqual((String) iconShapeColorMode.getValue(), "static");
        // Example: shape draw on with mode static gives staticColor true, while shape draw off or
        // any other mode gives false. The six settings appear in the listed order.
        List iconStyleSettings = ShapePathParser.toList(new Setting[]{iconPackSetting, overrideSetting, themedIconsSetting, shapeDrawSetting, colorModeSetting,
                new ColorPreference(iconShapeColorPref, colorTitle, false, staticColor, colorBelowAndroid8, 156)});
        SettingsGroup iconStyleGroup = new SettingsGroup(iconStyleTitle, iconStyleSettings);
        // The locals are read again for the notification group within the same composition.
        IconPrefs notificationPrefs = (IconPrefs) composer.consume(LocalIconPrefs.INSTANCE);
        Context notificationContext = (Context) composer.consume(LocalContext.INSTANCE);
        // This follows the same remember pattern as the pack state. The callback flow is created
        // only when the slot is EMPTY, so one flow instance survives recomposition instead of a
        // new one being made on each pass.
        Object rememberedFlow = composer.rememberedValue();
        if (rememberedFlow == empty) {
            rememberedFlow = FlowKt.callbackFlow(new NotificationFlowController(notificationContext, null, (byte) 27));
            composer.updateValue(rememberedFlow);
        }
        Flow modeFlow = (Flow) rememberedFlow;
        IndicatorMode unknownMode = IndicatorMode.UNKNOWN;
        // Until the flow emits, the collected state holds UNKNOWN.
        MutableState modeState = FlowCompose.collectAsState(modeFlow, unknownMode, null, composer, 48, 2);
        List notificationSettings;
        // While the mode is UNKNOWN only the indicator item is shown. Any known mode adds the
        // style, placement and size settings, each given indicatorsOn, which is true only for
        // IndicatorMode.ON.
        if ((IndicatorMode) modeState.getValue() == unknownMode) {
            composer.startGroup(2082167730);
            notificationSettings = Collections.singletonList(NotificationIndicatorItems.indicatorItem((IndicatorMode) modeState.getValue(), composer));
            composer.endGroup(false);
        } else {
            composer.startGroup(2082317119);
            boolean indicatorsOn;
            if ((IndicatorMode) modeState.getValue() == IndicatorMode.ON) {
                indicatorsOn = true;
            } else {
                indicatorsOn = false;
            }
            ButtonPreference indicatorItem = NotificationIndicatorItems.indicatorItem((IndicatorMode) modeState.getValue(), composer);
            Pref indicatorStylePref = notificationPrefs.notificationIndicatorStylePref;
            String indicatorStyleTitle = Strings.stringResource(R.string.notification_indicator_style_title, composer);
            Map indicatorStyles = MapsKt.toMap(ArraysKt.zip(notificationContext.getResources()
                    .getStringArray(R.array.notification_indicator_style_values),
                    notificationContext.getResources().getStringArray(R.array.notification_indicator_style_entries)));
            Map indicatorStyleOptions = new LinkedHashMap<>(MapsJvmKt.mapCapacity(indicatorStyles.size()));
            for (Map.Entry entry : (Set<Map.Entry>) indicatorStyles.entrySet()) {
                Object key = entry.getKey();
                String value = (String) entry.getValue();
                indicatorStyleOptions.put(key, new TextValue(value));
            }
            ListPreference indicatorStyleSetting = new ListPreference(indicatorStylePref, indicatorStyleTitle, "%s", false, indicatorsOn, false, null, indicatorStyleOptions, 216);
            Pref badgePlacementPref = notificationPrefs.notificationBadgePlacementPref;
            String badgePlacementTitle = Strings.stringResource(R.string.notification_badge_placement, composer);
            Map badgePlacements = MapsKt.toMap(ArraysKt.zip(notificationContext.getResources()
                    .getStringArray(R.array.notification_badge_placement_values),
                    notificationContext.getResources().getStringArray(R.array.notification_badge_placement_entries)));
            Map badgePlacementOptions = new LinkedHashMap<>(MapsJvmKt.mapCapacity(badgePlacements.size()));
            for (Map.Entry entry : (Set<Map.Entry>) badgePlacements.entrySet()) {
                Object key = entry.getKey();
                String value = (String) entry.getValue();
                badgePlacementOptions.put(key, new TextValue(value));
            }
            ListPreference badgePlacementSetting = new ListPreference(badgePlacementPref, badgePlacementTitle, "%s", false, indicatorsOn, false, null, badgePlacementOptions, 216);
            Pref indicatorSizePref = notificationPrefs.notificationIndicatorSizePref;
            String indicatorSizeTitle = Strings.stringResource(R.string.notification_indicator_size, composer);
            // The size slider's bounds are 80 and 150.
            SizeRange sizeRange = new SizeRange(80, 150, 1);
            notificationSettings = ShapePathParser.toList(new Setting[]{indicatorItem, indicatorStyleSetting, badgePlacementSetting,
                    new SliderSetting(indicatorSizePref, indicatorSizeTitle, false, indicatorsOn, sizeRange, 476)});
            composer.endGroup(false);
        }
        String notificationStyleTitle = Strings.stringResource(R.string.theming_category_notification_style, composer);
        // Entry order is the four nav items, then icon style, then notification style.
        List entries = ShapePathParser.toList(new SectionEntry[]{desktopItem, dockItem, drawerItem, folderItem, iconStyleGroup,
                new SettingsGroup(notificationStyleTitle, notificationSettings)});
        return new Section("iconography", categories, entries);
    }
}
