/*
 * PuzzleList wraps a single list of Puzzle objects, stored and returned as the same reference and
 * null until set.
 */
package com.ixririo.shop.mvp.http.entity.voucher;

import java.io.Serializable;
import java.util.List;

public class PuzzleList implements Serializable {
    private List<Puzzle> puzzle_list;

    public List<Puzzle> getPuzzle_list() {
        return this.puzzle_list;
    }

    public void setPuzzle_list(List<Puzzle> puzzle_list) {
        this.puzzle_list = puzzle_list;
    }
}
