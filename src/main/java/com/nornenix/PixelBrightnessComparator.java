/*
 * Compares two pixel coordinates by the brightness of their colours in a flat pixel array, reading
 * the second argument first.
 */
package com.nornenix;

import android.graphics.Color;
import android.graphics.Point;

import java.util.Comparator;

/**
 * Comparator for sorting pixel coordinates by brightness, brightest first
 */
public final class PixelBrightnessComparator implements Comparator {
    public final int[] pixels;
    public final int width;

    public PixelBrightnessComparator(int[] pixels, int width) {
        this.pixels = pixels;
        this.width = width;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Point pixel1 = (Point) o2;
        // Pixels are stored row by row, so with width 10 the point (3,2) is at index 2*10+3 = 23.
        int p1 = this.pixels[pixel1.y * this.width + pixel1.x];
        // Brightness is the integer average of the three channels, so pure red (255,0,0) gives 85.
        int lum1 = (Color.red(p1) + Color.green(p1) + Color.blue(p1)) / 3;

        Point pixel2 = (Point) o1;
        int p2 = this.pixels[pixel2.y * this.width + pixel2.x];
        int lum2 = (Color.red(p2) + Color.green(p2) + Color.blue(p2)) / 3;

        return okhttp3.internal.platform.d.j(lum1, lum2);
    }
}
