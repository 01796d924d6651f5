/*
 * Builds a search screen in code: a text box, a button and a list. Each click clears the previous
 * results and starts a new background task with a URL made from the typed text. The results and
 * views sit in static fields, so they can be reached without the activity instance.
 */
package xmx.musicworld;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import org.jsoup.nodes.Document;

public class Search extends Activity {
    //setting: the results page address, the typed name goes after it
    static String searchUrl = "http://localhost:8080/search?q=";
    static String htmlPageUrl;
    static Document htmlDocument;
    static ArrayList<Song> songs = new ArrayList<>();
    static MyAdapter adapter;
    static Context context;
    static ListView listView;
    static String notFound = "Not found";
    EditText editText;
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so code outside this activity can reach a Context; it points at the most recently
        // created screen.
        context = this;
        editText = new EditText(this);
        button = new Button(this);
        button.setText("Search");
        listView = new ListView(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(editText);
        layout.addView(button);
        layout.addView(listView);
        setContentView(layout);
        button.setOnClickListener(v -> {
            //a new search starts clean
            songs.clear();
            // Detaching the adapter empties the visible list at once, so old rows don't linger
            // while the new search runs.
            listView.setAdapter(null);
            htmlDocument = null;
            htmlPageUrl = searchUrl + editText.getText();
            // A new task is made on every click, because an AsyncTask instance can be executed
            // only once.
            new JsoupAsyncTask().execute();
        });
    }
}
