// Stand-in for Monolog (logging API), written from the calls in this project; not the real product.
package org.objectweb.util.monolog.api;

import java.util.logging.Level;

/** A logger over java.util.logging. */
public class Logger {
    private final java.util.logging.Logger target;

    public Logger(String name) {
        target = java.util.logging.Logger.getLogger(name);
    }

    private static Level level(int l) {
        return l >= BasicLevel.ERROR ? Level.SEVERE : l <= BasicLevel.DEBUG ? Level.FINE : Level.INFO;
    }

    public boolean isLoggable(int l) {
        return target.isLoggable(level(l));
    }

    public void log(int l, Object msg) {
        target.log(level(l), String.valueOf(msg));
    }

    public void log(int l, Object msg, Throwable t) {
        target.log(level(l), String.valueOf(msg), t);
    }
}
