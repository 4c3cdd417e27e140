/*
 * Holds one headline as a title and a link, both null until their setters run.
 */
package com.garvotix.breakingmlbnews;

public class NewsObject {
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

    /**
     * Returns only the title, so a list row shows the headline and never the link.
     */
    @Override
    public String toString() {
        return title;
    }
}
