package xmx.musicworld;

//class to represent the songs
public class Song {
    public String downloadUrl;
    public String artistName;
    public String songName;
    public String duration;
    public String songUrl;

    //empty constructor
    public Song() {
    }

    //parameterized constructor
    public Song(String songName,String artistName,String downloadUrl,String duration,String songUrl) {
        this.downloadUrl = downloadUrl;
        this.artistName = artistName;
        this.songName = songName;
        this.duration = duration;
        this.songUrl = songUrl;
    }

    //the row text of the list
    @Override
    public String toString() {
        return songName + " - " + artistName + " (" + duration + ")";
    }
}
