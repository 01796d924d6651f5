/*
 * Checks a search end to end against a local HTTP server bound to the address searchUrl points at.
 * The first click must list both served items, including one without a duration, with the first
 * row built from the query. After the server stops, a second click must leave no rows, no songs
 * and a Not found toast.
 */
package xmx.musicworld;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Test
    public void searchListsSongsThenFailedSearchShowsNotFound() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        server.createContext("/search", exchange -> {
            // getQuery returns the decoded q=Blue Moon; dropping the first two characters leaves
            // Blue Moon, which becomes the first item's second link.
            String query = exchange.getRequestURI().getQuery().substring(2).replace('+', ' ');
            byte[] page = ("<div class=cplayer-sound-item><h4><a>Nina Vale</a><a>" + query + "</a></h4><em>4:05</em></div>"
                    + "<div class=cplayer-sound-item><h4><a>A</a><a>B</a></h4></div>").getBytes();
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        // Runs AsyncTask background work inline on the clicking thread, so the fetch finishes
        // inside performClick and idleMainLooper only has to deliver the result.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Search search = Robolectric.setupActivity(Search.class);
        search.editText.setText("Blue Moon");
        search.button.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, Search.listView.getCount());
        assertEquals("Blue Moon - Nina Vale (4:05)", Search.listView.getItemAtPosition(0).toString());

        // Stopping at once makes the next request to the port fail, which drives the not-found
        // path.
        server.stop(0);
        search.button.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, Search.listView.getCount());
        assertEquals(0, Search.songs.size());
        assertEquals("Not found", ShadowToast.getTextOfLatestToast());
    }
}
