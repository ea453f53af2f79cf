package app.logging;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Logger;

/**
 * Builds a java.util.logging Logger on first use and caches it. getLogger casts tag to String, so
 * it works only for instances made with the Class constructor.
 */
public final class LazyLogger {
    // Holds either a logger name or, for the no-arg form, a set.
    public final Serializable tag;
    /**
     * Volatile so a logger published inside the lock is seen by threads reading it without the
     * lock.
     */
    public volatile Object logger;

    public LazyLogger() {
        this.tag = new CopyOnWriteArraySet<>();
    }

    public LazyLogger(Class<?> tag) {
        this.tag = tag.getName();
    }

    // Creates the logger on first use, double-checked under the instance lock.
    public final Logger getLogger() {
        Logger cached = (Logger) logger;
        if (cached == null) {
            synchronized (this) {
                // Read again under the lock so only one thread looks up and stores the logger.
                cached = (Logger) logger;
                if (cached == null) {
                    String name = (String) tag;
                    cached = Logger.getLogger(name);
                    logger = cached;
                }
            }
        }
        return cached;
    }
}
