/*
 * Holds shared a_2 values wrapping PromptContent constants 7 through 15 in order, each with its
 * own int literal and false. These are the back icon and the phone, code and new-password labels.
 * The wrapped constants are shared singletons, so editing one of those cases in
 * PromptContent.invoke changes what the matching field here shows.
 */
package app.account;

import w0.a_2;

public abstract class PasswordPromptLambdas {
    public static final a_2 backAgainLambda = new a_2(PromptContent.BACK_LABEL_ALT, 1391294005, false);
    public static final a_2 phoneNumberLambda = new a_2(PromptContent.PHONE_NUMBER, 88477180, false);
    public static final a_2 enterPhoneNumberLambda = new a_2(PromptContent.ENTER_PHONE_NUMBER, -305926659, false);
    public static final a_2 verificationCodeLambda = new a_2(PromptContent.VERIFICATION_CODE, -1249415820, false);
    public static final a_2 sixDigitCodeLambda = new a_2(PromptContent.SIX_DIGIT_CODE, 842113717, false);
    public static final a_2 newPasswordSetLambda = new a_2(PromptContent.NEW_PASSWORD_SET, 47028440, false);
    public static final a_2 newPasswordRangeLambda = new a_2(PromptContent.NEW_PASSWORD_RANGE, -1817188391, false);
    public static final a_2 confirmPasswordLambda = new a_2(PromptContent.CONFIRM_PASSWORD, 16582849, false);
    public static final a_2 reenterNewPasswordLambda = new a_2(PromptContent.REENTER_NEW_PASSWORD, -494429310, false);
}
