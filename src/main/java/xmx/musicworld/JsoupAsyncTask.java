package xmx.musicworld;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Fetches the page at Search.htmlPageUrl in the background, then fills Search.songs and the list
 * view on the UI thread.
 */
class JsoupAsyncTask extends AsyncTask<Void,Void,Void> {
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // On a failed fetch the exception is only printed, so Search.htmlDocument keeps
            // whatever value it held before.
            Search.htmlDocument = Jsoup.connect(Search.htmlPageUrl).get();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // A null document means the fetch failed, so the not found toast is shown.
        if(Search.htmlDocument != null){

            //getting all the elements that are of class "cplayer-sound-item"
            Elements songs = Search.htmlDocument.getElementsByClass("cplayer-sound-item");

            //these 5 values are read from each element
            String downurl,songUrl,duration,singerName,songName;

            //to get the first and the second <a> tag contents
            Elements links;

            //this loop runs for each element(representing each song) in elements
            for (Element element : songs){

                //extracting all the values
                downurl = element.attr("data-download-url");
                songUrl = element.attr("data-sound-url");
                duration = element.getElementsByTag("em").text();
                // Each item needs an h4 holding at least two a tags, or this throws: first() gives
                // null when no h4 exists.
                links = element.getElementsByTag("h4")
                        .first().getElementsByTag("a");
                // The first link is read as the singer and the second as the song title.
                singerName = links.get(0).text();
                songName = links.get(1).text();

                //adding each song to the songs list
                Search.songs.add(new Song(songName,singerName,downurl,duration,songUrl));

            }

            //creating an Adapter
            Search.adapter = new MyAdapter(Search.context, Search.songs);

            //setting adapter to the listview
            Search.listView.setAdapter(Search.adapter);

            //notify the adapter that the dataSet has been changed
            //so that it can refresh itself
            Search.adapter.notifyDataSetChanged();

        }else{
            Toast.makeText(Search.context,Search.notFound,Toast.LENGTH_SHORT).show();
        }
    }
}
