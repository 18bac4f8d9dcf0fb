/*
 * Declares an empty type that has no fields or methods.
 */
package com.ellevan.coolstoryart.model;

public class UserRoot {
}
