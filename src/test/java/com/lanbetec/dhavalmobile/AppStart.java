package com.lanbetec.dhavalmobile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, as README shows it (not part of the test run): the host's part of running the
 * app from SplashActivity against the server, printing the home screen's texts and a screenshot.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1400dp-mdpi")
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        final MainActivity main = launch();
        final int[] rows = {R.id.recyclerTopSellingSmartphone, R.id.recyclerTopSellingAccessories,
                R.id.recyclerTopBudgetSmartphone, R.id.recyclerTopAvgBudgetSmartphone, R.id.recyclerTopFlagshipSmartphone};
        waitFor(() -> {
            for (int id : rows) {
                RecyclerView row = main.findViewById(id);
                if (row.getAdapter() == null || row.getAdapter().getItemCount() == 0) return false;
            }
            ViewPager pager = main.findViewById(R.id.pagerHome);
            return pager.getAdapter() != null && pager.getAdapter().getCount() > 0;
        });
        Thread.sleep(1500);
        waitFor(() -> true);
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 1400);
        printTexts(root);
        Bitmap shot = Bitmap.createBitmap(400, 1400, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
