/*
 * Builds, once at class initialisation, lookup tables that turn an enum constant into a small case
 * number for switch statements. Each table is an int array sized to its enum's constant count.
 * Listed constants get 1, 2, 3 and so on, and every other slot stays 0, which a switch sends to
 * its default branch. Each write sits in its own try block, so a constant that is absent at run
 * time raises NoSuchFieldError, is skipped, and leaves its slot at 0.
 */
package app.player;

import androidx.lifecycle.Lifecycle;
import com.fentenex.cinema.domain.model.AspectRatioMode;
import com.fentenex.cinema.domain.model.SubtitleBackground;
import com.fentenex.cinema.domain.model.SubtitleColor;
import com.fentenex.cinema.domain.model.SubtitleEdge;

/**
 * Being abstract, it cannot be instantiated directly; its members are the five static table fields
 * and the block that fills them.
 */
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;
    public static final int[] $SwitchMap$com$scena$cinema$domain$model$AspectRatioMode;
    public static final int[] $SwitchMap$app$player$ErrorCategory;
    public static final int[] $SwitchMap$com$scena$cinema$domain$model$SubtitleBackground;
    public static final int[] $SwitchMap$com$scena$cinema$domain$model$SubtitleEdge;

    static {
        // Only ON_PAUSE (1) and ON_STOP (2) are marked, so ON_RESUME and every other event read as
        // 0.
        int[] lifecycleMap = new int[Lifecycle.Event.values().length];
        try {
            lifecycleMap[Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lifecycleMap[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = lifecycleMap;
        // FIT maps to 1, FILL to 2, ZOOM to 3 and STRETCH to 4; any further AspectRatioMode
        // constant maps to 0.
        int[] aspectMap = new int[AspectRatioMode.values().length];
        try {
            aspectMap[AspectRatioMode.FIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            aspectMap[AspectRatioMode.FILL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            aspectMap[AspectRatioMode.ZOOM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            aspectMap[AspectRatioMode.STRETCH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$scena$cinema$domain$model$AspectRatioMode = aspectMap;
        // Unlike the other tables, this one is filled at fixed indexes rather than through
        // ordinal(), so each slot number stands for an ordinal directly: slots 1 to 5 hold 1 to 5,
        // slot 0 holds 6, and slots 9, 6, 7, 8 and 10 hold 7 to 11.
        int[] categoryMap = new int[ErrorCategory.values().length];
        try {
            categoryMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ErrorCategory category = ErrorCategory.CATALOG;
            categoryMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ErrorCategory category = ErrorCategory.CATALOG;
            categoryMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ErrorCategory category = ErrorCategory.CATALOG;
            categoryMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ErrorCategory category = ErrorCategory.CATALOG;
            categoryMap[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ErrorCategory category = ErrorCategory.CATALOG;
            // The ErrorCategory constant with ordinal 0 therefore gets case 6.
            categoryMap[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ErrorCategory category = ErrorCategory.CATALOG;
            categoryMap[9] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ErrorCategory category = ErrorCategory.CATALOG;
            categoryMap[6] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ErrorCategory category = ErrorCategory.CATALOG;
            categoryMap[7] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ErrorCategory category = ErrorCategory.CATALOG;
            categoryMap[8] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ErrorCategory category = ErrorCategory.CATALOG;
            // This categoryMap array is stored in the field named for ErrorCategory.
            categoryMap[10] = 11;
        } catch (NoSuchFieldError e) {}
        int[] colorMap = new int[SubtitleColor.values().length];
        try {
            colorMap[SubtitleColor.WHITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[SubtitleColor.YELLOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[SubtitleColor.CYAN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            colorMap[SubtitleColor.GREEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The colorMap array is not stored in any field. Switches that read the ErrorCategory
        // field get the category indexes.
        $SwitchMap$app$player$ErrorCategory = categoryMap;
        // For SubtitleBackground, NONE maps to 1, DIM to 2 and SOLID to 3; other constants read 0.
        int[] backgroundMap = new int[SubtitleBackground.values().length];
        try {
            backgroundMap[SubtitleBackground.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundMap[SubtitleBackground.DIM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            backgroundMap[SubtitleBackground.SOLID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$scena$cinema$domain$model$SubtitleBackground = backgroundMap;
        // For SubtitleEdge, NONE maps to 1, OUTLINE to 2, SHADOW to 3 and RAISED to 4.
        int[] edgeMap = new int[SubtitleEdge.values().length];
        try {
            edgeMap[SubtitleEdge.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            edgeMap[SubtitleEdge.OUTLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            edgeMap[SubtitleEdge.SHADOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            edgeMap[SubtitleEdge.RAISED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$scena$cinema$domain$model$SubtitleEdge = edgeMap;
    }
}
