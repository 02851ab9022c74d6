package com.ixlevio.entity;

/**
 * A search keyword as the search screen lists it.
 */
public class Keyword {
    public String content;

    public Keyword(String content) {
        this.content = content;
    }
}
