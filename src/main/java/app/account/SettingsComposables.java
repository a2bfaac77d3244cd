/*
 * Builds ten static w0.a_2 wrappers at class initialization for a phone, code and password form.
 * Nine wrap ScreenTextLambda kinds 5 through 13, and submitButtonText wraps
 * AccountContentLambda.SUBMIT_BUTTON_TEXT. Each wrapper has its own int key.
 */
package app.account;

// Composable lambda holders, each wrapped with its fixed key.
public abstract class SettingsComposables {
    /**
     * Wraps kind 5. It differs from the plain back icon of kind 0 only by passing h1.w_2.d as the
     * color and 3120 and 4 as the trailing ints.
     */
    public static final w0.a_2 tintedBackIcon;
    public static final w0.a_2 phoneLabel;
    public static final w0.a_2 phoneHint;
    public static final w0.a_2 codeLabel;
    public static final w0.a_2 codeHint;
    public static final w0.a_2 passwordLabel;
    public static final w0.a_2 passwordHint;
    public static final w0.a_2 confirmPasswordLabel;
    public static final w0.a_2 confirmPasswordHint;
    public static final w0.a_2 submitButtonText;

    static {
        ScreenTextLambda back = ScreenTextLambda.TINTED_BACK_ICON;
        tintedBackIcon = new w0.a_2(back, -1380372063, false);
        // Labels and hints come in pairs of text branches: kinds 6 and 7 for the phone field, 8
        // and 9 for the code, 10 and 11 for the password, and 12 and 13 for its confirmation.
        ScreenTextLambda phone = ScreenTextLambda.PHONE_LABEL;
        phoneLabel = new w0.a_2(phone, 1326649128, false);
        ScreenTextLambda phoneInputHint = ScreenTextLambda.PHONE_HINT;
        phoneHint = new w0.a_2(phoneInputHint, -908395671, false);
        ScreenTextLambda code = ScreenTextLambda.CODE_LABEL;
        codeLabel = new w0.a_2(code, 1419111584, false);
        ScreenTextLambda codeInputHint = ScreenTextLambda.CODE_HINT;
        codeHint = new w0.a_2(codeInputHint, -786530783, false);
        ScreenTextLambda password = ScreenTextLambda.PASSWORD_LABEL;
        passwordLabel = new w0.a_2(password, -747134716, false);
        ScreenTextLambda passwordInputHint = ScreenTextLambda.PASSWORD_HINT;
        passwordHint = new w0.a_2(passwordInputHint, 1391705157, false);
        ScreenTextLambda confirmPassword = ScreenTextLambda.CONFIRM_PASSWORD_LABEL;
        confirmPasswordLabel = new w0.a_2(confirmPassword, 459536173, false);
        ScreenTextLambda confirmPasswordInputHint = ScreenTextLambda.CONFIRM_PASSWORD_HINT;
        confirmPasswordHint = new w0.a_2(confirmPasswordInputHint, -1404680658, false);
        AccountContentLambda submit = AccountContentLambda.SUBMIT_BUTTON_TEXT;
        submitButtonText = new w0.a_2(submit, -109906200, false);
    }
}
