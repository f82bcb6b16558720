/*
 * Handles a JSON reply for NPHomePage according to its mode. Mode 0 ends the page through
 * finishwithResult, and any other mode reads news items into the page's scrolling ticker. Each
 * NEWS text is appended to newsBuilder and to the shared list okhttp3.internal.platform.d.e0, and
 * the joined text is kept in d.d0 and shown. Otherwise the ticker is hidden and d.d0 is cleared.
 */
package com.nornenix;

import com.nornenix.interface_.JsonResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Response listener for NPHomePage; mode 0 forwards to the page,
 * any other mode fills the news ticker.
 */
public final class NewsTickerResponseListener implements JsonResponseListener {

    public final int mode;

    public final NPHomePage page;

    public NewsTickerResponseListener(NPHomePage page, int mode) {
        this.mode = mode;
        this.page = page;
    }

    @Override
    public final void onJsonResponse(JSONObject response) {
        switch (this.mode) {
            case 0: {
                int n = NPHomePage.INITIAL_VALUE;
                page.finishwithResult();
                return;
            }
            default:
                NPHomePage page1 = this.page;
                int n = NPHomePage.INITIAL_VALUE;

                try {
                    // STCODE 0 means news follows. getInt throws when the key is missing or not a
                    // number, which lands in the catch below.
                    if (response.getInt("STCODE") == 0) {
                        page1.dismissProgressDialog();

                        Object stmsg = response.get("STMSG");

                        // STMSG arrives either as an array of items or as a single item object.
                        // Any other value appends nothing, yet the ticker is still shown with
                        // whatever newsBuilder holds.
                        if (stmsg instanceof JSONArray) {
                            JSONArray jsonArray = response.getJSONArray("STMSG");

                            for (int i = 0; i < jsonArray.length(); ++i) {
                                JSONObject obj = jsonArray.getJSONObject(i);

                                // news id unused
                                obj.getString("NEWSID");

                                // news text
                                final String news = obj.getString("NEWS");
                                // statusText is overwritten for each item, so it ends up holding
                                // the last news text.
                                page1.statusText = news;
                                // Items are joined with "..", and newsBuilder is not cleared here,
                                // so items A and B give A..B.. and a later reply adds to that
                                // text.
                                page1.newsBuilder.append(news);
                                page1.newsBuilder.append("..");
                                okhttp3.internal.platform.d.e0.add(page1.statusText);
                            }

                        } else if (stmsg instanceof JSONObject) {
                            JSONObject obj = response.getJSONObject("STMSG");

                            // news id unused
                            obj.getString("NEWSID");

                            // news text
                            final String news = obj.getString("NEWS");
                            page1.statusText = news;
                            page1.newsBuilder.append(news);
                            page1.newsBuilder.append("..");
                            okhttp3.internal.platform.d.e0.add(page1.statusText);
                        }

                        // news now found, show ticker
                        okhttp3.internal.platform.d.d0 = String.valueOf(page1.newsBuilder);

                        page1.newsTicker.setVisibility(android.view.View.VISIBLE);
                        page1.newsTicker.setText(okhttp3.internal.platform.d.d0);
                        // A TextView runs its marquee scroll only while selected, so selection and
                        // single-line mode are set together with the text.
                        page1.newsTicker.setSelected(true);
                        page1.newsTicker.setSingleLine(true);

                    } else {
                        // no news available, hide ticker
                        page1.dismissProgressDialog();
                        page1.newsTicker.setVisibility(android.view.View.GONE);
                        okhttp3.internal.platform.d.d0 = "";
                    }

                } catch (Exception e) {
                    // something goes wrong
                    e.printStackTrace();
                    // Any parsing error prints the trace and shows an error alert on the page.
                    MainActivity.showAlertDialog(DrawableIds.nperror, page1, "Something goes wrong");
                }
                return;
        }
    }
}
