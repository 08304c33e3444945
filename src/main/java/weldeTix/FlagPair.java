/*
 * Immutable holder of two boolean flags, set once in the constructor and read through getters.
 */
package weldeTix;

public final class FlagPair {
    private final boolean firstFlag;
    private final boolean secondFlag;

    public FlagPair(boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    public final boolean getSecondFlag() {
        return this.secondFlag;
    }

    public final boolean getFirstFlag() {
        return this.firstFlag;
    }
}
