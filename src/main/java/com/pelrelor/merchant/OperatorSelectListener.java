/*
 * Applies an operator picked from the operator grid to the Prepaid screen. It stores the service
 * id, opcode and title, shows the operator card, and, when d.T is set, decides whether the type
 * radio group is shown. It then loads the operator logo from the first source that is available: a
 * bundled drawable looked up by the name in statusCode, then a cached .jpg in tempFile. Failing
 * both, it shows a placeholder and calls downloadServiceLogo.
 */
package com.pelrelor.merchant;

import android.view.View;

import com.example.commonutils.DrawableIds;
import com.pelrelor.merchant.adapter.OprGridViewAdapter;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Arrays;

public final class OperatorSelectListener implements OprGridViewAdapter.OnOprSelectListener {
    public final Prepaid screen;

    public OperatorSelectListener(Prepaid prepaid) {
        this.screen = prepaid;
    }

    @Override
    public final void onSelect(String opcode, String serviceId, String title, String operatorLabel) {
        Prepaid prepaid = this.screen;
        prepaid.serviceIdExtra = serviceId;
        BaseActivity.mainTitle = title;
        prepaid.opcode = opcode;
        prepaid.operatorName.setText(operatorLabel);
        prepaid.operatorImageCard.setVisibility(View.VISIBLE);
        if (okhttp3.internal.platform.d.T) {
            // An opcode listed in Prepaid.serviceIds sets loaded and hides the type choice.
            // PrepaidClickHandler later treats a loaded operator as a top-up.
            if (Arrays.asList(Prepaid.serviceIds).contains(prepaid.opcode)) {
                prepaid.loaded = true;
                prepaid.typeRadioGroup.setVisibility(View.GONE);
            } else {
                prepaid.loaded = false;
                prepaid.typeRadioGroup.setVisibility(View.VISIBLE);
            }
        }

        prepaid.imageFile = prepaid.getStorageDirectory();
        StringBuilder sb = new StringBuilder();
        androidx.browser.trusted.a.x(prepaid.imageFile, sb, "/");
        prepaid.tempFile = new File(androidx.browser.trusted.a.p(sb.append(kotlin.jvm.a.a_4).append("/"), prepaid.serviceIdExtra, ".jpg"));
        prepaid.statusCode = androidx.browser.trusted.a.l("pr", opcode);
        // getIdentifier returns 0 when no drawable of that name exists, and that 0 is what sends
        // control to the file or download branches.
        prepaid.position = prepaid.getResources().getIdentifier(prepaid.statusCode, "drawable", prepaid.getPackageName());
        if (prepaid.position != 0) {
            Picasso.get().load(prepaid.position).placeholder(DrawableIds.imagenotavailable).fit().error(DrawableIds.imagenotavailable).into(prepaid.operatorImage);
        } else if (prepaid.tempFile.exists()) {
            Picasso.get().load(prepaid.tempFile).fit().placeholder(DrawableIds.imagenotavailable).error(DrawableIds.imagenotavailable).into(prepaid.operatorImage);
        } else {
            try {
                Picasso.get().load(DrawableIds.imagenotavailable).fit().placeholder(DrawableIds.imagenotavailable).error(DrawableIds.imagenotavailable).into(prepaid.operatorImage);
                // Exceptions from starting the download are only printed, and the placeholder
                // image stays in place.
                prepaid.downloadServiceLogo(prepaid.serviceIdExtra, prepaid.statusCode, "959");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
