/*
 * Carries a view visibility value that OrderDetailActivity applies to its customer service button
 * when the event is posted on EventBus.
 */
package com.dorrivel.yhw.ui.activity.order;

/**
 * 订单详情页客服按钮可见性事件。
 */
public class VisibilityEvent {
    public int visibility;

    public VisibilityEvent(int visibility) {
        this.visibility = visibility;
    }


}
