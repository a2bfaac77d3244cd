/*
 * Composable content that emits two settings rows separated by a divider: a palette row that runs
 * onClick, and a switch row bound to checked and onCheckedChange. Each icon is built from vector
 * path data the first time it is needed and stored in a static field
 * (RestoreIconCache.paletteIcon, CompareUtils.systemUpdateIcon), so later recompositions reuse the
 * cached ImageVector. When the changed flags and the composer both allow it, the body is skipped
 * and nothing is emitted.
 */
package app.todo.ui;

import java.util.ArrayList;

import app.alarm.ComposerStateHelpers;
import app.ui.settings.AppearanceSettingsScreen;
import compare.CompareUtils;
import format.IdFormatter;
import graphics.BrushKt;
import graphics.ColorKt;
import graphics.ColorPainter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import path.PathBuilder;
import restore.RestoreIconCache;
import runtime.Composer;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.MoveToNode;
import vector.RelativeArcToNode;
import vector.RelativeMoveToNode;
import vector.VectorDefaults;

/**
 * key is passed to SettingsItemRow right after the fixed title string; onClick belongs to the
 * first row, while checked and onCheckedChange drive only the switch row.
 */
public final class AppearanceAndUpdateItems implements Function2 {
    public final String key;
    public final Function0 onClick;
    public final boolean checked;
    public final Function1 onCheckedChange;

    public AppearanceAndUpdateItems(String key, Function0 onClick, boolean checked, Function1 onCheckedChange) {
        this.key = key;
        this.onClick = onClick;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips only when the low two bits of changedArg equal 2 and the composer reports
        // skipping; any other combination emits both rows again.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A null cache field means the icon has not been built yet in this process; after the
            // first build the construction block is bypassed.
            ImageVector paletteIcon = RestoreIconCache.paletteIcon;
            if (paletteIcon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Palette", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                ColorPainter fill = new ColorPainter(ColorKt.defaultColor);
                // Outer palette outline: from (12,22) around through (2,12) and (12,2) to (22,11),
                // then the notch at lower right through (16,17), (14.23,17) and (14.5,19.5) back
                // to the bottom point.
                PathBuilder b = ComposerStateHelpers.startPathAt(12.0f, 22.0f);
                b.curveTo(6.49f, 22.0f, 2.0f, 17.51f, 2.0f, 12.0f);
                b.reflectiveCurveTo(6.49f, 2.0f, 12.0f, 2.0f);
                b.reflectiveCurveToRelative(10.0f, 4.04f, 10.0f, 9.0f);
                b.curveToRelative(0.0f, 3.31f, -2.69f, 6.0f, -6.0f, 6.0f);
                b.horizontalLineToRelative(-1.77f);
                b.curveToRelative(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f);
                b.curveToRelative(0.0f, 0.12f, 0.05f, 0.23f, 0.13f, 0.33f);
                b.curveToRelative(0.41f, 0.47f, 0.64f, 1.06f, 0.64f, 1.67f);
                b.curveTo(14.5f, 20.88f, 13.38f, 22.0f, 12.0f, 22.0f);
                b.close();
                // Inner subpath runs top, left, bottom, right, the opposite way round to the
                // outline, so it cuts a hole and leaves a ring.
                b.moveTo(12.0f, 4.0f);
                b.curveToRelative(-4.41f, 0.0f, -8.0f, 3.59f, -8.0f, 8.0f);
                b.reflectiveCurveToRelative(3.59f, 8.0f, 8.0f, 8.0f);
                b.curveToRelative(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f);
                b.curveToRelative(0.0f, -0.16f, -0.08f, -0.28f, -0.14f, -0.35f);
                b.curveToRelative(-0.41f, -0.46f, -0.63f, -1.05f, -0.63f, -1.65f);
                b.curveToRelative(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f);
                b.horizontalLineTo(16.0f);
                b.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                b.curveTo(20.0f, 7.14f, 16.41f, 4.0f, 12.0f, 4.0f);
                b.close();
                ImageVectorBuilder.addPath(builder, b.nodes, fill);
                ColorPainter colorPainter = new ColorPainter(ColorKt.defaultColor);
                // Each of the four dots is a circle of radius 1.5: move to the centre, step 1.5
                // left, then two half arcs of +3 and -3 in x close it; this first one is centred
                // at (6.5,11.5).
                ArrayList pathData = new ArrayList(32);
                pathData.add(new MoveToNode(6.5f, 11.5f));
                pathData.add(new RelativeMoveToNode(-1.5f, 0.0f));
                pathData.add(new RelativeArcToNode(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                pathData.add(new RelativeArcToNode(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                ImageVectorBuilder.addPath(builder, pathData, colorPainter);
                ColorPainter colorPainter2 = new ColorPainter(ColorKt.defaultColor);
                ArrayList pathData2 = new ArrayList(32);
                // Same dot built at (9.5,7.5), with its own painter and node list.
                pathData2.add(new MoveToNode(9.5f, 7.5f));
                pathData2.add(new RelativeMoveToNode(-1.5f, 0.0f));
                pathData2.add(new RelativeArcToNode(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                pathData2.add(new RelativeArcToNode(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                ImageVectorBuilder.addPath(builder, pathData2, colorPainter2);
                ColorPainter colorPainter3 = new ColorPainter(ColorKt.defaultColor);
                ArrayList pathData3 = new ArrayList(32);
                // Same dot built at (14.5,7.5).
                pathData3.add(new MoveToNode(14.5f, 7.5f));
                pathData3.add(new RelativeMoveToNode(-1.5f, 0.0f));
                pathData3.add(new RelativeArcToNode(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                pathData3.add(new RelativeArcToNode(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                ImageVectorBuilder.addPath(builder, pathData3, colorPainter3);
                ColorPainter colorPainter4 = new ColorPainter(ColorKt.defaultColor);
                ArrayList pathData4 = new ArrayList(32);
                // Same dot built at (17.5,11.5).
                pathData4.add(new MoveToNode(17.5f, 11.5f));
                pathData4.add(new RelativeMoveToNode(-1.5f, 0.0f));
                pathData4.add(new RelativeArcToNode(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                pathData4.add(new RelativeArcToNode(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                ImageVectorBuilder.addPath(builder, pathData4, colorPainter4);
                // Storing the built vector in the static field means this path construction runs
                // again only if that field is null.
                paletteIcon = builder.build();
                RestoreIconCache.paletteIcon = paletteIcon;
            }
            long tint = BrushKt.color(4283979478L);
            // Passes the cached icon, a fixed title string, key, the tint and onClick; the last
            // int goes to the callee as its flags.
            SettingsComposablesKt.SettingsItemRow(paletteIcon, "\u5916\u89c2\u4e0e\u8bed\u8a00", this.key, tint, this.onClick, composer, 3120);
            // Divider emitted between the two rows.
            SettingsComposablesKt.SectionDivider(0, composer);
            ImageVector icon = CompareUtils.systemUpdateIcon;
            if (icon == null) {
                ImageVectorBuilder builder2 = new ImageVectorBuilder("Outlined.SystemUpdate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType2 = VectorDefaults.defaultFillType;
                ColorPainter colorPainter5 = new ColorPainter(ColorKt.defaultColor);
                PathBuilder b2 = new PathBuilder();
                // Device outline: rounded rectangle from x 5 to 19 and y 1 to 23, with corners of
                // radius about 2, traced from (17,1.01) counter-clockwise back to its start.
                b2.moveTo(17.0f, 1.01f);
                b2.lineTo(7.0f, 1.0f);
                b2.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                b2.verticalLineToRelative(18.0f);
                b2.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                b2.horizontalLineToRelative(10.0f);
                b2.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                b2.lineTo(19.0f, 3.0f);
                b2.curveToRelative(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f);
                ComposerStateHelpers.closeAndStartLine(b2, 17.0f, 19.0f, 7.0f, 19.0f);
                // These segments run to (7,5), (17,5) and (17,19) before closing, outlining the
                // inner screen area.
                b2.lineTo(7.0f, 5.0f);
                b2.horizontalLineToRelative(10.0f);
                b2.verticalLineToRelative(14.0f);
                b2.close();
                // Arrow-shaped subpath from (16,13) through (13,13), (13,8), (11,8) and (11,13) to
                // (8,13); IdFormatter.relativeLinesAndClose receives the remaining offsets.
                b2.moveTo(16.0f, 13.0f);
                b2.horizontalLineToRelative(-3.0f);
                b2.lineTo(13.0f, 8.0f);
                b2.horizontalLineToRelative(-2.0f);
                b2.verticalLineToRelative(5.0f);
                b2.lineTo(8.0f, 13.0f);
                IdFormatter.relativeLinesAndClose(b2, 4.0f, 4.0f, 4.0f, -4.0f);
                ImageVectorBuilder.addPath(builder2, b2.nodes, colorPainter5);
                icon = builder2.build();
                // Cached the same way as the palette icon, so the device path is built once while
                // the field stays set.
                CompareUtils.systemUpdateIcon = icon;
            }
            long tint2 = BrushKt.color(4281648985L);
            // Switch row gets the icon, its tint, two fixed strings, the current checked value and
            // the callback that receives toggles.
            AppearanceSettingsScreen.SettingsSwitchRow(icon, tint2, "\u81ea\u52a8\u66f4\u65b0", "\u542f\u52a8\u540e\u9759\u9ed8\u68c0\u67e5\u5e76\u4e0b\u8f7d\u65b0\u7248\u672c", this.checked, this.onCheckedChange, composer, 3504);
        }
        // Returns Unit on both the skipped and the emitting path.
        return Unit.INSTANCE;
    }
}
