// Stand-in for RxImagePicker 2.2's entity.sources.Camera (com.dalnebex.rximagepicker, not served): marks a
// picker method that takes a photo with the camera.
package com.dalnebex.rximagepicker.entity.sources;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Camera {
}
