/*
 * Holds shared a_2 values built once when the class is initialised. Eleven of them wrap the
 * PromptContent constants with indices 16 through 26, and two wrap MembershipPageContent members.
 * Each pairs its target with its own int literal and false. The class is abstract and has only
 * static fields, so callers read these fields rather than creating an instance.
 */
package app.account;

import w0.a_2;

public abstract class ContactPromptLambdas {
    public static final a_2 closeLambda = new a_2(PromptContent.CLOSE_LABEL, -1337909576, false);
    public static final a_2 phonePromptLambda = new a_2(PromptContent.PHONE_PROMPT, 899312391, false);
    public static final a_2 enterPhonePromptLambda = new a_2(PromptContent.ENTER_PHONE_PROMPT, -557100664, false);
    public static final a_2 phoneOrEmailLambda = new a_2(PromptContent.PHONE_OR_EMAIL, -1523191810, false);
    public static final a_2 enterPhoneOrEmailLambda = new a_2(PromptContent.ENTER_PHONE_OR_EMAIL, -976799169, false);
    public static final a_2 emailLambda = new a_2(PromptContent.EMAIL, -1346863553, false);
    public static final a_2 enterEmailLambda = new a_2(PromptContent.ENTER_EMAIL, -800470912, false);
    public static final a_2 passwordLambda = new a_2(PromptContent.PASSWORD, 1430369988, false);
    public static final a_2 enterPasswordLambda = new a_2(PromptContent.ENTER_PASSWORD, 919357829, false);
    /**
     * This field and exchangeMemberLambda wrap MembershipPageContent members rather than
     * PromptContent constants, so their content is decided in that class, not by the switch in
     * PromptContent.invoke.
     */
    public static final a_2 phoneLabelLambda = new a_2(MembershipPageContent.forgotPasswordButton, -1045233059, false);
    public static final a_2 verifyCodePromptLambda = new a_2(PromptContent.VERIFY_CODE_PROMPT, 316347895, false);
    public static final a_2 sixDigitPromptLambda = new a_2(PromptContent.SIX_DIGIT_PROMPT, -1887089864, false);
    public static final a_2 exchangeMemberLambda = new a_2(MembershipPageContent.phoneRegisterButton, 649756199, false);
}
