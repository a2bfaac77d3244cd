/*
 * Holds shared a_2 values wrapping PromptContent constants 0 through 6: the back icon and six
 * password labels, each with its own int literal and false. Cases 3, 5 and 6 pass the same strings
 * as cases 12, 14 and 15 used by PasswordPromptLambdas, but they are separate cases.
 */
package app.account;

import w0.a_2;

public abstract class RetryPromptLambdas {
    public static final a_2 backLambda = new a_2(PromptContent.BACK_LABEL, -840066162, false);
    public static final a_2 currentPasswordLambda = new a_2(PromptContent.CURRENT_PASSWORD, -244193871, false);
    public static final a_2 enterCurrentPasswordLambda = new a_2(PromptContent.ENTER_CURRENT_PASSWORD, -1245249742, false);
    public static final a_2 newPasswordLambda = new a_2(PromptContent.NEW_PASSWORD, 2133828634, false);
    public static final a_2 enterNewPasswordLambda = new a_2(PromptContent.ENTER_NEW_PASSWORD, -2103156389, false);
    public static final a_2 confirmNewPasswordLambda = new a_2(PromptContent.CONFIRM_NEW_PASSWORD, -866719815, false);
    public static final a_2 enterNewPasswordAgainLambda = new a_2(PromptContent.ENTER_NEW_PASSWORD_AGAIN, -808737542, false);
}
