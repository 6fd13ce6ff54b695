/*
 * Fragment that shows an app-info layout and turns one TextView in it into a link that opens an
 * external website. The layout is inflated in onCreateView, and the click listener is attached
 * afterwards in onActivityCreated, when getView() returns that inflated view.
 */
package com.jalritor.cruxpartseekerFree.Views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalritor.cruxpartseekerFree.R;

public class AppInfoTab4 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_info_tab4, container, false);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is null if no view was created, and then the link stays without a listener.
        if (getView() != null) {
            TextView textView=getView().findViewById(R.id.octopart);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_VIEW with an https URI lets the system choose an app that can show
                    // web pages.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://octopart.com"));
                    startActivity(browserIntent);
                }
            });
        }
    }
}
