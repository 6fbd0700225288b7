/*
 * Fixed title-and-content pair for one row of a detail screen; both values are set by the
 * constructor and have no setters.
 */
package com.elmelix.txunlu.ui.detail;

/**
 * 详情页一行：标题（号码/地址）和内容
 */
public class DetailEntity {
    private String title;
    private String content;

    public DetailEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
