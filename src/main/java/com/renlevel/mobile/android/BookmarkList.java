/*
 * Lists bookmarked stories kept in the local StoryDB database's story table and opens one in
 * BookmarkStory when tapped. onCreate opens the database, queries every row, wires the sections
 * icon to MenuScreen and the list click handler, then starts GetStoryList. That task walks the
 * cursor in the background into parallel lists and arrays, closes the cursor and database, and on
 * the UI thread either shows an empty notice or binds the titles and ids to the adapter. The click
 * handler reads the same lists by list position, so the row order of the lists and the adapter
 * must agree.
 */
package com.renlevel.mobile.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.renlevel.mobile.android.adapter.BookmarkListLazyAdapter;

import java.util.ArrayList;

public class BookmarkList extends Activity {

    BookmarkListLazyAdapter adapter;
    ListView listBookmark;

    SQLiteDatabase db;
    Cursor c;
    String story_id, story_list;
    /**
     * These lists are filled in cursor row order, and index i in each refers to the same bookmark
     * shown at list position i.
     */
    public ArrayList<String> aImgList = new ArrayList<String>();
    public ArrayList<String> aTitleList = new ArrayList<String>();
    public ArrayList<String> aidList = new ArrayList<String>();
    public ArrayList<String> aweburlList = new ArrayList<String>();
    String aimg, aTitle, aid, awebUrl;
    String[] mImageArray, mTitleArray, midArray, mUrlArray;
    /**
     * Set to "1" by GetStoryList when the table has no rows, which selects the empty notice
     * instead of the adapter.
     */
    String story_count = "0";

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.bookmarklist);
        listBookmark = (ListView) findViewById(R.id.list_Tab);
        // Private to the app and created if it does not exist yet.
        db = openOrCreateDatabase("StoryDB", Context.MODE_PRIVATE, null);
        new DataHelper(this); // creates the story table on a fresh install
        // The cursor is opened on the UI thread here but only walked later in GetStoryList.
        c = db.rawQuery("SELECT * FROM story", null);
        ImageView im = (ImageView) this.findViewById(R.id.sectionsview);
        im.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(BookmarkList.this, MenuScreen.class);
                startActivity(intent);
            }
        });
        /** Setting up the onItemClickListener on the list */
        listBookmark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Valid only after GetStoryList has filled the lists, since position indexes them
                // directly.
                story_id = aidList.get(position);
                story_list = aweburlList.get(position);
                /** Create an Intent object */
                Intent newActivity1 = new Intent(BookmarkList.this, BookmarkStory.class);
                /** Pass the story id and url to BookmarkStory */
                newActivity1.putExtra("storyid", story_id);
                newActivity1.putExtra("storylist", story_list);
                /** Start the BookmarkStory activity */
                startActivity(newActivity1);
            }
        });
        new GetStoryList().execute();
    }

    /** Displays a message dialog and a toast */
    public void showMessage(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.show();
        // The toast text is fixed and does not use the title or message passed in.
        Toast.makeText(this, "No Bookmarks Found", Toast.LENGTH_LONG).show();
    }

    /*****************************************Getting Story List*********************************************************/

    private class GetStoryList extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... args0) {

            // Checked before the loop because the count is fixed once the query ran.
            if (c.getCount() == 0) {
                story_count = "1";
            }

            StringBuffer buffer = new StringBuffer();
            // Walks every row once from before the first row, then closes the cursor and the
            // database, which nothing reads again.
            while (c.moveToNext()) {
                // Reads columns by index: 0 is the id, 1 the title and 3 the web url; column 2 is
                // not used, so a change in the table's column order changes what lands in each
                // list.
                aid = c.getString(0);
                aTitle = c.getString(1);
                awebUrl = c.getString(3);
                aTitleList.add(aTitle);
                aidList.add(aid);
                aweburlList.add(awebUrl);
            }
            c.close();
            db.close();
            // Each list is copied into an array of exactly its size for the adapter.
            mImageArray = new String[aImgList.size()];
            mImageArray = aImgList.toArray(mImageArray);

            mTitleArray = new String[aTitleList.size()];
            mTitleArray = aTitleList.toArray(mTitleArray);


            mUrlArray = new String[aweburlList.size()];
            mUrlArray = aweburlList.toArray(mUrlArray);

            midArray = new String[aidList.size()];
            midArray = aidList.toArray(midArray);


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            try {

                // An empty table shows the notice; otherwise the adapter gets titles and ids in
                // the same order as the click lists.
                if (story_count.equals("1")) {
                    showMessage("Notification", "No Bookmarks found");
                } else {
                    adapter = new BookmarkListLazyAdapter(BookmarkList.this, mTitleArray, midArray);
                    listBookmark.setAdapter(adapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(BookmarkList.this));
            }
        }

    }

}
