/*
 * Builds the top-bar pieces of many screens from one callback: kind selects which piece is
 * emitted, and content is passed as the first argument of each button-like call. Back-icon kinds
 * call z2_2.i, and action-label kinds call z2_2.m. Title-bar kinds call a0_2.b with a navigation
 * slot that is a nested ScreenComposables of the matching back-icon kind, sharing the same
 * content. Only kind 21 builds colors, from ColorScheme.primary, and calls z2_2.b. Icons, titles
 * and labels come from static holders in the settings and ui2 packages and from PromoLambdas.
 */
package app.external;

import app.todo.ui.ComposableLambdaHolder;

import app.ui.settings.ColorTokens;
import app.ui.settings.ListStyleTokens;
import app.ui.settings.PrimaryStyleTokens;
import app.ui.settings.SecondaryStyleTokens;
import app.ui.settings.TertiaryStyleTokens;
import app.ui.settings.TextStyleTokens;

import app.ui2.ActionKeys;
import app.ui2.ComposableKeys;
import app.ui2.ComposeSingletonsC;
import app.ui2.DialogButtonLabels;
import app.ui2.SettingsComposables;
import app.ui2.ThemeIconCache;

import bb.Unit;

import l0.a0_2;
import l0.e0_2;
import l0.f0_2;
import l0.l1_2;
import l0.n1_2;
import l0.p8_2;
import l0.z2_2;

import o0.p_2;

import ob.Function0;
import ob.Function2;

import t.e1_2;

import theme.ColorScheme;

public final class ScreenComposables implements Function2 {
    /**
     * Chooses the branch in invoke and never changes after construction, so an instance always
     * renders the same piece.
     */
    public final int kind;
    /**
     * One callback shared by every branch; title-bar kinds forward it unchanged into their nested
     * navigation icon.
     */
    public final Function0 content;

    /**
     * Content comes first and kind second; the nested navigation icons are built through this
     * constructor with a fixed kind.
     */
    public ScreenComposables(Function0 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    // Every branch skips its content when the composer reports unchanged inputs.
    @Override // ob.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Example: a second argument of 6 gives 6 & 3 = 2, so when composer.D() is true only
        // composer.R() runs; 5 gives 1, so the piece is always emitted. The second argument must
        // be a Number or the cast throws.
        switch (this.kind) {
            case 0: {
                p_2 composer = (p_2) obj;
                // Back-icon shape: z2_2.i gets content, three defaults, the icon holder and the
                // fixed ints 196608 and 30; kinds 3, 4, 7, 9, 12, 14, 18, 20 and the default
                // repeat it with other icons.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // secondaryLambda wraps PromoLambda kind 1, so this is the icon that kind
                    // draws.
                    w0.a_2 backIcon = PromoLambdas.secondaryLambda;
                    z2_2.i(this.content, null, false, null, backIcon, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // primaryLambda wraps PromoLambda kind 0, so the title is that kind's fixed
                    // text.
                    w0.a_2 title = PromoLambdas.primaryLambda;
                    // Key 442618360 with kind 0 nests the back icon above, so the navigation slot
                    // runs the same content.
                    w0.a_2 navigationIcon = w0.b_2.c(442618360, new ScreenComposables(this.content, 0), composer);
                    float unusedValue = p8_2.a;
                    // The last object argument comes from p8_2.b applied to field p of the l1_2
                    // read through composer.k(n1_2.a); the other title-bar kinds read field n
                    // instead.
                    a0_2.b(title, null, navigationIcon, null, 0.0F, null, p8_2.b(((l1_2) composer.k(n1_2.a)).p, composer), composer, 390, 186);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // ColorTokens supplies kinds 2 and 3, and no title bar in this class nests
                    // kind 3.
                    w0.a_2 label = ColorTokens.actionLabel;
                    // Action-label shape: content, five defaults, the label holder and the fixed
                    // ints 805306368 and 510; kinds 6, 11, 16, 17 and 22 to 28 differ only in the
                    // label.
                    z2_2.m(this.content, null, false, null, null, null, label, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    w0.a_2 backIcon = ColorTokens.backIcon;
                    z2_2.i(this.content, null, false, null, backIcon, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // ListStyleTokens supplies kinds 4 and 5, and kind 5 nests this back icon.
                    w0.a_2 backIcon = ListStyleTokens.backIcon;
                    z2_2.i(this.content, null, false, null, backIcon, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Unlike the other title bars, this passes null in the slot the others fill
                    // from p8_2.b and ends with 250 instead of 186; its navigation slot nests kind
                    // 4.
                    a0_2.b(ListStyleTokens.title, null, w0.b_2.c(793329052, new ScreenComposables(this.content, 4), composer), null, 0.0F, null, null, composer, 390,
                            250);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // PrimaryStyleTokens supplies kinds 6 to 8: this label, the back icon at 7 and
                    // the title bar at 8.
                    w0.a_2 label = PrimaryStyleTokens.actionLabel;
                    z2_2.m(this.content, null, false, null, null, null, label, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Back icon nested by kind 8.
                    w0.a_2 backIcon = PrimaryStyleTokens.backIcon;
                    z2_2.i(this.content, null, false, null, backIcon, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    w0.a_2 title = PrimaryStyleTokens.title;
                    // Kind 8 pairs PrimaryStyleTokens.title with kind 7 under key -799517186.
                    w0.a_2 navigationIcon = w0.b_2.c(-799517186, new ScreenComposables(this.content, 7), composer);
                    float unusedValue = p8_2.a;
                    a0_2.b(title, null, navigationIcon, null, 0.0F, null, p8_2.b(((l1_2) composer.k(n1_2.a)).n, composer), composer, 390, 186);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // SecondaryStyleTokens supplies kinds 9 to 15: one label plus back-icon and
                    // title-bar pairs for three page depths; this back icon is nested by kind 10.
                    w0.a_2 backIcon = SecondaryStyleTokens.backIcon;
                    z2_2.i(this.content, null, false, null, backIcon, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    w0.a_2 title = SecondaryStyleTokens.title;
                    // Kind 10 pairs SecondaryStyleTokens.title with kind 9.
                    w0.a_2 navigationIcon = w0.b_2.c(796486403, new ScreenComposables(this.content, 9), composer);
                    float unusedValue = p8_2.a;
                    a0_2.b(title, null, navigationIcon, null, 0.0F, null, p8_2.b(((l1_2) composer.k(n1_2.a)).n, composer), composer, 390, 186);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    w0.a_2 label = SecondaryStyleTokens.actionLabel;
                    z2_2.m(this.content, null, false, null, null, null, label, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Subpage back icon nested by kind 13.
                    w0.a_2 backIcon = SecondaryStyleTokens.subpageBackIcon;
                    z2_2.i(this.content, null, false, null, backIcon, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    w0.a_2 title = SecondaryStyleTokens.subpageTitle;
                    // Subpage title bar, nesting kind 12.
                    w0.a_2 navigationIcon = w0.b_2.c(436736346, new ScreenComposables(this.content, 12), composer);
                    float unusedValue = p8_2.a;
                    a0_2.b(title, null, navigationIcon, null, 0.0F, null, p8_2.b(((l1_2) composer.k(n1_2.a)).n, composer), composer, 390, 186);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Nested-page back icon used by kind 15.
                    w0.a_2 backIcon = SecondaryStyleTokens.nestedBackIcon;
                    z2_2.i(this.content, null, false, null, backIcon, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    w0.a_2 title = SecondaryStyleTokens.nestedTitle;
                    // Nested-page title bar, nesting kind 14.
                    w0.a_2 navigationIcon = w0.b_2.c(1798256713, new ScreenComposables(this.content, 14), composer);
                    float unusedValue = p8_2.a;
                    a0_2.b(title, null, navigationIcon, null, 0.0F, null, p8_2.b(((l1_2) composer.k(n1_2.a)).n, composer), composer, 390, 186);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // TertiaryStyleTokens supplies kinds 16 to 19.
                    w0.a_2 label = TertiaryStyleTokens.actionLabel;
                    z2_2.m(this.content, null, false, null, null, null, label, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Kinds 16 and 17 both come from TertiaryStyleTokens but show different
                    // labels.
                    w0.a_2 label = TertiaryStyleTokens.alternateActionLabel;
                    z2_2.m(this.content, null, false, null, null, null, label, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Back icon nested by kind 19.
                    w0.a_2 backIcon = TertiaryStyleTokens.backIcon;
                    z2_2.i(this.content, null, false, null, backIcon, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    w0.a_2 title = TertiaryStyleTokens.title;
                    // Kind 19 nests kind 18 under key -599819134.
                    w0.a_2 navigationIcon = w0.b_2.c(-599819134, new ScreenComposables(this.content, 18), composer);
                    float unusedValue = p8_2.a;
                    a0_2.b(title, null, navigationIcon, null, 0.0F, null, p8_2.b(((l1_2) composer.k(n1_2.a)).n, composer), composer, 390, 186);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // No title bar in this class nests kind 20.
                    w0.a_2 backIcon = TextStyleTokens.backIcon;
                    z2_2.i(this.content, null, false, null, backIcon, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    e1_2 unusedPadding = f0_2.a;
                    // The only branch that builds a color set, from ColorScheme.primary with 0L
                    // and 14, and passes it in the fifth slot of z2_2.b.
                    e0_2 colors = f0_2.a(ColorScheme.primary, 0L, composer, 14);
                    w0.a_2 label = ActionKeys.buttonLabel;
                    // z2_2.b ends with 494 rather than the 510 used by the z2_2.m calls.
                    z2_2.b(this.content, null, false, null, colors, null, null, null, label, composer, 805306368, 494);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Kinds 22 to 28 each use the action-label shape with a different ui2 holder.
                    w0.a_2 label = ActionKeys.actionLabel;
                    z2_2.m(this.content, null, false, null, null, null, label, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    w0.a_2 label = ComposableKeys.actionLabel;
                    z2_2.m(this.content, null, false, null, null, null, label, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    w0.a_2 label = ComposeSingletonsC.actionLabel;
                    z2_2.m(this.content, null, false, null, null, null, label, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    w0.a_2 label = SettingsComposables.actionLabel;
                    z2_2.m(this.content, null, false, null, null, null, label, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    w0.a_2 label = ThemeIconCache.actionLabel;
                    z2_2.m(this.content, null, false, null, null, null, label, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Kinds 27 and 28 both read DialogButtonLabels, with its two different labels.
                    w0.a_2 label = DialogButtonLabels.actionLabel;
                    z2_2.m(this.content, null, false, null, null, null, label, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    w0.a_2 label = DialogButtonLabels.alternateActionLabel;
                    z2_2.m(this.content, null, false, null, null, null, label, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                p_2 composer = (p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    // Kind 29 and any value outside 0 to 28 render
                    // ComposableLambdaHolder.backIcon, which no title bar here nests.
                    w0.a_2 backIcon = ComposableLambdaHolder.backIcon;
                    z2_2.i(this.content, null, false, null, backIcon, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
