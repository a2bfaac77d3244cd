/*
 * Points a shared destination holder at a TabType chosen by an integer kind fixed at construction.
 * Each invoke performs exactly one setValue and returns bb.p_2.a. Many kinds lead to the same tab,
 * so a tab value alone does not tell which kind set it.
 */
package app.todo.ui;

public final class NavigationTargetSetter implements ob.a_2 {
    public final int kind;
    public final o0.u0_2 destination;

    /**
     * kind is not checked here; any int is accepted and values without their own case take the
     * default branch.
     */
    public NavigationTargetSetter(int kind, o0.u0_2 destination) {
        this.kind = kind;
        this.destination = destination;
    }

    @Override
    public final Object invoke() {
        // Every kind from 0 to 28 goes to MAIN except these: 2 to HELP_CENTER, 8 to QUICK_START,
        // 12 to REGISTER, 13 to FORGOT_PASSWORD, 14 to PRO_UPGRADE, 16, 17, 19 and 20 to LOGIN, 18
        // to ABOUT, 21 to GENERAL, and 24 to REDEEM_CODE. For example, kind 9 sets MAIN and kind
        // 13 sets FORGOT_PASSWORD.
        switch (this.kind) {
            case 0:
                this.destination.setValue(TabType.MAIN);
                break;
            case 1:
                this.destination.setValue(TabType.MAIN);
                break;
            case 2:
                this.destination.setValue(TabType.HELP_CENTER);
                break;
            case 3:
                this.destination.setValue(TabType.MAIN);
                break;
            case 4:
                this.destination.setValue(TabType.MAIN);
                break;
            case 5:
                this.destination.setValue(TabType.MAIN);
                break;
            case 6:
                this.destination.setValue(TabType.MAIN);
                break;
            case 7:
                this.destination.setValue(TabType.MAIN);
                break;
            case 8:
                this.destination.setValue(TabType.QUICK_START);
                break;
            case 9:
                this.destination.setValue(TabType.MAIN);
                break;
            case 10:
                this.destination.setValue(TabType.MAIN);
                break;
            case 11:
                this.destination.setValue(TabType.MAIN);
                break;
            case 12:
                this.destination.setValue(TabType.REGISTER);
                break;
            case 13:
                this.destination.setValue(TabType.FORGOT_PASSWORD);
                break;
            case 14:
                this.destination.setValue(TabType.PRO_UPGRADE);
                break;
            case 15:
                this.destination.setValue(TabType.MAIN);
                break;
            case 16:
                this.destination.setValue(TabType.LOGIN);
                break;
            case 17:
                this.destination.setValue(TabType.LOGIN);
                break;
            case 18:
                this.destination.setValue(TabType.ABOUT);
                break;
            case 19:
                this.destination.setValue(TabType.LOGIN);
                break;
            case 20:
                this.destination.setValue(TabType.LOGIN);
                break;
            case 21:
                this.destination.setValue(TabType.GENERAL);
                break;
            case 22:
                this.destination.setValue(TabType.MAIN);
                break;
            case 23:
                this.destination.setValue(TabType.MAIN);
                break;
            case 24:
                this.destination.setValue(TabType.REDEEM_CODE);
                break;
            case 25:
                this.destination.setValue(TabType.MAIN);
                break;
            case 26:
                this.destination.setValue(TabType.MAIN);
                break;
            case 27:
                this.destination.setValue(TabType.MAIN);
                break;
            case 28:
                this.destination.setValue(TabType.MAIN);
                break;
            // Any kind above 28 or below 0 lands on LOGIN, not MAIN.
            default:
                this.destination.setValue(TabType.LOGIN);
                break;
        }
        return bb.p_2.a;
    }
}
