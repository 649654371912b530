package com.lanbetec.dhavalmobile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as README shows it (not part of the test run): the host's part of running the
 * app from SplashActivity against the server, printing the home screen's texts and a screenshot.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone's density: HomeFragment sizes the banner pager in pixels (600 px high, 200dp here).
@Config(qualifiers = "w400dp-h1400dp-xxhdpi")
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
        View root = main.getWindow().getDecorView();
        // Laying out binds the rows, whose items start Picasso's loads. Picasso hands its results to
        // the main thread after a 200 ms batch delay on the looper clock, which only moves when the
        // looper is idled for a time, not while this thread sleeps.
        layout(root);
        Drawable.ConstantState placeholder = ContextCompat.getDrawable(main, R.drawable.placeholder).getConstantState();
        for (int i = 0; i < 100 && showsPlaceholder(root, placeholder); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        layout(root);
        printTexts(root);
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        shot = Bitmap.createScaledBitmap(shot, 400, 1400, true);
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /** Lays the screen out at the display's size in pixels. */
    private void layout(View root) {
        DisplayMetrics m = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, m.widthPixels, m.heightPixels);
    }

    private boolean showsPlaceholder(View view, Drawable.ConstantState placeholder) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && placeholder.equals(((ImageView) view).getDrawable().getConstantState())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsPlaceholder(((ViewGroup) view).getChildAt(i), placeholder)) return true;
            }
        }
        return false;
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
