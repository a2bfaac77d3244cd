/*
 * Builds ten static w0.a_2 wrappers once, at class initialization, for login and dialog content.
 * Each wrapper pairs a constant from LoginContentLambda, ScreenTextLambda or AccountContentLambda
 * with an int key and false. Callers only read the finished fields; the class runs nothing else.
 */
package app.account;

// Composable lambda holders, each wrapped with its fixed key.
public abstract class LoginComposables {
    public static final w0.a_2 topBarTitle;
    public static final w0.a_2 backIcon;
    public static final w0.a_2 dialogTitle;
    public static final w0.a_2 dialogText;
    public static final w0.a_2 redeemCodeLabel;
    public static final w0.a_2 redeemCodeHint;
    public static final w0.a_2 keyIcon;
    public static final w0.a_2 clearIcon;
    public static final w0.a_2 dialogConfirm;
    public static final w0.a_2 dialogDismiss;

    static {
        LoginContentLambda title = LoginContentLambda.TOP_BAR_TITLE;
        topBarTitle = new w0.a_2(title, 1223025991, false);
        // The ScreenTextLambda constants used in this file are kinds 0 to 4, so these wrappers run
        // the back icon, code label, code hint, key icon and clear icon branches of its invoke.
        ScreenTextLambda back = ScreenTextLambda.BACK_ICON;
        backIcon = new w0.a_2(back, -1391472410, false);
        AccountContentLambda titleContent = AccountContentLambda.DIALOG_TITLE;
        dialogTitle = new w0.a_2(titleContent, 1041170768, false);
        AccountContentLambda textContent = AccountContentLambda.DIALOG_TEXT;
        dialogText = new w0.a_2(textContent, 1844751570, false);
        ScreenTextLambda codeLabel = ScreenTextLambda.REDEEM_CODE_LABEL;
        redeemCodeLabel = new w0.a_2(codeLabel, -285909245, false);
        ScreenTextLambda codeHint = ScreenTextLambda.REDEEM_CODE_HINT;
        redeemCodeHint = new w0.a_2(codeHint, -852821278, false);
        ScreenTextLambda key = ScreenTextLambda.KEY_ICON;
        keyIcon = new w0.a_2(key, -1419733311, false);
        ScreenTextLambda clear = ScreenTextLambda.CLEAR_ICON;
        clearIcon = new w0.a_2(clear, 1295569320, false);
        AccountContentLambda confirm = AccountContentLambda.DIALOG_CONFIRM;
        dialogConfirm = new w0.a_2(confirm, 1009227986, false);
        AccountContentLambda dismiss = AccountContentLambda.DIALOG_DISMISS;
        // All ten keys assigned in this block are distinct.
        dialogDismiss = new w0.a_2(dismiss, -736024509, false);
    }
}
