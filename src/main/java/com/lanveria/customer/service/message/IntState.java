/*
 * Holds one int in a static field, so set on any instance changes what the static get returns for
 * all callers.
 */
package com.lanveria.customer.service.message;

public class IntState {
    private static int value;

    public static int get() {
        return value;
    }

    public void set(int state) {
        value = state;
    }
}
