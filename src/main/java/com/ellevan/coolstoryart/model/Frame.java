/*
 * Holds one frame's image address, which the frame adapter loads and downloads.
 */
package com.ellevan.coolstoryart.model;

public class Frame {
    private String image;

    public String getImage() {
        return image;
    }
}
