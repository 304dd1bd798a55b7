package com.garlemex.core.apibreak;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a core-library member kept for compatibility and due for removal: since names the version
 * that deprecated it, willBeDeletedIn the version that drops it.
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface CoreLibDeprecated {
    String since() default "";

    String willBeDeletedIn() default "";
}
