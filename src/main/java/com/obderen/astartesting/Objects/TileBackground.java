/*
 * Pairs an id with a drawable that Tile sets as background when backgroundId matches.
 */
package com.obderen.astartesting.Objects;

import android.graphics.drawable.Drawable;

public class TileBackground {
public int id;
public Drawable imageDrawable;

public TileBackground(int id, Drawable imageDrawable) {
    this.id = id;
    this.imageDrawable = imageDrawable;
}

}
