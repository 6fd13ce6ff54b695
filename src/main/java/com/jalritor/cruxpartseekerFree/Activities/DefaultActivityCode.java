/*
 * Base activity that other screens extend to get a common toolbar with search, info and favourites
 * buttons and an options menu. Subclasses call setContentView, then addView to place the shared
 * layout, and set fields such as APP_TITLE, isInInfoPage or isHomeEnabled. Only then do they call
 * init, which looks up the toolbar views and wires their listeners. Typed search text flows
 * through onQueryTextChange to populateAdapter, which filters SUGGESTIONS into the suggestion
 * list, and a submitted query opens ShowAsListActivity. The button swap done by the search
 * button's listener is undone by closeSearchbar.
 */
package com.jalritor.cruxpartseekerFree.Activities;

import android.content.Intent;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ImageButton;
import android.widget.SearchView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalritor.cruxpartseekerFree.MyClass;
import com.jalritor.cruxpartseekerFree.R;

public class DefaultActivityCode extends AppCompatActivity implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    Toolbar toolbar;
    ActionBar actionbar;
    SearchView searchView;
    Button infoButton, infoButton2;
    Button favouriteButton;
    ImageButton searchButton;
    /**
     * Shown as the toolbar title by init and closeSearchbar, and compared against fixed titles in
     * onOptionsItemSelected to decide navigation.
     */
    String APP_TITLE = "Component Finder";
    String APP_SUBTITLE = "";
    boolean isInInfoPage = false;
    boolean isHomeEnabled = true;
    /**
     * Empty unless a subclass fills it; populateAdapter searches only this array, so while it is
     * empty no suggestions appear.
     */
    String  SUGGESTIONS[] = {};
    MyClass myClass;
    private SimpleCursorAdapter mAdapter;
    boolean searchViewFlag = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myClass = new MyClass();
    }

    /**
     * The content view must already hold toolbar, search_view_default, searchButton, infoButton,
     * infoButton2 and button7, because each is looked up and used at once. Call this after
     * setContentView and addView and after setting the flag fields.
     */
    public void init(){
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        toolbar.setTitle(APP_TITLE);
        toolbar.setSubtitle(APP_SUBTITLE);

        actionbar = getSupportActionBar();

        // The back arrow is enabled only when isHomeEnabled is true, but the indicator icon is set
        // either way so it is ready when search mode later turns home on.
        if(isHomeEnabled == true){
            actionbar.setDisplayHomeAsUpEnabled(true);
        }
        actionbar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        searchView = findViewById(R.id.search_view_default);
        searchButton = findViewById(R.id.searchButton);
        infoButton = findViewById(R.id.infoButton);
        infoButton2 = findViewById(R.id.infoButton2);


        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), AppInfoActivity.class));
            }
        });

        infoButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), AppInfoActivity.class));
            }
        });
        // infoButton2 appears only in search mode; on the info page the regular info button is
        // hidden as well.
        infoButton2.setVisibility(View.INVISIBLE);
        if(isInInfoPage)    infoButton.setVisibility(View.INVISIBLE);

        favouriteButton = findViewById(R.id.button7);
        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ShowAsListActivity.class);
                intent.putExtra("path", "");
                intent.putExtra("page", "Favourite");
                intent.putExtra("isParts", "Yes");
                startActivity(intent);
            }
        });

        // With ads on, the favourites button stays gone, and closeSearchbar keeps it hidden too.
        if(MyClass.hasAds){
            favouriteButton.setVisibility(View.GONE);
        }

        searchView.setVisibility(View.INVISIBLE);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchButton.setVisibility(View.INVISIBLE);
                searchView.setVisibility(View.VISIBLE);
                // Outside the info page, search mode swaps infoButton for infoButton2 and hides
                // favourites; closeSearchbar reverses this.
                if(isInInfoPage == false){
                    infoButton2.setVisibility(View.VISIBLE);
                    infoButton.setVisibility(View.INVISIBLE);
                    favouriteButton.setVisibility(View.INVISIBLE);
                }
                searchView.setIconified(false);
                toolbar.setTitle("");
                toolbar.setSubtitle("");
                // Home is forced on so the back arrow can leave search mode through the
                // android.R.id.home case below.
                actionbar.setDisplayHomeAsUpEnabled(true);
            }
        });

        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        // "suggestion" must match the column name built in populateAdapter, or the suggestions
        // cannot bind.
        final String[] from = new String[] {"suggestion"};
        final int[] to = new int[] {android.R.id.text1};
        mAdapter = new SimpleCursorAdapter(getApplicationContext(), R.layout.custom_listitem_layout, null, from, to, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        searchView.setSuggestionsAdapter(mAdapter);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.infopage:
                // Skipped when this is already AppInfoActivity, so the screen is not stacked on
                // itself.
                if( !this.getClass().getSimpleName().equals("AppInfoActivity")){
                    Intent intent = new Intent(getApplicationContext(), AppInfoActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.action_privacy_policy:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.freeprivacypolicy.com/privacy/view/0f708a190d5e06ed41c26ad280579b64")));
                break;

            case R.id.favourite:
                // Skipped when this screen already shows the Favourite page.
                if(APP_TITLE.equals("Favourite") != true) {
                    Intent intent1 = new Intent(getApplicationContext(), ShowAsListActivity.class);
                    intent1.putExtra("path", "");
                    intent1.putExtra("page", "Favourite");
                    intent1.putExtra("isParts", "Yes");
                    startActivity(intent1);
                }
                break;

            case android.R.id.home:
                // While searching, home only closes search; on the ShowAsListActivity screen
                // titled Component Finder the arrow is then hidden again. Otherwise finishAffinity
                // clears the task and the category browse list starts as the new root.
                if(searchView.getVisibility() == View.VISIBLE){
                    closeSearchbar();
                    if(APP_TITLE.equals("Component Finder") ==true && this.getClass().getSimpleName().equals("ShowAsListActivity")){
                        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    }
                } else {
                    Intent intent1 = new Intent(getApplicationContext(), ShowAsListActivity.class);
                    intent1.putExtra("path", "");
                    intent1.putExtra("page", "Browse By Catagory");
                    intent1.putExtra("isParts", "No");
                    finishAffinity();
                    startActivity(intent1);
                    finish();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void addView(int constrainLayout, int includeLayout){
        ViewGroup constrainLayout1 = findViewById(constrainLayout);
        // The parent is passed for layout params with attachToRoot false, then the view is added
        // explicitly and lands as the last child.
        View view = LayoutInflater.from(this).inflate(includeLayout, constrainLayout1, false);
        constrainLayout1.addView(view);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.default_menu, menu);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        Intent intent1 = new Intent(getApplicationContext(), ShowAsListActivity.class);
        intent1.putExtra("path", "query");
        intent1.putExtra("page", query);
        intent1.putExtra("isParts", "Yes");
        startActivity(intent1);

        // Returning false lets the SearchView continue its default handling after the list screen
        // is started.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Runs on every text change, rebuilding the suggestion cursor each time.
        populateAdapter(newText);
        return false;
    }

    // Fills the suggestion list with entries starting with the typed text
    public void populateAdapter(String query) {
        // CursorAdapter needs the _ID column; each row uses its index in SUGGESTIONS as its id.
        final MatrixCursor c = new MatrixCursor(new String[] { BaseColumns._ID, "suggestion" });
        for (int i=0; i<SUGGESTIONS.length; i++) {
            // Case-insensitive prefix match. With SUGGESTIONS {"LM317","lm358","NE555"} and query
            // "LM3", rows 0 and 1 match, and an empty query matches every entry.
            if (SUGGESTIONS[i].toLowerCase().startsWith(query.toLowerCase()))
                c.addRow(new Object[] {i, SUGGESTIONS[i]});
        }
        // changeCursor swaps in the new cursor and closes the previous one.
        mAdapter.changeCursor(c);
    }

    @Override
    public boolean onClose() {
        // Returning false keeps the SearchView's default close behaviour.
        return false;
    }
    public int addition(int a ,int b){
        return a+b;
    }

    /**
     * Undoes the search button's changes; on the info page only the search controls and the title
     * are restored.
     */
    public void closeSearchbar(){
        searchButton.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.INVISIBLE);
        if(isInInfoPage == false) {
            infoButton2.setVisibility(View.INVISIBLE);
            infoButton.setVisibility(View.VISIBLE);
            if(!MyClass.hasAds)
                favouriteButton.setVisibility(View.VISIBLE);
        }
        searchView.setIconified(true);

        toolbar.setTitle(APP_TITLE);
        toolbar.setSubtitle(APP_SUBTITLE);
        // Home is turned off only where isHomeEnabled is false, reverting what the search button
        // forced on.
        if( !isHomeEnabled ) actionbar.setDisplayHomeAsUpEnabled(false);
    }
}
