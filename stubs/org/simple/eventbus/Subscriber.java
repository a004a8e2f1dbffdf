// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves; written from the app's calls.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a one-parameter method of a registered object: it receives the posted events of its parameter's type. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {

    /**
     * This stub has no tag element, whereas AndroidEventBus's Subscriber also takes a tag, and
     * only events posted with that tag reach the method.
     */
    ThreadMode mode() default ThreadMode.MAIN;
}
