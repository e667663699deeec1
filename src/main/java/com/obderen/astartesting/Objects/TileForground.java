/*
 * Pairs an id with a drawable that Tile sets as foreground when forgroundId matches.
 */
package com.obderen.astartesting.Objects;

import android.graphics.drawable.Drawable;

public class TileForground {

public int id;
public Drawable imageDrawable;

public TileForground(int id, Drawable imageDrawable) {
    this.id = id;
    this.imageDrawable = imageDrawable;
}
}
