/*
 * Provides thirty shared two-argument callbacks, each producing one fixed piece of account-screen
 * content. Cases 0, 7, 16 and 27 call IconKt.Icon, and every other case calls o7_2.b with a fixed
 * string. The instance's index selects the switch case in invoke, and the lambda-holder classes in
 * this package wrap these constants in a_2 values. invoke expects a Composer and a Number and
 * returns Unit.INSTANCE on every path, so its effect is the call it makes, not its result.
 */
package app.account;

import bb.Unit;
import l0.IconKt;
import l0.o7_2;
import ob.Function2;
import o0.Composer;

/**
 * Implements Function2 so each instance can be handed to the a_2 constructors in the sibling
 * classes; one class with an int selector serves all thirty callbacks.
 */
public final class PromptContent implements Function2 {
    /**
     * Each constant is created once at class initialisation and shared. The number passed to its
     * constructor is the switch case it selects, so renumbering one changes what every a_2 field
     * wrapping it shows. Indices 0–6 are wrapped by RetryPromptLambdas, 7–15 by
     * PasswordPromptLambdas, 16–26 by ContactPromptLambdas, and 27–28 by VerifyPromptLambdas.
     */
    public static final PromptContent BACK_LABEL = new PromptContent(0);
    public static final PromptContent CURRENT_PASSWORD = new PromptContent(1);
    public static final PromptContent ENTER_CURRENT_PASSWORD = new PromptContent(2);
    public static final PromptContent NEW_PASSWORD = new PromptContent(3);
    public static final PromptContent ENTER_NEW_PASSWORD = new PromptContent(4);
    public static final PromptContent CONFIRM_NEW_PASSWORD = new PromptContent(5);
    public static final PromptContent ENTER_NEW_PASSWORD_AGAIN = new PromptContent(6);
    public static final PromptContent BACK_LABEL_ALT = new PromptContent(7);
    public static final PromptContent PHONE_NUMBER = new PromptContent(8);
    public static final PromptContent ENTER_PHONE_NUMBER = new PromptContent(9);
    public static final PromptContent VERIFICATION_CODE = new PromptContent(10);
    public static final PromptContent SIX_DIGIT_CODE = new PromptContent(11);
    public static final PromptContent NEW_PASSWORD_SET = new PromptContent(12);
    public static final PromptContent NEW_PASSWORD_RANGE = new PromptContent(13);
    public static final PromptContent CONFIRM_PASSWORD = new PromptContent(14);
    public static final PromptContent REENTER_NEW_PASSWORD = new PromptContent(15);
    public static final PromptContent CLOSE_LABEL = new PromptContent(16);
    public static final PromptContent VERIFY_CODE_PROMPT = new PromptContent(17);
    public static final PromptContent SIX_DIGIT_PROMPT = new PromptContent(18);
    public static final PromptContent PHONE_PROMPT = new PromptContent(19);
    public static final PromptContent ENTER_PHONE_PROMPT = new PromptContent(20);
    public static final PromptContent PHONE_OR_EMAIL = new PromptContent(21);
    public static final PromptContent ENTER_PHONE_OR_EMAIL = new PromptContent(22);
    public static final PromptContent EMAIL = new PromptContent(23);
    public static final PromptContent ENTER_EMAIL = new PromptContent(24);
    public static final PromptContent PASSWORD = new PromptContent(25);
    public static final PromptContent ENTER_PASSWORD = new PromptContent(26);
    public static final PromptContent CLOSE_LABEL_ALT = new PromptContent(27);
    public static final PromptContent PRO_LABEL = new PromptContent(28);
    /**
     * Index 29 has no case label of its own; it reaches the default branch, as does any index
     * outside 0–28.
     */
    public static final PromptContent EXCHANGE_MEMBER = new PromptContent(29);
    /**
     * Read on every invoke call; it is final and set only in the constructor, so a given instance
     * always takes the same branch.
     */
    public final int index;

    /**
     * Public and unchecked, so any int is accepted. A negative or larger-than-29 value does not
     * fail here; it falls through to the default case in invoke.
     */
    public PromptContent(int i) {
        this.index = i;
    }

    // Each index renders one fixed label or icon; skipped when the composer allows it.
    @Override // ob.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj to Composer and obj2 to Number, so a wrong type throws
        // ClassCastException and a null obj2 throws NullPointerException before any content call.
        // The test keeps only the low two bits of obj2. For example, obj2 = 2 or 6 gives 2, and
        // the branch then skips to the group end only if getSkipping() is true. obj2 = 0, 1 or 3
        // gives a value other than 2, so the content call runs even when skipping is allowed.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // Case 0 and case 7 make the same IconKt.Icon call with j0.d_2.J(), "返回" and
                // h1.w_2.d, so BACK_LABEL and BACK_LABEL_ALT give identical output; changing one
                // alone makes the two back icons differ.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    IconKt.Icon(j0.d_2.J(), "返回", null, h1.w_2.d, composer, 3120, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Cases 1 through 6 are the text cases wrapped by RetryPromptLambdas. Every
                    // text case except 28 passes only the string, fills the other arguments with
                    // 0, 0L, null or false, and ends with the same ints 6, 0 and 131070.
                    o7_2.b("当前密码", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    o7_2.b("请输入当前密码", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    // Same string as case 12; likewise case 5 matches case 14 and case 6 matches
                    // case 15. RetryPromptLambdas and PasswordPromptLambdas therefore show the
                    // same wording from separate cases, and editing one case does not change the
                    // other.
                    o7_2.b("新密码", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    // The 6-20 range appears only inside this string; nothing in this class checks
                    // a password's length.
                    o7_2.b("请输入新密码(6-20位)", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    o7_2.b("确认新密码", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    o7_2.b("请再次输入新密码", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    IconKt.Icon(j0.d_2.J(), "返回", null, h1.w_2.d, composer8, 3120, 4);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    // Cases 8 and 19 pass the same string, as do cases 10 and 17; the first of
                    // each pair is wrapped by PasswordPromptLambdas and the second by
                    // ContactPromptLambdas.
                    o7_2.b("手机号", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.getSkipping()) {
                    o7_2.b("请输入注册时的手机号", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer11.getSkipping()) {
                    o7_2.b("验证码", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer12.getSkipping()) {
                    // Differs from case 18 only by the space between 6 and 位, so the two six-digit
                    // code labels are not textually identical.
                    o7_2.b("6位验证码", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer13.getSkipping()) {
                    o7_2.b("新密码", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer14.getSkipping()) {
                    // States the same 6-20 range as case 4. Neither string takes the range from a
                    // shared value, so a change to the range needs the same edit in both.
                    o7_2.b("请设置6-20位新密码", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer15.getSkipping()) {
                    o7_2.b("确认新密码", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer16.getSkipping()) {
                    o7_2.b("请再次输入新密码", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer17.getSkipping()) {
                    // Close icon: uses j0.d_2.V() with "关闭" and passes h1.w_2.c(0.7f, h1.w_2.d)
                    // where the back icons pass h1.w_2.d directly. Case 27 repeats this exact
                    // call.
                    IconKt.Icon(j0.d_2.V(), "关闭", null, h1.w_2.c(0.7f, h1.w_2.d), composer17, 3120, 4);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer18.getSkipping()) {
                    o7_2.b("验证码", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer19.getSkipping()) {
                    o7_2.b("6 位验证码", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 131070);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer20.getSkipping()) {
                    o7_2.b("手机号", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer21.getSkipping()) {
                    o7_2.b("请输入手机号", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 131070);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer22.getSkipping()) {
                    // Cases 21 through 26 come in pairs of a short label and a longer prompt
                    // (21/22, 23/24, 25/26), which ContactPromptLambdas wraps in that order.
                    o7_2.b("手机号或邮箱", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer23.getSkipping()) {
                    o7_2.b("请输入手机号或邮箱", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 131070);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer24.getSkipping()) {
                    o7_2.b("邮箱", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer25.getSkipping()) {
                    o7_2.b("请输入邮箱", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer26.getSkipping()) {
                    o7_2.b("密码", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 131070);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer27.getSkipping()) {
                    o7_2.b("请输入密码", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 131070);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer28.getSkipping()) {
                    IconKt.Icon(j0.d_2.V(), "关闭", null, h1.w_2.c(0.7f, h1.w_2.d), composer28, 3120, 4);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer29.getSkipping()) {
                    // The only text case that fills later arguments. It passes the value from
                    // androidx.compose.foundation.layout.a_2.m(a1.o_2.a, 10, 4), plus h1.w_2.b,
                    // j0.h_2.n(14) and n2.k_2.f. Its trailing ints 200118 and 131024 also differ
                    // from the 6 and 131070 used by every other text case, so this call differs in
                    // more than its string.
                    o7_2.b("PRO", androidx.compose.foundation.layout.a_2.m(a1.o_2.a, 10, 4), h1.w_2.b, j0.h_2.n(14), n2.k_2.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer29, 200118, 0, 131024);
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached by index 29 (EXCHANGE_MEMBER) and by any index not in 0–28. It passes "兑换会员"
            // like the plain text cases, so an out-of-range index shows this label rather than
            // throwing.
            default:
                Composer composer30 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer30.getSkipping()) {
                    o7_2.b("兑换会员", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 131070);
                } else {
                    composer30.skipToGroupEnd();
                }
                // Every branch returns Unit.INSTANCE, including the skip path, so callers cannot
                // tell from the result whether content was produced.
                return Unit.INSTANCE;
        }
    }
}
