/*
 * View holder for one beneficiary row. Each widget is looked up once from the row view when the
 * holder is created and kept in a public final field. Binding code can then fill the bank,
 * account, name, number, IFSC, verified and last-transaction texts and wire the add button without
 * repeating the lookups.
 */
package com.solritra.dmrcmnmoneytransfer.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solritra.dmrcmnmoneytransfer.IdResources;

public final class BeneficiaryViewHolder extends RecyclerView.ViewHolder {
    public final TextView bankName;
    public final TextView accountNo;
    public final TextView beneficiaryName;
    public final TextView beneficiaryNo;
    public final TextView ifscCode;
    public final TextView verifiedText;
    public final TextView lastTransactionDate;
    public final Button addButton;

    /**
     * findViewById searches only inside itemView, so the inflated layout must contain each of
     * these ids or that field is null.
     */
    public BeneficiaryViewHolder(View itemView) {
        super(itemView);
        this.bankName = itemView.findViewById(IdResources.txtBankName);
        this.accountNo = itemView.findViewById(IdResources.txtAccNo);
        this.beneficiaryName = itemView.findViewById(IdResources.txtBeneficiaryName);
        this.beneficiaryNo = itemView.findViewById(IdResources.txtBeneficiaryNo);
        this.ifscCode = itemView.findViewById(IdResources.txtIFSCCode);
        this.verifiedText = itemView.findViewById(IdResources.txtVerified);
        this.lastTransactionDate = itemView.findViewById(IdResources.txtlasttrndate);
        this.addButton = itemView.findViewById(IdResources.btnadd);
    }
}
