// Stand-in for Firebase components' Qualified type: the type a component provides or needs.
package com.google.firebase.components;

public final class Qualified {
    public final Class<?> type;

    public Qualified(Class<?> type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        // Firebase also compares the qualifier annotation; this stub compares the type alone.
        return o instanceof Qualified other && type.equals(other.type);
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
