// Stand-in for Monolog (logging API), written from the calls in this project; not the real product.
package org.objectweb.util.monolog.api;

public class BasicLevel {
    public static final int DEBUG = 10;
    public static final int ERROR = 50;
}
