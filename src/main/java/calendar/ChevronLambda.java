/*
 * Draws a left or right arrow icon, with the direction chosen by kind. Each direction's
 * ImageVector is built from a path on first use and stored in a static cache field, so later
 * invocations reuse it. The second invoke argument is read as integer flags that let the composer
 * skip drawing.
 */
package calendar;

import graphics.Colors;
import graphics.SolidFill;

import java.util.ArrayList;

import widgets.IconKt;

import common.LanguageIconCache;

import icons.ArrowIconCache;

import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.LineTo;
import vector.MoveTo;
import vector.PathEnd;
import vector.RelativeLineTo;
import vector.VectorDefaults;

import runtime.Composer;

import core.Unit;

import functions.Function2;

/**
 * Draws the previous or next month arrow, building the vector icon once and caching it.
 */
public final class ChevronLambda implements Function2 {
  /**
   * These are the two shared instances that ChevronLambdas wraps; kind 0 is the left arrow and any
   * other kind is the right arrow.
   */
  public static final ChevronLambda PREVIOUS_MONTH = new ChevronLambda(0);
  public static final ChevronLambda NEXT_MONTH = new ChevronLambda(1);
  public final int kind;

  public ChevronLambda(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object composer, Object realComposer) {
    int kind = this.kind;
    Unit unit = Unit.INSTANCE;
    switch(kind) {
      case 0: {
        Composer current = (Composer) composer;
        // When the low two bits of the flags equal 2 and the composer reports that it is skipping,
        // the group is skipped instead of drawn; for example, flags 6 skip and flags 7 draw.
        if ((((Number) realComposer).intValue() & 3) == 2 && current.getSkipping()) {
          current.skipToGroupEnd();
        } else {
          ImageVector icon = LanguageIconCache.keyboardArrowLeft;
          // The icon is built only while the cache field is null, and the result is stored back so
          // later calls reuse it.
          if (icon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.KeyboardArrowLeft", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                0, true, 96);
            int fillType = VectorDefaults.fillType;
            SolidFill fill = new SolidFill(Colors.DEFAULT_FILL);
            ArrayList list = new ArrayList<>(32);
            // The path traces a closed left-pointing outline: from (15.41, 16.59) to (10.83, 12),
            // up to (15.41, 7.41), to (14, 6), to the tip at (8, 12), to (14, 18) and back to
            // (15.41, 16.59).
            list.add(new MoveTo(15.41F, 16.59F));
            list.add(new LineTo(10.83F, 12.0F));
            list.add(new RelativeLineTo(4.58F, -4.59F));
            list.add(new LineTo(14.0F, 6.0F));
            list.add(new RelativeLineTo(-6.0F, 6.0F));
            list.add(new RelativeLineTo(6.0F, 6.0F));
            list.add(new RelativeLineTo(1.41F, -1.41F));
            list.add(PathEnd.INSTANCE);
            ImageVectorBuilder.addPath(builder, list, fill);
            icon = builder.build();
            LanguageIconCache.keyboardArrowLeft = icon;
          }
          // The icon is drawn with a fixed text label.
          IconKt.Icon(icon, "上个月", null, 0L, current, 48, 12);
        }

        return unit;
      }
      default: {
        Composer current = (Composer) composer;
        if ((((Number) realComposer).intValue() & 3) == 2 && current.getSkipping()) {
          current.skipToGroupEnd();
        } else {
          // The right arrow has its own cache field, separate from the left arrow's, so each
          // direction is built at most once while its field stays set.
          ImageVector icon = ArrowIconCache.keyboardArrowRight;
          if (icon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.KeyboardArrowRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                0, true, 96);
            int fillType = VectorDefaults.fillType;
            SolidFill fill = new SolidFill(Colors.DEFAULT_FILL);
            ArrayList list = new ArrayList<>(32);
            // Mirrors the left arrow: (8.59, 16.59) to (13.17, 12), to (8.59, 7.41), to (10, 6),
            // to the tip at (16, 12), to (10, 18) and back to (8.59, 16.59).
            list.add(new MoveTo(8.59F, 16.59F));
            list.add(new LineTo(13.17F, 12.0F));
            list.add(new LineTo(8.59F, 7.41F));
            list.add(new LineTo(10.0F, 6.0F));
            list.add(new RelativeLineTo(6.0F, 6.0F));
            list.add(new RelativeLineTo(-6.0F, 6.0F));
            list.add(new RelativeLineTo(-1.41F, -1.41F));
            list.add(PathEnd.INSTANCE);
            ImageVectorBuilder.addPath(builder, list, fill);
            icon = builder.build();
            ArrowIconCache.keyboardArrowRight = icon;
          }
          IconKt.Icon(icon, "下个月", null, 0L, current, 48, 12);
        }

        return unit;
      }
    }
  }
}
