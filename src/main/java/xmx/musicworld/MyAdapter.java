/*
 * Shows each Song as one text row, using its toString, over the given list.
 */
package xmx.musicworld;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class MyAdapter extends ArrayAdapter<Song> {
    public MyAdapter(Context context, ArrayList<Song> songs) {
        super(context, android.R.layout.simple_list_item_1, songs);
    }
}
