// Stand-in for Firebase components' DependencyCycleException.
package com.google.firebase.components;

public final class DependencyCycleException extends RuntimeException {
    /**
     * Firebase's constructor takes the cycle's components and builds the message; this one takes
     * text.
     */
    public DependencyCycleException(String message) {
        super(message);
    }
}
