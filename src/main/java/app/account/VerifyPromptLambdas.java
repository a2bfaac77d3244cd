/*
 * Holds shared a_2 values, each pairing its target with its own int literal and false. The first
 * two wrap PromptContent cases 27 and 28: a close icon whose call is identical to case 16, and the
 * "PRO" text. The other eight wrap MembershipPageContent members, whose content is decided in that
 * class rather than here.
 */
package app.account;

import w0.a_2;

public abstract class VerifyPromptLambdas {
    public static final a_2 closeAltLambda = new a_2(PromptContent.CLOSE_LABEL_ALT, 1920089816, false);
    public static final a_2 proLabelLambda = new a_2(PromptContent.PRO_LABEL, -1440677491, false);
    public static final a_2 proMemberLambda = new a_2(MembershipPageContent.headerItem, -1880910558, false);
    public static final a_2 proTrialLambda = new a_2(MembershipPageContent.giftCardItem, -663317361, false);
    public static final a_2 proRenewLambda = new a_2(MembershipPageContent.dividerItem, -979842623, false);
    public static final a_2 proUpgradeLambda = new a_2(MembershipPageContent.proItemTitle, -78774688, false);
    public static final a_2 proCancelLambda = new a_2(MembershipPageContent.featureDividerItem, 822293247, false);
    public static final a_2 proDetailLambda = new a_2(MembershipPageContent.freeFeatureTitle, 1723361182, false);
    public static final a_2 proPriceLambda = new a_2(MembershipPageContent.packageTitle, -1670538179, false);
    public static final a_2 proFooterLambda = new a_2(MembershipPageContent.memberBadgeButton, -794167578, false);
}
