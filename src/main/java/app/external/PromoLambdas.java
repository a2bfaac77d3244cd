/*
 * Wraps the three PromoLambda singletons and three MembershipCards constants in w0.a_2 holders,
 * each with its own fixed int key and false.
 */
package app.external;

public abstract class PromoLambdas {
    public static final w0.a_2 primaryLambda;
    public static final w0.a_2 secondaryLambda;
    public static final w0.a_2 tertiaryLambda;
    public static final w0.a_2 quaternaryLambda;
    public static final w0.a_2 quinaryLambda;
    public static final w0.a_2 senaryLambda;

    static {
        // Reading PromoLambda.membershipLambda runs PromoLambda's static initializer first, so
        // none of the wrapped instances is null here.
        PromoLambda promoLambda = PromoLambda.membershipLambda;
        primaryLambda = new w0.a_2(promoLambda, 1273271994, false);
        PromoLambda promoLambda2 = PromoLambda.returnLambda;
        secondaryLambda = new w0.a_2(promoLambda2, 1828200187, false);
        PromoLambda promoLambda3 = PromoLambda.promoLambda;
        tertiaryLambda = new w0.a_2(promoLambda3, -1638916328, false);
        // Enum constants are likewise initialized on first access, before they are wrapped.
        MembershipCards membershipCards = MembershipCards.TIERS_CARD;
        quaternaryLambda = new w0.a_2(membershipCards, 2141578017, false);
        MembershipCards membershipCards2 = MembershipCards.COPY_ACCOUNT_BUTTON;
        quinaryLambda = new w0.a_2(membershipCards2, -490203731, false);
        MembershipCards membershipCards3 = MembershipCards.OPEN_APP_BUTTON;
        senaryLambda = new w0.a_2(membershipCards3, -1132709674, false);
    }
}
