// Stand-in for RxImagePicker 2.2's entity.sources.Gallery (com.dalnebex.rximagepicker, not served): marks a
// picker method that picks from the gallery, through the given picker Activity or, by default, Android's
// own picker. The stand-in always opens the picker as an Activity.
package com.dalnebex.rximagepicker.entity.sources;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Gallery {
    Class<?> componentClazz() default void.class;

    boolean openAsFragment() default true;
}
