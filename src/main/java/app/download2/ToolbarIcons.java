/*
 * Draws one of eight toolbar icons, picked by variant: values 0 to 6 each have their own branch
 * and any other value takes the default. Each invoke gets a Composer and an Integer changed mask,
 * and first checks whether the group may be skipped. Otherwise it fetches or builds an
 * ImageVector, looks up a content description string, picks a tint and passes these to IconKt.Icon
 * with a size from AppDimens. Four of the vectors are built from path commands on first use and
 * kept in static fields of other classes, so later calls only read those fields.
 */
package app.download2;

import app.common.DownloadCards;
import app.common.MediaSupport;
import app.common.PlaylistIcons;
import app.modifier.ModifierScope;
import app.theme.AppDimens;
import app.theme.ExtendedColors;
import app.theme.ThemeLocals;

import assets.IconCache;

import shared.PathHelpers;

import functions.Function2;

import graphics.Color;
import graphics.SolidColor;

import icons.IconProvider;

import material.IconKt;

import media.MediaIcons;

import app.input2.ResourceStrings;

import vector.ClosePath;
import vector.ImageVector;
import vector.MoveTo;
import vector.PathDefaults;
import vector.RelativeLineTo;
import vector.VectorBuilder;

import runtime.Composer;
import runtime.PathBuilder;

import androidx.compose.foundation.layout.c_2;

import core.Unit;

import java.util.ArrayList;

/**
 * Holds no mutable state, so a different icon needs only a new instance with another variant or
 * dimens.
 */
public final class ToolbarIcons implements Function2 {
    /**
     * 0 is DoneAll, 1 PlaylistAdd, 2 to 4 come from IconProvider, MediaIcons and ResourceStrings,
     * 5 is Replay10, 6 Forward10, and any other value is the MediaSupport icon with no
     * description.
     */
    public final int variant;
    /**
     * Supplies three sizes: smallIconSize for variants 0 and 1, controlIconSize for 5 and 6, and
     * iconSize for all the rest.
     */
    public final AppDimens dimens;

    public ToolbarIcons(AppDimens dimens, int variant) {
        this.variant = variant;
        this.dimens = dimens;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch returns this Unit, whether it drew the icon or skipped.
        Unit unit = Unit.INSTANCE;
        AppDimens dimens = this.dimens;
        // Each icon's modifier starts from this companion value and a dimension from dimens, both
        // passed through c_2.h.
        ModifierScope modifier = ModifierScope.Companion;
        // Each case returns from inside its own block, so no case falls through into the next.
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // When the two low bits of the mask equal 2 and the composer reports it can
                    // skip, the group is skipped and nothing is drawn. For example, mask 6 gives 6
                    // & 3 = 2 and may skip, while mask 3 gives 3 and always draws.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Vector icons are built once and cached in a static field.
                        ImageVector icon = IconCache.doneAllIcon;
                        // A null field means no earlier call has built this vector, so the path
                        // code runs only then and stores its result at the end of the block.
                        if (icon == null) {
                            // Width, height and viewport are all 24, so every path coordinate
                            // below lies in a 24 by 24 box.
                            VectorBuilder builder = new VectorBuilder("Filled.DoneAll", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = PathDefaults.fillType;
                            SolidColor fill = new SolidColor(Color.defaultFill);
                            PathBuilder path = new PathBuilder(2);
                            // lineToRelative offsets from the current point, so from (18, 7) the
                            // step (-1.41, -1.41) reaches (16.59, 5.59), then (-6.34, 6.34)
                            // reaches (10.25, 11.93).
                            path.moveTo(18.0F, 7.0F);
                            path.lineToRelative(-1.41F, -1.41F);
                            path.lineToRelative(-6.34F, 6.34F);
                            path.lineToRelative(1.41F, 1.41F);
                            path.lineTo(18.0F, 7.0F);
                            path.close();
                            // Second closed subpath: the absolute lineTo calls jump to fixed
                            // points such as (11.66, 16.17), while the relative ones step from
                            // wherever the last command ended.
                            path.moveTo(22.24F, 5.59F);
                            path.lineTo(11.66F, 16.17F);
                            path.lineTo(7.48F, 12.0F);
                            path.lineToRelative(-1.41F, 1.41F);
                            path.lineTo(11.66F, 19.0F);
                            path.lineToRelative(12.0F, -12.0F);
                            path.lineToRelative(-1.42F, -1.41F);
                            path.close();
                            // Third closed subpath, running from x 0.41 to about 7.41 on the lower
                            // left.
                            path.moveTo(0.41F, 13.41F);
                            path.lineTo(6.0F, 19.0F);
                            path.lineToRelative(1.41F, -1.41F);
                            path.lineTo(1.83F, 12.0F);
                            path.lineTo(0.41F, 13.41F);
                            path.close();
                            // The three subpaths share one node list, so they become a single path
                            // with one fill.
                            VectorBuilder.addPath(builder, path.nodes, 0, fill);
                            icon = builder.build();
                            // Written back so every later call takes the cached vector and skips
                            // the build.
                            IconCache.doneAllIcon = icon;
                        }
                        // The description is looked up on every call that draws; only the vector
                        // is cached.
                        String description = ResourceStrings.stringResource(2131755083, composer);
                        // The theme's extended colours are read from a composition local inside
                        // their own group, and primaryTint becomes the tint.
                        composer.startGroup(-2054561373);
                        ExtendedColors colors = (ExtendedColors) composer.consume(ThemeLocals.localExtendedColors);
                        composer.endGroup(false);
                        long tint = colors.primaryTint;
                        // Variant 0 uses smallIconSize; the two trailing zeros are passed as the
                        // call's flag arguments.
                        IconKt.Icon(icon, description, c_2.h(modifier, dimens.smallIconSize), tint, composer, 0, 0);
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Cached in PlaylistIcons.playlistAddIcon, and built on the first call
                        // that finds it null.
                        ImageVector icon = PlaylistIcons.playlistAddIcon;
                        if (icon == null) {
                            VectorBuilder builder = new VectorBuilder("Filled.PlaylistAdd", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = PathDefaults.fillType;
                            SolidColor fill = new SolidColor(Color.defaultFill);
                            PathBuilder path = new PathBuilder(2);
                            // Traced: from (14, 10), horizontalLineTo(3) goes to (3, 10), up the
                            // relative 2 to (3, 12), right 11 to (14, 12), then verticalLineTo(10)
                            // and close, giving an 11 by 2 bar.
                            path.moveTo(14.0F, 10.0F);
                            path.horizontalLineTo(3.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(11.0F);
                            path.verticalLineTo(10.0F);
                            path.close();
                            // Same bar shape one step higher, spanning y 6 to 8.
                            path.moveTo(14.0F, 6.0F);
                            path.horizontalLineTo(3.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(11.0F);
                            path.verticalLineTo(6.0F);
                            path.close();
                            // Plus sign traced from (18, 14): to (18, 10), (16, 10), (16, 14),
                            // (12, 14), (12, 16), (16, 16), (16, 20), (18, 20), (18, 16), (22,
                            // 16), (22, 14), then back to (18, 14); its arms are 2 wide and cross
                            // at (17, 15).
                            path.moveTo(18.0F, 14.0F);
                            path.verticalLineToRelative(-4.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineToRelative(4.0F);
                            path.horizontalLineToRelative(-4.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(4.0F);
                            path.verticalLineToRelative(4.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(-4.0F);
                            path.horizontalLineToRelative(4.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.horizontalLineTo(18.0F);
                            path.close();
                            // Shorter bar, 7 wide, from (3, 14) to (10, 16).
                            path.moveTo(3.0F, 16.0F);
                            path.horizontalLineToRelative(7.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.horizontalLineTo(3.0F);
                            path.verticalLineTo(16.0F);
                            path.close();
                            VectorBuilder.addPath(builder, path.nodes, 0, fill);
                            icon = builder.build();
                            PlaylistIcons.playlistAddIcon = icon;
                        }
                        // Same description, theme tint and small size steps as variant 0, with a
                        // different string resource.
                        String description = ResourceStrings.stringResource(2131755054, composer);
                        composer.startGroup(-2054561373);
                        ExtendedColors colors = (ExtendedColors) composer.consume(ThemeLocals.localExtendedColors);
                        composer.endGroup(false);
                        long tint = colors.primaryTint;
                        IconKt.Icon(icon, description, c_2.h(modifier, dimens.smallIconSize), tint, composer, 0, 0);
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Variants 2 to 4 take a ready vector from a getter instead of building
                        // one here, and use iconSize in place of smallIconSize; the other steps
                        // match variant 0.
                        ImageVector icon = IconProvider.getIcon();
                        String description = ResourceStrings.stringResource(2131755470, composer);
                        composer.startGroup(-2054561373);
                        ExtendedColors colors = (ExtendedColors) composer.consume(ThemeLocals.localExtendedColors);
                        composer.endGroup(false);
                        long tint = colors.primaryTint;
                        IconKt.Icon(icon, description, c_2.h(modifier, dimens.iconSize), tint, composer, 0, 0);
                    }
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Like variant 2 but with the MediaIcons vector and its own description
                        // string.
                        ImageVector icon = MediaIcons.getIcon();
                        String description = ResourceStrings.stringResource(2131755251, composer);
                        composer.startGroup(-2054561373);
                        ExtendedColors colors = (ExtendedColors) composer.consume(ThemeLocals.localExtendedColors);
                        composer.endGroup(false);
                        long tint = colors.primaryTint;
                        IconKt.Icon(icon, description, c_2.h(modifier, dimens.iconSize), tint, composer, 0, 0);
                    }
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Like variant 2 but with the vector and description from ResourceStrings.
                        ImageVector icon = ResourceStrings.getIcon();
                        String description = ResourceStrings.stringResource(2131755094, composer);
                        composer.startGroup(-2054561373);
                        ExtendedColors colors = (ExtendedColors) composer.consume(ThemeLocals.localExtendedColors);
                        composer.endGroup(false);
                        long tint = colors.primaryTint;
                        IconKt.Icon(icon, description, c_2.h(modifier, dimens.iconSize), tint, composer, 0, 0);
                    }
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Cached in DownloadCards.replay10Icon; this vector holds three separate
                        // paths, each with its own SolidColor of the same fillColor.
                        ImageVector icon = DownloadCards.replay10Icon;
                        if (icon == null) {
                            VectorBuilder builder = new VectorBuilder("Filled.Replay10", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = PathDefaults.fillType;
                            long fillColor = Color.defaultFill;
                            SolidColor fill = new SolidColor(fillColor);
                            PathBuilder path = new PathBuilder(2);
                            // reflectiveCurveToRelative mirrors the previous curve's second
                            // control point through the current point, so each call gives only one
                            // new control point and the end point.
                            path.moveTo(11.99F, 5.0F);
                            path.verticalLineTo(1.0F);
                            path.lineToRelative(-5.0F, 5.0F);
                            path.lineToRelative(5.0F, 5.0F);
                            path.verticalLineTo(7.0F);
                            // From (11.99, 7) this relative curve ends at (17.99, 13), and the
                            // next two reflective curves carry on around to (11.99, 19) and then
                            // (5.99, 13).
                            path.curveToRelative(3.31F, 0.0F, 6.0F, 2.69F, 6.0F, 6.0F);
                            path.reflectiveCurveToRelative(-2.69F, 6.0F, -6.0F, 6.0F);
                            path.reflectiveCurveToRelative(-6.0F, -2.69F, -6.0F, -6.0F);
                            // After the circle arc, a 2-unit step left starts the outer arc that
                            // curves back to (11.99, 5) and closes the ring and arrow shape.
                            path.horizontalLineToRelative(-2.0F);
                            path.curveToRelative(0.0F, 4.42F, 3.58F, 8.0F, 8.0F, 8.0F);
                            path.reflectiveCurveToRelative(8.0F, -3.58F, 8.0F, -8.0F);
                            path.reflectiveCurveTo(16.41F, 5.0F, 11.99F, 5.0F);
                            path.close();
                            VectorBuilder.addPath(builder, path.nodes, 0, fill);
                            SolidColor digitOneFill = new SolidColor(fillColor);
                            // Traced from (10.89, 16): left 0.85 to (10.04, 16), up 3.26 to
                            // (10.04, 12.74), then a diagonal and short runs that reach (10.89,
                            // 11.42) before verticalLineTo(16) drops back to the start.
                            PathBuilder digitOne = new PathBuilder(2);
                            digitOne.moveTo(10.89F, 16.0F);
                            digitOne.horizontalLineToRelative(-0.85F);
                            digitOne.verticalLineToRelative(-3.26F);
                            digitOne.lineToRelative(-1.01F, 0.31F);
                            digitOne.verticalLineToRelative(-0.69F);
                            digitOne.lineToRelative(1.77F, -0.63F);
                            digitOne.horizontalLineToRelative(0.09F);
                            digitOne.verticalLineTo(16.0F);
                            digitOne.close();
                            VectorBuilder.addPath(builder, digitOne.nodes, 0, digitOneFill);
                            SolidColor digitZeroFill = new SolidColor(fillColor);
                            // Two closed contours go into one node list: the outer one starts at
                            // (15.17, 14.24), and the inner one starts at the moveTo to (14.32,
                            // 13.38).
                            PathBuilder digitZero = PathHelpers.startPath(15.17F, 14.24F);
                            digitZero.curveToRelative(0.0F, 0.32F, -0.03F, 0.6F, -0.1F, 0.82F);
                            digitZero.reflectiveCurveToRelative(-0.17F, 0.42F, -0.29F, 0.57F);
                            digitZero.reflectiveCurveToRelative(-0.28F, 0.26F, -0.45F, 0.33F);
                            digitZero.reflectiveCurveToRelative(-0.37F, 0.1F, -0.59F, 0.1F);
                            digitZero.reflectiveCurveToRelative(-0.41F, -0.03F, -0.59F, -0.1F);
                            digitZero.reflectiveCurveToRelative(-0.33F, -0.18F, -0.46F, -0.33F);
                            digitZero.reflectiveCurveToRelative(-0.23F, -0.34F, -0.3F, -0.57F);
                            digitZero.reflectiveCurveToRelative(-0.11F, -0.5F, -0.11F, -0.82F);
                            digitZero.verticalLineTo(13.5F);
                            digitZero.curveToRelative(0.0F, -0.32F, 0.03F, -0.6F, 0.1F, -0.82F);
                            digitZero.reflectiveCurveToRelative(0.17F, -0.42F, 0.29F, -0.57F);
                            digitZero.reflectiveCurveToRelative(0.28F, -0.26F, 0.45F, -0.33F);
                            digitZero.reflectiveCurveToRelative(0.37F, -0.1F, 0.59F, -0.1F);
                            digitZero.reflectiveCurveToRelative(0.41F, 0.03F, 0.59F, 0.1F);
                            digitZero.curveToRelative(0.18F, 0.07F, 0.33F, 0.18F, 0.46F, 0.33F);
                            digitZero.reflectiveCurveToRelative(0.23F, 0.34F, 0.3F, 0.57F);
                            digitZero.reflectiveCurveToRelative(0.11F, 0.5F, 0.11F, 0.82F);
                            digitZero.verticalLineTo(14.24F);
                            digitZero.close();
                            digitZero.moveTo(14.32F, 13.38F);
                            digitZero.curveToRelative(0.0F, -0.19F, -0.01F, -0.35F, -0.04F, -0.48F);
                            digitZero.reflectiveCurveToRelative(-0.07F, -0.23F, -0.12F, -0.31F);
                            digitZero.reflectiveCurveToRelative(-0.11F, -0.14F, -0.19F, -0.17F);
                            digitZero.reflectiveCurveToRelative(-0.16F, -0.05F, -0.25F, -0.05F);
                            digitZero.reflectiveCurveToRelative(-0.18F, 0.02F, -0.25F, 0.05F);
                            digitZero.reflectiveCurveToRelative(-0.14F, 0.09F, -0.19F, 0.17F);
                            digitZero.reflectiveCurveToRelative(-0.09F, 0.18F, -0.12F, 0.31F);
                            digitZero.reflectiveCurveToRelative(-0.04F, 0.29F, -0.04F, 0.48F);
                            digitZero.verticalLineToRelative(0.97F);
                            digitZero.curveToRelative(0.0F, 0.19F, 0.01F, 0.35F, 0.04F, 0.48F);
                            digitZero.reflectiveCurveToRelative(0.07F, 0.24F, 0.12F, 0.32F);
                            digitZero.reflectiveCurveToRelative(0.11F, 0.14F, 0.19F, 0.17F);
                            digitZero.reflectiveCurveToRelative(0.16F, 0.05F, 0.25F, 0.05F);
                            digitZero.reflectiveCurveToRelative(0.18F, -0.02F, 0.25F, -0.05F);
                            digitZero.reflectiveCurveToRelative(0.14F, -0.09F, 0.19F, -0.17F);
                            digitZero.reflectiveCurveToRelative(0.09F, -0.19F, 0.11F, -0.32F);
                            digitZero.reflectiveCurveToRelative(0.04F, -0.29F, 0.04F, -0.48F);
                            digitZero.verticalLineTo(13.38F);
                            digitZero.close();
                            // Three addPath calls on one builder produce three paths in the built
                            // vector, in the order they were added.
                            VectorBuilder.addPath(builder, digitZero.nodes, 0, digitZeroFill);
                            icon = builder.build();
                            DownloadCards.replay10Icon = icon;
                        }
                        // Unlike the themed variants, this tint is the fixed Color.controlTint; no
                        // theme group is opened, and the size is controlIconSize.
                        String description = ResourceStrings.stringResource(2131755847, composer);
                        long tint = Color.controlTint;
                        IconKt.Icon(icon, description, c_2.h(modifier, dimens.controlIconSize), tint, composer, 3072, 0);
                    }
                    return unit;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Cached in MediaIcons.forward10Icon, following the same build-once rule
                        // as variant 5.
                        ImageVector icon = MediaIcons.forward10Icon;
                        if (icon == null) {
                            VectorBuilder builder = new VectorBuilder("Filled.Forward10", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = PathDefaults.fillType;
                            long fillColor = Color.defaultFill;
                            SolidColor fill = new SolidColor(fillColor);
                            // The last command, horizontalLineTo(18), brings x back to 18 before
                            // the contour closes.
                            PathBuilder path = PathHelpers.startPath(18.0F, 13.0F);
                            path.curveToRelative(0.0F, 3.31F, -2.69F, 6.0F, -6.0F, 6.0F);
                            path.reflectiveCurveToRelative(-6.0F, -2.69F, -6.0F, -6.0F);
                            path.reflectiveCurveToRelative(2.69F, -6.0F, 6.0F, -6.0F);
                            path.verticalLineToRelative(4.0F);
                            path.lineToRelative(5.0F, -5.0F);
                            path.lineToRelative(-5.0F, -5.0F);
                            path.verticalLineToRelative(4.0F);
                            path.curveToRelative(-4.42F, 0.0F, -8.0F, 3.58F, -8.0F, 8.0F);
                            path.curveToRelative(0.0F, 4.42F, 3.58F, 8.0F, 8.0F, 8.0F);
                            path.reflectiveCurveToRelative(8.0F, -3.58F, 8.0F, -8.0F);
                            path.horizontalLineTo(18.0F);
                            path.close();
                            VectorBuilder.addPath(builder, path.nodes, 0, fill);
                            SolidColor digitOneFill = new SolidColor(fillColor);
                            // Here the node list is filled by hand with node objects rather than a
                            // PathBuilder; 32 is only the initial capacity, and eight nodes are
                            // added.
                            ArrayList nodes = new ArrayList(32);
                            // Traced: (10.86, 15.94) up 4.27 to (10.86, 11.67), left 0.09 to
                            // (10.77, 11.67), to (9.0, 12.3), down to (9.0, 12.99), to (10.01,
                            // 12.68), then down 3.26 to (10.01, 15.94) and close.
                            nodes.add(new MoveTo(10.86F, 15.94F));
                            nodes.add(new RelativeLineTo(0.0F, -4.27F));
                            nodes.add(new RelativeLineTo(-0.09F, 0.0F));
                            nodes.add(new RelativeLineTo(-1.77F, 0.63F));
                            nodes.add(new RelativeLineTo(0.0F, 0.69F));
                            nodes.add(new RelativeLineTo(1.01F, -0.31F));
                            nodes.add(new RelativeLineTo(0.0F, 3.26F));
                            nodes.add(ClosePath.INSTANCE);
                            VectorBuilder.addPath(builder, nodes, 0, digitOneFill);
                            SolidColor digitZeroFill = new SolidColor(fillColor);
                            PathBuilder digitZero = new PathBuilder(2);
                            // Outer contour of the zero: a 0.74-tall straight side, a curve 1.44
                            // right, the opposite side, and an absolute curveTo back to (12.25,
                            // 13.44).
                            digitZero.moveTo(12.25F, 13.44F);
                            digitZero.verticalLineToRelative(0.74F);
                            digitZero.curveToRelative(0.0F, 1.9F, 1.31F, 1.82F, 1.44F, 1.82F);
                            digitZero.curveToRelative(0.14F, 0.0F, 1.44F, 0.09F, 1.44F, -1.82F);
                            digitZero.verticalLineToRelative(-0.74F);
                            digitZero.curveToRelative(0.0F, -1.9F, -1.31F, -1.82F, -1.44F, -1.82F);
                            digitZero.curveTo(13.55F, 11.62F, 12.25F, 11.53F, 12.25F, 13.44F);
                            digitZero.close();
                            // Inner contour of the zero, starting at (14.29, 13.32) and closed
                            // separately within the same path.
                            digitZero.moveTo(14.29F, 13.32F);
                            digitZero.verticalLineToRelative(0.97F);
                            digitZero.curveToRelative(0.0F, 0.77F, -0.21F, 1.03F, -0.59F, 1.03F);
                            digitZero.curveToRelative(-0.38F, 0.0F, -0.6F, -0.26F, -0.6F, -1.03F);
                            digitZero.verticalLineToRelative(-0.97F);
                            digitZero.curveToRelative(0.0F, -0.75F, 0.22F, -1.01F, 0.59F, -1.01F);
                            digitZero.curveTo(14.07F, 12.3F, 14.29F, 12.57F, 14.29F, 13.32F);
                            digitZero.close();
                            VectorBuilder.addPath(builder, digitZero.nodes, 0, digitZeroFill);
                            // The chained assignment both caches the built vector and hands it to
                            // the Icon call below.
                            icon = MediaIcons.forward10Icon = builder.build();
                        }
                        // Same fixed control tint and controlIconSize as variant 5, with its own
                        // description string.
                        String description = ResourceStrings.stringResource(2131755826, composer);
                        long tint = Color.controlTint;
                        IconKt.Icon(icon, description, c_2.h(modifier, dimens.controlIconSize), tint, composer, 3072, 0);
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The fallback passes null as the description and uses the theme's
                        // secondaryTint in place of primaryTint.
                        ImageVector icon = MediaSupport.getIcon();
                        composer.startGroup(-2054561373);
                        ExtendedColors colors = (ExtendedColors) composer.consume(ThemeLocals.localExtendedColors);
                        composer.endGroup(false);
                        long tint = colors.secondaryTint;
                        IconKt.Icon(icon, null, c_2.h(modifier, dimens.iconSize), tint, composer, 48, 0);
                    }
                    return unit;
                }
        }
    }
}
