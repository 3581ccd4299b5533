/*
 * Holds one section's text together with a list of image URL strings, set through the constructor
 * or the setters and read back through the getters.
 */
package com.nd.meltelix.data.structure;

import java.util.List;

public class AddSection {

    private String sectionContent;

    private List<String> imageUrlList;

    /**
     * The no-argument constructor is private, so code outside the class must supply content and
     * URL list together.
     */
    private AddSection() {
    }

    public AddSection(String content, List<String> urlList) {
        this.sectionContent = content;
        this.imageUrlList = urlList;
    }

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public String getSectionContent() {
        return sectionContent;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public void setSectionContent(String sectionContent) {
        this.sectionContent = sectionContent;
    }

}
