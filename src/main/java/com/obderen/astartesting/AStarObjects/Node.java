/*
 * Holds one grid cell's A* state: its position, the f, g and h costs, the parent it was reached
 * from, and the tile button and label that show it.
 */
package com.obderen.astartesting.AStarObjects;

import android.graphics.Point;
import android.widget.ImageButton;
import android.widget.TextView;

public class Node {
Point position;
public int f;
public int g, h;
public Node parent;
public ImageButton view; // tile view refrence
public TextView textView;

public Node(
        Point position,
        int f, int g, int h,
        Node parent,
        ImageButton view,
        TextView tv) {
    this.position = position;
    this.f = f;
    this.g = g;
    this.h = h;
    this.parent = parent;
    this.view = view;
    this.textView = tv;
}

public Point getPosition() {
    return position;
}
}
