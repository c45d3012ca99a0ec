// Stand-in for Monolog (logging API), written from the calls in this project; not the real product.
package org.objectweb.util.monolog.api;

/** Gives loggers by name. */
public class LoggerFactory {
    public Logger getLogger(String name) {
        return new Logger(name);
    }
}
