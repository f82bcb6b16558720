/*
 * Copies an operator picked in the grid into the DTH screen's fields and refreshes its operator
 * card: the image comes from a drawable named after the operator code, and the label shows the
 * category rather than the operator name. BaseActivity.mainTitle is static, so the operator name
 * set here is shared by every screen.
 */
package com.pelrelor.merchant;

import android.content.res.Resources;
import android.view.View;

import com.pelrelor.merchant.adapter.OprGridViewAdapter;
import com.squareup.picasso.Picasso;

public final class DthOperatorSelectListener
        implements OprGridViewAdapter.OnOprSelectListener
{
    public final DTH activity;

    public DthOperatorSelectListener(final DTH activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSelect(final String opCode, final String serviceId, final String opName, final String category)
    {
        activity.selectedServiceId = serviceId;
        BaseActivity.mainTitle = opName ;
        activity.serviceName = category;
        activity.operatorCode = opCode;
        activity.operatorImageCard.setVisibility(View.VISIBLE);
        // For an opCode of "12" this asks for the drawable "d12". getIdentifier returns 0 when no
        // such drawable exists, and then no image is loaded.
        String imgName = "d" + activity.operatorCode;
        Resources resources = activity.getResources();
        final int resourceId = resources.getIdentifier(imgName, "drawable",
                activity.getPackageName());
        if (resourceId != 0) {
            Picasso.get().load(resourceId)
                    .placeholder(com.example.commonutils.R.drawable.imagenotavailable)
                    .fit()
                    .error(com.example.commonutils.R.drawable.imagenotavailable)
                    .into(activity.operatorImage);
        }
        activity.operatorName.setText(activity.serviceName);
    }
}
