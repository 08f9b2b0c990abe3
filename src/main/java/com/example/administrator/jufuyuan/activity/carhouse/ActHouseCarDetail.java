package com.example.administrator.jufuyuan.activity.carhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lf.tempcore.tempActivity.TempActivity;

public class ActHouseCarDetail extends TempActivity {
    public static void startActivityIntent(Context context, String id) {
        context.startActivity(new Intent(context, ActHouseCarDetail.class).putExtra("id", id));
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
    }

    @Override
    protected void findViews() {
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void bindValues() {
    }

    @Override
    protected void OnViewClicked(View v) {
    }
}
