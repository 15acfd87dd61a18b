/*
 * Type-level annotation, kept at runtime, that names the layout resource a base screen inflates;
 * BaseActivity rejects any value that is not positive.
 */
package com.seldevo.chatgpt.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInJect {

    /**
     * The default of -1 means no layout, so an annotated BaseActivity subclass must set a positive
     * id.
     */
    int bindLayoutId() default -1;

}
