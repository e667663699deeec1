/*
 * Builds a 10 by 16 grid of touchable tiles, each backed by a Node, and runs an A* search over it
 * one step per tap. onCreate creates the grid, picks the start at (3,6) and the orange target at
 * (1,4), and seeds the open list with the start node. A quick tap on any tile toasts its costs,
 * and a tap on the target also calls AStar, which expands the open node with lowest f, paints it
 * red and moves it to the closed list. nextNodes supplies the four orthogonal neighbours and
 * writes their costs onto their labels. The open list, closed list and node fields carry the
 * search from one tap to the next.
 */
package com.obderen.astartesting;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.obderen.astartesting.AStarObjects.Node;
import com.obderen.astartesting.Objects.TileBackground;
import com.obderen.astartesting.Objects.TileForground;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnTouchListener {

ArrayList<TileBackground> backgrounds;
ArrayList<TileForground> forgrounds;

int cols, rows, tileSize;
float zoomFactor;
RelativeLayout mapViewLayout;
ImageButton playerBtn;
ArrayList<Node> MapTileList;

Node startNode, targetNode;
int cost;

float playerDX, playerDY;
long actionDownTime, actionDurationMillis;

/**
 * openList holds discovered nodes waiting to be expanded and closedList those already expanded;
 * both live across taps, so each AStar call continues the same search.
 */
ArrayList<Node> openList;
ArrayList<Node> closedList;

@SuppressLint("ClickableViewAccessibility")
@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EdgeToEdge.enable(this);
    setContentView(R.layout.activity_mine);
    // EdgeToEdge lets content draw behind the system bars, so the root is padded by their insets
    // to keep the grid out from under them.
    ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    });


    // TILE PROPERTIES

    backgrounds = new ArrayList<>();
    forgrounds = new ArrayList<>();
    cols = 10;
    rows = 16;
    tileSize = 64;
    zoomFactor = 1.75f;


    // MAPVIEW | Layout to hold the game objects
    mapViewLayout = findViewById(R.id.mapview_rel_layout);
    mapViewLayout.setClipToOutline(true);

    // getTile below searches MapTileList, which only exists after this call.
    GenerateMap();

    startNode = getTile(new Point(3, 6));
    targetNode = getTile(new Point(1, 4));
    targetNode.view.setBackgroundColor(getResources().getColor(R.color.orange, null));

    closedList = new ArrayList<>();
    openList = new ArrayList<>();

    startNode.g = 0;
    // With start (3,6) and target (1,4), h = |3-1| + |6-4| = 4, and f = 0 + 4 = 4.
    startNode.h = heuristic(startNode, targetNode);
    startNode.f = startNode.g + startNode.h;
    Log.d("COST", startNode.h + "");
    cost = startNode.h;
    // AStar reads openList.get(0) without a size check, so the list must hold at least the start
    // node before the first tap.
    openList.add(startNode);
}

@SuppressLint("ClickableViewAccessibility")
void GenerateMap() {
    int tileIDcounter = 0;
    MapTileList = new ArrayList<>();

    // Row-major layout: i is the row (y) and ii the column (x), so the node at (x, y) sits at
    // index y * cols + x, e.g. (3,6) is index 63.
    for (int i = 0; i < rows; i++)
        for (int ii = 0; ii < cols; ii++) {

            ImageButton tile = new ImageButton(this);
            // Each tile is 64 * 1.75 = 112 px square, so the tile at column 2, row 3 is placed at
            // x = 224, y = 336.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams((int) (tileSize * zoomFactor), (int) (tileSize * zoomFactor));
            tile.setLayoutParams(lp);
            tile.setX(tileSize * zoomFactor * ii);
            tile.setY(tileSize * zoomFactor * i);
            tile.setZ(0);
            tile.setBackgroundColor(getResources().getColor(R.color.clear, null));
            tile.setOnTouchListener(this);


            TextView tv = new TextView(this);
            tv.setLayoutParams(lp);
            tv.setX(tileSize * zoomFactor * ii);
            tv.setY(tileSize * zoomFactor * i);
            tv.setZ(0);

            Node node = new Node(
                    new Point(ii, i),
                    0,
                    0,
                    0,
                    null,
                    tile, tv);
            MapTileList.add(node);

            // adding map view first
            mapViewLayout.addView(tile);
            // The label is added after its tile, so at equal Z it draws on top of the button.
            mapViewLayout.addView(tv);

            tileIDcounter++;
        }
}

@SuppressLint("ClickableViewAccessibility")
@Override
public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            actionDownTime = System.currentTimeMillis();
            break;
        }
        case MotionEvent.ACTION_UP: {
            actionDurationMillis = System.currentTimeMillis() - actionDownTime;
            // Only a press released within 200 ms counts as a tap; longer presses do nothing.
            if (actionDurationMillis < 200) {
                for (Node t : MapTileList) {

                    if (t.view.equals(v)) {

                        // Node.getPosition returns the stored Point itself, so this identity check
                        // is true only when t is the target node.
                        if (t.getPosition() == targetNode.getPosition()) {
                            AStar();
                        }
                        new ToastEasy(getApplicationContext(), "G=" + t.g + " H=" + t.h + " F=" + t.f);
                    }

                }
            }
            break;
        }
        default:
            // Other actions are not consumed; ACTION_DOWN returns true, which is what keeps the
            // later ACTION_UP coming to this listener.
            return false;
    }
    return true;
}

void AStar() {
    // On ties the strict < keeps the earliest node in the list.
    int lowestFcost = openList.get(0).f;
    Node processNode = openList.get(0);
    // Get Node with Lowest F Cost from Open List
    for (int i = 1; i < openList.size(); i++) {

        if (openList.get(i).f < lowestFcost) {
            lowestFcost = openList.get(i).f;
            processNode = openList.get(i);
        }
    }
    // Node does not override equals, so this and the contains calls below compare identity; that
    // works because every node is one of the shared objects in MapTileList.
    if (processNode.equals(targetNode)) {
        path(processNode);
        return;
    }
    openList.remove(processNode);
    closedList.add(processNode);
    processNode.view.setBackgroundColor(getResources().getColor(R.color.red, null));

    // nextNodes overwrites each neighbour's g, h and f before these checks run.
    for (Node n : nextNodes(processNode)) {

        if (closedList.contains(n)) {
            Log.d("SKIPLOOP", "true");
            continue;
        }

        // A newly seen neighbour records the expanded node as its parent and joins the open list
        // for a later tap.
        if (!openList.contains(n)) {
            n.parent = processNode;
            openList.add(n);
            continue;
        } else {
            // Open-list entries are the shared Node objects, so the match n2 is n itself.
            for (Node n2 : openList) {
                if (n2.equals(n)) {
                    Log.d("NODE-PROCESS", "XY:" + processNode.getPosition().toString() + " Gcost:" + processNode.g + " Fcost:" + processNode.f + " Hcost:" + processNode.h);
                    if (processNode.g < n.g) {
                        n2.g = heuristic(n2, startNode);
                        n2.h = heuristic(n2, targetNode);
                        n2.f = n2.g + n2.h;
                        n2.parent = processNode;
                        Log.d("NODE", "XY:" + n2.getPosition().toString() + " Gcost:" + n2.g + " Fcost:" + n2.f + " Hcost:" + n2.h);
                    }
                }
            }
        }
    }
    new ToastEasy(getApplicationContext(), "Not Possible to reach Target");
    return;
}
// Get Tile from Position
private Node getTile(Point tilePosition) {
    // Linear scan using Point.equals on x and y; returns null when no tile has that position.
    Node tile = null;
    for (Node t : MapTileList) {
        if (tilePosition.equals(t.getPosition())) {
            tile = t;
            break;
        }
    }
    return tile;
}

/**
 * Neighbours are added in the order left, top, right, bottom, and each one's costs are written to
 * the node and its label as a side effect.
 */
private ArrayList<Node> nextNodes(Node node) {
    ArrayList<Node> NextNodeList = new ArrayList<>();

    // left
    if ((node.getPosition().x - 1) >= 0) {
        // The bounds check above keeps the point inside the grid, so getTile finds a node here.
        Node n = getTile(new Point(node.getPosition().x - 1, node.getPosition().y));
        n.g = heuristic(n, startNode);
        n.h = heuristic(n, targetNode);
        n.f = n.g + n.h;
        n.textView.setText("F=" + n.f + "\r\nG=" + n.g + "\r\nH=" + n.h);
        NextNodeList.add(n);
    }

    // top
    if ((node.getPosition().y - 1) >= 0) {
        Node n = getTile(new Point(node.getPosition().x, node.getPosition().y - 1));
        n.g = heuristic(n, startNode);
        n.h = heuristic(n, targetNode);
        n.f = n.g + n.h;
        n.textView.setText("F=" + n.f + "\r\nG=" + n.g + "\r\nH=" + n.h);
        NextNodeList.add(n);
    }

    // right
    if ((node.getPosition().x + 1) <= cols - 1) {
        Node n = getTile(new Point(node.getPosition().x + 1, node.getPosition().y));
        n.g = heuristic(n, startNode);
        n.h = heuristic(n, targetNode);
        n.f = n.g + n.h;
        n.textView.setText("F=" + n.f + "\r\nG=" + n.g + "\r\nH=" + n.h);
        NextNodeList.add(n);
    }

    // bottom
    if ((node.getPosition().y + 1) <= rows - 1) {
        Node n = getTile(new Point(node.getPosition().x, node.getPosition().y + 1));
        n.g = heuristic(n, startNode);
        n.h = heuristic(n, targetNode);
        n.f = n.g + n.h;
        n.textView.setText("F=" + n.f + "\r\nG=" + n.g + "\r\nH=" + n.h);
        NextNodeList.add(n);
    }

    return NextNodeList;
}

/**
 * Counts the closed nodes that have a parent and logs that count; the start node has no parent, so
 * it is left out.
 */
void path(Node node) {
    ArrayList<Node> Path = new ArrayList<>();

    int lastCost = 0;
    for (Node n : closedList) {
        if (n.parent != null) {
            Path.add(n);
        }
    }
    Log.d("PATHLIST", "" + Path.size());
}

// Manhattan distance between two nodes
private int heuristic(Node node1, Node node2) {
    // For (3,6) and (1,4) this gives 2 + 2 = 4; it never counts diagonal steps.
    return ((Math.abs(node1.getPosition().x - node2.getPosition().x) + Math.abs(node1.getPosition().y - node2.getPosition().y)));
}

}
