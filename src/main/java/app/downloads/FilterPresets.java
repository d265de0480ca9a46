/*
 * Holds ten b_2 values, each created once at class load from a fixed integer, one of
 * PresetContent's content fields and false. Each field pairs with the PresetContent field of the
 * matching name. The integers are passed through as given.
 */
package app.downloads;

import e0.b_2;

public abstract class FilterPresets {

    public static final b_2 presetOne = new b_2(-1610715287, PresetContent.presetOneContent, false);
    public static final b_2 presetTwo = new b_2(-504438574, PresetContent.presetTwoContent, false);
    public static final b_2 presetThree = new b_2(683134158, PresetContent.presetThreeContent, false);
    public static final b_2 presetFour = new b_2(68591136, PresetContent.presetFourContent, false);
    public static final b_2 presetFive = new b_2(-1070619278, PresetContent.presetFiveContent, false);
    public static final b_2 presetSix = new b_2(-2063995685, PresetContent.presetSixContent, false);
    public static final b_2 presetSeven = new b_2(31839866, PresetContent.presetSevenContent, false);
    public static final b_2 presetEight = new b_2(1950275450, PresetContent.presetEightContent, false);
    public static final b_2 presetNine = new b_2(1657201661, PresetContent.presetNineContent, false);
    public static final b_2 presetTen = new b_2(1785181040, PresetContent.presetTenContent, false);
}
