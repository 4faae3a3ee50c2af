/*
 * Fills, once at class load, an int table indexed by HomeTab ordinal so that DIALER reads 1,
 * CALLLOG 2 and ACCOUNTS 3, while any other constant keeps 0.
 */
package app.calls3;

// Maps HomeTab constants to switch case indices.
public abstract class CallTypeSwitchMap {
    public static final int[] $SwitchMap$app$calls3$HomeTab;

    static {
        int[] switchMap = new int[HomeTab.values().length];
        // Each store has its own try, so a NoSuchFieldError for one constant leaves its slot at 0
        // and does not stop the rest.
        try {
            switchMap[HomeTab.DIALER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[HomeTab.CALLLOG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[HomeTab.ACCOUNTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$calls3$HomeTab = switchMap;
    }
}
