/*
 * Builds seven static w0.a_2 wrappers at class initialization for profile and account-deletion
 * content. Five wrap ScreenTextLambda kinds 14 to 18 and two wrap AccountContentLambda constants,
 * each with its own int key.
 */
package app.account;

// Composable lambda holders, each wrapped with its fixed key.
public abstract class PasswordComposables {
    public static final w0.a_2 profileTitle;
    public static final w0.a_2 profileBackIcon;
    public static final w0.a_2 nicknameHint;
    public static final w0.a_2 profileAction;
    /**
     * Read by the default branch of AccountScreenContent.invoke, which passes it to z2_2.m as the
     * button content.
     */
    public static final w0.a_2 textButtonContent;
    public static final w0.a_2 deleteAccountTitle;
    public static final w0.a_2 deleteAccountMessage;

    static {
        ScreenTextLambda title = ScreenTextLambda.PROFILE_TITLE;
        profileTitle = new w0.a_2(title, 560555227, false);
        ScreenTextLambda back = ScreenTextLambda.PROFILE_BACK_ICON;
        profileBackIcon = new w0.a_2(back, -55812230, false);
        ScreenTextLambda nickname = ScreenTextLambda.NICKNAME_HINT;
        nicknameHint = new w0.a_2(nickname, -918583933, false);
        AccountContentLambda action = AccountContentLambda.PROFILE_ACTION;
        profileAction = new w0.a_2(action, 849079269, false);
        AccountContentLambda buttonContent = AccountContentLambda.TEXT_BUTTON_CONTENT;
        textButtonContent = new w0.a_2(buttonContent, -2046934425, false);
        ScreenTextLambda deleteTitle = ScreenTextLambda.DELETE_ACCOUNT_TITLE;
        deleteAccountTitle = new w0.a_2(deleteTitle, 224405292, false);
        // Wraps kind 18, which ScreenTextLambda serves in its default branch rather than in a
        // numbered case.
        ScreenTextLambda deleteMessage = ScreenTextLambda.DELETE_ACCOUNT_MESSAGE;
        deleteAccountMessage = new w0.a_2(deleteMessage, -1223601555, false);
    }
}
