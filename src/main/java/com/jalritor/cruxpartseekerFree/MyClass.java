/*
 * Holds a static category table and stateless helpers for an electronic parts lookup: browsing
 * categories, fetching JSON over HTTPS, and pulling fields out of the replies. Every JSON read
 * goes through getJsonDataFromObject or getJsonArray. Each takes JSON text and a key path and
 * returns text or an array, so callers turn each intermediate value back into text with toString
 * and pass it to the next call. getAllDataFromMPNQuery chains these: GetDataFromNet fetches the
 * match reply, then nested paths reach results, items and offers. The remaining helpers show
 * toasts, write debug logs and load drawables from URLs.
 */
package com.jalritor.cruxpartseekerFree;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.Toast;

import com.jalritor.cruxpartseekerFree.utils.StaticValues;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * categoryTree lists the category names in tree order. A name that appears twice brackets its
 * children, and a name that appears once is a leaf. "Browse By Catagory" wraps the whole table,
 * so its sub items are the top categories. The helpers below keep no instance state.
 */
public class MyClass {
    /* Each category name opens and closes its own block of sub items */
    static String[] categoryTree = { "Browse By Catagory","Integrated Circuits (ICs)","Clock and Timing","Clock Buffers, Drivers ","Clock Generators, PLLs, Frequency Synthesizers ","Real Time Clocks ","Timers and Oscillators ","Clock and Timing","Data Converter ICs","Analog to Digital Converters (ADCs) ","Digital Potentiometers ","Digital to Analog Converters (DACs) ","Touch Screen Controllers ","Data Converter ICs","Embedded Processors and Controllers","CPLDs - Complex Programming Logic Devices ","DSPs - Digital Signal Processors ","FPGAs - Field Programmable Gate Arrays ","Microcontrollers ","Microprocessors ","Single Board Computers (SBCs) ","Embedded Processors and Controllers","Interface ICs","CODECs ","Ethernet Interface ICs ","RS-232 / RS-422 / RS-485 Interface ICs ","UART Interface ICs ","USB Interface ICs ","Interface ICs","Linear ICs","Amplifiers - Audio ","Amplifiers - Op Amps, Buffer, Instrumentation ","Comparators ","Linear ICs","Logic ICs","Buffers, Drivers and Transceivers ","Counters ","Decoders, Multiplexers ","Latches and Flip Flops ","Logic Gates ","Shift Registers ","Voltage Level Shifters ","Logic ICs","Memory","EEPROM ","FIFO ","Flash ","RAM ","Memory","Power Management ICs","Battery Management ","Gate Drivers ","Hot Swap Controllers ","LED Drivers ","Motor Drivers ","Voltage References ","Voltage Regulators - Linear ","Voltage Regulators - Switching ","Voltage Supervisors ","Power Management ICs","RF Semiconductors and Devices","RF Amplifiers ","RF Antennas ","RF Mixers ","RF Receivers, Transceivers ","RF Semiconductors and Devices","Integrated Circuits (ICs)","Discrete Semiconductors","Diodes","Rectifier Diodes ","Schottky Diodes ","Zener Diodes ","Diodes","Thyristors","DIACs, SIDACs ","SCRs ","TRIACs ","Thyristors","Transistors","BJTs ","IGBTs ","JFETs ","MOSFETs ","Transistors","Discrete Semiconductors","Passive Components","Capacitors","Aluminum Electrolytic Capacitors ","Capacitor Arrays ","Capacitor Kits ","Ceramic Capacitors ","Film Capacitors ","Mica Capacitors ","Polymer Capacitors ","Tantalum Capacitors ","Trimmer / Variable Capacitors ","Capacitors","Crystals / Oscillators","Crystals ","Oscillators ","Resonators ","Crystals / Oscillators","EMI / RFI Components","Common Mode Chokes ","Ferrite Beads and Chips ","EMI / RFI Components","Inductors","Fixed Inductors ","Inductor Kits ","Variable Inductors ","Inductors","Resistors","Chip SMD Resistors ","Resistor Arrays ","Resistor Kits ","Thermistors ","Through-Hole Resistors ","Variable Resistors and Potentiometers ","Wirewound Resistors ","Resistors","Transformers","Passive Components","Electromechanical","Audio Products","Buzzers ","Microphones ","Speakers ","Audio Products","Motors and Drives","AC, DC and Servo Motors ","Motor Drives ","Stepper Motors ","Motors and Drives","Relays","Power Relays ","Signal Relays ","Solid State Relays ","Time Delay Relays ","Relays","Switches","DIP Switches ","Encoders ","Keylock Switches ","Pushbutton Switches ","Rocker Switches ","Rotary Switches ","Slide Switches ","Snap Action / Limit Switches ","Switch Accessories ","Tactile Switches ","Toggle Switches ","Switches","Thermal Management","Fans and Blowers ","Heat Sinks ","Thermal Management","Electromechanical","Connectors","Audio / Video Connectors","Automotive Connectors","Backplane Connectors","DIN 41612 Connectors ","Hard Metric Connectors ","Backplane Connectors","Board to Board Connectors","Card Edge Connectors","Circular Connectors","D-Sub Connectors","FFC / FPC","Fiber Optic Connectors","Headers and Wire Housings","IC and Component Sockets","Memory Connectors","Modular / Ethernet Connectors","Photovoltaic / Solar Connectors","Power Connectors","RF / Coaxial Connectors","Terminal Blocks","Terminals","USB Connectors","Connectors","Test Equipment","Benchtop Power Supplies","Function Generators","Multimeters","Oscilloscopes","Spectrum Analyzers","Test Probes, Leads and Clips","Thermometers","Test Equipment","Sensors","Current Sensors","Flow Sensors","Magnetic Sensors","Motion Sensors","Accelerometers ","Gyroscopes ","Inertial Measurement Units (IMUs) ","Motion Sensors","Optical Sensors","Photodiodes ","Photoelectric Sensors ","Phototransistor ","Optical Sensors","Pressure Sensors","Proximity Sensors","Temperature and Humidity Sensors","Sensors","Optoelectronics","Displays","LCD, OLED, Graphic Displays ","LED Displays ","Displays","Fiber Optics","LEDs","Lamps","Laser Products","Optocouplers","Optoelectronics","Circuit Protection","Circuit Breakers","ESD and Circuit Protection ICs","Fuse Holders","Fuses","PTC Resettable Fuses","TVS Diodes","Varistors","Circuit Protection","Power Products","Batteries and Accessories","DC to AC Inverters","Power Supply Modules","Board Mount Modules ","Off-Board Modules ","Wall Adapters ","Power Supply Modules","Surge Protectors","Uninterruptible Power Supply (UPS)","Power Products","Cables and Wire","Audio / Video Cables","Bulk Hook-up Wire","Bulk Multiple Conductor Cables","Coaxial / RF Cable Assemblies","D-Sub Cables","Ethernet Cables","FFC / FPC Cables","Fiber Optic Cables","Flat Ribbon Cables","USB Cables","Wire Protection and Management","Cable Markers ","Cable Ties ","Heat Shrink Tubing ","Non-Heat Shrink Tubing and Sleeves ","Wire Ducting ","Wire Protection and Management","Cables and Wire","Machining","Indexable Inserts","Milling Inserts ","Parting and Grooving Inserts ","Threading Inserts ","Turning Inserts ","Indexable Inserts","Indexable Tools","Machine Cutting Tools","Countersinks and Center Reamers ","Grooving Tools ","Jobber Length Drill Bits ","Routing End Mills ","Screw Machine Length Drill Bits ","Solid Boring Bars ","Taper Length Drill Bits ","Taps ","Thread Mills ","Machine Cutting Tools","Machine Fluids","Machine Tool Accessories","Collets ","Drill Bushings ","Hand Knobs and Wheels ","Machine Tool Accessories","Machinery","Machining","Industrial Control","Hydraulics","Panel Meters","Pneumatics","Programmable Logic Controllers (PLC)","Temperature Controllers","Industrial Control","Tools and Supplies","Anti-Static Control","Chemicals","Enclosures","Flashlights","Hand Tools","Drills ","Hammers ","Heat Guns ","Knives and Blades ","Micrometers ","Pliers and Tweezers ","Screw and Nut Drivers ","Wrenches ","Hand Tools","Hardware, Fasteners","Anchors ","Screws and Fasteners ","Spacers, Standoffs ","Thread Inserts ","Washers ","Hardware, Fasteners","Prototype Boards and Breadboards","Raw Materials","Soldering Supplies and Tools","Storage Bins","Wire Crimpers and Strippers","Tools and Supplies","Browse By Catagory"};
    public static Boolean hasAds = true;
    public static String AUDIENCE_PLACEMENT_ID_BANNER ="YOUR_BANNER_PLACEMENT_ID";
    public static String AUDIENCE_PLACEMENT_ID_INTERSTITIAL = "YOUR_INTERSTITIAL_PLACEMENT_ID" ;

    /**
     * Returns the direct children of a category name in categoryTree. The list is empty when the name
     * appears fewer than twice, as leaf names do. Matching is exact, so the trailing space on leaf
     * names counts.
     */
    public ArrayList<String> getSubItems(String catagoryName){
        ArrayList<String> subItemsList  = new ArrayList<>();

        // Counts matches of catagoryName. The scan stops at the second match, which is the closing
        // entry, so only the first block is read.
        int numOccurence = 0;
        Boolean start  = false;

        for (int i = 0; i < categoryTree.length ; i++) {
            if (categoryTree[i].equals(catagoryName)){
                numOccurence++;
                start = true;
                if (numOccurence ==2){
                    break;
                }
            }
            // Everything after the opening entry is collected, including nested names and their
            // closing entries. The name itself is skipped, so the closing match at the break is
            // never added.
            if (start==true && !categoryTree[i].equals(catagoryName)  ){
                subItemsList.add(categoryTree[i]);
            }
        }
        
        // With fewer than two matches the name is a leaf or unknown. Whatever was collected after
        // a single match is discarded.
        if (numOccurence==2){
            // drop everything nested between the opening and closing entry of a sub category
            for (int i = 0; i < subItemsList.size(); i++) {
                for (int j = i+1; j < subItemsList.size(); j++) {
                    if (subItemsList.get(i).equals(subItemsList.get(j))){
                        // Removal runs from j down to i+1 so the indices still to be removed stay
                        // valid, and the opening entry at i is kept. For Integrated Circuits
                        // (ICs), Clock and Timing sits at index 0 and again at 5, so indices 5 to
                        // 1 are removed and Data Converter ICs moves to index 1.
                        for (int k = j ; k >i ; k--) {
                            subItemsList.remove(k);
                        }
                    }
                }
            }
            return subItemsList;

        }else {
            return new ArrayList<String>() ;
        }
        
    }

    /**
     * Looks up a manufacturer part number and prints seller, stock, price and spec rows to
     * standard output. The reply must hold a non-empty results array whose first entry has a
     * non-empty items array with an offers key. Otherwise the unguarded lookups below throw out of
     * the method.
     */
    public void getAllDataFromMPNQuery(String mpn ){
        // The mpn goes into the query string as given, wrapped in %22 (the URL-encoded double
        // quote) inside a one-element JSON queries array. Specs, descriptions and image sets are
        // requested in the same call.
        String queryData = GetDataFromNet(StaticValues.OCTOPART_BASE_URL + "api/v3/parts/match?apikey="+ StaticValues.OCTOPART_API_KEY+"&queries=[{%22mpn%22:%22"+ mpn +"%22}]&pretty_print=true&include[]=specs&include[]=descriptions&include=imagesets");

        // The path is results[0], then items[0], then offers. Each step turns the previous element
        // back into text with toString before the next lookup parses it.
        JSONArray jsonArray_queryData = getJsonArray(queryData,new ArrayList<String>(Arrays.asList("results")));
        JSONArray jsonArray_results = getJsonArray(jsonArray_queryData.get(0).toString(),new ArrayList<String>(Arrays.asList("items")));

        JSONArray jsonArray_offers = getJsonArray(jsonArray_results.get(0).toString(),new ArrayList<String>(Arrays.asList("offers")));

        List<String> sellerNames = new ArrayList<>();
        List<String> stockQuantities = new ArrayList<>();
        List<String> prices = new ArrayList<>();
        List<String> productUrls = new ArrayList<>();
        List<String> imageUrls = new ArrayList<>();
        List<String> specsNames = new ArrayList<>();
        List<String> specsValues = new ArrayList<>();
        List<String> descriptions = new ArrayList<>();

        // Holds the numeric price for each offer, index for index with prices. The 0.00 default
        // stays when no currency is found.
        List<Double> priceValues = new ArrayList<>();

        /*fill with default values, one per offer*/
        for (int i = 0; i < jsonArray_offers.size(); i++) {
            sellerNames.add("-");
            stockQuantities.add("-");
            productUrls.add("-");
            prices.add("-");
            priceValues.add(0.00);
        }

        // One-slot lists so that set(0, ...) below works. They stay empty strings when the part
        // has no image or description.
        descriptions.add("");
        imageUrls.add("");

        /*get sellerNames, storkQuantities, prices, productUrls and priceValues*/
        for (int i = 0; i < jsonArray_offers.size(); i++) {

            //get seller names
            try{
                sellerNames.set(i,getJsonDataFromObject(jsonArray_offers.get(i).toString(),new ArrayList<String>(Arrays.asList("seller","name"))));
            }catch (NullPointerException n){}

            //get stock quantities
            try{
                stockQuantities.set(i,getJsonDataFromObject(jsonArray_offers.get(i).toString(),new ArrayList<String>(Arrays.asList("in_stock_quantity"))));
            }catch (NullPointerException n){}

            //get product urls
            try{
                productUrls.set(i,getJsonDataFromObject(jsonArray_offers.get(i).toString(),new ArrayList<String>(Arrays.asList("product_url"))));
            }catch (NullPointerException n){}

            /*get prices: every currency is tried in turn, a later one overwrites an earlier one*/
            try{
                JSONArray jsonArray_prices_objects =  getJsonArray(jsonArray_offers.get(i).toString(),new ArrayList<String>(Arrays.asList("prices","USD")));
                // Takes element 1 of the first entry in the currency's price list. It is stored
                // twice: as display text with the currency code appended, and parsed as a double.
                prices.set(i,((List) jsonArray_prices_objects.get(0)).get(1).toString()+" USD");
                priceValues.set(i,Double.parseDouble(((List) jsonArray_prices_objects.get(0)).get(1).toString()));
            }
            catch (NullPointerException n){
            }finally {
                // The finally blocks make SGD and then GBP run whether or not USD succeeded. For
                // an offer priced in both USD and GBP, the GBP value is the one kept.
                try{
                    JSONArray jsonArray_prices_objects =  getJsonArray(jsonArray_offers.get(i).toString(),new ArrayList<String>(Arrays.asList("prices","SGD")));
                    prices.set(i,((List) jsonArray_prices_objects.get(0)).get(1).toString()+" SGD");
                    priceValues.set(i,Double.parseDouble(((List) jsonArray_prices_objects.get(0)).get(1).toString()));
                }catch(NullPointerException n1){
                }finally {
                    try{
                        JSONArray jsonArray_prices_objects =  getJsonArray(jsonArray_offers.get(i).toString(),new ArrayList<String>(Arrays.asList("prices","GBP")));
                        prices.set(i,((List) jsonArray_prices_objects.get(0)).get(1).toString()+" GBP");
                        priceValues.set(i,Double.parseDouble(((List) jsonArray_prices_objects.get(0)).get(1).toString()));
                    }catch (NullPointerException n2){}
                }
            }
        }

        /*get images*/
        try{
            // Only the small image URL of the first image set is kept.
            JSONArray jsonArray_images = getJsonArray(jsonArray_results.get(0).toString(),new ArrayList<String>(Arrays.asList("imagesets")));
            imageUrls.set(0,getJsonDataFromObject(jsonArray_images.get(0).toString(),new ArrayList<String>(Arrays.asList("small_image","url"))));
        }catch (NullPointerException n){}

        /*get specs*/
        try{
            // specs comes back as JSON text and is parsed again into an object whose values are
            // one object per spec.
            JSONObject object_specs = (JSONObject)new JSONParser().parse(getJsonDataFromObject(jsonArray_results.get(0).toString(),new ArrayList<String>(Arrays.asList("specs")))) ;
            // A json-simple JSONObject is a HashMap, so specs are visited in hash order, not reply
            // order.
            for (Object key :object_specs.keySet()){
                JSONObject object_specs_single_spec = (JSONObject) object_specs.get(key);
                // Names and values are added together so their indices line up for the print loop.
                specsNames.add( getJsonDataFromObject(object_specs_single_spec.toString(),new ArrayList<String>(Arrays.asList("metadata","name"))));
                specsValues.add( getJsonDataFromObject(object_specs_single_spec.toString(),new ArrayList<String>(Arrays.asList("display_value"))));
            }

            System.out.println("successfull");


        } catch (ParseException e) {
            e.printStackTrace();
        }catch (NullPointerException n){}

        /*get description*/
        try{
            JSONArray jsonArray_descriptions = getJsonArray(jsonArray_results.get(0).toString(),new ArrayList<String>(Arrays.asList("descriptions")));
            descriptions.set(0, getJsonDataFromObject(jsonArray_descriptions.get(0).toString(),new ArrayList<String>(Arrays.asList("value"))));
        }catch (NullPointerException n){}

        /*print results*/
        for (int i = 0; i < sellerNames.size(); i++) {
            System.out.print(sellerNames.get(i)+"     ");
            System.out.print(stockQuantities.get(i)+"     ");
            System.out.print(prices.get(i)+"     ");
            System.out.print("\n");
        }

        for (int i = 0; i < specsValues.size(); i++) {
            System.out.print(specsNames.get(i)+"     ");
            System.out.print(specsValues.get(i)+"     ");
            System.out.print("\n");
        }




    }

    /**
     * Reads item.imagesets[0].small_image.url. Catching Throwable turns any failure, including an
     * empty imagesets array, into an empty string.
     */
    public String getImageUrlFromASingleJsonObject(JSONObject json){
        String imageUrl = "" ;

        try{
            JSONArray jsonArray_item =  getJsonArray(json.toString(),new ArrayList<String>(Arrays.asList("item","imagesets")));
            imageUrl = getJsonDataFromObject(jsonArray_item.get(0).toString(),new ArrayList<String>(Arrays.asList("small_image","url")));
        } catch (Throwable e) {
            imageUrl = "";
        }
        return imageUrl;
    }

    /**
     * Reads item.datasheets[0].url. Only a NullPointerException from a missing key becomes an
     * empty string; an empty datasheets array raises IndexOutOfBoundsException to the caller.
     */
    public String getDatasheetFromASingleJsonObject(JSONObject json) {
        String datasheet = "";
        try{
            JSONArray jsonArray_item = getJsonArray(json.toString(),new ArrayList<String>(Arrays.asList("item","datasheets")));
            datasheet = getJsonDataFromObject(jsonArray_item.get(0).toString(),new ArrayList<String>(Arrays.asList("url")));
        }catch (NullPointerException n){
            datasheet = "";
        }
        return datasheet;
    }

    /**
     * Reads item.mpn, giving an empty string when the key is absent.
     */
    public String getMPNFromASingleJsonObject(JSONObject json){
        String mpn = "";
        try{
            mpn = getJsonDataFromObject(json.toString(),new ArrayList<String>(Arrays.asList("item","mpn")));
        }catch (NullPointerException e){
            mpn = "";
        }
        return mpn;
    }

    /**
     * Reads item.brand.name. A missing item, brand or name gives an empty string.
     */
    public String getBrandNameFromASingleJsonObject(JSONObject json){

        String brandName = "";

        try{
            brandName = getJsonDataFromObject(json.toString(),new ArrayList<String>(Arrays.asList("item","brand","name")));

        }catch (NullPointerException n){
            brandName = "";
        }
        return brandName;
    }

    /**
     * Reads the top-level snippet key of a result, not a key under item.
     */
    public String getSnippetsFromASingleJsonObject(JSONObject jsonobject){
        String snippets = "";
        try{
            snippets = getJsonDataFromObject(jsonobject.toString(),new ArrayList<String>(Arrays.asList("snippet")));
        }catch (NullPointerException n){
            snippets = "";
        }
        return snippets;
    }

   /**
    * Takes the full reply text of a category query and reads results[0].item.num_parts. Returns an
    * empty string on any failure.
    */
   public String getNumPartsFromCatagoryQuery(String queryString){
       String numParts = "";
       try {
           JSONArray jsonArray_results = getJsonArray(queryString,new ArrayList<String>(Arrays.asList("results")));
           String jsonObject_item = getJsonDataFromObject(jsonArray_results.get(0).toString(),new ArrayList<String>(Arrays.asList("item")));
           numParts = getJsonDataFromObject(jsonObject_item,new ArrayList<String>(Arrays.asList("num_parts")));
       } catch (Throwable e) {
           numParts = "";
       }
       return numParts;
   }

    /**
     * Follows the same path as getNumPartsFromCatagoryQuery down to item, then
     * imagesets[0].small_image.url. It walks one hop per call, passing each intermediate object
     * along as text.
     */
    public String getImageUrlFromCatagoryQuery(String queryString){
        String url =  "" ;
        try {
            JSONArray jsonArray_results = getJsonArray(queryString,new ArrayList<String>(Arrays.asList("results")));
            String jsonObject_item = getJsonDataFromObject(jsonArray_results.get(0).toString(),new ArrayList<String>(Arrays.asList("item")));
            JSONArray jsonArray_images = getJsonArray(jsonObject_item,new ArrayList<String>(Arrays.asList("imagesets")));
            String jsonObject_smallImage = getJsonDataFromObject(jsonArray_images.get(0).toString(),new ArrayList<String>(Arrays.asList("small_image")));
            url = getJsonDataFromObject(jsonObject_smallImage,new ArrayList<String>(Arrays.asList("url")));
        } catch (Throwable e) {
            url = "";
        }
        return url;
    }


    /**
     * Shows a short toast. Toast needs a thread with a Looper, normally the main thread.
     */
    public void makeToast(Context context, String toastMessage){
        Toast.makeText(context,toastMessage,Toast.LENGTH_SHORT).show();

    }

    public void log(String message){
        Log.d("TAG---------------",message);
    }

    /**
     * Opens the URL, decodes its stream into a Drawable, and returns null on any exception.
     * Android rejects network access on the main thread with a runtime exception, which this catch
     * also turns into null, so call it from a worker thread.
     */
    public Drawable LoadImageFromWebOperations(String url) {

        Drawable d ;
        try {
            // The result of getContent is cast straight to InputStream. A URL whose content
            // handler returns another type lands in the catch.
            InputStream is = (InputStream) new URL(url).getContent();
             d = Drawable.createFromStream(is, "srcname");
             is.close();
        } catch (Exception e) {
            d = null;
        }
        return d;
    }

    /*Follow the key path through nested objects and return the last value as text*/
    public String getJsonDataFromObject(String jsonText, ArrayList<String> keys){
        // Parses jsonText at the first key. For every key but the last, it re-parses that value's
        // toString as the next object, then returns the last key's value as text. For
        // {"seller":{"name":"X"}} with keys seller and name: key 0 swaps in the seller object, and
        // key 1 returns X.
        JSONParser parser  = new JSONParser();
        JSONObject jsonObject = null  ;
        String returnData = null;

        for (int i = 0; i <keys.size(); i++) {
            try {

                if (i==0){
                    jsonObject = (JSONObject) parser.parse(jsonText);
                }

                // A numeric value comes back as its text, and an object or array as its JSON text,
                // which callers parse again.
                if (i!=(keys.size()-1))
                {
                   // A missing key makes get return null, and toString then throws a
                   // NullPointerException. It leaves this method because only ParseException is
                   // caught, and callers catch it to detect absent fields.
                   jsonObject = (JSONObject) parser.parse(jsonObject.get(keys.get(i)).toString());
                }else
                {
                    returnData = jsonObject.get(keys.get(i)).toString();
                }

            } catch (ParseException e) {
                // After a failed parse the loop continues. If the first parse failed, jsonObject
                // is still null and the next key throws a NullPointerException.
                e.printStackTrace();
            }

        }

        // With an empty key list the loop never runs, jsonObject stays null, and null is returned.
        if (jsonObject!=null){
            return returnData;
        }else{
            return null;
        }

    }

    /*Get interior array from Json object*/
    public JSONArray getJsonArray(String jsonText,ArrayList<String> keys){
        // Walks the keys exactly like getJsonDataFromObject but parses the last key's value as a
        // JSONArray. An empty key list returns null.
        JSONParser parser  = new JSONParser();
        JSONArray returnArray = null;
        JSONObject jsonObject = null  ;

        for (int i = 0; i <keys.size(); i++) {
            try {
                if (i==0){
                    jsonObject = (JSONObject) parser.parse(jsonText);
                }

                if (i!=(keys.size()-1))
                {
                    jsonObject = (JSONObject) parser.parse(jsonObject.get(keys.get(i)).toString());
                }else
                {
                    // A last value that is an object rather than an array makes this cast throw
                    // ClassCastException.
                    returnArray = (JSONArray) parser.parse(jsonObject.get(keys.get(i)).toString());
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        return returnArray;
    }

    /*get data from given URL net*/
    public String GetDataFromNet(String apiURL) {
        // A newline is appended after each line, so the text ends in a newline whenever anything
        // was read.
        StringBuffer stringBuffer = new StringBuffer();
        HttpsURLConnection connection = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(apiURL);
            // The cast needs an https URL. An http URL yields a different connection class and
            // fails the cast.
            connection = (HttpsURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();

            // For an error status, getInputStream throws IOException. The method then returns an
            // empty string, or whatever was read before a mid-stream failure.
            inputStream = connection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));

            String line = "";
            while ((line = br.readLine()) != null) {
                stringBuffer.append(line + "\n");
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // disconnect runs on every path, releasing the connection even after an IOException.
            if (connection != null) connection.disconnect();
        }
        return stringBuffer.toString();
    }


}
