// Stand-in for Firebase components' Qualified type: the type a component provides or needs.
package J1;

public final class t_2 {
    public final Class<?> type;

    public t_2(Class<?> type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof t_2 other && type.equals(other.type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
