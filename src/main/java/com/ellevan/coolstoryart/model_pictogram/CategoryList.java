/*
 * An empty class: it declares no fields, constructors or methods.
 */
package com.ellevan.coolstoryart.model_pictogram;

public class CategoryList {
}
