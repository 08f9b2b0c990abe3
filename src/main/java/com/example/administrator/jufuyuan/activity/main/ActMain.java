/*
 * Hosts two fragments in one container and switches between them with two tab views. Both
 * fragments are added once in bindValues, with the second one hidden. Each tab click shows one
 * fragment, hides the other and recolours the two tab labels so the visible one is red.
 */
package com.example.administrator.jufuyuan.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.activity.index.FragIndex;
import com.lf.tempcore.tempActivity.TempActivity;

/**
 * The launcher: the home page (FragIndex) and the member's page (FragMine), switched by the two tabs below.
 */
public class ActMain extends TempActivity {

    /**
     * Both fragments are set in bindValues; the tab handler passes them straight to show and hide,
     * so it relies on both being non-null.
     */
    private FragIndex mFragIndex;
    private FragMine mFragMine;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_main);
    }

    @Override
    protected void findViews() {
        findViewById(R.id.act_main_tab_index).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnViewClicked(v);
            }
        });
        findViewById(R.id.act_main_tab_mine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnViewClicked(v);
            }
        });
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void bindValues() {
        mFragIndex = new FragIndex();
        mFragMine = new FragMine();
        // Both fragments are added up front and toggled with show and hide, so each keeps its
        // views and state across tab switches instead of being recreated.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.act_main_container, mFragIndex)
                .add(R.id.act_main_container, mFragMine)
                .hide(mFragMine)
                .commit();
    }

    @Override
    protected void OnViewClicked(View v) {
        // Any view other than the index tab counts as the mine tab. For example, the mine tab's id
        // gives index false, which shows FragMine, hides FragIndex and paints the mine label red.
        boolean index = v.getId() == R.id.act_main_tab_index;
        getSupportFragmentManager().beginTransaction()
                .show(index ? mFragIndex : mFragMine)
                .hide(index ? mFragMine : mFragIndex)
                .commit();
        ((TextView) findViewById(R.id.act_main_tab_index)).setTextColor(getResources().getColor(index ? R.color.color_red : R.color.black));
        ((TextView) findViewById(R.id.act_main_tab_mine)).setTextColor(getResources().getColor(index ? R.color.black : R.color.color_red));
    }
}
