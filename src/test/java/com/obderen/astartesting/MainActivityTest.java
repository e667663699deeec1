package com.obderen.astartesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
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

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
MainActivity activity;

@Before
public void setUp() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
}

// MapTileList is row-major: (column, row) sits at row * cols + column.
Node node(int x, int y) {
    return activity.MapTileList.get(y * activity.cols + x);
}

int color(View v) {
    return ((ColorDrawable) v.getBackground()).getColor();
}

@Test
public void startShowsGridAndSeedsSearch() {
    View main = activity.findViewById(R.id.main);
    ViewGroup map = activity.findViewById(R.id.mapview_rel_layout);
    assertSame(main, map.getParent());
    assertEquals(320, map.getChildCount());
    assertEquals(112, map.getChildAt(0).getLayoutParams().width);
    assertSame(node(1, 4), activity.targetNode);
    assertEquals(activity.getColor(R.color.orange), color(activity.targetNode.view));
    assertEquals(1, activity.openList.size());
    assertSame(node(3, 6), activity.openList.get(0));
    assertEquals(4, activity.startNode.h);
    assertEquals(4, activity.startNode.f);

    WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build();
    ViewCompat.dispatchApplyWindowInsets(main, insets);
    assertEquals(1, main.getPaddingLeft());
    assertEquals(2, main.getPaddingTop());
    assertEquals(3, main.getPaddingRight());
    assertEquals(4, main.getPaddingBottom());
}
}
