/*
 * Pairs a list of recommendation image strings with a list of Product entries. Each getter returns
 * the stored list itself and each setter keeps the caller's list, so both stay null until set.
 */
package com.ixririo.shop.mvp.http.entity.product;

import java.util.List;

public class RecommendBean {

    /**
     * recommendImages : ["string"]
     * recommendProducts : [{}]
     */

    private List<String> recommendImages;
    private List<Product> recommendProducts;

    public List<String> getRecommendImages() {
        return recommendImages;
    }

    public List<Product> getRecommendProducts() {
        return recommendProducts;
    }

    public void setRecommendImages(List<String> recommendImages) {
        this.recommendImages = recommendImages;
    }

    public void setRecommendProducts(List<Product> recommendProducts) {
        this.recommendProducts = recommendProducts;
    }
}
