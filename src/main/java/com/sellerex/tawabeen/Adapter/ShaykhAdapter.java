/*
 * Lists shaykhs by name with "  (DB)" appended to each name. Tapping either the row or its button
 * stores the position through DataEngine.setShaykhSelected. When Bayanat.starterFlag is false, the
 * tap also opens a dialog offering "Bayan" or "Article"; picking either option sets the flag and
 * calls WebServiceApi.getbayans or getArticles with the Activity. Once the flag is true, taps only
 * store the selection, and this adapter launches no screen itself. The context must be an Activity
 * for inflation, for the dialog's title view and for the web calls.
 */
package com.sellerex.tawabeen.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellerex.tawabeen.Data.Shaykh;
import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.UI.Bayanat;
import com.sellerex.tawabeen.Webservice.DataEngine;
import com.sellerex.tawabeen.Webservice.WebServiceApi;

import java.util.ArrayList;

public class ShaykhAdapter extends ArrayAdapter<Shaykh> {
    private int _layoutResourceId;
    private Context _context;
    private ArrayList<Shaykh> _shaykh;
    /**
     * Dialog item order matters: index 0 is Bayan and index 1 is Article, as matched in showAlert.
     */
    private String[] options = {"Bayan", "Article"};

    /**
     * Caches a row's name view, container and button so recycled rows skip findViewById.
     */
    static class BayanHolder {
        TextView txtBayanDate;
        TextView txtBayanLanguage;
        TextView txtShaykhName;
        RelativeLayout top_layout;
        TextView btnnext;

    }

    public ShaykhAdapter(Context context, int layoutResourceId, ArrayList<Shaykh> objects) {
        super(context, layoutResourceId, objects);
        this._context = context;
        this._layoutResourceId = layoutResourceId;
        this._shaykh = objects;
    }

    @Override
    public int getCount() {
        // Counts the list passed to the constructor.
        return _shaykh.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position.
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        BayanHolder holder;

        if (row == null) {
            LayoutInflater inflater = ((Activity) _context).getLayoutInflater();
            row = inflater.inflate(_layoutResourceId, parent, false);
            holder = new BayanHolder();

            holder.txtShaykhName = (TextView) row.findViewById(R.id.shaykh_name);
            holder.top_layout = (RelativeLayout) row.findViewById(R.id.top_layout);
            holder.btnnext = (TextView) row.findViewById(R.id.bayan_btn);

            row.setTag(holder);
        } else {
            holder = (BayanHolder) row.getTag();
        }

        Shaykh shaykh = _shaykh.get(position);

        holder.txtShaykhName.setText(shaykh.getName() + "  (DB)");
        holder.btnnext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // show() does not block, so setShaykhSelected runs right after and the position is
                // stored before the user picks an option.
                if (!Bayanat.starterFlag) {
                    showAlert();
                }
                DataEngine.setShaykhSelected(position);
            }
        });
        // The whole row behaves exactly like the button.
        holder.top_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Bayanat.starterFlag) {
                    showAlert();
                }
                DataEngine.setShaykhSelected(position);
            }
        });

        return row;

    }

    private void showAlert() {
        // The custom title view is inflated without a parent and used as the dialog's header.
        View viewTitle = ((Activity) _context).getLayoutInflater().inflate(R.layout.custom_dialog_title, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(_context);

        builder.setCustomTitle(viewTitle);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position) {
                // Here position is the index of the tapped dialog option, not the list position.
                if (position == 0) {
                    Bayanat.starterFlag = true;
                    // For Bayan the fetch starts before the dialog is dismissed; for Article the
                    // dialog is dismissed first.
                    WebServiceApi.getbayans(((Activity) _context));
                    dialogInterface.dismiss();
                } else if (position == 1) {
                    Bayanat.starterFlag = true;
                    dialogInterface.dismiss();
                    WebServiceApi.getArticles((Activity) _context);
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

}
