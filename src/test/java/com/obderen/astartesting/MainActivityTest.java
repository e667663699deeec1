/*
 * Drives MainActivity's A* search one step at a time through simulated taps on tiles in a
 * Robolectric activity, checking the open and closed lists, node costs, tile colours, toasts and
 * the PATHLIST log. A short press on the target tile expands the open node with the lowest f,
 * while a press on any other tile only toasts its costs. The helpers locate tiles, send down/up
 * touch pairs, and read back positions, log messages and background colours. Every test starts
 * from a newly built activity, so the state checked is whatever the taps made from the seeded
 * start.
 */
package com.obderen.astartesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.obderen.astartesting.AStarObjects.Node;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
MainActivity activity;

@Before
public void setUp() {
    // setup() takes the activity through create, start and resume, so the grid and the seeded open
    // list exist before any test body runs.
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
}

// MapTileList is row-major: (column, row) sits at row * cols + column.
Node node(int x, int y) {
    return activity.MapTileList.get(y * activity.cols + x);
}

// onTouch times the press on the real clock.
void press(Node n, long heldMillis) throws InterruptedException {
    // Both events carry time 0, so the sleep between them is the only thing that separates a tap
    // from a long press.
    n.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    Thread.sleep(heldMillis);
    n.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
}

void tapTarget(int times) throws InterruptedException {
    for (int i = 0; i < times; i++)
        press(activity.targetNode, 0);
}

List<Point> positions(List<Node> nodes) {
    List<Point> points = new ArrayList<>();
    for (Node n : nodes)
        points.add(n.getPosition());
    return points;
}

List<String> pathLogs() {
    List<String> messages = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PATHLIST"))
        messages.add(item.msg);
    return messages;
}

int color(View v) {
    return ((ColorDrawable) v.getBackground()).getColor();
}

@Test
public void startShowsGridAndSeedsSearch() {
    View main = activity.findViewById(R.id.main);
    ViewGroup map = activity.findViewById(R.id.mapview_rel_layout);
    assertSame(main, map.getParent());
    // One child view per tile. The corner tile (9,15) used below makes the grid 10 columns by 16
    // rows, which is 320 tiles.
    assertEquals(320, map.getChildCount());
    assertEquals(112, map.getChildAt(0).getLayoutParams().width);
    assertSame(node(1, 4), activity.targetNode);
    assertEquals(activity.getColor(R.color.orange), color(activity.targetNode.view));
    assertEquals(1, activity.openList.size());
    assertSame(node(3, 6), activity.openList.get(0));
    // The start is (3,6) and the target is (1,4), so h = |3-1| + |6-4| = 4. With g = 0 this gives
    // f = 4.
    assertEquals(4, activity.startNode.h);
    assertEquals(4, activity.startNode.f);

    // System-bar insets sent to the root view must come back as its padding, side for side.
    WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build();
    ViewCompat.dispatchApplyWindowInsets(main, insets);
    assertEquals(1, main.getPaddingLeft());
    assertEquals(2, main.getPaddingTop());
    assertEquals(3, main.getPaddingRight());
    assertEquals(4, main.getPaddingBottom());
}

@Test
public void tapOnTargetExpandsLowestOpenNode() throws InterruptedException {
    tapTarget(1);
    Node start = node(3, 6), left = node(2, 6);
    assertEquals(List.of(start), activity.closedList);
    assertEquals(activity.getColor(R.color.red), color(start.view));
    // Neighbours are opened in the order left, up, right, down. Each gets g = 1. (2,6) has h = 1+2
    // = 3, so f = 4, and (4,6) has h = 3+2 = 5, so f = 6.
    assertEquals(List.of(new Point(2, 6), new Point(3, 5), new Point(4, 6), new Point(3, 7)),
            positions(activity.openList));
    int[] f = {4, 4, 6, 6};
    for (int i = 0; i < f.length; i++) {
        assertEquals(f[i], activity.openList.get(i).f);
        assertSame(start, activity.openList.get(i).parent);
    }
    assertEquals("F=4\r\nG=1\r\nH=3", left.textView.getText().toString());
    // A single tap gives two toasts: the unreachable message, and then the target tile's own
    // costs, which are still zero.
    assertEquals(2, ShadowToast.shownToastCount());
    assertTrue(ShadowToast.showedToast("Not Possible to reach Target"));
    assertEquals("G=0 H=0 F=0", ShadowToast.getTextOfLatestToast());

    // On equal f the earliest opened node goes first: (2,6) before (3,5).
    tapTarget(1);
    assertSame(left, activity.closedList.get(1));
}

@Test
public void reachingTargetLogsPathAndStopsExpanding() throws InterruptedException {
    tapTarget(8);
    // After eight expansions the target is open but not yet reached, so nothing has been logged.
    assertEquals(List.of(), pathLogs());
    // The target, already open, is reached again from (2,4) and keeps its own costs.
    assertEquals("G=4 H=0 F=4", ShadowToast.getTextOfLatestToast());
    tapTarget(1);
    // The ninth tap reaches the target and logs the path once under PATHLIST.
    assertEquals(List.of("7"), pathLogs());
    assertEquals(8, activity.closedList.size());
    List<Node> open = new ArrayList<>(activity.openList);
    // Once the target is reached, another tap logs the same message again but leaves both lists as
    // they were.
    tapTarget(1);
    assertEquals(List.of("7", "7"), pathLogs());
    assertEquals(8, activity.closedList.size());
    assertEquals(open, activity.openList);
    assertEquals(activity.getColor(R.color.orange), color(activity.targetNode.view));
}

@Test
public void tapOnOtherTileToastsItsCosts() throws InterruptedException {
    // An untouched tile reports zero costs. After one expansion, (2,6) reports the values given to
    // it as a neighbour of the start.
    press(node(0, 0), 0);
    assertEquals("G=0 H=0 F=0", ShadowToast.getTextOfLatestToast());
    tapTarget(1);
    press(node(2, 6), 0);
    assertEquals("G=1 H=3 F=4", ShadowToast.getTextOfLatestToast());
    // Taps on other tiles never advance the search.
    assertEquals(1, activity.closedList.size());
}

@Test
public void longPressDoesNothing() throws InterruptedException {
    // A 250 ms hold counts as a long press: no toast, and the search stays at its seeded state.
    press(activity.targetNode, 250);
    assertEquals(0, ShadowToast.shownToastCount());
    assertEquals(List.of(activity.startNode), activity.openList);
    assertEquals(List.of(), activity.closedList);
}

@Test
public void neighboursStayInsideGrid() throws InterruptedException {
    // Replacing openList with a single corner node shows that neighbours outside the grid are
    // dropped while the left, up, right, down order is kept.
    activity.openList = new ArrayList<>(List.of(node(0, 0)));
    tapTarget(1);
    assertEquals(List.of(new Point(1, 0), new Point(0, 1)), positions(activity.openList));
    activity.openList = new ArrayList<>(List.of(node(9, 15)));
    tapTarget(1);
    assertEquals(List.of(new Point(8, 15), new Point(9, 14)), positions(activity.openList));
}
}
