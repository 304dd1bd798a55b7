package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks core-library API that is kept for now and will be removed in a later version.
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface CoreLibDeprecated {
    String since() default "";

    String willBeDeletedIn() default "";
}
