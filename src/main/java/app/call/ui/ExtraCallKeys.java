/*
 * Builds five KeyedLambda holders once, at class initialization. Each pairs a fixed int key with a
 * lambda body and is exposed as a static final field.
 */
package app.call.ui;

import lambdas.KeyedLambda;

public abstract class ExtraCallKeys {
    public static final KeyedLambda keyFive;
    public static final KeyedLambda keyFour;
    public static final KeyedLambda keyOne;
    public static final KeyedLambda keyThree;
    public static final KeyedLambda keyTwo;

    static {
        ExtraCallLambdas extraBody = ExtraCallLambdas.extraKeyOneBody;
        keyOne = new KeyedLambda(904711991, extraBody, false);
        // keyTwo alone takes its body from CallPreferenceLambdas. The other four come from
        // ExtraCallLambdas, so this block reads from both classes.
        CallPreferenceLambdas body = CallPreferenceLambdas.extraKeyTwoBody;
        keyTwo = new KeyedLambda(-960629616, body, false);
        extraBody = ExtraCallLambdas.extraKeyThreeBody;
        keyThree = new KeyedLambda(1370771595, extraBody, false);
        extraBody = ExtraCallLambdas.extraKeyFourBody;
        keyFour = new KeyedLambda(196463659, extraBody, false);
        extraBody = ExtraCallLambdas.extraKeyFiveBody;
        keyFive = new KeyedLambda(1977940961, extraBody, false);
    }
}
