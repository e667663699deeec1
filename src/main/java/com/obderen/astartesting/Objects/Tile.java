/*
 * Holds one map tile's id, grid position, view and drawable ids, and at construction resolves
 * those ids against the shared background and foreground lists to set the view's images.
 */
package com.obderen.astartesting.Objects;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import java.util.ArrayList;

public class Tile {
Context context;

public int id;
public View view;
public int backgroundId, forgroundId;
public int xPos, yPos;
public float dX, dY;
ArrayList<TileBackground> backgrounds;
ArrayList<TileForground> forgrounds;

public boolean isViewVisible;
public boolean isSolid;
public int priority;
public String aStarKey;

public Tile(
        Context context,
        int id,
        View view,
        ArrayList<TileBackground> backgrounds,
        ArrayList<TileForground> forgrounds,
        int xPos, int yPos,
        int backgroundId, int forgroundId
) {

    this.context = context;
    this.id = id;
    this.view = view;
    this.backgrounds = backgrounds;
    this.forgrounds = forgrounds;
    this.xPos = xPos;
    this.yPos = yPos;
    this.backgroundId = backgroundId;
    this.forgroundId = forgroundId;

    isSolid = false;

    // Runs last, once the view, lists and ids it reads have been assigned.
    SetDrawables();
}

void SetDrawables() {

    // Every matching id is applied, so with duplicate ids the last match wins; with no match the
    // background is left unchanged.
    for (TileBackground tb : backgrounds) {
        if (tb.id == backgroundId) {
            view.setBackground(tb.imageDrawable);
        }
    }

    // A foreground id of 0 means no foreground and clears it.
    if (forgroundId == 0)
        view.setForeground(null);
    else
        for (TileForground tf : forgrounds) {
            if (tf.id == forgroundId) {
                view.setForeground(tf.imageDrawable);
            }
        }
}

public Point getPosition() {
    // A new Point is built on each call, so two results must be compared with equals, not ==.
    return new Point(xPos, yPos);
}
}
