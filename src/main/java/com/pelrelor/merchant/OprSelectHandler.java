package com.pelrelor.merchant;

import android.content.res.Resources;
import android.view.View;

import com.pelrelor.merchant.adapter.OprGridViewAdapter;
import com.squareup.picasso.Picasso;

/**
 * Records the operator picked in the grid on the Postpaid screen and loads its logo.
 */
public final class OprSelectHandler implements OprGridViewAdapter.OnOprSelectListener {
    public final Postpaid activity;

    public OprSelectHandler(Postpaid activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelect(String opCode, String serviceId, String opName, String category) {
        activity.serId = serviceId;
        BaseActivity.mainTitle = opName;
        activity.serviceName = category;
        activity.opcode = opCode;
        activity.operatorImageCard.setVisibility(View.VISIBLE);
        // Logos are looked up by name, "po" plus the operator code, in drawables.
        String imgName = "po" + activity.opcode;
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier(imgName, "drawable", activity.getPackageName());
        // getIdentifier returns 0 when no drawable matches, so the previous image stays.
        if (resourceId != 0) {
            Picasso.get().load(resourceId)
                    .placeholder(com.example.commonutils.DrawableIds.imagenotavailable)
                    .fit()
                    .error(com.example.commonutils.DrawableIds.imagenotavailable)
                    .into(activity.operatorImage);
        }
        activity.operatorNameText.setText(activity.serviceName);
    }
}
