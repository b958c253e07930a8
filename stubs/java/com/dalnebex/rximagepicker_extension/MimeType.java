// Stand-in for RxImagePicker 2.2's rximagepicker_extension.MimeType (com.dalnebex, not served): the picture
// types a picker may offer; Companion.ofImage() gives them all.
package com.dalnebex.rximagepicker_extension;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp");

    public static final Companion Companion = new Companion();

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }

    public static final class Companion {
        private Companion() {
        }

        public Set<MimeType> ofImage() {
            return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
        }
    }
}
