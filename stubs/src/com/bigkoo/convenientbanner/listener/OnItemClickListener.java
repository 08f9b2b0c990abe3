// Stand-in for com.bigkoo.convenientbanner.listener.OnItemClickListener (ConvenientBanner library, not served):
// told the position of the banner page that was tapped.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
