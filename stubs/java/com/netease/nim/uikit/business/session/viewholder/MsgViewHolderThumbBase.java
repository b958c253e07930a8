// Stand-in for the NetEase NIM UIKit's picture message view (com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase):
// only the size limit of its thumbnails.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.res.Resources;

public class MsgViewHolderThumbBase {

    /** The longest side of a message thumbnail: half the screen width, in pixels. */
    public static int getImageMaxEdge() {
        return Resources.getSystem().getDisplayMetrics().widthPixels / 2;
    }
}
