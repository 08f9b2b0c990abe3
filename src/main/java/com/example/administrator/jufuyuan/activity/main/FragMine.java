/*
 * Lists fixed text entries and turns a tap into an Intent. The ListView's adapter shows ENTRIES in
 * array order, and the clicked position goes to entry, which maps it to a target activity. Because
 * of this, the order of labels here and the cases in the switch must stay aligned.
 */
package com.example.administrator.jufuyuan.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.administrator.jufuyuan.R;
import com.example.administrator.jufuyuan.activity.comCashWithdrawals.ActCashWithdrawals;
import com.example.administrator.jufuyuan.activity.comLogin.ActLogin;
import com.example.administrator.jufuyuan.activity.mycenter.comPromotionCenter.comNewStore.ActNewStore;
import com.example.administrator.jufuyuan.activity.mycenter.myactivity.ActMyActivity;
import com.example.administrator.jufuyuan.activity.mycenter.storeCenter.comIntegraToOther.ActIntegraToOther;
import com.example.administrator.jufuyuan.activity.mycenter.storeCenter.storeBaodan.ActStoreBaodan;
import com.lf.tempcore.tempFragment.TempFragment;

/**
 * The member's page: a plain list of entries that start the screens nothing else starts.
 */
public class FragMine extends TempFragment {

    /**
     * The array index of each label is the position passed to entry. Reordering or inserting
     * labels here without changing the switch sends taps to the wrong screen.
     */
    private static final String[] ENTRIES = {"登录", "福利领取申请", "领取绩效", "我的提款", "申请开店", "商家报单", "报单记录", "我的活动"};

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_mine, container, false);
        ListView list = (ListView) view.findViewById(R.id.frag_mine_list);
        // simple_list_item_1 renders each string as a single text row, so the list shows exactly
        // these eight labels.
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, ENTRIES));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                startActivity(entry(position));
            }
        });
        return view;
    }

    /**
     * Positions 1, 2 and 3 open the same withdrawal screen and differ only in the string extra
     * "type" ("1", "2" and "9"). Position 7, and any position not matched by a case, falls to
     * default and opens ActMyActivity.
     */
    private Intent entry(int position) {
        switch (position) {
            case 0:
                return new Intent(getActivity(), ActLogin.class);
            case 1:
                return new Intent(getActivity(), ActCashWithdrawals.class).putExtra("type", "1");
            case 2:
                return new Intent(getActivity(), ActCashWithdrawals.class).putExtra("type", "2");
            case 3:
                return new Intent(getActivity(), ActCashWithdrawals.class).putExtra("type", "9");
            case 4:
                return new Intent(getActivity(), ActNewStore.class);
            case 5:
                return new Intent(getActivity(), ActStoreBaodan.class);
            case 6:
                return new Intent(getActivity(), ActIntegraToOther.class);
            default:
                return new Intent(getActivity(), ActMyActivity.class);
        }
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void bundleValues() {
    }

    @Override
    protected void OnViewClicked(View v) {
    }
}
