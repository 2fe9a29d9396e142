package hype;

public final class IconPackIntents {
    /**
     * Intent actions icon packs declare for the launchers they support.
     */
    public static final String[] actions = {
            "org.adw.launcher.THEMES",
            "com.gau.go.launcherex.theme",
            "com.novalauncher.THEME",
            "com.anddoes.launcher.THEME",
            "com.teslacoilsw.launcher.THEME",
            "com.fede.launcher.THEME_ICONPACK",
            "com.dlto.atom.launcher.THEME",
    };
}
