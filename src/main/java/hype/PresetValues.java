/*
 * Numbers the values of thirty presets in one flat run from 0 to 149, with no gaps or repeats.
 * Preset n, counting from one, owns the five indices 5*(n-1) through 5*(n-1)+4, in the same order
 * (leading, variant, source, setting, trailing) in which PresetDescriptor.create fills a
 * descriptor's values array. So an index is 5*(n-1) plus the position, and dividing an index by 5
 * gives n-1 while the remainder gives the position.
 */
package hype;

/** The five values of each preset, numbered in preset order. */
public final class PresetValues {
    /**
     * For the first preset each constant equals its position, so firstSetting is 3, the slot
     * create gives the setting argument.
     */
    public static final int firstLeading = 0, firstVariant = 1, firstSource = 2, firstSetting = 3, firstTrailing = 4;
    public static final int secondLeading = 5, secondVariant = 6, secondSource = 7, secondSetting = 8, secondTrailing = 9;
    public static final int thirdLeading = 10, thirdVariant = 11, thirdSource = 12, thirdSetting = 13, thirdTrailing = 14;
    public static final int fourthLeading = 15, fourthVariant = 16, fourthSource = 17, fourthSetting = 18, fourthTrailing = 19;
    public static final int fifthLeading = 20, fifthVariant = 21, fifthSource = 22, fifthSetting = 23, fifthTrailing = 24;
    /**
     * Sixth preset: 5*(6-1) = 25, so sixthLeading is 25 and sixthTrailing is 25+4 = 29.
     */
    public static final int sixthLeading = 25, sixthVariant = 26, sixthSource = 27, sixthSetting = 28, sixthTrailing = 29;
    public static final int seventhLeading = 30, seventhVariant = 31, seventhSource = 32, seventhSetting = 33, seventhTrailing = 34;
    public static final int eighthLeading = 35, eighthVariant = 36, eighthSource = 37, eighthSetting = 38, eighthTrailing = 39;
    public static final int ninthLeading = 40, ninthVariant = 41, ninthSource = 42, ninthSetting = 43, ninthTrailing = 44;
    public static final int tenthLeading = 45, tenthVariant = 46, tenthSource = 47, tenthSetting = 48, tenthTrailing = 49;
    /**
     * Eleventh preset starts at 5*10 = 50; eleventhSource is 50+2 = 52.
     */
    public static final int eleventhLeading = 50, eleventhVariant = 51, eleventhSource = 52, eleventhSetting = 53, eleventhTrailing = 54;
    public static final int twelfthLeading = 55, twelfthVariant = 56, twelfthSource = 57, twelfthSetting = 58, twelfthTrailing = 59;
    public static final int thirteenthLeading = 60, thirteenthVariant = 61, thirteenthSource = 62, thirteenthSetting = 63, thirteenthTrailing = 64;
    public static final int fourteenthLeading = 65, fourteenthVariant = 66, fourteenthSource = 67, fourteenthSetting = 68, fourteenthTrailing = 69;
    public static final int fifteenthLeading = 70, fifteenthVariant = 71, fifteenthSource = 72, fifteenthSetting = 73, fifteenthTrailing = 74;
    /**
     * Reading back: sixteenthSetting is 78, and 78/5 = 15 gives preset 16 while 78%5 = 3 gives the
     * setting position.
     */
    public static final int sixteenthLeading = 75, sixteenthVariant = 76, sixteenthSource = 77, sixteenthSetting = 78, sixteenthTrailing = 79;
    public static final int seventeenthLeading = 80, seventeenthVariant = 81, seventeenthSource = 82, seventeenthSetting = 83, seventeenthTrailing = 84;
    public static final int eighteenthLeading = 85, eighteenthVariant = 86, eighteenthSource = 87, eighteenthSetting = 88, eighteenthTrailing = 89;
    public static final int nineteenthLeading = 90, nineteenthVariant = 91, nineteenthSource = 92, nineteenthSetting = 93, nineteenthTrailing = 94;
    public static final int twentiethLeading = 95, twentiethVariant = 96, twentiethSource = 97, twentiethSetting = 98, twentiethTrailing = 99;
    /**
     * Twenty-first preset: 5*20 = 100 is its leading index, the first with three digits.
     */
    public static final int twentyFirstLeading = 100, twentyFirstVariant = 101, twentyFirstSource = 102, twentyFirstSetting = 103, twentyFirstTrailing = 104;
    public static final int twentySecondLeading = 105, twentySecondVariant = 106, twentySecondSource = 107, twentySecondSetting = 108, twentySecondTrailing = 109;
    public static final int twentyThirdLeading = 110, twentyThirdVariant = 111, twentyThirdSource = 112, twentyThirdSetting = 113, twentyThirdTrailing = 114;
    public static final int twentyFourthLeading = 115, twentyFourthVariant = 116, twentyFourthSource = 117, twentyFourthSetting = 118, twentyFourthTrailing = 119;
    public static final int twentyFifthLeading = 120, twentyFifthVariant = 121, twentyFifthSource = 122, twentyFifthSetting = 123, twentyFifthTrailing = 124;
    /**
     * Twenty-sixth preset: 5*25 = 125, so twentySixthVariant is 126.
     */
    public static final int twentySixthLeading = 125, twentySixthVariant = 126, twentySixthSource = 127, twentySixthSetting = 128, twentySixthTrailing = 129;
    public static final int twentySeventhLeading = 130, twentySeventhVariant = 131, twentySeventhSource = 132, twentySeventhSetting = 133, twentySeventhTrailing = 134;
    public static final int twentyEighthLeading = 135, twentyEighthVariant = 136, twentyEighthSource = 137, twentyEighthSetting = 138, twentyEighthTrailing = 139;
    public static final int twentyNinthLeading = 140, twentyNinthVariant = 141, twentyNinthSource = 142, twentyNinthSetting = 143, twentyNinthTrailing = 144;
    /**
     * Thirtieth and last preset: 5*29 = 145 through 149, so the next free index is 150.
     */
    public static final int thirtiethLeading = 145, thirtiethVariant = 146, thirtiethSource = 147, thirtiethSetting = 148, thirtiethTrailing = 149;
}
