/*
 * Holds the frame list read from a JSON object's "frames" array.
 */
package com.ellevan.coolstoryart.model;

import java.util.List;

public class Frames {
    private List<Frame> frames;

    public List<Frame> getFrames() {
        return frames;
    }
}
