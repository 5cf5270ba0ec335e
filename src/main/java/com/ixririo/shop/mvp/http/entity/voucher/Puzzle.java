/*
 * Puzzle is a Serializable holder of three int values and one URL string, with one plain getter
 * and setter per field and no validation; unset ints read as 0 and an unset URL as null.
 */
package com.ixririo.shop.mvp.http.entity.voucher;

import java.io.Serializable;

public class Puzzle implements Serializable {
    private int id__count;
    private int puzzle_image;
    private int puzzle_image__sort_index;
    private String puzzle_image_url;

    public int getId__count() {
        return id__count;
    }

    public int getPuzzle_image() {
        return this.puzzle_image;
    }

    public int getPuzzle_image__sort_index() {
        return this.puzzle_image__sort_index;
    }

    /**
     * Returns the string exactly as set; nothing here checks that it is a well-formed URL.
     */
    public String getPuzzle_image_url() {
        return this.puzzle_image_url;
    }

    public void setId__count(int id__count) {
        this.id__count = id__count;
    }

    public void setPuzzle_image(int puzzle_image) {
        this.puzzle_image = puzzle_image;
    }

    public void setPuzzle_image__sort_index(int puzzle_image__sort_index) {
        this.puzzle_image__sort_index = puzzle_image__sort_index;
    }

    public void setPuzzle_image_url(String puzzle_image_url) {
        this.puzzle_image_url = puzzle_image_url;
    }
}
