/*
 * Shows the merchant's bank accounts in a list built from the login response saved in the session
 * preferences, not from a network call. onCreate parses the saved JSON and reads BDETAILS under
 * MRRESP, which may be an array of accounts or a single account object. Each entry becomes a
 * BankGeSe, and the list goes to a ReportRowAdapter. Any other BDETAILS value is shown as an error
 * message. A progress indicator is shown before parsing and dismissed on the message path, after
 * the list is bound, and when a JSONException is caught.
 */
package com.pelrelor.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher3;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.ResourceIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.DrawableIds;
import com.nornenix.ReportRowAdapter;
import com.pelrelor.merchant.Beans.BankGeSe;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankDetailsActivity extends BaseActivity
{
  public RecyclerView reportList;
  public TextView emptyView;
  
  @Override
  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(LayoutRes.report_list_dialog);
    // super.onCreate has already installed an ExceptionHandler unless one was set, so this check
    // normally finds one and does nothing.
    if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
      Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
    }
    ((ImageView)findViewById(ResourceIds.back)).setOnClickListener(new ClickDispatcher3(this, 12));
    setTitleHideIcon(getResources().getString(StringResourceIds.bankdetails));
    reportList = ((RecyclerView)findViewById(ViewIds.report_list));
    emptyView = ((TextView)findViewById(ViewIds.txtNodata));
    SessionManage session = new SessionManage(BankDetailsActivity.this);
    BasePage.showProgress(BankDetailsActivity.this);
    // With no saved login the empty default makes new JSONObject throw. That lands in the catch,
    // which only dismisses the progress and leaves the screen as the layout set it.
    String success = session.preferences.getString("PREF_KEY_CURRENT_LOG", "");
      try {
          JSONObject add = new JSONObject(success);
          JSONObject bdObj = add.getJSONObject("MRRESP");
          // Fetched as a plain Object first because BDETAILS may be a JSONArray, a single
          // JSONObject, or some other value, which the last branch treats as a message.
          Object bdObject = bdObj.get("BDETAILS");
          JSONArray bdLst;
          BankGeSe bdBll;
          JSONObject js3;
          ArrayList<BankGeSe> bdList = new ArrayList<>();
          if (bdObject instanceof JSONArray) {
              bdLst = bdObj.getJSONArray("BDETAILS");
              for(int j = 0; j < bdLst.length(); j++) {
                  js3 = bdLst.getJSONObject(j);
                  bdBll = new BankGeSe();
                  bdBll.setBankName(js3.getString("BNAME"));
                  bdBll.setACName(js3.getString("ANAME"));
                  bdBll.setBankcode(js3.getString("ANO"));
                  bdBll.setBranchName(js3.getString("BRNAME"));
                  bdBll.setMasterIFSC(js3.getString("IFSC"));
                  bdBll.setACType(js3.getString("ACTYPE"));
                  bdList.add(bdBll);
              }
          } else if (bdObject instanceof JSONObject) {
              js3 = bdObj.getJSONObject("BDETAILS");
              bdBll = new BankGeSe();
              bdBll.setBankName(js3.getString("BNAME"));
              bdBll.setACName(js3.getString("ANAME"));
              bdBll.setBankcode(js3.getString("ANO"));
              bdBll.setBranchName(js3.getString("BRNAME"));
              bdBll.setMasterIFSC(js3.getString("IFSC"));
              bdBll.setACType(js3.getString("ACTYPE"));
              bdList.add(bdBll);
          } else {
              BasePage.dismissProgress();
              // success is reused to hold the message text. Returning here leaves the list and
              // no-data views as the layout set them.
              success = bdObj.getString("BDETAILS");
              BasePage.showToastDialog(DrawableIds.error, BankDetailsActivity.this, success);
              return;
          }
          // If list is not empty...
          if (bdList.size() > 0) {
              // The list is only bound when it has rows; the no-data text is hidden and the list
              // made visible.
              ReportRowAdapter rptAdapter = new ReportRowAdapter(bdList, 5);
              RecyclerView.LayoutManager rptMr = new LinearLayoutManager(BankDetailsActivity.this);
              LinearLayoutManager rptMrr = new LinearLayoutManager(BankDetailsActivity.this);
              rptMrr = (LinearLayoutManager) rptMr;
              reportList.setLayoutManager(rptMrr);
              reportList.setItemAnimator(new DefaultItemAnimator());
              reportList.setAdapter(rptAdapter);
              emptyView.setVisibility(View.GONE);
              reportList.setVisibility(View.VISIBLE);
          } else {
              // An empty BDETAILS array reaches here, so the no-data text is shown instead of the
              // list.
              reportList.setVisibility(View.GONE);
              emptyView.setVisibility(View.VISIBLE);
          }
          BasePage.dismissProgress();
      }catch(JSONException e){
          // Missing keys in any entry also end here, so one bad entry drops the whole list.
          e.printStackTrace();
          BasePage.dismissProgress();
      }

  }
}
