package com.example.administrator.jufuyuan.activity.mycenter.comMoreSettings.comHelpCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lf.tempcore.tempActivity.TempActivity;

public class ActHelpCenter extends TempActivity {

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
