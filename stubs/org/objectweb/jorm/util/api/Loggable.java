// Stand-in for JORM (persistence layer), written from the calls in this project; not the real product.
package org.objectweb.jorm.util.api;

import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;

public interface Loggable {
    void setLogger(Logger logger);
    void setLoggerFactory(LoggerFactory factory);
}
