/*
 * Drives the app under Robolectric. launch builds MainActivity and waits for its list to get an
 * adapter. open clicks a row and builds the DetailActivity that the click started, then returns
 * that screen's title and last loaded URL on two lines. The start test prints every row and
 * optionally opens one.
 */
package com.garvotix.breakingmlbnews;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: prints the rows; -Dtap=N opens row N and prints what DetailActivity shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    static ListView launch() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // Polls up to 100 times, 100 ms apart, idling the main looper each time so posted work can
        // run; after about ten seconds it returns the list even if it still has no adapter.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    static String open(ListView list, int position) {
        list.performItemClick(null, position, position);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        return detail.getTitle() + "\n" + shadowOf((WebView) shadowOf(detail).getContentView()).getLastLoadedUrl();
    }

    @Test
    public void start() throws InterruptedException {
        ListView list = launch();
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println(list.getItemAtPosition(i));
        }
        String tap = System.getProperty("tap");
        if (tap != null) {
            // tap counts from one, so -Dtap=1 opens position 0.
            System.out.println(open(list, Integer.parseInt(tap) - 1));
        }
    }
}
