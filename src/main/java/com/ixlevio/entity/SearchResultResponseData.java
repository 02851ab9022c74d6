package com.ixlevio.entity;

/**
 * An article found by a search (getSearchResult); content is HTML.
 */
public class SearchResultResponseData {

    /**
     * id : 5
     * title : 废电池怎么处理
     * content : <p>...</p>
     * pictures : /uploads/p.png
     */

    private int id;
    private String title;
    private String content;
    private String pictures;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPictures() {
        return pictures;
    }
}
