/*
 * Plain holder for a brand help entry's title and link, read and written through getters and
 * setters.
 */
package com.kb.tool.gamemerge.network.bean;

/**
 * 品牌帮助：标题与帮助页链接
 */
public class BrandHelperEntity {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
