/*
 * Builds Tile objects over a plain View and checks how the background and foreground ids passed in
 * pick drawables from the given lists and apply them to the view. The checks also cover ids that
 * match nothing, the foreground id 0, and the Point returned as the tile's position.
 */
package com.obderen.astartesting.Objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TileTest {
Context context = RuntimeEnvironment.getApplication();
Drawable first = new ColorDrawable(1), last = new ColorDrawable(2), fore = new ColorDrawable(3);
ArrayList<TileBackground> backgrounds = new ArrayList<>(Arrays.asList(
        new TileBackground(5, first), new TileBackground(5, last)));
ArrayList<TileForground> forgrounds = new ArrayList<>(Arrays.asList(new TileForground(7, fore)));

Tile tile(View view, int backgroundId, int forgroundId) {
    // The 2 and 3 are the tile's x and y, as the position assertion below shows.
    return new Tile(context, 1, view, backgrounds, forgrounds, 2, 3, backgroundId, forgroundId);
}

@Test
public void matchingIdsSetDrawablesAndPositionIsNewPoint() {
    View view = new View(context);
    Tile tile = tile(view, 5, 7);
    // Both backgrounds have id 5 and the later one ends up on the view, so the last match in the
    // list wins.
    assertSame(last, view.getBackground());
    assertSame(fore, view.getForeground());
    assertEquals(new Point(2, 3), tile.getPosition());
    // getPosition returns a fresh Point on every call.
    assertNotSame(tile.getPosition(), tile.getPosition());
}

@Test
public void unmatchedIdsLeaveDrawablesAndForegroundZeroClears() {
    View view = new View(context);
    Drawable background = new ColorDrawable(4), foreground = new ColorDrawable(6);
    view.setBackground(background);
    view.setForeground(foreground);
    tile(view, 9, 9);
    assertSame(background, view.getBackground());
    assertSame(foreground, view.getForeground());
    tile(view, 9, 0);
    // A foreground id of 0 clears the foreground even though no list entry has that id, while the
    // unmatched background id 9 leaves the background unchanged.
    assertNull(view.getForeground());
}
}
