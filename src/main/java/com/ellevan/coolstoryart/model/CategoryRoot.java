/*
 * Holds the category list read from a JSON object's "category" array.
 */
package com.ellevan.coolstoryart.model;

import java.util.List;

public class CategoryRoot {
    private List<Category> category;

    public List<Category> getCategory() {
        return category;
    }
}
