/*
 * Shows the distributor offers for the part number in PartInfoActivity.mpn as a list. When the
 * activity is created the fragment clears its lists and starts a worker thread, which queries the
 * parts-match API at StaticValues.OCTOPART_BASE_URL, walks the JSON to the first item's offers and
 * fills the fragment's index-aligned distributor, availability, price and link lists. The worker
 * then builds one PartSummaryItem per index and posts the adapter to the UI thread. Tapping a row
 * opens that offer's link and logs it.
 */
package com.jalritor.cruxpartseekerFree.Views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.jalritor.cruxpartseekerFree.Activities.PartInfoActivity;
import com.jalritor.cruxpartseekerFree.Adapters.PartSummaryListAdapter;
import com.jalritor.cruxpartseekerFree.MyClass;
import com.jalritor.cruxpartseekerFree.R;
import com.jalritor.cruxpartseekerFree.utils.StaticValues;

import java.io.UnsupportedEncodingException;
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

/**
 * The hosting activity must implement OnFragmentInteractionListener; onAttach enforces this.
 */
public class PartInfoTab2 extends Fragment
{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ListView listView;
    /**
     * Each instance has its own lists, so a download still running for an earlier screen fills
     * that screen's lists; index i in each describes the same offer. onActivityCreated replaces
     * them before each load.
     */
    List<String> distributors=new ArrayList<>();
    List<String> availibility=new ArrayList<>();
    List<String> prices=new ArrayList<>();
    /**
     * Rows for the adapter, built by the worker thread from the parallel lists once they are
     * filled.
     */
    List<PartSummaryItem> list;
    /**
     * Link per offer, indexed like the other lists; the row click reads it by list position.
     */
    List<String> product_url=new ArrayList<>();
    private static boolean hasStarted;
    View view;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    /**
     * Both values go into the arguments bundle, which the framework keeps across recreation, so
     * onCreate can read them back.
     */
    public static PartInfoTab2 newInstance(String param1, String param2) {
        PartInfoTab2 fragment = new PartInfoTab2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built without newInstance, leaving both
        // params null.
        if (getArguments() != null)
        {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_part_info_tab2, container, false);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // getView() is null only if onCreateView returned no view; then no listener is set and no
        // download starts.
        view=getView();
        if(view!=null) {
            distributors=new ArrayList<>();
            availibility=new ArrayList<>();
            prices=new ArrayList<>();
            hasStarted =true;
            listView = view.findViewById(R.id.partSummaryListView);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row position indexes product_url, which holds "-" for an offer without a
                    // link. Such an offer has nothing to open.
                    if(product_url.get(position).equals("-")) return;
                    // ACTION_VIEW lets the system pick an app that can show the URL; the log call
                    // runs after startActivity returns.
                    Intent i=new Intent(Intent.ACTION_VIEW, Uri.parse(product_url.get(position)));
                    startActivity(i);
                    MyClass mc=new MyClass();
                    mc.log(product_url.get(position));
                }
            });
            // The list must exist before the thread starts, since run() appends to it.
            // PartInfoActivity.mpn is read once here, so a later change to it needs another load.
            list=new ArrayList<>();
            (new PartInfoDownloader(getContext(),PartInfoActivity.mpn)).start();

        }
    }
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener)
        {
            mListener = (OnFragmentInteractionListener) context;
        }
        else
        {
            // Failing here keeps mListener non-null from attach until onDetach clears it.
            throw new RuntimeException(context.toString()+" must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener
    {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * As an inner class it writes straight into this fragment's lists through
     * getAllDataFromMPNQuery, then reads them back by index, so availibility and prices must be at
     * least as long as distributors.
     */
    class PartInfoDownloader implements Runnable
    {
        Thread t;
        String mpn;
        Context context;
        PartInfoDownloader(Context context,String mpn)
        {
            this.mpn=mpn;
            this.context=context;
        }
        @Override
        public void run()
        {
            getAllDataFromMPNQuery(mpn);
            // Example: two offers give two rows, row 0 built from index 0 of each list. With no
            // match the lists stay empty and the adapter gets an empty list.
            for(int i=0;i<distributors.size();i++)
            {
                PartSummaryItem pi=new PartSummaryItem(distributors.get(i),availibility.get(i),prices.get(i));
                list.add(pi);
            }
            // getActivity() returns null once the fragment is detached; the resulting exception is
            // caught here and the list is left without an adapter.
            try
            {
                final PartSummaryListAdapter partSummaryListAdapter=new PartSummaryListAdapter(getContext(),R.layout.part_summary_item,list);
                getActivity().runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // setAdapter touches the view hierarchy, so it has to run on the UI
                        // thread, not on this worker.
                        listView.setAdapter(partSummaryListAdapter);
                    }
                });
            }
            catch (Throwable e)
            {

            }

        }
        public void start()
        {
            // One downloader starts at most one thread, even if start() is called again.
            if(t==null)
            {
                t=new Thread(this,"newT");
                t.start();
            }
        }
    }
    /**
     * Blocks on the network, so it must run off the UI thread. Fills distributors, availibility,
     * prices and product_url with one entry per offer of the first matched item.
     */
    public void getAllDataFromMPNQuery(String mpn)
    {
        MyClass mc=new MyClass();
        List<String> imageUrls=new ArrayList<>();
        List<String> names=new ArrayList<>();
        List<String> displayValues=new ArrayList<>();
        JSONArray results=null;
        JSONArray items=null;
        List<String> key= Arrays.asList("results");
        List<String> descriptions=new ArrayList<>();
        List<Double> priceValues=new ArrayList<>();


        try
        {
            // Encoding keeps spaces and symbols in the part number from breaking the query string;
            // for example "AB 12" becomes "AB+12". UTF-8 is required on every Java platform, so
            // the catch is not expected to run.
            mpn= URLEncoder.encode(mpn,"UTF-8");
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }

        // The queries parameter is a JSON array written with %22 for each double quote, so the
        // server receives [{"mpn":"..."}] with the encoded part number inside.
        String jsonData=mc.GetDataFromNet(StaticValues.OCTOPART_BASE_URL + "api/v3/parts/match?apikey="+ StaticValues.OCTOPART_API_KEY+"&queries=[{%22mpn%22:%22"+mpn+"%22}]&pretty_print=true&include[]=specs&include[]=descriptions&include=imagesets");
        try
        {
            // The path walked is results[0].items[0].offers. A missing response or key surfaces as
            // NullPointerException, and no match as IndexOutOfBoundsException; both leave items
            // null.
            results=mc.getJsonArray(jsonData,new ArrayList<>(key));
            key= Arrays.asList("items");
            // from here on results holds the matched items
            results=mc.getJsonArray(results.get(0).toString(),new ArrayList<>(key));
            key= Arrays.asList("offers");
            items=mc.getJsonArray(results.get(0).toString(),new ArrayList<>(key));
        }
        catch(NullPointerException | IndexOutOfBoundsException e)
        {
            items=null;
        }
        try
        {
            // One "-" placeholder per offer, so a field missing from an offer shows as "-". If
            // items is null, size() throws, the catch swallows it and every list stays empty,
            // giving zero rows.
            for (int i = 0; i < items.size(); i++)
            {
                distributors.add("-");
                availibility.add("-");
                product_url.add("-");
                prices.add("-");
                priceValues.add(0.0);
            }
        } catch (Throwable e) {
        }

        // Slot 0 is filled later with set(0, ...), which needs the element to exist.
        descriptions.add("");
        imageUrls.add("");

        // any failure other than a missing field ends the offer loop
        try
        {
            // Looping to distributors.size() relies on the seeding loop having given items and
            // distributors the same length.
            for(int i = 0; i< distributors.size(); i++)
            {
                try
                {
                    // Each field has its own try, so a missing seller name leaves "-" for that
                    // field while the later fields are still read.
                    distributors.set(i, mc.getJsonDataFromObject(items.get(i).toString(), new ArrayList<>(Arrays.asList("seller", "name"))));

                }
                catch(NullPointerException e)
                {

                }
                try
                {
                    availibility.set(i, mc.getJsonDataFromObject(items.get(i).toString(), new ArrayList<>(Arrays.asList("in_stock_quantity"))));
                }
                catch(NullPointerException e){}
                try
                {
                    product_url.set(i, mc.getJsonDataFromObject(items.get(i).toString(), new ArrayList<>(Arrays.asList("product_url"))));
                }
                catch(NullPointerException e){}
                // every currency is tried in turn; the last one found is kept
                try
                {
                    JSONArray temp=mc.getJsonArray(items.get(i).toString(),new ArrayList<>(Arrays.asList("prices","USD")));
                    // The price is element 1 of the first entry in that currency's list, with the
                    // code appended; if that element is 0.42, the cell reads "0.42 USD".
                    prices.set(i,((List) temp.get(0)).get(1).toString()+" USD");
                    priceValues.set(i,Double.parseDouble(((List) temp.get(0)).get(1).toString()));
                }
                catch(NullPointerException e)
                {
                }
                finally
                {
                    try
                    {
                        JSONArray temp=mc.getJsonArray(items.get(i).toString(),new ArrayList<>(Arrays.asList("prices","SGD")));
                        prices.set(i,((List) temp.get(0)).get(1).toString()+" SGD");
                        priceValues.set(i,Double.parseDouble(((List) temp.get(0)).get(1).toString()));
                    }
                    catch (NullPointerException f)
                    {
                    }
                    finally
                    {
                        try
                        {
                            JSONArray temp=mc.getJsonArray(items.get(i).toString(),new ArrayList<>(Arrays.asList("prices","GBP")));
                            prices.set(i,((List) temp.get(0)).get(1).toString()+" GBP");
                            priceValues.set(i,Double.parseDouble(((List) temp.get(0)).get(1).toString()));
                        }
                        catch (NullPointerException g)
                        {
                        }

                    }

                }
            }
        }
        catch (Throwable e)
        {
        }

        try
        {
            // items is reused here; the offers are no longer needed. Only the first image set's
            // small image URL is kept.
            items=mc.getJsonArray(results.get(0).toString(),new ArrayList<>(Arrays.asList("imagesets")));
            imageUrls.set(0,mc.getJsonDataFromObject(items.get(0).toString(),new ArrayList<>(Arrays.asList("small_image","url"))));
        } catch (Throwable e)
        {

        }
        try
        {
            JSONParser parser=new JSONParser();
            // specs is an object keyed by spec; each value is an object giving metadata.name and
            // display_value, so names and displayValues stay index-aligned. json-simple's
            // JSONObject is a HashMap, so specs come out in hash order, not response order.
            String specsJson=mc.getJsonDataFromObject(results.get(0).toString(),new ArrayList<>(Arrays.asList("specs")));
            JSONObject obj=(JSONObject) parser.parse(specsJson);
            Set<String> set=obj.keySet();
            Iterator<String> iterator=set.iterator();
            while(iterator.hasNext())
            {
                JSONObject obj1=(JSONObject) obj.get(iterator.next());
                names.add(mc.getJsonDataFromObject(obj1.toString(),new ArrayList<>(Arrays.asList("metadata","name"))));
                displayValues.add(mc.getJsonDataFromObject(obj1.toString(),new ArrayList<>(Arrays.asList("display_value"))));

            }
            System.out.println("successfull");
        }
        catch(ParseException e)
        {
            e.printStackTrace();
        }
        catch(NullPointerException | IndexOutOfBoundsException e)
        {
        }
        try
        {
            // Only the first description's value is kept, in slot 0.
            items=mc.getJsonArray(results.get(0).toString(),new ArrayList<>(Arrays.asList("descriptions")));
            descriptions.set(0,mc.getJsonDataFromObject(items.get(0).toString(),new ArrayList<>(Arrays.asList("value"))));
        }
        catch (NullPointerException | IndexOutOfBoundsException e)
        {
        }

        // Prints one line per offer to standard output, fields separated by five spaces.
        for(int i=0;i<distributors.size();i++)
        {
            System.out.print(distributors.get(i)+"     ");
            System.out.print(availibility.get(i)+"     ");
            System.out.print(prices.get(i)+"     ");
            System.out.print("\n");

        }
        for(int i=0;i<displayValues.size();i++)
        {
            System.out.print(names.get(i)+"     ");
            System.out.print(displayValues.get(i)+"     ");
            System.out.print("\n");
        }
    }
}
