/*
 * Serializable result of an upload reply holding two link strings. Gson fills them through the
 * private fields by name, and either is null when its key is absent.
 */
package com.lorsalin.exercisecar.model;

import java.io.Serializable;

public class UploadVO implements Serializable {


    private static final long serialVersionUID = 7247714666080613254L;

    private String headPortraitLink;
    private String url;

    public String getHeadPortraitLink() {
        return headPortraitLink;
    }

    public void setHeadPortraitLink(String headPortraitLink) {
        this.headPortraitLink = headPortraitLink;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
