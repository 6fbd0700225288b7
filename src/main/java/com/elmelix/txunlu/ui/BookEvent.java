/*
 * EventBus message whose posting makes MainActivity switch to the contacts tab.
 */
package com.elmelix.txunlu.ui;

/**
 * EventBus事件：切换到通讯录页
 */
public class BookEvent {
    private boolean show;

    public BookEvent(boolean show) {
        this.show = show;
    }
}
