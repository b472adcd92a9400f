// Plain stand-in for a merged lambda runnable whose index picks its body; not the vendor's code.
package dispatch;

public final class IndexedRunnable implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int index;

    public IndexedRunnable(Object owner, Object first, Object second, Object third, int index) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
    }

    // The worker-side bodies are not rebuilt: callers only post the work with its arguments.
    @Override
    public void run() {
    }
}
