/*
 * Shows a scrolling list that holds the subcategories of a catalogue page, the parts found by a
 * web search, or the parts saved in a local database, as chosen by the "page" and "isParts" extras
 * that started the activity. onCreate reads an API key from Firebase into a static field, wires
 * the views and calls loadRetrofitData, which adds or fills rows in the shared item list ten at a
 * time. The endless scroll listener calls it again at a higher offset, and the retry text and the
 * search box call it again at offset 0. Each loaded row starts a LoadCategory thread that
 * downloads its image and refreshes the adapter. Tapping a row opens a deeper list for a category
 * or the detail screen for a part, using mpnItems and brandNameItems, which are kept at the same
 * positions as item.
 */
package com.jalritor.cruxpartseekerFree.Activities;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.cruxpartseekerFree.Adapters.ItemAdapter;
import com.jalritor.cruxpartseekerFree.DBHelper;
import com.jalritor.cruxpartseekerFree.MyClass;
import com.jalritor.cruxpartseekerFree.R;
import com.jalritor.cruxpartseekerFree.Retrofit.Catagory.Catagory;
import com.jalritor.cruxpartseekerFree.Retrofit.Catagory.GetDataServiceCatagory;
import com.jalritor.cruxpartseekerFree.Retrofit.Part.GetDataServicePart;
import com.jalritor.cruxpartseekerFree.Retrofit.Part.Part;
import com.jalritor.cruxpartseekerFree.Retrofit.RetrofitClientInstanceCatagory;
import com.jalritor.cruxpartseekerFree.Views.EndlessRecyclerOnScrollListener;
import com.jalritor.cruxpartseekerFree.Views.Item;
import com.jalritor.cruxpartseekerFree.Views.RecyclerItemClickListener;
import com.jalritor.cruxpartseekerFree.utils.StaticValues;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowAsListActivity extends DefaultActivityCode implements RecyclerItemClickListener.OnItemClickListener {
    /**
     * Static, so it is shared by every instance; it holds the latest parts request so that a new
     * search can cancel it.
     */
    static Call<Part> callpart;
    /**
     * Static, so the ad block in onCreate runs at most once per process, not once per activity.
     */
    static Boolean hasStarted = false;
    private static final String TAG = "ShowAsListActivity";
    /**
     * Raw lists that run parallel to item: position n holds the part number and brand of row n,
     * which onItemClick reads.
     */
    ArrayList mpnItems, brandNameItems;
    TextView textView,textView2, noConnectionFoundTextView, bgTextView;
    LinearLayout linearLayout;
    Handler handler;
    /**
     * loadMax is the page size of each load (10 rows). index is the offset of the next page:
     * scrolling raises it by loadMax, and a retry or a new search resets it to 0.
     */
    int maxIndex=0, loadMoreThreshHold = 20,loadMax=10, index;
    SearchView srchView;
    TextView inCategorytTextView;
    String path = "";
    /**
     * page is the current category name or search text. isParts is "No" for a category list and
     * "Yes" for parts, and it picks the branch that loadRetrofitData takes.
     */
    String page = "Browse By Catagory";
    String isParts = "No";
    /**
     * Keep the values the activity opened with, so that an emptied search box can return to them
     * while page and isParts change with each query.
     */
    String pageReal = "";
    String isPartReal = "";

    HashMap<String, ArrayList<String>> hashMap;
    ArrayList<String> pageItems;
    /**
     * Rows of the list; the adapter is built on this list, and network callbacks and image threads
     * set rows by position.
     */
    List<Item> item;
    ItemAdapter adapter, mainAdapter;
    RecyclerView recyclerView;
    List<String> imageURLS;
    Boolean isCallingNetwork = true;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_as_list);
        // The key is read asynchronously into a static field that each request reads when it is
        // built, so a request made before the first value arrives uses whatever the field held
        // then.
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference().child("api-key");

        // Read from the database
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.

                String value = dataSnapshot.getValue(String.class);
                Log.d(TAG, "Value loaded");
                StaticValues.OCTOPART_API_KEY = value;
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException());
            }
        });
        addView(R.id.show_as_list_constrain_layout,R.layout.default_layout);
        init();
        Intent intent = getIntent();
        // Without a "page" extra the defaults apply and open the top-level category list; when it
        // is present, path, page and isParts are all read from the intent.
        if(intent.getStringExtra("page")!=null) {
            path=intent.getStringExtra("path");
            page=intent.getStringExtra("page");
            isParts=intent.getStringExtra("isParts");
        }

        pageReal = page;
        isPartReal = isParts;
        // The top level has no parent to go back to, so the up button is hidden there.
        if (pageReal.equals("Browse By Catagory")) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);

            APP_TITLE= "Component Finder";
        } else {
            getSupportActionBar().setTitle(page);
            APP_TITLE=page;
        }

        brandNameItems = new ArrayList();
        mpnItems = new ArrayList();
        pageItems = myClass.getSubItems(page);
        maxIndex =pageItems.size();
        index=0;
        handler= new Handler();
        // Shows the retry/no-connection views if nothing was loaded in time
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // A row counts as loaded only once its name is non-empty. Rows are added empty and
                // filled when a response arrives, so a list of ten still-empty rows shows the
                // retry text after 10 seconds.
                boolean hasNamedRow = false;
                for(int i=0; i<item.size();i++)
                    if (!item.get(i).getName().equals(""))
                        hasNamedRow = true;
                // The Favourite page is read from the local database and never shows the
                // no-connection views.
                if ((item.size() != 0 && hasNamedRow) || page.equals("Favourite")) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                    noConnectionFoundTextView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        };
        // The runnable reads textView, item and progressBar when it runs ten seconds later, after
        // the lines below have assigned them.
        handler.postDelayed(r,10000);
        linearLayout = findViewById(R.id.linearLayout);
        textView = findViewById(R.id.textView);
        noConnectionFoundTextView=findViewById(R.id.textView36);
        noConnectionFoundTextView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index=0;
                // A new list object is used because the adapter is rebuilt around it; clearing
                // mpnItems and brandNameItems keeps them aligned with the empty item list.
                item = new ArrayList<>();
                mpnItems.clear(); brandNameItems.clear();
                adapter= new ItemAdapter(getApplicationContext(),item);
                recyclerView.setAdapter(adapter);
                textView.setVisibility(View.GONE);
                noConnectionFoundTextView.setVisibility(View.GONE);
                bgTextView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                handler.postDelayed(r,10000);

                loadRetrofitData(index);
            }
        });
        item = new ArrayList<>();
        adapter= new ItemAdapter(this,item);
        bgTextView=findViewById(R.id.textView34);
        progressBar = findViewById(R.id.progressBar3);
        bgTextView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        srchView=findViewById(R.id.showAsListSearchView);
        srchView.setFocusable(false);
        srchView.setIconifiedByDefault(false);
        srchView.setActivated(false);
        inCategorytTextView = findViewById(R.id.incategory);
        inCategorytTextView.setVisibility(View.INVISIBLE);
        // While the search box has focus, the title says whether the search covers the whole
        // database (top level) or filters this category. Losing focus restores APP_TITLE and the
        // hint.
        srchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if (!pageReal.equals("Browse By Catagory")) {
                        getSupportActionBar().setTitle("Searching in catagory");
                        inCategorytTextView.setVisibility(View.VISIBLE);
                        inCategorytTextView.setText("Search in category");
                    } else {
                        inCategorytTextView.setVisibility(View.INVISIBLE);
                        getSupportActionBar().setTitle("Searching Database");

                    }
                    srchView.setQueryHint("");

                } else {
                    inCategorytTextView.setVisibility(View.INVISIBLE);
                    getSupportActionBar().setTitle(APP_TITLE);
                    inCategorytTextView.setText("");
                    srchView.setQueryHint("Search here...");

                }
            }
        });
        recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);
        // Each time the listener asks for more, the offset grows by one page (0, 10, 20) and the
        // next ten rows are requested from that offset.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                index +=loadMax;
                loadRetrofitData(index);
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this,this));
        adapter= new ItemAdapter(getApplicationContext(), item);
        recyclerView.setAdapter(adapter);
        // callpart gets a Call whose methods do nothing, so the search listeners can call cancel()
        // on it before loadRetrofitData has stored a real parts request.
        callpart = new Call<Part>() {
            @Override
            public Response<Part> execute() throws IOException {
                return null;
            }

            @Override
            public void enqueue(Callback<Part> callback) {

            }

            @Override
            public boolean isExecuted() {
                return false;
            }

            @Override
            public void cancel() {

            }

            @Override
            public boolean isCanceled() {
                return false;
            }

            @Override
            public Call<Part> clone() {
                return null;
            }

            @Override
            public Request request() {
                return null;
            }
        };
        // At the top level, every query change or submit becomes a parts search on the typed text;
        // on any other page it only filters the rows already in the adapter.
        srchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (pageReal.equals("Browse By Catagory")) {
                    index = 0;
                    // An empty query restores the opening page and mode, so clearing the box
                    // brings back the category list.
                    page=query;
                    isParts="Yes";
                    if(query.equals(""))
                    {
                        page=pageReal;
                        isParts=isPartReal;
                    }
                    item = new ArrayList<>();
                    mpnItems.clear(); brandNameItems.clear();
                    adapter = new ItemAdapter(getApplicationContext(), item);
                    recyclerView.setAdapter(adapter);
                    // Cancelling the pending parts request stops an answer to the previous text
                    // from filling rows of the new list; Retrofit reports a cancelled call through
                    // onFailure, which does nothing here.
                    callpart.cancel();

                    loadRetrofitData(index);
                } else {
                    adapter.getFilter().filter(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if (pageReal.equals("Browse By Catagory")) {
                    index = 0;
                    page = query;
                    isParts = "Yes";
                    if (query.equals("")) {
                        page = pageReal;
                        isParts = isPartReal;
                    }
                    item = new ArrayList<>();
                    mpnItems.clear(); brandNameItems.clear();
                    adapter = new ItemAdapter(getApplicationContext(), item);
                    recyclerView.setAdapter(adapter);
                    // The same reset as on submit, but run on every keystroke, so each character
                    // starts a new request from offset 0.
                    callpart.cancel();
                    loadRetrofitData(index);
                } else {
                    adapter.getFilter().filter(query);
                }
                return false;
            }
        });
          loadRetrofitData(index);
         if(MyClass.hasAds) {
             if (!hasStarted) {
                 hasStarted = true;
                 new Handler().postDelayed(new Runnable() {
                     @Override
                     public void run() {
                     }
                 }, 40000);


             }
         }else
         {
             // Without ads, the ad container is collapsed to zero height so the list takes its
             // space.
             LinearLayout linearLayout = findViewById(R.id.adLayout);
             ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
             params.height = 0;
             linearLayout.setLayoutParams(params);
         }

    }

    /**
     * Loads one page of up to loadMax rows from the given offset and picks the source by isParts
     * and page: one web request per catalogue sub-item, one web search for parts, or the
     * saved-parts database for the Favourite page. The parameter shadows the index field.
     */
    private void loadRetrofitData(int index)
    {
       if(isParts.equals("No"))
        {
           // A one-element array so that the callbacks can write the URL; each callback writes it
           // and then reads it within the same call.
           final String[] imgURL = {""};
            // Empty rows are added first so that each response can set its own position; this
            // relies on item already holding index rows. For example, with 14 sub-items and offset
            // 10, the condition stops at i = 4, so four rows are added.
            for (int i = 0; (i + index) < myClass.getSubItems(page).size() && i < loadMax; i++) {
                item.add(new Item("",null, null,"","" ));
            }
            GetDataServiceCatagory service = RetrofitClientInstanceCatagory.getRetrofitInstance().create(GetDataServiceCatagory.class);
            for (int i = 0; (i + index) < myClass.getSubItems(page).size() && i < loadMax; i++) {
               final int finalI = i;
                // The sub-item name, with / and - turned into spaces, is sent as the search text
                // together with the key; only the first result is used, for its image and its part
                // count.
                Call<Catagory> call = service.gethits(myClass.getSubItems(page).get(i+ index).replace("/"," ").replace("-"," "),  StaticValues.OCTOPART_API_KEY, "true","imagesets");
                call.enqueue(new Callback<Catagory>() {
                    @Override
                    public void onResponse(Call<Catagory> call, Response<Catagory> response) {
                        // Any failure, such as a missing body or no results, leaves the row with
                        // an empty name, so the row cannot be tapped and counts as not loaded.
                        try {
                            try {
                                imgURL[0] = response.body().getResults().get(0).getItem().getImagesets().get(0).getSmall_image().getUrl();
                            }catch (Throwable t)
                            {
                                imgURL[0] ="";
                            }
                            String name;
                            String numParts = response.body().getResults().get(0).getItem().getNum_parts();
                            // A sub-item with sub-items of its own also shows their count, for
                            // example "Subcategories 6 Parts 120"; otherwise the row reads only "
                            // Parts 120".
                            if(myClass.getSubItems(myClass.getSubItems(page).get(finalI + index)).size() != 0)
                                name = "Subcategories " + myClass.getSubItems(myClass.getSubItems(page).get(finalI + index)).size() + " Parts " + numParts;
                            else
                                name = " Parts " + numParts;
                            // The row at offset + i gets the sub-item name, which marks it as
                            // loaded for the timeout check and makes it tappable.
                            item.set(finalI + index,new Item(myClass.getSubItems(page).get(finalI + index), name, null,"","" ));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                    bgTextView.setVisibility(View.GONE);
                                    textView.setVisibility(View.GONE);
                                    noConnectionFoundTextView.setVisibility(View.GONE);
                                    synchronized (adapter) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            });
                            // The image is fetched on its own thread; an empty URL fails to open,
                            // so the default icon is kept.
                            new LoadCategory(finalI + index,imgURL[0]).start();
                        }catch (Throwable t) {

                        }

                    }

                    @Override
                    public void onFailure(Call<Catagory> call, Throwable t) {
                        Log.d("------------", "FAILED");
                    }
                });
            }
            return;
        }
        // Parts are requested by page text, offset and page size, and the call is stored in
        // callpart so that a later search can cancel it.
        if(isParts.equals("Yes") && !page.equals("Favourite")) {
            GetDataServicePart service = RetrofitClientInstanceCatagory.getRetrofitInstance().create(GetDataServicePart.class);
            callpart = service.gethits(page.replace("/"," ").replace("-"," "), String.valueOf(index), String.valueOf(loadMax), StaticValues.OCTOPART_API_KEY, "true","imagesets");
            callpart.enqueue(new Callback<Part>() {
                @Override
                public void onResponse(Call<Part> call, Response<Part> response) {
                    try {
                        // Placeholders, with an empty mpn and brand, fill the list up to this page's
                        // last row, and each result is then set at i + index. A page that arrives
                        // before the one ahead of it still fills its own rows.
                        for (int i = item.size(); response.body().getResults_parts().size() > 0 && i < index + response.body().getResults_parts().size(); i++) {
                            // For example, with 10 rows held, the page for offset 20 arriving
                            // first with 10 results pads rows 10 to 29 and fills rows 20 to 29.
                            // The page for offset 10 then adds nothing, since 30 is not below 20,
                            // and fills rows 10 to 19.
                            item.add(new Item("",null, null,"","" ));
                            mpnItems.add(""); brandNameItems.add("");
                        }

                        for (int i = 0; i < response.body().getResults_parts().size(); i++) {
                            try {
                                String imgURL = "";
                                try {
                                    // A part without an image set leaves the URL empty, so its row
                                    // gets the default icon.
                                    imgURL = response.body().getResults_parts().get(i).getItem_part().getImagesets_part().get(0).getSmall_image_part().getUrl();
                                }catch (Throwable t)
                                { }
                                final String mpn = response.body().getResults_parts().get(i).getItem_part().getMpn();
                                // mpnItems and brandNameItems are set at the row's own position.
                                // onItemClick reads them by adapter position, so they must stay in
                                // step with item.
                                mpnItems.set(i + index, mpn);
                                final String brand_name = response.body().getResults_parts().get(i).getItem_part().getBrand_part().getName();
                                brandNameItems.set(i + index, brand_name);
                                String snippet = response.body().getResults_parts().get(i).getSnippet();
                                // The row's title is the part number followed by the brand, and
                                // the snippet is its second line.
                                item.set((i + index), new Item( mpn + " " + brand_name, snippet, null, mpn, brand_name));
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.setVisibility(View.GONE);
                                        bgTextView.setVisibility(View.GONE);
                                        textView.setVisibility(View.GONE);
                                        noConnectionFoundTextView.setVisibility(View.GONE);
                                        synchronized (adapter) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                                new LoadCategory(i + index, imgURL).start();
                            } catch (Throwable r) {
                                // A result that throws ends the loop, so it and the later results
                                // of this page keep their empty rows.
                                break;
                            }
                        }
                    } catch (Throwable t) {

                    }

                }

                @Override
                public void onFailure(Call<Part> call, Throwable t) {

                }
            });
        }
        else
        if(page.equals("Favourite"))
        {
            // Saved parts are read inside runOnUiThread. Rows here are appended, not set, so this
            // relies on item holding exactly index rows already.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                        progressBar.setVisibility(View.GONE);
                        bgTextView.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                        noConnectionFoundTextView.setVisibility(View.GONE);
                    DBHelper db = new DBHelper(getApplicationContext());
                    Cursor res = db.getAllParts();
                    // If index is at or past the row count, the cursor sits after the last row and
                    // the loop adds nothing, so scrolling past the end loads no more.
                    res.moveToPosition(index);
                    for (int i = 0; !res.isAfterLast()&&i<loadMax; i++) {
                        String mpn = res.getString(res.getColumnIndex("mpn"));
                        mpnItems.add(mpn);
                        String brand_name = res.getString(res.getColumnIndex("brand"));
                        brandNameItems.add(brand_name);
                        String snippet = res.getString(res.getColumnIndex("snippet"));
                        String imgURL = res.getString(res.getColumnIndex("imgURL"));
                        // Unlike search results, these rows carry empty part-number and brand
                        // fields; taps use mpnItems and brandNameItems, which are appended in the
                        // same order.
                        item.add(new Item( mpn + " " + brand_name, snippet, null, "", ""));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                synchronized (adapter) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                        // The cursor moves on before the image thread starts, and the thread is
                        // given the row's list position i + index.
                        res.moveToNext();
                        new LoadCategory(i + index, imgURL).start();
                    }
                    res.close();
                    db.close();

                }
            });
        }
    }
    /**
     * Returns the query terms, with + between words, for three exact path strings, and an empty
     * list for any other path.
     */
    private ArrayList<String> initializeQueryItems(String path)
    {
        if(path.equals("Browse By Catagory"))
        {
            return new ArrayList<>(Arrays.asList("Passive+Components", "Cables+Wire", "Connectors", "Machining", "Power+Products", "Sensors", "Circuit+Protection", "Test+Equipment", "Integrated+Circuits", "Optoelectronics", "Electromechanical", "Industrial+Control", "Tools+Supplies", "Discrete+Semiconductors"));
        }else if(path.equals("Passive Components"))
        {
            return new ArrayList<>(Arrays.asList("Capacitors", "Transformers", "Crystals+Oscillators", "EMI+RFI+Components", "Inductors", "Resistors"));
        }else if(path.equals("Capacitors"))
        {
            return new ArrayList<>(Arrays.asList("capacitors"));
        }
        else{
            return new ArrayList<>();
        }
    }
    @Override
    public void init()
    {
        super.init();
    }
    @Override
    public void addView(int id, int resource)
    {
        super.addView(id,resource);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void loadDataToList()
    {

    }
    public void onDown(View view, int position)
    {

    }
    public void onUpOrMove()
    {

        try {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    textView2.setAlpha(0);
                }
            });
        }catch (Throwable t)
        { }
    }
    @Override
    public void onItemClick(View view, int position)
    {

        try {
            // A filtered list shows its rows at other positions: go back to the row's own index.
            position = item.indexOf(adapter.getItem(position));
            // In a category list, a tap opens another list for that sub-item: a category list if
            // it has sub-items of its own, a parts list otherwise. Rows whose name is still empty
            // are ignored. If the tapped row is not found, indexOf gives -1, get throws, and the
            // catch below drops the tap.
            if(isParts.equals("No")) {
                if (!item.get(position).getName().equals("")) {
                    Intent intent = new Intent(getApplicationContext(), ShowAsListActivity.class);
                    intent.putExtra("path", "");
                    intent.putExtra("page", item.get(position).getName());
                    myClass.log(item.get(position).getName());
                    if (!myClass.getSubItems(item.get(position).getName()).isEmpty()) {
                        intent.putExtra("isParts", "No");
                    } else {
                        intent.putExtra("isParts", "Yes");
                    }
                    startActivity(intent);
                }
            }else if( isParts.equals("Yes"))
            {
                // For a part, the part number and brand stored at the same position are passed to
                // the detail screen.
                Intent intent = new Intent(getApplicationContext(), PartInfoActivity.class);
                intent.putExtra("mpn",mpnItems.get(position).toString());
                intent.putExtra("brand",brandNameItems.get(position).toString());
                startActivity(intent);

            }

        }catch (Throwable t)
        {
        }

    }
    @Override
    public void onItemLongClickListener(View view, int position)
    {

    }
    /**
     * Downloads the image at imgURL on its own thread and stores it on row ind, keeping the
     * bundled default icon when the download or decode fails, then refreshes the adapter on the UI
     * thread.
     */
    public class LoadPart implements Runnable {

        Thread t;
        int ind;
        String imgURL;

        public LoadPart(int index, String imgurl) {

            ind = index;
            imgURL = imgurl;

        }

        @Override
        public void run() {


            // The default is decoded first, so a failed download still leaves a bitmap to set.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.na_icon);
            try {
                InputStream in = new URL(imgURL).openStream();

                bitmap = BitmapFactory.decodeStream(in);

            } catch (Throwable e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            item.get(ind).setBitmap(bitmap);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    synchronized (adapter) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
        /**
         * A thread is created only on the first call; later calls on the same object do nothing.
         */
        public void start() {

            if (t == null) {
                t = new Thread(this, "name");
                t.start();
            }
        }

    }
    /**
     * Does the same download as LoadPart, but also closes the stream and ignores a failure to find
     * row ind. That failure happens when a new search or a retry has replaced item with a shorter
     * list before the download ends.
     */
    public class LoadCategory implements Runnable {

        Thread t;
        int ind;
        String imgURL;

        public LoadCategory( int index, String imgurl) {

            ind = index;
            imgURL = imgurl;

        }

        @Override
        public void run() {


            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.na_icon);
            try {
                InputStream in = new java.net.URL(imgURL).openStream();

                bitmap = BitmapFactory.decodeStream(in);
                in.close();

            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                // item is read when the download ends, not when the thread was started.
                item.get(ind).setBitmap(bitmap);
            }catch (Throwable h)
            { }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    synchronized (adapter) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
        /**
         * As in LoadPart, the thread starts at most once per object.
         */
        public void start() {

            if (t == null) {
                t = new Thread(this, "name");
                t.start();
            }
        }

    }
}
