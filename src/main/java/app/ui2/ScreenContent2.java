/*
 * Supplies thirty shared Function2 singletons, each drawing one small element, a single Text or
 * Icon, chosen by the index fixed at construction. invoke takes a Composer and a changed mask;
 * every branch first checks whether it may skip, then either emits its element or calls
 * skipToGroupEnd, and always returns Unit. The only state is the immutable index, plus a static
 * icon cache that index 1 fills on first use and reuses after that. Several indices draw the same
 * icon or string and differ only in size, tint or label.
 */
package app.ui2;

import java.util.ArrayList;

import app.ui.CategoryComposables;
import app.ui.DpKt;
import bb.Unit;
import h1.SolidColor;
import l0.ColorScheme;
import l0.IconKt;
import l0.TextKt;
import l0.Typography;
import n1.ImageVector;
import n2.FontWeight;
import o0.Composer;
import ob.Function2;

public final class ScreenContent2 implements Function2 {
    public static final ScreenContent2 AiPrivacyDialog = new ScreenContent2(0);
    public static final ScreenContent2 PreviousMonthIcon = new ScreenContent2(1);
    public static final ScreenContent2 NextMonthLabel = new ScreenContent2(2);
    public static final ScreenContent2 TintedIcon = new ScreenContent2(3);
    public static final ScreenContent2 DeleteAttachmentConfirm = new ScreenContent2(4);
    public static final ScreenContent2 DeleteUnrecoverableWarning = new ScreenContent2(5);
    public static final ScreenContent2 DeleteAttachmentButton = new ScreenContent2(6);
    public static final ScreenContent2 CloseButton = new ScreenContent2(7);
    public static final ScreenContent2 DateSyncSettings = new ScreenContent2(8);
    public static final ScreenContent2 DoneButton = new ScreenContent2(9);
    public static final ScreenContent2 PrimaryActionButton = new ScreenContent2(10);
    public static final ScreenContent2 SecondaryActionButton = new ScreenContent2(11);
    public static final ScreenContent2 NoCategoryLabel = new ScreenContent2(12);
    public static final ScreenContent2 AllDayIcon = new ScreenContent2(13);
    public static final ScreenContent2 AllCategoriesLabel = new ScreenContent2(14);
    public static final ScreenContent2 ServerAddressLabel = new ScreenContent2(15);
    public static final ScreenContent2 WebDavUrlLabel = new ScreenContent2(16);
    public static final ScreenContent2 UsernameLabel = new ScreenContent2(17);
    public static final ScreenContent2 CancelButton = new ScreenContent2(18);
    public static final ScreenContent2 ConfirmButton = new ScreenContent2(19);
    public static final ScreenContent2 ClearImagesButton = new ScreenContent2(20);
    public static final ScreenContent2 AddDescriptionLabel = new ScreenContent2(21);
    public static final ScreenContent2 CancelButtonAlt = new ScreenContent2(22);
    public static final ScreenContent2 ClearButton = new ScreenContent2(23);
    public static final ScreenContent2 ProBadge = new ScreenContent2(24);
    public static final ScreenContent2 ConfirmCreateDialog = new ScreenContent2(25);
    public static final ScreenContent2 RepeatModeLabel = new ScreenContent2(26);
    public static final ScreenContent2 EndTimeLabel = new ScreenContent2(27);
    public static final ScreenContent2 CategoryLabel = new ScreenContent2(28);
    public static final ScreenContent2 ConfirmCreateNoIcon = new ScreenContent2(29);
    /**
     * The only per-instance state; it is set once in the constructor and picks the switch branch
     * on every call.
     */
    public final int index;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        // Shared by every branch that sizes or pads its element, so they all start from the same
        // a1.o_2.a value.
        a1.o_2 modifier = a1.o_2.a;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when the low two bits of the mask equal 2 and the composer reports
                // skipping; a mask of 6 gives 6 & 3 = 2 and may skip, while a mask of 1 gives 1
                // and always draws. Every other case repeats this test.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextKt.Text("AI \u529f\u80fd\u9690\u79c1\u8bf4\u660e", null, 0L, 0L, FontWeight.e, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038);
                } else {
                    // Skipping keeps what the previous composition emitted instead of emitting the
                    // Text again.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The outlined chevron-left icon is built on first use and cached.
                    ImageVector imageVector = qb.a_2.c;
                    // Only a call that finds the cache empty builds the vector; later calls from
                    // any index-1 instance reuse the stored one.
                    if (imageVector == null) {
                        n1.e builder = new n1.e("Outlined.ChevronLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = n1.h0.a;
                        SolidColor solidColor = new SolidColor(h1.w_2.b);
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new n1.n_2(15.41f, 7.41f));
                        arrayList.add(new n1.m_2(14.0f, 6.0f));
                        arrayList.add(new n1.u_2(-6.0f, 6.0f));
                        arrayList.add(new n1.u_2(6.0f, 6.0f));
                        arrayList.add(new n1.u_2(1.41f, -1.41f));
                        arrayList.add(new n1.m_2(10.83f, 12.0f));
                        arrayList.add(new n1.u_2(4.58f, -4.59f));
                        // The list ends with n1.j_2.c after seven entries built from float pairs,
                        // and the whole list goes to the builder with a SolidColor of h1.w_2.b
                        // before build runs.
                        arrayList.add(n1.j_2.c);
                        n1.e.a(builder, arrayList, solidColor);
                        imageVector = builder.build();
                        // The cache is assigned only after build returns, so the stored value is
                        // always a finished vector.
                        qb.a_2.c = imageVector;
                    }
                    // Passes a label string, then null and 0L in the third and fourth positions,
                    // with masks 48 and 12.
                    IconKt.Icon(imageVector, "\u4e0a\u4e2a\u6708", null, 0L, composer2, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // Gets its vector from the ChevronRightIcon accessor instead of a local cache,
                    // with the same masks as index 1.
                    IconKt.Icon(CategoryComposables.ChevronRightIcon(), "\u4e0b\u4e2a\u6708", null, 0L, composer3, 48, 12);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    // Indices 3 and 6 share DeleteIcon and the same fixed color; 3 passes no label
                    // and no modifier, while 6 adds a label and a size-18 modifier, and their
                    // masks differ, 3120 against 3504.
                    IconKt.Icon(CategoryComposables.DeleteIcon(), null, null, h1.o0_2.d(4294916912L), composer4, 3120, 4);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    // A plain label Text with every optional argument null or 0 and mask 6;
                    // indices 5, 12, 15, 16, 17, 21, 27 and 28 follow the same pattern.
                    TextKt.Text("\u5220\u9664\u9644\u4ef6\uff1f", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    TextKt.Text("\u5220\u9664\u540e\u65e0\u6cd5\u6062\u590d", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    IconKt.Icon(CategoryComposables.DeleteIcon(), "\u5220\u9664\u9644\u4ef6", androidx.compose.foundation.layout.c_2.l(modifier, 18), h1.o0_2.d(4294916912L), composer7, 3504, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    // Indices 7, 19 and 20 tint with the same h1.w_2.d constant; 7 and 20 draw
                    // CloseIcon, 19 draws CheckIcon, and only 20 adds a size modifier.
                    IconKt.Icon(CategoryComposables.CloseIcon(), "\u5173\u95ed", null, h1.w_2.d, composer8, 3120, 4);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    // Uses FontWeight.f where indices 0 and 26 use FontWeight.e; all three share
                    // the mask 196614.
                    TextKt.Text("\u65e5\u5386\u540c\u6b65\u8bbe\u7f6e", null, 0L, 0L, FontWeight.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 196614, 0, 131038);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.getSkipping()) {
                    // The tint is computed at draw time from field q of the ColorScheme read
                    // through composer.consume, together with 0.4f, so it follows the current
                    // theme instead of a fixed color.
                    IconKt.Icon(CategoryComposables.DoneIcon(), "\u5b8c\u6210", androidx.compose.foundation.layout.c_2.l(modifier, 20), h1.w_2.c(0.4f, ((ColorScheme) composer10.consume(l0.n1_2.a)).q), composer10, 432, 0);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer11.getSkipping()) {
                    // Indices 10 and 11 match in every argument, so the two singletons draw the
                    // same unlabeled size-18 check icon.
                    IconKt.Icon(CategoryComposables.CheckIcon(), null, androidx.compose.foundation.layout.c_2.l(modifier, 18), 0L, composer11, 432, 8);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer12.getSkipping()) {
                    IconKt.Icon(CategoryComposables.CheckIcon(), null, androidx.compose.foundation.layout.c_2.l(modifier, 18), 0L, composer12, 432, 8);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer13.getSkipping()) {
                    TextKt.Text("\u65e0\u5206\u7c7b", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer14.getSkipping()) {
                    // Tinted with GreyTint.value instead of a theme color or a fixed h1 color.
                    IconKt.Icon(CategoryComposables.CategoryIcon(), null, androidx.compose.foundation.layout.c_2.l(modifier, 18), GreyTint.value, composer14, 432, 0);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer15.getSkipping()) {
                    // Unlike most icons here, it passes a label but no modifier and no tint.
                    IconKt.Icon(CategoryComposables.FilterIcon(), "\u5168\u90e8\u5206\u7c7b", null, 0L, composer15, 48, 12);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer16.getSkipping()) {
                    TextKt.Text("\u670d\u52a1\u5668\u5730\u5740", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer17.getSkipping()) {
                    // Shows a fixed literal address as plain text; nothing here reads or edits it.
                    TextKt.Text("https://dav.jianguoyun.com/dav/", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer18.getSkipping()) {
                    TextKt.Text("\u7528\u6237\u540d", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            case 18:
                Composer composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer19.getSkipping()) {
                    // Indices 18 and 22 draw CloseIcon with the same label literal and mask and
                    // differ only in tint: ColorScheme field z here, field s there.
                    IconKt.Icon(CategoryComposables.CloseIcon(), "\u53d6\u6d88", null, ((ColorScheme) composer19.consume(l0.n1_2.a)).z, composer19, 48, 4);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 19:
                Composer composer20 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer20.getSkipping()) {
                    IconKt.Icon(CategoryComposables.CheckIcon(), "\u786e\u8ba4", null, h1.w_2.d, composer20, 3120, 4);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 20:
                Composer composer21 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer21.getSkipping()) {
                    IconKt.Icon(CategoryComposables.CloseIcon(), "\u6e05\u9664\u56fe\u7247", androidx.compose.foundation.layout.c_2.l(modifier, 18), h1.w_2.d, composer21, 3504, 0);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 21:
                Composer composer22 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer22.getSkipping()) {
                    TextKt.Text("\u6dfb\u52a0\u8bf4\u660e\uff08\u53ef\u9009\uff09", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 22:
                Composer composer23 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer23.getSkipping()) {
                    IconKt.Icon(CategoryComposables.CloseIcon(), "\u53d6\u6d88", null, ((ColorScheme) composer23.consume(l0.n1_2.a)).s, composer23, 48, 4);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            case 23:
                Composer composer24 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer24.getSkipping()) {
                    // Like index 9, the tint combines a ColorScheme field, s here, with a factor,
                    // 0.7f, and the icon is sized with 16 instead of 18 or 20.
                    IconKt.Icon(CategoryComposables.CloseIcon(), "\u6e05\u9664", androidx.compose.foundation.layout.c_2.l(modifier, 16), h1.w_2.c(0.7f, ((ColorScheme) composer24.consume(l0.n1_2.a)).s), composer24, 432, 0);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            case 24:
                Composer composer25 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer25.getSkipping()) {
                    // Wraps the modifier with a_2.m(modifier, 4, 1), passes h1.w_2.b and
                    // DpKt.dp(8) where the plain label Texts pass 0L, and uses mask 200118.
                    TextKt.Text("PRO", androidx.compose.foundation.layout.a_2.m(modifier, 4, 1), h1.w_2.b, DpKt.dp(8), FontWeight.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 200118, 0, 131024);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            case 25:
                Composer composer26 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer26.getSkipping()) {
                    // Shares its string literal with the default branch but adds a_2.m arguments
                    // 16 and 8, the h1.w_2.d color and Typography field l read through consume, so
                    // the two draw the same text differently.
                    TextKt.Text("\u786e\u8ba4\u521b\u5efa", androidx.compose.foundation.layout.a_2.m(modifier, 16, 8), h1.w_2.d, 0L, FontWeight.e, 0L, null, null, 0L, 0, false, 0, 0, ((Typography) composer26.consume(l0.r8_2.a)).l, composer26, 197046, 0, 65496);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            case 26:
                Composer composer27 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer27.getSkipping()) {
                    TextKt.Text("\u9009\u62e9\u91cd\u590d\u65b9\u5f0f", null, 0L, 0L, FontWeight.e, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 196614, 0, 131038);
                } else {
                    composer27.skipToGroupEnd();
                }
                return unit;
            case 27:
                Composer composer28 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer28.getSkipping()) {
                    TextKt.Text("\u9009\u62e9\u7ed3\u675f\u65f6\u95f4", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 131070);
                } else {
                    composer28.skipToGroupEnd();
                }
                return unit;
            case 28:
                Composer composer29 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer29.getSkipping()) {
                    TextKt.Text("\u9009\u62e9\u5206\u7c7b", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 131070);
                } else {
                    composer29.skipToGroupEnd();
                }
                return unit;
            // Handles index 29 and, because the constructor accepts any int, every index outside 0
            // to 28, for example 30 or -1.
            default:
                Composer composer30 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer30.getSkipping()) {
                    // Sets only a DpKt.dp(18) size argument and FontWeight.f, with no modifier,
                    // unlike case 25.
                    TextKt.Text("\u786e\u8ba4\u521b\u5efa", null, 0L, DpKt.dp(18), FontWeight.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer30, 199686, 0, 131030);
                } else {
                    composer30.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * The constructor is public, so callers may create more instances; equal indices give
     * identical output but separate objects.
     */
    public ScreenContent2(int index) {
        this.index = index;
    }
}
