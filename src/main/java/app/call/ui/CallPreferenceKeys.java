/*
 * Builds KeyedLambda holders once, when the class is initialized. Each holder pairs a fixed int
 * key with a lambda body taken from CallPreferenceLambdas or ExtraCallLambdas. Seven of them are
 * published as static final fields for other code to read. The static block runs its statements in
 * textual order, and every holder gets false as its third constructor argument.
 */
package app.call.ui;

import lambdas.KeyedLambda;

public abstract class CallPreferenceKeys {
    public static final KeyedLambda keyFive;
    public static final KeyedLambda keyFour;
    public static final KeyedLambda keyOne;
    public static final KeyedLambda keySeven;
    public static final KeyedLambda keySix;
    public static final KeyedLambda keyThree;
    public static final KeyedLambda keyTwo;

    static {
        // The local body variable is reused for each holder. Each public field is final, so this
        // block is the only place it can be assigned.
        CallPreferenceLambdas body = CallPreferenceLambdas.keyOneBody;
        keyOne = new KeyedLambda(2005750504, body, false);
        body = CallPreferenceLambdas.keyTwoBody;
        keyTwo = new KeyedLambda(-782228783, body, false);
        // These are built but not kept.
        ExtraCallLambdas extraBody = ExtraCallLambdas.spareBodyOne;
        new KeyedLambda(-1907898306, extraBody, false);
        extraBody = ExtraCallLambdas.spareBodyTwo;
        new KeyedLambda(1010730669, extraBody, false);
        extraBody = ExtraCallLambdas.spareBodyThree;
        new KeyedLambda(941250290, extraBody, false);
        extraBody = ExtraCallLambdas.spareBodyFour;
        new KeyedLambda(-774738361, extraBody, false);
        extraBody = ExtraCallLambdas.spareBodyFive;
        new KeyedLambda(1489612449, extraBody, false);
        extraBody = ExtraCallLambdas.spareBodySix;
        new KeyedLambda(-1115573237, extraBody, false);
        body = CallPreferenceLambdas.keyThreeBody;
        keyThree = new KeyedLambda(-822860110, body, false);
        body = CallPreferenceLambdas.keyFourBody;
        keyFour = new KeyedLambda(-1685164271, body, false);
        body = CallPreferenceLambdas.keyFiveBody;
        keyFive = new KeyedLambda(570527703, body, false);
        extraBody = ExtraCallLambdas.keySixBody;
        // keySix is the one published field whose body comes from ExtraCallLambdas rather than
        // CallPreferenceLambdas.
        keySix = new KeyedLambda(-6092387, extraBody, false);
        body = CallPreferenceLambdas.keySevenBody;
        keySeven = new KeyedLambda(-596211840, body, false);
    }

}
