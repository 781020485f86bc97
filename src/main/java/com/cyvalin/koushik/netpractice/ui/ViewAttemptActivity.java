/*
 * Reads the paper JSON, subject, paper name and language from the starting intent and puts the
 * name and subject in the action bar. It hands the JSON to a TestMcqAdapter shown in a ViewPager2.
 * A TabLayoutMediator numbers one tab per page, and the left and next buttons step the pager one
 * page at a time within its bounds.
 */
package com.cyvalin.koushik.netpractice.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvalin.koushik.netpractice.Adapters.TestMcqAdapter;
import com.cyvalin.koushik.netpractice.R;
import com.cyvalin.koushik.netpractice.ViewAttemptBasicView;
import com.cyvalin.koushik.netpractice.ViewAttemptMathView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Pages through a saved attempt, one read-only question per page, in the language it was taken in.
 */
public class ViewAttemptActivity extends AppCompatActivity implements
        ViewAttemptBasicView.OnFragmentInteractionListener, ViewAttemptMathView.OnFragmentInteractionListener {

    ViewPager2 viewPager;
    TabLayout tabLayout;
    Button left, next;
    TestMcqAdapter adapter;
    String JSONData, subName, paperName;
    boolean isHindi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_attempt);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        JSONData = getIntent().getStringExtra("paperJson");
        subName = getIntent().getStringExtra("sub");
        paperName = getIntent().getStringExtra("SubjectName");
        // Only the exact string "Hindi" turns this on; a missing extra or any other value leaves
        // it false.
        isHindi = "Hindi".equals(getIntent().getStringExtra("lang"));
        setTitle(paperName);
        getSupportActionBar().setSubtitle(subName);

        viewPager = findViewById(R.id.testPager);
        tabLayout = findViewById(R.id.tabLayout);
        left = findViewById(R.id.left);
        next = findViewById(R.id.next);

        adapter = new TestMcqAdapter(this, JSONData, isHindi, true);
        viewPager.setAdapter(adapter);
        // Tabs are numbered from 1: the page at position 0 gets the label "1".
        new TabLayoutMediator(tabLayout, viewPager, (tab, pos) -> tab.setText((pos + 1) + "")).attach();

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first page nothing happens, so the pager is never asked for position -1.
                if (viewPager.getCurrentItem() >= 1)
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 10 pages the last index is 9, so on page 9 the tap does nothing.
                if (viewPager.getCurrentItem() < adapter.getItemCount() - 1)
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
