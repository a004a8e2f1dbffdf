// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves; written from the app's calls.
package org.simple.eventbus;

/**
 * This stub has only MAIN, whereas AndroidEventBus also offers POST and ASYNC.
 */
public enum ThreadMode {
    /** Delivered on the main thread. */
    MAIN
}
