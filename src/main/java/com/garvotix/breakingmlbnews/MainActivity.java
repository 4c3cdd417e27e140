/*
 * Shows a numbered list of up to 50 news headlines scraped with jsoup, plus a banner ad. onCreate
 * closes the activity when no network is active; otherwise it loads the ad and starts GetData.
 * GetData shows a blocking progress dialog, reads a CSS selector from one page, applies it to the
 * news page and fills listData with one linked headline per match. onPostExecute binds listData to
 * the ListView; a tap puts the headline's title and URL into GlobalVariable's static fields and
 * opens DetailActivity.
 */
package com.garvotix.breakingmlbnews;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MainActivity extends AppCompatActivity {
    // list news
    ArrayList<NewsObject> listData;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //cho phep ket noi mang tren main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        //kiem tra ket noi mang
        if (!isNetworkConnected()) {
            Toast.makeText(getApplicationContext(), "Check your internet connection", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Look up the AdView as a resource and load a request.
        adView = findViewById(R.id.adView);
        //Display Ads
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        //dua du lieu vao list
        listData = new ArrayList<NewsObject>();

        new GetData().execute();
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // This only checks that some network is active, not that the news site can be reached.
        return cm.getActiveNetworkInfo() != null;
    }

    private class GetData extends AsyncTask<Void, Void, Void> {
        ProgressDialog pDlg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDlg = new ProgressDialog(MainActivity.this);
            pDlg.setMessage("Loading...");
            // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
            pDlg.setCancelable(false);
            pDlg.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                int max = 50;
                int dem = 0;
                // This replaces the list made in onCreate, and onPostExecute reads this field.
                listData = new ArrayList<NewsObject>();
                //dung jsoup   lay selector
                Document selectorDoc = Jsoup.connect(getString(R.string.selector_url)).get();
                Document doc = Jsoup.connect(getString(R.string.new_url)).get();
                // The whole text of the selector page is used as the CSS query for the news page.
                Elements matches = doc.select(selectorDoc.text());
                for (Element match : matches) {
                    Elements elements = match.getAllElements();
                    NewsObject newobj = new NewsObject();

                    // Takes the first anchor with non-blank text in the match; getAllElements
                    // includes the match itself. A match with no such anchor adds nothing and does
                    // not advance the count.
                    for (Element itemnew : elements) {
                        try {
                            if (!"a".equals(itemnew.tagName())) continue;
                            String linkText = itemnew.text();
                            if (linkText.trim().isEmpty()) continue;
                            dem ++;
                            newobj.setTitle(Integer.toString(dem)+ ". " + itemnew.text());
                            // Rewrites every /A/ in the href to /A/2/.
                            newobj.setLink(itemnew.attr("href").replace("/A/", "/A/2/"));
                            listData.add(newobj);
                            break;
                        } catch (Exception e) {
                            continue;
                        }
                    }
                    // dem rises at most once per match, so the scan stops right after the headline
                    // numbered "50. " is added.
                    if (dem == max) break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pDlg.dismiss();
            ListView lv1 = findViewById(R.id.listView);
            lv1.setAdapter(new ListNewsAdapter(getApplicationContext(),  listData));
            lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    NewsObject newobj = (NewsObject) lv1.getItemAtPosition(position);
                    GlobalVariable.title = newobj.getTitle();
                    // Prepends an https: scheme, which gives a full URL when the href is
                    // protocol-relative, such as //host/path.
                    GlobalVariable.url = "https:" + newobj.getLink();
                    Intent intent = new Intent(getApplicationContext(), DetailActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });

        }
    }
}
