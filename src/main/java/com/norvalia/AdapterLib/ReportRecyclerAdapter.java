/*
 * Binds RecyclerView rows in one of four layouts chosen by the constructor: mode 0 loads image
 * URLs with Glide into a pager item, mode 1 shows a service report row, mode 2 shows a grid cell
 * with text and image, and mode 3 shows a transfer report card. The layout is fixed per mode, not
 * per viewType. items and context are untyped fields whose contents depend on mode; in mode 3 the
 * report list sits in context, which is why getItemCount and the mode 3 bind read it. Modes 1 to 3
 * attach click listeners built per bind with the row's bean.
 */
package com.norvalia.AdapterLib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.norvalia.ClickDispatcher;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.r;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.LayoutIds;
import com.example.commonutils.ViewIds;
import com.nornenix.MainActivity;
import com.nornenix.NPOtherSerreport;
import com.nornenix.ServiceReportHolder;
import com.nornenix.ViewIdResources;
import com.nornenix.BeansLib.GridItem;
import com.nornenix.BeansLib.ServiceBean;
import com.nornenix.adpter.ImageTextHolder;
import com.solritra.dmrcmnmoneytransfer.DMRCMNReportList;
import com.solritra.dmrcmnmoneytransfer.LayoutResources;
import com.solritra.dmrcmnmoneytransfer.adapter.TransactionViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class ReportRecyclerAdapter extends RecyclerView.Adapter {

    // Selects which row layout and bean type this instance works with
    public final int mode;
    public Object items;
    public Object context;

    /**
     * Mode 0 sets no fields besides mode. The caller must assign items as a List of URL strings
     * and context as a FragmentActivity before rows are created.
     */
    public ReportRecyclerAdapter() {
        super();
        mode = 0;
    }

    /**
     * Expects a list of ServiceBean; context keeps the NPOtherSerreport that supplies the inflater
     * for mode 1 rows.
     */
    public ReportRecyclerAdapter(ArrayList _data, com.nornenix.NPOtherSerreport context) {
        super();
        mode = 1;
        this.context = context;
        new MainActivity();
        this.items = _data;
    }


    /**
     * Expects a list of GridItem; rows inflate from the parent's context, not from the stored
     * activity.
     */
    public ReportRecyclerAdapter(MainActivity context, ArrayList _data) {
        super();
        mode = 2;
        this.context = context;
        this.items = _data;
    }

    /**
     * The arguments are stored crosswise: the activity goes to items and the ReportItem list goes
     * to context, which matches how getItemCount and onBindViewHolder read them.
     */
    public ReportRecyclerAdapter(DMRCMNReportList context, ArrayList _data) {
        super();
        mode = 3;
        new ArrayList<>();
        this.items = context;
        this.context = _data;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0: {
                // Casts context to FragmentActivity, so mode 0 fails with ClassCastException if
                // context is anything else.
                View view = LayoutInflater.from(((FragmentActivity) context)).inflate(LayoutIds.item_image_pager, parent, false);
                ImageViewHolder holder = new ImageViewHolder(view);

                holder.imageView = view.findViewById(ViewIds.imageViewPager);
                return holder;
            }
            case 1: {
                // Inflates through the stored report activity, so context must be an
                // NPOtherSerreport here.
                View view = LayoutInflater.from(((com.nornenix.NPOtherSerreport) context)).inflate(com.nornenix.LayoutIds.serlistrpt_npcustom_row, parent, false);
                ServiceReportHolder holder = new ServiceReportHolder(view);

                holder.transactionIdText = view.findViewById(ViewIdResources.nps_tranid);
                holder.transactionDateText = view.findViewById(ViewIdResources.nps_trndate);
                holder.amountText = view.findViewById(ViewIdResources.nps_trn_amount);
                holder.customerNoText = view.findViewById(ViewIdResources.nps_tcusno);
                holder.statusText = view.findViewById(ViewIdResources.nps_trnstatus);
                holder.statusMessageText = view.findViewById(ViewIdResources.nps_trnstmsg);
                holder.serviceNameText = view.findViewById(ViewIdResources.nps_trnsername);
                holder.serviceTypeText = view.findViewById(ViewIdResources.nps_tsertype);
                holder.providerIdText = view.findViewById(ViewIdResources.nps_tproid);
                holder.serviceIdText = view.findViewById(ViewIdResources.nps_tserid);
                holder.operatorIdText = view.findViewById(ViewIdResources.nps_toprid);
                holder.showButton = view.findViewById(ViewIdResources.nps_btn_show);
                return holder;
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(com.nornenix.LayoutIds.np_linearlayout_row, parent, false);
                ImageTextHolder holder = new ImageTextHolder(view);

                holder.textView = (view.findViewById(ViewIdResources.item_text));
                holder.imageView = (view.findViewById(ViewIdResources.item_image));
                holder.rowView = (view);
                return holder;
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.dmrcmnbp_card_mtreport, parent, false);
                // The holder receives this adapter and the inflated card; this method looks up
                // none of its views.
                return new TransactionViewHolder(this, view);

            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int mode = this.mode;

        switch (mode) {
            case 0: {
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

                // Elements must be URL strings. Each bind starts a new Glide request into the
                // recycled image view, which replaces any load still pending for that view.
                String url = (String) ((List) items).get(position);

                Context context = (FragmentActivity) this.context;

                RequestBuilder<Drawable> mLoad = Glide.with(context).load(url);

                // Transforms run in array order: the image is first center-cropped to the view,
                // then its corners are rounded with a 50 pixel radius, so the rounding follows the
                // cropped edges.
                Transformation[] mTransform = new Transformation[]{new CenterCrop(), new RoundedCorners(50)};

                // Shown while the URL loads; the drawable comes from the activity's resources.
                Drawable _drawable = context.getDrawable(DrawableIds.imagenotavailable);

                RequestBuilder<Drawable> mMass = (RequestBuilder<Drawable>) mLoad.transform(mTransform).placeholder(_drawable);

                mMass.into(imageViewHolder.imageView);

                break;
            }
            case 1: {

                ServiceReportHolder pHolder = (ServiceReportHolder) holder;

                ServiceBean mer = (ServiceBean) ((ArrayList) items).get(position);

                // Each ServiceBean string field goes unformatted into its matching text view.
                String tMode = mer.amount;
                pHolder.amountText.setText(tMode);

                tMode = mer.transactionId;
                pHolder.transactionIdText.setText(tMode);

                tMode = mer.transactionDate;
                pHolder.transactionDateText.setText(tMode);

                tMode = mer.customerNo;
                pHolder.customerNoText.setText(tMode);

                tMode = mer.status;
                pHolder.statusText.setText(tMode);

                tMode = mer.statusMessage;
                pHolder.statusMessageText.setText(tMode);

                tMode = mer.serviceId;
                pHolder.serviceIdText.setText(tMode);

                tMode = mer.providerId;
                pHolder.providerIdText.setText(tMode);

                tMode = mer.serviceName;
                pHolder.serviceNameText.setText(tMode);

                tMode = mer.serviceType;
                pHolder.serviceTypeText.setText(tMode);

                tMode = mer.operatorId;
                pHolder.operatorIdText.setText(tMode);

                // Kotlin's contains with ignoreCase false is a case-sensitive substring test, so
                // status Success or Transaction Success shows the button and success or SUCCESS
                // hides it. The else branch matters for reuse: it resets a button that an earlier
                // row left visible.
                if (kotlin.text.StringsKt.contains(mer.status, "Success", false)) {
                    Button x = pHolder.showButton;
                    x.setVisibility(View.VISIBLE);
                } else {
                    Button x = pHolder.showButton;
                    x.setVisibility(View.GONE);
                }
                Button _button = pHolder.showButton;

                // Built per bind with this adapter and the row's bean, so the listener on a reused
                // button refers to the row now shown.
                r listener = new r(3, this, mer);

                _button.setOnClickListener(listener);

                break;
            }
            case 2: {
                ImageTextHolder mHold = (ImageTextHolder) holder;


                // Elements must be GridItem; imageRes is a drawable resource id passed to
                // setImageResource.
                GridItem item = (GridItem) ((ArrayList) items).get(position);

                String caption = item.text;
                mHold.textView.setText(caption);

                int img = item.imageRes;
                mHold.imageView.setImageResource(img);

                // The whole row view receives this listener, not only the image or the text. The
                // listener is built with the row's item and this adapter.
                r handler = new r(12, item, this);

                mHold.rowView.setOnClickListener(handler);
                break;
            }
            default: {
                TransactionViewHolder _trnHolder = (TransactionViewHolder) holder;

                // Reads from context, which holds the report list in this mode; elements must be
                // DMRCMNCardsClass.ReportItem.
                com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.ReportItem _cards = (com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass.ReportItem) ((ArrayList) context).get(position);

                String _txt = _cards.trnId;
                _trnHolder.trnId.setText(_txt);

                _txt = _cards.trnDate;
                _trnHolder.trnDate.setText(_txt);

                // Composite labels join fields with fixed separators, so customer A with detail
                // 9000 gives "A (9000)". The bank line joins bank, account and mode with spaced
                // dashes.
                _txt = _cards.customerName + " (" + _cards.customerDetail + ")";
                _trnHolder.customerName.setText(_txt);

                _txt = "\u20b9" + _cards.amount;
                _trnHolder.amount.setText(_txt);

                _txt = _cards.recipientName + " (" + _cards.recipientDetail + ")";
                _trnHolder.recipientName.setText(_txt);

                _txt = _cards.bankName + " - " + _cards.accountNo + " - " + _cards.transferMode;
                _trnHolder.bankAccountMode.setText(_txt);

                _trnHolder.status.setText(_cards.status);

                _trnHolder.transferFee.setText("\u20b9" + _cards.fee);
                _trnHolder.remark.setText(_cards.remark);

                String strStatus = _cards.status;

                // Lower-casing makes the match case-insensitive, so Under Queue and UNDER QUEUE
                // both reach index 6; a null status throws NullPointerException.
                String str = strStatus.toLowerCase();

                // Status text maps to an index from 0 to 7, and the second switch turns that index
                // into a text color. Index 7 covers any unlisted status and sets no color.
                int switchData = -1;

                switch (str) {
                    case "success":
                        switchData = 3;
                        break;
                    case "failed":
                        switchData = 0;
                        break;
                    case "under queue":
                        switchData = 6;
                        break;
                    case "refunded":
                        switchData = 5;
                        break;
                    case "pending":
                        switchData = 1;
                        break;
                    case "initiated":
                        switchData = 2;
                        break;
                    case "hold":
                        switchData = 4;
                        break;
                    default: {

                        switchData = 7;
                        break;
                    }

                }

                int _color;

                TextView _txt2;

                switch (switchData) {
                    case 0: {
                        _txt2 = _trnHolder.status;
                        _color = Color.RED;
                        _txt2.setTextColor(_color);
                        break;
                    }
                    case 1: {
                        _txt2 = _trnHolder.status;
                        _color = Color.BLUE;
                        _txt2.setTextColor(_color);
                        break;
                    }
                    case 2: {

                        _txt2 = _trnHolder.status;

                        _color = Color.rgb(200, 51, 2);
                        _txt2.setTextColor(_color);
                        break;
                    }
                    case 3: {
                        _txt2 = _trnHolder.status;

                        _color = Color.rgb(0, 100, 0);
                        _txt2.setTextColor(_color);
                        break;
                    }
                    case 4: {
                        _txt2 = _trnHolder.status;

                        _color = Color.rgb(204, 204, 0);
                        _txt2.setTextColor(_color);
                        break;
                    }
                    case 5: {
                        _txt2 = _trnHolder.status;

                        _color = Color.MAGENTA;
                        _txt2.setTextColor(_color);
                        break;
                    }
                    case 6: {
                        _txt2 = _trnHolder.status;

                        _color = Color.CYAN;
                        _txt2.setTextColor(_color);
                        break;
                    }
                    case 7: {
                        break;
                    }
                }

                // The same holder, cast again. The ClickDispatcher below receives the holder
                // rather than the adapter, along with the row's ReportItem.
                TransactionViewHolder _trnHolder2 = (TransactionViewHolder) holder;

                ClickDispatcher _handler = new ClickDispatcher(_trnHolder2, _cards, 5, false);

                Button _btnClick = _trnHolder2.downloadButton;
                _btnClick.setOnClickListener(_handler);
                break;
            }
        }
    }

    @Override
    public final int getItemCount() {

        // Mode 3 counts the list stored in context; every other mode counts items.
        switch (this.mode) {
            case 0: {
                return ((List) items).size();
            }
            case 1: {
                return ((ArrayList) items).size();
            }
            case 2: {
                return ((ArrayList) items).size();
            }
            default: {
                return ((ArrayList) context).size();
            }
        }
    }
}
