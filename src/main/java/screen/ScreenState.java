/*
 * Wraps one immutable State built at construction; getState always returns that same object. A
 * maxIndex of 2 means three steps: 0, 1 and 2.
 */
package screen;

/** A screen's step state: its steps run 0..maxIndex. */
public final class ScreenState {
    public static final class State {
        public final int maxIndex;

        State(int maxIndex) {
            this.maxIndex = maxIndex;
        }
    }

    private final State state;

    public ScreenState(int maxIndex) {
        this.state = new State(maxIndex);
    }

    public State getState() {
        return state;
    }
}
