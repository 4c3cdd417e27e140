/*
 * Tests MainActivity against a local HTTP server bound to the host and port of the app's new_url
 * string, then tests the path taken with no active network.
 */
package com.garvotix.breakingmlbnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void listsFiftyHeadlinesAndOpensOne() throws Exception {
        URL news = new URL(RuntimeEnvironment.getApplication().getString(R.string.new_url));
        // The first link has blank text and the second div has no link. The assertions below
        // expect list position 0 to be "1. First", so neither of these becomes a numbered row.
        StringBuilder page = new StringBuilder("<div class=s><a href=//h/A/0> </a><a href=//h/A/1>First</a></div><div class=s><p>x</p></div>");
        // Adds Story 2 through Story 60, giving 60 usable headlines in all, while the list is
        // expected to hold only 50.
        for (int i = 2; i <= 60; i++) {
            page.append("<div class=s><a href=//h/A/" + i + ">Story " + i + "</a></div>");
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(news.getHost(), news.getPort()), 0);
        server.createContext("/", exchange -> {
            // Only the news URL's own path gets the page; any other path gets the literal text
            // div.s.
            byte[] body = (exchange.getRequestURI().getPath().equals(news.getPath()) ? page.toString() : "div.s").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            ListView list = Launch.launch();
            assertEquals(50, list.getCount());
            assertEquals("1. First", list.getItemAtPosition(0).toString());
            assertEquals("2. Story 2\nhttps://h/A/2/2", Launch.open(list, 1));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void withoutNetworkItWarnsAndFinishes() {
        // A null active network makes MainActivity show the toast, finish, and leave listData
        // null.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(activity.listData);
    }
}
