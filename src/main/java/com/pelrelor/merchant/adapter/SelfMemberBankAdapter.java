/*
 * Lists a member's own bank accounts in a RecyclerView, with each row inflated from a layout the
 * caller supplies. onBindViewHolder fills a row from a SelfBankItem and treats a bank named select
 * as a placeholder with blank details. It shows the default badge only when defaultFlag is
 * non-zero. The edit button forwards the row's fields to the hosting Context through the
 * bankdetails interface.
 */
package com.pelrelor.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.SelfBankItem;
import com.pelrelor.merchant.Interfaces.bankdetails;
import com.pelrelor.merchant.ViewIds;

import java.util.List;

public class SelfMemberBankAdapter extends RecyclerView.Adapter<SelfMemberBankAdapter.MyViewHolder>

{

    private final List<SelfBankItem> serviceArray;
    private final Context context;
    private final int resourceLay;

    /**
     * resourceLay must contain every view id MyViewHolder looks up; a missing one leaves its field
     * null, and binding that row fails.
     */
    public SelfMemberBankAdapter(Context context, List<SelfBankItem> serviceArray, int resourceLay) {
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = resourceLay;
    }

    /*Holds the views of one bank row*/
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtBankName,txtBranchName,txtAccountNo,txtAccountName,txtIFSCCode,txtAccountType,txtIsDefault,btnedit;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtBankName = itemView.findViewById(ViewIds.txtBankName);
            txtBranchName = itemView.findViewById(ViewIds.txtBranchName);
            txtAccountNo = itemView.findViewById(ViewIds.txtAccNo);
            txtAccountName = itemView.findViewById(ViewIds.txtAccountHolderName);
            txtIFSCCode = itemView.findViewById(ViewIds.txtIFSCCode);
            txtAccountType = itemView.findViewById(ViewIds.txtAccType);
            txtIsDefault = itemView.findViewById(ViewIds.txtIsDefault);
            btnedit = itemView.findViewById(ViewIds.button_edit);

        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(resourceLay, parent, false);
        MyViewHolder myviewholder = new MyViewHolder(view);
        return myviewholder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final SelfBankItem bank = serviceArray.get(position);


        // The placeholder check ignores case. Its other fields are set to empty strings rather
        // than left alone, because a recycled holder would otherwise still show the previous
        // account's details.
        if(bank.bankName.equalsIgnoreCase("select"))
        {
            holder.txtBankName.setText(bank.bankName);
            holder.txtBranchName.setText("");
            holder.txtAccountNo.setText("");
            holder.txtAccountName.setText("");
            holder.txtIFSCCode.setText("");
            holder.txtAccountType.setText("");
            holder.txtIsDefault.setVisibility(View.GONE);

        }
        else
        {
            holder.txtBankName.setText(bank.bankName);
            holder.txtBranchName.setText(bank.branchName);
            holder.txtAccountNo.setText(bank.accountNumber);
            holder.txtAccountName.setText(bank.accountName);
            holder.txtIFSCCode.setText(bank.ifscCode);
            holder.txtAccountType.setText(bank.accountType);

            // Only 0 hides the badge; any other value, such as 1 or -1, shows it. Both branches
            // set the visibility, so a recycled row never keeps the badge state of its previous
            // account.
            if(bank.defaultFlag == 0)
            {
                holder.txtIsDefault.setVisibility(View.GONE);
            }else {
                holder.txtIsDefault.setVisibility(View.VISIBLE);
            }

        }

        // context is cast to bankdetails on each click, so the Context given to the constructor
        // must implement that interface or the click throws ClassCastException. The values are
        // passed in the order onSelfbankdetails declares, ending with defaultFlag and autoNumber.
        holder.btnedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((bankdetails)context).onSelfbankdetails(bank.bankName,bank.branchName,bank.accountNumber,bank.accountName,bank.ifscCode,bank.accountType,bank.defaultFlag,bank.autoNumber);

            }
        });

    }

    @Override
    public int getItemCount()

    {
        // Reads the caller's list live, with no copy, so the caller must notify the adapter after
        // changing it.
        return serviceArray.size();
    }


}
