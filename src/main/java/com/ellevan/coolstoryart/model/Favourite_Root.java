/*
 * Declares an empty type with no fields or methods at all.
 */
package com.ellevan.coolstoryart.model;

public class Favourite_Root {
}
