/*
 * Holds one help entry's title and page address as text; HelpListAdapter shows the title, and the
 * serializable bean can be passed as a whole.
 */
package com.lorsalin.exercisecar.model;

import java.io.Serializable;

/**
 * One help-centre entry: a title and the page it opens.
 */
public class HelpListVO implements Serializable {

    /**
     * An explicit UID keeps serialized objects readable across field changes.
     */
    private static final long serialVersionUID = 7247714666080613254L;

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
