/*
 * Shows the summary tab for one part. On entry it checks a local favourites table to label a
 * toggle button. It then starts a worker thread that queries a parts-matching web API by part
 * number and brand. The reply is parsed into per-offer lists, specs, a description, an image and a
 * datasheet link, and the results are posted to the views on the UI thread. The fragment's list
 * fields are the shared state: getAllDataFromMPNQuery fills them on the worker, then the worker's
 * run method reads them to build the average USD price, the spec list and the image. The host
 * activity must implement OnFragmentInteractionListener, or attaching throws.
 */
package com.jalritor.cruxpartseekerFree.Views;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.cruxpartseekerFree.Activities.PartInfoActivity;
import com.jalritor.cruxpartseekerFree.Adapters.PartSummaryListAdapter;
import com.jalritor.cruxpartseekerFree.Adapters.TechSpecItemAdapter;
import com.jalritor.cruxpartseekerFree.DBHelper;
import com.jalritor.cruxpartseekerFree.MyClass;
import com.jalritor.cruxpartseekerFree.R;
import com.jalritor.cruxpartseekerFree.utils.StaticValues;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class PartInfoTab1 extends Fragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * Keys under which newInstance stores its two strings in the argument Bundle; onCreate reads
     * them back with the same keys.
     */
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    /**
     * Set in onAttach to the host activity and cleared in onDetach, so onButtonPressed reaches the
     * host only while attached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * These lists are written by the download thread in getAllDataFromMPNQuery and read afterwards
     * by the same thread and the UI-thread callback. The four per-offer lists (availibility,
     * distributors, prices, product_url) are padded to one entry per offer, so index i of each
     * describes offer i.
     */
    List<String> availibility = new ArrayList<>();
    List<String> distributors = new ArrayList<>();
    List<String> prices = new ArrayList<>();
    List<String> product_url = new ArrayList<>();
    List<String> image_url = new ArrayList<>();
    List<String> specsName = new ArrayList<>();
    List<String> specsValue = new ArrayList<>();
    /**
     * description and image_url each receive one "" entry before parsing, so index 0 always exists
     * once the query has run, even when the reply lacks that section.
     */
    List<String> description = new ArrayList<>();
    List<Double> usdPrices = new ArrayList<>();

    ListView listView;
    PartSummaryListAdapter partSummaryListAdapter;

    RecyclerView recyclerView;
    TechSpecItemAdapter techSpecItemAdapter;
    /**
     * Built on the worker from specsName and specsValue paired by index, then handed to
     * techSpecItemAdapter.
     */
    List<TechSpecItem> techSpecItems;

    /**
     * Stays "" unless the reply has a datasheet URL; run only wires the datasheet click handler
     * when it is non-empty.
     */
    String datasheet_url = "";


    List<PartSummaryItem> list;

    ProgressBar progressBar;
    TextView bgTextView;
    View view;
    /**
     * Set from the first matched item's brand.name; left null if that path is missing.
     */
    String brandName;

    TextView addToFavourite;



    /**
     * The framework recreates fragments through this no-argument constructor, so parameters travel
     * in the Bundle built by newInstance rather than through constructor arguments.
     */
    public PartInfoTab1() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PartInfoTab1.
     */
    // TODO: Rename and change types and number of parameters
    public static PartInfoTab1 newInstance(String param1, String param2) {
        // Arguments put in the Bundle survive recreation of the fragment and are read back in
        // onCreate.
        PartInfoTab1 fragment = new PartInfoTab1();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No arguments are set when the fragment is built with the bare constructor, so both
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is null if onCreateView returned no view; in that case nothing below can find
        // its widgets, so setup stops.
        view = getView();
        if(view == null) return;

        distributors = new ArrayList<>();
        list = new ArrayList<>();
        techSpecItems = new ArrayList<>();
        recyclerView = view.findViewById(R.id.techSpecRecycleView);
        // Vertical, non-reversed layout, so the spec rows stack top to bottom in list order.
        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);


        addToFavourite = view.findViewById(R.id.textView35);
        // The button keeps this page's part: the static fields name the part page opened last.
        final String mpn = PartInfoActivity.mpn, brand = PartInfoActivity.brand;
        DBHelper dbHelper = new DBHelper(getContext());
        Cursor cursor = dbHelper.getAllParts();
        // On an empty table moveToFirst fails and isAfterLast is true, so the loop below never
        // runs and status stays false.
        cursor.moveToFirst();

        Boolean status = false;
        // Linear scan of every saved part; a row counts only when both mpn and brand match, so the
        // same part number under another brand is not a favourite.
        while (cursor.isAfterLast() == false) {
            String mpns = cursor.getString(cursor.getColumnIndex("mpn"));
            String brands = cursor.getString(cursor.getColumnIndex("brand"));

            // Both must be non-null here, since equals is called on them.
            if(mpn.equals(mpns) && brand.equals(brands)){
                status = true;
                break;
            }


            cursor.moveToNext();
        }
        cursor.close();

        if(status){
            addToFavourite.setText("Remove From Favourite");
        }
        // The click handler scans the table again rather than trusting the label text, so the
        // add-or-remove choice follows what is stored at the moment of the click.
        addToFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 Cursor cursor = dbHelper.getAllParts();
                 cursor.moveToFirst();
                 Boolean status =false;
                while (cursor.isAfterLast() == false) {
                    String mpns = cursor.getString(cursor.getColumnIndex("mpn"));
                    String brands = cursor.getString(cursor.getColumnIndex("brand"));

                    if(mpn.equals(mpns) && brand.equals(brands)){
                        status = true;
                        break;
                    }


                    cursor.moveToNext();
                }
                cursor.close();

                // Not stored yet, so insert it with the downloaded description and image URL and
                // flip the label; otherwise delete the row and flip it back.
                if(!status) {
                    // The description and image URL come from the lists the download thread fills.
                    // The button is enabled only once they are filled and shown.
                    dbHelper.insertPart(mpn, brand, description.get(0), image_url.get(0));
                    new MyClass().makeToast(getContext(), "Added to favourite");
                    addToFavourite.setText("Remove From Favourite");
                }
                else{
                    dbHelper.deletePart(mpn,brand);
                    new MyClass().makeToast(getContext(), "Removed from favourite");
                    addToFavourite.setText("Add to Favourite");

                }
            }
        });


        progressBar  = view.findViewById(R.id.progressBar);
        bgTextView = view.findViewById(R.id.bgTextView);
        bgTextView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        list = new ArrayList<>();
        // Disabled until the worker's UI-thread callback re-enables it, which happens only after
        // description and image_url have been filled.
        addToFavourite.setEnabled(false);
        // mpn and brand are the values captured at 136, so the download is for the same part the
        // favourite button toggles.
        PartInfoDownloader partInfoDownloader = new PartInfoDownloader(getContext(), mpn,brand);
        partInfoDownloader.start();
    }


    /**
     * Runs on the worker thread started by PartInfoDownloader and blocks on the network request.
     * Each section of the reply is read in its own try block, so a missing or malformed section
     * leaves only its own fields at their defaults.
     */
    public void getAllDataFromMPNQuery(String mpn, String brand){
        MyClass mc = new MyClass();
        mc.log(mpn);
        try {
            // Encoding reassigns the local parameters only; the downloader's own mpn field stays
            // unencoded for display. If encoding fails, the raw values go into the query.
            mpn = URLEncoder.encode(mpn,"UTF-8");
            brand = URLEncoder.encode(brand,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The queries parameter is a one-element JSON array holding the mpn and brand, with %22
        // standing for percent-encoded double quotes. The include[] parameters ask the service to
        // add specs, descriptions, image sets and datasheets to each matched item.
        String query = StaticValues.OCTOPART_BASE_URL + "api/v3/parts/match" +
                "?apikey="+ StaticValues.OCTOPART_API_KEY +
                "&queries=[{%22mpn%22:%22"+mpn+"%22,%22brand%22:%22"+brand+"%22}]" +
                "&pretty_print=true" +
                "&include[]=specs" +
                "&include[]=descriptions" +
                "&include[]=imagesets" +
                "&include[]=datasheets";

        JSONArray jsonArray_outerOffers =  null;
        JSONArray jsonArray_outerResults = null;
        //first fetch the results json array
        try{
            // The lookup walks results, then the first result's items, then the first item's
            // offers. After this block jsonArray_outerResults holds the items array, so every
            // later get(0) on it reads the first matched item, not the first result. A null or an
            // empty array anywhere in the chain leaves the later arrays null or empty, and each
            // section below catches that on its own.
            String jsonOutput = mc.GetDataFromNet(query);
            String resultKey = "results";
            List<String> keyList = new ArrayList<>(Arrays.asList(resultKey));
            jsonArray_outerResults = mc.getJsonArray(jsonOutput,new ArrayList<>(keyList));

            //next take out the first element of results
            jsonOutput = jsonArray_outerResults.get(0).toString();
            String itemsKey = "items";
            keyList = new ArrayList<>(Arrays.asList(itemsKey));
            jsonArray_outerResults = mc.getJsonArray(jsonOutput,new ArrayList<>(keyList));

            //now take out the first element of items array
            jsonOutput = jsonArray_outerResults.get(0).toString();
            String offersKey = "offers";
            keyList = new ArrayList<>(Arrays.asList(offersKey));
            jsonArray_outerOffers = mc.getJsonArray(jsonOutput,new ArrayList<>(keyList));

        }catch(NullPointerException | IndexOutOfBoundsException e){
        }
        //take out the brand name
        try{
            String jsonOutput = jsonArray_outerResults.get(0).toString();
            String brandKey = "brand";
            String nameKey = "name";
            List<String> keyList = new ArrayList<>(Arrays.asList(brandKey,nameKey));
            brandName = mc.getJsonDataFromObject(jsonOutput,new ArrayList<>(keyList));
        }catch(NullPointerException | IndexOutOfBoundsException e){
        }

        //add placeholder entries to array lists
        try{
            // Pads the four per-offer lists to the offer count, so the later set(i, ...) calls
            // have a slot even when a field is missing. If offers is null, nothing is added and
            // the offer loop below is skipped too.
            for (int i = 0; i < jsonArray_outerOffers.size() ; i++) {
                distributors.add("-");
                availibility.add("-");
                product_url.add("-");
                prices.add("-");
            }
        }
        catch(Throwable e ){
        }
        description.add("");
        image_url.add("");

        try{
            // For each offer, seller.name, in_stock_quantity and product_url are read
            // independently; a field that throws NullPointerException keeps its "-" placeholder.
            // Any other exception escapes to the outer catch, ends the loop and leaves later
            // offers at "-".
            for (int i = 0; i <jsonArray_outerOffers.size(); i++) {
                try {
                    String jsonOutput = jsonArray_outerOffers.get(i).toString();
                    String nameKey = "name";
                    String sellerKey = "seller";
                    List<String> keyList = new ArrayList<>(Arrays.asList(sellerKey,nameKey));
                    String distributor = mc.getJsonDataFromObject(jsonOutput,new ArrayList<>(keyList));
                    distributors.set(i,distributor);
                }
                catch (NullPointerException e){
                }
                try{
                    String jsonOutput = jsonArray_outerOffers.get(i).toString();
                    String inStockQuantityKey = "in_stock_quantity";
                    List<String> keyList = new ArrayList<>(Arrays.asList(inStockQuantityKey));
                    availibility.set(i,mc.getJsonDataFromObject(jsonOutput,new ArrayList<>(keyList)));
                }
                catch (NullPointerException e){
                }
                try{
                    String jsonOutput = jsonArray_outerOffers.get(i).toString();
                    String product_url_string = "product_url";
                    List<String> keyList = new ArrayList<>(Arrays.asList(product_url_string));
                    product_url.set(i,mc.getJsonDataFromObject(jsonOutput,new ArrayList<>(keyList)));
                }
                catch (NullPointerException e){
                }
                //every currency is tried in turn, a later one overwrites an earlier one
                try{
                    String jsonOutput = jsonArray_outerOffers.get(i).toString();
                    String pricesKey = "prices";
                    String USDKey = "USD";
                    List<String> keyList = new ArrayList<>(Arrays.asList(pricesKey,USDKey));
                    JSONArray jsonArray_innerPrices = mc.getJsonArray(jsonOutput,new ArrayList<>(keyList));

                    // Takes element 1 of the first entry under prices.USD as the price text.
                    prices.set(i,((List) jsonArray_innerPrices.get(0)).get(1).toString() + " USD");

                    // usdPrices only grows when a USD price parses, so its indexes don't line up
                    // with the offer lists. It keeps the USD value even when a later currency
                    // replaces the displayed text.
                    usdPrices.add( Double.parseDouble(((List) jsonArray_innerPrices.get(0)).get(1).toString()));
                }
                catch (NullPointerException e){
                }
                finally {
                    // In finally, so the SGD lookup runs whether or not USD was found. For an
                    // offer listing both USD and GBP, the shown text ends in GBP while usdPrices
                    // still holds the USD number.
                    try{
                        String jsonOutput = jsonArray_outerOffers.get(i).toString();
                        String pricesKey = "prices";
                        String SGDKey = "SGD";
                        List<String> keyList = new ArrayList<>(Arrays.asList(pricesKey,SGDKey));
                        JSONArray jsonArray_innerPrices = mc.getJsonArray(jsonOutput,new ArrayList<>(keyList));

                        prices.set(i,((List) jsonArray_innerPrices.get(0)).get(1).toString() + " SGD");


                    }
                    catch (NullPointerException e1){
                    }
                    finally {
                        try{
                            String jsonOutput = jsonArray_outerOffers.get(i).toString();
                            String pricesKey = "prices";
                            String GBPKey = "GBP";
                            List<String> keyList = new ArrayList<>(Arrays.asList(pricesKey,GBPKey));
                            JSONArray jsonArray_innerPrices = mc.getJsonArray(jsonOutput,new ArrayList<>(keyList));

                            prices.set(i,((List) jsonArray_innerPrices.get(0)).get(1).toString() + " GBP");

                        }
                        catch (NullPointerException e2){
                        }
                    }

                }
            }
        }catch(Throwable e){
        }

        //take out the image url
        try{
            // Reads imagesets[0].small_image.url from the first matched item into slot 0; on any
            // failure the slot keeps its "".
            String jsonOutput = jsonArray_outerResults.get(0).toString();
            String imagesetsKey = "imagesets";
            List<String> keyList = new ArrayList<>(Arrays.asList(imagesetsKey));
            JSONArray jsonArray_innerImages = mc.getJsonArray(jsonOutput,new ArrayList<>(keyList));

            jsonOutput = jsonArray_innerImages.get(0).toString();
            String small_image = "small_image";
            String urlKey = "url";
            keyList = new ArrayList<>(Arrays.asList(small_image,urlKey));

            image_url.set(0,mc.getJsonDataFromObject(jsonOutput,new ArrayList<>(keyList)));
        }catch(Throwable e){
        }
        //take out the specs
        String specskey = "specs";
        try{
            String jsonOutput = jsonArray_outerResults.get(0).toString();
            List<String> keyList = new ArrayList<>(Arrays.asList(specskey));
            JSONParser parser=new JSONParser();
            // The specs value is taken as a string and parsed again into a JSONObject whose keys
            // are the spec identifiers. json-simple's JSONObject is a HashMap, so iteration order
            // is not guaranteed to match the order in the reply.
            String jsonString =  mc.getJsonDataFromObject(jsonOutput,new ArrayList<>(keyList));
            JSONObject json=(JSONObject)parser.parse(jsonString);
            Set<String> keys = json.keySet();
            Iterator<String> iterator = keys.iterator();

            while(iterator.hasNext()){
                String specX = iterator.next();
                JSONObject objX = (JSONObject) json.get(specX);
                String metadata = "metadata";
                String name = "name";
                String jsonOutput1 = objX.toString();
                List<String> keyList1 = new ArrayList<>(Arrays.asList(metadata, name));
                // A name is added before its value, and every successful name is followed by
                // either a value or "-". That keeps specsName and specsValue the same length,
                // which the pairing loop in run depends on.
                specsName.add(mc.getJsonDataFromObject(jsonOutput1, new ArrayList<>(keyList1)));
                String display_value = "display_value";
                try {
                    keyList1 = new ArrayList<>(Arrays.asList(display_value));
                    specsValue.add(mc.getJsonDataFromObject(objX.toString(), new ArrayList<>(keyList1)));
                } catch (NullPointerException e){
                    specsValue.add("-");
                }

            }

            // Printed only when every spec parsed without an exception.
            System.out.println("successfull");


        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NullPointerException | IndexOutOfBoundsException e) {
        }

        //take out the description
        try{
            // Reads descriptions[0].value into slot 0; on failure the "" placeholder stays, and
            // that is what the description view and a favourite insert then show.
            String jsonOutput = jsonArray_outerResults.get(0).toString();
            String descriptionsKey = "descriptions";
            List<String> keyList = new ArrayList<>(Arrays.asList(descriptionsKey));
            JSONArray jsonArray_innerDescriptions = mc.getJsonArray(jsonOutput,new ArrayList<>(keyList));

            jsonOutput = jsonArray_innerDescriptions.get(0).toString();
            String valueKey = "value";
            keyList = new ArrayList<>(Arrays.asList(valueKey));

            description.set(0,mc.getJsonDataFromObject(jsonOutput,new ArrayList<>(keyList)));
        }catch(NullPointerException | IndexOutOfBoundsException e){
        }
        //take out the datasheet url
        try{
            // Reads datasheets[0].url; any failure leaves datasheet_url as "", which suppresses
            // the datasheet click handler.
            String jsonOutput = jsonArray_outerResults.get(0).toString();
            String datasheetsKey = "datasheets";
            List<String> keyList = new ArrayList<>(Arrays.asList(datasheetsKey));
            JSONArray jsonArray_innerDatasheets = mc.getJsonArray(jsonOutput,new ArrayList<>(keyList));

            jsonOutput = jsonArray_innerDatasheets.get(0).toString();
            String urlKey = "url";
            keyList = new ArrayList<>(Arrays.asList(urlKey));

            datasheet_url = mc.getJsonDataFromObject(jsonOutput,new ArrayList<>(keyList));

        }catch(Throwable e){
        }

        // Debug dump of each offer; the lists line up by index because all were padded together.
        for (int i = 0; i <distributors.size() ; i++) {
            System.out.print(distributors.get(i) + "     ");
            System.out.print(availibility.get(i) + "     ");
            System.out.print(prices.get(i) + "     ");
            System.out.print("\n");
        }
        System.out.println(description.get(0));

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_part_info_tab1, container, false);
    }

    // TODO: Rename method, update argument and hook method into UI event
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement the listener throws at once, so every later
        // callback can assume the interface.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Holds the part to look up and runs the whole download on its own thread: the query, then
     * bitmap fetching and list building off the UI thread, then a single posted update to the
     * views.
     */
    class PartInfoDownloader implements Runnable{
        Thread t;
        String mpn;
        String brand;
        Context context;


        PartInfoDownloader(Context context, String mpn, String brand){
            this.mpn = mpn;
            this.brand = brand;
            this.context=context;
        }
        public void run() {
            getAllDataFromMPNQuery(mpn,brand);
            // view is the fragment field captured in onActivityCreated; these lookups only fetch
            // references, and the widgets are changed inside the runOnUiThread block.
            final TextView descriptionTextView = view.findViewById(R.id.textView14);
            final TextView priceTextView = view.findViewById(R.id.textView19);
            final TextView brandNameTextView = view.findViewById(R.id.brandNameTextView);

            final ImageView itemImageView = view.findViewById(R.id.itemImageView);

            TextView textView7 = view.findViewById(R.id.textView7);
            new MyClass().log(datasheet_url+"hi ");
            if(!datasheet_url.equals("")) {
                textView7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse("http://docs.google.com/viewer?url=" + datasheet_url), "text/html");
                        startActivity(intent);
                    }
                });
            }
            // Averages the USD offer prices: the sum is divided by the count on the last
            // iteration. For usdPrices [1.0, 2.0, 3.0] the sum is 6.0 and the result is 2.0, shown
            // as "2.00 USD". With no USD prices the loop never runs and 0.0 shows as "0.00 USD".
            Double totalPrice = 0.0;
            for (int i = 0; i <usdPrices.size() ; i++) {
                totalPrice += usdPrices.get(i);
                if(i == usdPrices.size()-1)
                {
                    totalPrice = totalPrice/usdPrices.size();
                }
            }
            Bitmap mIcon1 = null;
            try {


                // With no image found, image_url.get(0) is "", the URL constructor throws, and
                // mIcon1 stays null, so no image or image click handler is set.
                URL image = new URL((image_url.get(0)));


                // Downloads and decodes on the worker thread. BitmapFactory.decodeStream returns
                // null for data it cannot decode, which also skips the image.
                mIcon1 = BitmapFactory.decodeStream(image.openStream());


            } catch (Throwable e) {
                e.printStackTrace();
                Log.e("ERROR : ","Could not download image");
            }

            final Bitmap finalMIcon1 = mIcon1;

            // Pairs spec names and values by index into display items; this relies on the two
            // lists having equal length.
            for (int i = 0; i <specsName.size(); i++) {
                techSpecItems.add(new TechSpecItem(specsName.get(i),specsValue.get(i)));
            }
            techSpecItemAdapter = new TechSpecItemAdapter(getContext(), techSpecItems);

            final Double finalAveragePrice = totalPrice;
            try {


                // getActivity returns null once the fragment is detached; the resulting exception
                // is caught below and the views are simply not updated.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        descriptionTextView.setText(description.get(0));
                        // Formats with two decimals in the default locale, for example 2.0 becomes
                        // "2.00".
                        priceTextView.setText(String.format("%.2f",finalAveragePrice)+" USD");
                        // Uses the downloader's unencoded mpn in upper case. A null brandName is
                        // concatenated as the text "null".
                        brandNameTextView.setText(brandName + " " + mpn.toUpperCase());
                        recyclerView.setAdapter(techSpecItemAdapter);


                        if(finalMIcon1 != null) {
                            itemImageView.setImageBitmap(finalMIcon1);

                            itemImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(image_url.get(0)));

                                    startActivity(browserIntent);
                                }
                            });

                        }
                        // Hiding the progress indicators and enabling the favourite button happen
                        // only here, after the lists have been filled.
                        progressBar.setVisibility(View.INVISIBLE);
                        bgTextView.setVisibility(View.INVISIBLE);
                        addToFavourite.setEnabled(true);
                    }
                });
            }catch (Throwable e){

            }

        }

        public void start(){
            // Creates and starts the thread only on the first call; later calls find t already set
            // and do nothing.
            if(t==null) {
                t = new Thread(this, "newT");
                t.start();

            }
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        // TODO: Update argument type and name
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Shows a toast each time the fragment's hidden state changes, before passing the change
        // to the superclass.
        MyClass mc = new MyClass();
        mc.makeToast(getContext(),"hello");
        super.onHiddenChanged(hidden);
    }
}
